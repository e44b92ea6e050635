;; Sends start, end and error events for named operations to a swappable sink; the default writes
;; each at debug level through timbre.
(ns ixravan.features.api-ui.events
  (:require [taoensso.timbre :as log]))

(defprotocol EventSink
  (on-start [sink name])
  (on-end [sink name elapsed-ms])
  (on-error [sink name elapsed-ms error]))

(def log-sink
  (reify EventSink
    (on-start [_ name]
      (log/debugf "[START] %s" name))
    (on-end [_ name elapsed-ms]
      ;; %.2f requires a floating-point elapsed-ms, since formatting a long this way throws.
      (log/debugf "[END]   %s %.2fms" name elapsed-ms))
    (on-error [_ name elapsed-ms error]
      (log/debugf "[ERROR] %s %.2fms %s" name elapsed-ms (ex-message error)))))

;; Dynamic, so binding can swap the sink per thread.
(def ^:dynamic *sink* log-sink)
