/*
 * Defines and loads a Clojure namespace of dashboard operations by installing its functions and
 * data into Clojure vars when this class is initialised. The static initialiser first fills the
 * static constant fields through __init0 and then __init1. It then pushes thread bindings for the
 * current namespace and class loader, runs load, and pops the bindings again. load switches to the
 * namespace, sets its metadata, runs two setup function objects, and then binds each var's
 * metadata and root value in turn. Because everything happens in static initialisation, it runs
 * once per class loader, the first time this class is initialised.
 */
package ixravan.features.analytics.dashboard_queries;

import clojure.lang.AFn;
import clojure.lang.AReference;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.Namespace;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Holds the constants and the loading sequence for the namespace whose dashboard function objects
 * are the dashboard_logic$ classes named in load. There are no instances; all state is static and
 * is written during class initialisation.
 */
public class dashboard_logic__init {
    /**
     * Refers to clojure.core/in-ns, which load calls to make this namespace current. const__1 is
     * the namespace symbol carrying doc metadata, const__3 is the bare doc map later placed on the
     * Namespace object, and const__4 is the clojure.core symbol it is compared against.
     */
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__3;
    public static AFn const__4;
    /**
     * From this field on, each Var field is followed by the AFn holding its metadata map. The
     * pairs const__35/const__37 and const__43/const__45 are followed by a third AFn that becomes
     * the var's value rather than its metadata.
     */
    public static Var const__5;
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
    public static AFn const__37;
    public static AFn const__42;
    public static Var const__43;
    public static AFn const__45;
    public static AFn const__52;
    public static Var const__53;
    public static AFn const__56;
    public static Var const__57;
    public static AFn const__60;
    public static Var const__61;
    public static AFn const__64;
    public static Var const__65;
    public static AFn const__68;
    public static Var const__69;
    public static AFn const__72;
    public static Var const__73;
    public static AFn const__76;
    public static Var const__77;
    public static AFn const__80;
    public static Var const__81;
    public static AFn const__84;
    public static Var const__85;
    public static AFn const__88;
    public static Var const__89;
    public static AFn const__92;
    public static Var const__93;
    public static AFn const__96;
    public static Var const__97;
    public static AFn const__100;
    public static Var const__101;
    public static AFn const__104;
    public static Var const__105;
    public static AFn const__108;
    public static Var const__109;
    public static AFn const__112;
    public static Var const__113;
    public static AFn const__116;
    public static Var const__117;
    public static AFn const__120;

    static {
        // Both init methods must finish before load runs, because load reads every const__ field
        // and would hit null Vars or maps otherwise. The two methods do not depend on each other's
        // results: __init1 completes const__97's metadata map, but only load combines the two.
        __init0();
        __init1();
        // Pushes thread bindings for the current namespace and the context class loader, using the
        // loader of this very class. in-ns changes the current namespace with set!, which only
        // works while that var has a thread binding, so this push must come before load.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixravan.features.analytics.dashboard_queries.dashboard_logic__init")
                .getClassLoader());
        // Any Throwable from load propagates out of the static block, which makes class
        // initialisation fail. The bindings pushed above are still undone first by the finally.
        try {
            load();
        } finally {
            // Pops exactly the one frame pushed by pushNSandLoader, restoring the thread's
            // previous namespace and loader. It runs whether load succeeds or throws, so a failed
            // load leaves no stray bindings on the thread.
            Var.popThreadBindings();
        }
    }

    /**
     * Performs the namespace setup in a fixed order: make the namespace current, set its metadata,
     * run the two setup function objects, then install every var. Every var gets setMeta before
     * bindRoot, so its :arglists, :doc and :private flags are in place by the time it holds a
     * value.
     */
    public static void load() {
        // Steps are not rolled back on failure. Vars bound before a throwing step keep their new
        // roots, and later vars keep whatever roots they had before.
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((AReference) Namespace.find((Symbol) const__1)).resetMeta((IPersistentMap) const__3);
            ((IFn) new dashboard_logic$loading__6814__auto____116788()).invoke();
            // Runs only when the namespace being loaded is not clojure.core itself
            if (!((Symbol) const__1).equals(const__4)) {
                // runInTransaction runs the callable inside a Clojure STM transaction. The
                // callable can run more than once if the transaction retries, so whatever
                // dashboard_logic$fn__117000 does inside it must tolerate repetition.
                LockingTransaction.runInTransaction((Callable) new dashboard_logic$fn__117000());
            }
            // The metadata on db-spec marks it :private and gives it one parameter, system.
            const__5.setMeta((IPersistentMap) const__14);
            // bindRoot replaces the var's root for all threads that have no thread binding of
            // their own. Callers that dereference the var at call time see the new function from
            // this point on.
            const__5.bindRoot(new dashboard_logic$db_spec());
            const__15.setMeta((IPersistentMap) const__18);
            const__15.bindRoot(new dashboard_logic$current_user());
            const__19.setMeta((IPersistentMap) const__22);
            const__19.bindRoot(new dashboard_logic$ensure_dashboards_enabled_BANG_());
            const__23.setMeta((IPersistentMap) const__26);
            const__23.bindRoot(new dashboard_logic$lookup_source_name());
            const__27.setMeta((IPersistentMap) const__30);
            const__27.bindRoot(new dashboard_logic$add_permissions());
            const__31.setMeta((IPersistentMap) const__34);
            const__31.bindRoot(new dashboard_logic$enrich_dashboard());
            const__35.setMeta((IPersistentMap) const__37);
            // Unlike the surrounding vars, default-date-range holds a plain map from const__42
            // rather than a function object. That map has three entries: :range-type "relative",
            // :value 1 as a long, and :unit "week".
            const__35.bindRoot(const__42);
            const__43.setMeta((IPersistentMap) const__45);
            // editable-fields is bound to the set in const__52 rather than to a function. That set
            // has exactly six keywords: :name, :source, :query, :visibility, :date-range and
            // :widgets.
            const__43.bindRoot(const__52);
            const__53.setMeta((IPersistentMap) const__56);
            // The :arglists recorded for week-to-date? show one map argument destructured with
            // :keys into range-type, value and unit. These are the same three keys that
            // default-date-range supplies.
            const__53.bindRoot(new dashboard_logic$week_to_date_QMARK_());
            const__57.setMeta((IPersistentMap) const__60);
            const__57.bindRoot(new dashboard_logic$validate_create_request_BANG_());
            const__61.setMeta((IPersistentMap) const__64);
            // create-dashboard! is public, since its metadata map const__64 carries no :private
            // entry. Its :arglists show three parameters: system, request, and a destructured body
            // map.
            const__61.bindRoot(new dashboard_logic$create_dashboard_BANG_());
            const__65.setMeta((IPersistentMap) const__68);
            const__65.bindRoot(new dashboard_logic$caller_id());
            const__69.setMeta((IPersistentMap) const__72);
            // get-dashboard is public and takes system, request and dashboard-id, according to its
            // :arglists.
            const__69.bindRoot(new dashboard_logic$get_dashboard());
            const__73.setMeta((IPersistentMap) const__76);
            const__73.bindRoot(new dashboard_logic$visible_to_caller_QMARK_());
            const__77.setMeta((IPersistentMap) const__80);
            const__77.bindRoot(new dashboard_logic$add_permissions_to());
            const__81.setMeta((IPersistentMap) const__84);
            // list-dashboards is public and takes system, request and area-id.
            const__81.bindRoot(new dashboard_logic$list_dashboards());
            const__85.setMeta((IPersistentMap) const__88);
            const__85.bindRoot(new dashboard_logic$assert_can_manage_dashboard_BANG_());
            const__89.setMeta((IPersistentMap) const__92);
            // delete-dashboard! and restore-dashboard! are bound in succession. Their recorded
            // :arglists match: system, request, dashboard-id.
            const__89.bindRoot(new dashboard_logic$delete_dashboard_BANG_());
            const__93.setMeta((IPersistentMap) const__96);
            const__93.bindRoot(new dashboard_logic$restore_dashboard_BANG_());
            const__97.setMeta((IPersistentMap) const__100);
            const__97.bindRoot(new dashboard_logic$assert_global_admin_BANG_());
            const__101.setMeta((IPersistentMap) const__104);
            // list-all-dashboards is public and takes only system and request, so it has no
            // scoping id parameter in its :arglists.
            const__101.bindRoot(new dashboard_logic$list_all_dashboards());
            const__105.setMeta((IPersistentMap) const__108);
            // list-dashboards-by-project takes a project-id in place of the area-id that
            // list-dashboards takes.
            const__105.bindRoot(new dashboard_logic$list_dashboards_by_project());
            const__109.setMeta((IPersistentMap) const__112);
            // list-my-dashboards takes a third argument, a map destructured with :keys into
            // area-id and project-id.
            const__109.bindRoot(new dashboard_logic$list_my_dashboards());
            const__113.setMeta((IPersistentMap) const__116);
            // build-update-params is private and takes request-body and existing-dashboard. It is
            // bound before update-dashboard!, the last var installed here.
            const__113.bindRoot(new dashboard_logic$build_update_params());
            const__117.setMeta((IPersistentMap) const__120);
            // update-dashboard! is the only var here whose :arglists list four parameters: system,
            // request, dashboard-id and request-body.
            const__117.bindRoot(new dashboard_logic$update_dashboard_BANG_());
        } catch (Throwable undeclared$) {
            // rethrow$ always throws, so this throw never actually executes. It is there so the
            // compiler sees the catch block end abruptly, and the original Throwable escapes
            // unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Fills const__0 through const__97 with vars and metadata maps. RT.var finds or creates each
     * named var in the namespace, so the vars exist, unbound, before load gives them roots.
     */
    public static void __init0() {
        // Obtains the clojure.core in-ns var itself rather than its current value. load
        // dereferences its root only at call time.
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        // The symbol uses the hyphenated Clojure namespace name, while the package and class names
        // use underscores in their place. The withMeta call returns a new symbol carrying the doc
        // map; the interned symbol itself is not changed.
        const__1 = (AFn) ((IObj) Symbol.intern(null, "ixravan.features.analytics.dashboard-queries.dashboard-logic"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"),
                "Shared business logic for dashboard Create, Get, Update, and Delete operations.\n   Called by both the api-ui (reitit) and api (compojure-api) route layers."));
        // Carries the same doc text as the symbol's metadata above, but as a standalone map. load
        // passes it to resetMeta on the Namespace object, which replaces that object's metadata
        // wholesale rather than merging into it.
        const__3 = (AFn) RT.map(RT.keyword(null, "doc"),
                "Shared business logic for dashboard Create, Get, Update, and Delete operations.\n   Called by both the api-ui (reitit) and api (compojure-api) route layers.");
        // load compares the namespace symbol against this one with equals, so the transaction step
        // is skipped only when the names match exactly.
        const__4 = (AFn) Symbol.intern(null, "clojure.core");
        // db-spec is one of fifteen vars in this namespace marked :private true. The other ten,
        // including every create, get, list, delete, restore and update operation, carry no
        // :private key and are public.
        const__5 = (Var) RT.var("ixravan.features.analytics.dashboard-queries.dashboard-logic", "db-spec");
        // Each metadata map may record :private, :arglists and :doc, and always records the source
        // position under :line, :column and :file. :arglists is a list of parameter vectors built
        // as Tuples, one vector per arity, and every var here has a single arity.
        const__14 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"))})),
                RT.keyword(null, "line"), 14, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/analytics/dashboard_queries/dashboard_logic.clj");
        const__15 = (Var) RT.var("ixravan.features.analytics.dashboard-queries.dashboard-logic", "current-user");
        const__18 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
                Symbol.intern(null, "request"))})), RT.keyword(null, "line"), 17, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "ixravan/features/analytics/dashboard_queries/dashboard_logic.clj");
        // The trailing ! in names such as this one is kept exactly as written. The bang is part of
        // the var name used for lookup, so it must match wherever the var is referenced.
        const__19 = (Var) RT.var("ixravan.features.analytics.dashboard-queries.dashboard-logic",
                "ensure-dashboards-enabled!");
        // This map has :doc but no :private key, making ensure-dashboards-enabled! the one public
        // var taking only system.
        const__22 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"))})),
                RT.keyword(null, "doc"), "Throws a 404 if the :panorama-user-dashboards feature flag is off.",
                RT.keyword(null, "line"), 20, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/analytics/dashboard_queries/dashboard_logic.clj");
        const__23 = (Var) RT.var("ixravan.features.analytics.dashboard-queries.dashboard-logic", "lookup-source-name");
        // lookup-source-name takes db and source, not system. Its caller must therefore already
        // have a database handle available.
        const__26 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "db"),
                Symbol.intern(null, "source"))})), RT.keyword(null, "doc"),
                "Resolves the human-readable name for a dashboard source.\n   For area sources, queries the analytical-areas table.\n   For project sources, queries the analytical-units table.",
                RT.keyword(null, "line"), 26, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/analytics/dashboard_queries/dashboard_logic.clj");
        const__27 = (Var) RT.var("ixravan.features.analytics.dashboard-queries.dashboard-logic", "add-permissions");
        const__30 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "dashboard"),
                Symbol.intern(null, "caller-id"))})), RT.keyword(null, "doc"),
                "Adds permissions to a dashboard based on ownership.\n   can-edit and can-delete are true when the caller owns the dashboard.",
                RT.keyword(null, "line"), 36, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/analytics/dashboard_queries/dashboard_logic.clj");
        const__31 = (Var) RT.var("ixravan.features.analytics.dashboard-queries.dashboard-logic", "enrich-dashboard");
        const__34 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "db"),
                Symbol.intern(null, "caller-id"), Symbol.intern(null, "dashboard"))})), RT.keyword(null, "doc"),
                "Enriches a raw DB dashboard with source name and permissions.", RT.keyword(null, "line"), 44,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/analytics/dashboard_queries/dashboard_logic.clj");
        // default-date-range has no :arglists in its metadata, because its value is data and not a
        // function.
        const__35 = (Var) RT.var("ixravan.features.analytics.dashboard-queries.dashboard-logic", "default-date-range");
        const__37 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), 51,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/analytics/dashboard_queries/dashboard_logic.clj");
        // The 1 is written as the long 1L, since Clojure integer literals are longs. Code
        // comparing :value by equality against a long 1 will therefore match it.
        const__42 = (AFn) RT.map(RT.keyword(null, "range-type"), "relative", RT.keyword(null, "value"), 1L,
                RT.keyword(null, "unit"), "week");
        // editable-fields also has no :arglists in its metadata, since the var holds a set and not
        // a function.
        const__43 = (Var) RT.var("ixravan.features.analytics.dashboard-queries.dashboard-logic", "editable-fields");
        const__45 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "line"), 54,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/analytics/dashboard_queries/dashboard_logic.clj");
        // A PersistentHashSet has no order and no duplicates. Membership tests on it ignore the
        // order in which these six keywords are listed.
        const__52 = (AFn) PersistentHashSet.create(RT.keyword(null, "name"), RT.keyword(null, "source"),
                RT.keyword(null, "query"), RT.keyword(null, "visibility"), RT.keyword(null, "date-range"),
                RT.keyword(null, "widgets"));
        // The ? suffix is part of the var name, like the ! suffix elsewhere.
        const__53 = (Var) RT.var("ixravan.features.analytics.dashboard-queries.dashboard-logic", "week-to-date?");
        // The inner RT.map with a :keys entry records a destructuring form inside the parameter
        // vector, not a literal map argument.
        const__56 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"),
                Tuple.create(Symbol.intern(null, "range-type"), Symbol.intern(null, "value"),
                Symbol.intern(null, "unit"))))})), RT.keyword(null, "line"), 57, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "ixravan/features/analytics/dashboard_queries/dashboard_logic.clj");
        // validate-create-request! is private and takes a single request-body parameter, unlike
        // create-dashboard!, which takes system and request as well.
        const__57 = (Var) RT.var("ixravan.features.analytics.dashboard-queries.dashboard-logic",
                "validate-create-request!");
        const__60 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "request-body"))})),
                RT.keyword(null, "doc"),
                "Rejects requests that include server-derived fields or unsupported legacy shapes.",
                RT.keyword(null, "line"), 61, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/analytics/dashboard_queries/dashboard_logic.clj");
        const__61 = (Var) RT.var("ixravan.features.analytics.dashboard-queries.dashboard-logic", "create-dashboard!");
        // The third parameter records :keys for source, query, visibility, date-range and widgets.
        // It binds the :name entry to the local dashboard-name and keeps the whole map as
        // request-body through :as.
        const__64 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
                Symbol.intern(null, "request"),
                RT.map(RT.keyword(null, "keys"),
                Tuple.create(Symbol.intern(null, "source"), Symbol.intern(null, "query"),
                Symbol.intern(null, "visibility"), Symbol.intern(null, "date-range"), Symbol.intern(null, "widgets")),
                Symbol.intern(null, "dashboard-name"), RT.keyword(null, "name"), RT.keyword(null, "as"),
                Symbol.intern(null, "request-body")))})), RT.keyword(null, "doc"),
                "Creates a dashboard and returns the full enriched shape.\n   Extracts owner-id and account-id from the authenticated user.\n   Applies a default date-range if none is provided in the request body.",
                RT.keyword(null, "line"), 81, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/analytics/dashboard_queries/dashboard_logic.clj");
        // caller-id is private and takes the same system and request pair as current-user.
        const__65 = (Var) RT.var("ixravan.features.analytics.dashboard-queries.dashboard-logic", "caller-id");
        const__68 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
                Symbol.intern(null, "request"))})), RT.keyword(null, "line"), 104, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "ixravan/features/analytics/dashboard_queries/dashboard_logic.clj");
        const__69 = (Var) RT.var("ixravan.features.analytics.dashboard-queries.dashboard-logic", "get-dashboard");
        // The recorded parameter names say which id each public operation expects. Here it is
        // dashboard-id, while the list operations take area-id or project-id.
        const__72 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
                Symbol.intern(null, "request"), Symbol.intern(null, "dashboard-id"))})), RT.keyword(null, "doc"),
                "Fetches a dashboard by ID and enriches it with source name and permissions.\n   Returns nil if the dashboard doesn't exist or is soft-deleted.",
                RT.keyword(null, "line"), 109, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/analytics/dashboard_queries/dashboard_logic.clj");
        // visible-to-caller? takes caller-id first and dashboard second, the reverse of
        // add-permissions, which takes dashboard then caller-id.
        const__73 = (Var) RT.var("ixravan.features.analytics.dashboard-queries.dashboard-logic", "visible-to-caller?");
        const__76 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "caller-id"),
                Symbol.intern(null, "dashboard"))})), RT.keyword(null, "doc"),
                "Returns true if an inherited dashboard should be visible to the given caller.\n   Published dashboards are visible to everyone; unpublished ones only to the owner.",
                RT.keyword(null, "line"), 119, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/analytics/dashboard_queries/dashboard_logic.clj");
        const__77 = (Var) RT.var("ixravan.features.analytics.dashboard-queries.dashboard-logic", "add-permissions-to");
        const__80 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "dashboard"))})),
                RT.keyword(null, "doc"),
                "Tags a dashboard as inherited: sets source type to 'inherited', adds the\n   ancestor area name, and locks permissions.",
                RT.keyword(null, "line"), 126, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/analytics/dashboard_queries/dashboard_logic.clj");
        // The doc text stored here is a single string with embedded newlines and three-space
        // indents. Tools that show :doc will print it as separate lines.
        const__81 = (Var) RT.var("ixravan.features.analytics.dashboard-queries.dashboard-logic", "list-dashboards");
        const__84 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
                Symbol.intern(null, "request"), Symbol.intern(null, "area-id"))})), RT.keyword(null, "doc"),
                "Lists all non-deleted dashboards for the given area, enriched with\n   source name and ownership-based permissions. Includes inherited dashboards\n   from ancestor areas with appropriate visibility filtering.",
                RT.keyword(null, "line"), 132, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/analytics/dashboard_queries/dashboard_logic.clj");
        // assert-can-manage-dashboard! is private and takes system, request and dashboard, a
        // dashboard value rather than an id.
        const__85 = (Var) RT.var("ixravan.features.analytics.dashboard-queries.dashboard-logic",
                "assert-can-manage-dashboard!");
        const__88 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
                Symbol.intern(null, "request"), Symbol.intern(null, "dashboard"))})), RT.keyword(null, "doc"),
                "Throws :forbidden unless the caller is the dashboard owner or a global admin.\n   Returns nil on success.",
                RT.keyword(null, "line"), 151, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/analytics/dashboard_queries/dashboard_logic.clj");
        // delete-dashboard! and restore-dashboard! get separate metadata maps even though their
        // :arglists are identical.
        const__89 = (Var) RT.var("ixravan.features.analytics.dashboard-queries.dashboard-logic", "delete-dashboard!");
        const__92 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
                Symbol.intern(null, "request"), Symbol.intern(null, "dashboard-id"))})), RT.keyword(null, "doc"),
                "Soft-deletes a dashboard. Returns {:id dashboard-id}.\n   Throws :not-found if the dashboard does not exist or is already deleted.\n   Throws :forbidden if caller is not owner or admin.",
                RT.keyword(null, "line"), 164, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/analytics/dashboard_queries/dashboard_logic.clj");
        // Metadata maps are built once here and shared by reference. setMeta in load stores the
        // same map object on the var.
        const__93 = (Var) RT.var("ixravan.features.analytics.dashboard-queries.dashboard-logic", "restore-dashboard!");
        const__96 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
                Symbol.intern(null, "request"), Symbol.intern(null, "dashboard-id"))})), RT.keyword(null, "doc"),
                "Restores a soft-deleted dashboard. Returns the enriched dashboard.\n   Throws :not-found if the dashboard does not exist or is not currently deleted.\n   Throws :forbidden if caller is not owner or admin.",
                RT.keyword(null, "line"), 178, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/analytics/dashboard_queries/dashboard_logic.clj");
        // Only the var is created here. Its metadata map const__100 is built first thing in
        // __init1, so load must not run until both init methods have finished.
        const__97 = (Var) RT.var("ixravan.features.analytics.dashboard-queries.dashboard-logic",
                "assert-global-admin!");
    }

    /**
     * Fills const__100 through const__120, covering assert-global-admin!'s metadata and the last
     * five vars with their metadata maps.
     */
    public static void __init1() {
        // assert-global-admin! is private and takes system and request.
        const__100 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
                Symbol.intern(null, "request"))})), RT.keyword(null, "doc"),
                "Throws a 403 if the user does not have the global admin privilege.\n   Returns the user map on success.",
                RT.keyword(null, "line"), 194, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/analytics/dashboard_queries/dashboard_logic.clj");
        // list-all-dashboards is looked up by its hyphenated name in the same namespace as every
        // other var here.
        const__101 = (Var) RT.var("ixravan.features.analytics.dashboard-queries.dashboard-logic",
                "list-all-dashboards");
        const__104 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
                Symbol.intern(null, "request"))})), RT.keyword(null, "doc"),
                "Lists all non-deleted dashboards for the user's account, filtered by visibility.\n   Requires admin privilege. Unpublished dashboards are only visible to their owner.",
                RT.keyword(null, "line"), 205, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/analytics/dashboard_queries/dashboard_logic.clj");
        const__105 = (Var) RT.var("ixravan.features.analytics.dashboard-queries.dashboard-logic",
                "list-dashboards-by-project");
        // list-dashboards-by-project records three parameters: system, request and project-id.
        const__108 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
                Symbol.intern(null, "request"), Symbol.intern(null, "project-id"))})), RT.keyword(null, "doc"),
                "Lists all non-deleted dashboards for the given project analytical unit,\n   enriched with source name and ownership-based permissions.\n   Unlike area-based listing, there is no inheritance for project sources.",
                RT.keyword(null, "line"), 219, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/analytics/dashboard_queries/dashboard_logic.clj");
        const__109 = (Var) RT.var("ixravan.features.analytics.dashboard-queries.dashboard-logic",
                "list-my-dashboards");
        // Because the third parameter is destructured with :keys, either area-id or project-id, or
        // both, may be absent from the map the caller passes. Absent keys simply bind to nil.
        const__112 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
                Symbol.intern(null, "request"),
                RT.map(RT.keyword(null, "keys"),
                Tuple.create(Symbol.intern(null, "area-id"), Symbol.intern(null, "project-id"))))})),
                RT.keyword(null, "doc"),
                "Lists all non-deleted dashboards owned by the current user.\n   Accepts optional :area-id or :project-id to scope the results.\n   Does not require admin privilege since users only see their own dashboards.",
                RT.keyword(null, "line"), 231, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/analytics/dashboard_queries/dashboard_logic.clj");
        // build-update-params is private and is created here, before update-dashboard!.
        const__113 = (Var) RT.var("ixravan.features.analytics.dashboard-queries.dashboard-logic",
                "build-update-params");
        // Its two parameters, request-body and existing-dashboard, are recorded in that order.
        const__116 = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "request-body"),
                Symbol.intern(null, "existing-dashboard"))})), RT.keyword(null, "doc"),
                "Transforms the request-body (domain shape) into flat DB update params.\n   Merges partial visibility with existing values so that omitted fields\n   are preserved.",
                RT.keyword(null, "line"), 247, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/analytics/dashboard_queries/dashboard_logic.clj");
        // update-dashboard! is the last var created, matching its place as the last var bound in
        // load.
        const__117 = (Var) RT.var("ixravan.features.analytics.dashboard-queries.dashboard-logic", "update-dashboard!");
        // This is the only metadata map whose :arglists carry four symbols. The doc string lists
        // several conditions across multiple lines.
        const__120 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "system"),
                Symbol.intern(null, "request"), Symbol.intern(null, "dashboard-id"),
                Symbol.intern(null, "request-body"))})), RT.keyword(null, "doc"),
                "Partially updates a dashboard and returns the full enriched shape.\n   request-body contains only the fields to update (:name, :query, :visibility, :date-range).\n   Throws :not-found if dashboard doesn't exist or is deleted.\n   Throws :forbidden if caller is not owner or admin.\n   Throws :bad-request if date-range is week-to-date.",
                RT.keyword(null, "line"), 272, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "ixravan/features/analytics/dashboard_queries/dashboard_logic.clj");
    }

    // Rethrows any throwable without declaring it as a checked exception
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so this rethrows the exact Throwable it
        // was given, checked or not. No wrapping or conversion happens, and the method never
        // returns normally.
        throw (T) thrown;
    }
}
