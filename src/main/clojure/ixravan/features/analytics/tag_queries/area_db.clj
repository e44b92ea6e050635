;; Reads analytical areas, the tree of areas that dashboards can take as their source.
(ns ixravan.features.analytics.tag-queries.area-db
  (:require [clojure.java.jdbc :as jdbc]))

(defn get-analytical-area
  [db id]
  (first (jdbc/query db ["SELECT * FROM analytical_areas WHERE id = ?" id])))
