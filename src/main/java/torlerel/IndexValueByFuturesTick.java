/*
 * Turns each two-double payload into a LinearScale and stores it in the record's index values
 * under the key of the order model given at construction. One index record can therefore hold a
 * separate scale for each source model. Subscriptions are FuturesIndexValueSubscription objects,
 * which read that model's params back through getSource.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import jccp.MarketDataType;

import jclient.Record;
import jclient.RecordHolder;

import jfix.FieldSet;

import jutils.StringUtils;

import optionmodel.order.OrderModel;

public class IndexValueByFuturesTick extends TorleRelBase {
    private final OrderModel source;

    public OrderModel getSource() {
        return source;
    }

    public IndexValueByFuturesTick(OrderModel sourceModel) {
        super(266, "Index Value by Futures");
        source = sourceModel;
    }

    @Override
    public boolean supportsFeature(FieldSet f) {
        return false;
    }

    @Override
    public int parseData(int arg0, double arg1, byte[] bytes, RecordHolder rec, int contractId, MarketDataType marketDataType) {
        try {
            DataInputStream sin = new DataInputStream(new ByteArrayInputStream(bytes));

            // Both doubles are read before anything is stored, so a short payload only logs an
            // error and leaves the index values as they were.
            final double a = sin.readDouble();
            final double b = sin.readDouble();

            StringUtils.log("Fut Prem:" + source.getName() + " a=" + a + " b=" + b + " params:" + source.getParams());

            // The scale is put under the source model's key and then the holder's listeners are
            // notified.
            rec.getIndexValues().put(source.getKey(), new LinearScale(a, b));
            rec.fireChanged();
        } catch (Exception e) {
            StringUtils.err("market price parse error", e);
        }
        return -1;
    }

    @Override
    public TorleRelSubscription createTickSubscription(TickContext source) {
        return new FuturesIndexValueSubscription(source, this);
    }

    @Override
    public boolean isValid(Record r, AbstractTorleRelTag.OverrideValidityCheck c) {
        // Only records whose sec type is the INDEX field set are valid; the comparison is by
        // reference.
        return r.getSecType() == FieldSet.INDEX;
    }
}
