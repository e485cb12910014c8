package stub;

import static jfix.FixTags.*;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jfix.FixMessage;

/**
 * Stand-in for the contract adjustment history of the trading server: answers a contract
 * adjustment batch (`U`: field 6040 the most records of a section, 6118 the XML of the queries)
 * with one `QR` per query whose raw data is the history text of the symbol and account over the
 * query's days, from a plain data file (see stubs/adjustments.txt): a status line 200, the
 * SEGMENTS, TRADES, FILLS and ORDERS sections, two empty lines. A symbol without data gets an
 * error text. Cancels need no answer (the answers go at once).
 */
final class AdjustmentDesk {
    static final String FILE = "adjustments.txt";
    static final String BATCH = "U";
    static final String REPORT = "ContractAdjustment";
    private static final int LIMIT = 6040;
    private static final String[] SECTIONS = { "trade", "TRADES", "fill", "FILLS", "order", "ORDERS" };

    /** symbol -> segment lines "ID,START,END" */
    private final Map<String, List<String>> segments = new HashMap<>();
    /** symbol -> {kind, account, csv line} */
    private final Map<String, List<String[]>> records = new HashMap<>();

    AdjustmentDesk(File file) throws IOException {
        if (!file.exists())
            return;
        for (String line : TradingServer.dataLines(file)) {
            String[] p = line.split("\\s+");
            if (p[0].equals("segment") && p.length == 5)
                segments.computeIfAbsent(p[1], k -> new ArrayList<>()).add(p[2] + "," + p[3] + "," + p[4]);
            else if (p.length == 4 && (p[0].equals("trade") || p[0].equals("fill") || p[0].equals("order")))
                records.computeIfAbsent(p[2], k -> new ArrayList<>()).add(new String[] { p[0], p[1], p[3] });
        }
    }

    static boolean serves(String type) {
        return BATCH.equals(type);
    }

    List<FixMessage> answer(FixMessage batch) {
        List<FixMessage> answers = new ArrayList<>();
        int limit = batch.getInt(LIMIT, Integer.MAX_VALUE);
        for (Map<String, String> q : HistoryDesk.queries(batch))
            answers.add(answer(q, limit));
        return answers;
    }

    private FixMessage answer(Map<String, String> q, int limit) {
        String id = q.get("queryId"), symbol = q.getOrDefault("symbol", ""), account = q.getOrDefault("account", "");
        String from = q.getOrDefault("m_startDate", ""), to = q.getOrDefault("m_endDate", "99999999");
        FixMessage a = new FixMessage(QUERY_ANSWER).add(REQUEST_ID, id).add(QUERY_TYPE, REPORT);
        if (!segments.containsKey(symbol) && !records.containsKey(symbol))
            return a.add(XML_DATA, CalendarDesk.head(id, "No contract adjustments for " + symbol));
        StringBuilder text = new StringBuilder("200\nSEGMENTS\n");
        for (String s : segments.getOrDefault(symbol, new ArrayList<>())) {
            String[] p = s.split(",");
            if (p[1].compareTo(to) <= 0 && (p[2].equals("-1") || p[2].compareTo(from) >= 0))
                text.append(s).append('\n');
        }
        for (int i = 0; i < SECTIONS.length; i += 2) {
            text.append(SECTIONS[i + 1]).append('\n');
            int n = 0;
            for (String[] r : records.getOrDefault(symbol, new ArrayList<>())) {
                String day = r[2].substring(0, 8);
                if (r[0].equals(SECTIONS[i]) && r[1].equals(account) && day.compareTo(from) >= 0 && day.compareTo(to) <= 0 && n++ < limit)
                    text.append(r[2]).append('\n');
            }
        }
        byte[] raw = text.append("\n\n").toString().getBytes(StandardCharsets.UTF_8);
        return a.add(XML_DATA, CalendarDesk.head(id, null)).add(RAW_DATA_LENGTH, raw.length).add(RAW_DATA, Base64.getEncoder().encodeToString(raw));
    }
}
