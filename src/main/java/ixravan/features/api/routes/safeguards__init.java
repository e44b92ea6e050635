/*
 * Loads a Clojure namespace when the class is initialized. The static block first fills the
 * const__ fields in __init0, then pushes namespace and class-loader bindings, runs load, and pops
 * those bindings even if load throws. load enters the namespace, attaches its doc map and refers
 * core. It then defines a constant page limit of 100, registers a keyword spec for non-empty
 * strings matching a named date pattern, and binds four route-building functions to their vars.
 * The const__ fields are state shared by __init0 and load, so load depends on __init0 having run
 * first.
 */
package ixravan.features.api.routes;

import clojure.lang.AFn;
import clojure.lang.AReference;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.Namespace;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * This class loads the ixravan.features.api.routes.safeguards namespace. It defines the outcomes
 * page limit, the ::date_type spec, and the safeguard route builders.
 */
public class safeguards__init
{
  /**
   * Var for clojure.core/in-ns; load calls its root with the namespace symbol to create and enter
   * the namespace before anything else is defined in it.
   */
  public static Var const__0;
  /**
   * Namespace symbol carrying the doc map as metadata; const__3 holds the same map so load can
   * also set it on the Namespace object itself.
   */
  public static AFn const__1;
  public static AFn const__3;
  public static AFn const__4;
  /**
   * Var of the page limit; const__12 marks it :const and const__13 supplies its value.
   */
  public static Var const__5;
  public static AFn const__12;
  public static Object const__13;
  public static Var const__14;
  /**
   * Key under which the date spec is registered; it is qualified with this namespace, so lookups
   * must use the same namespace and name.
   */
  public static Keyword const__15;
  public static Object const__16;
  public static Var const__17;
  public static AFn const__18;
  public static Var const__19;
  public static Var const__20;
  /**
   * The four metadata maps const__24, const__28, const__32 and const__36 give each route var its
   * arglists, doc string and source position; two builders take system and project-id, two take
   * only system.
   */
  public static AFn const__24;
  public static Var const__25;
  public static AFn const__28;
  public static Var const__29;
  public static AFn const__32;
  public static Var const__33;
  public static AFn const__36;

  static {
    // Must run before load, which reads every const__ field; a field left null here would make
    // load fail.
    __init0();
    // Pushes thread bindings so definitions made during load land in this namespace and use this
    // class loader; the pop in finally keeps them from leaking into the initializing thread.
    Compiler.pushNSandLoader(RT.classForName("ixravan.features.api.routes.safeguards__init").getClassLoader());
    try {
      load();
    } finally {
      Var.popThreadBindings();
    } 
  }

  /**
   * Runs the namespace body in order; every later step assumes the namespace created by the first
   * call already exists.
   */
  public static void load() {
    try {
      ((IFn)const__0.getRawRoot()).invoke(const__1);
      ((AReference)Namespace.find((Symbol)const__1)).resetMeta((IPersistentMap)const__3);
      ((IFn)new safeguards$loading__6814__auto____120637()).invoke();
      // refer clojure.core unless this namespace is clojure.core itself
      if (!(((Symbol)const__1).equals(const__4))) {
        // The symbol check above compares by name, so only a namespace literally named
        // clojure.core skips this transaction.
        LockingTransaction.runInTransaction((Callable)new safeguards$fn__120639());
      }
      // Metadata is set before the root is bound; because it carries :const true, code compiled
      // against this var may inline 100, so rebinding the root later would not reach those call
      // sites.
      const__5.setMeta((IPersistentMap)const__12);
      const__5.bindRoot(const__13);
      // register the ::date_type spec
      ((IFn)const__14.getRawRoot()).invoke(const__15, const__16, ((IFn)const__17.getRawRoot()).invoke(const__18, Tuple.create(const__19.getRawRoot(), new safeguards$fn__120643(), new safeguards$fn__120645()), (Object)null));
      const__20.setMeta((IPersistentMap)const__24);
      // Route builders are bound as function objects, not called; routes are produced only when a
      // caller passes a system value, plus a project id for the two project-scoped builders.
      const__20.bindRoot(new safeguards$pr_safeguards_routes());
      const__25.setMeta((IPersistentMap)const__28);
      const__25.bindRoot(new safeguards$safeguards_routes());
      const__29.setMeta((IPersistentMap)const__32);
      const__29.bindRoot(new safeguards$mcp_safeguards_routes());
      const__33.setMeta((IPersistentMap)const__36);
      const__33.bindRoot(new safeguards$sub_routes());
    } catch (Throwable x) {
      // sneakyThrow rethrows the original Throwable without wrapping checked exceptions; since
      // load runs from the static block, any failure here makes initialization of this class fail.
      throw Util.sneakyThrow(x);
    }
  }

  public static void __init0() {
    // Only looks up or creates Vars, symbols, keywords and literal maps and binds no roots, so
    // nothing defined here is usable until load runs.
    const__0 = (Var)RT.var("clojure.core", "in-ns");

    const__1 = (AFn)((IObj)(Symbol.intern((String)null, "ixravan.features.api.routes.safeguards"))).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword((String)null, "doc"), "REST API routes for Code Health safeguards.\n   Provides endpoints for Code Health quality gate insights and outcomes\n   from various sources (PR analyses, MCP, IDE integrations).\n   \n   Route structure:\n   - PR (project-scoped): /code-health/projects/:id/safeguards/pr/{insights|outcomes}\n   - MCP (user-scoped):   /code-health/safeguards/mcp/{insights|outcomes}" }));

    const__3 = (AFn)RT.map(new Object[] { RT.keyword((String)null, "doc"), "REST API routes for Code Health safeguards.\n   Provides endpoints for Code Health quality gate insights and outcomes\n   from various sources (PR analyses, MCP, IDE integrations).\n   \n   Route structure:\n   - PR (project-scoped): /code-health/projects/:id/safeguards/pr/{insights|outcomes}\n   - MCP (user-scoped):   /code-health/safeguards/mcp/{insights|outcomes}" });

    const__4 = (AFn)Symbol.intern((String)null, "clojure.core");

    // RT.var interns the var in the namespace, creating it unbound if absent; load then sets its
    // metadata and root.
    const__5 = (Var)RT.var("ixravan.features.api.routes.safeguards", "outcomes-page-limit");

    // Besides :const, the map records the source file and position of the definition for tooling
    // and error messages.
    const__12 = (AFn)RT.map(new Object[] { RT.keyword((String)null, "const"), Boolean.TRUE, RT.keyword((String)null, "line"), Integer.valueOf(22), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/api/routes/safeguards.clj" });

    // Stored as a Long because Clojure integer literals are longs, so callers comparing or adding
    // against the limit see a Long.
    const__13 = Long.valueOf(100L);

    const__14 = (Var)RT.var("clojure.spec.alpha", "def-impl");

    const__15 = (Keyword)RT.keyword("ixravan.features.api.routes.safeguards", "date_type");

    const__16 = ((IObj)(PersistentList.create(Arrays.asList(new Object[] { Symbol.intern("clojure.spec.alpha", "and"), Symbol.intern("clojure.core", "string?"), PersistentList.create(Arrays.asList(new Object[] { Symbol.intern((String)null, "fn*"), Tuple.create(Symbol.intern((String)null, "p1__120641#")), ((IObj)(PersistentList.create(Arrays.asList(new Object[] { Symbol.intern("clojure.core", "not"), ((IObj)(PersistentList.create(Arrays.asList(new Object[] { Symbol.intern("clojure.core", "empty?"), Symbol.intern((String)null, "p1__120641#") })))).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword((String)null, "line"), Integer.valueOf(23), RT.keyword((String)null, "column"), Integer.valueOf(41) })) })))).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword((String)null, "line"), Integer.valueOf(23), RT.keyword((String)null, "column"), Integer.valueOf(36) })) })), PersistentList.create(Arrays.asList(new Object[] { Symbol.intern((String)null, "fn*"), Tuple.create(Symbol.intern((String)null, "p1__120642#")), ((IObj)(PersistentList.create(Arrays.asList(new Object[] { Symbol.intern("clojure.core", "re-matches"), Symbol.intern("ixravan.features.api.spec.common", "YYYY-MM-DD"), Symbol.intern((String)null, "p1__120642#") })))).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword((String)null, "line"), Integer.valueOf(23), RT.keyword((String)null, "column"), Integer.valueOf(54) })) })) })))).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword((String)null, "line"), Integer.valueOf(23), RT.keyword((String)null, "column"), Integer.valueOf(20) }));

    const__17 = (Var)RT.var("clojure.spec.alpha", "and-spec-impl");

    // Same three predicate forms as const__16 but written with % parameters; and-spec-impl pairs
    // them by index with the three functions in load, so both must keep the same order and length.
    const__18 = (AFn)Tuple.create(Symbol.intern("clojure.core", "string?"), PersistentList.create(Arrays.asList(new Object[] { Symbol.intern("clojure.core", "fn"), Tuple.create(Symbol.intern((String)null, "%")), ((IObj)(PersistentList.create(Arrays.asList(new Object[] { Symbol.intern("clojure.core", "not"), ((IObj)(PersistentList.create(Arrays.asList(new Object[] { Symbol.intern("clojure.core", "empty?"), Symbol.intern((String)null, "%") })))).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword((String)null, "line"), Integer.valueOf(23), RT.keyword((String)null, "column"), Integer.valueOf(41) })) })))).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword((String)null, "line"), Integer.valueOf(23), RT.keyword((String)null, "column"), Integer.valueOf(36) })) })), PersistentList.create(Arrays.asList(new Object[] { Symbol.intern("clojure.core", "fn"), Tuple.create(Symbol.intern((String)null, "%")), ((IObj)(PersistentList.create(Arrays.asList(new Object[] { Symbol.intern("clojure.core", "re-matches"), Symbol.intern("ixravan.features.api.spec.common", "YYYY-MM-DD"), Symbol.intern((String)null, "%") })))).withMeta((IPersistentMap)RT.map(new Object[] { RT.keyword((String)null, "line"), Integer.valueOf(23), RT.keyword((String)null, "column"), Integer.valueOf(54) })) })));

    // string? root is read once in load and passed as the first predicate, so the spec holds that
    // function value, not the var.
    const__19 = (Var)RT.var("clojure.core", "string?");

    const__20 = (Var)RT.var("ixravan.features.api.routes.safeguards", "pr-safeguards-routes");

    const__24 = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "system"), Symbol.intern((String)null, "project-id")) })), RT.keyword((String)null, "doc"), "Routes for PR-based Code Health safeguard endpoints.\n   Provides insights and outcomes from PR/delta analyses.", RT.keyword((String)null, "line"), Integer.valueOf(25), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/api/routes/safeguards.clj" });

    const__25 = (Var)RT.var("ixravan.features.api.routes.safeguards", "safeguards-routes");

    const__28 = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "system"), Symbol.intern((String)null, "project-id")) })), RT.keyword((String)null, "doc"), "Routes for all Code Health safeguard sources.\n   PR safeguards are project-scoped, MCP safeguards are user-scoped.", RT.keyword((String)null, "line"), Integer.valueOf(51), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/api/routes/safeguards.clj" });

    const__29 = (Var)RT.var("ixravan.features.api.routes.safeguards", "mcp-safeguards-routes");

    const__32 = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "system")) })), RT.keyword((String)null, "doc"), "Routes for MCP-based Code Health safeguard endpoints.\n   User-scoped: returns insights and outcomes for the authenticated user.", RT.keyword((String)null, "line"), Integer.valueOf(58), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/api/routes/safeguards.clj" });

    // Var for the top-level builder; its doc metadata in const__36 describes how the
    // project-scoped and user-scoped paths are nested.
    const__33 = (Var)RT.var("ixravan.features.api.routes.safeguards", "sub-routes");

    const__36 = (AFn)RT.map(new Object[] { RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[] { Tuple.create(Symbol.intern((String)null, "system")) })), RT.keyword((String)null, "doc"), "Top-level routes for Code Health safeguards API.\n   Feature flag controlled.\n   PR safeguards are project-scoped under /projects/:project-id/safeguards/pr/...\n   MCP safeguards are user-scoped under /safeguards/mcp/...", RT.keyword((String)null, "line"), Integer.valueOf(100), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/features/api/routes/safeguards.clj" });
  }
}
