;; Analyses of projects: each row keeps its project, its status and the folder its results lie in.
(ns ixravan.features.components.analysis
  (:require [clojure.java.jdbc :as jdbc]))

(defn latest-successful-analysis
  [{:keys [db-spec]} project-id]
  (first (jdbc/query db-spec ["SELECT * FROM analyses WHERE project_id = ? AND status = 'success'
                               ORDER BY created_at DESC, id DESC LIMIT 1" project-id])))
