;; REST handlers for dashboards, each passing the system map and the request on to the shared
;; dashboard logic. Errors are thrown as slingshot maps whose :type (:bad-request or :not-found)
;; the server's error wrapper turns into a status and a message. The listing picks one logic
;; function from the query params, checking them in a fixed order so that invalid combinations fail
;; before any query runs.
(ns ixravan.features.api.analytics-dashboards
  "REST API handlers for dashboard endpoints.
   Delegates to the shared dashboard-logic namespace."
  (:require [ixravan.features.analytics.dashboard-queries.dashboard-logic :as dashboard-logic]
            [slingshot.slingshot :refer [throw+]]))

(defn create-dashboard
  [system request body]
  (dashboard-logic/create-dashboard! system request body))

(defn list-dashboards
  [system request area-id]
  (dashboard-logic/list-dashboards system request area-id))

(defn- reject-bad-request! [message]
  (throw+ {:type :bad-request :message message}))

(defn- mutually-exclusive-scopes? [{:keys [area-id project-analytical-unit-id]}]
  (boolean (and area-id project-analytical-unit-id)))

(defn- missing-all-filters? [{:keys [area-id project-analytical-unit-id owner]}]
  (not (or area-id project-analytical-unit-id owner)))

(defn- owner-filtered? [{:keys [owner]}]
  (= "me" owner))

(defn- area-scoped? [{:keys [area-id]}]
  (some? area-id))

(defn- project-scoped? [{:keys [project-analytical-unit-id]}]
  (some? project-analytical-unit-id))

(defn list-dashboards-filtered
  "Dispatches to the appropriate listing function based on query params.
   Validates mutual exclusivity and requires at least one filter."
  [system request {:keys [area-id project-analytical-unit-id] :as params}]
  ;; The checks run in order and the first true one wins. {:area-id 3 :owner "me"} lists the
  ;; caller's own dashboards in area 3. {:area-id 3 :owner "x"} falls through to the plain area
  ;; listing. {:owner "x"} on its own reaches the final 400.
  (cond
    (mutually-exclusive-scopes? params)
    (reject-bad-request! "area-id and project-analytical-unit-id cannot be combined")

    (missing-all-filters? params)
    (reject-bad-request! "One of area-id, project-analytical-unit-id or owner is required")

    (owner-filtered? params)
    ;; The logic takes the project scope under :project-id, not under the query param's name.
    (dashboard-logic/list-my-dashboards system request {:area-id area-id
                                                        :project-id project-analytical-unit-id})

    (area-scoped? params)
    (list-dashboards system request area-id)

    (project-scoped? params)
    (dashboard-logic/list-dashboards-by-project system request project-analytical-unit-id)

    :else
    (reject-bad-request! "owner only takes the value me")))

(defn list-all-dashboards
  [system request]
  (dashboard-logic/list-all-dashboards system request))

(defn get-dashboard-by-id
  [system request dashboard-id]
  ;; A nil from the logic becomes a 404 through the thrown :not-found map.
  (or (dashboard-logic/get-dashboard system request dashboard-id)
      (throw+ {:type :not-found :message "Dashboard not found"})))

(defn delete-dashboard
  [system request dashboard-id]
  (dashboard-logic/delete-dashboard! system request dashboard-id))

(defn restore-dashboard
  [system request dashboard-id]
  (dashboard-logic/restore-dashboard! system request dashboard-id))

(defn update-dashboard
  [system request dashboard-id body]
  (dashboard-logic/update-dashboard! system request dashboard-id body))
