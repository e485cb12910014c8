package stub;

import static jfix.FixTags.*;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;

import jfix.FixMessage;

/**
 * Stand-in part of the trading server (see stubs/features.txt): the session's configuration that the
 * log-on answer carries, the feature pushes sent after log-on (and those a test pushes later), and the
 * mutual funds by fund family.
 */
final class FeatureDesk {
    static final String FILE = "features.txt";

    private final List<String> flags = new ArrayList<>();
    private final List<String> values = new ArrayList<>();
    private final Map<String, String> entries = new LinkedHashMap<>();
    /** {key, state} in order */
    private final List<String[]> features = new ArrayList<>();
    /** {conid, family} in order */
    private final List<String[]> funds = new ArrayList<>();
    /** conid -> {symbol, name}, null for an unknown contract */
    private final IntFunction<String[]> contracts;

    FeatureDesk(File file, IntFunction<String[]> contracts) throws IOException {
        this.contracts = contracts;
        if (!file.exists())
            return;
        for (String line : TradingServer.dataLines(file)) {
            String[] f = line.split("\\s+");
            switch (f[0]) {
            case "session":
                flags.addAll(List.of(f).subList(1, f.length));
                break;
            case "value":
                values.add(f[1] + "=" + f[2]);
                break;
            case "entries":
                entries.put(f[1], f[2]);
                break;
            case "feature":
                features.add(new String[] { f[1], f[2] });
                break;
            case "fund":
                if (contracts.apply(Integer.parseInt(f[1])) == null)
                    throw new IOException("Unknown contract in " + file + ": " + line);
                funds.add(new String[] { f[1], line.split("\\s+", 3)[2] });
                break;
            default:
                throw new IOException("Line not understood in " + file + ": " + line);
            }
        }
    }

    static boolean serves(String type) {
        return FUNDS_QUERY.equals(type);
    }

    /** The log-on answer of the user with the session's configuration. */
    FixMessage logon(FixMessage answer, String user) {
        answer.add(SESSION_FLAGS, String.join(",", flags));
        for (String v : values)
            answer.add(SESSION_VALUE, v);
        String group = entries.containsKey(user) ? entries.get(user) : entries.get("*");
        return group != null ? answer.add(DEFAULT_ENTRIES, group) : answer;
    }

    /** The feature push sent after log-on; null when the data has no features. */
    FixMessage features() {
        return features.isEmpty() ? null : push(features);
    }

    /** A push of feature states ({key, state}). */
    static FixMessage push(List<String[]> states) {
        FixMessage m = new FixMessage(FEATURE_PUSH);
        for (String[] s : states)
            m.add(FEATURE_KEY, s[0]).add(PERMISSION_STATE, s[1]);
        return m;
    }

    /** The funds of the query's family, or the families (in order, once each) of a query without one. */
    FixMessage answer(FixMessage query) {
        FixMessage a = new FixMessage(FUNDS_ANSWER).add(REQUEST_ID, query.get(REQUEST_ID));
        String family = query.get(FUND_FAMILY, "");
        List<String> families = new ArrayList<>();
        for (String[] fund : funds) {
            if (family.isEmpty()) {
                if (!families.contains(fund[1]))
                    families.add(fund[1]);
            } else if (fund[1].equals(family)) {
                String[] c = contracts.apply(Integer.parseInt(fund[0]));
                a.add(CONID, fund[0]).add(SYMBOL, c[0]).add(NAME, c[1]).add(FUND_FAMILY, fund[1]);
            }
        }
        for (String f : families)
            a.add(FUND_FAMILY, f);
        return a;
    }
}
