/*
 * Sets up a Clojure namespace of dashboard request handlers so that Clojure code can call them
 * through Vars. During class initialization, initConstants first fills the static fields by
 * resolving each Var by namespace and name and building its metadata map. The static block then
 * pushes the compiler's namespace and class-loader bindings and runs load. load switches into the
 * namespace, attaches its doc metadata and runs the namespace's loading steps, then gives each Var
 * its metadata and a function object as its root. Both methods share the static fields, so
 * initConstants must run before load.
 */
package ixravan.features.api;

import clojure.lang.AFn;
import clojure.lang.AReference;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.Namespace;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Loads the Clojure namespace ixravan.features.api.analytics-dashboards. It binds every public
 * and private function Var of that namespace when this class is first initialized.
 */
public class analytics_dashboards__init {
	/**
	 * Root of clojure.core/in-ns; load invokes it to create or enter the target namespace.
	 */
	public static Var inNsVar;
	/**
	 * Namespace symbol carrying the doc string as metadata; it is passed to in-ns and then used to
	 * look the namespace up.
	 */
	public static AFn nsSymbolWithMeta;
	/**
	 * The same doc string as a bare map, applied to the Namespace object itself by resetMeta,
	 * which replaces whatever metadata it held.
	 */
	public static AFn nsDocMeta;
	/**
	 * Compared against the namespace symbol in load to decide whether the transactional loading
	 * step runs.
	 */
	public static AFn clojureCoreSymbol;
	/**
	 * Each Var field is paired with a Meta map holding its arglists, source line, column and file;
	 * load attaches the map before binding the root.
	 */
	public static Var createDashboardVar;
	public static AFn createDashboardMeta;
	public static Var listDashboardsVar;
	public static AFn listDashboardsMeta;
	/**
	 * From here through project-scoped?, the metadata maps also carry :private true, which keeps
	 * these five Vars out of the namespace's public mappings.
	 */
	public static Var rejectBadRequestVar;
	public static AFn rejectBadRequestMeta;
	public static Var mutuallyExclusiveScopesVar;
	public static AFn mutuallyExclusiveScopesMeta;
	public static Var missingAllFiltersVar;
	public static AFn missingAllFiltersMeta;
	public static Var ownerFilteredVar;
	public static AFn ownerFilteredMeta;
	public static Var areaScopedVar;
	public static AFn areaScopedMeta;
	public static Var projectScopedVar;
	public static AFn projectScopedMeta;
	/**
	 * This is the only Var whose metadata also carries a :doc entry, which describes how it picks
	 * a listing function from query params.
	 */
	public static Var listDashboardsFilteredVar;
	public static AFn listDashboardsFilteredMeta;
	public static Var listAllDashboardsVar;
	public static AFn listAllDashboardsMeta;
	public static Var getDashboardByIdVar;
	public static AFn getDashboardByIdMeta;
	public static Var deleteDashboardVar;
	public static AFn deleteDashboardMeta;
	public static Var restoreDashboardVar;
	public static AFn restoreDashboardMeta;
	public static Var updateDashboardVar;
	public static AFn updateDashboardMeta;

	/**
	 * Runs the namespace body in order: enter the namespace, set its metadata, run the loading
	 * function, run the transactional step, then bind each Var. It reads the static fields, so
	 * initConstants must have filled them first; otherwise the first invoke would throw a
	 * NullPointerException.
	 */
	public static void load() {
		try {
			((IFn) inNsVar.getRawRoot()).invoke(nsSymbolWithMeta);
			((AReference) Namespace.find((Symbol) nsSymbolWithMeta)).resetMeta((IPersistentMap) nsDocMeta);
			((IFn) new analytics_dashboards$loading__6814__auto____116786()).invoke();
			// Symbol equality compares namespace and name, and this fixed symbol differs from
			// clojure.core, so the check is true and the transaction always runs.
			if (!((Symbol) nsSymbolWithMeta).equals(clojureCoreSymbol)) {
				// Executes the step inside an STM transaction, so any ref changes it makes commit
				// together or are retried as a whole.
				LockingTransaction.runInTransaction((Callable) new analytics_dashboards$fn__117051());
			}
			// Every Var follows the same two steps. setMeta replaces the Var's metadata with the
			// prepared map, and bindRoot then installs a new function instance as its root value,
			// which later calls through the Var pick up.
			Var createDashboard = analytics_dashboards__init.createDashboardVar;
			createDashboard.setMeta((IPersistentMap) createDashboardMeta);
			createDashboard.bindRoot(new analytics_dashboards$create_dashboard());
			Var listDashboards = analytics_dashboards__init.listDashboardsVar;
			listDashboards.setMeta((IPersistentMap) listDashboardsMeta);
			listDashboards.bindRoot(new analytics_dashboards$list_dashboards());
			Var rejectBadRequest = analytics_dashboards__init.rejectBadRequestVar;
			rejectBadRequest.setMeta((IPersistentMap) rejectBadRequestMeta);
			rejectBadRequest.bindRoot(new analytics_dashboards$reject_bad_request_BANG_());
			Var mutuallyExclusiveScopes = analytics_dashboards__init.mutuallyExclusiveScopesVar;
			mutuallyExclusiveScopes.setMeta((IPersistentMap) mutuallyExclusiveScopesMeta);
			mutuallyExclusiveScopes.bindRoot(new analytics_dashboards$mutually_exclusive_scopes_QMARK_());
			Var missingAllFilters = analytics_dashboards__init.missingAllFiltersVar;
			missingAllFilters.setMeta((IPersistentMap) missingAllFiltersMeta);
			missingAllFilters.bindRoot(new analytics_dashboards$missing_all_filters_QMARK_());
			Var ownerFiltered = analytics_dashboards__init.ownerFilteredVar;
			ownerFiltered.setMeta((IPersistentMap) ownerFilteredMeta);
			ownerFiltered.bindRoot(new analytics_dashboards$owner_filtered_QMARK_());
			Var areaScoped = analytics_dashboards__init.areaScopedVar;
			areaScoped.setMeta((IPersistentMap) areaScopedMeta);
			areaScoped.bindRoot(new analytics_dashboards$area_scoped_QMARK_());
			Var projectScoped = analytics_dashboards__init.projectScopedVar;
			projectScoped.setMeta((IPersistentMap) projectScopedMeta);
			projectScoped.bindRoot(new analytics_dashboards$project_scoped_QMARK_());
			Var listDashboardsFiltered = analytics_dashboards__init.listDashboardsFilteredVar;
			listDashboardsFiltered.setMeta((IPersistentMap) listDashboardsFilteredMeta);
			listDashboardsFiltered.bindRoot(new analytics_dashboards$list_dashboards_filtered());
			Var listAllDashboards = analytics_dashboards__init.listAllDashboardsVar;
			listAllDashboards.setMeta((IPersistentMap) listAllDashboardsMeta);
			listAllDashboards.bindRoot(new analytics_dashboards$list_all_dashboards());
			Var getDashboardById = analytics_dashboards__init.getDashboardByIdVar;
			getDashboardById.setMeta((IPersistentMap) getDashboardByIdMeta);
			getDashboardById.bindRoot(new analytics_dashboards$get_dashboard_by_id());
			Var deleteDashboard = analytics_dashboards__init.deleteDashboardVar;
			deleteDashboard.setMeta((IPersistentMap) deleteDashboardMeta);
			deleteDashboard.bindRoot(new analytics_dashboards$delete_dashboard());
			Var restoreDashboard = analytics_dashboards__init.restoreDashboardVar;
			restoreDashboard.setMeta((IPersistentMap) restoreDashboardMeta);
			restoreDashboard.bindRoot(new analytics_dashboards$restore_dashboard());
			Var updateDashboard = analytics_dashboards__init.updateDashboardVar;
			updateDashboard.setMeta((IPersistentMap) updateDashboardMeta);
			updateDashboard.bindRoot(new analytics_dashboards$update_dashboard());
		} catch (Throwable undeclared$) {
			// Any failure, checked or not, leaves the Vars not yet reached unbound, and the
			// throwable leaves the static initializer unchanged, where the JVM wraps it in
			// ExceptionInInitializerError unless it is an Error.
			throw rethrow(undeclared$);
		}
	}

	public static void initConstants() {
		inNsVar = (Var) RT.var("clojure.core", "in-ns");
		nsSymbolWithMeta = (AFn) ((IObj) Symbol.intern(null, "ixravan.features.api.analytics-dashboards"))
				.withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"),
				"REST API handlers for dashboard endpoints.\n   Delegates to the shared dashboard-logic namespace."));
		nsDocMeta = (AFn) RT.map(RT.keyword(null, "doc"),
				"REST API handlers for dashboard endpoints.\n   Delegates to the shared dashboard-logic namespace.");
		clojureCoreSymbol = (AFn) Symbol.intern(null, "clojure.core");
		createDashboardVar = (Var) RT.var("ixravan.features.api.analytics-dashboards", "create-dashboard");
		createDashboardMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
				Symbol.intern(null, "request"), Symbol.intern(null, "body"))})), RT.keyword(null, "line"), 9,
				RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytics_dashboards.clj");
		listDashboardsVar = (Var) RT.var("ixravan.features.api.analytics-dashboards", "list-dashboards");
		listDashboardsMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
				Symbol.intern(null, "request"), Symbol.intern(null, "area-id"))})), RT.keyword(null, "line"), 15,
				RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytics_dashboards.clj");
		rejectBadRequestVar = (Var) RT.var("ixravan.features.api.analytics-dashboards", "reject-bad-request!");
		// Arglists are a list of argument vectors; here that is one vector with the single
		// argument message.
		rejectBadRequestMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "message"))})),
				RT.keyword(null, "line"), 20, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytics_dashboards.clj");
		mutuallyExclusiveScopesVar = (Var) RT.var("ixravan.features.api.analytics-dashboards", "mutually-exclusive-scopes?");
		// The argument here is a destructuring map, {:keys [area-id project-analytical-unit-id]},
		// so the function takes one map and reads those two keys from it.
		mutuallyExclusiveScopesMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"),
				Tuple.create(Symbol.intern(null, "area-id"), Symbol.intern(null, "project-analytical-unit-id"))))})),
				RT.keyword(null, "line"), 24, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytics_dashboards.clj");
		missingAllFiltersVar = (Var) RT.var("ixravan.features.api.analytics-dashboards", "missing-all-filters?");
		missingAllFiltersMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"),
				Tuple.create(Symbol.intern(null, "area-id"), Symbol.intern(null, "project-analytical-unit-id"),
				Symbol.intern(null, "owner"))))})), RT.keyword(null, "line"), 28, RT.keyword(null, "column"), 1,
				RT.keyword(null, "file"), "ixravan/features/api/analytics_dashboards.clj");
		ownerFilteredVar = (Var) RT.var("ixravan.features.api.analytics-dashboards", "owner-filtered?");
		ownerFilteredMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"),
				Tuple.create(Symbol.intern(null, "owner"))))})), RT.keyword(null, "line"), 32,
				RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytics_dashboards.clj");
		areaScopedVar = (Var) RT.var("ixravan.features.api.analytics-dashboards", "area-scoped?");
		areaScopedMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"),
				Tuple.create(Symbol.intern(null, "area-id"))))})), RT.keyword(null, "line"), 36,
				RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytics_dashboards.clj");
		projectScopedVar = (Var) RT.var("ixravan.features.api.analytics-dashboards", "project-scoped?");
		projectScopedMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"),
				Tuple.create(Symbol.intern(null, "project-analytical-unit-id"))))})), RT.keyword(null, "line"), 40,
				RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytics_dashboards.clj");
		listDashboardsFilteredVar = (Var) RT.var("ixravan.features.api.analytics-dashboards", "list-dashboards-filtered");
		// The third argument destructures area-id and project-analytical-unit-id and also binds
		// the whole map as params through :as.
		listDashboardsFilteredMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
				Symbol.intern(null, "request"),
				RT.map(RT.keyword(null, "keys"),
				Tuple.create(Symbol.intern(null, "area-id"), Symbol.intern(null, "project-analytical-unit-id")),
				RT.keyword(null, "as"), Symbol.intern(null, "params")))})), RT.keyword(null, "doc"),
				"Dispatches to the appropriate listing function based on query params.\n   Validates mutual exclusivity and requires at least one filter.",
				RT.keyword(null, "line"), 44, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytics_dashboards.clj");
		listAllDashboardsVar = (Var) RT.var("ixravan.features.api.analytics-dashboards", "list-all-dashboards");
		listAllDashboardsMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
				Symbol.intern(null, "request"))})), RT.keyword(null, "line"), 67, RT.keyword(null, "column"), 1,
				RT.keyword(null, "file"), "ixravan/features/api/analytics_dashboards.clj");
		getDashboardByIdVar = (Var) RT.var("ixravan.features.api.analytics-dashboards", "get-dashboard-by-id");
		getDashboardByIdMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
				Symbol.intern(null, "request"), Symbol.intern(null, "dashboard-id"))})), RT.keyword(null, "line"), 72,
				RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytics_dashboards.clj");
		deleteDashboardVar = (Var) RT.var("ixravan.features.api.analytics-dashboards", "delete-dashboard");
		deleteDashboardMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
				Symbol.intern(null, "request"), Symbol.intern(null, "dashboard-id"))})), RT.keyword(null, "line"), 79,
				RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytics_dashboards.clj");
		restoreDashboardVar = (Var) RT.var("ixravan.features.api.analytics-dashboards", "restore-dashboard");
		restoreDashboardMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
				Symbol.intern(null, "request"), Symbol.intern(null, "dashboard-id"))})), RT.keyword(null, "line"), 84,
				RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytics_dashboards.clj");
		updateDashboardVar = (Var) RT.var("ixravan.features.api.analytics-dashboards", "update-dashboard");
		updateDashboardMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
				PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
				Symbol.intern(null, "request"), Symbol.intern(null, "dashboard-id"), Symbol.intern(null, "body"))})),
				RT.keyword(null, "line"), 89, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
				"ixravan/features/api/analytics_dashboards.clj");
	}

	static {
		// load reads the fields, so initConstants must fill them first.
		initConstants();
		// Pushes thread bindings for the compiler's namespace and loader state, using this class's
		// own loader so that classes referenced during loading resolve from it.
		clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixravan.features.api.analytics_dashboards__init").getClassLoader());
		try {
			load();
		} finally {
			// Pops those bindings in finally so that a failing load does not leave them on the
			// thread.
			Var.popThreadBindings();
		}
	}

	// Rethrows any throwable without requiring a checked-exception declaration.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked, so the original throwable is thrown unchanged. The method
		// never returns, and its RuntimeException return type only lets callers write throw
		// rethrow(...).
		throw (T) thrown;
	}
}
