;; Unit tests of the builders that turn a code-health time series into the public summary, trend
;; and benchmark bodies. The fixture is out of date order and holds one sample without a date,
;; which neither expected result includes.
(ns ixravan.public-results.create-public-analysis-results-test
  (:require [clj-time.core :as t]
            [clojure.test :refer [deftest is]]
            [ixravan.public-results.create-public-analysis-results :as results]))

;; A dated sample with average and hotspot sub-kpis, plus any team entries.
(defn- sample [date average hotspots & teams]
  {:date date
   :sub-kpis [{:key "average-code-health" :value average} {:key "hotspots-code-health" :value hotspots}]
   :teams (vec teams)})

(def ^:private time-series
  [(sample "2026-03-01" 9.5 3.0 {:team "core" :sub-kpis [{:key "average-code-health" :value 6.0}]}
           {:team "new" :sub-kpis [{:key "average-code-health" :value 9.0}]})
   {:sub-kpis [{:key "average-code-health" :value 1.0}]}
   (sample "2026-01-01" 7.0 4.0 {:team "core" :sub-kpis [{:key "average-code-health" :value 5.0}]})
   (sample "2026-02-01" 8.0 3.5)])

(deftest code-health-summary
  (is (= {:projectId 4
          :asOf "2026-03-02T10:00:00Z"
          :comparisonPeriod {:from "2026-01-01" :to "2026-03-01"}
          :averageCodeHealth {:value 9.5 :delta 2.5 :classification "healthy-code"}
          :hotspotCodeHealth {:value 3.0 :delta -1.0 :classification "unhealthy-code"}
          :teams [{:teamName "core"
                   :averageCodeHealth {:value 6.0 :delta 1.0 :classification "problematic-code"}
                   :hotspotCodeHealth {:value nil :delta nil :classification nil}}
                  {:teamName "new"
                   :averageCodeHealth {:value 9.0 :delta nil :classification "healthy-code"}
                   :hotspotCodeHealth {:value nil :delta nil :classification nil}}]}
         ;; Deltas are the latest (March) minus the earliest (January): 9.5-7.0=2.5 and
         ;; 3.0-4.0=-1.0. Team core gives 6.0-5.0=1.0, and team new has no January value, so its
         ;; delta is nil. projectId is taken from :project-id, not :id.
         (results/build-code-health-summary {:project-id 4 :id 99} (t/date-time 2026 3 2 10) time-series)))
  ;; A series whose only sample has no date and no sub-kpis yields nil.
  (is (nil? (results/build-code-health-summary {:id 4} (t/now) [{:sub-kpis []}]))))

(deftest code-health-trend
  (is (= {:projectId 4
          :period {:from "2026-01-01" :to "2026-03-01"}
          :metrics ["averageCodeHealth" "hotspotCodeHealth"]
          :series [{:date "2026-01-01" :averageCodeHealth 7.0 :hotspotCodeHealth 4.0}
                   {:date "2026-02-01" :averageCodeHealth 8.0 :hotspotCodeHealth 3.5}
                   {:date "2026-03-01" :averageCodeHealth 9.5 :hotspotCodeHealth 3.0}]}
         ;; The series comes back sorted by date, without the dateless sample. Here projectId comes
         ;; from :id.
         (results/build-code-health-trend {:id 4} time-series))))

(deftest code-health-benchmarks
  (is (= {:metric "codeHealth"
          :scale {:min 1.0 :max 10.0}
          :benchmarks [{:id "healthy" :label "Healthy" :value 9.0 :type "threshold"}
                       {:id "unhealthy" :label "Unhealthy" :value 4.0 :type "threshold"}]}
         (results/build-code-health-benchmarks))))
