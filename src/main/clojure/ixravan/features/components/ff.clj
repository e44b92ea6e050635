;; Feature flags: the component is the set of enabled flags, read from the settings at start.
(ns ixravan.features.components.ff)

(defn on?
  [ff flag]
  (contains? (set ff) flag))
