;; Specs shared by the REST API routes.
(ns ixravan.features.api.spec.common)

;; A calendar date as written in query parameters, e.g. 2024-05-31.
(def YYYY-MM-DD #"\d{4}-(0[1-9]|1[0-2])-(0[1-9]|[12]\d|3[01])")
