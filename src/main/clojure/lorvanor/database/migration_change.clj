;; The Liquibase change that runs one Clojure migration. The changelog names the function in the
;; "fn" param (namespace/name); execute calls it with a clojure.java.jdbc transaction on
;; Liquibase's connection.
(ns lorvanor.database.migration-change
  (:require [clojure.java.jdbc :as jdbc])
  (:import (liquibase.database Database)
           (liquibase.database.jvm JdbcConnection)
           (liquibase.exception ValidationErrors))
  (:gen-class
   :name lorvanor.database.MigrationChange
   :implements [liquibase.change.custom.CustomTaskChange]
   :init init
   :state state
   :methods [[setFn [String] void]]))

(defn -init [] [[] (atom nil)])

(defn -setFn [this fn-name] (reset! (.state this) fn-name))

(defn -execute [this ^Database database]
  (let [connection (.getUnderlyingConnection ^JdbcConnection (.getConnection database))
        migration (requiring-resolve (symbol @(.state this)))]
    (jdbc/with-db-transaction [tx {:connection connection}]
      (migration tx))))

(defn -getConfirmationMessage [this] (str "Ran " @(.state this)))

(defn -setUp [_this])

(defn -setFileOpener [_this _resource-accessor])

(defn -validate [_this _database] (ValidationErrors.))
