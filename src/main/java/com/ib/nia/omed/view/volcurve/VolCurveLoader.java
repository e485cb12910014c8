package com.ib.nia.omed.view.volcurve;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.dividend.DividendData;
import com.ib.jolt.ref.interest.InterestCurve;
import com.ib.nia.omed.model.VolModel;
import com.ib.nia.omed.model.control.ModelController;
import com.ib.nia.omed.model.control.ReferenceDataListener;
import com.ib.nia.omed.model.hierarchy.VolNode;
import com.ib.nia.omed.model.hierarchy.VolProduct;
import com.ib.nia.refstore.RefData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import jclient.ClientConfig;
import jsecdef.ContractLookupListener;
import jclient.ContractRequest;
import jclient.LsCallback;
import jclient.RecObservable;
import jclient.Record;
import jfix.FieldSet;
import jutils.StringUtils;

/**
 * Makes the volatility curves of a product on a desktop: looks up the product's options at the
 * trading server, follows their prices and the underlying's, and on each change solves the
 * implied volatility of each option (one curve per expiry; the lending yield curve of the product,
 * when one was applied, as the yield of the underlying). Ends when the product's frame closes.
 */
class VolCurveLoader extends InternalFrameAdapter implements LsCallback, ReferenceDataListener, ContractLookupListener {
    private final VolCurveDesktop desktop;
    private final VolProduct product;
    private final Record underlying;
    private final List options = new ArrayList();
    private final Map models = new HashMap();
    private final Set shown = new HashSet();
    private volatile boolean closed;

    VolCurveLoader(VolCurveDesktop desktop, Record underlying) {
        this.desktop = desktop;
        this.underlying = underlying;
        this.product = new VolProduct(new ContractID(underlying.getConid()), underlying.getSymbol());
    }

    VolProduct getProduct() { return product; }

    /** Asks for the product's contracts; the options found are followed. */
    void start() {
        ((JInternalFrame) SwingUtilities.getAncestorOfClass(JInternalFrame.class, VolCurveDesktop.frameContentOf(desktop, product.getContractId()))).addInternalFrameListener(this);
        ModelController.getInstance().addReferenceDataListener(this);
        ClientConfig.getInstance().requestContractDetails(new ContractRequest(0, "SMART", underlying.getSymbol(), "VolCurves", this));
    }

    public void onContractsFound(Record[] contracts) {
        if (closed)
            return;
        for (int i = 0; i < contracts.length; i++)
            if (contracts[i].getSecType() == FieldSet.OPTION && contracts[i].getSymbol().equals(underlying.getSymbol()))
                options.add(contracts[i]);
        underlying.subscribe(this, 0);
        for (Iterator it = options.iterator(); it.hasNext();)
            ((Record) it.next()).subscribe(this, 0);
    }

    public void onLookupFailed(String message) {
        StringUtils.warn("No options of " + underlying.getSymbol() + ": " + message);
    }

    /** A price changed: the curves are solved again. */
    public void onLs(RecObservable observable) {
        SwingUtilities.invokeLater(this::solve);
    }

    private void solve() {
        double spot = underlying.getQuote().getPrice();
        if (closed || spot == Double.MAX_VALUE || options.isEmpty())
            return;
        InterestCurve yield = ModelController.getInstance().getInterestCurve(product.getContractId());
        Set solved = new LinkedHashSet();
        for (Iterator it = options.iterator(); it.hasNext();) {
            Record o = (Record) it.next();
            double price = o.getQuote().getPrice();
            double days = daysTo(o.getExpiry());
            if (price == Double.MAX_VALUE || days <= 0)
                continue;
            VolModel model = (VolModel) models.get(o.getExpiry());
            if (model == null)
                models.put(o.getExpiry(), model = new VolModel(new VolNode(product, o.getExpiry())));
            double q = yield == null ? 0 : yield.rateAt(days) / 10000;
            double years = days / 365;
            model.addQuote(o.getStrike(), o.getRight() == 'C', price, spot * Math.exp(-q * years), years, 0);
            solved.add(model);
        }
        for (Iterator it = solved.iterator(); it.hasNext();) {
            VolModel model = (VolModel) it.next();
            if (model.isEmpty())
                continue;
            // a curve shown already redraws through the model controller (the desktop's update would
            // bring its frame back to the first tab at each price)
            ModelController.getInstance().putModel(model);
            if (shown.add(model)) desktop.addCurve(model);
        }
    }

    private static double daysTo(String expiry) {
        try {
            return (new SimpleDateFormat("yyyyMMdd").parse(expiry.substring(0, 8)).getTime() - System.currentTimeMillis()) / 86400000.0;
        } catch (Exception e) {
            return -1;
        }
    }

    /** The product's frame closed: its prices are no longer followed. */
    @Override
    public void internalFrameClosed(InternalFrameEvent e) {
        closed = true;
        ModelController.getInstance().removeReferenceDataListener(this);
        underlying.unsubscribe(this);
        for (Iterator it = options.iterator(); it.hasNext();)
            ((Record) it.next()).unsubscribe(this);
        models.clear();
        shown.clear();
    }

    public void onInterestCurve(ContractID contractId, InterestCurve ic) {
        if (contractId.equals(product.getContractId()))
            SwingUtilities.invokeLater(this::solve);
    }

    public void onDividendData(DividendData divData, RefData refdata) {
    }

    public void onRefData(ContractID contractId, RefData refData) {
    }
}
