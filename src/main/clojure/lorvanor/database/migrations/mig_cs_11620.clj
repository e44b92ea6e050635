;; Works inside the caller's transaction tx. One grouping query finds each (project_id, host) pair
;; that has more than one row, along with its lowest id. Each pair is then handled in turn: its kv
;; rows are repointed to that id, and its other rows are deleted.
(ns ^{:doc "CS-11620: Deduplicate project_delta_config rows with the same (project_id, host).
   For each group of duplicates, keeps the row with the smallest id, reparents
   project_delta_config_kv rows to the survivor, and deletes the others."} lorvanor.database.migrations.mig-cs-11620
  (:require [clojure.java.jdbc :as jdbc]
            [taoensso.timbre :as log]))

(defn execute [tx]
  (let [duplicates (jdbc/query tx ["SELECT project_id, host, MIN(id) AS survivor_id
                                    FROM project_delta_config
                                    GROUP BY project_id, host
                                    HAVING COUNT(*) > 1"])]
    ;; For example, ids 4, 7 and 9 sharing one pair give survivor_id 4, so rows 7 and 9 are merged
    ;; away.
    (doseq [{:keys [project_id host survivor_id]} duplicates]
      (log/infof "CS-11620: Deduplicating project_delta_config project_id=%s host=%s survivor_id=%s"
        project_id host survivor_id)
      ;; Must run before the delete below, so that no kv row is left referencing a removed parent
      ;; id.
      (jdbc/execute! tx ["UPDATE project_delta_config_kv
                          SET project_config_id = ?
                          WHERE project_config_id IN (
                            SELECT id FROM project_delta_config
                            WHERE project_id = ? AND host = ? AND id != ?
                          )" survivor_id project_id host survivor_id])
      (jdbc/execute! tx ["DELETE FROM project_delta_config
                          WHERE project_id = ? AND host = ? AND id != ?" project_id host survivor_id]))))
