;; Reads repository URLs, in URL form (https://host/owner/slug.git, ssh://git@host:22/owner/slug)
;; or scp form (git@host:owner/slug.git).
(ns ixravan.url.url-utils
  (:require [clojure.string :as str])
  (:import (java.net URI)))

(defn- host-and-path
  "[host path] of a repository URL, the path without leading or trailing slashes and .git.
   Throws when the URL has no host."
  [url]
  (let [url (str/trim url)
        [_ scp-host scp-path] (re-matches #"(?:[^@/\s]+@)?([^:/\s]+):(?!//)([^\s]+)" url)
        uri (when-not scp-host (URI. url))
        host (or scp-host (.getHost uri))
        path (or scp-path (.getPath uri))]
    (when (str/blank? host)
      (throw (IllegalArgumentException. (str "No host in repository URL " url))))
    [(str/lower-case host)
     ;; The host is lowercased. Edge slashes are removed, then .git, so /acme/billing.git becomes
     ;; acme/billing.
     (-> (or path "") (str/replace #"^/+|/+$" "") (str/replace #"\.git$" ""))]))

(defn repo-url->host
  [url]
  (first (host-and-path url)))

(defn repo-url->repo-id
  "The canonical host/owner/slug id of a repository URL."
  [url]
  (let [[host path] (host-and-path url)]
    (str host "/" path)))
