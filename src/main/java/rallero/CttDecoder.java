/*
 * Reads a trade tape payload as big-endian binary through DataInputStream: a result code, a trade
 * count, then that many price, size and time triples, kept in payload order.
 */
package rallero;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jccp.TradeEntry;

/**
 * Decodes consolidated trade tape payloads.
 */
public class CttDecoder {
    public static CttMessage decode(byte[] data, CttFormat format) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        int resultCode = in.readInt();
        int count = in.readInt();
        List entries = new ArrayList();
        // A payload holding fewer trades than its count ends in an EOFException from the stream.
        for (int i = 0; i < count; i++) {
            entries.add(new TradeEntry(in.readDouble(), in.readInt(), in.readLong()));
        }
        return new CttMessage(resultCode, entries);
    }
}
