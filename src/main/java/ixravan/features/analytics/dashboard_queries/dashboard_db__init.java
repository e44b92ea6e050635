/*
 * Sets up the Clojure namespace ixravan.features.analytics.dashboard-queries.dashboard-db when the
 * JVM initializes this class. The static block first fills the static fields through __init0.
 * Those fields hold the in-ns var, two symbols, and one Var plus one metadata map for each of the
 * namespace's thirteen functions. The block then calls load while namespace and class-loader
 * bindings are pushed. load switches into the namespace, runs its setup functions, and then gives
 * each Var its metadata and a fresh function object as its root. Every field load reads is static
 * state set by __init0, so __init0 must run first.
 */
package ixravan.features.analytics.dashboard_queries;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Loading this class defines the ixravan.features.analytics.dashboard-queries.dashboard-db
 * namespace and binds its vars, once per class loader, when the class is initialized.
 */
public class dashboard_db__init{
/**
 * Holds clojure.core/in-ns, which load calls first so that later definitions land in this
 * namespace.
 */
public static Var const__0;
/**
 * Holds the namespace's own symbol; load passes it to in-ns and compares it with const__2.
 */
public static AFn const__1;
/**
 * Holds the clojure.core symbol, which load compares against const__1 before running the
 * transaction step.
 */
public static AFn const__2;
/**
 * From here on, each Var field is paired with the AFn field after it, which holds that Var's
 * metadata map; for example, const__4 goes with const__14 and const__59 with const__62.
 */
public static Var const__4;
/**
 * Includes :private true, so other namespaces cannot refer to extract-generated-key by name.
 */
public static AFn const__14;
public static Var const__15;
public static AFn const__18;
public static Var const__19;
public static AFn const__22;
public static Var const__23;
public static AFn const__26;
public static Var const__27;
public static AFn const__30;
public static Var const__31;
public static AFn const__34;
public static Var const__35;
public static AFn const__38;
public static Var const__39;
public static AFn const__42;
public static Var const__43;
public static AFn const__46;
public static Var const__47;
public static AFn const__50;
public static Var const__51;
public static AFn const__54;
public static Var const__55;
public static AFn const__58;
public static Var const__59;
public static AFn const__62;
 static {
	// Must run before load, because load dereferences every const__ field and would hit nulls
	// otherwise.
	__init0();
	// Looks up this same class by name only to get its class loader, then pushes thread bindings
	// for the current namespace and that loader while load runs.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixravan.features.analytics.dashboard_queries.dashboard_db__init").getClassLoader());
	// The finally pops the bindings pushed above even when load throws, so the loading thread is
	// not left in this namespace.
	try{load();}
	finally{Var.popThreadBindings();}
}
/**
 * Runs once per class initialization, and its steps depend on their order: enter the namespace,
 * run setup, then define the Vars.
 */
public static void load() {
   // Calls the root function of in-ns with the namespace symbol, which creates the namespace if
   // needed and makes it current for the bindings pushed in the static block.
   try{((IFn)const__0.getRawRoot()).invoke(const__1);
	((IFn)new dashboard_db$loading__6814__auto____116790()).invoke();
	// The two symbols are fixed constants and differ, so this step always runs here;
	// runInTransaction runs the function inside an STM transaction and may call it more than once
	// if the transaction retries.
	if(!((Symbol)const__1).equals(const__2)) LockingTransaction.runInTransaction((Callable)new dashboard_db$fn__116819());
	((IFn)new dashboard_db$fn__116825()).invoke();
	// Each Var gets its metadata before its root, and setMeta replaces any earlier map, so a
	// reload resets doc, arglists and the private flag instead of merging them.
	const__4 .setMeta((IPersistentMap)const__14);
	// bindRoot installs a new function instance, so code that derefs the Var afterwards sees the
	// latest definition.
	const__4 .bindRoot(new dashboard_db$extract_generated_key());
	const__15 .setMeta((IPersistentMap)const__18);
	const__15 .bindRoot(new dashboard_db$insert_dashboard_BANG_());
	const__19 .setMeta((IPersistentMap)const__22);
	const__19 .bindRoot(new dashboard_db$assemble_dashboard());
	const__23 .setMeta((IPersistentMap)const__26);
	const__23 .bindRoot(new dashboard_db$get_dashboard_by_id());
	const__27 .setMeta((IPersistentMap)const__30);
	const__27 .bindRoot(new dashboard_db$list_dashboards_by_area());
	const__31 .setMeta((IPersistentMap)const__34);
	const__31 .bindRoot(new dashboard_db$list_dashboards_by_project());
	const__35 .setMeta((IPersistentMap)const__38);
	const__35 .bindRoot(new dashboard_db$list_dashboards_by_owner());
	const__39 .setMeta((IPersistentMap)const__42);
	const__39 .bindRoot(new dashboard_db$list_all_dashboards_by_account());
	const__43 .setMeta((IPersistentMap)const__46);
	const__43 .bindRoot(new dashboard_db$soft_delete_dashboard_BANG_());
	const__47 .setMeta((IPersistentMap)const__50);
	const__47 .bindRoot(new dashboard_db$restore_dashboard_BANG_());
	const__51 .setMeta((IPersistentMap)const__54);
	const__51 .bindRoot(new dashboard_db$get_dashboard_by_id_including_deleted());
	const__55 .setMeta((IPersistentMap)const__58);
	const__55 .bindRoot(new dashboard_db$list_inherited_dashboards_for_area());
	const__59 .setMeta((IPersistentMap)const__62);
	const__59 .bindRoot(new dashboard_db$update_dashboard_BANG_());}
   catch(Throwable undeclared$){throw rethrow$(undeclared$);}}
/**
 * Only builds constants and does no database work. It interns one Var per function in the
 * namespace and builds each metadata map: doc string, argument lists, and source line, column and
 * file.
 */
public static void __init0(){
	 const__0 = ((Var)RT.var("clojure.core","in-ns"));
	 // The symbol uses hyphens while the Java package uses underscores; the two name the same
	 // namespace.
	 const__1 = ((AFn)Symbol.intern(null,"ixravan.features.analytics.dashboard-queries.dashboard-db"));
	 const__2 = ((AFn)Symbol.intern(null,"clojure.core"));
	 const__4 = ((Var)RT.var("ixravan.features.analytics.dashboard-queries.dashboard-db","extract-generated-key"));
	 // The arglists value is a list of argument vectors; here there is one vector, [result], so
	 // the function takes a single argument.
	 const__14 = ((AFn)RT.map(RT.keyword(null, "private"),Boolean.TRUE,RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"result")))),RT.keyword(null, "doc"),"Extracts the generated key from a HugSQL insert result.\n   Handles different result formats from H2 and MySQL.",RT.keyword(null, "line"),8,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"ixravan/features/analytics/dashboard_queries/dashboard_db.clj"));
	 const__15 = ((Var)RT.var("ixravan.features.analytics.dashboard-queries.dashboard-db","insert-dashboard!"));
	 const__18 = ((AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"db-spec"),Symbol.intern(null,"params")))),RT.keyword(null, "doc"),"Transactionally inserts a complete dashboard across all related tables.\n   params is the domain/request shape — it will be converted to insertable format.\n   Returns the dashboard id.",RT.keyword(null, "line"),16,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"ixravan/features/analytics/dashboard_queries/dashboard_db.clj"));
	 const__19 = ((Var)RT.var("ixravan.features.analytics.dashboard-queries.dashboard-db","assemble-dashboard"));
	 // The second private function, assemble-dashboard, takes db-spec and a single row; the other
	 // functions take db-spec first as well.
	 const__22 = ((AFn)RT.map(RT.keyword(null, "private"),Boolean.TRUE,RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"db-spec"),Symbol.intern(null,"row")))),RT.keyword(null, "doc"),"Assembles the full domain shape for a single dashboard row by fetching\n   its widgets and name-params.",RT.keyword(null, "line"),39,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"ixravan/features/analytics/dashboard_queries/dashboard_db.clj"));
	 const__23 = ((Var)RT.var("ixravan.features.analytics.dashboard-queries.dashboard-db","get-dashboard-by-id"));
	 const__26 = ((AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"db-spec"),Symbol.intern(null,"dashboard-id")))),RT.keyword(null, "doc"),"Fetches a dashboard by its ID, assembling the full domain shape from\n   multiple queries (dashboard+definition+source+date-range, widgets, name-params).\n   Returns nil if the dashboard doesn't exist or is soft-deleted.",RT.keyword(null, "line"),51,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"ixravan/features/analytics/dashboard_queries/dashboard_db.clj"));
	 const__27 = ((Var)RT.var("ixravan.features.analytics.dashboard-queries.dashboard-db","list-dashboards-by-area"));
	 const__30 = ((AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"db-spec"),Symbol.intern(null,"area-id")))),RT.keyword(null, "doc"),"Fetches all non-deleted dashboards for the given area-id.\n   Returns a vector of domain-shaped dashboard maps, or [] if none found.",RT.keyword(null, "line"),59,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"ixravan/features/analytics/dashboard_queries/dashboard_db.clj"));
	 const__31 = ((Var)RT.var("ixravan.features.analytics.dashboard-queries.dashboard-db","list-dashboards-by-project"));
	 const__34 = ((AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"db-spec"),Symbol.intern(null,"project-id")))),RT.keyword(null, "doc"),"Fetches all non-deleted dashboards for the given project analytical unit id.\n   Returns a vector of domain-shaped dashboard maps, or [] if none found.",RT.keyword(null, "line"),66,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"ixravan/features/analytics/dashboard_queries/dashboard_db.clj"));
	 const__35 = ((Var)RT.var("ixravan.features.analytics.dashboard-queries.dashboard-db","list-dashboards-by-owner"));
	 // The second argument is a map destructured with :keys, so callers pass one options map
	 // holding owner-id plus optional account-id, area-id and project-id, rather than four
	 // positional arguments.
	 const__38 = ((AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"db-spec"),RT.map(RT.keyword(null, "keys"),Tuple.create(Symbol.intern(null,"owner-id"),Symbol.intern(null,"account-id"),Symbol.intern(null,"area-id"),Symbol.intern(null,"project-id")))))),RT.keyword(null, "doc"),"Fetches all non-deleted dashboards owned by the given owner-id.\n   Accepts an opts map with optional :account-id, :area-id, and :project-id\n   to scope the results. Returns a vector of domain-shaped dashboard maps.",RT.keyword(null, "line"),73,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"ixravan/features/analytics/dashboard_queries/dashboard_db.clj"));
	 const__39 = ((Var)RT.var("ixravan.features.analytics.dashboard-queries.dashboard-db","list-all-dashboards-by-account"));
	 const__42 = ((AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"db-spec"),Symbol.intern(null,"account-id")))),RT.keyword(null, "doc"),"Fetches all non-deleted dashboards for the given account-id.\n   Returns a vector of domain-shaped dashboard maps, or [] if none found.",RT.keyword(null, "line"),84,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"ixravan/features/analytics/dashboard_queries/dashboard_db.clj"));
	 const__43 = ((Var)RT.var("ixravan.features.analytics.dashboard-queries.dashboard-db","soft-delete-dashboard!"));
	 // The doc defines a zero return as either "not found" or "already deleted," so callers cannot
	 // tell those two cases apart from the count alone.
	 const__46 = ((AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"db-spec"),Symbol.intern(null,"dashboard-id")))),RT.keyword(null, "doc"),"Sets deleted_at = NOW() on the dashboard row.\n   Returns the number of rows updated (0 = not found or already deleted).",RT.keyword(null, "line"),91,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"ixravan/features/analytics/dashboard_queries/dashboard_db.clj"));
	 const__47 = ((Var)RT.var("ixravan.features.analytics.dashboard-queries.dashboard-db","restore-dashboard!"));
	 const__50 = ((AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"db-spec"),Symbol.intern(null,"dashboard-id")))),RT.keyword(null, "doc"),"Clears deleted_at on the dashboard row.",RT.keyword(null, "line"),97,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"ixravan/features/analytics/dashboard_queries/dashboard_db.clj"));
	 const__51 = ((Var)RT.var("ixravan.features.analytics.dashboard-queries.dashboard-db","get-dashboard-by-id-including-deleted"));
	 const__54 = ((AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"db-spec"),Symbol.intern(null,"dashboard-id")))),RT.keyword(null, "doc"),"Fetches a dashboard by ID regardless of deleted_at status.\n   Returns nil if the dashboard does not exist at all.",RT.keyword(null, "line"),102,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"ixravan/features/analytics/dashboard_queries/dashboard_db.clj"));
	 const__55 = ((Var)RT.var("ixravan.features.analytics.dashboard-queries.dashboard-db","list-inherited-dashboards-for-area"));
	 // Unlike the other list functions, each element wraps the dashboard map together with the
	 // name of the area it came from.
	 const__58 = ((AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"db-spec"),Symbol.intern(null,"area-id")))),RT.keyword(null, "doc"),"Fetches inheritable dashboards from all ancestor areas of the given area-id.\n   Returns a vector of {:dashboard <domain-map> :source-area-name <string>} maps,\n   or [] if no ancestors or no inheritable dashboards exist.",RT.keyword(null, "line"),109,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"ixravan/features/analytics/dashboard_queries/dashboard_db.clj"));
	 const__59 = ((Var)RT.var("ixravan.features.analytics.dashboard-queries.dashboard-db","update-dashboard!"));
	 // The only three-argument function, taking db-spec, dashboard-id and params. Its doc promises
	 // updated_at is touched even when params holds none of the listed keys.
	 const__62 = ((AFn)RT.map(RT.keyword(null, "arglists"),PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern(null,"db-spec"),Symbol.intern(null,"dashboard-id"),Symbol.intern(null,"params")))),RT.keyword(null, "doc"),"Transactionally applies partial updates to a dashboard's definition, visibility,\n   and/or date range. params keys: :name, :query-type, :tags-filter, :inheritable,\n   :published, :date-range. Only present keys are updated. Always touches updated_at\n   on the dashboards row. Returns the refreshed domain-shaped dashboard, or nil if\n   not found/deleted.",RT.keyword(null, "line"),125,RT.keyword(null, "column"),1,RT.keyword(null, "file"),"ixravan/features/analytics/dashboard_queries/dashboard_db.clj"));
 }

	// Lets a checked Throwable escape without declaring it.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original Throwable is thrown unchanged,
		// not wrapped. The throw statement in load's catch never completes normally; it only
		// satisfies Java's checked-exception rules.
		throw (T) thrown;
	}
}
