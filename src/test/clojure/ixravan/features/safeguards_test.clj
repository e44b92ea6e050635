;; Tests the safeguard endpoints. PR outcomes come per project from deltaanalysisresults, and MCP
;; outcomes come per calling user from mcp_safeguard_outcomes. Rows are inserted directly, and
;; dates are given as yyyy-MM-dd query params.
(ns ixravan.features.safeguards-test
  (:require [clojure.java.jdbc :as jdbc]
            [clojure.test :refer [deftest is testing]]
            [ixravan.features.api.routes.safeguards :as safeguards]
            [ixravan.server :as server]
            [ixravan.test-system :as ts :refer [call]]))

(deftest safeguards-endpoints
  (let [system (ts/new-system)
        app (server/app system)]
    (jdbc/insert-multi! (ts/db system) :deltaanalysisresults
                        ;; Project 2's lone row checks that other projects are not counted.
                        (cons {:project_id 2 :outcome "passed" :created_at "2026-05-10 08:00:00"}
                              ;; Project 1 gets one row for each of 1 to 28 April, passed on even
                              ;; days.
                              (for [day (range 1 29)]
                                {:project_id 1 :outcome (if (even? day) "passed" "failed")
                                 :created_at (format "2026-04-%02d 12:00:00" day)})))
    (jdbc/insert-multi! (ts/db system) :mcp_safeguard_outcomes
                        [{:user_id "u1" :outcome "failed" :created_at "2026-05-01 09:00:00"}
                         {:user_id "u1" :outcome "passed" :created_at "2026-05-02 09:00:00"}
                         {:user_id "u2" :outcome "passed" :created_at "2026-05-02 09:00:00"}])
    (testing "PR insights count the project's outcomes within the dates, both ends included"
      ;; 10 to 14 April is five days: the 10th, 12th and 14th passed, and the 11th and 13th failed.
      (is (= [200 {:from "2026-04-10" :to "2026-04-14" :total 5 :passed 3 :failed 2}]
             (call app :get "/api/code-health/projects/1/safeguards/pr/insights"
                   :query "from=2026-04-10&to=2026-04-14"))))
    (testing "PR outcomes are newest first"
      ;; The 28th and 27th are the latest days. Timestamps come back with a .0 fraction.
      (is (= ["2026-04-28 12:00:00.0" "2026-04-27 12:00:00.0"]
             (->> (call app :get "/api/code-health/projects/1/safeguards/pr/outcomes")
                  second :outcomes (take 2) (map :createdAt)))))
    (testing "MCP insights and outcomes are the signed-in user's"
      ;; u1 has one row of each outcome, and u2's row is left out.
      (is (= {:total 2 :passed 1 :failed 1}
             (select-keys (second (call app :get "/api/code-health/safeguards/mcp/insights"))
                          [:total :passed :failed])))
      ;; From 1 May both of u1's rows qualify, newest first.
      (is (= ["passed" "failed"]
             (map :outcome (:outcomes (second (call app :get "/api/code-health/safeguards/mcp/outcomes"
                                                    :query "from=2026-05-01")))))))
    (testing "malformed dates answer 400"
      ;; A one-digit month and a word both fail to parse as dates.
      (is (= 400 (first (call app :get "/api/code-health/safeguards/mcp/insights" :query "from=2026-5-01"))))
      (is (= 400 (first (call app :get "/api/code-health/projects/1/safeguards/pr/outcomes" :query "to=yesterday")))))))

(deftest outcomes-are-capped
  (let [system (ts/new-system)]
    (jdbc/insert-multi! (ts/db system) :mcp_safeguard_outcomes
                        ;; One row more than the limit is inserted, and exactly the limit comes
                        ;; back.
                        (repeat (inc safeguards/outcomes-page-limit) {:user_id "u1" :outcome "passed"}))
    (is (= safeguards/outcomes-page-limit
           (count (:outcomes (second (call (server/app system) :get "/api/code-health/safeguards/mcp/outcomes"))))))))

(deftest safeguards-behind-feature-flag
  ;; The flag set lacks :code-health-safeguards, so the route answers 404.
  (is (= 404 (first (call (server/app (ts/new-system #{:panorama-user-dashboards}))
                          :get "/api/code-health/safeguards/mcp/insights")))))
