/*
 * Holds shared route and key instances, each built with a name string equal to its field name, for
 * other code to pass around and compare. SelectorSettings stores only getName(), so any key with
 * the same name shares its on/off entry, while RouteChecker compares against NONE by reference, so
 * only this exact instance counts there. RouteCheckTask and SessionCheckTask refresh e and ib
 * after start, and GATES gathers fourteen of the named routes. GATES must stay below the fields it
 * lists: Java rejects a forward reference by simple name in a static initializer, and a qualified
 * one would read null.
 */
package feature.selector;

/**
 * The features that windows select when they open.
 */
public class SelectorDefaults
{
  /**
   * A plain SelectorKey, not a SelectorRoute. Passed to SelectorManager.activate, it picks the
   * SelectorKey overload, which only records the name in SelectorSettings. A route's static type
   * selects the other overload, which also goes to the feature manager, stamps a usage time and
   * updates the menus.
   */
  public static final SelectorKey GREEK_PORTFOLIO = new SelectorKey("GREEK_PORTFOLIO");

  /**
   * The upper-case routes here and the lower-case ones from details down to margin all appear in
   * GATES. Name strings are case-sensitive keys, so isEnabled(new SelectorKey("audit")) reads a
   * different entry from AUDIT.
   */
  public static final SelectorRoute AUDIT = new SelectorRoute("AUDIT");
  public static final SelectorRoute BALANCES = new SelectorRoute("BALANCES");
  public static final SelectorRoute POSITIONS = new SelectorRoute("POSITIONS");
  public static final SelectorRoute SET_ALARM = new SelectorRoute("SET_ALARM");
  public static final SelectorRoute SUBSCRIBE = new SelectorRoute("SUBSCRIBE");
  /**
   * SelectorManager.activate looks up a FeatureUsage by b(), which returns exactly this string.
   * Renaming a string therefore changes which usage record gets stamped, not only which settings
   * entry is switched.
   */
  public static final SelectorRoute details = new SelectorRoute("details");
  public static final SelectorRoute executions = new SelectorRoute("executions");
  public static final SelectorRoute integratedTicket = new SelectorRoute("integratedTicket");
  public static final SelectorRoute legs = new SelectorRoute("legs");
  /**
   * Each route is created once, when the class initializes, and callers share these instances. An
   * == test against a route holds only for the field itself, never for another object built with
   * the same name.
   */
  public static final SelectorRoute margin = new SelectorRoute("margin");

  /**
   * These two are listed in GATES as well, between the lower-case group and TIME_AND_SALES.
   */
  public static final SelectorRoute RELATIVE_VOLUME = new SelectorRoute("RELATIVE_VOLUME");
  public static final SelectorRoute REALIZED_PNL = new SelectorRoute("REALIZED_PNL");

  /**
   * RouteChecker.isAllowed returns true for this instance, or for null, without asking the feature
   * manager. The test is ==, so a separately built new SelectorRoute("NONE") is not exempt and
   * goes to isRouteEnabled like any other route.
   */
  public static final SelectorRoute NONE = new SelectorRoute("NONE");

  /** The Time & Sales window, offered from the charts. */
  public static final SelectorRoute TIME_AND_SALES = new SelectorRoute("TIME_AND_SALES");

  /** The section of a selector's default items. */
  public static final String DEFAULT_SECTION = "DEFAULT";


  /** The option exercise window. */
  public static final SelectorRoute EXERCISE = new SelectorRoute("EXERCISE");


  // the routes of the feature selector's engine, keyed by their names
  public static final SelectorRoute A = new SelectorRoute("A"), Ac = new SelectorRoute("Ac"), Ae = new SelectorRoute("Ae"), Af = new SelectorRoute("Af"), Ah = new SelectorRoute("Ah"), Bc = new SelectorRoute("Bc");
  /**
   * Fields that differ only in case, such as Be and be, are distinct keys. SelectorSettings keeps
   * names in a HashSet, which compares strings exactly, so switching one on leaves the other off.
   */
  public static final SelectorRoute Be = new SelectorRoute("Be"), Bf = new SelectorRoute("Bf"), Bg = new SelectorRoute("Bg"), Bh = new SelectorRoute("Bh"), Ce = new SelectorRoute("Ce"), Cf = new SelectorRoute("Cf");
  public static final SelectorRoute Cg = new SelectorRoute("Cg"), Ch = new SelectorRoute("Ch"), Dc = new SelectorRoute("Dc"), Dd = new SelectorRoute("Dd"), De = new SelectorRoute("De"), Df = new SelectorRoute("Df");
  public static final SelectorRoute Dg = new SelectorRoute("Dg"), Dh = new SelectorRoute("Dh"), Eb = new SelectorRoute("Eb"), Ec = new SelectorRoute("Ec"), Ed = new SelectorRoute("Ed"), Ee = new SelectorRoute("Ee");
  public static final SelectorRoute Ef = new SelectorRoute("Ef"), Eh = new SelectorRoute("Eh"), Fd = new SelectorRoute("Fd"), Fe = new SelectorRoute("Fe"), Ff = new SelectorRoute("Ff"), Fg = new SelectorRoute("Fg");
  public static final SelectorRoute Fh = new SelectorRoute("Fh"), Gb = new SelectorRoute("Gb"), Gd = new SelectorRoute("Gd"), Ge = new SelectorRoute("Ge"), Gf = new SelectorRoute("Gf"), Gh = new SelectorRoute("Gh");
  public static final SelectorRoute Hc = new SelectorRoute("Hc"), Hd = new SelectorRoute("Hd"), He = new SelectorRoute("He"), Hf = new SelectorRoute("Hf"), Hg = new SelectorRoute("Hg"), Hh = new SelectorRoute("Hh");
  /**
   * If compiles as a field name only because Java identifiers are case-sensitive and keywords are
   * lower-case; its lower-case spelling could not be declared as a field.
   */
  public static final SelectorRoute Ic = new SelectorRoute("Ic"), Id = new SelectorRoute("Id"), Ie = new SelectorRoute("Ie"), If = new SelectorRoute("If"), Ih = new SelectorRoute("Ih"), Jb = new SelectorRoute("Jb");
  public static final SelectorRoute Jd = new SelectorRoute("Jd"), Je = new SelectorRoute("Je"), Jf = new SelectorRoute("Jf"), Jg = new SelectorRoute("Jg"), Jh = new SelectorRoute("Jh"), Kd = new SelectorRoute("Kd");
  public static final SelectorRoute Ke = new SelectorRoute("Ke"), Kf = new SelectorRoute("Kf"), Kg = new SelectorRoute("Kg"), Kh = new SelectorRoute("Kh"), Lc = new SelectorRoute("Lc"), Ld = new SelectorRoute("Ld");
  public static final SelectorRoute Le = new SelectorRoute("Le"), Lf = new SelectorRoute("Lf"), Lg = new SelectorRoute("Lg"), Lh = new SelectorRoute("Lh"), Mc = new SelectorRoute("Mc"), Md = new SelectorRoute("Md");
  public static final SelectorRoute Me = new SelectorRoute("Me"), Mf = new SelectorRoute("Mf"), Mg = new SelectorRoute("Mg"), Nc = new SelectorRoute("Nc"), Nd = new SelectorRoute("Nd"), Ne = new SelectorRoute("Ne");
  public static final SelectorRoute Nf = new SelectorRoute("Nf"), Ng = new SelectorRoute("Ng"), Nh = new SelectorRoute("Nh"), Oc = new SelectorRoute("Oc"), Od = new SelectorRoute("Od"), Oe = new SelectorRoute("Oe");
  public static final SelectorRoute Of = new SelectorRoute("Of"), Og = new SelectorRoute("Og"), Pc = new SelectorRoute("Pc"), Pd = new SelectorRoute("Pd"), Pe = new SelectorRoute("Pe"), Pf = new SelectorRoute("Pf");
  public static final SelectorRoute Pg = new SelectorRoute("Pg"), Qc = new SelectorRoute("Qc"), Qd = new SelectorRoute("Qd"), Qe = new SelectorRoute("Qe"), Qf = new SelectorRoute("Qf"), Qg = new SelectorRoute("Qg");
  public static final SelectorRoute Rd = new SelectorRoute("Rd"), Re = new SelectorRoute("Re"), Rf = new SelectorRoute("Rf"), Rg = new SelectorRoute("Rg"), Sd = new SelectorRoute("Sd"), Se = new SelectorRoute("Se");
  public static final SelectorRoute Sf = new SelectorRoute("Sf"), Sg = new SelectorRoute("Sg"), Tc = new SelectorRoute("Tc"), Td = new SelectorRoute("Td"), Te = new SelectorRoute("Te"), Tf = new SelectorRoute("Tf");
  public static final SelectorRoute Tg = new SelectorRoute("Tg"), U = new SelectorRoute("U"), Uc = new SelectorRoute("Uc"), Ud = new SelectorRoute("Ud"), Ue = new SelectorRoute("Ue"), Uf = new SelectorRoute("Uf");
  public static final SelectorRoute Ug = new SelectorRoute("Ug"), Vc = new SelectorRoute("Vc"), Vd = new SelectorRoute("Vd"), Ve = new SelectorRoute("Ve"), Vf = new SelectorRoute("Vf"), Vg = new SelectorRoute("Vg");
  public static final SelectorRoute Wb = new SelectorRoute("Wb"), Wd = new SelectorRoute("Wd"), We = new SelectorRoute("We"), Wf = new SelectorRoute("Wf"), Wg = new SelectorRoute("Wg"), Xb = new SelectorRoute("Xb");
  public static final SelectorRoute Xc = new SelectorRoute("Xc"), Xd = new SelectorRoute("Xd"), Xe = new SelectorRoute("Xe"), Xf = new SelectorRoute("Xf"), Xg = new SelectorRoute("Xg"), Yb = new SelectorRoute("Yb");
  public static final SelectorRoute Yc = new SelectorRoute("Yc"), Yd = new SelectorRoute("Yd"), Ye = new SelectorRoute("Ye"), Yf = new SelectorRoute("Yf"), Yg = new SelectorRoute("Yg"), Zb = new SelectorRoute("Zb");
  public static final SelectorRoute Zc = new SelectorRoute("Zc"), Zd = new SelectorRoute("Zd"), Ze = new SelectorRoute("Ze"), Zg = new SelectorRoute("Zg"), a = new SelectorRoute("a"), ac = new SelectorRoute("ac");
  public static final SelectorRoute ad = new SelectorRoute("ad"), ae = new SelectorRoute("ae"), af = new SelectorRoute("af"), ag = new SelectorRoute("ag"), ah = new SelectorRoute("ah"), bc = new SelectorRoute("bc");
  public static final SelectorRoute bd = new SelectorRoute("bd"), be = new SelectorRoute("be"), bf = new SelectorRoute("bf"), bg = new SelectorRoute("bg"), bh = new SelectorRoute("bh"), c = new SelectorRoute("c");
  public static final SelectorRoute cc = new SelectorRoute("cc"), cd = new SelectorRoute("cd"), ce = new SelectorRoute("ce"), cf = new SelectorRoute("cf"), cg = new SelectorRoute("cg"), ch = new SelectorRoute("ch");
  /**
   * e, last on this line, is the route that RouteCheckTask passes to refreshFeature once start-up
   * is done; pointing that task at another field changes which feature is refreshed.
   */
  public static final SelectorRoute dd = new SelectorRoute("dd"), de = new SelectorRoute("de"), df = new SelectorRoute("df"), dg = new SelectorRoute("dg"), dh = new SelectorRoute("dh"), e = new SelectorRoute("e");
  public static final SelectorRoute ec = new SelectorRoute("ec"), ed = new SelectorRoute("ed"), ee = new SelectorRoute("ee"), ef = new SelectorRoute("ef"), eg = new SelectorRoute("eg"), eh = new SelectorRoute("eh");
  public static final SelectorRoute f = new SelectorRoute("f"), fc = new SelectorRoute("fc"), fe = new SelectorRoute("fe"), ff = new SelectorRoute("ff"), fg = new SelectorRoute("fg"), fh = new SelectorRoute("fh");
  public static final SelectorRoute g = new SelectorRoute("g"), gc = new SelectorRoute("gc"), ge = new SelectorRoute("ge"), gf = new SelectorRoute("gf"), gg = new SelectorRoute("gg"), gh = new SelectorRoute("gh");
  /**
   * ib, last on this line, is the route that SessionCheckTask passes to refreshFeature after
   * start, in the same way RouteCheckTask uses e.
   */
  public static final SelectorRoute hc = new SelectorRoute("hc"), he = new SelectorRoute("he"), hf = new SelectorRoute("hf"), hg = new SelectorRoute("hg"), hh = new SelectorRoute("hh"), ib = new SelectorRoute("ib");
  public static final SelectorRoute ic = new SelectorRoute("ic"), ie = new SelectorRoute("ie"), ig = new SelectorRoute("ig"), ih = new SelectorRoute("ih"), je = new SelectorRoute("je"), jf = new SelectorRoute("jf");
  public static final SelectorRoute jg = new SelectorRoute("jg"), jh = new SelectorRoute("jh"), k = new SelectorRoute("k"), ke = new SelectorRoute("ke"), kf = new SelectorRoute("kf"), kg = new SelectorRoute("kg");
  public static final SelectorRoute kh = new SelectorRoute("kh"), l = new SelectorRoute("l"), lc = new SelectorRoute("lc"), le = new SelectorRoute("le"), lf = new SelectorRoute("lf"), lh = new SelectorRoute("lh");
  public static final SelectorRoute m = new SelectorRoute("m"), mc = new SelectorRoute("mc"), md = new SelectorRoute("md"), me = new SelectorRoute("me"), mf = new SelectorRoute("mf"), mg = new SelectorRoute("mg");
  public static final SelectorRoute mh = new SelectorRoute("mh"), n = new SelectorRoute("n"), ne = new SelectorRoute("ne"), nf = new SelectorRoute("nf"), ng = new SelectorRoute("ng"), nh = new SelectorRoute("nh");
  public static final SelectorRoute oe = new SelectorRoute("oe"), of = new SelectorRoute("of"), oh = new SelectorRoute("oh"), pe = new SelectorRoute("pe"), pf = new SelectorRoute("pf"), ph = new SelectorRoute("ph");
  public static final SelectorRoute qe = new SelectorRoute("qe"), qf = new SelectorRoute("qf"), qh = new SelectorRoute("qh"), r = new SelectorRoute("r"), rc = new SelectorRoute("rc"), re = new SelectorRoute("re");
  public static final SelectorRoute rf = new SelectorRoute("rf"), rh = new SelectorRoute("rh"), se = new SelectorRoute("se"), sf = new SelectorRoute("sf"), sh = new SelectorRoute("sh"), te = new SelectorRoute("te");
  public static final SelectorRoute tf = new SelectorRoute("tf"), th = new SelectorRoute("th"), ue = new SelectorRoute("ue"), uf = new SelectorRoute("uf"), ug = new SelectorRoute("ug"), uh = new SelectorRoute("uh");
  public static final SelectorRoute vb = new SelectorRoute("vb"), vc = new SelectorRoute("vc"), ve = new SelectorRoute("ve"), vf = new SelectorRoute("vf"), vg = new SelectorRoute("vg"), vh = new SelectorRoute("vh");
  public static final SelectorRoute we = new SelectorRoute("we"), wf = new SelectorRoute("wf"), wg = new SelectorRoute("wg"), wh = new SelectorRoute("wh"), x = new SelectorRoute("x"), xc = new SelectorRoute("xc");
  public static final SelectorRoute xe = new SelectorRoute("xe"), xf = new SelectorRoute("xf"), xg = new SelectorRoute("xg"), xh = new SelectorRoute("xh"), yc = new SelectorRoute("yc"), ye = new SelectorRoute("ye");
  public static final SelectorRoute yf = new SelectorRoute("yf"), yh = new SelectorRoute("yh"), zc = new SelectorRoute("zc"), ze = new SelectorRoute("ze"), zf = new SelectorRoute("zf"), zg = new SelectorRoute("zg");
  /**
   * zh ends this block. A route added after it does not reach GATES unless it is also written into
   * that array, which lists only named routes.
   */
  public static final SelectorRoute zh = new SelectorRoute("zh");

  /** The routes that the program's menus, hotkeys and columns test: features of the selector too. */
  public static final SelectorRoute[] GATES = { AUDIT, BALANCES, POSITIONS, SET_ALARM, SUBSCRIBE, details, executions,
    integratedTicket, legs, margin, RELATIVE_VOLUME, REALIZED_PNL, TIME_AND_SALES, EXERCISE };
}
