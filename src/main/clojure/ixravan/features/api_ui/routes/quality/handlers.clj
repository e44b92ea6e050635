;; Handlers of the quality API. Each serves the latest successful analysis of the project in the
;; path: the public result files as the analysis wrote them, and the trend built from the
;; analysis' code-health time series.
(ns ixravan.features.api-ui.routes.quality.handlers
  (:require [cheshire.core :as json]
            [clojure.java.io :as io]
            [ixravan.analysis.paths :as paths]
            [ixravan.features.api.core :as api-core]
            [ixravan.features.api-ui.routes.utils :refer [path-param]]
            [ixravan.features.components.analysis :as analysis]
            [ixravan.features.util.api :as api-utils]
            [ixravan.public-results.create-public-analysis-results :as public-results]))

(defn- latest-analysis [{system :system :as request}]
  (analysis/latest-successful-analysis (api-core/api-analyses system)
                                       (path-param :project-id request)))

(defn- read-json [file]
  (when (.exists (io/file file))
    (json/parse-string (slurp file) true)))

(defn api-result-from
  "Answers the JSON file at (path-fn result-path) of the project's latest successful analysis."
  [path-fn request]
  (if-let [result (read-json (path-fn (:result_path (latest-analysis request))))]
    {:status 200 :body result}
    (api-utils/not-found "Analysis result not found")))

(defn code-health-trend
  "Answers the Code Health trend of the project's latest successful analysis."
  [request]
  (let [{:keys [project_id result_path]} (latest-analysis request)
        time-series (read-json (paths/code-health-time-series-json result_path))]
    (if-let [trend (public-results/build-code-health-trend {:id project_id} time-series)]
      {:status 200 :body trend}
      (api-utils/not-found "No Code Health trend for this analysis"))))
