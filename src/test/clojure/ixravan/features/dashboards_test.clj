;; Exercises the dashboard endpoints under /api-ui, which take camelCase query params, and under
;; /api, which take kebab-case ones, plus the dashboard-db functions directly. Each test builds its
;; own system over a seeded area tree. Requests go through call as user u1 unless x-user-id says
;; otherwise, and x-user-privileges admin grants admin rights.
(ns ixravan.features.dashboards-test
  (:require [clojure.java.jdbc :as jdbc]
            [clojure.test :refer [deftest is testing]]
            [ixravan.features.analytics.dashboard-queries.dashboard-db :as dashboard-db]
            [ixravan.server :as server]
            [ixravan.test-system :as ts :refer [call]]))

;; Areas form the chain 1 Root, 2 Platform, 3 Backend, so area 3 has two ancestors. Analytical unit
;; 10 is the source id used by project dashboards.
(defn- system-with-areas []
  (let [system (ts/new-system)]
    (jdbc/execute! (ts/db system) ["INSERT INTO analytical_areas (id, parent_id, name)
                                    VALUES (1, NULL, 'Root'), (2, 1, 'Platform'), (3, 2, 'Backend')"])
    (jdbc/execute! (ts/db system) ["INSERT INTO analytical_units (id, name) VALUES (10, 'billing')"])
    system))

;; Created by the default caller u1. Because it is inheritable and published, area 3 reaches it
;; through its ancestors.
(def ^:private root-dashboard
  {:name "Root board"
   :source {:type "area" :id 1}
   :query {:type "code-health" :tagsFilter "team:core" :nameParams [{:name "team" :value "core"}]}
   :visibility {:inheritable true :published true}
   :dateRange {:rangeType "absolute" :startDate "2026-01-01" :endDate "2026-06-30"}
   :widgets [{:type "code-health-trend" :title "Trend" :config {:metricKey "avg"}}]})

;; The list endpoints answer {:dashboards [...]}, and this keeps their names in list order.
(defn- names [body] (map :name (:dashboards body)))

(deftest ui-dashboard-lifecycle
  (let [app (server/app (system-with-areas))
        [status created] (call app :post "/api-ui/analytics/dashboards" :body root-dashboard)
        id (:id created)
        path (str "/api-ui/analytics/dashboards/" id)]
    (is (= 201 status))
    (testing "reads back whole, with source name and the owner's permissions"
      ;; The sent fields come back unchanged. The server adds the source area's name, owner u1 with
      ;; full rights, and widget id 1 at position 0.
      (is (= (-> root-dashboard
                 (select-keys [:name :query :visibility :dateRange])
                 (assoc :source {:type "area" :id 1 :name "Root"}
                        :owner {:id "u1"}
                        :permissions {:canEdit true :canDelete true}
                        :widgets [{:id 1 :type "code-health-trend" :title "Trend" :position 0
                                   :config {:metricKey "avg"}}]))
             (select-keys (second (call app :get path))
                          [:name :query :visibility :dateRange :source :owner :permissions :widgets]))))
    (call app :post "/api-ui/analytics/dashboards" :body {:name "Backend board" :source {:type "area" :id 3}})
    (call app :post "/api-ui/analytics/dashboards" :body {:name "Billing" :source {:type "project" :id 10}}
          :headers {"x-user-id" "u2"})
    ;; Root board comes from area 1 through areas 2 and 3. It is listed read-only even for its
    ;; owner u1.
    (testing "an area lists its own dashboards, then the inheritable ones of its ancestors, locked"
      (let [[_ body] (call app :get "/api-ui/analytics/dashboards" :query "areaId=3")]
        (is (= ["Backend board" "Root board"] (names body)))
        (is (= {:canEdit false :canDelete false} (:permissions (second (:dashboards body)))))))
    (is (= ["Billing"] (names (second (call app :get "/api-ui/analytics/dashboards"
                                            :query "projectAnalyticalUnitId=10" :headers {"x-user-id" "u2"})))))
    ;; owner=me gives the caller u1's two dashboards in creation order. Billing belongs to u2.
    (is (= ["Root board" "Backend board"]
           (names (second (call app :get "/api-ui/analytics/dashboards" :query "owner=me")))))
    (testing "update changes only what is sent"
      ;; Visibility is merged rather than replaced: inheritable stays true although only published
      ;; was sent. The query's tagsFilter also survives.
      (let [[status updated] (call app :put path :body {:name "Renamed" :visibility {:published false}
                                                        :dateRange {:rangeType "relative" :value 2 :unit "month"}})]
        (is (= 200 status))
        (is (= ["Renamed" {:inheritable true :published false} {:rangeType "relative" :value 2 :unit "month"}
                "team:core"]
               ((juxt :name :visibility :dateRange (comp :tagsFilter :query)) updated)))))
    (testing "delete hides it, restore brings it back"
      ;; After a delete, both GET and a second delete answer 404. A restore succeeds only once.
      (is (= [200 {:id id}] (call app :delete path)))
      (is (= 404 (first (call app :get path))))
      (is (= 404 (first (call app :delete path))))
      (is (= "Renamed" (:name (second (call app :post (str path "/restore"))))))
      (is (= 404 (first (call app :post (str path "/restore"))))))
    (testing "templates"
      (let [[status body] (call app :get "/api-ui/analytics/dashboards/templates" :query "areaId=3")]
        (is (= 200 status))
        (is (= "Untitled dashboard" (get-in body [:startFromScratch :defaultName])))
        (is (every? (comp seq :widgets :dashboard) (:templates body)))))))

;; The /api routes take kebab-case query params, unlike the camelCase ones of /api-ui.
(deftest dashboard-rules
  (let [app (server/app (system-with-areas))
        [_ {id :id}] (call app :post "/api/analytics/dashboards" :body root-dashboard)
        path (str "/api/analytics/dashboards/" id)]
    (testing "filters: scopes exclusive, one required"
      ;; Giving both an area and a project filter is 400. So is giving no filter, or an owner value
      ;; other than me.
      (is (= 400 (first (call app :get "/api/analytics/dashboards"
                              :query "area-id=1&project-analytical-unit-id=10"))))
      (is (= 400 (first (call app :get "/api-ui/analytics/dashboards"))))
      (is (= 400 (first (call app :get "/api-ui/analytics/dashboards" :query "owner=u3")))))
    (testing "create rejects server-derived fields, legacy shapes and week-to-date"
      ;; An :id in the body is refused. So is a relative range of 0 weeks, and so is a missing
      ;; name.
      (is (= 400 (first (call app :post "/api/analytics/dashboards" :body (assoc root-dashboard :id 5)))))
      (is (= 400 (first (call app :post "/api-ui/analytics/dashboards"
                              :body (assoc root-dashboard :dateRange {:rangeType "relative" :value 0 :unit "week"})))))
      (is (= 400 (first (call app :post "/api-ui/analytics/dashboards" :body (dissoc root-dashboard :name))))))
    (testing "only the owner or an admin manages a dashboard; listing all needs admin"
      (is (= 403 (first (call app :put path :body {:name "x"} :headers {"x-user-id" "u2"}))))
      (is (= 403 (first (call app :delete path :headers {"x-user-id" "u2"}))))
      ;; Admin u2 renames u1's dashboard to x, which the admin-only all-listing then shows.
      (is (= 200 (first (call app :put path :body {:name "x"}
                              :headers {"x-user-id" "u2" "x-user-privileges" "admin"}))))
      (is (= 403 (first (call app :get "/api/analytics/dashboards/all"))))
      (is (= ["x"] (names (second (call app :get "/api-ui/analytics/dashboards/all"
                                        :headers {"x-user-privileges" "admin"}))))))
    (testing "an unpublished dashboard is hidden from others"
      (call app :put path :body {:visibility {:published false}})
      (is (= 404 (first (call app :get path :headers {"x-user-id" "u2"}))))
      (is (= 200 (first (call app :get path))))
      ;; Draft is sent without visibility. Since u2 is expected to see nothing under either filter,
      ;; Draft stays hidden from u2 too.
      (call app :post "/api/analytics/dashboards" :body {:name "Draft" :source {:type "project" :id 10}})
      (doseq [query ["area-id=1" "project-analytical-unit-id=10"]]
        (is (empty? (names (second (call app :get "/api/analytics/dashboards" :query query
                                         :headers {"x-user-id" "u2"})))))
        (is (seq (names (second (call app :get "/api/analytics/dashboards" :query query)))))))))

;; An empty flag set turns every feature off, and the error body says which one.
(deftest dashboards-behind-feature-flag
  (let [app (server/app (ts/new-system #{}))]
    (is (= [404 {:message "Dashboards are not enabled"}]
           (call app :post "/api/analytics/dashboards" :body root-dashboard)))
    (is (= 404 (first (call app :get "/api-ui/analytics/dashboards/templates"))))))

;; Calls dashboard-db directly with kebab-case keys.
(deftest dashboard-db-inheritance-and-partial-updates
  (let [db (ts/db (system-with-areas))
        dashboard (fn [area-id inheritable]
                    (dashboard-db/insert-dashboard!
                     db {:name (str "area " area-id) :source {:type "area" :id area-id}
                         :query {:type "code-health" :tags-filter "team:core"}
                         :visibility {:inheritable inheritable :published true}
                         :widgets [] :owner-id "u1" :account-id 7}))
        root-id (dashboard 1 true)]
    (dashboard 2 false)
    ;; Area 2's dashboard is not inheritable, so area 3 inherits only area 1's, paired with its
    ;; source area name. Area 1 has no ancestors and inherits nothing.
    (is (= [["area 1" "Root"]]
           (map (juxt (comp :name :dashboard) :source-area-name)
                (dashboard-db/list-inherited-dashboards-for-area db 3))))
    (is (= [] (dashboard-db/list-inherited-dashboards-for-area db 1)))
    ;; Only tags-filter nil and inheritable 0 are sent. The name stays, the filter is cleared, and
    ;; 0 reads back as false, so area 3 then inherits nothing.
    (let [updated (dashboard-db/update-dashboard! db root-id {:tags-filter nil :inheritable 0})]
      (is (= ["area 1" nil {:inheritable false :published true}]
             ((juxt :name (comp :tags-filter :query) :visibility) updated))))
    (is (= [] (dashboard-db/list-inherited-dashboards-for-area db 3)))))
