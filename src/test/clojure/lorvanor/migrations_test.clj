;; Builds tables in their pre-migration shape, fills them, runs migrate!, and checks three results:
;; hosts are backfilled, duplicate delta configs are merged, and repo ids are derived. A second run
;; must change nothing. Requiring ixravan.test-system loads it, which also lowers the Liquibase log
;; level.
(ns lorvanor.migrations-test
  (:require [clojure.java.jdbc :as jdbc]
            [clojure.test :refer [deftest is testing]]
            [ixravan.server :as server]
            [ixravan.test-system]))

;; Tables as they stand before the migrations: no repo_id values, and delta configs that may lack a
;; host.
(def ^:private existing-tables
  ["CREATE TABLE project_repository_paths (id BIGINT AUTO_INCREMENT PRIMARY KEY, project_id BIGINT, path TEXT)"
   "CREATE TABLE project_delta_config (id BIGINT AUTO_INCREMENT PRIMARY KEY, project_id BIGINT, host VARCHAR(255),
      ch_enabled BOOLEAN, cov_enabled BOOLEAN, provider_id VARCHAR(64))"
   "CREATE TABLE project_delta_config_kv (id BIGINT AUTO_INCREMENT PRIMARY KEY, project_config_id BIGINT,
      project_id BIGINT, k VARCHAR(255), v TEXT)"
   "CREATE TABLE deltaanalysisresults (id BIGINT AUTO_INCREMENT PRIMARY KEY, project_id BIGINT,
      repo_id VARCHAR(512), provider_ref TEXT, outcome VARCHAR(32), created_at TIMESTAMP)"])

(defn- rows [db table]
  (jdbc/query db [(str "SELECT * FROM " table " ORDER BY id")]))

(deftest migrations-run-once-at-start
  (let [{db-spec :api-projects :as system} (server/system {:jdbc-url "jdbc:h2:mem:migrations;MODE=MySQL;DB_CLOSE_DELAY=-1"})
        db (:db-spec db-spec)]
    (doseq [ddl existing-tables] (jdbc/execute! db [ddl]))
    (jdbc/insert-multi! db :project_repository_paths
                        [{:project_id 1 :path "not a url"} {:project_id 1 :path "https://GitHub.com/acme/billing.git"}
                         {:project_id 2 :path "git@gitlab.com:acme/api.git"}])
    (jdbc/insert-multi! db :project_delta_config
                        [{:project_id 2 :host "gitlab.com"} {:project_id 2 :host nil}
                         {:project_id 3 :host "github.com"} {:project_id 3 :host "gitlab.com"}
                         {:project_id 4 :host nil}])
    (jdbc/insert-multi! db :project_delta_config_kv
                        [{:project_id 1 :k "a" :v "1"} {:project_id 2 :project_config_id 2 :k "b" :v "2"}])
    (jdbc/insert-multi! db :deltaanalysisresults
                        [{:project_id 3 :provider_ref "{:repo-url \"https://github.com/acme/web.git\"}"}
                         {:project_id 3 :provider_ref "{:commit-info {:url \"git@gitlab.com:acme/web.git\"}}"}
                         {:project_id 3 :provider_ref "not edn {"}
                         {:project_id 1 :provider_ref "{:repo-url \"https://github.com/acme/billing\"}"}])
    (server/migrate! (:datasource ((:api-analytics-db-source system))))
    (testing "core rows recreated, hosts backfilled and duplicates merged into the lowest id"
      ;; Project 2's NULL-host row takes gitlab.com from its path and merges into row 1. Project 4
      ;; has no path, so it gets unknown-host. Project 1 had no config and gets row 6, github.com,
      ;; from its URL path.
      (is (= [[1 "gitlab.com"] [3 "github.com"] [4 "gitlab.com"] [5 "unknown-host"] [6 "github.com"]]
             (map (juxt :id :host) (rows db "project_delta_config"))))
      ;; The kv row of merged config 2 now points at 1. The kv row with no config is left as it
      ;; was.
      (is (= [[nil 1] [1 2]] (map (juxt :project_config_id :project_id) (rows db "project_delta_config_kv")))))
    (testing "repo ids only for multi-host projects whose provider_ref gives a URL"
      ;; Only project 3 has two hosts. Its unparseable provider_ref stays nil, and single-host
      ;; project 1 stays nil despite its URL.
      (is (= ["github.com/acme/web" "gitlab.com/acme/web" nil nil]
             (map :repo_id (rows db "deltaanalysisresults")))))
    (testing "a second start runs no migration again"
      ;; Nulling a migrated host and migrating again shows the migration is not re-run.
      (jdbc/execute! db ["UPDATE project_delta_config SET host = NULL WHERE id = 5"])
      (server/migrate! (:datasource ((:api-analytics-db-source system))))
      (is (= [{:host nil}] (jdbc/query db ["SELECT host FROM project_delta_config WHERE id = 5"]))))))
