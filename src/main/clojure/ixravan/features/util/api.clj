;; Ring responses for API errors, with the message as the JSON body.
(ns ixravan.features.util.api)

(defn not-found [message]
  {:status 404 :body {:message message}})

(defn bad-request [message]
  {:status 400 :body {:message message}})
