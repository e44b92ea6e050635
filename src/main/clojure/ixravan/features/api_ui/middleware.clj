;; Ring-style middleware for the API UI routes. Two wrappers read the project-id path parameter and
;; call the handler only when the project exists and, for the second, has a successful analysis,
;; otherwise answering not-found or bad-request. Another wrapper times each call and reports start,
;; end or error events to the sink bound at request time. The last rewrites response bodies with
;; ->camel.
(ns ixravan.features.api-ui.middleware
  (:require [ixravan.features.api-ui.events :as events]
            [ixravan.features.api.core :as api-core]
            [ixravan.features.components.project :as project]
            [ixravan.features.components.analysis :as analysis]
            [ixravan.features.util.api :as api-utils]
            [ixravan.features.api-ui.routes.utils :refer [path-param]]
            [ixravan.util.json-conversions :refer [->camel]]))

(defn wrap-validate-project [handler]
  (fn [{system :system :as request}]
    (let [project-id (path-param :project-id request)
          projects (api-core/api-projects system)]
      (if (project/project-by-id projects project-id)
        (handler request)
        (api-utils/not-found (str "Project " project-id " not found"))))))

(defn wrap-validate-project-has-analysis [handler]
  ;; The project check wraps this one, so an unknown project gets not-found before any analysis is
  ;; looked up.
  (wrap-validate-project
   (fn [{system :system :as request}]
     (let [project-id (path-param :project-id request)]
       (if (analysis/latest-successful-analysis
            (api-core/api-analyses system)
            project-id)
         (handler request)
         (api-utils/bad-request (str "Project " project-id " has not been yet analysed")))))))

;; Emits <event-base>_start before the handler runs, then <event-base>_end or
;; <event-base>_error with the elapsed time in milliseconds.
(defn wrap-instrumented
  [handler event-base]
  (fn [request]
    (let [sink events/*sink*
          start (System/nanoTime)]
      (events/on-start sink (str event-base "_start"))
      (try (let [response (handler request)
                 elapsed (/ (- (System/nanoTime) start) 1e6)]
             (events/on-end sink (str event-base "_end") elapsed)
             response)
           (catch Exception e
             (let [elapsed (/ (- (System/nanoTime) start) 1e6)]
               (events/on-error sink (str event-base "_error") elapsed e)
               ;; Rethrowing keeps the failure visible to outer middleware; no _end event is sent.
               (throw e)))))))

(defn wrap-camel-response
  [handler]
  (fn [request]
    (update (handler request) :body ->camel)))
