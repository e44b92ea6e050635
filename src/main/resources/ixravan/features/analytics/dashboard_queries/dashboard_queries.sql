-- Dashboard queries, loaded by dashboard-db through hugsql/def-db-fns.

-- :name insert-dashboard-source! :i! :raw
INSERT INTO dashboard_sources (source_type, source_ref_id)
VALUES (:source-type, :source-ref-id)

-- :name insert-dashboard-definition! :i! :raw
INSERT INTO dashboard_definitions (name, query_type, tags_filter)
VALUES (:name, :query-type, :tags-filter)

-- :name insert-dashboard-date-range! :! :n
INSERT INTO dashboard_date_range (definition_id, range_type, range_value, range_unit, date_from, date_to)
VALUES (:definition-id, :range-type, :range-value, :range-unit, :date-from, :date-to)

-- :name insert-dashboard-row! :i! :raw
INSERT INTO dashboards (definition_id, source_id, owner_id, account_id, inheritable, published)
VALUES (:definition-id, :source-id, :owner-id, :account-id, :inheritable, :published)

-- :name insert-dashboard-widget! :! :n
INSERT INTO dashboard_widgets (definition_id, widget_type, title, position, config)
VALUES (:definition-id, :widget-type, :title, :position, :config)

-- :name insert-dashboard-name-param! :! :n
INSERT INTO dashboard_name_params (definition_id, param_name, param_value)
VALUES (:definition-id, :param-name, :param-value)

-- :name select-widgets-by-definition-id :? :*
SELECT * FROM dashboard_widgets WHERE definition_id = :definition-id ORDER BY position, id

-- :name select-name-params-by-definition-id :? :*
SELECT * FROM dashboard_name_params WHERE definition_id = :definition-id ORDER BY id

-- :name select-dashboard-by-id-including-deleted :? :1
SELECT d.* FROM dashboard_rows d
WHERE d.id = :id

-- :name select-dashboard-by-id :? :1
SELECT d.* FROM dashboard_rows d
WHERE d.id = :id AND d.deleted_at IS NULL

-- :name select-dashboards-by-area-id :? :*
SELECT d.* FROM dashboard_rows d
WHERE d.source_type = 'area' AND d.source_ref_id = :area-id AND d.deleted_at IS NULL
ORDER BY d.id

-- :name select-dashboards-by-project-id :? :*
SELECT d.* FROM dashboard_rows d
WHERE d.source_type = 'project' AND d.source_ref_id = :project-id AND d.deleted_at IS NULL
ORDER BY d.id

-- :name select-dashboards-by-owner :? :*
-- A nil account, area or project does not filter.
SELECT d.* FROM dashboard_rows d
WHERE d.owner_id = :owner-id AND d.deleted_at IS NULL
  AND (CAST(:account-id AS BIGINT) IS NULL OR d.account_id = :account-id)
  AND (CAST(:area-id AS BIGINT) IS NULL OR (d.source_type = 'area' AND d.source_ref_id = :area-id))
  AND (CAST(:project-id AS BIGINT) IS NULL OR (d.source_type = 'project' AND d.source_ref_id = :project-id))
ORDER BY d.id

-- :name select-all-dashboards-by-account-id :? :*
SELECT d.* FROM dashboard_rows d
WHERE d.account_id = :account-id AND d.deleted_at IS NULL
ORDER BY d.id

-- :name update-dashboard-soft-delete! :! :n
UPDATE dashboards SET deleted_at = CURRENT_TIMESTAMP WHERE id = :id AND deleted_at IS NULL

-- :name update-dashboard-restore! :! :n
UPDATE dashboards SET deleted_at = NULL, updated_at = CURRENT_TIMESTAMP WHERE id = :id

-- :name select-ancestor-area-ids :? :*
-- The parent of the area, its parent, and so on up to the root.
WITH RECURSIVE ancestors (id, parent_id) AS (
  SELECT a.id, a.parent_id FROM analytical_areas a
  WHERE a.id = (SELECT c.parent_id FROM analytical_areas c WHERE c.id = :area-id)
  UNION ALL
  SELECT a.id, a.parent_id FROM analytical_areas a JOIN ancestors an ON a.id = an.parent_id)
SELECT id FROM ancestors

-- :name select-inheritable-dashboards-by-area-ids :? :*
SELECT d.*, a.name AS source_area_name
FROM dashboard_rows d
JOIN analytical_areas a ON a.id = d.source_ref_id
WHERE d.source_type = 'area' AND d.source_ref_id IN (:v*:area-ids)
  AND d.inheritable = 1 AND d.deleted_at IS NULL
ORDER BY d.id

-- :name update-dashboard-definition! :! :n
-- Sets only the columns whose keys the caller passes.
UPDATE dashboard_definitions SET
--~ (clojure.string/join ", " (for [[k column] [[:name "name"] [:query-type "query_type"] [:tags-filter "tags_filter"]] :when (contains? params k)] (str column " = :" (name k))))
WHERE id = :definition-id

-- :name delete-dashboard-date-range-by-definition-id! :! :n
DELETE FROM dashboard_date_range WHERE definition_id = :definition-id

-- :name update-dashboard-visibility! :! :n
-- Sets only the flags whose keys the caller passes.
UPDATE dashboards SET
--~ (clojure.string/join (for [[k column] [[:inheritable "inheritable"] [:published "published"]] :when (contains? params k)] (str column " = :" (name k) ", ")))
  updated_at = CURRENT_TIMESTAMP
WHERE id = :id

-- :name touch-dashboard-updated-at! :! :n
UPDATE dashboards SET updated_at = CURRENT_TIMESTAMP WHERE id = :id
