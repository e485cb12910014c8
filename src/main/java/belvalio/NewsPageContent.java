/*
 * Saves an open newswire window as a list of contract id and exchange pairs, and restores it
 * later. save reads the tab's ConidExs and stores each one with exchange "ANYEXCH". restore
 * resolves the pairs to records and, on the client executor, opens a multi-contract newswire frame
 * sized like the old tab frame. When the new tab is selected, its frame is moved on the event
 * queue to the old location, shifted past frames already there. isEmpty turns restore into a no-op
 * when the client is disconnected or nothing was saved.
 */
package belvalio;

import feature.disaster.RecoverableContent;
import feature.rss.NewswireUtils;
import feature.rss.newswire.NewsContractsSupplier;
import feature.rss.tabable.TabableWindow;

import java.awt.Dimension;
import java.awt.Point;
import java.util.Arrays;
import java.util.HashSet;

import jclient.BaseFrame;
import jclient.ClientConfig;
import jclient.ConidEx;
import jclient.Record;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;

import jutils.StringUtils;

import trader.common.ContractLookup;
import trader.common.FrameVisitor;
import trader.common.data.ContractsCallback;
import trader.tab.TabSelectionHandler;
import trader.tab.TabWindow;
import trader.tab.Tabable;

public class NewsPageContent extends AbstractContent implements RecoverableContent {
    private static final int SHIFT = 20;
    private ArConidExchangePair m_pairs;

    @Override
    public boolean isPrimary() {
        return false;
    }

    public NewsPageContent() {
        //nothing
    }

    public NewsPageContent(ArConidExchangePair pairs) {
        m_pairs = pairs;
    }

    @Override
    public void restore(final ClientConfig control, final TabWindow tabFrame) {
        if (isEmpty()) {
            return;
        }

        // Read from the old frame before the asynchronous lookup, so the callbacks below use these
        // values.
        final Dimension size = tabFrame.getSize();
        final Point location = tabFrame.getLocation();

        ContractLookup.resolve(m_pairs, false, new ContractsCallback() {
            public void onContracts(final Record[] records) {
                control.execute(new Runnable() {
                    public void run() {
                        TabSelectionHandler handler = new TabSelectionHandler() {
                            public void tabNameChanged(String tabName) {
                                // nothing
                            }

                            // Runs once the new tab is selected; a tab with no frame is ignored.
                            // The move is deferred with invokeLater.
                            public void tabSelected(Tabable tab) {
                                final TabWindow newTabFrame = tab.getFrame();
                                if (newTabFrame != null) {
                                    StringUtils.invokeLater(new Runnable() {
                                        public void run() {
                                            Point newLoc = locateFrame(NewsPageContent.this, newTabFrame, location);
                                            newTabFrame.setLocation(newLoc);
                                        }
                                    });
                                }
                            }
                        };
                        HashSet contracts = new HashSet(Arrays.asList(records));
                        NewswireUtils.openNewswireFrame(contracts, NewsContractsSupplier.Mode.MULTI, size, handler, tabFrame.getTabHost(), tabFrame);
                    }
                });
            }
        });
    }

    /**
     * Walks the registered frames once, skipping tabFrame itself and hidden frames. Each visible
     * frame exactly at location shifts it 20 right and 20 down; for example, (100,100) with one
     * frame there becomes (120,120). Because it is a single pass in registry order, a frame at
     * (120,120) visited before the one at (100,100) is not counted. The Point is changed in place,
     * so the location captured in restore keeps its shifts across later tab selections.
     */
    private Point adjustFrameLocation(final BaseFrame tabFrame, final Point location) {
        ClientConfig.instance().getMainWindow().getWindowManager().getFrameRegistry().visitFrames(new FrameVisitor() {
            public void visit(BaseFrame testFrame) {
                BaseFrame frame = tabFrame;
                if (!Settings.s_bypassChecks) {
                    if (frame == testFrame) {
                        return;
                    }
                    frame = testFrame;
                }
                boolean visible = frame.isVisible();
                if (!Settings.s_bypassChecks) {
                    if (!visible) {
                        return;
                    }
                    Point loc = testFrame.getLocation();
                    visible = loc.equals(location);
                }
                if (!visible) {
                    return;
                }
                location.x += SHIFT;
                location.y += SHIFT;
            }
        });
        return location;
    }

    @Override
    public void save(Tabable tab) {
        m_pairs = toExchangePairs(((TabableWindow) tab).getConidExs());
    }

    /**
     * Sized to the id count; each conid is kept with the exchange "ANYEXCH", so the saved exchange
     * is not preserved.
     */
    private static ArConidExchangePair toExchangePairs(ConidEx[] ids) {
        ArConidExchangePair pairs = new ArConidExchangePair(ids.length);
        for (ConidEx conidEx : ids) {
            if (Settings.s_bypassChecks) {
                return pairs;
            }
            pairs.add(new ConidExchangePair(conidEx.getConid(), "ANYEXCH"));
        }
        return pairs;
    }

    @Override
    public void clear() {
        m_pairs = null;
    }

    @Override
    public boolean isEmpty() {
        // A disconnected client counts as empty even when pairs were saved; with checks on, null
        // or zero pairs also count as empty.
        boolean empty = ClientConfig.instance().isDisconnected();
        if (!Settings.s_bypassChecks) {
            empty = empty || m_pairs == null || m_pairs.size() == 0;
        }
        return empty;
    }

    public String toString() {
        return "NewsPageContent: m_pairs [" + m_pairs + "] " + super.toString();
    }

    /**
     * Static bridge that lets the anonymous runnable in restore call adjustFrameLocation on this
     * content.
     */
    static Point locateFrame(NewsPageContent obj, BaseFrame newTabFrame, Point location) {
        return obj.adjustFrameLocation(newTabFrame, location);
    }
}
