;; Declares the quality and hotspot API routes for a single project as path-plus-data vectors. Each
;; endpoint's handler is wrapped by m/wrap-instrumented with an event name taken from registry.
;; Three endpoints reuse h/api-result-from, each bound to a different paths function, while the
;; trend endpoint uses its own handler. sub-routes nests them all under a project path that shares
;; middleware, an integer path parameter and error responses.
(ns ixravan.features.api-ui.routes.quality.routes
  (:require [ixravan.analysis.paths :as paths]
            [ixravan.features.api-ui.routes.quality.schema :as s]
            [ixravan.features.api-ui.routes.quality.handlers :as h]
            [ixravan.features.api-ui.middleware :as m]))

;; Keeps each endpoint's URI and instrumentation event name in one place, so a route's path and
;; event stay paired; the route defs below look entries up by key.
(def registry
  {:code-health-summary    {:uri        "/code-health"
                            :event-base "code_health_summary"}

   :code-health-benchmarks {:uri        "/code-health/benchmarks"
                            :event-base "code_health_benchmarks"}

   :code-health-trend      {:uri        "/code-health/trend"
                            :event-base "code_health_trend"}

   :hotspot-file-inventory {:uri        "/inventory"
                            :event-base "hotspot_file_inventory"}})

;; Once nested by sub-routes, this resolves to /projects/{project-id}/quality/code-health.
(def code-health-summary
  [(get-in registry [:code-health-summary :uri])
   {:get {:summary     (str "Returns the current Code Health state, comparison metrics, projection summaries, "
                            "and Quality Gate impact.")
          :tags        ["quality"]
          :handler     (m/wrap-instrumented (partial h/api-result-from paths/public-code-health-summary-json)
                                            (get-in registry [:code-health-summary :event-base]))
          :responses   {200 {:body s/code-health-summary-schema}}}}])

(def code-health-benchmarks
  [(get-in registry [:code-health-benchmarks :uri])
   {:get {:summary     (str "Returns backend-managed thresholds and benchmark values used for interpretation and "
                            "visualization of Code Health metrics.")
          :tags        ["quality"]
          :handler     (m/wrap-instrumented (partial h/api-result-from paths/public-code-health-benchmarks-json)
                                            (get-in registry [:code-health-benchmarks :event-base]))
          :responses   {200 {:body s/code-health-benchmarks-schema}}}}])

(def code-health-trend
  [(get-in registry [:code-health-trend :uri])
   {:get {:summary   "Returns historical Code Health metrics over time."
          :tags      ["quality"]
          :handler   (m/wrap-instrumented h/code-health-trend
                                          (get-in registry [:code-health-trend :event-base]))
          :responses {200 {:body s/code-health-trend-schema}}}}])

;; Nested under "/hotspots" rather than "/quality", giving
;; /projects/{project-id}/hotspots/inventory.
(def hotspot-file-inventory
  [(get-in registry [:hotspot-file-inventory :uri])
   {:get {:summary (str "Returns per-file change frequency, code health, hotspot flag, "
                        "and uplift target classification.")
          :tags ["quality"]
          :handler (m/wrap-instrumented (partial h/api-result-from paths/public-hotspot-file-inventory-json)
                                        (get-in registry [:hotspot-file-inventory :event-base]))
          :responses {200 {:body s/hotspot-file-inventory-schema}}}}])

;; The middleware, the integer project-id coercion and the 404 and 400 response schemas declared
;; here apply to every nested route in both groups.
(defn sub-routes []
  ["/projects/{project-id}"
   {:middleware [m/wrap-validate-project-has-analysis
                 m/wrap-camel-response]
    :parameters {:path {:project-id :int}}
    :responses  {404 {:body s/project-not-found-error-schema}
                 400 {:body s/no-analysis-error-schema}}}
   ["/quality"
    code-health-summary
    code-health-benchmarks
    code-health-trend]
   ["/hotspots"
    hotspot-file-inventory]])
