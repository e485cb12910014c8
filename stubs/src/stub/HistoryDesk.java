package stub;

import static jfix.FixTags.*;

import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import jfix.FixMessage;

/**
 * Stand-in for the historical data of the trading server (charts and time and sales), which is not
 * rebuilt. It keeps the trades and quotes that the stand-in's moving prices make, and answers a batch
 * of historical queries (`W`: the XML of the program's query list) with one `HR` per query: time and
 * sales queries with the kept trades or quotes of the range, bar queries with the bars that the
 * server builds from its bar data. A user with delayed market data only gets its real-time queries
 * refused (they may be asked again for delayed data, which ends the delay before now).
 */
final class HistoryDesk {
    /** The server's side: contracts, their bars, and the market data permissions of the users. */
    interface Market {
        /** The contract's symbol; null for an unknown contract. */
        String symbol(int conid);

        String exchange(int conid);

        /** The answer (HD) to a bars request (HB). */
        FixMessage bars(FixMessage request);
    }

    private static final int KEEP = 20000;
    private final Market market;
    private final long delayMs;
    /** conid -> {time, 0 trade / 1 quote, price or bid, size or bid size, ask, ask size}, oldest first */
    private final Map<Integer, Deque<double[]>> ticks = new HashMap<>();

    HistoryDesk(Market market, long delayMs) {
        this.market = market;
        this.delayMs = delayMs;
    }

    static boolean serves(String type) {
        return HISTORY_QUERIES.equals(type);
    }

    synchronized void trade(int conid, long time, double price, long size) {
        keep(conid, new double[] { time, 0, price, size, 0, 0 });
    }

    synchronized void quote(int conid, long time, double bid, long bidSize, double ask, long askSize) {
        keep(conid, new double[] { time, 1, bid, bidSize, ask, askSize });
    }

    private void keep(int conid, double[] tick) {
        Deque<double[]> list = ticks.computeIfAbsent(conid, k -> new ArrayDeque<>());
        list.addLast(tick);
        if (list.size() > KEEP)
            list.removeFirst();
    }

    /** The answers to a batch: one per query; cancels need none (the answers go at once). */
    synchronized List<FixMessage> answer(FixMessage batch, boolean realtime) {
        List<FixMessage> answers = new ArrayList<>();
        for (Map<String, String> q : queries(batch))
            answers.add(answer(q, realtime));
        return answers;
    }

    /** The queries of a batch's ListOfQueries XML, each as its fields (tag -> text); none when it is not understood. */
    static List<Map<String, String>> queries(FixMessage batch) {
        List<Map<String, String>> queries = new ArrayList<>();
        Element root;
        try {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(batch.get(XML_DATA, "")))).getDocumentElement();
        } catch (Exception e) {
            System.err.println("stub: queries not understood: " + e);
            return queries;
        }
        if (root.getTagName().equals("ListOfQueries"))
            for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
                if (n instanceof Element) {
                    Map<String, String> f = new LinkedHashMap<>();
                    for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
                        if (c instanceof Element)
                            f.put(((Element) c).getTagName(), c.getTextContent().trim());
                    queries.add(f);
                }
        return queries;
    }

    private FixMessage answer(Map<String, String> q, boolean realtime) {
        String id = q.get("queryId");
        FixMessage a = new FixMessage(HISTORY_RESULT).add(REQUEST_ID, id);
        int conid = q.containsKey("conid") ? Integer.parseInt(q.get("conid")) : 0;
        String symbol = market.symbol(conid);
        boolean delayed = "true".equals(q.get("delayed"));
        if (symbol == null)
            return a.add(TEXT, "No contract " + conid).add(LAST_FRAGMENT, "Y");
        if (!realtime && !delayed)
            return a.add(TEXT, "No real-time market data for " + symbol + ": delayed data can be asked for")
                    .add(DELAYED_AVAILABLE, "Y").add(LAST_FRAGMENT, "Y");
        long now = System.currentTimeMillis();
        long to = q.containsKey("end") ? time(q.get("end")) : now;
        if (delayed)
            to = Math.min(to, now - delayMs);
        long offset = q.containsKey("offset") ? Long.parseLong(q.get("offset")) * 1000L : 0;
        String span = q.containsKey("duration") ? q.get("duration") : offset > 0 ? null : q.get("timeSettingsDuration");
        long from = q.containsKey("start") ? time(q.get("start")) : span != null ? start(span, to) : offset > 0 ? to : Long.MIN_VALUE;
        from -= offset;
        if ("TIME_SALES".equals(q.get("type")))
            return ticks(a, conid, "BID_ASK".equals(q.get("barType")), from, to,
                    q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : Integer.MAX_VALUE);
        // a graph's span without a range: the bars of the span as the server's bars request counts it
        if (!delayed && offset == 0 && !q.containsKey("start") && !q.containsKey("end"))
            return bars(a, conid, q, Long.MIN_VALUE, Long.MAX_VALUE);
        return bars(a, conid, q, from, to);
    }

    private FixMessage ticks(FixMessage a, int conid, boolean quotes, long from, long to, int limit) {
        List<double[]> rows = new ArrayList<>();
        for (double[] t : ticks.getOrDefault(conid, new ArrayDeque<>()))
            if (t[0] >= from && t[0] <= to && (t[1] == 1) == quotes)
                rows.add(t);
        List<double[]> last = rows.subList(Math.max(0, rows.size() - limit), rows.size());
        for (double[] t : last) {
            a.add(BAR_TIME, (long) t[0]).add(ROW_TYPE, quotes ? "Q" : "T");
            if (quotes)
                a.add(BID, num(t[2])).add(BID_SIZE, (long) t[3]).add(ASK, num(t[4])).add(ASK_SIZE, (long) t[5]);
            else
                a.add(LAST, num(t[2])).add(LAST_SIZE, (long) t[3]).add(EXCHANGE, market.exchange(conid));
        }
        return a.add(RESULT_COUNT, last.size()).add(LAST_FRAGMENT, "Y");
    }

    /** The server's bars of the bar size (the query's, else its graph's) over the span, kept within the range. */
    private FixMessage bars(FixMessage a, int conid, Map<String, String> q, long from, long to) {
        String size = q.containsKey("barSize") ? q.get("barSize") : q.get("period");
        // the days from the range's first day to today, today included
        long days = from == Long.MIN_VALUE ? 0 : java.time.temporal.ChronoUnit.DAYS.between(java.time.Instant.ofEpochMilli(Math.min(from,
                System.currentTimeMillis())).atZone(java.time.ZoneId.systemDefault()).toLocalDate(), java.time.LocalDate.now()) + 1;
        String span = from == Long.MIN_VALUE ? q.getOrDefault("duration", q.get("timeSettingsDuration")) : days + " D";
        FixMessage hd = market.bars(new FixMessage(BARS_REQUEST).add(REQUEST_ID, a.get(REQUEST_ID)).add(CONID, conid)
                .add(BAR_SIZE, size).add(DURATION, span).add(WHAT_TO_SHOW, q.getOrDefault("whatToShow", "TRADES")));
        if (hd.has(TEXT))
            return a.add(TEXT, hd.get(TEXT)).add(LAST_FRAGMENT, "Y");
        int count = 0;
        for (FixMessage bar : hd.getGroups(BAR_TIME)) {
            long t = Long.parseLong(bar.get(BAR_TIME));
            if (t < from || t > to)
                continue;
            count++;
            for (int i = 0; i < bar.size(); i++)
                if (bar.getTag(i) != RESULT_COUNT && bar.getTag(i) != LAST_FRAGMENT)
                    a.add(bar.getTag(i), bar.getValue(i));
        }
        return a.add(RESULT_COUNT, count).add(LAST_FRAGMENT, "Y");
    }

    /** A time written yyyyMMdd-HH:mm:ss (UTC). */
    private static long time(String text) {
        return java.time.LocalDateTime.parse(text, java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd-HH:mm:ss"))
                .toInstant(java.time.ZoneOffset.UTC).toEpochMilli();
    }

    /** The start of the span that ends at the time: days count trading days back from its day, as the server's bars request counts them. */
    private static long start(String span, long to) {
        String[] p = span.trim().split("\\s+");
        if (p.length > 1 && !p[1].toUpperCase().startsWith("D"))
            return to - millis(span);
        java.time.LocalDate day = java.time.Instant.ofEpochMilli(to).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
        return TradingServer.tradingDaysBack(day, Integer.parseInt(p[0]) - 1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A span "COUNT UNIT" (S, secs, MIN, H, D, W, M, Y). */
    private static long millis(String span) {
        String[] p = span.trim().split("\\s+");
        long n = Long.parseLong(p[0]);
        String u = p.length > 1 ? p[1].toUpperCase() : "D";
        return u.startsWith("S") ? n * 1000L : u.startsWith("MIN") ? n * 60000L : u.startsWith("H") ? n * 3600000L
                : u.startsWith("W") ? n * 7 * 86400000L : u.startsWith("M") ? n * 30 * 86400000L
                : u.startsWith("Y") ? n * 365 * 86400000L : n * 86400000L;
    }

    private static String num(double d) {
        return java.math.BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }
}
