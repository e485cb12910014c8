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
    private ServerSocket serverSocket;
    private ScheduledExecutorService timer;
    private int nextOrderId = 1;
    private int nextExecId = 1;

    public TradingServer(File dataFile) {
        this.dataFile = dataFile;
        try {
            load();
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

    private void load() throws IOException {
        for (String raw : Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8)) {
            String line = raw.strip();
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            String[] f = line.split("\\s+");
            switch (f[0]) {
            case "user":
                users.put(f[1], new User(Arrays.asList(f[2].split(",")), f.length > 3 && f[3].equals("readonly")));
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
            case "position":
                if (!accounts.containsKey(f[1]))
                    throw new IOException("Unknown account: " + raw);
                accounts.get(f[1]).positions.put(contract(f[2]).conid,
                        new double[] { Double.parseDouble(f[3]), Double.parseDouble(f[4]) });
                break;
            case "tick":
                contract(f[1]).ticks.add(new String[] { f[2], payload(Arrays.copyOfRange(f, 3, f.length)) });
                break;
            case "topic":
                topics.put(f[1], f.length > 2 ? line.split("\\s+", 3)[2] : null);
                break;
            case "item":
                if (!topics.containsKey(f[1]))
                    throw new IOException("Unknown topic: " + raw);
                contract(f[2]);
                topicItems.add(new String[] { f[1], f[2], f.length > 3 ? line.split("\\s+", 4)[3] : null });
                break;
            default:
                throw new IOException("Line not understood: " + raw);
            }
        }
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
    }

    // ---- orders and accounts

    private void newOrder(Session s, FixMessage m) {
        Order o = new Order(s, m, contracts.get(m.getInt(CONID)), String.valueOf(nextOrderId++));
        String error = o.id == null ? "No order id"
                : orders.containsKey(o.id) ? "Duplicate order id " + o.id
                : s.user == null ? "Not logged in"
                : s.readOnly ? "Read-only user"
                : !s.accounts.contains(o.account) ? "Unknown account " + o.account
                : o.contract == null ? "Unknown contract " + m.get(CONID)
                : !o.contract.priced ? "No market for " + o.contract.symbol
                : o.side != 1 && o.side != 2 ? "Bad side"
                : o.qty <= 0 ? "Bad quantity"
                : o.type != 1 && o.type != 2 ? "Bad order type"
                : o.type == 2 && o.price <= 0 ? "Bad limit price" : null;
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
        double bid = c.px(c.bid), ask = c.px(c.ask);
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

        Account a = accounts.get(o.account);
        double signed = o.side == 1 ? qty : -qty;
        double[] pos = a.positions.computeIfAbsent(c.conid, k -> new double[2]);
        double size = pos[0] + signed;
        if (size == 0)
            pos[1] = 0;
        else if (pos[0] == 0 || Math.signum(size) != Math.signum(pos[0]))
            pos[1] = px;
        else if (Math.abs(size) > Math.abs(pos[0]))
            pos[1] = (pos[0] * pos[1] + signed * px) / size;
        pos[0] = size;
        a.cash -= signed * px * c.multiplier;
        for (Session s : sessions) {
            if (s.accounts.contains(a.id)) {
                s.send(position(a, c.conid));
                s.sendValues(a);
            }
        }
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

    /** The account values: cash, the positions at the last prices, and their sum. */
    private Map<String, Double> values(Account a) {
        double net = a.cash, gross = 0;
        for (Map.Entry<Integer, double[]> e : a.positions.entrySet()) {
            Contract c = contracts.get(e.getKey());
            double value = e.getValue()[0] * c.multiplier * (c.priced ? c.px(c.last) : e.getValue()[1]);
            net += value;
            gross += Math.abs(value);
        }
        Map<String, Double> v = new LinkedHashMap<>();
        v.put("TotalCashValue", a.cash);
        v.put("GrossPositionValue", gross);
        v.put("NetLiquidation", net);
        return v;
    }

    // ---- the data

    private static final class User {
        final List<String> accounts;
        final boolean readOnly;

        User(List<String> accounts, boolean readOnly) {
            this.accounts = accounts;
            this.readOnly = readOnly;
        }
    }

    private static final class Account {
        final String id, currency;
        double cash;
        /** conid -> {size, average cost} */
        final Map<Integer, double[]> positions = new LinkedHashMap<>();

        Account(String id, String currency, double cash) {
            this.id = id;
            this.currency = currency;
            this.cash = cash;
        }
    }

    private final class Contract {
        final int conid;
        final String type, symbol, localSymbol, tradingClass, exchange, primary, currency, expiry, strike, right, name;
        final double tick, multiplier;
        final List<String[]> ticks = new ArrayList<>();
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
            if (random.nextInt(3) > 0) {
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
        }

        FixMessage definition(String requestId) {
            return new FixMessage(SECDEF).add(REQUEST_ID, requestId).add(CONID, conid).add(SYMBOL, symbol)
                    .add(SEC_TYPE, type).add(EXCHANGE, exchange).add(CURRENCY, currency).add(EXPIRY, expiry)
                    .add(STRIKE, strike).add(RIGHT, right).add(MIN_TICK, num(tick)).add(MULTIPLIER, num(multiplier))
                    .add(LOCAL_SYMBOL, localSymbol).add(TRADING_CLASS, tradingClass).add(PRIMARY_EXCHANGE, primary)
                    .add(NAME, name);
        }
    }

    private static final class Order {
        final Session session;
        final String id, account, orderId;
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

        void close() {
            closed = true;
            sessions.remove(this);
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
            else if (NEW_ORDER.equals(type))
                newOrder(this, m);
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
            send(new FixMessage(LOGON).add(ACCOUNT, String.join(",", accounts)).add(READ_ONLY, readOnly ? "Y" : "N"));
            for (String id : accounts) {
                Account a = TradingServer.this.accounts.get(id);
                if (a == null)
                    continue;
                for (Integer conid : a.positions.keySet())
                    send(position(a, conid));
                sendValues(a);
            }
        }

        void sendValues(Account a) {
            for (Map.Entry<String, Double> e : values(a).entrySet())
                send(new FixMessage(ACCOUNT_UPDATE).add(ACCOUNT, a.id).add(ACCOUNT_KEY, e.getKey())
                        .add(ACCOUNT_VALUE, money(e.getValue())).add(CURRENCY, a.currency));
        }

        /** The topic's description and items (contract rows of the data file); an unknown topic gets a text. */
        private void topic(FixMessage m) {
            String id = m.get(TOPIC_ID, "");
            FixMessage a = new FixMessage(TOPIC_ANSWER).add(REQUEST_ID, m.get(REQUEST_ID)).add(TOPIC_ID, id);
            if (!topics.containsKey(id)) {
                send(a.add(TEXT, "Unknown topic " + id));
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
                        : c.symbol.equalsIgnoreCase(symbol) && (type.isEmpty() || type.equalsIgnoreCase(c.type))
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
}
