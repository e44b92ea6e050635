;; Turns a project's code-health factor time series into plain maps that can be served publicly: a
;; summary comparing the latest dated sample with the earliest, a trend with one point per sample,
;; and fixed benchmark thresholds. Both builders drop samples without a :date and sort the rest by
;; date before picking the first as baseline and the last as latest. Values are read from each
;; sample's :sub-kpis by string key, so a missing entry gives nil values, deltas and
;; classifications rather than an error. Teams are paired between latest and baseline by their
;; :team name.
(ns ixravan.public-results.create-public-analysis-results
  "For performance reasons, we'd like to minimize the amount of processing in 
   the REST API. Instead we pre-calculate the necessary public data as part of the 
   analysis. The REST API can then serve data directly from existing files on the correct format."
  (:require [clj-time.format :as f]
            [ixravan.code-health-benchmarks.benchmarks :as code-health-benchmarks]
            [ixravan.factors.code-health.presentation :as code-health-presentation])
  (:import (org.joda.time DateTimeZone)))

;; The literal 'Z' suffix is accurate only because the formatter is pinned to UTC.
(def ^:private date-time-formatter-utc
  (f/with-zone
    (f/formatter "yyyy-MM-dd'T'HH:mm:ss'Z'")
    DateTimeZone/UTC))

(defn- project-id-for [project]
  ;; :project-id wins when both keys are present.
  (or (:project-id project) (:id project)))

(defn- as-of-string
  "Formats the analysis timestamp as UTC RFC3339-like string."
  [time-now]
  (f/unparse date-time-formatter-utc time-now))

(defn- dated-samples
  "Returns chronologically sorted samples that have a :date value."
  [time-series]
  ;; Samples with a nil or false :date are removed; sort-by is stable, so samples with equal dates
  ;; keep their input order.
  (vec (sort-by :date (filter :date time-series))))

(defn- sub-kpi-value [sample sub-kpi-key]
  ;; Sub-KPI entries carry string keys, so the keyword is converted with name; the first matching
  ;; entry wins, and a nil sample or absent key yields nil.
  (let [target-key (name sub-kpi-key)]
    (:value (first (filter #(= target-key (:key %)) (:sub-kpis sample))))))

(defn- metric-delta
  "The CH summary includes a high-level delta: how much has CH changed since the 
   start of the time series?"
  [latest-value baseline-value]
  ;; Either side missing gives nil rather than a number, e.g. latest 8.5 and baseline 7.0 give 1.5,
  ;; but latest 8.5 with no baseline gives nil.
  (when (and (number? latest-value) (number? baseline-value))
    (- latest-value baseline-value)))

(defn- classification-for [code-health-value]
  (let [{:keys [label]} (code-health-presentation/score-sub-kpi code-health-value)]
    ;; Any other label, including nil, maps to nil.
    (case label
      "Unhealthy" "unhealthy-code"
      "Problematic" "problematic-code"
      "Healthy" "healthy-code"
      nil)))

(defn- metric-summary
  "Builds value, delta and classification for one CH KPI (e.g. average, hotspots)"
  [{:keys [latest-sample baseline-sample]} sub-kpi-key]
  (let [latest-value (sub-kpi-value latest-sample sub-kpi-key)
        baseline-value (sub-kpi-value baseline-sample sub-kpi-key)]
    {:value latest-value
     :delta (metric-delta latest-value baseline-value)
     :classification (classification-for latest-value)}))

(defn- team-summary
  "Builds the public summary for one team at latest compared to baseline."
  [latest-team baseline-team]
  ;; baseline-team may be {}, in which case every baseline value and delta is nil.
  (let [team-samples {:latest-sample latest-team
                      :baseline-sample baseline-team}]
    {:teamName (:team latest-team)
     :averageCodeHealth (metric-summary team-samples code-health-presentation/average-code-health-key)
     :hotspotCodeHealth (metric-summary team-samples code-health-presentation/hotspots-code-health-key)}))

(defn- teams-by-name
  "Indexes sample teams by team name for baseline lookups."
  [sample]
  ;; If two teams share a name, the later one replaces the earlier.
  (into {} (map (juxt :team identity) (:teams sample))))

(defn- team-summary-from-baseline
  "Builds one team summary by resolving its baseline team by name."
  [baseline-teams-by-name latest-team]
  ;; A team missing from the baseline gets {}, so it still reports value and classification but a
  ;; nil delta.
  (team-summary latest-team (get baseline-teams-by-name (:team latest-team) {})))

(defn- teams-summary
  "Builds summaries for all teams found in the latest sample."
  [{:keys [latest-sample baseline-sample]}]
  (let [baseline-teams-by-name (teams-by-name baseline-sample)
        latest-teams (:teams latest-sample)]
    ;; Only teams in the latest sample are listed; teams present only in the baseline are dropped.
    (mapv (partial team-summary-from-baseline baseline-teams-by-name) latest-teams)))

(defn- comparison-samples
  "Returns named baseline/latest samples from the dated time-series."
  [time-series]
  (let [samples (dated-samples time-series)]
    {:baseline-sample (first samples) :latest-sample (last samples)}))

(defn build-code-health-summary
  "Builds the public code health summary for the latest point in a time-series.

	Deltas are calculated as latest minus the first dated sample."
  [project time-now time-series]
  (let [samples-by-period (comparison-samples time-series)
        {:keys [latest-sample baseline-sample]} samples-by-period]
    ;; nil when no sample has a date.
    (when latest-sample
      {:projectId (project-id-for project)
       :asOf (as-of-string time-now)
       :comparisonPeriod {:from (:date baseline-sample)
                          :to (:date latest-sample)}
       :averageCodeHealth (metric-summary samples-by-period code-health-presentation/average-code-health-key)
       :hotspotCodeHealth (metric-summary samples-by-period code-health-presentation/hotspots-code-health-key)
       :teams (teams-summary samples-by-period)})))

;; Names the per-point metric keys produced by code-health-trend-series-point, in the same order.
(def ^:private code-health-trend-metrics ["averageCodeHealth" "hotspotCodeHealth"])

(defn- code-health-trend-series-point [sample]
  {:date (:date sample)
   :averageCodeHealth (sub-kpi-value sample code-health-presentation/average-code-health-key)
   :hotspotCodeHealth (sub-kpi-value sample code-health-presentation/hotspots-code-health-key)})

(defn build-code-health-trend
  "Builds public code-health trend points from dated factor time-series samples."
  [project time-series]
  (let [samples (dated-samples time-series)
        baseline-sample (first samples)
        latest-sample (last samples)]
    (when latest-sample
      {:projectId (project-id-for project)
       :period {:from (:date baseline-sample)
                :to (:date latest-sample)}
       :metrics code-health-trend-metrics
       :series (mapv code-health-trend-series-point samples)})))

;; name requires type to be a keyword, symbol or string.
(defn- public-benchmark [{:keys [id label value type]}]
  {:id id
   :label label
   :value value
   :type (name type)})

(defn build-code-health-benchmarks
  "Builds public benchmark thresholds for the code health metric."
  []
  {:metric "codeHealth"
   :scale {:min 1.0 :max 10.0}
   :benchmarks (mapv public-benchmark code-health-benchmarks/benchmarks)})
