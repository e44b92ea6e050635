;; Paths of the files an analysis writes into its results folder (the analyses table's
;; result_path). The public ones are served by the quality API as they are.
(ns ixravan.analysis.paths
  (:require [clojure.java.io :as io]))

(defn- result-file [result-path file-name]
  (str (io/file result-path file-name)))

(defn public-code-health-summary-json [result-path]
  (result-file result-path "public/code-health-summary.json"))

(defn public-code-health-benchmarks-json [result-path]
  (result-file result-path "public/code-health-benchmarks.json"))

(defn public-hotspot-file-inventory-json [result-path]
  (result-file result-path "public/hotspot-file-inventory.json"))

;; The code-health factor time series of the analysis, from which the trend is built.
(defn code-health-time-series-json [result-path]
  (result-file result-path "code-health-time-series.json"))
