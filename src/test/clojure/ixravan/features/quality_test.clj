;; Tests the quality and hotspot endpoints, which answer from JSON files under the result_path of a
;; project's analysis. The test writes those files into a temp dir and registers a successful
;; analysis for project 1 and a failed one for project 2, both pointing at it. It also swaps the
;; event sink for one that records event names.
(ns ixravan.features.quality-test
  (:require [cheshire.core :as json]
            [clojure.java.io :as io]
            [clojure.java.jdbc :as jdbc]
            [clojure.test :refer [deftest is testing]]
            [ixravan.analysis.paths :as paths]
            [ixravan.features.api-ui.events :as events]
            [ixravan.server :as server]
            [ixravan.test-system :as ts :refer [call]]))

(defn- write-json [path data]
  (io/make-parents path)
  (spit path (json/generate-string data)))

;; Each start, end and error call appends only the event name, in call order.
(defn- recording-sink [log]
  (reify events/EventSink
    (on-start [_ name] (swap! log conj name))
    (on-end [_ name _] (swap! log conj name))
    (on-error [_ name _ _] (swap! log conj name))))

(deftest quality-endpoints
  (let [system (ts/new-system)
        dir (str (java.nio.file.Files/createTempDirectory "analysis" (make-array java.nio.file.attribute.FileAttribute 0)))
        app (server/app system)
        log (atom [])]
    (jdbc/execute! (ts/db system) ["INSERT INTO projects (id, name) VALUES (1, 'billing'), (2, 'new')"])
    (jdbc/execute! (ts/db system) ["INSERT INTO analyses (project_id, status, result_path) VALUES
                                    (1, 'success', ?), (2, 'failed', ?)" dir dir])
    (write-json (paths/public-code-health-summary-json dir) {:projectId 1 :averageCodeHealth {:value 8.0}})
    (write-json (paths/public-code-health-benchmarks-json dir) {:metric "codeHealth"})
    (write-json (paths/public-hotspot-file-inventory-json dir) {:files [{:path "a.clj" :change-frequency 3}]})
    (write-json (paths/code-health-time-series-json dir)
                [{:date "2026-02-01" :sub-kpis [{:key "average-code-health" :value 7.5}]}
                 {:date "2026-01-01" :sub-kpis [{:key "average-code-health" :value 7.0}]}])
    (with-redefs [events/log-sink (recording-sink log)]
      (is (= [200 {:projectId 1 :averageCodeHealth {:value 8.0}}] (call app :get "/api-ui/projects/1/quality/code-health")))
      (is (= [200 {:metric "codeHealth"}] (call app :get "/api-ui/projects/1/quality/code-health/benchmarks")))
      ;; The inventory is stored with kebab-case keys and answered with camelCase ones, as
      ;; :changeFrequency shows.
      (is (= [200 {:files [{:path "a.clj" :changeFrequency 3}]}] (call app :get "/api-ui/projects/1/hotspots/inventory")))
      ;; The samples are stored newest first and answered oldest first. hotspotCodeHealth is nil
      ;; because no sample has that sub-kpi.
      (is (= [200 {:projectId 1
                   :period {:from "2026-01-01" :to "2026-02-01"}
                   :metrics ["averageCodeHealth" "hotspotCodeHealth"]
                   :series [{:date "2026-01-01" :averageCodeHealth 7.0 :hotspotCodeHealth nil}
                            {:date "2026-02-01" :averageCodeHealth 7.5 :hotspotCodeHealth nil}]}]
             (call app :get "/api-ui/projects/1/quality/code-health/trend"))))
    ;; The first call, the summary, brackets its work with a start event and an end event.
    (is (= ["code_health_summary_start" "code_health_summary_end"] (take 2 @log)))
    (testing "unknown project, project without a successful analysis"
      (is (= [404 {:message "Project 9 not found"}] (call app :get "/api-ui/projects/9/quality/code-health")))
      ;; Project 2's only analysis failed, which answers 400 rather than 404.
      (is (= 400 (first (call app :get "/api-ui/projects/2/hotspots/inventory")))))))
