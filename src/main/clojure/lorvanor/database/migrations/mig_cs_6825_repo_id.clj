;; Backfills repo ids for stored delta analysis results, working only on projects whose delta
;; config lists more than one distinct host. `execute` finds those projects. For each one,
;; `backfill-project!` loads rows that still lack a repo id, and `derive-update` turns each row's
;; provider_ref into an id via EDN parsing, URL extraction and `safe-repo-id`. `update-batch!`
;; writes the results in groups and counts them. Every failure at row, project or top level is
;; logged and becomes nil or zero counts, so all work shares the one caller-supplied `tx` and the
;; run only reports totals.
(ns lorvanor.database.migrations.mig-cs-6825-repo-id
  "Backfill `deltaanalysisresults.repo_id` for projects that have multiple PR
   integration hosts configured. For single-host projects we leave `repo_id` null
   because there is no `owner/slug` collision to disambiguate, and the render-time
   fallback to name-based lookup is safe for them."
  (:require [lorvanor.database.db :as db]
            [clojure.edn :as edn]
            [clojure.java.jdbc :as jdbc]
            [clojure.string :as str]
            [ixravan.url.url-utils :as url-utils]
            [taoensso.timbre :as log]))

;; Only splits derivations into groups; each row still gets its own UPDATE statement. For example,
;; 1201 derivations become groups of 500, 500 and 201.
(def ^:private batch-size 500)

;; Ids longer than this are dropped by `safe-repo-id` and left null instead of being written.
(def ^:private max-repo-id-length 512)

(defn- non-blank-string? [v]
  (and (string? v) (not (str/blank? v))))

(defn- read-provider-ref
  "Parses a provider_ref column value (CLOB containing EDN) and returns the parsed
   map. Returns nil if the value is missing, unparseable, or doesn't parse to a map
   — production code only ever writes maps here, anything else is corrupt data. Uses
   `tagged-literal` as a default reader so unknown EDN tags become inert records
   instead of triggering arbitrary reader functions from the runtime classpath."
  [val]
  (try
    (let [parsed (some->> val
                          db/declob
                          not-empty
                          (edn/read-string {:default tagged-literal}))]
      ;; Valid EDN that is not a map, such as a vector or a number, is treated like unreadable data
      ;; and yields nil.
      (when (map? parsed) parsed))
    (catch Exception e
      (log/warn e "CS-6825 backfill: failed to parse provider_ref")
      nil)))

(defn- provider-ref->repo-url
  "Mirrors the URL-extraction fallback in `delta/provider-ref->repo-url`. Duplicated
   here so migrations stay decoupled from feature code that may evolve. Returns nil
   for anything that isn't a map with a non-blank string URL — old rows may contain
   partial or unexpected shapes."
  [provider-ref]
  (when (map? provider-ref)
    ;; The first truthy key wins. Given both `:origin-url` and `:commit-info :url`, the origin URL
    ;; is used.
    (let [candidate (or (:repo-url provider-ref)
                        (:origin-url provider-ref)
                        (get-in provider-ref [:commit-info :url]))]
      (when (non-blank-string? candidate) candidate))))

(defn- safe-repo-id
  "Returns the canonical `host/owner/slug` repo-id for a URL, or nil if the URL
   cannot be parsed or the derived id is blank or too long for the column."
  [url]
  (when (non-blank-string? url)
    (try
      (let [repo-id (url-utils/repo-url->repo-id url)]
        (cond
          ;; Guards the helper's result as well as the input, because a parsable URL can still
          ;; produce an empty id.
          (not (non-blank-string? repo-id))
          (do
            (log/warnf "CS-6825 backfill: derived repo-id was blank for url=%s" url)
            nil)

          (> (count repo-id) max-repo-id-length)
          (do
            (log/warnf "CS-6825 backfill: derived repo-id exceeds %s chars (was %s) for url=%s"
                       max-repo-id-length (count repo-id) url)
            nil)

          :else
          repo-id))
      (catch Exception e
        (log/warnf e "CS-6825 backfill: failed to derive repo-id from url=%s" url)
        nil))))

(defn- multi-host-project-ids
  "Returns the project ids that have more than one distinct host configured in
   project_delta_config. Defensively filters out any nil project ids in case the
   underlying schema ever permits them."
  [tx]
  ;; COUNT(DISTINCT host) ignores NULL hosts, and several rows with the same host count once. Such
  ;; projects are therefore excluded.
  (->> (jdbc/query tx ["SELECT project_id
                        FROM project_delta_config
                        GROUP BY project_id
                        HAVING COUNT(DISTINCT host) > 1"])
       (keep :project_id)))

(defn- rows-to-backfill [tx project-id]
  ;; Filtering on `repo_id IS NULL` means rows filled by an earlier run are not selected again.
  (jdbc/query tx ["SELECT id, provider_ref
                   FROM deltaanalysisresults
                   WHERE project_id = ?
                     AND repo_id IS NULL
                     AND provider_ref IS NOT NULL" project-id]))

(defn- derive-update
  "Reads one row's `provider_ref` and returns `{:id ... :repo-id ...}` if a usable
   repo-id can be derived, else nil. Wrapped in try/catch so an unexpected shape in
   a single row never aborts the project."
  [{:keys [id provider_ref]}]
  (try
    (let [repo-id (-> provider_ref
                      read-provider-ref
                      provider-ref->repo-url
                      safe-repo-id)]
      ;; Rows with a nil id are dropped, because the UPDATE matches on id.
      (when (and repo-id (some? id))
        {:id id :repo-id repo-id}))
    (catch Exception e
      (log/warnf e "CS-6825 backfill: unexpected error deriving repo-id for row id=%s" id)
      nil)))

(defn- update-batch!
  "Returns the number of rows successfully updated. Individual row failures are
   logged and skipped so a single bad row never aborts the batch."
  [tx updates]
  ;; The accumulator counts only statements that returned without throwing. A failed row leaves the
  ;; count unchanged.
  (reduce (fn [acc {:keys [id repo-id]}]
            (try
              (jdbc/execute! tx
                             ["UPDATE deltaanalysisresults SET repo_id = ? WHERE id = ?" repo-id id])
              (inc acc)
              (catch Exception e
                (log/warnf e "CS-6825 backfill: failed to update deltaanalysisresults id=%s" id)
                acc)))
          0
          updates))

(defn- backfill-project!
  [tx project-id]
  (try
    ;; Example: 10 rows with 7 derivations gives 3 skipped. If one of the 7 updates throws, updated
    ;; is 6 and failed-updates is 1.
    (let [rows (rows-to-backfill tx project-id)
          derivations (keep derive-update rows)
          derived-count (count derivations)
          skipped-count (- (count rows) derived-count)
          updated-count (transduce (map (partial update-batch! tx))
                                   +
                                   0
                                   (partition-all batch-size derivations))
          failed-update-count (- derived-count updated-count)]
      (when (pos? skipped-count)
        (log/infof "CS-6825 backfill: project %s — %s row(s) skipped (no recoverable provider URL)"
                   project-id skipped-count))
      (when (pos? failed-update-count)
        (log/warnf "CS-6825 backfill: project %s — %s row(s) failed to UPDATE"
                   project-id failed-update-count))
      {:project-id project-id
       :updated updated-count
       :skipped skipped-count
       :failed-updates failed-update-count})
    ;; The zero counts keep the result's shape, so `execute` can still sum every project.
    ;; `:failed?` marks that the project's numbers are not real.
    (catch Exception e
      (log/warnf e "CS-6825 backfill: project %s failed, skipping" project-id)
      {:project-id project-id
       :updated 0
       :skipped 0
       :failed-updates 0
       :failed? true})))

(defn execute
  "Best-effort backfill. Any exception is logged and swallowed so a failure
   here never blocks Liquibase startup. The accompanying changeSet also sets
   failOnError=\"false\" as belt-and-suspenders."
  [tx]
  (try
    ;; `mapv` is eager, so every project is processed here, in order, on the same `tx`, before the
    ;; totals are computed.
    (let [project-ids (multi-host-project-ids tx)
          results (mapv (partial backfill-project! tx) project-ids)
          total-updated (reduce + 0 (map :updated results))
          total-skipped (reduce + 0 (map :skipped results))
          total-failed-updates (reduce + 0 (map :failed-updates results))
          failed-project-count (count (filter :failed? results))]
      (log/infof "CS-6825 backfill: %s multi-host project(s) — %s row(s) updated, %s row(s) skipped, %s row UPDATE failure(s), %s project(s) failed"
                 (count project-ids)
                 total-updated
                 total-skipped
                 total-failed-updates
                 failed-project-count))
    (catch Exception e
      ;; The exception is swallowed and `execute` returns nil, just as it does after a successful
      ;; run that logs.
      (log/warn e "CS-6825 backfill: top-level failure, skipping migration"))))
