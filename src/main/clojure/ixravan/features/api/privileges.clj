;; Privileges of the API. The dashboard logic requires this namespace but reads a user's
;; privileges through the auth component (the global admin holds "admin").
(ns ixravan.features.api.privileges)
