;; Stores and reads dashboards whose data is spread over source, definition, date-range, dashboard,
;; widget and name-param tables, through SQL functions generated from a HugSQL file. Inserts first
;; convert the request shape through the transformations namespace. They then write the tables in
;; dependency order inside one JDBC transaction, passing generated ids down to the dependent rows.
;; Reads fetch one joined dashboard row per dashboard, then run two more queries for its widgets
;; and name params and merge all three into the domain map. Soft delete and restore only change
;; deleted_at on the dashboard row, and partial updates run in a transaction before the dashboard
;; is read back.
(ns ixravan.features.analytics.dashboard-queries.dashboard-db
  (:require [clojure.java.jdbc :as jdbc]
            [ixravan.features.analytics.dashboard-queries.transformations :as t]
            [hugsql.core :as hugsql]))

;; def-db-fns interns one function per named query in the SQL file at load time. Every insert-,
;; select-, update-, delete- and touch- function called below comes from there, so renaming a query
;; in that file breaks these callers.
(hugsql/def-db-fns
  "ixravan/features/analytics/dashboard_queries/dashboard_queries.sql")

(defn- extract-generated-key
  "Extracts the generated key from a HugSQL insert result.
   Handles different result formats from H2 and MySQL."
  [result]
  ;; Tries the H2-style key, then a key nested under :1, then :id. If none is present, r is nil and
  ;; (long nil) throws, which aborts any surrounding transaction.
  (let [r (or (:generated_key result)
              (get-in result [:1 :generated_key])
              (:id result))]
    (long r)))

;; --- Public API ---

(defn insert-dashboard!
  "Transactionally inserts a complete dashboard across all related tables.
   params is the domain/request shape — it will be converted to insertable format.
   Returns the dashboard id."
  [db-spec params]
  ;; The converted params hold one map per table, without the linking ids. Those ids do not exist
  ;; until the inserts run, so they are assoc'd in below.
  (let [{:keys [source-params
                definition-params
                date-range-params
                dashboard-params
                widget-params
                name-param-params]} (t/dashboard->insertable params)]
    ;; Every insert uses tx, so a failure at any step, including a missing generated key, rolls
    ;; back all rows written before it.
    (jdbc/with-db-transaction [tx db-spec]
      ;; 1. Insert dashboard_sources
      (let [source-id (extract-generated-key
                        (insert-dashboard-source! tx source-params))
            ;; 2. Insert dashboard_definitions
            definition-id (extract-generated-key
                            (insert-dashboard-definition! tx definition-params))]
        ;; 3. Insert dashboard_date_range (conditional)
        (when date-range-params
          (insert-dashboard-date-range! tx
            (assoc date-range-params :definition-id definition-id)))
        ;; 4. Insert dashboards
        (let [dashboard-id (extract-generated-key
                             (insert-dashboard-row! tx
                               (assoc dashboard-params
                                      :definition-id definition-id
                                      :source-id source-id)))]
          ;; 5. Insert dashboard_widgets (if any)
          (doseq [widget widget-params]
            (insert-dashboard-widget! tx
              (assoc widget :definition-id definition-id)))
          ;; 6. Insert dashboard_name_params (if any)
          (doseq [name-param name-param-params]
            (insert-dashboard-name-param! tx
              (assoc name-param :definition-id definition-id)))
          dashboard-id)))))

(defn- assemble-dashboard
  "Assembles the full domain shape for a single dashboard row by fetching
   its widgets and name-params."
  [db-spec row]
  ;; Each dashboard row costs two extra queries. A list of 10 dashboards therefore issues 1 + 2×10
  ;; = 21 queries.
  (let [definition-id (:definition_id row)
        widgets (select-widgets-by-definition-id db-spec
                  {:definition-id definition-id})
        name-params (select-name-params-by-definition-id db-spec
                      {:definition-id definition-id})]
    (-> (t/dashboard-row->readable row)
        (assoc :widgets (mapv t/widget-row->readable widgets))
        ;; assoc-in puts the name params under :query, creating that map if the readable row has
        ;; none.
        (assoc-in [:query :name-params] (mapv t/name-param-row->readable name-params)))))

(defn get-dashboard-by-id
  "Fetches a dashboard by its ID, assembling the full domain shape from
   multiple queries (dashboard+definition+source+date-range, widgets, name-params).
   Returns nil if the dashboard doesn't exist or is soft-deleted."
  [db-spec dashboard-id]
  (when-let [row (select-dashboard-by-id db-spec {:id dashboard-id})]
    (assemble-dashboard db-spec row)))

(defn list-dashboards-by-area
  "Fetches all non-deleted dashboards for the given area-id.
   Returns a vector of domain-shaped dashboard maps, or [] if none found."
  [db-spec area-id]
  (let [rows (select-dashboards-by-area-id db-spec {:area-id area-id})]
    (mapv #(assemble-dashboard db-spec %) rows)))

(defn list-dashboards-by-project
  "Fetches all non-deleted dashboards for the given project analytical unit id.
   Returns a vector of domain-shaped dashboard maps, or [] if none found."
  [db-spec project-id]
  (let [rows (select-dashboards-by-project-id db-spec {:project-id project-id})]
    (mapv #(assemble-dashboard db-spec %) rows)))

(defn list-dashboards-by-owner
  "Fetches all non-deleted dashboards owned by the given owner-id.
   Accepts an opts map with optional :account-id, :area-id, and :project-id
   to scope the results. Returns a vector of domain-shaped dashboard maps."
  [db-spec {:keys [owner-id account-id area-id project-id]}]
  ;; All four keys are passed even when nil. How a nil scope key filters the rows is decided by the
  ;; SQL query.
  (let [rows (select-dashboards-by-owner db-spec
               {:owner-id owner-id
                :account-id account-id
                :area-id area-id
                :project-id project-id})]
    (mapv #(assemble-dashboard db-spec %) rows)))

(defn list-all-dashboards-by-account
  "Fetches all non-deleted dashboards for the given account-id.
   Returns a vector of domain-shaped dashboard maps, or [] if none found."
  [db-spec account-id]
  (let [rows (select-all-dashboards-by-account-id db-spec {:account-id account-id})]
    (mapv #(assemble-dashboard db-spec %) rows)))

(defn soft-delete-dashboard!
  "Sets deleted_at = NOW() on the dashboard row.
   Returns the number of rows updated (0 = not found or already deleted)."
  [db-spec dashboard-id]
  ;; Passes through the generated function's result. The 0-rows case described above is what
  ;; callers use to detect a missing dashboard.
  (update-dashboard-soft-delete! db-spec {:id dashboard-id}))

(defn restore-dashboard!
  "Clears deleted_at on the dashboard row."
  [db-spec dashboard-id]
  (update-dashboard-restore! db-spec {:id dashboard-id}))

(defn get-dashboard-by-id-including-deleted
  "Fetches a dashboard by ID regardless of deleted_at status.
   Returns nil if the dashboard does not exist at all."
  [db-spec dashboard-id]
  (when-let [row (select-dashboard-by-id-including-deleted db-spec {:id dashboard-id})]
    (assemble-dashboard db-spec row)))

(defn list-inherited-dashboards-for-area
  "Fetches inheritable dashboards from all ancestor areas of the given area-id.
   Returns a vector of {:dashboard <domain-map> :source-area-name <string>} maps,
   or [] if no ancestors or no inheritable dashboards exist."
  [db-spec area-id]
  (let [ancestors (select-ancestor-area-ids db-spec {:area-id area-id})]
    ;; With no ancestors, the function returns early and skips the second query, which would
    ;; otherwise get an empty :area-ids vector.
    (if (empty? ancestors)
      []
      (let [area-ids (mapv :id ancestors)
            rows (select-inheritable-dashboards-by-area-ids db-spec {:area-ids area-ids})]
        ;; Each row carries its own source_area_name, so every entry pairs an inherited dashboard
        ;; with the ancestor area it comes from.
        (mapv (fn [row]
                {:dashboard (assemble-dashboard db-spec row)
                 :source-area-name (:source_area_name row)})
              rows)))))

(defn update-dashboard!
  "Transactionally applies partial updates to a dashboard's definition, visibility,
   and/or date range. params keys: :name, :query-type, :tags-filter, :inheritable,
   :published, :date-range. Only present keys are updated. Always touches updated_at
   on the dashboards row. Returns the refreshed domain-shaped dashboard, or nil if
   not found/deleted."
  [db-spec dashboard-id params]
  ;; The existence check runs before and outside the transaction. A missing or soft-deleted
  ;; dashboard returns nil and nothing is written.
  (when-let [row (select-dashboard-by-id db-spec {:id dashboard-id})]
    (let [definition-id (:definition_id row)
          date-range (:date-range params)
          core-params (dissoc params :date-range)
          has-definition-updates (some #(contains? core-params %) [:name :query-type :tags-filter])
          has-visibility-updates (some #(contains? core-params %) [:inheritable :published])]
      (jdbc/with-db-transaction [tx db-spec]
        (when has-definition-updates
          (update-dashboard-definition! tx
            (assoc (select-keys core-params [:name :query-type :tags-filter])
              :definition-id definition-id)))
        ;; The date range is replaced rather than patched: the old row is deleted and a new one
        ;; inserted. The input keys :value, :unit, :start-date and :end-date are renamed to the
        ;; column params.
        (when date-range
          (delete-dashboard-date-range-by-definition-id! tx
            {:definition-id definition-id})
          (insert-dashboard-date-range! tx
            {:definition-id definition-id
             :range-type (:range-type date-range)
             :range-value (:value date-range)
             :range-unit (:unit date-range)
             :date-from (:start-date date-range)
             :date-to (:end-date date-range)}))
        ;; Exactly one write reaches the dashboards row. It is the visibility update when
        ;; :inheritable or :published is present, otherwise a plain updated_at touch.
        (if has-visibility-updates
          (update-dashboard-visibility! tx
            (assoc (select-keys core-params [:inheritable :published])
              :id dashboard-id))
          (touch-dashboard-updated-at! tx {:id dashboard-id}))))
    ;; This read runs after the transaction has committed. The result is read back from the
    ;; database rather than built from params.
    (get-dashboard-by-id db-spec dashboard-id)))
