/*
 * Keeps a registry of simulation actions and the dialog that lists them, plus static helpers that
 * push simulated top-of-book ticks, load scanner parameters from a file and strip market data
 * permissions. registerActions fills the action list, and show lazily builds, refreshes and packs
 * the single dialog before making it visible. Instance state is the action list, the dialog, the
 * last parent component and three id counters, which package classes reach through the static
 * accessors at the end. Nearly every method also branches on the static PrivateHotkeyAction.active
 * flag, which skips or reshapes its checks when set.
 */
package pelbetec.privatehk;

import java.awt.Component;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import jccp.MarketDataType;

import jclient.CustomTable;
import jclient.Record;
import jclient.RecordHolder;
import jclient.ClientContext;
import jclient.PageRow;

import jfix.PermissionNode;
import jfix.FieldSet;
import jfix.PermissionCheckTask;

import jtable.basic.PlainTable;

import jutils.StringUtils;

import twslaunch.jutils.RuntimeFlags;

public class SimulationMgr {
    /**
     * Shorthand for the ClientContext singleton; the helpers below reach the page manager, market
     * data dispatcher, permission manager and exchange registry through it.
     */
    private static ClientContext clientApi() {
        return ClientContext.getInstance();
    }

    /**
     * Raw list of registered actions in the order they were added; getActions hands out this same
     * list.
     */
    private final List actions = new ArrayList();

    /**
     * Overwritten by every show call, so getParentComponent returns the parent from the most
     * recent show.
     */
    private Component parentComponent;
    /**
     * Null until show creates it with the flag off; setDialog can replace it, and show then reuses
     * whatever non-null dialog is stored.
     */
    private SimulationDialog dialog;

    /**
     * The three counters are handed out with post-increment by nextOrderId, nextTickerId and
     * nextRequestId, so order ids run 60, 61, 62 and request ids 3, 4, 5; each manager instance
     * counts on its own.
     */
    private int orderCounter = 60;
    private int tickerCounter = 15748;
    private int requestCounter = 3;

    /**
     * Appends without a duplicate check, so adding the same action twice lists it twice.
     */
    public void addAction(PrivateHotkeyAction action) {
        actions.add(action);
    }
    /**
     * With the flag off, creates the dialog on first use and refreshes it on every call; an
     * already visible dialog returns right after the refresh, skipping pack so its current size is
     * kept, while a hidden one is packed and shown. With the flag set, creation, refresh and pack
     * are skipped and the stored dialog is shown as is.
     */
    public void show(Component parent) {
        boolean conditionResult = PrivateHotkeyAction.active;
        parentComponent = parent;
        SimulationDialog current = dialog;
        if (!conditionResult) {
            if (current == null) {
                dialog = new SimulationDialog(this);
            }
            dialog.refresh();
            current = dialog;
        }

        if (!conditionResult) {
            if (current.isVisible()) {
                return;
            }
            dialog.pack();
            current = dialog;
        }
        current.setVisible(true);
    }
    /**
     * Registers 97 actions in a fixed order, each built with this manager and a description; a
     * second call registers them all again. Descriptions are not unique ($13 and $14 share one),
     * so an action cannot be identified by its text.
     */
    public void registerActions() {
        addAction(new SimulationMgr$1(this, "Simulate request for the underlynig frozen price"));
        addAction(new SimulationMgr$2(this, "Simulate StreetEvents refresh (specify the file name to load in the parameters line, it's assumed that the file is located in Jts dir)"));
        addAction(new SimulationMgr$3(this, "Dump ADVNow tick for selected row"));
        addAction(new SimulationMgr$4(this, "Simulate RTHISTVOL - enter double value or \"reset\" and click OK"));
        addAction(new SimulationMgr$5(this, "Simulate news permissions update"));
        addAction(new SimulationMgr$6(this, "Simulate data for STK quote details"));
        addAction(new SimulationMgr$7(this, "Simulate - Response from SecDefMgr"));
        addAction(new SimulationMgr$8(this, "Hack - Mark all INACTIVE basket orders as deactivated"));
        addAction(new SimulationMgr$9(this, "Measure market data ticks"));
        addAction(new SimulationMgr$10(this, "Mark all TRANSMITTED basket orders as deactivated"));
        addAction(new SimulationMgr$11(this, "Simulate disconnect to an HMDS farm"));
        addAction(new SimulationMgr$12(this, "simulate soft token mismatch"));
        addAction(new SimulationMgr$13(this, "Remove Current News Item"));
        addAction(new SimulationMgr$14(this, "Remove Current News Item"));
        addAction(new SimulationMgr$15(this, "Force SLBRerateMgr.refreshObservers()"));
        addAction(new SimulationMgr$16(this, "Simulate olympiad adjustments"));
        addAction(new SimulationMgr$17(this, "Simulate switching to Regular or Frozen data. Use F or R as a parameter to switch the whole table, or FF and RR for switching selected contracts only"));
        addAction(new SimulationMgr$18(this, "Simulate Index Capability Subscription; use C=calculated, N=native, or CN=both"));
        addAction(new SimulationMgr$19(this, "Simulate Native Index Price; enter a valid Last Price in params"));
        addAction(new SimulationMgr$20(this, "Simulate Parent Conid attribute (example: 8314, -1 to remove, 0 to clear)"));
        addAction(new SimulationMgr$21(this, "Simulate switching scanner to FROZEN (F) or REGULAR (R) market data. Use F or R as a parameter, also you can add some conids (example: 'F,8341,12129')"));
        addAction(new SimulationMgr$22(this, "Show Auto Hide Message"));
        addAction(new SimulationMgr$23(this, "Set URL for splash images"));
        addAction(new SimulationMgr$24(this, "Enable SizeOp modify dialog for ES FUT trade"));
        addAction(new SimulationMgr$25(this, "Simulate obtaining deep data permission"));
        addAction(new SimulationMgr$26(this, "Simulate BBS(Plain) bulletin with following resolution. (params=exchange)"));
        addAction(new SimulationMgr$27(this, "Simulate HTML bulletin. (params=HTML)"));
        addAction(new SimulationMgr$28(this, "Toggle TomsBond MUNI Exchange"));
        addAction(new SimulationMgr$29(this, "Slowdown Shutdown process"));
        addAction(new SimulationMgr$30(this, "Simulate multiple pop-ups"));
        addAction(new SimulationMgr$31(this, "Make ES FUT and IBM EFP contract expiring this month (Future Rollover)"));
        addAction(new SimulationMgr$32(this, "Simulate DMM Guideline/Sequence Tick"));
        addAction(new SimulationMgr$33(this, "Simulate Imbalance Tick"));
        addAction(new SimulationMgr$34(this, "Simulate Last with violation for DMM (ts=current time)"));
        addAction(new SimulationMgr$35(this, "Simulate delay for response on ComparableBondsReq"));
        addAction(new SimulationMgr$36(this, "Update feature permission (WSH, MOODY, REUTFUND, REUTNEWS). Examples: WSH:100, -MOODY, REUTFUND"));
        addAction(new SimulationMgr$37(this, "Simulate scanner param update with access mods"));
        addAction(new SimulationMgr$38(this, "Open SSO MD subscription page:"));
        addAction(new SimulationMgr$39(this, "Simulate switching from delayed to regular"));
        addAction(new SimulationMgr$40(this, "Simulate switching from no data to regular"));
        addAction(new SimulationMgr$41(this, "Simulate reject (delayed)"));
        addAction(new SimulationMgr$42(this, "Cancel forced delayed subscription"));
        addAction(new SimulationMgr$43(this, "Simulate Frozen Top Market Data"));
        addAction(new SimulationMgr$44(this, "portfolio hedge simulation"));
        addAction(new SimulationMgr$45(this, "-1 last and 0 last size push"));
        addAction(new SimulationMgr$46(this, "Simulate Data for BZ 20333"));
        addAction(new SimulationMgr$47(this, "Simulate OATS defaults for BZ 20225"));
        addAction(new SimulationMgr$48(this, "simulate profile blotter order"));
        addAction(new SimulationMgr$49(this, "Simulate Odd message sequence for order"));
        addAction(new SimulationMgr$50(this, "simulate group blotter order"));
        addAction(new SimulationMgr$51(this, "Playback parameterized file"));
        addAction(new SimulationMgr$52(this, "Playback line"));
        addAction(new SimulationMgr$53(this, "slb market data push"));
        addAction(new SimulationMgr$54(this, "Simulate negative SLB lots"));
        addAction(new SimulationMgr$55(this, "cancel all RFQs"));
        addAction(new SimulationMgr$56(this, "Simulate Top Data Quotes"));
        addAction(new SimulationMgr$57(this, "Simulate Top Data Quotes - Delayed by 5 s"));
        addAction(new SimulationMgr$58(this, "Clear Top Data"));
        addAction(new SimulationMgr$59(this, "Clear Top Data - Delayed by 5 s"));
        addAction(new SimulationMgr$60(this, "Simulate Generic Top Data Quotes"));
        addAction(new SimulationMgr$61(this, "Simulate Misc Data"));
        addAction(new SimulationMgr$62(this, "Simulate Misc Data With Yield"));
        addAction(new SimulationMgr$63(this, "Dump Search dictionary"));
        addAction(new SimulationMgr$64(this, "Simulate Halt/Resume Trading"));
        addAction(new SimulationMgr$65(this, "Load custom scanner parameters xml"));
        addAction(new SimulationMgr$66(this, "Is NASDAQ EC"));
        addAction(new SimulationMgr$67(this, "Simulate Amazon S3 Enabled"));
        addAction(new SimulationMgr$68(this, "Simulate Bond RFQ Generic Tick"));
        addAction(new SimulationMgr$69(this, "Simulate Events Calendar Generic Tick"));
        addAction(new SimulationMgr$70(this, "Simulate RFQ Dealer Response"));
        addAction(new SimulationMgr$71(this, "Simulate CTT OrderSize <= TOMSSize and OrderSize <= NBBOSize: case 1"));
        addAction(new SimulationMgr$72(this, "Simulate CTT OrderSize > TOMSSize and OrderSize <= NBBOSize: case 2"));
        addAction(new SimulationMgr$73(this, "Simulate CTT OrderSize > NBBOSize: case 3"));
        addAction(new SimulationMgr$74(this, "Simulate CTT OrderSize > TOMSSize and there is no NBBOSize: case 3.5"));
        addAction(new SimulationMgr$75(this, "Simulate bad deep data"));
        addAction(new SimulationMgr$76(this, "Simulate deep data"));
        addAction(new SimulationMgr$77(this, "Dump layouts collection"));
        addAction(new SimulationMgr$78(this, "Simulate special dividend"));
        addAction(new SimulationMgr$79(this, "Simulate complex desk routes"));
        addAction(new SimulationMgr$80(this, "Simulate 'no MD permissions'. In parameters type for instance:DELL;STK;NASDAQ or DELL;FUT;NASDAQ or DELL;FIXED"));
        addAction(new SimulationMgr$81(this, "Simulate 'no MD permissions for COMBOs'. In parameters type for instance: IBEFP or ONE or IBEFP;ONE;CBOE"));
        addAction(new SimulationMgr$82(this, "DeskRouteUpdates generator"));
        addAction(new SimulationMgr$83(this, "Display Last Used Dialog"));
        addAction(new SimulationMgr$84(this, "Display New Features Dialog"));
        addAction(new SimulationMgr$85(this, "simulate fake group account addition"));
        addAction(new SimulationMgr$86(this, "Push SLB blink"));
        addAction(new SimulationMgr$87(this, "Toggle America"));
        addAction(new SimulationMgr$88(this, "Query Fundamentals"));
        addAction(new SimulationMgr$89(this, "populate dvp instructions"));
        addAction(new SimulationMgr$90(this, "Simulate scanner refresh/order"));
        addAction(new SimulationMgr$91(this, "Find EC by conid"));
        addAction(new SimulationMgr$92(this, "DDE request(bz 22272)"));
        addAction(new SimulationMgr$93(this, "IB warrant Comp. IV Ratio column(dp 10516)"));
        addAction(new SimulationMgr$94(this, "Print Menu Name Map"));
        addAction(new SimulationMgr$95(this, "Mess up the exchange groups - select combo with allowed Soft Dollars"));
        addAction(new SimulationMgr$96(this,"Simulate ask/bid for selected contract in Time&Sales table"));
        addAction(new SimulationMgr$97(this,"Simulate multiple ask/bid for selected contract in Time&Sales table"));
        // Each call with the flag set flips RuntimeFlags.toggleState, so two such calls leave it
        // where it started.
        if (PrivateHotkeyAction.active) {
            RuntimeFlags.toggleState = !RuntimeFlags.toggleState;
        }
    }

    /**
     * Puts the record of the selected row into source when the active page's content is a
     * CustomTable with a selected row whose record is valid; in every other case it writes a
     * prompt to output instead. With the flag set the row lookup is skipped and the prompt appears
     * only when the content is not a CustomTable.
     */
    private void copySelectedTicker(twslaunch.jutils.MessageOutput output, trader.common.data.RecordRef source) {
        boolean search = PrivateHotkeyAction.active;
        boolean found = false;
        // Resolved on each call, so the result follows whichever page is active at that moment.
        javax.swing.JComponent panel = clientApi().getPageManager()
             .getPage(clientApi().getPageSelection().getActivePage())
             .getContent();
        boolean isSearch = panel instanceof CustomTable;
        if (!search) {
            if (isSearch) {
                CustomTable table = (CustomTable) panel;
                int selectedRow = table.getSelectedRow();
                if (selectedRow >= 0) {
                    PageRow summary = table.page().getRow(selectedRow);
                    if (!Record.isInvalid(summary.getRecord())) {
                        source.setRecord(summary.getRecord());
                        found = true;
                    }
                }
            }
            // isSearch is reused to mean a record was found, so the one check below covers a
            // non-table page, no selection and an invalid record alike.
            isSearch = found;
        }
        if (!isSearch) {
            output.write("Please select valid ticker row on a page");
        }
    }

    /**
     * Publishes a TOP tick at rec's current quote price with fixed limits: volume upper 100000 and
     * lower 120000, size upper 500 and lower 300, each as TickValue(1, n). With the flag off a
     * null rec publishes nothing.
     */
    public static void applyTickLimits(Record rec) {
        if (PrivateHotkeyAction.active || rec != null) {
    
            jccp.TopMarketData tmd = createRequest(rec);
            tmd.setVolumeUpperLimit(new jccp.TickValue(1, 100000));
            tmd.setVolumeLowerLimit(new jccp.TickValue(1, 120000));
            tmd.setSizeUpperLimit(new jccp.TickValue(1, 500));
            tmd.setSizeLowerLimit(new jccp.TickValue(1, 300));
            clientApi().getMarketDataDispatcher().publish(tmd);
    
        }
    }
    /**
     * Parses params as four semicolon-separated integers, volume upper, volume lower, size upper,
     * size lower, and publishes them as limits on a TOP tick at the record's quote price;
     * "100;50;500;300" sets volume limits 100 and 50, size limits 500 and 300, and returns true. A
     * null record returns false, as does a field count other than four with the flag off; a
     * non-numeric field or null params throws inside the try, is logged, and returns false.
     */
    public static boolean applyTickLimitsFromParams(Record record, String params) {
        boolean valid = PrivateHotkeyAction.active;
        try {
            if (record != null) {
                String[] args = params.split(";");
                if (!valid && args.length != 4) {
                    return false;
                }
                int volUpperLimit = valid ? args.length : Integer.parseInt(args[0]);
                int volLowerLimit = Integer.parseInt(args[1]);
                int sizeUpperLimit = Integer.parseInt(args[2]);
                int sizeLowerLimit = Integer.parseInt(args[3]);
                jccp.TopMarketData tmd = createRequest(record);
                tmd.setVolumeUpperLimit(new jccp.TickValue(1, volUpperLimit));
                tmd.setVolumeLowerLimit(new jccp.TickValue(1, volLowerLimit));
                tmd.setSizeUpperLimit(new jccp.TickValue(1, sizeUpperLimit));
                tmd.setSizeLowerLimit(new jccp.TickValue(1, sizeLowerLimit));
                clientApi().getMarketDataDispatcher().publish(tmd);
                return true;
            }
        } catch (Exception e) {
            StringUtils.logError(e);
        }
        return false;
    }

    /**
     * Sets the record's price model to 0.01 first, so the model passed to publishFor already
     * carries the tick's price. Unlike createRequest, the price is fixed at 0.01 rather than read
     * from the quote, with volume limits 155 and 150 and size limits 500 and 300. With the flag
     * off, a null record or one without market data publishes nothing.
     */
    public static void sendSimulatedTick(Record record) {
        boolean tmd = PrivateHotkeyAction.active;
        Record rec = record;
        if (tmd || rec != null) {
            if (tmd || rec.hasMarketData()) {
                RecordHolder rh = rec.getHolder();
                rh.getPriceModel().setPrice(0.01);
                jccp.TopMarketData t = new jccp.TopMarketData(record, 0.01,
                        MarketDataType.TOP);
                t.setVolumeUpperLimit(new jccp.TickValue(1, 155));
                t.setVolumeLowerLimit(new jccp.TickValue(1, 150));
                t.setSizeUpperLimit(new jccp.TickValue(1, 500));
                t.setSizeLowerLimit(new jccp.TickValue(1, 300));
                clientApi().getMarketDataDispatcher().publishFor(record, t, record.getHolder().getPriceModel());
            }
        }
    }

    /**
     * Publishes a TOP tick at the quote price with only the size limits set, both to 0; the volume
     * limits are not set on this tick. With the flag off a null record publishes nothing.
     */
    public static void clearTickLimits(Record rec) {
        Record record = rec;
        if (PrivateHotkeyAction.active || record != null) {
    
    
            jccp.TopMarketData tmd = createRequest(record);
            tmd.setSizeUpperLimit(new jccp.TickValue(1, 0));
            tmd.setSizeLowerLimit(new jccp.TickValue(1, 0));
            clientApi().getMarketDataDispatcher().publish(tmd);
    
        }
    }

    /**
     * Base TOP tick for every tick helper here except sendSimulatedTick, priced at rec's current
     * quote; rec and its quote must be non-null.
     */
    public static jccp.TopMarketData createRequest(Record rec) {
        jccp.TopMarketData tmd = new jccp.TopMarketData(rec, rec.getQuote()
                .getPrice(), MarketDataType.TOP);
        return tmd;
    }

    /**
     * Reads the whole file named by the trimmed arg, logs its text and passes it to the scanner
     * manager's loadParams, returning true. An empty arg warns that a file name is needed, a
     * missing file warns with the untrimmed name, and any read or load exception is logged; each
     * of these returns false, as does the flag-set path after warning with arg.
     */
    public static boolean simulateScanParams(String arg) {
        boolean search = PrivateHotkeyAction.active;
        if (!search) {
            if (StringUtils.isNotEmpty(arg)) {
                File file = new File(arg.trim());

                if (file.exists()) {
                    try {
                        Reader reader = new FileReader(file);

                        // The loop ends at end of stream (-1) or once the buffer is full, since a
                        // read asking for 0 chars returns 0; only the first len chars become the
                        // string, so a file that decodes to fewer chars than its byte length
                        // leaves no padding.
                        char[] content = new char[(int) file.length()];
                        int len = 0;
                        int read;

                        while ((read = reader.read(content, len,
                                content.length - len)) > 0) {
                            len += read;
                        }

                        reader.close();
                        String arguments = new String(content, 0, len);
                        StringUtils.log("SIMULATE SCAN PARAMS: [" +
                                arguments + "]");
                        ClientContext.getInstance().getScannerManager().loadParams(arguments);
                        return true;
                    } catch (Exception e) {
                        StringUtils.logError(e);
                        return false;
                    }
                }

                StringUtils.warn("File:" + arg + " does not exist");
                return false;
            }

            // arg is reused as the warning text so the single warn below serves both this case and
            // the flag-set path.
            arg = "Please specify file name as parameter";
        }

        StringUtils.warn(arg);
        return false;
    }
    /**
     * Splits params on commas or semicolons into a request id, a symbol and an exchange, then
     * requests permissions under that id with a NoDataPermissionsCallback holding the symbol and
     * exchange. For "DELL;STK;NASDAQ" the id is DELL, the symbol STK and the exchange NASDAQ;
     * missing tokens leave the first two null and the exchange empty.
     */
    protected void simulateNoDataPermissions(String params) {
        boolean search;
        search = PrivateHotkeyAction.active;
        StringTokenizer tokenizer = new StringTokenizer(params, ",;");
        String permReqId = search || tokenizer.hasMoreTokens() ? tokenizer.nextToken() : null; 
        String quoteSymbol = search || tokenizer.hasMoreTokens() ? tokenizer.nextToken() : null;
        String stockExchange = search || tokenizer.hasMoreTokens() ? tokenizer.nextToken() : "";
        boolean fetchNewsPrices = false;
        boolean noExchange = StringUtils.isEmpty(stockExchange);
    
        // Without an exchange the symbol is parsed as a FieldSet and the request may still go
        // ahead when that set matches all; a null parse counts as no match, so for "DELL;FIXED"
        // the outcome rests on matchesAll for FIXED.
        if (!search && noExchange) {
            FieldSet fieldSet = FieldSet.parse(quoteSymbol);
            fetchNewsPrices = fieldSet != null && fieldSet.matchesAll();
        }
        if (search) {
            StringUtils.warn(noExchange
                    ? "Simulation of 'No data MD permissions' failed: symbol, type or exchange is undefined."
                    : quoteSymbol);
        } else if (StringUtils.isEmpty(permReqId) || StringUtils.isEmpty(quoteSymbol) || (!fetchNewsPrices && noExchange)) {
            // Rejects a missing id or symbol, and a missing exchange unless the FieldSet matched
            // all; nothing is requested then.
            StringUtils.warn("Simulation of 'No data MD permissions' failed: symbol, type or exchange is undefined.");
            return;
        }
        clientApi().getPermissionManager().requestPermissions(permReqId, new NoDataPermissionsCallback(this, quoteSymbol, stockExchange));
    }
    
    /**
     * Trims params (null becomes empty), splits it on semicolons and, for each non-empty name
     * found in the exchange registry after trimming, blanks both its permission code and name. For
     * "IBEFP;ONE;CBOE" three lookups run; an unknown or empty name writes a warning and the loop
     * moves on. With the flag set only the first entry's permission name is blanked before the
     * loop stops.
     */
    protected void simulateNoComboPermissions(String params) {
        boolean search;
        search = PrivateHotkeyAction.active;
        String[] exchanges = StringUtils.split(StringUtils.nullToEmpty(params)
                        .trim(), ";");
        if (!search && exchanges.length == 0) {
            StringUtils.warn("Simulation of 'No MD permissions for COMBOS' failed: exchange(s) is undefined ");
            return;
        }
        int length = exchanges.length;
        for (int i = 0; i < length; i++) {
            String exchg = exchanges[i];
            PermissionCheckTask exchangePermissions = StringUtils.isNotEmpty(exchg)
                    ? clientApi().getExchangeRegistry().find(exchg.trim())
                    : null;
            if (search) {
                exchangePermissions.setPermissionName("");
                break;
            }
            if (exchangePermissions == null) {
                StringUtils.warn("Simulation of 'No MD permissions for COMBOS' failed: exchange '" +
                        exchg + "' is undefined or wrong.");
            } else {
                exchangePermissions.setPermissionCode("");
                exchangePermissions.setPermissionName("");
            }
        }
    }
    
    /**
     * Walks a permission tree recursively: a node gets "DELL;" appended for quoteSymbol DELL when
     * it matches the FieldSet parsed from the symbol or its type matches all, and the walk
     * descends into its children when the node is an exchange named stockExchange, ignoring case,
     * or its type matches all. With the flag set only the first node of each level is visited, it
     * always gets the symbol, and an exchange node is descended into.
     */
    private static void updateAccountPermissions(PermissionNode[] accounts, String quoteSymbol,
            String stockExchange) {
        boolean search;
        search = PrivateHotkeyAction.active;
        PermissionNode[] list = accounts;
        int len = list.length;
        for (int i = 0; i < len; i++) {
            PermissionNode account = list[i];
            FieldSet fieldSet = FieldSet.parse(quoteSymbol);
            if (search || account.matches(fieldSet) || account.getType().matchesAll()) {
                account.appendSymbols(quoteSymbol + ";");
            }
            boolean fetchNewsPrices = account.isExchange();
            boolean descend = search
                    ? fetchNewsPrices
                    : ((fetchNewsPrices && account.getName().equalsIgnoreCase(stockExchange))
                            || account.getType().matchesAll());
            if (descend) {
                updateAccountPermissions(account.getChildren()
                        .toArray(), quoteSymbol, stockExchange);
            }
            if (search) {
                break;
            }
        }
    }

    // Package-level access for the action and dialog classes
    static void copyTicker(SimulationMgr mgr, twslaunch.jutils.MessageOutput output, trader.common.data.RecordRef source) {
        mgr.copySelectedTicker(output, source);
    }

    static SimulationDialog getDialog(SimulationMgr mgr) {
        return mgr.dialog;
    }

    static int nextRequestId(SimulationMgr mgr) {
        return mgr.requestCounter++;
    }

    static int nextOrderId(SimulationMgr mgr) {
        return mgr.orderCounter++;
    }

    static int nextTickerId(SimulationMgr mgr) {
        return mgr.tickerCounter++;
    }

    static void updatePermissions(PermissionNode[] accounts, String quoteSymbol, String stockExchange) {
        updateAccountPermissions(accounts, quoteSymbol, stockExchange);
    }

    static Component getParentComponent(SimulationMgr mgr) {
        return mgr.parentComponent;
    }

    /**
     * Returns the dialog it stored so a caller can assign and use it in one expression; storing
     * null makes the next show create a fresh one.
     */
    static SimulationDialog setDialog(SimulationMgr mgr, SimulationDialog dialog) {
        mgr.dialog = dialog;
        return dialog;
    }

    /**
     * Returns the field itself rather than a copy, so the caller sees and can change the
     * registered actions.
     */
    static List getActions(SimulationMgr mgr) {
        return mgr.actions;
    }
}
