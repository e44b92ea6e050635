;; Database migration that backfills `project_delta_config`. One function inserts default core rows
;; for projects that have key-value config rows but no core row. The other sets a missing `host` on
;; each core row from that project's repository paths, with a fixed placeholder when none can be
;; parsed. Both take a JDBC transaction `tx` and run their statements on it.
(ns lorvanor.database.migrations.mig-cs-6825
  (:require [lorvanor.database.db :as db]
            [clojure.java.jdbc :as jdbc]
            [clojure.string :as str]
            [ixravan.url.url-utils :as url-utils]
            [taoensso.timbre :as log]))

;; Returns the host of the lowest-id repository path that parses. Returns nil if no path parses.
(defn- first-repository-host
  [tx project-id]
  (->> (jdbc/query tx
                   ["SELECT path FROM project_repository_paths WHERE project_id = ? ORDER BY id"
                    project-id])
       (map (comp db/declob :path))
       (remove str/blank?)
       ;; Parse failures are logged and turned into nil, which `keep` drops, so one bad URL moves
       ;; the lookup on to the next path.
       (keep (fn [path]
               (try
                 (url-utils/repo-url->host path)
                 (catch Exception e
                   (log/warn e "Skipping repository during project_delta_config.host backfill" path)
                   nil))))
       first))

;; The LEFT JOIN with a NULL check selects kv projects that have no core row. DISTINCT gives one
;; insert per project, even when it has many kv rows.
(defn recreate-missing-core-configs
  [tx]
  (doseq [{:keys [project_id]} (jdbc/query tx
                                           ["SELECT DISTINCT kv.project_id
                                                FROM project_delta_config_kv kv
                                                LEFT JOIN project_delta_config pdc ON pdc.project_id = kv.project_id
                                                WHERE pdc.project_id IS NULL"])]
    (jdbc/execute! tx
                   ["INSERT INTO project_delta_config(project_id, ch_enabled, cov_enabled, provider_id)
                       VALUES (?, false, false, 'none')"
                    project_id])))

(defn execute
  [tx]
  (doseq [{:keys [project_id]} (jdbc/query tx
                                           ["SELECT project_id FROM project_delta_config WHERE host IS NULL"])]
    ;; Projects without a parsable repository URL get a placeholder host.
    (let [host (or (first-repository-host tx project_id) "unknown-host")]
      (jdbc/execute! tx
                     ["UPDATE project_delta_config SET host = ? WHERE project_id = ? AND host IS NULL"
                      host
                      project_id]))))
