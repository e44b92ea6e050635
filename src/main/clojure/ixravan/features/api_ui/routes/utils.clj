;; Helpers for the API UI routes.
(ns ixravan.features.api-ui.routes.utils)

(defn path-param
  "The path parameter k of the request; a whole number is read as a long."
  [k request]
  (let [v (get-in request [:path-params k])]
    (if (and (string? v) (re-matches #"\d+" v)) (parse-long v) v)))
