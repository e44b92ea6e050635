;; Accessors for the components of the system map that the start builds.
(ns ixravan.features.api.core)

(defn api-analytics-db-source
  "A function of no arguments that returns the analytics database spec."
  [system]
  (:api-analytics-db-source system))

(defn api-auth [system] (:api-auth system))

(defn api-ff [system] (:api-ff system))

(defn api-projects [system] (:api-projects system))

(defn api-analyses [system] (:api-analyses system))
