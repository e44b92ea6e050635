;; Benchmark thresholds of the Code Health metric (scale 1.0 to 10.0), served publicly with each
;; analysis and used to classify Code Health values.
(ns ixravan.code-health-benchmarks.benchmarks)

(def healthy-threshold 9.0)

(def unhealthy-threshold 4.0)

(def benchmarks
  [{:id "healthy" :label "Healthy" :value healthy-threshold :type :threshold}
   {:id "unhealthy" :label "Unhealthy" :value unhealthy-threshold :type :threshold}])
