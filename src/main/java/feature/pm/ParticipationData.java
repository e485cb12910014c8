package feature.pm;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jclient.RecordHolder;

import jutils.StringUtils;

/**
 * A participation monitor payload: byte monitored (0/1), double participation rate (big-endian).
 * A payload that cannot be read changes nothing.
 */
public class ParticipationData {
    private boolean valid;
    private boolean monitored;
    private double rate;

    public ParticipationData(byte[] data) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            monitored = in.readBoolean();
            rate = in.readDouble();
            valid = true;
        } catch (IOException e) {
            StringUtils.logException(e);
        }
    }

    /** Sets the record's participation state and tells the line's listeners. */
    public void applyTo(RecordHolder holder) {
        if (valid) {
            holder.getRecord().getParticipationState().set(monitored, rate);
            holder.fireUpdate();
        }
    }
}
