;; Stand-in for hugsql.core, which no registry here serves. def-db-fns reads a SQL resource made of
;; blocks headed "-- :name fn-name :command :result" and interns one function [db params] per block.
;; Supported: commands :? (query), :! (execute) and :i! (insert returning generated keys); results
;; :1, :*, :n and :raw; ":param-name" values and ":v*:param-name" value lists, always bound as JDBC
;; parameters; and "--~ form" lines, a Clojure expression over params whose string is put in the
;; SQL at call time.
(ns hugsql.core
  (:require [clojure.java.io :as io]
            [clojure.java.jdbc :as jdbc]
            [clojure.string :as str]))

(defn- parse-blocks
  "Splits the SQL text into {:name :command :result :lines} maps, one per -- :name header."
  [text]
  (->> (str/split-lines text)
       (reduce (fn [blocks line]
                 (if-let [[_ fn-name command result] (re-matches #"--\s*:name\s+(\S+)\s+(\S+)\s*(\S*).*" line)]
                   (conj blocks {:name fn-name :command command :result result :lines []})
                   (if (seq blocks)
                     (update-in blocks [(dec (count blocks)) :lines] conj line)
                     blocks)))
               [])))

(defn- expression-fn
  "Compiles the form of a --~ line into a function of params."
  [form-text]
  (binding [*ns* (the-ns 'hugsql.core)]
    (eval (list 'fn ['params] (read-string form-text)))))

(defn- template
  "Turns the block's lines into a function of params that returns the SQL text with :params left in."
  [lines]
  (let [parts (mapv (fn [line]
                      (if-let [[_ form] (re-matches #"\s*--~(.*)" line)]
                        (expression-fn form)
                        (when-not (re-matches #"\s*--.*" line) line)))
                    lines)]
    (fn [params]
      (str/join "\n" (keep #(if (fn? %) (% params) %) parts)))))

(defn- bind-params
  "Replaces :name and :v*:name in sql with ? and returns [sql & values]."
  [sql params]
  (let [values (transient [])
        text (str/replace sql #"(?<![:\w]):(v\*:)?([A-Za-z][\w\-?!]*)"
                          (fn [[_ list? param-name]]
                            (let [k (keyword param-name)]
                              (when-not (contains? params k)
                                (throw (ex-info (str "Missing SQL parameter " k) {:params params})))
                              (if list?
                                (do (doseq [v (get params k)] (conj! values v))
                                    (str/join "," (repeat (count (get params k)) "?")))
                                (do (conj! values (get params k)) "?")))))]
    (into [text] (persistent! values))))

(defn- db-fn
  [{:keys [command result lines]}]
  (let [sql-for (template lines)]
    (fn [db params]
      (let [statement (bind-params (sql-for params) params)]
        (case command
          ":?" (let [rows (jdbc/query db statement)]
                 (if (= ":1" result) (first rows) rows))
          ":!" (let [counts (jdbc/execute! db statement)]
                 (if (= ":n" result) (first counts) counts))
          ":i!" (jdbc/db-do-prepared-return-keys db statement))))))

(defmacro def-db-fns
  "Interns in the current namespace one function per -- :name block of the SQL resource."
  [resource-path]
  `(doseq [block# (#'parse-blocks (slurp (io/resource ~resource-path)))]
     (intern *ns* (symbol (:name block#)) (#'db-fn block#))))
