/*
 * Request of default type whose isSmart is true only when the exchange given to the constructor is
 * exactly "SMART", case-sensitive.
 */
package jclient;

import jfix.RequestType;

public class SmartRecord extends Request {

    @Override
    public boolean isSmart() {
        return "SMART".equals(getExchange());
    }

    public SmartRecord(String key, String name, String exchange, int expectedRecordCount) {
        super(key, name, RequestType.DEFAULT, expectedRecordCount);
        setExchange(exchange);
    }
}
