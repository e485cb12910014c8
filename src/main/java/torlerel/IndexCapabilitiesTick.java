/*
 * Receives an integer capability code for index contracts, maps it to an IndexCapability and
 * stores it by contract id in the index-capabilities manager held by the client config.
 * isCalculated reads from that same manager, so the writer and the reader meet only there. A
 * record counts as calculated only after its capability tick has stored CALCULATED or
 * CALCULATED_AND_NATIVE.
 */
package torlerel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jccp.MarketDataType;

import jclient.ClientConfig;
import jclient.Record;
import jclient.RecordHolder;

import jfix.FieldSet;

import jutils.StringUtils;

public class IndexCapabilitiesTick extends TorleRelBase {
    private static TorleRelManager capabilityRegistry() {
        return ClientConfig.getInstance().getDataManagers().getIndexCapabilities();
    }

    public IndexCapabilitiesTick() {
        super(405, "Index Capabilities");
    }

    @Override
    public boolean supportsFeature(FieldSet f) {
        return false;
    }

    @Override
    public boolean isValid(Record r, AbstractTorleRelTag.OverrideValidityCheck c) {
        return r.isIndex();
    }

    @Override
    public int parseData(int arg0, double arg1, byte[] bytes, RecordHolder rec, int contractId, MarketDataType marketDataType) {
        // An empty payload is skipped, and any capability already stored for the contract stays as
        // it was.
        if (bytes.length > 0) {
            try {
                DataInputStream stream = new DataInputStream(new ByteArrayInputStream(bytes));
                int capabilityCode = stream.readInt();
                // an unknown code is stored as null
                IndexCapability capability = null;
                IndexCapability[] values = IndexCapability.values();
                // The first enum value whose code() equals the received code is chosen, and the
                // search stops there.
                for (int i = 0; i < values.length; i++) {
                    IndexCapability type = values[i];
                    if (type.code() == capabilityCode) {
                        capability = type;
                        break;
                    }
                }
                capabilityRegistry().putCapability(contractId, capability);
            } catch (IOException e) {
                StringUtils.warn("Index capabilities parse error");
            }
        }
        return -1;
    }

    public static boolean isCalculated(Record r) {
        // Placeholder records never count as calculated. For other records, both CALCULATED and
        // CALCULATED_AND_NATIVE qualify, while a null capability does not.
        if (Record.isPlaceholder(r)) {
            return false;
        }
        IndexCapability capability = capabilityRegistry().getCapability(r.getConid());
        return capability == IndexCapability.CALCULATED || capability == IndexCapability.CALCULATED_AND_NATIVE;
    }

    @Override
    public boolean isDeferred() {
        return false;
    }

    @Override
    public boolean usesIndexFeed() {
        return true;
    }

    @Override
    public String toString() {
        return "[key=" + getKey() + ",bookType=" + getBookType() + "]";
    }
}
