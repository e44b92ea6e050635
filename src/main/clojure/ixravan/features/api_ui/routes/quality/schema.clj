;; Response schemas of the quality API routes, as route data (malli syntax).
(ns ixravan.features.api-ui.routes.quality.schema)

;; One metric holds its value, its change and its label, each nullable; the same shape serves the
;; project and each team.
(def ^:private metric-summary
  [:map [:value [:maybe number?]] [:delta [:maybe number?]] [:classification [:maybe string?]]])

(def code-health-summary-schema
  [:map
   [:projectId int?]
   [:asOf string?]
   [:comparisonPeriod [:map [:from string?] [:to string?]]]
   [:averageCodeHealth metric-summary]
   [:hotspotCodeHealth metric-summary]
   [:teams [:vector [:map [:teamName string?]
                     [:averageCodeHealth metric-summary]
                     [:hotspotCodeHealth metric-summary]]]]])

(def code-health-benchmarks-schema
  [:map
   [:metric string?]
   [:scale [:map [:min number?] [:max number?]]]
   [:benchmarks [:vector [:map [:id string?] [:label string?] [:value number?] [:type string?]]]]])

;; Each series point has a date and both metrics, either of which may be null.
(def code-health-trend-schema
  [:map
   [:projectId int?]
   [:period [:map [:from string?] [:to string?]]]
   [:metrics [:vector string?]]
   [:series [:vector [:map [:date string?]
                      [:averageCodeHealth [:maybe number?]]
                      [:hotspotCodeHealth [:maybe number?]]]]]])

;; File entries may be any maps; their keys are not described here.
(def hotspot-file-inventory-schema
  [:map [:files [:vector map?]]])

;; Both error bodies share the single message shape that the API error helpers produce.
(def project-not-found-error-schema
  [:map [:message string?]])

(def no-analysis-error-schema
  [:map [:message string?]])
