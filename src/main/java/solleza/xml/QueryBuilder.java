/*
 * Builds the chart-data queries for one graph request. buildQueries fills a fresh Query from the
 * graph and chart settings and returns it in a Vector; when the graph settings' T().t() holds, it
 * appends a second Query that cloneQuery builds from the request's second label. Along the way it
 * derives the order source from the chart kind, may start a contract subscription through the tick
 * manager and register a ContractWatcher, and picks limit and duration values. When the parsed end
 * or computed start lies before now, it resets the time through query.n. cloneQuery rewrites the
 * caller's Request, so a Request passed in is changed by the call.
 */
package solleza.xml;

import feature.demo.DemoPopup;

import torlerel.TorleRelManager;

import solleza.data.PeriodUnit;
import solleza.TypeLabelSource;
import solleza.indicator.IndicatorTypes;
import solleza.settings.GraphSettingsChecks;

import java.util.Date;
import java.util.Vector;

import jclient.Record;
import jclient.ClientConfig;
import jclient.record.QueryOwner;

import jfix.FixValues;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jutils.NumberUtils;
import jutils.StringUtils;
import jutils.ExtendedCalendar;

import jxmlable.XmlGenerator;

import twslaunch.jutils.LaunchFlags;

public class QueryBuilder
{
    /**
     * Looks up ClientConfig.Te() on each call, and every getApi() use in this class goes through
     * it.
     */
    private static ClientConfig getApi() { return ClientConfig.Te(); }
    private final int mode;
    
    public QueryBuilder(int mode) {
        super();
        this.mode = mode;
    }
    
    /**
     * Wraps the caller's text, the graph settings' d() value and the index; buildQueries and
     * cloneQuery later change this Request through a(String).
     */
    public Request buildRequest(final TwsGraphSettings twsGraphSettings, final String text, final int index) {
        return new Request(text, twsGraphSettings.d(), index);
    }
    
    public Vector buildQueries(final Request request, final TwsGraphSettings twsGraphSettings, final TwsChartSettings twsChartSettings, final Date date, final Date date2, final boolean hasLimit, final long limit, final long period, final QueryMode queryMode, final boolean extended, final QueryOwner owner) {
        // Read once on entry from the shared QueryResponse.a; every state check below tests this
        // copy, and the notes here follow the path taken when it is zero.
        final int state = QueryResponse.a;
        final Vector queries = new Vector();
        final Query query = new Query();
        // When the chart's ib() holds, the query is flagged through f(true) before any other field
        // is set.
        boolean flag = twsChartSettings.ib();
        if (state == 0) {
            if (flag) {
                query.f(true);
            }
            flag = IndicatorTypes.b(request.a());
        }
        if (state == 0) {
            // If IndicatorTypes.b rejects the request's current a() value, the request takes the
            // first, trimmed entry of the graph's A().b(...) label array, which must therefore
            // hold at least one entry.
            if (!flag) {
                final String[] labels = twsGraphSettings.A().b(twsGraphSettings, "");
                request.a(labels[0].trim());
            }
            // Stores the request's string form, so the relabel above has to come first.
            query.a("" + request);
            flag = twsGraphSettings.Z();
        }
        // chartFlag ends true when the graph's Z() or the chart's n() holds, and false only when
        // both are false.
        if (state == 0) {
            if (!flag) {
                flag = twsChartSettings.n();
                if (state == 0) {
                    if (flag) {
                        flag = true;
                    }
                    else {
                        flag = false;
                    }
                }
            }
            else {
                flag = true;
            }
        }
        final boolean chartFlag = flag;
        // The order source depends on which kind of chart requested the data
        String source = null;
        // Tried in the order b(), d(), c(): the first that holds fixes the source, so a chart
        // answering true to both b() and c() counts as "API"; with none true, source stays null.
        boolean sourceFlag = twsChartSettings.b();
        sourceCheck: {
            if (state == 0) {
                if (sourceFlag) {
                    source = "API";
                    break sourceCheck;
                }
                sourceFlag = twsChartSettings.d();
            }
            if (state == 0) {
                if (sourceFlag) {
                    source = "AlgoTrader";
                    break sourceCheck;
                }
                sourceFlag = twsChartSettings.c();
            }
            if (sourceFlag) {
                source = "IFREE";
            }
        }
        query.d("" + chartFlag);
        // Runs before the contract step and before any of the field copies below.
        getApi().c().a(query, twsGraphSettings, owner);
        // When getApi().ue().a() is false, no contract lookup happens; check is then reused for
        // the graph's C() result.
        boolean check = getApi().ue().a();
        int i;
        resolved: {
            noLimitCheck: {
                afterExtended: {
                    TwsGraphSettings currentSettings;
                    settingsApplied: {
                        if (state == 0) {
                            contractChecked: {
                                if (check) {
                                    try {
                                        // The graph's r() text is the conid; a non-integer value
                                        // jumps to the catch, after which field copying goes on as
                                        // usual.
                                        final Record contract = getApi().a().a(Integer.parseInt(twsGraphSettings.r()), twsGraphSettings.h());
                                        final TorleRelManager tickManager = getApi().Ce().C();
                                        boolean ready = Record.d(contract);
                                        if (state == 0) {
                                            // When Record.d(contract) is false, tickManager.j is
                                            // tried; if that succeeds the query goes out at once
                                            // through sendQuery and the rest of the block is
                                            // skipped.
                                            if (!ready) {
                                                ready = tickManager.j(contract);
                                                if (state == 0) {
                                                    if (ready) {
                                                        this.sendQuery(query, source);
                                                        if (state == 0) {
                                                            break contractChecked;
                                                        }
                                                    }
                                                    ready = Record.d(contract);
                                                }
                                            }
                                            else {
                                                ready = Record.d(contract);
                                            }
                                        }
                                        // A true Record.d answer, on either branch, ends the
                                        // block; otherwise contract.fd() decides whether to
                                        // subscribe.
                                        if (state == 0) {
                                            if (ready) {
                                                break contractChecked;
                                            }
                                            ready = contract.fd();
                                        }
                                        // Only when fd() holds and tickManager.a(contract) returns
                                        // null is a ContractWatcher added and
                                        // tickManager.c(contract) called; the watcher drops itself
                                        // after the first event whose id equals this contract's
                                        // c().
                                        if (ready && tickManager.a(contract) == null) {
                                            tickManager.a(new ContractWatcher(contract, tickManager));
                                            tickManager.c(contract);
                                        }
                                    }
                                    catch (NumberFormatException ex) {
                                        // A bad conid is only logged, and the method still builds
                                        // and returns its queries.
                                        StringUtils.q("conid could not be converted to integer");
                                    }
                                }
                            }
                            // These copies follow the contract step, so a query handed to
                            // sendQuery above goes out before any of these values are set.
                            query.e(twsGraphSettings.r());
                            query.f(FixValues.i(twsGraphSettings.h()));
                            query.u(twsGraphSettings.g());
                            query.g(twsGraphSettings.i());
                            query.h(twsGraphSettings.k());
                            query.a(twsGraphSettings.l());
                            query.i(twsGraphSettings.j());
                            query.j(twsGraphSettings.m());
                            query.a(twsGraphSettings.n());
                            query.k(twsGraphSettings.p());
                            query.a(twsGraphSettings.U());
                            query.s(source);
                            query.a(twsGraphSettings.A());
                            query.b(twsChartSettings.G());
                            query.b(twsGraphSettings.cb());
                            query.d(twsGraphSettings.o());
                            // applySettings writes Ub().d() and the T() values before the dates,
                            // period and query mode are applied.
                            this.applySettings(twsGraphSettings, twsChartSettings, query);
                            query.a(twsGraphSettings, twsChartSettings, date, date2, period, queryMode);
                            currentSettings = twsGraphSettings;
                            if (state != 0) {
                                break settingsApplied;
                            }
                            // From here check holds the graph's C() result.
                            check = currentSettings.C();
                        }
                        // With C() false, the query takes Ub().b() through q(...), i becomes 0,
                        // and the extended flag and limit steps are skipped.
                        if (!check) {
                            query.q(twsGraphSettings.Ub().b());
                            if (state == 0) {
                                i = twsGraphSettings.C() ? 1 : 0;
                                break resolved;
                            }
                        }
                        // With C() true the extended flag is stored as text, then a limit is
                        // chosen.
                        query.b("" + extended);
                        if (state != 0) {
                            break afterExtended;
                        }
                        currentSettings = twsGraphSettings;
                    }
                    // A().y().b() supplies the limit whenever A().y() exists; only when it is null
                    // does the caller's limit apply, and only if hasLimit is set. Either path
                    // leaves i at 1, since C() held.
                    if (currentSettings.A().y() == null) {
                        break noLimitCheck;
                    }
                    query.c(twsGraphSettings.A().y().b());
                }
                if (state == 0) {
                    i = twsGraphSettings.C() ? 1 : 0;
                    break resolved;
                }
            }
            i = hasLimit ? 1 : 0;
            if (state == 0) {
                if (i != 0) {
                    // E.g. A().y() null, hasLimit true and limit 500 store the text "500".
                    query.c("" + limit);
                }
                i = twsGraphSettings.C() ? 1 : 0;
            }
        }
        // With C() false, the 5-second defaults apply only when the chart's m() and
        // GraphSettingsChecks.a hold, queryMode is not QueryMode.d, and TypeLabelSource.c(d()),
        // the graph's Y() and the chart's Tb() are all false. Every branch of this chain ends by
        // taking i from ClientConfig.Te().ef(), so only that value decides whether the time checks
        // run.
        if (state == 0) {
            if (i == 0) {
                i = twsChartSettings.m() ? 1 : 0;
                if (state == 0) {
                    if (i != 0) {
                        i = GraphSettingsChecks.a(twsGraphSettings) ? 1 : 0;
                        if (state == 0) {
                            if (i != 0 && queryMode != QueryMode.d) {
                                i = TypeLabelSource.c(twsGraphSettings.d()) ? 1 : 0;
                                if (state == 0) {
                                    if (i == 0) {
                                        i = twsGraphSettings.Y() ? 1 : 0;
                                        if (state == 0) {
                                            if (i == 0) {
                                                i = twsChartSettings.Tb() ? 1 : 0;
                                                if (state == 0) {
                                                    if (i == 0) {
                                                        // Sets "5 secs" and clears n and o; p is replaced by
                                                        // Sb() only when ab() holds and Sb() is non-null,
                                                        // otherwise it is left as it was.
                                                        query.t("5 secs");
                                                        query.n(null);
                                                        query.o(null);
                                                        i = twsGraphSettings.ab() ? 1 : 0;
                                                        if (state == 0) {
                                                            if (i != 0) {
                                                                final String duration = twsGraphSettings.Sb();
                                                                if (duration != null) {
                                                                    query.p(duration);
                                                                }
                                                            }
                                                            i = ClientConfig.Te().ef() ? 1 : 0;
                                                        }
                                                    }
                                                    else {
                                                        i = ClientConfig.Te().ef() ? 1 : 0;
                                                    }
                                                }
                                            }
                                            else {
                                                i = ClientConfig.Te().ef() ? 1 : 0;
                                            }
                                        }
                                    }
                                    else {
                                        i = ClientConfig.Te().ef() ? 1 : 0;
                                    }
                                }
                            }
                            else {
                                i = ClientConfig.Te().ef() ? 1 : 0;
                            }
                        }
                    }
                    else {
                        i = ClientConfig.Te().ef() ? 1 : 0;
                    }
                }
            }
            else {
                i = ClientConfig.Te().ef() ? 1 : 0;
            }
        }
        Vector result;
        done: {
            cloneCheck: {
                if (state == 0) {
                    queryAdded: {
                        if (i != 0) {
                            // Times lying before the current moment are moved up to it
                            i = StringUtils.f(query.t()) ? 1 : 0;
                            if (state == 0) {
                                String value;
                                if (i != 0) {
                                    value = query.t();
                                    if (state != 0) {
                                        i = StringUtils.f(value) ? 1 : 0;
                                    }
                                    else {
                                        // When t() does not parse, the end check is skipped and
                                        // the start check begins with v().
                                        final ExtendedCalendar end = ExtendedCalendar.g(value);
                                        if (end != null) {
                                            final long endMillis = end.getTimeInMillis();
                                            final long nowMillis = TypeLabelSource.a().getTimeInMillis();
                                            // i is -1, 0 or 1 as the parsed end is before, equal
                                            // to or after TypeLabelSource.a(), which also serves
                                            // as now in the start check.
                                            i = endMillis < nowMillis ? -1 : endMillis == nowMillis ? 0 : 1;
                                            if (state == 0) {
                                                if (i < 0) {
                                                    // Only a strictly earlier end is reset to now, and
                                                    // the DemoPopup.CHART popup is then shown with the
                                                    // chart's bb() value.
                                                    query.n(TypeLabelSource.a().g());
                                                    getApi().Qd().ab().a(DemoPopup.CHART, twsChartSettings.bb(), this.getClass());
                                                }
                                                value = query.v();
                                                i = StringUtils.f(value) ? 1 : 0;
                                            }
                                        }
                                        else {
                                            value = query.v();
                                            i = StringUtils.f(value) ? 1 : 0;
                                        }
                                    }
                                }
                                else {
                                    value = query.v();
                                    i = StringUtils.f(value) ? 1 : 0;
                                }
                            }
                            if (state != 0) {
                                break cloneCheck;
                            }
                            if (i != 0) {
                                // The start check needs both v() and u() accepted by
                                // StringUtils.f.
                                i = StringUtils.f(query.u()) ? 1 : 0;
                                if (state != 0) {
                                    break cloneCheck;
                                }
                                if (i != 0) {
                                    // The start is u()'s time minus count × unit.a(), both read
                                    // from v(); e.g. count 3 with unit.a() 60000 moves it back
                                    // 180000 ms.
                                    final PeriodUnit unit = PeriodUnit.c(query.v());
                                    final long count = NumberUtils.c(PeriodUnit.e(query.v()));
                                    final ExtendedCalendar start = ExtendedCalendar.g(query.u());
                                    ExtendedCalendar startCalendar = start;
                                    long startTime;
                                    if (state == 0) {
                                        // If u() does not parse, startTime is 0, which is earlier
                                        // than now, so the reset below runs.
                                        if (startCalendar == null) {
                                            startTime = 0L;
                                        }
                                        else {
                                            startCalendar = start;
                                            startTime = startCalendar.getTimeInMillis() - count * unit.a();
                                        }
                                    }
                                    else {
                                        startTime = startCalendar.getTimeInMillis() - count * unit.a();
                                    }
                                    final long startMillis = startTime;
                                    final long nowMillis = TypeLabelSource.a().getTimeInMillis();
                                    i = startMillis < nowMillis ? -1 : startMillis == nowMillis ? 0 : 1;
                                    if (state != 0) {
                                        break cloneCheck;
                                    }
                                    if (i < 0) {
                                        query.n(TypeLabelSource.a().g());
                                        // Unlike the end check, this path also clears p, and it
                                        // shows the popup only when the chart's bb() is non-null.
                                        query.p(null);
                                        if (state != 0) {
                                            break queryAdded;
                                        }
                                        if (twsChartSettings.bb() != null) {
                                            getApi().Qd().ab().a(DemoPopup.CHART, twsChartSettings.bb(), this.getClass());
                                        }
                                    }
                                }
                            }
                        }
                        result = queries;
                        if (state != 0) {
                            break done;
                        }
                        // The main query is added first, so any clone sits at index 1.
                        result.add(query);
                    }
                    // The graph's T().t() decides whether a second query is built from the
                    // request's second label.
                    i = twsGraphSettings.T().t() ? 1 : 0;
                }
            }
            if (i != 0) {
                queries.add(this.cloneQuery(request, query, twsGraphSettings));
            }
            result = queries;
        }
        // When LaunchFlags.active is set, the shared QueryResponse.a is moved past the value read
        // on entry, so later calls, here and in XmlQueryBatch.listToXml, read a different value.
        if (LaunchFlags.active) {
            QueryResponse.a = state + 1;
        }
        return result;
    }
    
    private void sendQuery(final Query query, final String s) {
        // Passes the query to getApi().c().a unless s is the same object as the "API" literal,
        // which is what buildQueries assigns for API charts, so those are not passed on here.
        if ("API" != s) {
            getApi().c().a(query);
        }
    }
    
    private void applySettings(final TwsGraphSettings twsGraphSettings, final TwsChartSettings twsChartSettings, final Query query) {
        // Stores Ub().d() through l(...) and then lets the graph's T() write its own values into
        // the query.
        query.l(twsGraphSettings.Ub().d());
        twsGraphSettings.T().a(query, twsGraphSettings);
    }
    
    private Query cloneQuery(final Request request, final Query query, final TwsGraphSettings twsGraphSettings) {
        // Relabels the caller's Request with the second trimmed label, so the label array needs
        // two entries and the Request keeps that label after buildQueries returns; the main
        // query's fields are then copied one by one.
        final Query copy = new Query();
        final String[] labels = twsGraphSettings.A().b(twsGraphSettings, "");
        request.a(labels[1].trim());
        copy.a("" + request);
        copy.b(query.i());
        copy.c(query.j());
        copy.d(query.k());
        copy.e(query.l());
        copy.f(query.m());
        copy.u(query.C());
        copy.g(query.n());
        copy.h(query.o());
        copy.a(query.e());
        copy.i(query.p());
        copy.j(query.q());
        copy.a(query.b());
        copy.k(query.f());
        copy.a(query.z());
        copy.r(query.x());
        copy.t(query.A());
        copy.b(query.E());
        copy.l(query.r());
        // Lets the graph's A() add its values to the copy before the last four copies.
        twsGraphSettings.A().b(copy, twsGraphSettings);
        // Copied after that call, so the main query's t(), u(), v() and w() are the last values
        // passed to these setters.
        copy.n(query.t());
        copy.o(query.u());
        copy.p(query.v());
        copy.q(query.w());
        copy.f(query.J());
        copy.d(query.K());
        return copy;
    }
    
    public String toXml(final Object o) {
        return XmlGenerator.getXml(o);
    }
}
