/*
 * Loads a whitespace-separated data file into newswires, subjects, headlines, stories, story links
 * and related-contract lists, and rejects any line of an unknown kind; a missing file leaves
 * everything empty. Each session gets its own Client, which answers newswire lists, story texts
 * and RELATED scans at once and handles headline subscriptions. A subscription first cancels any
 * earlier one with the same request id. It then sends the headlines with negative seconds
 * immediately, dated that far before the desk was built, and schedules the rest on the shared
 * timer. A scheduled headline goes out only while its request id is still pending, so cancel and
 * close silence it.
 */
package stub;

import static jfix.FixTags.*;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import jfix.FixMessage;

/**
 * Stand-in for the news service and the related-contracts scanner of the trading server, which are
 * not rebuilt: answers from a plain data file (see stubs/news.txt) the newswire list (`NW`), headline
 * subscriptions (`NS` -> `NH`, the stored headlines at once and the later ones on their time), paid
 * stories (`NR` -> `NT`), the topics of a newswire and the default topics ("SAMPLENEWS"), and the
 * RELATED scan (`SC` -> `SA`).
 */
final class NewsDesk {
    /** The name of the news data file beside the trading server's data file. */
    static final String FILE = "news.txt";

    private final long start = System.currentTimeMillis();
    /** code -> {users, name} */
    private final Map<String, String[]> providers = new java.util.LinkedHashMap<>();
    /** {conid, provider, symbol, default, name} */
    private final List<String[]> subjects = new ArrayList<>();
    /** {id, provider, seconds, paid, conids, text} */
    private final List<String[]> headlines = new ArrayList<>();
    private final Map<String, String> stories = new HashMap<>();
    private final Map<String, String> links = new HashMap<>();
    private final Map<Integer, List<Integer>> related = new HashMap<>();

    NewsDesk(File file) throws IOException {
        if (!file.exists())
            return;
        for (String line : TradingServer.dataLines(file)) {
            String[] f = line.split("\\s+");
            switch (f[0]) {
            case "provider":
                providers.put(f[1], new String[] { f[2], line.split("\\s+", 4)[3] });
                break;
            case "subject":
                subjects.add(new String[] { f[1], f[2], f[3], f[4], line.split("\\s+", 6)[5] });
                break;
            case "headline":
                headlines.add(new String[] { f[1], f[2], f[3], f[4], f[5], line.split("\\s+", 7)[6] });
                break;
            case "story":
                stories.put(f[1], line.split("\\s+", 3)[2].replace("\\n", "\n"));
                break;
            case "link":
                links.put(f[1], f[2]);
                break;
            case "related":
                List<Integer> ids = new ArrayList<>();
                for (String s : f[2].split(","))
                    ids.add(Integer.valueOf(s));
                related.put(Integer.valueOf(f[1]), ids);
                break;
            default:
                throw new IOException("Line not understood: " + line);
            }
        }
    }

    /** The topics as the server's contracts: {conid, symbol, name}. */
    List<String[]> subjectContracts() {
        List<String[]> list = new ArrayList<>();
        for (String[] s : subjects)
            list.add(new String[] { s[0], s[2], s[4] });
        return list;
    }

    /** Whether the message is one the desk answers. */
    static boolean serves(String type) {
        return NEWSWIRES.equals(type) || NEWS_SUBSCRIBE.equals(type) || NEWS_STORY_REQUEST.equals(type) || SCAN_REQUEST.equals(type);
    }

    /** The news of one session: its subscriptions and the headlines waiting for their time. */
    final class Client {
        private final Consumer<FixMessage> out;
        private final ScheduledExecutorService timer;
        private final Map<String, List<ScheduledFuture<?>>> pending = new HashMap<>();

        Client(Consumer<FixMessage> out, ScheduledExecutorService timer) {
            this.out = out;
            this.timer = timer;
        }

        void handle(FixMessage m, String user, boolean knownContract) {
            String type = m.getType();
            String id = m.get(REQUEST_ID);
            if (NEWSWIRES.equals(type))
                out.accept(newswires(id, user));
            else if (NEWS_STORY_REQUEST.equals(type))
                out.accept(story(id, m.get(ARTICLE_ID, "")));
            else if (SCAN_REQUEST.equals(type))
                out.accept(scan(id, m.get(SCAN_TYPE, ""), m.get(CONID_LIST, "")));
            else if (m.getChar(SUBSCRIPTION_TYPE) == CANCEL)
                cancel(id);
            else
                subscribe(id, m.getInt(CONID), knownContract);
        }

        private synchronized void subscribe(String id, int conid, boolean knownContract) {
            cancel(id);
            FixMessage stored = new FixMessage(NEWS_HEADLINES).add(REQUEST_ID, id);
            if (!knownContract) {
                out.accept(stored.add(TEXT, "No news for " + conid));
                return;
            }
            List<ScheduledFuture<?>> later = new ArrayList<>();
            for (String[] h : headlines) {
                if (!Arrays.asList(h[4].split(",")).contains(String.valueOf(conid)))
                    continue;
                long seconds = Long.parseLong(h[2]);
                if (seconds < 0) {
                    add(stored, h, start + seconds * 1000);
                } else {
                    later.add(timer.schedule(() -> {
                        synchronized (Client.this) {
                            if (pending.containsKey(id))
                                out.accept(add(new FixMessage(NEWS_HEADLINES).add(REQUEST_ID, id), h, System.currentTimeMillis()));
                        }
                    }, seconds, TimeUnit.SECONDS));
                }
            }
            pending.put(id, later);
            out.accept(stored);
        }

        private synchronized void cancel(String id) {
            List<ScheduledFuture<?>> later = pending.remove(id);
            if (later != null)
                later.forEach(f -> f.cancel(false));
        }

        /** Ends every subscription (the session closed). */
        synchronized void close() {
            for (String id : new ArrayList<>(pending.keySet()))
                cancel(id);
        }
    }

    private FixMessage add(FixMessage m, String[] h, long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd-HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return m.add(ARTICLE_ID, h[0]).add(NEWS_PROVIDER, h[1]).add(NEWS_TIME, format.format(new Date(time)))
                .add(HEADLINE, h[5]).add(PAID, h[3]).add(STORY_LINK, links.get(h[0]));
    }

    private FixMessage newswires(String id, String user) {
        FixMessage a = new FixMessage(NEWSWIRES).add(REQUEST_ID, id);
        for (Map.Entry<String, String[]> p : providers.entrySet()) {
            List<String> users = Arrays.asList(p.getValue()[0].split(","));
            boolean subscribed = users.contains(user) || users.contains("*") && !users.contains("-" + user);
            StringBuilder symbols = new StringBuilder();
            for (String[] s : subjects)
                if (s[1].equals(p.getKey()))
                    symbols.append(symbols.length() > 0 ? "," : "").append(s[2]);
            a.add(NEWS_PROVIDER, p.getKey()).add(NAME, p.getValue()[1]).add(NEWS_SUBJECTS, symbols.toString())
                    .add(SUBSCRIBED, subscribed ? "Y" : "N");
        }
        return a;
    }

    private FixMessage story(String id, String articleId) {
        FixMessage a = new FixMessage(NEWS_STORY).add(REQUEST_ID, id).add(ARTICLE_ID, articleId);
        String text = stories.get(articleId);
        return text == null ? a.add(TEXT, "No story " + articleId) : a.add(STORY_TEXT, text);
    }

    private FixMessage scan(String id, String scanType, String conids) {
        FixMessage a = new FixMessage(SCAN_ANSWER).add(REQUEST_ID, id);
        if (!"RELATED".equals(scanType))
            return a.add(TEXT, "Scan type not served: " + scanType);
        for (String s : conids.split(",")) {
            List<Integer> found = s.isEmpty() ? null : related.get(Integer.valueOf(s));
            if (found != null)
                found.forEach(c -> a.add(CONID, c));
        }
        return a;
    }

    /**
     * The topics of a newswire (items by subject symbol), or the default topics of all newswires for
     * "SAMPLENEWS" (items by newswire code); null for a subject the desk does not know.
     */
    FixMessage topics(FixMessage a, String subject) {
        boolean defaults = "SAMPLENEWS".equals(subject);
        if (!defaults && !providers.containsKey(subject))
            return null;
        a.add(TOPIC_DESCRIPTION, defaults ? "Default news topics" : providers.get(subject)[1]);
        for (String[] s : subjects) {
            if (defaults ? "Y".equals(s[3]) : s[1].equals(subject))
                a.add(TOPIC_ITEM, defaults ? s[1] : s[2]).add(NAME, s[4]).add(TOPIC_ITEM_DESCRIPTION, s[4]).add(SYMBOL, s[2])
                        .add(ENTRY_TYPE, 1).add(CONID, s[0]);
        }
        return a;
    }
}
