package jclient.record;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * The last response to a record's request for quote: its status, price and size
 * (Double/Integer.MAX_VALUE while none came).
 */
public class RfqState {
    private volatile int status;
    private volatile double price = Double.MAX_VALUE;
    private volatile int size = Integer.MAX_VALUE;

    /** Takes an RFQ response payload: int status, double price, int size (big-endian). */
    public void update(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        int s = in.readInt();
        double p = in.readDouble();
        int z = in.readInt();
        status = s;
        price = p;
        size = z;
    }

    public int getStatus() { return status; }

    public double getPrice() { return price; }

    public int getSize() { return size; }
}
