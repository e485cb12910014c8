package com.ib.nia.omed.view.volcurve;

import com.ib.nia.omed.model.control.ModelController;

import java.awt.BorderLayout;

import javax.swing.JInternalFrame;
import javax.swing.JMenuBar;

import jclient.ClientConfig;
import jclient.LayoutDefaults;
import jclient.Record;
import jclient.page.NamedPage;
import trader.common.tag.Tag;
import trader.tab.PlainTab;
import trader.tab.TabPanel;
import trader.tab.TabWindow;
import trader.tab.TransientContent;

/**
 * The option analytics page: a volatility curve desktop with a frame for the product of each
 * contract it is opened for (an option's underlying, or the contract itself), whose curves follow
 * the prices.
 */
public class VolCurvePage extends NamedPage {
    public VolCurvePage(Tag tag) {
        super(tag);
    }

    public TabWindow open(ClientConfig config, Record[] contracts) {
        VolCurveDesktop desktop = new VolCurveDesktop();
        ModelController.getInstance().addReferenceDataListener(desktop);
        TabPanel panel = new TabPanel(new BorderLayout());
        JMenuBar bar = new JMenuBar();
        bar.add(desktop.getVolatilityMenu());
        panel.add(bar, BorderLayout.NORTH);
        panel.add(desktop, BorderLayout.CENTER);
        TabWindow window = config.getTabManager().createPageSized(new PlainTab(new TransientContent(), getTitle(contracts), panel) {
            // the page's frames close with it, and their loaders end
            public void onClose() {
                for (JInternalFrame frame : desktop.getAllFrames())
                    frame.doDefaultCloseAction();
                ModelController.getInstance().removeReferenceDataListener(desktop);
            }
        }, LayoutDefaults.defaultWindowSize);
        desktop.setSize(LayoutDefaults.defaultWindowSize);
        for (int i = 0; contracts != null && i < contracts.length; i++) {
            Record product = contracts[i].hasUnderlying() && !Record.isInvalid(contracts[i].getUnderlying()) ? contracts[i].getUnderlying() : contracts[i];
            VolCurveLoader loader = new VolCurveLoader(desktop, product);
            desktop.openFrame(loader.getProduct());
            loader.start();
        }
        return window;
    }
}
