package pelbetec.privatehk;

import java.awt.Component;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.function.Consumer;

import jccp.MarketDataType;

import jclient.ClientConfig;
import jclient.Record;
import jfix.FixMessage;
import jfix.FixTags;
import jutils.StringUtils;
import pelbetec.HotkeyException;
import trader.common.data.RecordRef;
import twslaunch.jutils.MessageOutput;

/**
 * A test action of the simulation console: it runs with the console's parameter line and writes
 * to the console's log (and the program's log). Failures are written there too.
 */
abstract class SimulationAction extends PrivateHotkeyAction {
    private final SimulationMgr manager;
    private final MessageOutput output;

    SimulationAction(SimulationMgr manager, String description) {
        super(description);
        this.manager = manager;
        this.output = new MessageOutput() {
            public void write(String message) {
                StringUtils.log("simulation: " + message);
                SimulationDialog dialog = SimulationMgr.getDialog(SimulationAction.this.manager);
                if (dialog != null)
                    javax.swing.SwingUtilities.invokeLater(() -> dialog.getLog().onMessage(message));
            }
        };
    }

    SimulationMgr getManager() { return manager; }

    public MessageOutput getOutput() { return output; }

    /** The console's parameter line ("" without the console). */
    String getParams() {
        SimulationDialog dialog = SimulationMgr.getDialog(manager);
        return dialog == null ? "" : SimulationDialog.getTextField(dialog).getText().trim();
    }

    @Override
    public void performAction(ClientConfig config, Component source) throws HotkeyException {
        try {
            simulate(config, getParams());
        } catch (Exception e) {
            StringUtils.logException(e);
            output.write(getDescription() + " failed: " + e);
        }
    }

    /** Runs the action with the parameter line; an action whose part of the program is not in this build says so. */
    void simulate(ClientConfig config, String params) throws Exception {
        output.write("Not available in this build: " + getDescription());
    }

    /** The contract of the active page's selected row; null (with a prompt written) when there is none. */
    Record selectedRecord() {
        RecordRef ref = new RecordRef();
        SimulationMgr.copyTicker(manager, output, ref);
        return ref.getRecord();
    }

    /** Runs the task on the contract of the active page's selected row after the delay in ms (at once when 0); none without a row. */
    void onSelected(int delay, Consumer<Record> task) {
        Record r = selectedRecord();
        if (r != null)
            later(delay, () -> task.accept(r));
    }

    /** Runs the task on the event thread after the delay in ms (at once when 0). */
    static void later(int delay, Runnable task) {
        if (delay == 0)
            task.run();
        else {
            javax.swing.Timer t = new javax.swing.Timer(delay, e -> task.run());
            t.setRepeats(false);
            t.start();
        }
    }

    /** The payload of a generic tick: the values in order (Integer as int, Float as float, Long as long, any other Number as double). */
    static byte[] payload(Object... values) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            for (Object v : values) {
                if (v instanceof Integer)
                    out.writeInt((Integer) v);
                else if (v instanceof Float)
                    out.writeFloat((Float) v);
                else if (v instanceof Long)
                    out.writeLong((Long) v);
                else
                    out.writeDouble(((Number) v).doubleValue());
            }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    /** Hands the record a generic tick of the id with the payload of the values, as the server's tick reaches its decoder. */
    static void tick(Record r, int tickId, Object... values) {
        r.getHolder().applyMarketData(new FixMessage(FixTags.MARKET_DATA).add(FixTags.TICK_TYPE, tickId)
                .add(FixTags.TICK_PAYLOAD, Base64.getEncoder().encodeToString(payload(values))), MarketDataType.TOP);
    }

    /** Hands the record top data (pairs of a jfix.FixTags tag and its value), as the server's market data reaches it. */
    static void top(Record r, Object... tagValues) {
        FixMessage m = new FixMessage(FixTags.MARKET_DATA);
        for (int i = 0; i < tagValues.length; i += 2)
            m.add((Integer) tagValues[i], String.valueOf(tagValues[i + 1]));
        r.getHolder().applyMarketData(m, MarketDataType.TOP);
    }

    /** Publishes top data of the type at the record's quoted price, as the program's market data dispatcher does. */
    static void publish(ClientConfig config, Record r, MarketDataType type) {
        config.getMarketDataDispatcher().publish(new jccp.TopMarketData(r, r.getQuote().getPrice(), type));
    }

    /** The parameter as a number; the default when it is empty. */
    static double number(String params, double byDefault) {
        return params.isEmpty() ? byDefault : Double.parseDouble(params);
    }

    @Override
    public String toString() {
        return getDescription();
    }
}
