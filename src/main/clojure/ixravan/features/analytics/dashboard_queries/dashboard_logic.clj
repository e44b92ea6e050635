;; Implements dashboard create, read, list, update, soft-delete and restore on top of the dashboard
;; DB functions, for both route layers. Each public function first checks the
;; :panorama-user-dashboards flag, then resolves the caller through the auth component. It then
;; applies visibility or owner/admin checks, calls the DB layer, and returns dashboards enriched
;; with a source name and a permissions map. Failures are raised with slingshot throw+ as maps with
;; :type (:not-found, :bad-request or :forbidden) and :message. Owner and caller ids are always
;; compared as strings.
(ns ^{:doc "Shared business logic for dashboard Create, Get, Update, and Delete operations.
   Called by both the api-ui (reitit) and api (compojure-api) route layers."}
  ixravan.features.analytics.dashboard-queries.dashboard-logic
  (:require [ixravan.features.analytics.analysis-queries.analytics-db :as analytics-db]
            [ixravan.features.analytics.dashboard-queries.dashboard-db :as dashboard-db]
            [ixravan.features.analytics.dashboard-queries.transformations :as t]
            [ixravan.features.analytics.tag-queries.area-db :as area-db]
            [ixravan.features.api.core :as api-core]
            [ixravan.features.api.privileges :as privileges]
            [ixravan.features.components.auth :as auth]
            [ixravan.features.components.ff :as ff]
            [slingshot.slingshot :refer [throw+]]))

(defn- db-spec [system]
  ;; The value from api-analytics-db-source is called with no arguments to get the db spec, so each
  ;; public call fetches a spec at call time.
  ((api-core/api-analytics-db-source system)))

(defn- current-user
  [system request]
  (auth/user (api-core/api-auth system) request))

(defn ensure-dashboards-enabled!
  "Throws a 404 if the :panorama-user-dashboards feature flag is off."
  [system]
  ;; Every public function calls this first, so with the flag off callers get a 404 before any
  ;; validation or DB access.
  (when-not (ff/on? (api-core/api-ff system) :panorama-user-dashboards)
    (throw+ {:type :not-found :message "Dashboards are not enabled"})))

(defn- lookup-source-name
  "Resolves the human-readable name for a dashboard source.
   For area sources, queries the analytical-areas table.
   For project sources, queries the analytical-units table."
  [db source]
  ;; Dispatches on the string :type; any other type, or a nil source, gives a nil name, and a
  ;; lookup that finds no row also yields nil.
  (case (:type source)
    "area" (:name (area-db/get-analytical-area db (:id source)))
    "project" (:name (analytics-db/get-analytical-unit-by-id db (:id source)))
    nil))

(defn- add-permissions
  "Adds permissions to a dashboard based on ownership.
   can-edit and can-delete are true when the caller owns the dashboard."
  [dashboard caller-id]
  (let [owner-id  (get-in dashboard [:owner :id])
        is-owner  (= (str owner-id) (str caller-id))]
    (assoc dashboard :permissions {:can-edit   is-owner
                                   :can-delete is-owner})))

(defn- enrich-dashboard
  "Enriches a raw DB dashboard with source name and permissions."
  [db caller-id dashboard]
  ;; The name is written into the dashboard's existing :source map before permissions are attached.
  (add-permissions (assoc-in dashboard [:source :name] (lookup-source-name db (:source dashboard))) caller-id))

;; Default date range applied when creating a dashboard without one.
(def ^:private default-date-range
  {:range-type "relative" :value 1 :unit "week"})

;; The only top-level keys a create body may carry; any other key, such as :owner or :permissions,
;; is rejected by validate-create-request!.
(def ^:private editable-fields
  #{:name :source :query :visibility :date-range :widgets})

(defn- week-to-date?
  [{:keys [range-type value unit]}]
  (and (= "relative" range-type)
       ;; A missing value becomes -1, so only an explicit 0 counts: {:range-type "relative" :value
       ;; 0 :unit "week"} is week-to-date, while the one-week default is not.
       (zero? (or value -1))
       (= "week" unit)))

(defn- validate-create-request!
  "Rejects requests that include server-derived fields or unsupported legacy shapes."
  [request-body]
  ;; remove with the set as predicate keeps keys outside editable-fields; seq turns an empty result
  ;; into nil so that branch is skipped.
  (let [unexpected (seq (remove editable-fields (keys request-body)))
        date-range (:date-range request-body)
        widgets    (:widgets request-body)]
    ;; Branch order decides which error is reported when a body has several problems; unexpected
    ;; keys are reported first.
    (cond
      unexpected
      (throw+ {:type :bad-request
               :message "Request includes server-derived dashboard fields"})

      ;; contains? on a nil date-range is false, so an omitted date-range passes this and the
      ;; week-to-date check.
      (contains? date-range :preset)
      (throw+ {:type :bad-request
               :message "Legacy dateRange.preset is not supported"})

      (week-to-date? date-range)
      (throw+ {:type :bad-request
               :message "week-to-date is not supported"})

      ;; With widgets absent, some over nil returns nil and the check passes.
      (some #(contains? % :display-params) widgets)
      (throw+ {:type :bad-request
               :message "Legacy widget displayParams is not supported"})

      :else
      nil)))

(defn create-dashboard!
  "Creates a dashboard and returns the full enriched shape.
   Extracts owner-id and account-id from the authenticated user.
   Applies a default date-range if none is provided in the request body."
  [system
   request
   {:keys [source query visibility date-range widgets]
    dashboard-name :name
    :as request-body}]
  ;; Flag check and validation run before any DB work, so a rejected request writes nothing.
  (ensure-dashboards-enabled! system)
  (validate-create-request! request-body)
  (let [db     (db-spec system)
        user   (current-user system request)
        owner-id (or (:user-id user) (:identity user))
        acct-id  (:account-id user)
        params {:name         dashboard-name
                :source       {:type (or (:type source) "area") :id (or (:id source) (:area-id source))}
                :query        query
                :visibility   visibility
                :date-range   (or date-range default-date-range)
                :widgets      (or widgets [])
                :owner-id     (str owner-id)
                :account-id   acct-id}
        dash-id (dashboard-db/insert-dashboard! db params)]
    ;; The creator is passed as caller, so can-edit and can-delete come out true.
    (enrich-dashboard db (str owner-id) (dashboard-db/get-dashboard-by-id db dash-id))))

(defn- caller-id
  [system request]
  (let [user (current-user system request)]
    ;; Returned as a string to match the str comparisons in visible-to-caller? and add-permissions.
    (str (or (:user-id user) (:identity user)))))

(defn- visible-to-caller?
  "Returns true if a dashboard should be visible to the given caller.
   Published dashboards are visible to everyone; unpublished ones only to the owner."
  [caller-id dashboard]
  ;; A truthy published flag short-circuits; otherwise only the owner sees the dashboard.
  (or (get-in dashboard [:visibility :published])
      (= (str (get-in dashboard [:owner :id])) (str caller-id))))

(defn get-dashboard
  "Fetches a dashboard by ID and enriches it with source name and permissions.
   Returns nil if the dashboard doesn't exist, is soft-deleted, or is
   unpublished and not owned by the caller."
  [system request dashboard-id]
  (ensure-dashboards-enabled! system)
  (let [db  (db-spec system)
        cid (caller-id system request)]
    ;; A dashboard the caller may not see also returns nil, so it looks the same as a missing one.
    (when-let [dashboard (dashboard-db/get-dashboard-by-id db dashboard-id)]
      (when (visible-to-caller? cid dashboard)
        (enrich-dashboard db cid dashboard)))))

(defn- add-permissions-to
  "Locks the permissions of a dashboard inherited from an ancestor area:
   can-edit and can-delete are false whoever the caller is."
  [dashboard]
  ;; Used only for inherited dashboards in list-dashboards, replacing any ownership-based
  ;; permissions.
  (assoc dashboard :permissions {:can-edit false :can-delete false}))

(defn list-dashboards
  "Lists the non-deleted dashboards visible to the caller for the given area, enriched with
   source name and ownership-based permissions. Includes inherited dashboards
   from ancestor areas with appropriate visibility filtering."
  [system request area-id]
  (ensure-dashboards-enabled! system)
  (let [db           (db-spec system)
        cid          (caller-id system request)
        local-dashboards (mapv (partial enrich-dashboard db cid)
                               ;; Filtering before enrich-dashboard means hidden dashboards trigger
                               ;; no source-name lookups.
                               (filter (partial visible-to-caller? cid) (dashboard-db/list-dashboards-by-area db area-id)))
        inherited-raw    (dashboard-db/list-inherited-dashboards-for-area db area-id)]
    {:area-id    area-id
     :dashboards (into local-dashboards
                       ;; Each inherited row holds the dashboard under :dashboard; it is unwrapped,
                       ;; given locked permissions, then visibility-filtered, and appended after
                       ;; the local ones without a source-name lookup.
                       (comp (map :dashboard)
                             (map add-permissions-to)
                             (filter (partial visible-to-caller? cid)))
                       inherited-raw)}))

(defn- assert-can-manage-dashboard!
  "Throws :forbidden unless the caller is the dashboard owner or a global admin.
   Returns nil on success."
  [system request dashboard]
  (let [cid      (caller-id system request)
        user     (current-user system request)
        privs    (set ((:user-privileges user) nil))
        is-admin (contains? privs "admin")
        is-owner (= (str (get-in dashboard [:owner :id])) (str cid))]
    ;; Either global admin or ownership is enough; published status plays no part here.
    (when-not (or is-admin is-owner)
      (throw+ {:type :forbidden
               :message "Must be owner or admin to manage this dashboard"}))))

(defn delete-dashboard!
  "Soft-deletes a dashboard. Returns {:id dashboard-id}.
   Throws :not-found if the dashboard does not exist or is already deleted.
   Throws :forbidden if caller is not owner or admin."
  [system request dashboard-id]
  (ensure-dashboards-enabled! system)
  (let [db        (db-spec system)
        dashboard (dashboard-db/get-dashboard-by-id db dashboard-id)]
    ;; Existence is checked before permissions so an unknown id yields :not-found rather than
    ;; :forbidden.
    (when-not dashboard
      (throw+ {:type :not-found :message "Dashboard not found"}))
    (assert-can-manage-dashboard! system request dashboard)
    ;; Only the id is returned; the deleted dashboard is not re-read.
    (dashboard-db/soft-delete-dashboard! db dashboard-id)
    {:id dashboard-id}))

(defn restore-dashboard!
  "Restores a soft-deleted dashboard. Returns the enriched dashboard.
   Throws :not-found if the dashboard does not exist or is not currently deleted.
   Throws :forbidden if caller is not owner or admin."
  [system request dashboard-id]
  (ensure-dashboards-enabled! system)
  (let [db        (db-spec system)
        dashboard (dashboard-db/get-dashboard-by-id-including-deleted db dashboard-id)]
    (when-not dashboard
      (throw+ {:type :not-found :message "Dashboard not found"}))
    ;; A dashboard that exists but is not deleted is also reported as :not-found, not as a
    ;; conflict.
    (when-not (:deleted-at dashboard)
      (throw+ {:type :not-found :message "Dashboard is not deleted"}))
    (assert-can-manage-dashboard! system request dashboard)
    (dashboard-db/restore-dashboard! db dashboard-id)
    ;; The dashboard is re-read after restoring so the response reflects the restored row.
    (enrich-dashboard db (caller-id system request)
                      (dashboard-db/get-dashboard-by-id db dashboard-id))))

(defn- assert-global-admin!
  "Throws a 403 if the user does not have the global admin privilege.
   Returns the user map on success."
  [system request]
  (let [user        (current-user system request)
        user-privs  (set ((:user-privileges user) nil))]
    (when-not (contains? user-privs "admin")
      (throw+ {:type :forbidden
               :message "Admin privilege required for account-wide dashboard listing"}))
    user))

(defn list-all-dashboards
  "Lists all non-deleted dashboards for the user's account, filtered by visibility.
   Requires admin privilege. Unpublished dashboards are only visible to their owner."
  [system request]
  (ensure-dashboards-enabled! system)
  (let [user           (assert-global-admin! system request)
        db             (db-spec system)
        cid            (str (or (:user-id user) (:identity user)))
        acct-id        (:account-id user)
        all-dashboards (dashboard-db/list-all-dashboards-by-account db acct-id)]
    {:dashboards (mapv (partial enrich-dashboard db cid)
                       ;; Even for an admin, other users' unpublished dashboards are filtered out.
                       (filter (partial visible-to-caller? cid) all-dashboards))}))

(defn list-dashboards-by-project
  "Lists the non-deleted dashboards visible to the caller for the given project analytical unit,
   enriched with source name and ownership-based permissions.
   Unlike area-based listing, there is no inheritance for project sources."
  [system request project-id]
  (ensure-dashboards-enabled! system)
  (let [db  (db-spec system)
        cid (caller-id system request)]
    {:project-analytical-unit-id project-id
     :dashboards (mapv (partial enrich-dashboard db cid)
                       (filter (partial visible-to-caller? cid)
                               ;; Only dashboards sourced directly on the project are returned; no
                               ;; inherited rows are added.
                               (dashboard-db/list-dashboards-by-project db project-id)))}))

(defn list-my-dashboards
  "Lists all non-deleted dashboards owned by the current user.
   Accepts optional :area-id or :project-id to scope the results.
   Does not require admin privilege since users only see their own dashboards."
  [system request {:keys [area-id project-id]}]
  (ensure-dashboards-enabled! system)
  (let [db       (db-spec system)
        user     (current-user system request)
        cid      (str (or (:user-id user) (:identity user)))
        acct-id  (:account-id user)
        dashboards (dashboard-db/list-dashboards-by-owner
                    db {:owner-id    cid
                        :account-id  acct-id
                        :area-id     area-id
                        :project-id  project-id})]
    {:dashboards (mapv (partial enrich-dashboard db cid) dashboards)}))

(defn- build-update-params
  "Transforms the request-body (domain shape) into flat DB update params.
   Merges partial visibility with existing values so that omitted fields
   are preserved."
  [request-body existing-dashboard]
  (let [{:keys [name query visibility]} request-body
        ;; Name and query
        params (cond-> {}
                 name                                              (assoc :name name)
                 ;; Query type needs a non-nil value, while tags-filter uses contains?, so an
                 ;; explicit nil tags-filter is still sent to the DB.
                 (some? (:type query))                             (assoc :query-type (:type query))
                 (contains? query :tags-filter)                    (assoc :tags-filter (:tags-filter query)))
        ;; Visibility (only the keys that were sent)
        params (cond-> params
                 ;; Only visibility keys actually sent are converted with t/bool->tinyint-val, so
                 ;; omitted ones keep their stored values.
                 (contains? visibility :inheritable)               (assoc :inheritable (t/bool->tinyint-val (:inheritable visibility)))
                 (contains? visibility :published)                 (assoc :published   (t/bool->tinyint-val (:published visibility))))
        ;; Date-range
        params (cond-> params
                 ;; Presence of the key is enough: a date-range of nil is passed through as well.
                 (contains? request-body :date-range)              (assoc :date-range (:date-range request-body)))]
    params))

(defn update-dashboard!
  "Partially updates a dashboard and returns the full enriched shape.
   request-body contains only the fields to update (:name, :query, :visibility, :date-range).
   Throws :not-found if dashboard doesn't exist or is deleted.
   Throws :forbidden if caller is not owner or admin.
   Throws :bad-request if date-range is week-to-date."
  [system request dashboard-id request-body]
  (ensure-dashboards-enabled! system)
  ;; Checked before the lookup, so a week-to-date body gets :bad-request even for an unknown id.
  (when (week-to-date? (:date-range request-body))
    (throw+ {:type :bad-request
             :message "week-to-date is not supported"}))
  (let [db        (db-spec system)
        dashboard (dashboard-db/get-dashboard-by-id db dashboard-id)]
    (when-not dashboard
      (throw+ {:type :not-found :message "Dashboard not found"}))
    (assert-can-manage-dashboard! system request dashboard)
    (let [cid    (caller-id system request)
          params (build-update-params request-body dashboard)]
      ;; Empty params skip the DB write and return the current dashboard enriched; a body of
      ;; {:visibility {}} takes this path.
      (if (empty? params)
        (enrich-dashboard db cid dashboard)
        (let [updated (dashboard-db/update-dashboard! db dashboard-id params)]
          ;; A falsy result from update-dashboard! is treated as :not-found.
          (when-not updated
            (throw+ {:type :not-found :message "Dashboard not found"}))
          (enrich-dashboard db cid updated))))))
