/*
 * Turns a portfolio into an INI section or an XML file, and keeps the shared portfolio from
 * PortfolioServices in line with trade reports. The static helpers only read the portfolio;
 * updateCashBalances copies account cash amounts into the position store. processTrade stores the
 * newest trade per key in the trades map. It then rebuilds the net size for that trade's conid
 * from all stored trades, and adds, updates or removes the matching position.
 */
package app.portfolio;

import com.ib.jolt.ref.interest.Currency;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jclient.ClientConfig;

import talrenex.Trade;

import belvalio.IniFile;

import twslaunch.jutils.IniSection;

import jutils.StringUtils;

public class PortfolioWriter
{
    /**
     * Newest trade per trade key, by sequence; entries are only added or replaced and are reread
     * to rebuild sizes.
     */
    private final HashMap trades = new HashMap();

    public static belvalio.IniFile toIniFile(Portfolio pf) {
        IniFile result = new IniFile();
        try {
            IniSection section = result.section("Positions");
            // An error while reading positions is logged and the partly filled IniFile is still
            // returned.
            for (Iterator iter = pf.getPositionIterator(); iter.hasNext();) {
                Position2 position = (Position2) iter.next();
                // Both values are stored as decimal text, for example conid 8314 with size 100
                // becomes key "8314" with value "100".
                section.put(Integer.toString(position.getConid()), Integer.toString(position.getSize()));
            }
        }
        catch (Exception e) {
            StringUtils.logError("Error writing Portfolio! " + e);
        }
        return result;
    }

    public static void writeFile(String filepath, Portfolio pf) throws IOException {
        // Passes no money values, so the file holds positions only.
        writeXml(filepath, pf, null);
    }

    public static void writeXml(String filepath, Portfolio pf, Map moneyValues) throws IOException {
        final String encoding = "UTF-8";
        final String header = "<?xml version=\"1.0\" encoding=\"" + encoding + "\"?>";
        final String indent = "  ";
        BufferedWriter writer = null;

        try {
            // The writer encodes in UTF-8 so the bytes match the header; an existing file is
            // overwritten.
            writer = new BufferedWriter(new FileWriter(filepath, java.nio.charset.StandardCharsets.UTF_8));
            writer.write(header);
            writer.newLine();
            writer.write("<Portfolio>");
            writer.newLine();

            for (Iterator iter = pf.iteratePositions(); iter.hasNext();) {
                Position2 position = (Position2) iter.next();
                // real portfolios leave out positions without a value
                boolean modelCodeAvailable = !pf.isReal()
                        || position.getValue() != 0;
                if (!modelCodeAvailable)
                    continue;
                writer.write(indent);
                // The conid is a number and needs no escaping, while the model code goes through
                // escapeXml.
                writer.write("<Position conid=\"" + position.getConid() + "\"");
                if (StringUtils.isNotBlank(position.getModelCode()))
                    writer.write(" model=\"" + escapeXml(position.getModelCode()) + "\"");
                writer.write(">" + position.getValue() + "</Position>");
                writer.newLine();
            }

            if (moneyValues != null) {
                for (Iterator iter = moneyValues.entrySet().iterator(); iter
                        .hasNext();) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    // The BASE entry, NaN amounts and amounts at or above Double.MAX_VALUE,
                    // positive infinity included, are left out.
                    if ("BASE".equals(((Currency) entry.getKey()).toString()))
                        continue;
                    if (Double.isNaN(((Double) entry.getValue()).doubleValue()))
                        continue;
                    if (((Double) entry.getValue()).doubleValue() >= Double.MAX_VALUE)
                        continue;
                    writer.write(indent);
                    writer.write("<Money currency=\"" + entry.getKey() + "\">"
                        + entry.getValue() + "</Money>");
                    writer.newLine();
                }
            }
            writer.write("</Portfolio>");
            writer.newLine();
        }
        finally {
            // Runs even when a write throws, so the file is closed and the IOException still
            // reaches the caller.
            if (writer != null)
                writer.close();
        }
    }

    // escapes characters that are not allowed in an XML attribute value
    private static String escapeXml(String text) {
        // Null passes through unchanged; the caller checks isNotBlank first.
        if (text == null)
            return null;
        // & must be replaced first. Otherwise the & of entities added by the later replacements
        // would be escaped again, turning < into &amp;lt;.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    public void processTrade(Trade trade) {
        // safety check against out-of-sequence processing
        Trade existing = (Trade) trades.get(trade.getKey());
        // Only a strictly older sequence is dropped: with sequence 5 stored, 4 is ignored and
        // another 5 is processed again.
        if (existing != null && trade.getSequence() < existing.getSequence())
            return;
        int conid = trade.getConid();
        // Checked before storing, so a trade without a conid never enters the map.
        if (conid == 0) {
            StringUtils.logError("Trade report with missing conid!");
            return;
        }
        trades.put(trade.getKey(), trade);
        
        // size
        double size = 0;
        // Size is rebuilt from every stored trade with this conid. Buys add and sells subtract
        // their size, so a buy of 100 and a sell of 30 give 70. Trades priced at the market count
        // only while their contract's market price is known (not Double.MAX_VALUE).
        for (Iterator iter = trades.values().iterator(); iter.hasNext();) {
            Trade actual = (Trade) iter.next();
            if (actual.getConid() != conid)
                continue;
            // Any side other than BUY counts as a sell.
            int sign = (actual.getSide() == Trade.BUY) ? 1 : -1;
            if (actual.isPriced()) {
                if (actual.getContract().getMarketPrice() != Double.MAX_VALUE)
                    size += actual.getSize() * sign;
            }
            else
                size += sign * actual.getSize();
        }
        
        // value
        double value = 0;
        
        // update
        Portfolio pf = PortfolioServices.getInstance().getPortfolio();
        Position2 position = pf.getPosition(conid);
        // A new position is added only for a non-zero size; size 0 with no position does nothing.
        if (position == null && size != 0) {
            pf.addPosition(new Position2(conid, size, value));
            return;
        }
        
        // remove or update
        if (position != null) {
            // The stored size is read before setAmount, so a position of size 10 whose new size is
            // 0 is updated to 0 here and removed only by a later call.
            if (size == 0 && position.getSize() == 0) {
                position.setAmount(size);
                pf.removePosition(position);
                return;
            }
            position.setAmount(size);
            pf.updatePosition(position);
        }
    }

    /**
     * Sets the stored size of each cash balance's contract to the balance, truncated to int. For
     * example, amount 2.7 gives 2, however often it is called.
     */
    public static void updateCashBalances() {
        ClientConfig config = ClientConfig.getInstance();
        for (Iterator iterator = config.getAccountValues().keySet().iterator(); iterator.hasNext();) {
            int conid = ((Integer) iterator.next()).intValue();
            // The cast truncates toward zero, so -2.7 gives -2.
            int position = (int) config.getAccountValues().getEntry(conid).getAmount();
            config.getPositionStore().setPositionSize(conid, position);
        }
    }
}
