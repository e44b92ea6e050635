;; Request handling of the UI dashboard endpoints: it checks bodies and query filters, then hands
;; the work to the shared dashboard logic, and it builds the template listing itself. Create and
;; update first check the name, then validate the raw body against the editable fields, the date
;; range and the widgets, throwing a :bad-request map at the first problem found. Templates are
;; canned dashboards built in memory, marked as neither editable nor deletable, with the caller set
;; as owner. Errors are slingshot maps with :type and :message, which the server's error wrapper
;; turns into a response.
(ns ixravan.features.api-ui.analytics-dashboards
  "Business logic for the /api-ui/analytics dashboards endpoints.
  Bodies use kebab-case keywords; the route layer converts them to
  camelCase via with-camel-body."
  (:require [clojure.string :as str]
            [ixravan.features.analytics.dashboard-queries.dashboard-logic :as dashboard-logic]
            [ixravan.features.api.core :as api-core]
            [ixravan.features.components.auth :as auth]
            [slingshot.slingshot :refer [throw+]]))

;; The signed-in user of the request.
(defn- user [system request]
  ;; The auth component reads the caller from the request headers.
  (auth/user (api-core/api-auth system) request))

;; The id under which the caller owns dashboards.
(defn- owner-user-id [system request]
  ;; Falls back to :identity when there is no :user-id, and the result is always turned into a
  ;; string.
  (let [{:keys [user-id identity]} (user system request)]
    (str (or user-id identity))))

;; Canned dashboards are not stored, so their area is named from its id.
(defn- area-name [area-id]
  ;; For example, area id 7 gives "Area 7".
  (str "Area " area-id))

;; A dashboard shape that is built, not read from the database: templates and starting points.
(defn- canned-dashboard
  [{:keys [id area-id owner-user-id source-type can-edit can-delete visibility date-range]
    dashboard-name :name
    :or {source-type "area"
         can-edit true
         can-delete true
         visibility {:inheritable false :published false}
         date-range {:range-type "relative" :value 1 :unit "week"}}}]
  {:id id
   :name dashboard-name
   :source {:type source-type :id area-id :name (area-name area-id)}
   :query {:type "code-health"}
   :visibility visibility
   :date-range date-range
   :widgets []
   :owner {:id owner-user-id}
   :permissions {:can-edit can-edit :can-delete can-delete}})

;; Top-level body keys outside this set are rejected, so owner, permissions or ids cannot be set
;; through a body.
(def ^:private editable-dashboard-fields
  #{:name :source :query :visibility :date-range :widgets})

;; Only the message reaches the client, because the second argument is not put in the thrown map.
(defn- reject-bad-request! [message _details]
  (throw+ {:type :bad-request :message message}))

;; A relative range needs a non-negative whole value and a unit; an absolute one both dates.
(defn- validate-date-range! [{:keys [range-type value unit] :as date-range}]
  ;; Any range type other than these two, including nil, is rejected. {:range-type "relative"
  ;; :value 2 :unit "week"} passes, while a value of 1.5 or -1, or a unit of "hour", fails. A value
  ;; of 0 is allowed, and the start-from-scratch default relies on that.
  (case range-type
    "relative" (when-not (and (integer? value) (<= 0 value) (#{"day" "week" "month" "year"} unit))
                 (reject-bad-request! "Relative dateRange needs a value and a unit" date-range))
    "absolute" (when-not (and (:start-date date-range) (:end-date date-range))
                 (reject-bad-request! "Absolute dateRange needs startDate and endDate" date-range))
    (reject-bad-request! "dateRange.rangeType must be relative or absolute" date-range)))

(defn- validate-widgets! [widgets]
  ;; An empty list passes. A widget passes when it is a map with a truthy :type, and its other keys
  ;; are not checked here.
  (when-not (and (sequential? widgets) (every? #(and (map? %) (:type %)) widgets))
    (reject-bad-request! "Each widget needs a type" widgets)))

(defn- validate-dashboard-request! [request-body]
  ;; The map check comes first because the field check below calls keys on the body.
  (when-not (map? request-body)
    (reject-bad-request! "The request body must be a JSON object" request-body))
  (when-let [unexpected (seq (remove editable-dashboard-fields (keys request-body)))]
    (reject-bad-request! (str "Unexpected dashboard fields: " (str/join ", " (map name unexpected)))
                         request-body))
  ;; Date range and widgets are checked only when their key is present, so an update may leave them
  ;; out. A date range that is present but nil fails the range-type check.
  (when (contains? request-body :date-range)
    (validate-date-range! (:date-range request-body)))
  (when (contains? request-body :widgets)
    (validate-widgets! (:widgets request-body))))

;; The body as the client sent it, so that fields outside the editable ones are seen.
(defn- raw-dashboard-request-body [request fallback-body]
  ;; Uses the request's own body when it is a map, and otherwise the body the caller passed.
  (let [body (:body request)]
    (if (map? body) body fallback-body)))

;; Templates are read-only: can-edit and can-delete are false and the widgets start empty.
(defn- canned-template [{:keys [id area-id description] template-name :name}]
  {:id id
   :name template-name
   :description description
   :dashboard (canned-dashboard {:id id
                                 :area-id area-id
                                 :name template-name
                                 :can-edit false
                                 :can-delete false})})

;; The empty dashboard a user starts from when no template is picked.
(def ^:private start-from-scratch
  {:enabled true
   :default-name "Untitled dashboard"
   :default-date-range {:range-type "relative" :value 0 :unit "month"}})

(defn list-dashboards [system request area-id]
  (dashboard-logic/list-dashboards system request area-id))

(defn list-dashboards-by-project [system request project-id]
  (dashboard-logic/list-dashboards-by-project system request project-id))

(defn list-my-dashboards [system request opts]
  (dashboard-logic/list-my-dashboards system request opts))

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
  ;; The checks run in the same order as the REST listing, and the first true one wins, but the
  ;; messages name the camelCase query params. For example, {:project-analytical-unit-id 5 :owner
  ;; "me"} lists the caller's own dashboards in project 5.
  (cond
    (mutually-exclusive-scopes? params)
    (reject-bad-request! "areaId and projectAnalyticalUnitId cannot be combined" params)

    (missing-all-filters? params)
    (reject-bad-request! "One of areaId, projectAnalyticalUnitId or owner is required" params)

    (owner-filtered? params)
    (list-my-dashboards system request {:area-id area-id :project-id project-analytical-unit-id})

    (area-scoped? params)
    (list-dashboards system request area-id)

    (project-scoped? params)
    (list-dashboards-by-project system request project-analytical-unit-id)

    :else
    (reject-bad-request! "owner only takes the value me" params)))

(defn list-all-dashboards [system request]
  (dashboard-logic/list-all-dashboards system request))

(defn get-dashboard [system request dashboard-id]
  (or (dashboard-logic/get-dashboard system request dashboard-id)
      (throw+ {:type :not-found :message "Dashboard not found"})))

(defn create-dashboard [system request {:keys [source] dashboard-name :name :as request-body}]
  ;; A create needs a non-blank string name and a non-nil source before the general body checks
  ;; run.
  (when (or (not (string? dashboard-name)) (str/blank? dashboard-name) (nil? source))
    (reject-bad-request! "A dashboard needs a name and a source" request-body))
  (let [body (raw-dashboard-request-body request request-body)]
    (validate-dashboard-request! body)
    (dashboard-logic/create-dashboard! system request body)))

(defn update-dashboard [system request dashboard-id {dashboard-name :name :as request-body}]
  ;; On update the name is checked only when it is sent, so a partial update keeps the stored name.
  (when (and (contains? request-body :name) (or (not (string? dashboard-name)) (str/blank? dashboard-name)))
    (reject-bad-request! "A dashboard name must not be blank" request-body))
  (let [body (raw-dashboard-request-body request request-body)]
    (validate-dashboard-request! body)
    (dashboard-logic/update-dashboard! system request dashboard-id body)))

(defn delete-dashboard [system request dashboard-id]
  (dashboard-logic/delete-dashboard! system request dashboard-id))

(defn restore-dashboard [system request dashboard-id]
  (dashboard-logic/restore-dashboard! system request dashboard-id))

(defn list-dashboard-templates [system request area-id]
  ;; This call runs before the listing is built, so anything it raises stops the request.
  (dashboard-logic/ensure-dashboards-enabled! system)
  {:area-id area-id
   :start-from-scratch start-from-scratch
   :templates
   (mapv (fn [{:keys [widgets] :as template}]
           ;; Each template gets the requested area, then its own widget list and the caller's id
           ;; as owner are written into its dashboard.
           (-> (canned-template (assoc template :area-id area-id))
               (assoc-in [:dashboard :widgets] widgets)
               (assoc-in [:dashboard :owner :id] (owner-user-id system request))))
         [{:id "code-health-overview"
           :name "Code Health overview"
           :description "Average and hotspot Code Health of the area, and their trend."
           :widgets [{:type "code-health-average" :title "Average Code Health" :position 0}
                     {:type "code-health-hotspots" :title "Hotspot Code Health" :position 1}
                     {:type "code-health-trend" :title "Code Health trend" :position 2}]}
          {:id "delivery-safeguards"
           :name "Delivery safeguards"
           :description "Pull request quality gate outcomes of the area."
           :widgets [{:type "pr-safeguards-insights" :title "PR quality gates" :position 0}
                     {:type "pr-safeguards-outcomes" :title "Latest PR outcomes" :position 1}]}])})
