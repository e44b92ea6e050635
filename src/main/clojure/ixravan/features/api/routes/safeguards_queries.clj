;; Reads Code Health safeguard outcomes for the safeguards routes: the PR/delta analyses' outcomes
;; of a project (deltaanalysisresults) and the MCP outcomes of a user (mcp_safeguard_outcomes).
;; Dates are YYYY-MM-DD and bound the day an outcome was made, both ends included; a nil date does
;; not bound.
(ns ixravan.features.api.routes.safeguards-queries
  (:require [clojure.java.jdbc :as jdbc]
            [clojure.spec.alpha :as s]
            [ixravan.features.util.api :as api-utils]))

;; The table and the column that scopes it, per source.
(def ^:private sources
  {:pr {:table "deltaanalysisresults" :scope-column "project_id"}
   :mcp {:table "mcp_safeguard_outcomes" :scope-column "user_id"}})

(defn- where-clause [source]
  (let [{:keys [table scope-column]} (sources source)]
    (str " FROM " table " WHERE " scope-column " = ?"
         " AND (CAST(? AS DATE) IS NULL OR CAST(created_at AS DATE) >= CAST(? AS DATE))"
         " AND (CAST(? AS DATE) IS NULL OR CAST(created_at AS DATE) <= CAST(? AS DATE))")))

(defn- where-params [scope-value {:keys [from to]}]
  [scope-value from from to to])

(defn insights
  "Counts the outcomes of the source's scope within the dates."
  [db source scope-value dates]
  (let [sql (str "SELECT COUNT(*) AS total,"
                 " COALESCE(SUM(CASE WHEN outcome = 'passed' THEN 1 ELSE 0 END), 0) AS passed,"
                 " COALESCE(SUM(CASE WHEN outcome = 'failed' THEN 1 ELSE 0 END), 0) AS failed"
                 (where-clause source))
        counts (first (jdbc/query db (into [sql] (where-params scope-value dates))))]
    (merge dates counts)))

(defn outcomes
  "The newest outcomes of the source's scope within the dates, at most limit."
  [db source scope-value dates limit]
  (let [sql (str "SELECT id, outcome, created_at" (where-clause source)
                 " ORDER BY created_at DESC, id DESC LIMIT ?")]
    {:outcomes (mapv (fn [{:keys [id outcome created_at]}]
                       {:id id :outcome outcome :created-at (str created_at)})
                     (jdbc/query db (conj (into [sql] (where-params scope-value dates)) limit)))
     :limit limit}))

(defn dated-response
  "Answers 200 with (f {:from from :to to}), or 400 when a given date does not conform to spec."
  [spec from to f]
  (if-let [bad (first (remove #(or (nil? %) (s/valid? spec %)) [from to]))]
    (api-utils/bad-request (str "Invalid date " bad ", expected YYYY-MM-DD"))
    {:status 200 :body (f {:from from :to to})}))
