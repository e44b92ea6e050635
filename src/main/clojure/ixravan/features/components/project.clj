;; Projects, read from the projects table of the component's database.
(ns ixravan.features.components.project
  (:require [clojure.java.jdbc :as jdbc]))

(defn project-by-id
  [{:keys [db-spec]} project-id]
  (when (integer? project-id)
    (first (jdbc/query db-spec ["SELECT * FROM projects WHERE id = ?" project-id]))))
