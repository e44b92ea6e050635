;; Converts the keys of JSON bodies between the kebab-case keywords used in the code and the
;; camelCase keys of the API.
(ns ixravan.util.json-conversions
  (:require [clojure.string :as str]
            [clojure.walk :as walk]))

(defn- convert-keys [f data]
  (walk/postwalk (fn [x]
                   (if (map? x)
                     (into (empty x) (map (fn [[k v]] [(if (keyword? k) (keyword (f (name k))) k) v])) x)
                     x))
                 data))

(defn ->camel
  "Turns kebab-case keyword keys, at any depth, into camelCase ones."
  [data]
  (convert-keys #(str/replace % #"-(\w)" (fn [[_ c]] (str/upper-case c))) data))

(defn ->kebab
  "Turns camelCase keyword keys, at any depth, into kebab-case ones."
  [data]
  (convert-keys #(str/lower-case (str/replace % #"([a-z0-9])([A-Z])" "$1-$2")) data))
