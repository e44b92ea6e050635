;; Converts dashboards between the domain shape that the logic and the APIs use and the rows of the
;; dashboard tables. Widget configs are kept as JSON text; visibility flags as tinyint 0/1.
(ns ixravan.features.analytics.dashboard-queries.transformations
  (:require [cheshire.core :as json]))

;; Any truthy value becomes 1, and nil or false becomes 0, so a visibility flag left out of the
;; domain map is stored as 0.
(defn bool->tinyint-val
  [v]
  (if v 1 0))

;; Reads a tinyint column back: nil and 0 give false, and any positive number gives true.
(defn- tinyint->bool [v]
  (boolean (and v (pos? (long v)))))

;; Turns a database time value into its string form; nil stays nil, so absent times stay absent.
(defn- time-str [v]
  (some-> v str))

;; Widgets without a position take their index in the list, so [{:type "a"} {:type "b" :position
;; 5}] gives positions 0 and 5. Each config is encoded as JSON text, and a nil config stays nil.
;; The date-range params are nil when there is no date range, and their keys are renamed to column
;; names, such as :value to :range-value and :start-date to :date-from.
(defn dashboard->insertable
  "Splits the domain shape of a new dashboard into one params map per table, without the ids that
   link them."
  [{:keys [name source query visibility date-range widgets owner-id account-id]}]
  {:source-params {:source-type (:type source)
                   :source-ref-id (:id source)}
   :definition-params {:name name
                       :query-type (:type query)
                       :tags-filter (:tags-filter query)}
   :date-range-params (when date-range
                        {:range-type (:range-type date-range)
                         :range-value (:value date-range)
                         :range-unit (:unit date-range)
                         :date-from (:start-date date-range)
                         :date-to (:end-date date-range)})
   :dashboard-params {:owner-id owner-id
                      :account-id account-id
                      :inheritable (bool->tinyint-val (:inheritable visibility))
                      :published (bool->tinyint-val (:published visibility))}
   :widget-params (map-indexed (fn [i {:keys [type title position config]}]
                                 {:widget-type type
                                  :title title
                                  :position (or position i)
                                  :config (some-> config json/generate-string)})
                               widgets)
   :name-param-params (map (fn [{:keys [name value]}]
                             {:param-name name :param-value value})
                           (:name-params query))})

(defn dashboard-row->readable
  "The domain shape of one dashboard_rows row; widgets and name params are added by the caller."
  [row]
  {:id (:id row)
   :name (:name row)
   :source {:type (:source_type row) :id (:source_ref_id row)}
   :query {:type (:query_type row) :tags-filter (:tags_filter row)}
   :visibility {:inheritable (tinyint->bool (:inheritable row))
                :published (tinyint->bool (:published row))}
   :date-range (when (:range_type row)
                 ;; Each optional key is added only when its column is non-nil, so a row with only
                 ;; a range type yields just {:range-type ...}.
                 (cond-> {:range-type (:range_type row)}
                   (:range_value row) (assoc :value (:range_value row))
                   (:range_unit row) (assoc :unit (:range_unit row))
                   (:date_from row) (assoc :start-date (time-str (:date_from row)))
                   (:date_to row) (assoc :end-date (time-str (:date_to row)))))
   :owner {:id (:owner_id row)}
   :account-id (:account_id row)
   :created-at (time-str (:created_at row))
   :updated-at (time-str (:updated_at row))
   :deleted-at (time-str (:deleted_at row))})

;; The config JSON is parsed with keyword keys, reversing the encoding done by
;; dashboard->insertable; a null config stays nil.
(defn widget-row->readable
  [row]
  {:id (:id row)
   :type (:widget_type row)
   :title (:title row)
   :position (:position row)
   :config (some-> (:config row) (json/parse-string true))})

;; Maps the param_name and param_value columns back to the :name and :value keys that
;; dashboard->insertable reads.
(defn name-param-row->readable
  [row]
  {:name (:param_name row)
   :value (:param_value row)})
