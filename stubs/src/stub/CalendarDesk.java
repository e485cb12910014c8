package stub;

import static jfix.FixTags.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import jfix.FixMessage;

/**
 * Stand-in for the street calendar reports of the trading server's query channel, which are not
 * rebuilt: answers a report query (`QQ` of type "Calendars": a calendar contract and a day) with the
 * calendar of that contract from a plain data file (see stubs/calendars.xml), its ${DATE} marks set
 * to the day asked for, as gzipped XML in the raw data of a `QR`; an unknown calendar gets a `QR`
 * with an error text.
 */
final class CalendarDesk {
    /** The name of the calendar data file beside the trading server's data file. */
    static final String FILE = "calendars.xml";
    static final String REPORT = "Calendars";

    /** conid -> the calendar's XML (a CALENDAR element with the entries) */
    private final Map<Integer, String> calendars = new HashMap<>();

    CalendarDesk(File file) throws IOException {
        if (!file.exists())
            return;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            NodeList list = f.newDocumentBuilder().parse(file).getDocumentElement().getElementsByTagName("CALENDAR");
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            for (int i = 0; i < list.getLength(); i++) {
                Element e = (Element) list.item(i);
                int conid = Integer.parseInt(e.getAttribute("conid"));
                e.removeAttribute("conid");
                e.removeAttribute("key");
                StringWriter xml = new StringWriter();
                t.transform(new DOMSource(e), new StreamResult(xml));
                calendars.put(conid, xml.toString());
            }
        } catch (Exception e) {
            throw new IOException("Cannot read " + file + ": " + e.getMessage(), e);
        }
    }

    static boolean serves(String type) {
        return QUERY.equals(type) || QUERY_CANCEL.equals(type);
    }

    /** The answer to a query; null for a cancel (answers go out at once, so nothing runs to cancel). */
    FixMessage answer(FixMessage m) {
        if (QUERY_CANCEL.equals(m.getType()))
            return null;
        String id = m.get(REQUEST_ID, "");
        String day = m.get(QUERY_DATE, "");
        String calendar = REPORT.equals(m.get(QUERY_TYPE)) ? calendars.get(m.getInt(CONID)) : null;
        if (calendar == null || !day.matches("\\d{8}"))
            return new FixMessage(QUERY_ANSWER).add(REQUEST_ID, id).add(XML_DATA, head(id, "No " + m.get(QUERY_TYPE)
                    + " report for " + m.get(CONID) + " on " + day));
        String xml = calendar.replace("${DATE}", day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6));
        byte[] raw = gzip(xml.getBytes(StandardCharsets.UTF_8));
        return new FixMessage(QUERY_ANSWER).add(REQUEST_ID, id).add(XML_DATA, head(id, null))
                .add(RAW_DATA_LENGTH, raw.length).add(RAW_DATA, Base64.getEncoder().encodeToString(raw));
    }

    /** The XML head of an answer: the query's id and the error text of a failed query. */
    static String head(String id, String error) {
        return "<FundamentalsResponse><id>" + id + "</id>" + (error != null ? "<errorText>" + error + "</errorText>" : "")
                + "</FundamentalsResponse>";
    }

    private static byte[] gzip(byte[] data) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
                out.write(data);
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
