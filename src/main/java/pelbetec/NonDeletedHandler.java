package pelbetec;

import jclient.Record;

import trader.common.hotkey.HotkeyHandler;

/**
 * Record handler that passes a record to the hotkey handler's process only when the record is not
 * deleted.
 */
class NonDeletedHandler implements RecordHandler {
    public void execute(HotkeyHandler handler, Record record) {
        if (!record.isDeleted()) {
            handler.process(record);
        }
    }
}
