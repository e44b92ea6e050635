;; Reads analytical units, the projects that dashboards can take as their source.
(ns ixravan.features.analytics.analysis-queries.analytics-db
  (:require [clojure.java.jdbc :as jdbc]))

(defn get-analytical-unit-by-id
  [db id]
  (first (jdbc/query db ["SELECT * FROM analytical_units WHERE id = ?" id])))
