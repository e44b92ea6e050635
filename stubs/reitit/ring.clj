;; Stand-in for reitit.ring, which no registry here serves. It turns reitit-style route vectors
;; ["/path" data? & children] into a ring handler: nested paths are joined, {param} segments become
;; :path-params, route data is merged down the tree (:middleware vectors are joined, the first one
;; outermost), and each method key (:get, :post, ...) holds a map with its :handler.
(ns reitit.ring
  (:require [clojure.string :as str]))

(def ^:private request-methods #{:get :head :post :put :patch :delete :options})

(defn- merge-data [parent child]
  (merge-with (fn [a b] (if (and (vector? a) (vector? b)) (into a b) b)) parent child))

(defn- flatten-routes
  "Returns [path data] pairs for every route that holds data, parents' data merged in."
  [prefix parent-data route]
  (if (and (vector? route) (string? (first route)))
    (let [[path & more] route
          data (if (map? (first more)) (merge-data parent-data (first more)) parent-data)
          children (if (map? (first more)) (rest more) more)
          full-path (str prefix path)]
      ;; Only method keys make an endpoint, so a route holding just a top-level :handler is
      ;; dropped, whereas reitit.ring serves that handler for any method.
      (concat (when (some request-methods (keys data)) [[full-path data]])
              (mapcat #(flatten-routes full-path (apply dissoc data request-methods) %) children)))
    (mapcat #(flatten-routes prefix parent-data %) route)))

(defn- apply-middleware [handler middleware]
  (reduce (fn [h mw] (if (vector? mw) (apply (first mw) h (rest mw)) (mw h)))
          handler
          (reverse middleware)))

(defn- compile-route [[path data]]
  {:segments (remove str/blank? (str/split path #"/"))
   :handlers (into {}
                   (for [method request-methods
                         :let [method-data (get data method)]
                         :when method-data
                         :let [merged (merge-data (dissoc data method) method-data)]]
                     [method (apply-middleware (:handler merged) (:middleware merged))]))})

(defn router
  "Compiles the route tree into a list of routes."
  [routes]
  (mapv compile-route (flatten-routes "" {} routes)))

(defn- match-segments [segments path-segments]
  (when (= (count segments) (count path-segments))
    (reduce (fn [params [segment actual]]
              (cond
                ;; Only {name} segments bind params, each to one segment; reitit.ring also reads
                ;; :name segments and {*name} catch-alls.
                (re-matches #"\{.+\}" segment) (assoc params (keyword (subs segment 1 (dec (count segment)))) actual)
                (= segment actual) params
                :else (reduced nil)))
            {}
            (map vector segments path-segments))))

(defn ring-handler
  "Returns a ring handler that dispatches on path and method; requests that match no route go to
   default-handler, or answer nil."
  ([router] (ring-handler router (constantly nil)))
  ([router default-handler]
   (fn [request]
     (let [path-segments (remove str/blank? (str/split (:uri request) #"/"))]
       (or (some (fn [{:keys [segments handlers]}]
                   (when-let [params (match-segments segments path-segments)]
                     (when-let [handler (get handlers (:request-method request))]
                       (handler (assoc request :path-params params)))))
                 router)
           (default-handler request))))))
