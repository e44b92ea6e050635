;; The start. Reads the settings, brings the database up to date with the Liquibase changelog (the
;; schema and the migrations), builds the system map and serves the UI API (reitit route data,
;; under /api-ui) and the REST API (compojure, under /api) with ring's jetty adapter, JSON in and
;; out. JSON keys arrive camelCase and are read as kebab-case keywords; bodies answer camelCase.
(ns ixravan.server
  (:require [clojure.string :as str]
            [compojure.core :refer [DELETE GET POST PUT context routes]]
            [ixravan.features.api-ui.analytics-dashboards :as ui-dashboards]
            [ixravan.features.api-ui.events :as events]
            [ixravan.features.api-ui.routes.quality.routes :as quality]
            [ixravan.features.api-ui.routes.utils :refer [path-param]]
            [ixravan.features.api.analytics-dashboards :as dashboards]
            [ixravan.features.api.routes.safeguards :as safeguards]
            [ixravan.util.json-conversions :refer [->camel ->kebab]]
            [reitit.ring :as reitit]
            [ring.adapter.jetty :as jetty]
            [ring.middleware.json :refer [wrap-json-body wrap-json-response]]
            [ring.middleware.keyword-params :refer [wrap-keyword-params]]
            [ring.middleware.params :refer [wrap-params]]
            [slingshot.slingshot :refer [try+]])
  (:import (liquibase Liquibase)
           (liquibase.database DatabaseFactory)
           (liquibase.database.jvm JdbcConnection)
           (liquibase.resource ClassLoaderResourceAccessor)
           (org.h2.jdbcx JdbcConnectionPool)))

;; Command-line pairs override the environment because they are merged last, and an odd number of
;; arguments fails in hash-map. Missing values fall back to port 8080 and a local H2 file in MySQL
;; mode. For example, flags "x,y" give #{:x :y}, and no flags give the empty set.
(defn settings
  "Settings from --port, --db and --flags arguments, else the PORT, DATABASE_URL and FEATURE_FLAGS
   environment variables. Flags are a comma-separated list of feature flag names."
  [args]
  (let [given (merge {"--port" (System/getenv "PORT")
                      "--db" (System/getenv "DATABASE_URL")
                      "--flags" (System/getenv "FEATURE_FLAGS")}
                     (apply hash-map args))]
    {:port (parse-long (or (given "--port") "8080"))
     :jdbc-url (or (given "--db") "jdbc:h2:./data/ixravan;MODE=MySQL")
     :flags (set (map keyword (remove str/blank? (str/split (or (given "--flags") "") #","))))}))

(defn migrate!
  "Runs the changelog against the database; changeSets that ran before are skipped."
  [datasource]
  ;; Liquibase's analytics are turned off through a system property before the changelog runs.
  (System/setProperty "liquibase.analytics.enabled" "false")
  ;; The connection is closed after the update, even when the update fails.
  (with-open [connection (.getConnection datasource)]
    (let [database (.findCorrectDatabaseImplementation (DatabaseFactory/getInstance)
                                                       (JdbcConnection. connection))]
      (.update (Liquibase. "db/changelog.xml" (ClassLoaderResourceAccessor.) database) ""))))

(defn system
  [{:keys [jdbc-url flags]}]
  ;; One H2 connection pool serves every component, and the analytics db source is a function that
  ;; always returns this same spec. The auth component is an empty map, since auth/user ignores it,
  ;; and the flags set is what ff/on? checks.
  (let [db-spec {:datasource (JdbcConnectionPool/create jdbc-url "sa" "")}]
    {:api-analytics-db-source (constantly db-spec)
     :api-auth {}
     :api-ff flags
     :api-projects {:db-spec db-spec}
     :api-analyses {:db-spec db-spec}}))

(defn- filter-params
  "The listing filters of the query string, ids read as numbers."
  [request]
  ;; Numeric strings become longs and other values are kept, so owner=me stays "me" while areaId=12
  ;; becomes 12.
  (update-vals (->kebab (:params request)) #(or (and (string? %) (parse-long %)) %)))

(defn- ok [body] {:status 200 :body body})

(defn- created [body] {:status 201 :body body})

(defn- ui-routes []
  ;; path-param reads an all-digit dashboard id as a long and leaves anything else as a string.
  (let [dashboard-id #(path-param :dashboard-id %)]
    ["/api-ui"
     ["/analytics/dashboards"
      ["" {:get {:handler #(ok (ui-dashboards/list-dashboards-filtered (:system %) % (filter-params %)))}
           :post {:handler #(created (ui-dashboards/create-dashboard (:system %) % (:body %)))}}]
      ["/all" {:get {:handler #(ok (ui-dashboards/list-all-dashboards (:system %) %))}}]
      ["/templates" {:get {:handler #(ok (ui-dashboards/list-dashboard-templates
                                          (:system %) % (:area-id (filter-params %))))}}]
      ["/{dashboard-id}"
       {:get {:handler #(ok (ui-dashboards/get-dashboard (:system %) % (dashboard-id %)))}
        :put {:handler #(ok (ui-dashboards/update-dashboard (:system %) % (dashboard-id %) (:body %)))}
        :delete {:handler #(ok (ui-dashboards/delete-dashboard (:system %) % (dashboard-id %)))}}]
      ["/{dashboard-id}/restore"
       {:post {:handler #(ok (ui-dashboards/restore-dashboard (:system %) % (dashboard-id %)))}}]]
     (quality/sub-routes)]))

(defn- rest-routes [system]
  ;; The safeguards handler is built once, when the REST routes are built, not on each request.
  (let [safeguards-routes (safeguards/sub-routes system)]
    (context "/api" []
      (context "/analytics/dashboards" []
        (GET "/" request (ok (dashboards/list-dashboards-filtered system request (filter-params request))))
        (POST "/" request (created (dashboards/create-dashboard system request (:body request))))
        (GET "/all" request (ok (dashboards/list-all-dashboards system request)))
        (context "/:dashboard-id" [dashboard-id]
          ;; A non-numeric id parses to nil and is passed on to the handlers as nil.
          (let [id (parse-long dashboard-id)]
            (routes
             (GET "/" request (ok (dashboards/get-dashboard-by-id system request id)))
             (PUT "/" request (ok (dashboards/update-dashboard system request id (:body request))))
             (DELETE "/" request (ok (dashboards/delete-dashboard system request id)))
             (POST "/restore" request (ok (dashboards/restore-dashboard system request id)))))))
      (context "/code-health" [] safeguards-routes))))

;; This map is used both as the catch selector in wrap-errors, where an unknown :type gives nil and
;; the throw is not caught, and as the status lookup.
(def ^:private error-statuses {:not-found 404 :forbidden 403 :bad-request 400})

(defn- wrap-errors
  "Answers a throw+ of :not-found, :forbidden or :bad-request with its status and message."
  [handler]
  (fn [request]
    (try+
     (handler request)
     (catch (error-statuses (:type %)) {:keys [type message]}
       {:status (error-statuses type) :body {:message message}}))))

(defn app
  "The ring handler of both APIs over the system map."
  [system]
  (let [ui (reitit/ring-handler (reitit/router (ui-routes)))
        rest-api (rest-routes system)
        handler (fn [request]
                  ;; The UI router is tried first; a request it does not match gives nil and goes
                  ;; to the REST routes, then to a 404.
                  (or (ui request)
                      (rest-api request)
                      {:status 404 :body {:message "Not found"}}))]
    (-> (fn [request]
          ;; The events sink is bound for the whole handling of each request.
          (binding [events/*sink* events/log-sink]
            ;; Before routing, the body is turned to kebab-case keys and the system map is
            ;; attached; the response body is turned to camelCase afterwards.
            (some-> (handler (-> request (assoc :system system) (update :body ->kebab)))
                    (update :body ->camel))))
        wrap-errors
        (wrap-json-body {:keywords? true})
        wrap-keyword-params
        wrap-params
        wrap-json-response)))

(defn -main
  [& args]
  (let [{:keys [port jdbc-url] :as config} (settings args)
        sys (system config)]
    ;; Migrations run before the server starts, so the schema exists when the first requests
    ;; arrive.
    (migrate! (:datasource ((:api-analytics-db-source sys))))
    ;; With :join? false, run-jetty returns at once, so the message below prints while Jetty
    ;; serves.
    (jetty/run-jetty (app sys) {:port port :join? false})
    (println (str "Serving on port " port " with database " jdbc-url))))
