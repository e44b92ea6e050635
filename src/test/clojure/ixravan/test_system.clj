;; Test helpers: a system over a new in-memory database brought up to date by the changelog, and
;; requests sent to the app as the server would pass them.
(ns ixravan.test-system
  (:require [cheshire.core :as json]
            [ixravan.server :as server])
  (:import (java.io ByteArrayInputStream)
           (java.util.logging Level Logger)))

;; Liquibase logs through java.util.logging. Raising its level to WARNING quiets migration runs,
;; once per JVM.
(defonce ^:private liquibase-logger
  (doto (Logger/getLogger "liquibase") (.setLevel Level/WARNING)))

(def all-flags #{:panorama-user-dashboards :code-health-safeguards})

(defn db [system] ((:api-analytics-db-source system)))

(defn new-system
  ([] (new-system all-flags))
  ([flags]
   ;; A gensym name gives each system its own in-memory H2 database. DB_CLOSE_DELAY=-1 keeps that
   ;; database alive between connections.
   (let [system (server/system {:jdbc-url (str "jdbc:h2:mem:" (gensym "test") ";MODE=MySQL;DB_CLOSE_DELAY=-1")
                                :flags flags})]
     ;; The schema is migrated before the system is returned, so tests can insert rows at once.
     (server/migrate! (:datasource (db system)))
     system)))

(defn call
  "Sends a request through the app; returns [status body], the body read from JSON. The caller is
   user u1 of account 7 unless headers say otherwise."
  [app method uri & {:keys [body headers query]}]
  ;; Caller headers override the default user and account. A body is sent as JSON bytes with a JSON
  ;; content type.
  (let [request (cond-> {:request-method method
                         :uri uri
                         :headers (merge {"x-user-id" "u1" "x-account-id" "7"} headers)}
                  query (assoc :query-string query)
                  body (-> (assoc :body (ByteArrayInputStream. (.getBytes (json/generate-string body))))
                           (assoc-in [:headers "content-type"] "application/json")))
        response (app request)]
    [(:status response) (some-> (:body response) (json/parse-string true))]))
