package stub;

import static jfix.FixTags.*;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import jfix.FixMessage;

/**
 * Stand-in for the trading server, which is not rebuilt. A small server on the loopback address that
 * speaks the program's own messages (jfix.FixMessage, one per line, as the link's design defines them)
 * and answers from a plain data file (see stubs/trading-server.txt): log-in, contract lookups, moving
 * market data, generic ticks and depth for the subscribed tags, and orders kept in memory that fill
 * against the moving prices and change the positions and account values.
 */
public class TradingServer {
    public static final String DEFAULT_DATA = "stubs/trading-server.txt";
    private static final long STEP_MS = 300;
    private static final int LEVELS = 5;
    /** The model of an account's part outside its models, as the program names it. */
    private static final String INDEPENDENT = "Core";

    private final File dataFile;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<Integer, Contract> contracts = new LinkedHashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    /** topic id -> description (null: none); items: {topic, conid, description} */
    private final Map<String, String> topics = new LinkedHashMap<>();
    private final List<String[]> topicItems = new ArrayList<>();
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final Random random = new Random();
    /** The news service and related-contracts scanner (stubs/news.txt beside the data file). */
    private NewsDesk news;
    /** The street calendar reports (stubs/calendars.xml beside the data file). */
    private CalendarDesk calendars;
    /** The session's configuration, feature pushes and mutual funds (stubs/features.txt beside the data file). */
    private FeatureDesk features;
    /** The historical data: the trades and quotes of the moving prices, and the bars. */
    private HistoryDesk history;
    /** The contract adjustment histories (stubs/adjustments.txt beside the data file). */
    private AdjustmentDesk adjustments;
    /** The delay of delayed market data (the data file's delay line, in seconds). */
    private long delayMs = 900000L;
    private ServerSocket serverSocket;
    private ScheduledExecutorService timer;
    private int nextOrderId = 1;
    private int nextExecId = 1;
    /** The executions of the day (UE messages) in order: the data file's, then the fills. */
    private final List<FixMessage> executions = new ArrayList<>();
    /** The commission of a fill: {per unit, minimum} (the data file's commission line). */
    private double[] commission = { 0, 0 };

    public TradingServer(File dataFile) {
        this.dataFile = dataFile;
        try {
            load();
            loadFundamentals();
            loadBars();
            calendars = new CalendarDesk(new File(dataFile.getAbsoluteFile().getParentFile(), CalendarDesk.FILE));
            adjustments = new AdjustmentDesk(new File(dataFile.getAbsoluteFile().getParentFile(), AdjustmentDesk.FILE));
            features = new FeatureDesk(new File(dataFile.getAbsoluteFile().getParentFile(), FeatureDesk.FILE),
                    conid -> contracts.containsKey(conid) ? new String[] { contracts.get(conid).symbol, contracts.get(conid).name } : null);
            history = new HistoryDesk(new HistoryDesk.Market() {
                public String symbol(int conid) { return contracts.containsKey(conid) ? contracts.get(conid).symbol : null; }

                public String exchange(int conid) { Contract c = contracts.get(conid); return c.primary != null ? c.primary : c.exchange; }

                public FixMessage bars(FixMessage request) { return TradingServer.this.bars(request); }
            }, delayMs);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + dataFile, e);
        }
    }

    /** Listens on the loopback address (0 = a free port) and returns the port. */
    public synchronized int start(int port) {
        try {
            serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot listen on port " + port, e);
        }
        timer = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "stub-market"));
        timer.scheduleAtFixedRate(this::step, STEP_MS, STEP_MS, TimeUnit.MILLISECONDS);
        ServerSocket ss = serverSocket;
        daemon(() -> {
            while (!ss.isClosed()) {
                try {
                    Session s = new Session(ss.accept());
                    sessions.add(s);
                    daemon(s, "stub-session").start();
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "stub-accept").start();
        return serverSocket.getLocalPort();
    }

    /** Pushes feature states ({key, state}: PROHIBITED, ALLOWED, ENABLED) to every session. */
    public void pushFeatures(List<String[]> states) {
        for (Session s : sessions)
            s.send(FeatureDesk.push(states));
    }

    public synchronized void stop() {
        try {
            if (serverSocket != null)
                serverSocket.close();
        } catch (IOException e) {
            // closing anyway
        }
        if (timer != null)
            timer.shutdownNow();
        for (Session s : sessions)
            s.close();
    }

    public static void main(String[] args) throws Exception {
        int port = 4001;
        File data = new File(DEFAULT_DATA);
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port"))
                port = Integer.parseInt(args[i + 1]);
            else if (args[i].equals("--data"))
                data = new File(args[i + 1]);
        }
        int p = new TradingServer(data).start(port);
        System.out.println("Stand-in trading server on " + InetAddress.getLoopbackAddress().getHostAddress() + ":" + p
                + " with " + data);
        Thread.currentThread().join();
    }

    /** The contract's present {bid, ask, last}; null if it has no prices. */
    public synchronized double[] quote(int conid) {
        Contract c = contracts.get(conid);
        return c == null || !c.priced ? null : new double[] { c.px(c.bid), c.px(c.ask), c.px(c.last) };
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    // ---- the data file

    /** The data lines of a file, stripped; blank lines and # comments are left out. */
    static List<String> dataLines(File file) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
            if (!raw.isBlank() && !raw.strip().startsWith("#"))
                lines.add(raw.strip());
        return lines;
    }

    private void load() throws IOException {
        for (String line : dataLines(dataFile)) {
            String[] f = line.split("\\s+");
            switch (f[0]) {
            case "user":
                users.put(f[1], new User(Arrays.asList(f[2].split(",")), Arrays.asList(f).subList(3, f.length).contains("readonly"),
                        Arrays.asList(f).subList(3, f.length).contains("delayed")));
                break;
            case "delay":
                delayMs = Long.parseLong(f[1]) * 1000L;
                break;
            case "account":
                accounts.put(f[1], new Account(f[1], f[2], Double.parseDouble(f[3])));
                break;
            case "contract":
                Contract c = new Contract(f, line.split("\\s+", 15)[14]);
                contracts.put(c.conid, c);
                break;
            case "price":
                contract(f[1]).setPrice(Double.parseDouble(f[2]));
                break;
            case "hours":
                contract(f[1]).hours = f[2];
                break;
            case "position":
                if (!accounts.containsKey(f[1]))
                    throw new IOException("Unknown account: " + line);
                if (f.length > 5 && !accounts.get(f[1]).models.containsKey(f[5]))
                    throw new IOException("Unknown model: " + line);
                accounts.get(f[1]).positions(f.length > 5 ? f[5] : null).put(contract(f[2]).conid,
                        new double[] { Double.parseDouble(f[3]), Double.parseDouble(f[4]) });
                break;
            case "model":
                if (!accounts.containsKey(f[1]))
                    throw new IOException("Unknown account: " + line);
                accounts.get(f[1]).models.put(f[2], new Model(f[2], Double.parseDouble(f[3]),
                        f.length > 4 ? line.split("\\s+", 5)[4] : f[2]));
                break;
            case "execution":
                if (!accounts.containsKey(f[1]))
                    throw new IOException("Unknown account: " + line);
                executions.add(execution(f[1], contract(f[2]), f[3].equals("SELL") ? 2 : 1, Double.parseDouble(f[4]),
                        Double.parseDouble(f[5]), LocalDate.now().atTime(LocalTime.parse(f[6])).atZone(ZoneId.systemDefault())
                                .toInstant().toEpochMilli(), Double.parseDouble(f[7]), f.length > 8 ? Double.valueOf(f[8]) : null,
                        "E" + nextExecId++, null));
                break;
            case "commission":
                commission = new double[] { Double.parseDouble(f[1]), Double.parseDouble(f[2]) };
                break;
            case "tick":
                contract(f[1]).ticks.add(new String[] { f[2], payload(Arrays.copyOfRange(f, 3, f.length)) });
                break;
            case "topic":
                topics.put(f[1], f.length > 2 ? line.split("\\s+", 3)[2] : null);
                break;
            case "item":
                if (!topics.containsKey(f[1]))
                    throw new IOException("Unknown topic: " + line);
                contract(f[2]);
                topicItems.add(new String[] { f[1], f[2], f.length > 3 ? line.split("\\s+", 4)[3] : null });
                break;
            default:
                throw new IOException("Line not understood: " + line);
            }
        }
        news = new NewsDesk(new File(dataFile.getAbsoluteFile().getParentFile(), NewsDesk.FILE));
        for (String[] s : news.subjectContracts())
            contracts.putIfAbsent(Integer.valueOf(s[0]), new Contract(new String[] { "contract", s[0], "NEWS", s[1], "-", "-",
                    "NEWS", "-", "USD", "-", "-", "-", "0.01", "1" }, s[2]));
    }

    private Contract contract(String conid) throws IOException {
        Contract c = contracts.get(Integer.valueOf(conid));
        if (c == null)
            throw new IOException("Unknown contract " + conid + " in " + dataFile);
        return c;
    }

    /** The values (int:1, long:2, float:0.5, double:0.25) as DataOutputStream writes them, in Base64. */
    private static String payload(String[] values) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (String v : values) {
            String n = v.substring(v.indexOf(':') + 1);
            if (v.startsWith("int:"))
                out.writeInt(Integer.parseInt(n));
            else if (v.startsWith("long:"))
                out.writeLong(Long.parseLong(n));
            else if (v.startsWith("float:"))
                out.writeFloat(Float.parseFloat(n));
            else if (v.startsWith("double:"))
                out.writeDouble(Double.parseDouble(n));
            else
                throw new IOException("Tick value not understood: " + v);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    private static String dash(String s) {
        return s.equals("-") ? null : s;
    }

    private static String num(double d) {
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    private static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    // ---- the market: every step moves the prices, fills the orders that the prices cross and feeds the tags

    private synchronized void step() {
        for (Contract c : contracts.values())
            if (c.priced)
                c.move();
        for (Order o : new ArrayList<>(orders.values()))
            tryFill(o);
        for (Session s : sessions)
            s.publish();
        stepBars();
    }

    // ---- orders and accounts

    private void newOrder(Session s, FixMessage m) {
        Order o = new Order(s, m, contracts.get(m.getInt(CONID)), String.valueOf(nextOrderId++));
        String error = o.id == null ? "No order id"
                : orders.containsKey(o.id) ? "Duplicate order id " + o.id
                : s.user == null ? "Not logged in"
                : s.readOnly ? "Read-only user"
                : !s.accounts.contains(o.account) ? "Unknown account " + o.account
                : o.model != null && (!accounts.containsKey(o.account) || !accounts.get(o.account).models.containsKey(o.model))
                        ? "Unknown model " + o.model
                : o.contract == null ? "Unknown contract " + m.get(CONID)
                : !o.contract.priced && o.contract.legs == null ? "No market for " + o.contract.symbol
                : o.side != 1 && o.side != 2 ? "Bad side"
                : o.qty <= 0 ? "Bad quantity"
                : o.type != 1 && o.type != 2 ? "Bad order type"
                : o.type == 2 && o.price <= 0 && o.contract.legs == null ? "Bad limit price" : null;
        if (error != null) {
            o.status = 8;
            s.send(report(o, o.id, error));
            return;
        }
        orders.put(o.id, o);
        s.send(report(o, o.id, null));
        tryFill(o);
    }

    private void cancelOrder(Session s, FixMessage m) {
        String orig = m.get(ORIG_CL_ORD_ID);
        Order o = orders.get(orig);
        if (o == null) {
            s.send(new FixMessage(EXECUTION_REPORT).add(CL_ORD_ID, m.get(CL_ORD_ID)).add(ORIG_CL_ORD_ID, orig)
                    .add(ORD_STATUS, 8).add(TEXT, "Unknown order " + orig));
        } else if (o.status != 0) {
            s.send(report(o, m.get(CL_ORD_ID), "Order is not open").add(ORIG_CL_ORD_ID, orig));
        } else {
            o.status = 4;
            s.send(report(o, m.get(CL_ORD_ID), "Cancelled").add(ORIG_CL_ORD_ID, orig));
        }
    }

    /** Market orders fill at once; a buy limit fills when the ask falls to its price, a sell when the bid rises to it. */
    private void tryFill(Order o) {
        Contract c = o.contract;
        double bid = c.bidPx(), ask = c.askPx();
        if (o.status != 0 || o.type == 2 && (o.side == 1 ? ask > o.price : bid < o.price))
            return;
        double px = o.side == 1 ? ask : bid;
        double qty = o.qty - o.cum;
        o.avg = (o.avg * o.cum + px * qty) / o.qty;
        o.cum = o.qty;
        o.status = 2;
        FixMessage fill = report(o, o.id, null).add(EXEC_ID, "E" + nextExecId++).add(LAST_PX, num(px))
                .add(LAST_QTY, num(qty));
        if (!o.session.closed)
            o.session.send(fill);
        if (c.legs == null)
            book(o, c, o.side, qty, px, fill.get(EXEC_ID));
        else
            fillLegs(o, qty);
    }

    /** The execution of a fill of the order on the contract: the position, cash and model change, and the accounts' sessions hear of it. */
    private void book(Order o, Contract c, int side, double qty, double px, String execId) {
        Account a = accounts.get(o.account);
        double signed = side == 1 ? qty : -qty;
        double[] pos = a.positions.computeIfAbsent(c.conid, k -> new double[2]);
        // the realized P&L of the part that closes the position, and the commission of the fill
        double closed = pos[0] == 0 || Math.signum(signed) == Math.signum(pos[0]) ? 0 : Math.min(qty, Math.abs(pos[0]));
        Double realized = closed == 0 ? null : (px - pos[1]) * closed * Math.signum(pos[0]) * c.multiplier;
        double fee = Math.max(commission[1], commission[0] * qty);
        FixMessage execution = execution(a.id, c, side, qty, px, System.currentTimeMillis(), fee, realized, execId, o);
        executions.add(execution);
        fill(pos, signed, px);
        a.cash -= signed * px * c.multiplier + fee;
        if (o.model != null) {
            fill(a.positions(o.model).computeIfAbsent(c.conid, k -> new double[2]), signed, px);
            a.models.get(o.model).cash -= signed * px * c.multiplier + fee;
        }
        for (Session s : sessions) {
            if (s.accounts.contains(a.id)) {
                s.send(execution);
                s.send(position(a, c.conid));
                if (o.model != null)
                    s.send(position(a, o.model, c.conid));
                s.sendValues(a);
            }
        }
    }

    /** Adds the signed quantity at the price to the position {size, average cost}. */
    private static void fill(double[] pos, double signed, double px) {
        double size = pos[0] + signed;
        if (size == 0)
            pos[1] = 0;
        else if (pos[0] == 0 || Math.signum(size) != Math.signum(pos[0]))
            pos[1] = px;
        else if (Math.abs(size) > Math.abs(pos[0]))
            pos[1] = (pos[0] * pos[1] + signed * px) / size;
        pos[0] = size;
    }

    /** An execution of the day (UE): side 1 buy, 2 sell; the time in ms; realized P&L null when it closed nothing. */
    private FixMessage execution(String account, Contract c, int side, double qty, double px, long time, double fee,
            Double realized, String execId, Order o) {
        return new FixMessage(EXECUTION).add(ACCOUNT, account).add(CONID, c.conid).add(EXEC_ID, execId)
                .add(ORDER_ID, o == null ? null : o.orderId).add(CL_ORD_ID, o == null ? null : o.id).add(SIDE, side)
                .add(LAST_QTY, num(qty)).add(LAST_PX, num(px))
                .add(EXEC_TIME, DateTimeFormatter.ofPattern("yyyyMMdd-HH:mm:ss").withZone(ZoneOffset.UTC)
                        .format(Instant.ofEpochMilli(time)))
                .add(EXCHANGE, c.exchange).add(COMMISSION, money(fee)).add(CURRENCY, c.currency)
                .add(REALIZED_PNL, realized == null ? null : money(realized)).add(MODEL, o == null ? null : o.model);
    }

    private FixMessage report(Order o, String clOrdId, String text) {
        FixMessage m = new FixMessage(EXECUTION_REPORT).add(CL_ORD_ID, clOrdId).add(ORDER_ID, o.orderId)
                .add(ACCOUNT, o.account).add(CONID, o.contract == null ? null : String.valueOf(o.contract.conid))
                .add(SIDE, o.side).add(ORDER_QTY, num(o.qty)).add(ORD_TYPE, o.type)
                .add(PRICE, o.type == 2 ? num(o.price) : null).add(ORD_STATUS, o.status)
                .add(CUM_QTY, num(o.cum)).add(LEAVES_QTY, num(o.status == 0 ? o.qty - o.cum : 0)).add(AVG_PX, num(o.avg));
        return m.add(TEXT, text);
    }

    private FixMessage position(Account a, int conid) {
        double[] pos = a.positions.get(conid);
        return new FixMessage(POSITION_UPDATE).add(ACCOUNT, a.id).add(CONID, conid).add(POSITION_SIZE, num(pos[0]))
                .add(AVG_COST, num(pos[1]));
    }

    /** A model's share of the account's position (UP with the model). */
    private FixMessage position(Account a, String model, int conid) {
        double[] pos = a.positions(model).get(conid);
        return new FixMessage(POSITION_UPDATE).add(ACCOUNT, a.id).add(CONID, conid).add(POSITION_SIZE, num(pos[0]))
                .add(AVG_COST, num(pos[1])).add(MODEL, model);
    }

    /** The account values: cash, the positions at the last prices, and their sum. */
    private Map<String, Double> values(Account a) {
        return values(a.cash, a.positions);
    }

    private Map<String, Double> values(double cash, Map<Integer, double[]> positions) {
        double net = cash, gross = 0;
        for (Map.Entry<Integer, double[]> e : positions.entrySet()) {
            Contract c = contracts.get(e.getKey());
            double value = e.getValue()[0] * c.multiplier * (c.priced ? c.px(c.last) : e.getValue()[1]);
            net += value;
            gross += Math.abs(value);
        }
        Map<String, Double> v = new LinkedHashMap<>();
        v.put("TotalCashValue", cash);
        v.put("GrossPositionValue", gross);
        v.put("NetLiquidation", net);
        return v;
    }

    // ---- options: underlyings, option money, exercise and combinations

    private final Map<String, Contract> combos = new HashMap<>();
    private int nextComboId = 90001;

    /** The stock of an option's symbol; null for other contracts or when there is none. */
    private Contract underlying(Contract c) {
        if (c == null || !c.type.equals("OPT"))
            return null;
        for (Contract u : contracts.values())
            if (u.type.equals("STK") && u.symbol.equals(c.symbol))
                return u;
        return null;
    }

    /** By how much the option is in the money per unit at its underlying's last price (negative: out of it). */
    private double inTheMoney(Contract c) {
        Contract u = underlying(c);
        double s = u.px(u.last), k = Double.parseDouble(c.strike);
        return "C".equals(c.right) ? s - k : k - s;
    }

    /** OM: the account's option positions, each with its underlying's price and how far it is in the money. */
    private FixMessage optionMoney(Session s, FixMessage m) {
        String account = m.get(ACCOUNT);
        FixMessage a = new FixMessage(OPTION_MONEY).add(REQUEST_ID, m.get(REQUEST_ID)).add(ACCOUNT, account);
        if (!s.accounts.contains(account) || !accounts.containsKey(account))
            return a.add(TEXT, "Unknown account " + account).add(LAST_FRAGMENT, "Y");
        int n = 0;
        for (Map.Entry<Integer, double[]> e : accounts.get(account).positions.entrySet()) {
            Contract c = contracts.get(e.getKey()), u = underlying(c);
            if (u == null || e.getValue()[0] == 0 || c.strike == null || !u.priced)
                continue;
            a.add(CONID, c.conid).add(POSITION_SIZE, num(e.getValue()[0])).add(UNDERLYING_CONID, u.conid)
                    .add(LAST, u.price(u.last)).add(STRIKE, c.strike).add(RIGHT, c.right).add(EXPIRY, c.expiry)
                    .add(IN_THE_MONEY, num(BigDecimal.valueOf(inTheMoney(c)).setScale(4, java.math.RoundingMode.HALF_UP).doubleValue()));
            n++;
        }
        return a.add(RESULT_COUNT, n).add(LAST_FRAGMENT, "Y");
    }

    /**
     * EX: exercises (or lets lapse) options of a position. An exercise delivers the underlying at the strike
     * (calls bought, puts sold); one out of the money is only done with the override, else the answer asks for
     * the user's choice (code -1).
     */
    private void exercise(Session s, FixMessage m) {
        String account = m.get(ACCOUNT);
        Contract c = contracts.get(m.getInt(CONID)), u = underlying(c);
        int action = m.getInt(EXERCISE_ACTION);
        double qty = m.getDouble(ORDER_QTY);
        FixMessage a = new FixMessage(EXERCISE_ANSWER).add(REQUEST_ID, m.get(REQUEST_ID)).add(ACCOUNT, account)
                .add(CONID, m.get(CONID)).add(EXERCISE_ACTION, action).add(ORDER_QTY, num(qty));
        Account acc = accounts.get(account);
        double[] pos = acc == null || c == null ? null : acc.positions.get(c.conid);
        String error = s.readOnly ? "Read-only user"
                : acc == null || !s.accounts.contains(account) ? "Unknown account " + account
                : u == null || c.strike == null ? "Not an option: " + m.get(CONID)
                : action != 1 && action != 2 ? "Bad action"
                : qty <= 0 || pos == null || pos[0] < qty ? "Position too small" : null;
        if (error != null) {
            s.send(a.add(EXERCISE_CODE, -3).add(ORD_STATUS, 8).add(TEXT, error));
            return;
        }
        if (action == 1 && inTheMoney(c) <= 0 && !m.getBoolean(OVERRIDE)) {
            s.send(a.add(EXERCISE_CODE, -1).add(TEXT, "Out of the money by " + num(-inTheMoney(c))));
            return;
        }
        pos[0] -= qty;
        if (action == 1) {
            double shares = qty * c.multiplier * ("C".equals(c.right) ? 1 : -1), strike = Double.parseDouble(c.strike);
            fill(acc.positions.computeIfAbsent(u.conid, k -> new double[2]), shares, strike);
            acc.cash -= shares * strike;
        }
        s.send(a.add(EXERCISE_CODE, -3).add(ORD_STATUS, 2).add(TEXT, action == 1 ? "Exercised" : "Lapsed"));
        for (Session x : sessions) {
            if (x.accounts.contains(account)) {
                x.send(position(acc, c.conid));
                if (action == 1)
                    x.send(position(acc, u.conid));
                x.sendValues(acc);
            }
        }
    }

    /**
     * CB: the combination of the legs (conid/ratio, comma-separated), a BAG contract that orders trade (made
     * once per key). It takes what-if orders (flag WHATIF) when all its legs have prices.
     */
    private FixMessage combo(FixMessage m) {
        String key = m.get(COMBO_KEY, "");
        FixMessage a = new FixMessage(COMBO_DEFINITION).add(REQUEST_ID, m.get(REQUEST_ID)).add(COMBO_KEY, key);
        List<int[]> legs = new ArrayList<>();
        StringBuilder symbol = new StringBuilder();
        boolean priced = true;
        try {
            for (String leg : key.split(",")) {
                String[] p = leg.trim().split("/");
                Contract c = contracts.get(Integer.valueOf(p[0]));
                if (c == null)
                    return a.add(TEXT, "Unknown leg " + p[0]);
                legs.add(new int[] { c.conid, Integer.parseInt(p[1]) });
                symbol.append(symbol.length() > 0 ? "+" : "").append(c.localSymbol != null ? c.localSymbol : c.symbol);
                priced &= c.priced;
            }
        } catch (RuntimeException e) {
            return a.add(TEXT, "Bad combination " + key);
        }
        Contract first = contracts.get(legs.get(0)[0]);
        Contract combo = combos.computeIfAbsent(key, k -> {
            Contract c = new Contract(new String[] { "contract", String.valueOf(nextComboId++), "BAG", first.symbol, "-", "-",
                    "SMART", "-", first.currency, "-", "-", "-", "0.01", "1" }, symbol.toString());
            c.legs = legs;
            contracts.put(c.conid, c);
            return c;
        });
        return a.add(CONID, combo.conid).add(SYMBOL, combo.symbol).add(SEC_TYPE, combo.type).add(EXCHANGE, combo.exchange)
                .add(CURRENCY, combo.currency).add(NAME, combo.name).add(CONTRACT_FLAGS, priced ? "WHATIF" : "");
    }

    /** A filled combination order is an execution of each leg, each at its own price. */
    private void fillLegs(Order o, double qty) {
        for (int[] leg : o.contract.legs) {
            Contract c = contracts.get(leg[0]);
            double signed = (o.side == 1 ? 1 : -1) * leg[1] * qty;
            book(o, c, signed > 0 ? 1 : 2, Math.abs(signed), c.px(signed > 0 ? c.ask : c.bid), "E" + nextExecId++);
        }
    }

    // ---- the data

    private static final class User {
        final List<String> accounts;
        final boolean readOnly;
        /** only delayed market data (no real-time historical queries) */
        final boolean delayed;

        User(List<String> accounts, boolean readOnly, boolean delayed) {
            this.accounts = accounts;
            this.readOnly = readOnly;
            this.delayed = delayed;
        }
    }

    private static final class Account {
        final String id, currency;
        double cash;
        /** conid -> {size, average cost} */
        final Map<Integer, double[]> positions = new LinkedHashMap<>();
        /** The account's models: named parts of its positions and cash. */
        final Map<String, Model> models = new LinkedHashMap<>();

        Account(String id, String currency, double cash) {
            this.id = id;
            this.currency = currency;
            this.cash = cash;
        }

        /** The positions of the model, or the account's (all of them) for null. */
        Map<Integer, double[]> positions(String model) {
            return model == null ? positions : models.get(model).positions;
        }

        /** The cash of the model, or for "" the account's cash outside its models. */
        double cash(String model) {
            if (!model.isEmpty())
                return models.get(model).cash;
            double rest = cash;
            for (Model m : models.values())
                rest -= m.cash;
            return rest;
        }
    }

    private static final class Model {
        final String name;
        String description;
        double cash;
        final Map<Integer, double[]> positions = new LinkedHashMap<>();

        Model(String name, double cash, String description) {
            this.name = name;
            this.cash = cash;
            this.description = description;
        }

        boolean holds() {
            for (double[] p : positions.values())
                if (p[0] != 0)
                    return true;
            return false;
        }
    }

    private final class Contract {
        final int conid;
        final String type, symbol, localSymbol, tradingClass, exchange, primary, currency, expiry, strike, right, name;
        final double tick, multiplier;
        final List<String[]> ticks = new ArrayList<>();
        /** the regular trading hours of its weekdays (HHmm-HHmm;...), in the server's time zone; null for none */
        String hours;
        boolean priced;
        /** prices in ticks */
        long bid, ask, last, high, low, close;
        long bidSize, askSize, lastSize, volume;

        Contract(String[] f, String name) {
            conid = Integer.parseInt(f[1]);
            type = f[2];
            symbol = f[3];
            localSymbol = dash(f[4]);
            tradingClass = dash(f[5]);
            exchange = f[6];
            primary = dash(f[7]);
            currency = f[8];
            expiry = dash(f[9]);
            strike = dash(f[10]);
            right = dash(f[11]);
            tick = Double.parseDouble(f[12]);
            multiplier = Double.parseDouble(f[13]);
            this.name = name;
        }

        void setPrice(double price) {
            priced = true;
            last = high = low = close = Math.max(LEVELS + 2, Math.round(price / tick));
            bid = last - 1;
            ask = last + 1;
            bidSize = askSize = lastSize = lot();
        }

        long lot() {
            return type.equals("STK") ? 100 : 1;
        }

        double px(long ticks) {
            return BigDecimal.valueOf(tick).multiply(BigDecimal.valueOf(ticks)).doubleValue();
        }

        String price(long ticks) {
            return num(px(ticks));
        }

        /** Now and then a trade a tick away from the last one; the bid and ask stay around the last price. */
        void move() {
            boolean traded = random.nextInt(3) > 0;
            if (traded) {
                last = Math.max(LEVELS + 2, last + random.nextInt(3) - 1);
                lastSize = lot() * (1 + random.nextInt(5));
                volume += lastSize;
                high = Math.max(high, last);
                low = Math.min(low, last);
            }
            bid = last - random.nextInt(2);
            ask = last + (bid == last ? 1 : random.nextInt(2));
            bidSize = lot() * (1 + random.nextInt(10));
            askSize = lot() * (1 + random.nextInt(10));
            long now = System.currentTimeMillis();
            if (traded)
                history.trade(conid, now, px(last), lastSize);
            history.quote(conid, now, px(bid), bidSize, px(ask), askSize);
        }

        FixMessage definition(String requestId) {
            return new FixMessage(SECDEF).add(REQUEST_ID, requestId).add(CONID, conid).add(SYMBOL, symbol)
                    .add(SEC_TYPE, type).add(EXCHANGE, exchange).add(CURRENCY, currency).add(EXPIRY, expiry)
                    .add(STRIKE, strike).add(RIGHT, right).add(MIN_TICK, num(tick)).add(MULTIPLIER, num(multiplier))
                    .add(LOCAL_SYMBOL, localSymbol).add(TRADING_CLASS, tradingClass).add(PRIMARY_EXCHANGE, primary)
                    .add(NAME, name).add(UNDERLYING_CONID, underlying(this) == null ? null : String.valueOf(underlying(this).conid))
                    .add(TRADING_HOURS, hours).add(TIME_ZONE, hours == null ? null : ZoneId.systemDefault().getId());
        }

        /** A combination's legs {conid, ratio} (null for other contracts), and its prices from theirs. */
        List<int[]> legs;

        double bidPx() {
            return legs == null ? px(bid) : comboPx(false);
        }

        double askPx() {
            return legs == null ? px(ask) : comboPx(true);
        }

        /** What buying (or selling) one unit costs (or brings): the ratios times the legs' asks or bids. */
        private double comboPx(boolean buy) {
            double sum = 0;
            for (int[] leg : legs) {
                Contract c = contracts.get(leg[0]);
                sum += leg[1] * c.px(leg[1] > 0 == buy ? c.ask : c.bid);
            }
            return sum;
        }
    }

    private static final class Order {
        final Session session;
        final String id, account, orderId, model;
        final Contract contract;
        final int side, type;
        final double qty, price;
        int status;
        double cum, avg;

        Order(Session session, FixMessage m, Contract contract, String orderId) {
            this.session = session;
            this.contract = contract;
            id = m.get(CL_ORD_ID);
            account = m.get(ACCOUNT);
            model = m.get(MODEL);
            side = m.getInt(SIDE);
            qty = m.getDouble(ORDER_QTY);
            type = m.getInt(ORD_TYPE);
            price = m.getDouble(PRICE);
            this.orderId = orderId;
        }
    }

    /** One subscribed tag: top data, or a depth book of LEVELS levels a side (prices in ticks, 0 = empty). */
    private static final class Subscription {
        final String tag, marketMaker;
        final Contract contract;
        final long[][] prices, sizes;

        Subscription(String tag, Contract contract, boolean deep, String marketMaker) {
            this.tag = tag;
            this.contract = contract;
            this.marketMaker = marketMaker;
            prices = deep ? new long[2][LEVELS] : null;
            sizes = deep ? new long[2][LEVELS] : null;
        }
    }

    // ---- one connection

    private final class Session implements Runnable {
        private final Socket socket;
        private final Writer out;
        private final Map<String, Subscription> subscriptions = new LinkedHashMap<>();
        String user;
        List<String> accounts = List.of();
        boolean readOnly;
        volatile boolean closed;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        }

        @Override
        public void run() {
            try (BufferedReader in = new BufferedReader(
                    new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                StringBuilder line = new StringBuilder();
                for (int ch; (ch = in.read()) >= 0;) {
                    if (ch != '\n') {
                        line.append((char) ch);
                    } else if (line.length() > 0) {
                        FixMessage m = FixMessage.decode(line.toString());
                        line.setLength(0);
                        synchronized (TradingServer.this) {
                            handle(m);
                        }
                    }
                }
            } catch (IOException e) {
                // the client went away
            } finally {
                close();
            }
        }

        void send(FixMessage m) {
            synchronized (out) {
                try {
                    out.write(m.encode());
                    out.write('\n');
                    out.flush();
                } catch (IOException e) {
                    close();
                }
            }
        }

        private NewsDesk.Client newsClient;

        /** The news of the session, made when it asks first. */
        private synchronized NewsDesk.Client news() {
            if (newsClient == null)
                newsClient = news.new Client(this::send, timer);
            return newsClient;
        }

        void close() {
            closed = true;
            sessions.remove(this);
            if (newsClient != null)
                newsClient.close();
            try {
                socket.close();
            } catch (IOException e) {
                // closed anyway
            }
        }

        private void handle(FixMessage m) {
            String type = m.getType();
            if (LOGON.equals(type))
                logon(m.get(USER, ""));
            else if (HEARTBEAT.equals(type))
                send(new FixMessage(HEARTBEAT).add(REQUEST_ID, m.get(REQUEST_ID)));
            else if (LOGOUT.equals(type))
                close();
            else if (SECDEF_REQUEST.equals(type))
                definitions(m);
            else if (MARKET_DATA_REQUEST.equals(type))
                marketData(m);
            else if (TOPIC_REQUEST.equals(type))
                topic(m);
            else if (NewsDesk.serves(type))
                news().handle(m, user, contracts.containsKey(m.getInt(CONID)));
            else if (CalendarDesk.serves(type)) {
                FixMessage answer = calendars.answer(m);
                if (answer != null)
                    send(answer);
            } else if (FeatureDesk.serves(type))
                send(features.answer(m));
            else if (FUNDAMENTALS_REQUEST.equals(type))
                send(fundamentals(m));
            else if (BARS_REQUEST.equals(type))
                send(bars(m));
            else if (HistoryDesk.serves(type)) {
                for (FixMessage a : history.answer(m, user != null && !users.getOrDefault(user, users.get("*")).delayed))
                    send(a);
            }
            else if (AdjustmentDesk.serves(type)) {
                for (FixMessage a : adjustments.answer(m))
                    send(a);
            }
            else if (REALTIME_BARS_REQUEST.equals(type))
                realtimeBars(this, m);
            else if (EXECUTION.equals(type))
                sendExecutions(m.get(REQUEST_ID));
            else if (MODEL_REQUEST.equals(type))
                send(models(m));
            else if (CASH_TRANSFER.equals(type))
                transfer(m);
            else if (ACCOUNT_FILTER.equals(type)) {
                if (m.get(SUBSCRIPTION_TYPE, "1").equals("1"))
                    for (String id : accounts)
                        if (TradingServer.this.accounts.containsKey(id) && (id.equals(m.get(ACCOUNT)) || !accounts.contains(m.get(ACCOUNT)))) {
                            sendValues(TradingServer.this.accounts.get(id));
                            if (Arrays.asList(m.get(FILTER_MODELS, "").split(",")).contains(INDEPENDENT))
                                sendIndependent(TradingServer.this.accounts.get(id));
                        }
            } else if (NEW_ORDER.equals(type))
                newOrder(this, m);
            else if (OPTION_MONEY_REQUEST.equals(type))
                send(optionMoney(this, m));
            else if (EXERCISE_REQUEST.equals(type))
                exercise(this, m);
            else if (COMBO_REQUEST.equals(type))
                send(combo(m));
            else if (CANCEL_ORDER.equals(type))
                cancelOrder(this, m);
            else
                System.err.println("stub: message not served: " + m);
        }

        private void logon(String name) {
            User u = users.containsKey(name) ? users.get(name) : name.isEmpty() ? null : users.get("*");
            if (u == null) {
                send(new FixMessage(LOGOUT).add(TEXT, "Unknown user " + name));
                close();
                return;
            }
            user = name;
            readOnly = u.readOnly;
            accounts = u.accounts.contains("*") ? new ArrayList<>(TradingServer.this.accounts.keySet()) : u.accounts;
            send(features.logon(new FixMessage(LOGON).add(ACCOUNT, String.join(",", accounts)).add(READ_ONLY, readOnly ? "Y" : "N"), name));
            if (features.features() != null)
                send(features.features());
            sendExecutions(null);
            for (String id : accounts) {
                Account a = TradingServer.this.accounts.get(id);
                if (a == null)
                    continue;
                for (Integer conid : a.positions.keySet())
                    send(position(a, conid));
                for (Model model : a.models.values())
                    for (Integer conid : model.positions.keySet())
                        send(position(a, model.name, conid));
                sendValues(a);
            }
        }

        void sendValues(Account a) {
            for (Map.Entry<String, Double> e : values(a).entrySet())
                send(new FixMessage(ACCOUNT_UPDATE).add(ACCOUNT, a.id).add(ACCOUNT_KEY, e.getKey())
                        .add(ACCOUNT_VALUE, money(e.getValue())).add(CURRENCY, a.currency));
            for (Model model : a.models.values())
                for (Map.Entry<String, Double> e : values(model.cash, model.positions).entrySet())
                    send(new FixMessage(ACCOUNT_UPDATE).add(ACCOUNT, a.id).add(MODEL, model.name).add(ACCOUNT_KEY, e.getKey())
                            .add(ACCOUNT_VALUE, money(e.getValue())).add(CURRENCY, a.currency));
        }

        /**
         * The values of the account's part outside its models (the model "Core" of a filter): its cash
         * outside the models and its positions less the models' parts.
         */
        void sendIndependent(Account a) {
            Map<Integer, double[]> rest = new LinkedHashMap<>();
            for (Map.Entry<Integer, double[]> e : a.positions.entrySet()) {
                double size = e.getValue()[0];
                for (Model model : a.models.values())
                    size -= model.positions.getOrDefault(e.getKey(), new double[2])[0];
                if (size != 0)
                    rest.put(e.getKey(), new double[] { size, e.getValue()[1] });
            }
            for (Map.Entry<String, Double> e : values(a.cash(""), rest).entrySet())
                send(new FixMessage(ACCOUNT_UPDATE).add(ACCOUNT, a.id).add(MODEL, INDEPENDENT).add(ACCOUNT_KEY, e.getKey())
                        .add(ACCOUNT_VALUE, money(e.getValue())).add(CURRENCY, a.currency));
        }

        /** The executions of the day of the session's accounts (sent at log-on, and asked with a request id). */
        private void sendExecutions(String requestId) {
            int n = 0;
            for (FixMessage e : executions)
                if (accounts.contains(e.get(ACCOUNT))) {
                    send(new FixMessage(e).add(REQUEST_ID, requestId));
                    n++;
                }
            if (requestId != null)
                send(new FixMessage(EXECUTION).add(REQUEST_ID, requestId).add(RESULT_COUNT, n).add(LAST_FRAGMENT, "Y"));
        }

        /** The account's models (GET), or one created, updated or deleted; a refusal has a text. */
        private FixMessage models(FixMessage m) {
            String op = m.get(MODEL_OP, "GET"), name = m.get(MODEL, "").trim(), description = m.get(MODEL_DESCRIPTION);
            Account a = accounts.contains(m.get(ACCOUNT)) ? TradingServer.this.accounts.get(m.get(ACCOUNT)) : null;
            Model model = a == null ? null : a.models.get(name);
            FixMessage answer = new FixMessage(MODEL_ANSWER).add(REQUEST_ID, m.get(REQUEST_ID)).add(MODEL_OP, op)
                    .add(ACCOUNT, m.get(ACCOUNT));
            String error = a == null ? "Unknown account " + m.get(ACCOUNT)
                    : op.equals("GET") ? null
                    : readOnly ? "Read-only user"
                    : name.isEmpty() ? "No model name"
                    : op.equals("CREATE") ? (model != null ? "Model " + name + " exists" : null)
                    : model == null ? "Unknown model " + name
                    : op.equals("DELETE") ? (model.holds() ? "Model " + name + " holds positions" : null)
                    : op.equals("UPDATE") ? null : "Unknown operation " + op;
            if (error != null)
                return op.equals("GET") ? answer.add(TEXT, error) : answer.add(MODEL, name).add(TEXT, error);
            if (op.equals("GET")) {
                for (Model x : a.models.values())
                    answer.add(MODEL, x.name).add(MODEL_DESCRIPTION, x.description);
                return answer;
            }
            if (op.equals("CREATE"))
                a.models.put(name, model = new Model(name, 0, description == null ? name : description));
            else if (op.equals("UPDATE"))
                model.description = description == null ? name : description;
            else
                a.models.remove(name); // its cash stays the account's
            return answer.add(MODEL, name).add(MODEL_DESCRIPTION, model.description);
        }

        /** Moves cash between the account's models ("" = outside the models); answers CR, then the new values. */
        private void transfer(FixMessage m) {
            Account a = accounts.contains(m.get(ACCOUNT)) ? TradingServer.this.accounts.get(m.get(ACCOUNT)) : null;
            String from = m.get(MODEL, ""), to = m.get(TO_MODEL, "");
            double amount = m.getDouble(AMOUNT);
            FixMessage answer = new FixMessage(CASH_TRANSFER_ANSWER).add(REQUEST_ID, m.get(REQUEST_ID))
                    .add(ACCOUNT, m.get(ACCOUNT)).add(MODEL, from).add(TO_MODEL, to).add(AMOUNT, num(amount));
            String error = a == null ? "Unknown account " + m.get(ACCOUNT)
                    : readOnly ? "Read-only user"
                    : !from.isEmpty() && !a.models.containsKey(from) ? "Unknown model " + from
                    : !to.isEmpty() && !a.models.containsKey(to) ? "Unknown model " + to
                    : from.equals(to) || !(amount > 0) ? "Nothing to transfer"
                    : a.cash(from) < amount ? "Insufficient cash in " + (from.isEmpty() ? a.id : from) : null;
            send(answer.add(TEXT, error));
            if (error != null)
                return;
            if (!from.isEmpty())
                a.models.get(from).cash -= amount;
            if (!to.isEmpty())
                a.models.get(to).cash += amount;
            for (Session s : sessions)
                if (s.accounts.contains(a.id))
                    s.sendValues(a);
        }

        /** The topic's description and items (contract rows of the data file); an unknown topic gets a text. */
        private void topic(FixMessage m) {
            String id = m.get(TOPIC_ID, "");
            FixMessage a = new FixMessage(TOPIC_ANSWER).add(REQUEST_ID, m.get(REQUEST_ID)).add(TOPIC_ID, id);
            if (!topics.containsKey(id)) {
                FixMessage n = news.topics(a, id);
                send(n != null ? n : a.add(TEXT, "Unknown topic " + id));
                return;
            }
            a.add(TOPIC_DESCRIPTION, topics.get(id));
            for (String[] item : topicItems) {
                Contract c = contracts.get(Integer.valueOf(item[1]));
                if (item[0].equals(id))
                    a.add(TOPIC_ITEM, c.symbol).add(NAME, c.name).add(TOPIC_ITEM_DESCRIPTION, item[2])
                            .add(SYMBOL, c.symbol).add(ENTRY_TYPE, 1).add(CONID, c.conid);
            }
            send(a);
        }

        /** By conid, or by symbol with an optional type and exchange (SMART, the contract's or its primary exchange). */
        private void definitions(FixMessage m) {
            String id = m.get(REQUEST_ID);
            int conid = m.getInt(CONID);
            String symbol = m.get(SYMBOL, ""), type = m.get(SEC_TYPE, ""), exchange = m.get(EXCHANGE, "");
            List<Contract> found = new ArrayList<>();
            for (Contract c : contracts.values()) {
                if (conid != 0 ? c.conid == conid
                        : c.legs == null && c.symbol.equalsIgnoreCase(symbol) && (type.isEmpty() || type.equalsIgnoreCase(c.type))
                                && (exchange.isEmpty() || exchange.equalsIgnoreCase("SMART")
                                        || exchange.equalsIgnoreCase(c.exchange)
                                        || exchange.equalsIgnoreCase(c.primary)))
                    found.add(c);
            }
            if (found.isEmpty())
                send(new FixMessage(SECDEF).add(REQUEST_ID, id).add(RESULT_COUNT, 0).add(LAST_FRAGMENT, "Y"));
            for (int i = 0; i < found.size(); i++) {
                FixMessage d = found.get(i).definition(id).add(RESULT_COUNT, found.size());
                send(i == found.size() - 1 ? d.add(LAST_FRAGMENT, "Y") : d);
            }
        }

        private void marketData(FixMessage m) {
            char kind = m.getChar(SUBSCRIPTION_TYPE);
            for (FixMessage g : m.getGroups(MARKET_DATA_TAG)) {
                String tag = g.get(MARKET_DATA_TAG);
                if (kind == CANCEL) {
                    subscriptions.remove(tag);
                    continue;
                }
                Contract c = contracts.get(g.getInt(CONID));
                if (c == null || !c.priced) {
                    send(new FixMessage(MARKET_DATA_ERROR).add(MARKET_DATA_TAG, tag)
                            .add(TEXT, (c == null ? "No contract " : "No market data for ") + g.get(CONID)));
                    continue;
                }
                String dataType = g.get(MARKET_DATA_TYPE, "TOP");
                String tickType = g.get(TICK_TYPE, "0");
                if (!tickType.equals("0")) {
                    List<FixMessage> ticks = new ArrayList<>();
                    for (String[] t : c.ticks)
                        if (t[0].equals(tickType))
                            ticks.add(new FixMessage(MARKET_DATA).add(MARKET_DATA_TAG, tag).add(TICK_TYPE, t[0])
                                    .add(TICK_PAYLOAD, t[1]));
                    if (ticks.isEmpty())
                        send(new FixMessage(MARKET_DATA_ERROR).add(MARKET_DATA_TAG, tag)
                                .add(TEXT, "No tick " + tickType + " for " + c.conid));
                    ticks.forEach(this::send);
                    continue;
                }
                boolean deep = dataType.equals("DEEP");
                Subscription s = new Subscription(tag, c, deep, g.get(EXCHANGE, c.exchange));
                if (deep)
                    depth(s);
                else
                    send(top(s).add(CLOSE, c.price(c.close)));
                if (kind == SUBSCRIBE && !dataType.equals("FROZEN_TOP"))
                    subscriptions.put(tag, s);
            }
        }

        private FixMessage top(Subscription s) {
            Contract c = s.contract;
            return new FixMessage(MARKET_DATA).add(MARKET_DATA_TAG, s.tag).add(BID, c.price(c.bid))
                    .add(ASK, c.price(c.ask)).add(LAST, c.price(c.last)).add(BID_SIZE, c.bidSize)
                    .add(ASK_SIZE, c.askSize).add(LAST_SIZE, c.lastSize).add(VOLUME, c.volume)
                    .add(HIGH, c.price(c.high)).add(LOW, c.price(c.low));
        }

        /**
         * Brings the book to the contract's levels (bid - i, ask + i ticks): inserts into empty positions,
         * updates the moved ones, now and then a new size, and now and then deletes the last level of a
         * side and inserts it again.
         */
        private void depth(Subscription s) {
            Contract c = s.contract;
            FixMessage x = new FixMessage(DEPTH).add(MARKET_DATA_TAG, s.tag);
            int churn = random.nextInt(10) == 0 ? random.nextInt(2) : -1;
            for (int side = 0; side < 2; side++) {
                for (int i = 0; i < LEVELS; i++) {
                    long want = side == 0 ? c.bid - i : c.ask + i;
                    int op = s.prices[side][i] == 0 ? 0 : s.prices[side][i] != want || random.nextInt(4) == 0 ? 1 : -1;
                    if (side == churn && i == LEVELS - 1 && s.prices[side][i] != 0) {
                        level(x, 2, side, i, s);
                        op = 0;
                    }
                    if (op >= 0) {
                        s.prices[side][i] = want;
                        s.sizes[side][i] = c.lot() * (1 + random.nextInt(20));
                        level(x, op, side, i, s);
                    }
                }
            }
            if (x.size() > 2)
                send(x);
        }

        private void level(FixMessage x, int op, int side, int position, Subscription s) {
            x.add(DEPTH_OPERATION, op).add(DEPTH_SIDE, side == 0 ? '1' : '2').add(POSITION, position)
                    .add(DEPTH_PRICE, s.contract.price(s.prices[side][position])).add(DEPTH_SIZE, s.sizes[side][position])
                    .add(MARKET_MAKER, s.marketMaker);
        }

        void publish() {
            for (Subscription s : subscriptions.values()) {
                if (s.prices != null)
                    depth(s);
                else
                    send(top(s));
            }
        }
    }


    // ---- company fundamentals, from fundamentals.txt beside the data file

    public static final String FUNDAMENTALS_DATA = "fundamentals.txt";

    /** conid -> rows {type, section, item, period, value} in the order of the file */
    private final Map<Integer, List<String[]>> fundamentals = new HashMap<>();

    private void loadFundamentals() throws IOException {
        File file = new File(dataFile.getAbsoluteFile().getParentFile(), FUNDAMENTALS_DATA);
        if (!file.exists())
            return;
        for (String line : dataLines(file)) {
            String[] f = line.split("\\s+");
            String[] row;
            switch (f[0]) {
            case "overview":
                row = new String[] { "OVERVIEW", null, f[2], null, line.split("\\s+", 4)[3] };
                break;
            case "statement":
                row = new String[] { "STATEMENTS", f[2], f[3], f[4], f[5] };
                break;
            case "estimate":
                row = new String[] { "ESTIMATES", null, f[2], f[3], f[4] };
                break;
            default:
                throw new IOException("Line not understood: " + line);
            }
            fundamentals.computeIfAbsent(contract(f[1]).conid, k -> new ArrayList<>()).add(row);
        }
    }

    /** The rows of the requested report of the contract; a text when it has none. */
    private FixMessage fundamentals(FixMessage m) {
        String type = m.get(REPORT_TYPE, "");
        FixMessage a = new FixMessage(FUNDAMENTALS_ANSWER).add(REQUEST_ID, m.get(REQUEST_ID)).add(REPORT_TYPE, type);
        int rows = 0;
        for (String[] row : fundamentals.getOrDefault(m.getInt(CONID), List.of())) {
            if (row[0].equals(type)) {
                a.add(REPORT_SECTION, row[1] == null ? "-" : row[1]).add(REPORT_ITEM, row[2]).add(REPORT_PERIOD, row[3])
                        .add(REPORT_VALUE, row[4]);
                rows++;
            }
        }
        return rows > 0 ? a : a.add(TEXT, "No " + type.toLowerCase(Locale.ROOT) + " fundamentals for " + m.get(CONID));
    }



    // ---- historical and real-time bars of the charts, from bars.txt beside the data file

    public static final String BARS_DATA = "bars.txt";
    private static final long HALF_HOUR = 30 * 60000L, DAY_MS = 86400000L, REALTIME_BAR_MS = 5000L;

    /** conid -> bars {time, open, high, low, close, volume} in time order: the daily and the 30-minute ones */
    private final Map<Integer, List<double[]>> dailyBars = new HashMap<>(), halfHourBars = new HashMap<>();
    /** the real-time bar subscriptions: {session, request id, contract, bar being built, volume at its start} */
    private final List<Object[]> barSubscriptions = new CopyOnWriteArrayList<>();

    private void loadBars() throws IOException {
        File file = new File(dataFile.getAbsoluteFile().getParentFile(), BARS_DATA);
        if (!file.exists())
            return;
        for (String line : dataLines(file)) {
            String[] f = line.split("\\s+");
            boolean daily = f[0].equals("dbar");
            if (!daily && !f[0].equals("ibar"))
                throw new IOException("Line not understood: " + line);
            java.time.LocalDate date = tradingDaysBack(Integer.parseInt(f[2]));
            java.time.LocalTime time = daily ? java.time.LocalTime.MIDNIGHT : java.time.LocalTime.parse(f[3]);
            int p = daily ? 3 : 4;
            double[] bar = { date.atTime(time).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli(),
                    Double.parseDouble(f[p]), Double.parseDouble(f[p + 1]), Double.parseDouble(f[p + 2]),
                    Double.parseDouble(f[p + 3]), Double.parseDouble(f[p + 4]) };
            (daily ? dailyBars : halfHourBars).computeIfAbsent(contract(f[1]).conid, k -> new ArrayList<>()).add(bar);
        }
        for (List<double[]> list : dailyBars.values())
            list.sort((a, b) -> Double.compare(a[0], b[0]));
        for (List<double[]> list : halfHourBars.values())
            list.sort((a, b) -> Double.compare(a[0], b[0]));
    }

    /** The date that many trading days (Monday to Friday) before today; 0 is today. */
    private static java.time.LocalDate tradingDaysBack(int days) {
        return tradingDaysBack(java.time.LocalDate.now(), days);
    }

    /** The day that lies the number of trading days (Monday to Friday) before the day. */
    static java.time.LocalDate tradingDaysBack(java.time.LocalDate d, int days) {
        for (int i = 0; i < days;) {
            d = d.minusDays(1);
            if (d.getDayOfWeek().getValue() <= 5)
                i++;
        }
        return d;
    }

    /** A period "COUNT UNIT" (S, MIN, H, D, W, M, Y) in milliseconds; -1 when not understood. */
    private static long periodMillis(String period) {
        String[] p = period.trim().split("\\s+");
        try {
            long n = Long.parseLong(p[0]);
            switch (p.length > 1 ? p[1] : "") {
            case "S": return n * 1000L;
            case "MIN": return n * 60000L;
            case "H": return n * 3600000L;
            case "D": return n * DAY_MS;
            case "W": return n * 7 * DAY_MS;
            case "M": return n * 30 * DAY_MS;
            case "Y": return n * 365 * DAY_MS;
            default: return -1;
            }
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /**
     * The bars of the requested size and span: days and weeks from the daily bars, multiples of half an
     * hour from the 30-minute ones. A span in days counts trading days back from today.
     */
    private FixMessage bars(FixMessage m) {
        FixMessage a = new FixMessage(BARS).add(REQUEST_ID, m.get(REQUEST_ID));
        String size = m.get(BAR_SIZE, ""), span = m.get(DURATION, "");
        long barMs = periodMillis(size), spanMs = periodMillis(span);
        Contract c = contracts.get(m.getInt(CONID));
        String show = m.get(WHAT_TO_SHOW, "TRADES");
        boolean daily = barMs >= DAY_MS;
        List<double[]> source = c == null ? null : (daily ? dailyBars : halfHourBars).get(c.conid);
        String error = c == null ? "No contract " + m.get(CONID)
                : barMs <= 0 || spanMs <= 0 ? "Bad bar size or duration " + size + " / " + span
                : !show.equals("TRADES") && !show.equals("ADJUSTED_LAST") ? "No " + show + " bars for " + c.symbol
                : source == null ? "No historical data for " + c.symbol
                : !daily && barMs % HALF_HOUR != 0 ? "No bars of " + size + " for " + c.symbol : null;
        if (error != null)
            return a.add(TEXT, error).add(LAST_FRAGMENT, "Y");
        String[] unit = span.trim().split("\\s+");
        long from = unit.length > 1 && unit[1].equals("D")
                ? tradingDaysBack((int)(spanMs / DAY_MS) - 1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
                : System.currentTimeMillis() - spanMs;
        double[] bar = null;
        long bucket = Long.MIN_VALUE;
        int count = 0;
        for (double[] b : source) {
            if (b[0] < from)
                continue;
            long key = daily ? bucketOfDay((long) b[0], barMs) : (long) b[0] - ((long) b[0] - dayStart((long) b[0])) % barMs;
            if (bar == null || key != bucket) {
                if (bar != null) {
                    addBar(a, bar);
                    count++;
                }
                bucket = key;
                bar = new double[] { key, b[1], b[2], b[3], b[4], b[5] };
            } else {
                bar[2] = Math.max(bar[2], b[2]);
                bar[3] = Math.min(bar[3], b[3]);
                bar[4] = b[4];
                bar[5] += b[5];
            }
        }
        if (bar != null) {
            addBar(a, bar);
            count++;
        }
        return a.add(RESULT_COUNT, count).add(LAST_FRAGMENT, "Y");
    }

    private static long dayStart(long time) {
        return java.time.Instant.ofEpochMilli(time).atZone(java.time.ZoneId.systemDefault()).toLocalDate()
                .atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Days are their own bucket; weeks and longer start on the Monday of the week. */
    private static long bucketOfDay(long time, long barMs) {
        if (barMs < 7 * DAY_MS)
            return time;
        java.time.LocalDate d = java.time.Instant.ofEpochMilli(time).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
        return d.minusDays(d.getDayOfWeek().getValue() - 1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static void addBar(FixMessage a, double[] bar) {
        a.add(BAR_TIME, (long) bar[0]).add(OPEN, num(bar[1])).add(HIGH, num(bar[2])).add(LOW, num(bar[3]))
                .add(CLOSE, num(bar[4])).add(VOLUME, (long) bar[5]);
    }

    /** Starts ('1') or stops ('2') the 5-second bars of a contract for the session; an unknown contract gets a text. */
    private void realtimeBars(Session s, FixMessage m) {
        String id = m.get(REQUEST_ID);
        barSubscriptions.removeIf(sub -> sub[0] == s && sub[1].equals(id));
        if (m.getChar(SUBSCRIPTION_TYPE) != SUBSCRIBE)
            return;
        Contract c = contracts.get(m.getInt(CONID));
        if (c == null || !c.priced) {
            s.send(new FixMessage(REALTIME_BAR).add(REQUEST_ID, id).add(TEXT, "No real-time bars for " + m.get(CONID)));
            return;
        }
        barSubscriptions.add(new Object[] { s, id, c, null, c.volume });
    }

    /** Each step adds the contract's last price to the bars being built; a bar of 5 seconds is sent when it is over. */
    private void stepBars() {
        long now = System.currentTimeMillis();
        for (Object[] sub : barSubscriptions) {
            Session s = (Session) sub[0];
            if (s.closed) {
                barSubscriptions.remove(sub);
                continue;
            }
            Contract c = (Contract) sub[2];
            double last = c.px(c.last);
            double[] bar = (double[]) sub[3];
            long start = now - now % REALTIME_BAR_MS;
            if (bar != null && (long) bar[0] != start) {
                s.send(addBarTo(new FixMessage(REALTIME_BAR).add(REQUEST_ID, (String) sub[1]), bar));
                sub[4] = (Long) sub[4] + (long) bar[5]; // this step's trade is the new bar's
                bar = null;
            }
            if (bar == null)
                bar = new double[] { start, last, last, last, last, 0 };
            bar[2] = Math.max(bar[2], last);
            bar[3] = Math.min(bar[3], last);
            bar[4] = last;
            bar[5] = c.volume - (Long) sub[4];
            sub[3] = bar;
        }
    }

    private static FixMessage addBarTo(FixMessage a, double[] bar) {
        addBar(a, bar);
        return a;
    }
}
