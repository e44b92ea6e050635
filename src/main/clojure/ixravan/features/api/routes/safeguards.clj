;; Builds the compojure routes of the Code Health safeguards: PR outcomes scoped by the project id
;; in the path, and MCP outcomes scoped by the signed-in user. Every endpoint checks its optional
;; from and to dates against the date spec. It then runs the insights count or the outcomes page
;; through the queries namespace, using a database spec taken from the system. The whole tree is
;; guarded by the code-health-safeguards feature flag.
(ns ixravan.features.api.routes.safeguards
  "REST API routes for Code Health safeguards.
   Provides endpoints for Code Health quality gate insights and outcomes
   from various sources (PR analyses, MCP, IDE integrations).
   
   Route structure:
   - PR (project-scoped): /code-health/projects/:id/safeguards/pr/{insights|outcomes}
   - MCP (user-scoped):   /code-health/safeguards/mcp/{insights|outcomes}"
  (:require [clojure.spec.alpha :as s]
            [compojure.coercions :refer [as-int]]
            [compojure.core :refer [GET context routes]]
            [ixravan.features.api.core :as api-core]
            [ixravan.features.api.routes.safeguards-queries :as queries]
            [ixravan.features.api.spec.common :as common]
            [ixravan.features.components.auth :as auth]
            [ixravan.features.components.ff :as ff]))

;; Outcomes answer at most this many entries, newest first.
(def ^:const outcomes-page-limit 100)
;; from and to query parameters, e.g. 2024-05-31.
(s/def ::date_type (s/and string? #(not (empty? %)) #(re-matches common/YYYY-MM-DD %)))

(defn pr-safeguards-routes
  "Routes for PR-based Code Health safeguard endpoints.
   Provides insights and outcomes from PR/delta analyses."
  [system project-id]
  ;; db is a function, so the database source is asked for its spec on each request rather than
  ;; once when the routes are built.
  (let [db (fn [] ((api-core/api-analytics-db-source system)))]
    (routes
     (GET "/insights" [from to]
       ;; The query is passed as a function and runs only after both dates pass ::date_type; an
       ;; absent date leaves that end unbounded.
       (queries/dated-response ::date_type from to
                               #(queries/insights (db) :pr project-id %)))
     (GET "/outcomes" [from to]
       (queries/dated-response ::date_type from to
                               #(queries/outcomes (db) :pr project-id % outcomes-page-limit))))))

(defn safeguards-routes
  "Routes for all Code Health safeguard sources.
   PR safeguards are project-scoped, MCP safeguards are user-scoped."
  [system project-id]
  ;; Only the PR routes are mounted here, and project-id is the integer taken by the enclosing
  ;; context.
  (context "/safeguards/pr" []
    (pr-safeguards-routes system project-id)))

(defn mcp-safeguards-routes
  "Routes for MCP-based Code Health safeguard endpoints.
   User-scoped: returns insights and outcomes for the authenticated user."
  [system]
  (let [db (fn [] ((api-core/api-analytics-db-source system)))
        user-id #(:user-id (auth/user (api-core/api-auth system) %))]
    (routes
     (GET "/insights" [from to :as request]
       (queries/dated-response ::date_type from to
                               #(queries/insights (db) :mcp (user-id request) %)))
     (GET "/outcomes" [from to :as request]
       (queries/dated-response ::date_type from to
                               #(queries/outcomes (db) :mcp (user-id request) % outcomes-page-limit))))))

(defn sub-routes
  "Top-level routes for Code Health safeguards API.
   Feature flag controlled.
   PR safeguards are project-scoped under /projects/:project-id/safeguards/pr/...
   MCP safeguards are user-scoped under /safeguards/mcp/..."
  [system]
  (let [handler (routes
                 ;; as-int makes a non-numeric project id fail to match, so such a path finds no
                 ;; route here.
                 (context "/projects/:project-id" [project-id :<< as-int]
                   (safeguards-routes system project-id))
                 (context "/safeguards/mcp" []
                   (mcp-safeguards-routes system)))]
    (fn [request]
      ;; With the flag off the handler answers nil, which lets the request fall through to other
      ;; routes.
      (when (ff/on? (api-core/api-ff system) :code-health-safeguards)
        (handler request)))))
