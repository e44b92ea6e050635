;; How Code Health values are presented: the sub-KPI keys of the code-health factor and the label
;; of a value against the benchmark thresholds.
(ns ixravan.factors.code-health.presentation
  (:require [ixravan.code-health-benchmarks.benchmarks :as benchmarks]))

(def average-code-health-key :average-code-health)

(def hotspots-code-health-key :hotspots-code-health)

(defn score-sub-kpi
  "Labels a Code Health value: Healthy from the healthy threshold up, Unhealthy below the unhealthy
   one, Problematic between; a missing value has no label."
  [value]
  {:value value
   :label (when (number? value)
            (cond
              (>= value benchmarks/healthy-threshold) "Healthy"
              (< value benchmarks/unhealthy-threshold) "Unhealthy"
              :else "Problematic"))})
