;; Stand-in for the sign-in component, which is not rebuilt here: it trusts the caller named in the
;; request headers x-user-id, x-account-id and x-user-privileges (a comma-separated list).
(ns ixravan.features.components.auth
  (:require [clojure.string :as str]))

(defn user
  "The signed-in user of the request. :user-privileges is a function of the context (nil for the
   global privileges) that returns the privilege names."
  [_auth request]
  (let [header #(get-in request [:headers %])
        privileges (->> (str/split (or (header "x-user-privileges") "") #",")
                        (map str/trim)
                        (remove str/blank?)
                        vec)]
    {:user-id (header "x-user-id")
     :account-id (some-> (header "x-account-id") parse-long)
     :user-privileges (fn [_context] privileges)}))
