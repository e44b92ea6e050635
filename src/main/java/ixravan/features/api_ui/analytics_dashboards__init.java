/*
 * Builds the Clojure namespace ixravan.features.api-ui.analytics-dashboards when the class is
 * initialized. __init0 and __init1 fill the static fields with var handles, metadata maps and
 * literal values; load then switches into the namespace, sets its doc, and gives each var its
 * metadata and root value, either a function object from an analytics_dashboards$ class or a
 * literal collection. The static block calls the two init methods before load, because load reads
 * every field and would fail on nulls otherwise. Load runs inside a pushed frame of thread
 * bindings that is popped afterwards, even when loading throws.
 */
package ixravan.features.api_ui;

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
 * Loading this class defines the namespace ixravan.features.api-ui.analytics-dashboards. It
 * interns each var, attaches that var's metadata and binds its root. The static initializer does
 * all of this once per class loader.
 */
public class analytics_dashboards__init {
   /**
    * Handle to clojure.core/in-ns, the first thing load invokes, so every later var lookup and
    * definition happens with the new namespace current.
    */
   public static Var const__0;
   /**
    * Namespace name as a symbol. Load uses it both as the in-ns argument and as the key for
    * Namespace.find; the doc metadata riding on the symbol does not reach the namespace by itself,
    * which is why const__3 exists.
    */
   public static AFn const__1;
   /**
    * Doc map that load copies onto the namespace object with resetMeta, replacing whatever
    * metadata the namespace had.
    */
   public static AFn const__3;
   /**
    * Symbol for clojure.core, used only in load's comparison that decides whether the transaction
    * step runs.
    */
   public static AFn const__4;
   /**
    * From here each Var field is paired with the AFn field declared after it, which holds that
    * var's metadata map; load applies each pair as setMeta followed by bindRoot on the same var.
    */
   public static Var const__5;
   public static AFn const__14;
   public static Var const__15;
   public static AFn const__18;
   public static Var const__19;
   public static AFn const__22;
   public static Var const__23;
   public static AFn const__26;
   /**
    * Var whose root is a data value rather than a function; its root value is const__36.
    */
   public static Var const__27;
   /**
    * Metadata with :private and location keys but no :arglists, since the var holds a set and is
    * never called with arguments.
    */
   public static AFn const__29;
   /**
    * Six-keyword set bound as the root of editable-dashboard-fields.
    */
   public static AFn const__36;
   public static Var const__37;
   public static AFn const__40;
   public static Var const__41;
   public static AFn const__44;
   public static Var const__45;
   public static AFn const__48;
   public static Var const__49;
   public static AFn const__52;
   public static Var const__53;
   public static AFn const__56;
   public static Var const__57;
   public static AFn const__60;
   /**
    * Var for start-from-scratch; like const__27 it takes a literal value (const__72) as its root
    * instead of a function object.
    */
   public static Var const__61;
   public static AFn const__63;
   /**
    * Settings map bound as the root of start-from-scratch.
    */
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
   public static Var const__121;
   public static AFn const__124;
   public static Var const__125;
   public static AFn const__128;
   public static Var const__129;
   public static AFn const__132;
   public static Var const__133;
   public static AFn const__136;

   public analytics_dashboards__init() {
   }

   /**
    * Runs only after __init0 and __init1 have set every static field, and only inside the binding
    * frame the static block pushes; called any other way, in-ns has no thread-bound namespace to
    * change.
    */
   public static void load() {
      try {
         ((IFn)const__0.getRawRoot()).invoke(const__1);
         ((AReference)Namespace.find((Symbol)const__1)).resetMeta((IPersistentMap)const__3);
         ((IFn)(new analytics_dashboards$loading__6814__auto____126069())).invoke();
         // Symbol equality compares namespace and name, ignoring metadata; const__1 names this
         // namespace and never equals clojure.core, so the else branch is the one taken here.
         if (((Symbol)const__1).equals(const__4)) {
            ;
         } else {
            // Runs the function inside a ref transaction, so any ref changes it makes commit
            // together or are retried as a unit.
            LockingTransaction.runInTransaction((Callable)(new analytics_dashboards$fn__126071()));
         }

         // Metadata goes on before the root is bound; it carries :private true for user, so the
         // var stays out of other namespaces' refer, plus the :arglists and :file, :line and
         // :column keys read by documentation and error tools.
         const__5.setMeta((IPersistentMap)const__14);
         // Root of user is a function whose recorded arglist is [system request].
         const__5.bindRoot(new analytics_dashboards$user());

         const__15.setMeta((IPersistentMap)const__18);
         // owner-user-id is private and takes the same [system request] pair as user.
         const__15.bindRoot(new analytics_dashboards$owner_user_id());

         const__19.setMeta((IPersistentMap)const__22);
         // area-name takes a single area-id argument.
         const__19.bindRoot(new analytics_dashboards$area_name());

         const__23.setMeta((IPersistentMap)const__26);
         // The recorded arglist of canned-dashboard destructures a map with defaults: source-type
         // "area", can-edit and can-delete true, visibility with inheritable and published false,
         // and date-range relative 1 week; :name is bound as dashboard-name.
         const__23.bindRoot(new analytics_dashboards$canned_dashboard());

         const__27.setMeta((IPersistentMap)const__29);
         // Root is the six-keyword set; as a Clojure set it also works as a predicate, returning
         // :widgets for :widgets and nil for a keyword outside the set, such as :owner.
         const__27.bindRoot(const__36);

         const__37.setMeta((IPersistentMap)const__40);
         // reject-bad-request! is recorded with arglist [message _details].
         const__37.bindRoot(new analytics_dashboards$reject_bad_request_BANG_());

         const__41.setMeta((IPersistentMap)const__44);
         // validate-date-range! destructures range-type, value and unit while also keeping the
         // whole map as date-range.
         const__41.bindRoot(new analytics_dashboards$validate_date_range_BANG_());

         const__45.setMeta((IPersistentMap)const__48);
         // validate-widgets! takes the widgets collection as its one argument.
         const__45.bindRoot(new analytics_dashboards$validate_widgets_BANG_());

         const__49.setMeta((IPersistentMap)const__52);
         // validate-dashboard-request! takes the whole request body as one argument.
         const__49.bindRoot(new analytics_dashboards$validate_dashboard_request_BANG_());

         const__53.setMeta((IPersistentMap)const__56);
         // raw-dashboard-request-body takes the request and a fallback body.
         const__53.bindRoot(new analytics_dashboards$raw_dashboard_request_body());

         const__57.setMeta((IPersistentMap)const__60);
         // canned-template destructures id, area-id and description, binding :name as
         // template-name.
         const__57.bindRoot(new analytics_dashboards$canned_template());

         const__61.setMeta((IPersistentMap)const__63);
         // Root is a map with enabled true, default-name "Untitled dashboard" and a default date
         // range of relative 0 month; compare the 1 week default recorded for canned-dashboard.
         const__61.bindRoot(const__72);

         const__73.setMeta((IPersistentMap)const__76);
         // Public from here on: list-dashboards and the vars after it carry no :private key, so
         // other namespaces can refer to them.
         const__73.bindRoot(new analytics_dashboards$list_dashboards());

         const__77.setMeta((IPersistentMap)const__80);
         // list-dashboards-by-project takes system, request and project-id.
         const__77.bindRoot(new analytics_dashboards$list_dashboards_by_project());

         const__81.setMeta((IPersistentMap)const__84);
         // list-my-dashboards takes system, request and an opts value.
         const__81.bindRoot(new analytics_dashboards$list_my_dashboards());

         const__85.setMeta((IPersistentMap)const__88);
         // Private predicate recorded as destructuring area-id and project-analytical-unit-id from
         // one map.
         const__85.bindRoot(new analytics_dashboards$mutually_exclusive_scopes_QMARK_());

         const__89.setMeta((IPersistentMap)const__92);
         // missing-all-filters? destructures area-id, project-analytical-unit-id and owner from
         // one map.
         const__89.bindRoot(new analytics_dashboards$missing_all_filters_QMARK_());

         const__93.setMeta((IPersistentMap)const__96);
         // owner-filtered? reads only owner from its map argument.
         const__93.bindRoot(new analytics_dashboards$owner_filtered_QMARK_());

         const__97.setMeta((IPersistentMap)const__100);
         // area-scoped? reads only area-id from its map argument.
         const__97.bindRoot(new analytics_dashboards$area_scoped_QMARK_());

         const__101.setMeta((IPersistentMap)const__104);
         // project-scoped? reads only project-analytical-unit-id from its map argument.
         const__101.bindRoot(new analytics_dashboards$project_scoped_QMARK_());

         const__105.setMeta((IPersistentMap)const__108);
         // Its metadata is the only var metadata in this namespace with a :doc entry; the arglist
         // keeps the whole map as params besides the two id keys.
         const__105.bindRoot(new analytics_dashboards$list_dashboards_filtered());

         const__109.setMeta((IPersistentMap)const__112);
         // list-all-dashboards takes only system and request, with no filter argument.
         const__109.bindRoot(new analytics_dashboards$list_all_dashboards());

         const__113.setMeta((IPersistentMap)const__116);
         // get-dashboard takes system, request and dashboard-id.
         const__113.bindRoot(new analytics_dashboards$get_dashboard());

         const__117.setMeta((IPersistentMap)const__120);
         // create-dashboard destructures source, binds :name as dashboard-name and keeps the whole
         // body as request-body.
         const__117.bindRoot(new analytics_dashboards$create_dashboard());

         const__121.setMeta((IPersistentMap)const__124);
         // update-dashboard takes a dashboard-id and a body whose :name is bound as
         // dashboard-name.
         const__121.bindRoot(new analytics_dashboards$update_dashboard());

         const__125.setMeta((IPersistentMap)const__128);
         // delete-dashboard takes system, request and dashboard-id.
         const__125.bindRoot(new analytics_dashboards$delete_dashboard());

         const__129.setMeta((IPersistentMap)const__132);
         // restore-dashboard shares delete-dashboard's argument shape.
         const__129.bindRoot(new analytics_dashboards$restore_dashboard());

         const__133.setMeta((IPersistentMap)const__136);
         // Final binding: list-dashboard-templates, taking system, request and area-id.
         const__133.bindRoot(new analytics_dashboards$list_dashboard_templates());

      } catch (Throwable thrown) {
         // Any Throwable, checked ones included, leaves load unchanged and unwrapped; inside the
         // static initializer the JVM then fails class initialization with it.
         throw rethrow(thrown);
      }
   }

   /**
    * First half of field setup; it must run before load. RT.var finds or interns each var, so the
    * vars exist but stay unbound until load gives them roots.
    */
   public static void __init0() {
      // Looks up the existing clojure.core/in-ns var; load calls its root.
      const__0 = (Var)RT.var("clojure.core", "in-ns");
      // The symbol carries the same doc text as const__3, attached as metadata on the name.
      const__1 = (AFn)((IObj)Symbol.intern((String)null, "ixravan.features.api-ui.analytics-dashboards")).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "doc"), "Business logic for the /api-ui/analytics dashboards endpoints.\n  Bodies use kebab-case keywords; the route layer converts them to\n  camelCase via with-camel-body."}));
      // Separate copy of the doc map, because load applies it to the namespace object with
      // resetMeta.
      const__3 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "doc"), "Business logic for the /api-ui/analytics dashboards endpoints.\n  Bodies use kebab-case keywords; the route layer converts them to\n  camelCase via with-camel-body."});
      // Plain symbol with no metadata; only load's equality check uses it.
      const__4 = (AFn)Symbol.intern((String)null, "clojure.core");
      // Interns the var user in this namespace without a root; its root is bound only when load
      // reaches it.
      const__5 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "user");
      // Metadata shape shared by the function vars: :private where set, an :arglists list with one
      // vector per arity (one here), then :line, :column and the .clj :file path.
      const__14 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "system"), Symbol.intern((String)null, "request")))), RT.keyword((String)null, "line"), 12, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      const__15 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "owner-user-id");
      const__18 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "system"), Symbol.intern((String)null, "request")))), RT.keyword((String)null, "line"), 16, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      const__19 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "area-name");
      const__22 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "area-id")))), RT.keyword((String)null, "line"), 24, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      const__23 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "canned-dashboard");
      // The arglist records a map pattern with :keys, an :as-style name binding and an :or map of
      // defaults; the defaults sit in this metadata only as data.
      const__26 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), RT.vector(Symbol.intern((String)null, "id"), Symbol.intern((String)null, "area-id"), Symbol.intern((String)null, "owner-user-id"), Symbol.intern((String)null, "source-type"), Symbol.intern((String)null, "can-edit"), Symbol.intern((String)null, "can-delete"), Symbol.intern((String)null, "visibility"), Symbol.intern((String)null, "date-range")), Symbol.intern((String)null, "dashboard-name"), RT.keyword((String)null, "name"), RT.keyword((String)null, "or"), RT.map(new Object[]{Symbol.intern((String)null, "source-type"), "area", Symbol.intern((String)null, "can-edit"), Boolean.TRUE, Symbol.intern((String)null, "can-delete"), Boolean.TRUE, Symbol.intern((String)null, "visibility"), RT.map(new Object[]{RT.keyword((String)null, "inheritable"), Boolean.FALSE, RT.keyword((String)null, "published"), Boolean.FALSE}), Symbol.intern((String)null, "date-range"), RT.map(new Object[]{RT.keyword((String)null, "range-type"), "relative", RT.keyword((String)null, "value"), 1L, RT.keyword((String)null, "unit"), "week"})})})))), RT.keyword((String)null, "line"), 32, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      const__27 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "editable-dashboard-fields");
      // No :arglists entry, since editable-dashboard-fields holds a set rather than a function.
      const__29 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "line"), 54, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      // Built with PersistentHashSet.create, so iteration order is not the order written here.
      const__36 = (AFn)PersistentHashSet.create(new Object[]{RT.keyword((String)null, "name"), RT.keyword((String)null, "source"), RT.keyword((String)null, "query"), RT.keyword((String)null, "visibility"), RT.keyword((String)null, "date-range"), RT.keyword((String)null, "widgets")});
      const__37 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "reject-bad-request!");
      const__40 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "message"), Symbol.intern((String)null, "_details")))), RT.keyword((String)null, "line"), 57, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      const__41 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "validate-date-range!");
      const__44 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "range-type"), Symbol.intern((String)null, "value"), Symbol.intern((String)null, "unit")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "date-range")})))), RT.keyword((String)null, "line"), 61, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      const__45 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "validate-widgets!");
      const__48 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "widgets")))), RT.keyword((String)null, "line"), 68, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      const__49 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "validate-dashboard-request!");
      const__52 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "request-body")))), RT.keyword((String)null, "line"), 73, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      const__53 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "raw-dashboard-request-body");
      const__56 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "request"), Symbol.intern((String)null, "fallback-body")))), RT.keyword((String)null, "line"), 84, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      const__57 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "canned-template");
      const__60 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "id"), Symbol.intern((String)null, "area-id"), Symbol.intern((String)null, "description")), Symbol.intern((String)null, "template-name"), RT.keyword((String)null, "name")})))), RT.keyword((String)null, "line"), 89, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      const__61 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "start-from-scratch");
      const__63 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "line"), 102, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      // Integer literals in the date ranges are Long values, 0L here and 1L in the
      // canned-dashboard defaults.
      const__72 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "enabled"), Boolean.TRUE, RT.keyword((String)null, "default-name"), "Untitled dashboard", RT.keyword((String)null, "default-date-range"), RT.map(new Object[]{RT.keyword((String)null, "range-type"), "relative", RT.keyword((String)null, "value"), 0L, RT.keyword((String)null, "unit"), "month"})});
      const__73 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "list-dashboards");
      const__76 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "system"), Symbol.intern((String)null, "request"), Symbol.intern((String)null, "area-id")))), RT.keyword((String)null, "line"), 107, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      const__77 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "list-dashboards-by-project");
      const__80 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "system"), Symbol.intern((String)null, "request"), Symbol.intern((String)null, "project-id")))), RT.keyword((String)null, "line"), 112, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      const__81 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "list-my-dashboards");
      const__84 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "system"), Symbol.intern((String)null, "request"), Symbol.intern((String)null, "opts")))), RT.keyword((String)null, "line"), 117, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      const__85 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "mutually-exclusive-scopes?");
      const__88 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "area-id"), Symbol.intern((String)null, "project-analytical-unit-id"))})))), RT.keyword((String)null, "line"), 122, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      const__89 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "missing-all-filters?");
      const__92 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "area-id"), Symbol.intern((String)null, "project-analytical-unit-id"), Symbol.intern((String)null, "owner"))})))), RT.keyword((String)null, "line"), 126, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      const__93 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "owner-filtered?");
      const__96 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "owner"))})))), RT.keyword((String)null, "line"), 130, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      // The area-scoped? var is interned here, but its metadata map const__100 is built in
      // __init1, so both methods must finish before load uses the pair.
      const__97 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "area-scoped?");
   }

   /**
    * Second half of field setup, continuing from const__100; the static block calls it right after
    * __init0.
    */
   public static void __init1() {
      const__100 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "area-id"))})))), RT.keyword((String)null, "line"), 134, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      const__101 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "project-scoped?");
      const__104 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "project-analytical-unit-id"))})))), RT.keyword((String)null, "line"), 138, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      const__105 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "list-dashboards-filtered");
      // The arglist pairs system and request with a params map destructuring the two scope ids,
      // and a :doc string is attached.
      const__108 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "system"), Symbol.intern((String)null, "request"), RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "area-id"), Symbol.intern((String)null, "project-analytical-unit-id")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "params")})))), RT.keyword((String)null, "doc"), "Dispatches to the appropriate listing function based on query params.\n   Validates mutual exclusivity and requires at least one filter.", RT.keyword((String)null, "line"), 142, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      const__109 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "list-all-dashboards");
      const__112 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "system"), Symbol.intern((String)null, "request")))), RT.keyword((String)null, "line"), 165, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      const__113 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "get-dashboard");
      const__116 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "system"), Symbol.intern((String)null, "request"), Symbol.intern((String)null, "dashboard-id")))), RT.keyword((String)null, "line"), 170, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      const__117 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "create-dashboard");
      // Arglist mixes :keys for source with a direct :name binding and :as for the full request
      // body.
      const__120 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "system"), Symbol.intern((String)null, "request"), RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "source")), Symbol.intern((String)null, "dashboard-name"), RT.keyword((String)null, "name"), RT.keyword((String)null, "as"), Symbol.intern((String)null, "request-body")})))), RT.keyword((String)null, "line"), 177, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      const__121 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "update-dashboard");
      // The body pattern has no :keys entry; it binds only :name as dashboard-name and keeps the
      // rest as request-body.
      const__124 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "system"), Symbol.intern((String)null, "request"), Symbol.intern((String)null, "dashboard-id"), RT.map(new Object[]{Symbol.intern((String)null, "dashboard-name"), RT.keyword((String)null, "name"), RT.keyword((String)null, "as"), Symbol.intern((String)null, "request-body")})))), RT.keyword((String)null, "line"), 184, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      const__125 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "delete-dashboard");
      const__128 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "system"), Symbol.intern((String)null, "request"), Symbol.intern((String)null, "dashboard-id")))), RT.keyword((String)null, "line"), 191, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      const__129 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "restore-dashboard");
      const__132 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "system"), Symbol.intern((String)null, "request"), Symbol.intern((String)null, "dashboard-id")))), RT.keyword((String)null, "line"), 196, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
      const__133 = (Var)RT.var("ixravan.features.api-ui.analytics-dashboards", "list-dashboard-templates");
      const__136 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(Tuple.create(Symbol.intern((String)null, "system"), Symbol.intern((String)null, "request"), Symbol.intern((String)null, "area-id")))), RT.keyword((String)null, "line"), 201, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/features/api_ui/analytics_dashboards.clj"});
   }

   /**
    * T is inferred as an unchecked type at each call site, so a checked Throwable can be thrown
    * without a throws clause; the RuntimeException return type lets callers write throw
    * rethrow(...), although the method itself never returns.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // Both init methods must complete before load, since load reads every static field they set.
      __init0();
      __init1();
      // Pushes a frame of thread bindings that includes this class's own loader, so in-ns inside
      // load has a thread-bound namespace to change and the change stays on this thread.
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixravan.features.api_ui.analytics_dashboards__init").getClassLoader());

      try {
         load();
      } finally {
         // Pops that frame even if load throws, restoring the caller's current namespace; any
         // exception still propagates out of class initialization.
         Var.popThreadBindings();
      }

   }
}
