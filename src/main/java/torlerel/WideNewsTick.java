/*
 * Handler for wide news ticks. Its entries use the fixed exchange code NEWS, the record's news sec
 * type as feature, no combo, and the underlying conid as tick type when one is set. Payloads go to
 * the news parser together with the record. Subscriptions are WideNewsSubscription instances,
 * which gather tags from their subscribers.
 */
package torlerel;

import feature.rss.reuters.ReutersNews;

import jccp.MarketDataType;

import jclient.Record;
import jclient.RecordHolder;

import jcomb.ComboInfo;

import jfix.FieldSet;

import jutils.StringUtils;

public class WideNewsTick extends TorleRelBase {
    public WideNewsTick() {
        super(292, "Wide_news");
    }

    @Override
    public boolean supportsFeature(FieldSet f) {
        return false;
    }

    @Override
    public boolean isDeferred() {
        return false;
    }

    @Override
    public String getExchangeCode(final Record r) {
        return "NEWS";
    }

    @Override
    public FieldSet getFeatureFor(Record r) {
        return r.getNewsSecType();
    }

    @Override
    public ComboInfo getCombo(Record r) {
        return null;
    }

    @Override
    public boolean isValid(Record r, AbstractTorleRelTag.OverrideValidityCheck c) {
        boolean hasNewsServices = getClientConfig().getSession().getNewsPermissions().isGranted();
        // Providers for the record's listing exchange are looked up only when news permissions are
        // granted; otherwise the result is false without a lookup.
        boolean hasNewsProviders = hasNewsServices ? getClientConfig().getSession().getNewsSettings().getProviders().forExchange(r.getListingExchange()).length != 0 : false;
        return hasNewsProviders && ReutersNews.isEnabled();
    }

    @Override
    public int getTickType(Record r) {
        // For example, a record with underlying conid 0 and conid 5 uses 5, while one with
        // underlying conid 7 uses 7.
        return r.getUnderlyingConid() == 0 ? r.getConid() : r.getUnderlyingConid();
    }

    public TagTick newSubscription(TickContext source) {
        return new WideNewsSubscription(source, this);
    }

    @Override
    public int parseData(int arg0, double arg1, byte[] bytes, RecordHolder rec, int contractId, MarketDataType marketDataType) {
        try {
            // Parse errors are logged, and the method still returns -1.
            ReutersNews.parse(bytes, rec.getRecord());
        } catch (Exception e) {
            StringUtils.err("Top News parse error", e);
        }
        return -1;
    }

    @Override
    public TorleRelSubscription createTickSubscription(TickContext source) {
        return newSubscription(source);
    }
}
