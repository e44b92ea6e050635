;; Stand-in for taoensso.timbre, which no registry here serves. Only the log macros this program
;; calls; each hands its message on to clojure.tools.logging. As in timbre, a Throwable given as
;; the first argument is logged as the error and left out of the message.
(ns taoensso.timbre
  (:require [clojure.string :as str]
            [clojure.tools.logging :as log]))

(defn split-error
  "Splits a leading Throwable off the log arguments: [error-or-nil other-args]."
  [args]
  (if (instance? Throwable (first args))
    [(first args) (rest args)]
    [nil args]))

(defmacro log!
  [level formatted? args]
  (let [message-args (gensym "args")]
    `(let [[e# ~message-args] (split-error (list ~@args))]
       (when (log/enabled? ~level)
         (log/log ~level e# ~(if formatted?
                                `(apply format ~message-args)
                                `(str/join " " ~message-args)))))))

(defmacro debugf [& args] `(log! :debug true ~args))
(defmacro infof [& args] `(log! :info true ~args))
(defmacro warn [& args] `(log! :warn false ~args))
(defmacro warnf [& args] `(log! :warn true ~args))
