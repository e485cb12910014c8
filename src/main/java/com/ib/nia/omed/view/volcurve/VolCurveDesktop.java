/*
 * Hosts one internal frame per volatility product, keyed by the product's ContractID, each holding
 * a CurveFramePanel and its settings panel. addCurve and openFrame create frames on demand,
 * setModels and updateCurve update them, and a frame is removed when its settings panel empties or
 * the user closes it. Each frame's menu item sits in the shared "Volatility Profile" menu, which
 * is enabled when an item is added and disabled once it is empty. Frame bounds are restored from
 * FrameBoundsStore, and reference-data callbacks are posted to the Swing event thread as update
 * tasks.
 */
package com.ib.nia.omed.view.volcurve;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.util.LogWriter;
import com.ib.nia.omed.model.VolModel;
import com.ib.nia.omed.model.control.FrameBoundsStore;
import com.ib.nia.omed.model.control.ModelController;
import com.ib.nia.omed.model.control.ReferenceDataListener;
import com.ib.nia.omed.model.hierarchy.VolProduct;
import com.ib.nia.omed.util.Icons;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

/**
 * Desktop pane that displays and manages internal frames for volatility curves.
 * 
 *
 */
public class VolCurveDesktop extends JDesktopPane
    implements ReferenceDataListener
{

    /**
     * Each entry's frame has a CurveFramePanel content pane whose settings menu item is in
     * volatilityMenu; setModels and closeFrame remove an entry together with that menu item.
     */
    private Map framesByContract = null; // contract ID to JInternalFrame
    private JMenu volatilityMenu = null;

    /**
     * Disables the regular checks when set.
     */
    public static boolean skipChecks = false;

    public VolCurveDesktop()
    {
        super();
        // Starts disabled; getOrCreateFrame enables it when it adds the first frame's item.
        this.volatilityMenu = new JMenu("Volatility Profile");
        this.volatilityMenu.setEnabled(false);

        this.framesByContract = new HashMap();

        // This is only the preferred size; a new frame without stored bounds is sized from the
        // desktop's actual size.
        this.setPreferredSize(new Dimension(640, 480));
    }

    /**
     * Groups the models by VolProduct, then updates only products that already have a frame;
     * products without one are skipped rather than opened. For example, models m1 and m2 of
     * product A and m3 of product B give {A: [m1, m2], B: [m3]}. If A has a frame, both curves go
     * to its settings panel, and if that panel is then empty, the frame, its map entry and its
     * menu item are removed. Looking up each frame also brings it to the front and selects it.
     */
    public void setModels(List volModels)
    {
        if (!skipChecks) {
            Map map = new HashMap();
            for (Iterator ivol = volModels.iterator(); ivol.hasNext();) {
                VolModel m = (VolModel) ivol.next();
                VolProduct hierarchyVol = m.getNode().getVolProduct();
                List list = (List) map.get(hierarchyVol);
                if (list == null) {
                    list = new ArrayList();
                    map.put(hierarchyVol, list);
                }
                list.add(m);
            }

            boolean deleted = false;
            for (Iterator iter = map.entrySet().iterator(); iter.hasNext();) {
                Map.Entry e = (Map.Entry) iter.next();
                VolProduct hVolProduct =
                    (VolProduct) e.getKey();
                List curves = (List) e.getValue();

                JInternalFrame frame = getOrCreateFrame(hVolProduct, false);
                if (frame == null)
                    continue;
                CurveFramePanel panel = (CurveFramePanel) frame.getContentPane();
                CurveSettingsPanel settings = panel.getSettingsPanel();
                for (Iterator iter2 = curves.iterator(); iter2.hasNext();) {
                    VolModel volCurve = (VolModel) iter2.next();
                    settings.updateCurve(volCurve);
                }
                if (settings.isEmpty()) {
                    this.volatilityMenu.remove(settings.getMenuItem());
                    if (this.volatilityMenu.getMenuComponentCount() == 0)
                        this.volatilityMenu.setEnabled(false);
                    this.remove(frame);
                    frame.dispose();
                    this.framesByContract.remove(hVolProduct.getContractId());
                    deleted = true;
                }
            }

            // if any frame was removed, then repaint
            if (deleted) {
                this.revalidate();
                this.repaint();
            }
        }
    }

    /**
     * Data model changed, update the frame.
     * 
     * @param volModel
     */
    public void updateCurve(VolModel volModel)
    {
        // Updates a curve only in an existing frame; unlike addCurve, a product without a frame is
        // ignored here. After the update the first tab is selected unless the settings panel is
        // empty.
        boolean once = !VolCurveDesktop.skipChecks;
        JInternalFrame frame = getOrCreateFrame(
            volModel.getNode().getVolProduct(),
            false);
        if (once) {
            if (frame == null)
                return;
        }

        CurveFramePanel cfp = (CurveFramePanel) frame.getContentPane();
        CurveSettingsPanel csp = cfp.getSettingsPanel();
        csp.updateCurve(volModel);

        if (!csp.isEmpty())
            cfp.setSelectedIndex(0);
    }

    /**
     * Add another volatility model to this panel.
     * 
     * @param volModel
     */
    public void addCurve(VolModel volModel)
    {
        // Passes create=true, so a missing frame is built first; the curve is then added and the
        // first tab selected.
        JInternalFrame frame = getOrCreateFrame(
            volModel.getNode().getVolProduct(),
            true);
        CurveFramePanel cfp = (CurveFramePanel) frame.getContentPane();
        CurveSettingsPanel csp = cfp.getSettingsPanel();
        csp.addCurve(volModel);
        cfp.setSelectedIndex(0);
    }

    public void openFrame(VolProduct hierarchyVol)
    {
        getOrCreateFrame(hierarchyVol, true);
    }

    public JMenu getVolatilityMenu()
    {
        return this.volatilityMenu;
    }

    /**
     * Get existing frame or create new one if requested, and bring it to front.
     * 
     * @param hVolProduct
     * @param create
     * @return the frame, or null if none exists and none was created
     */
    private JInternalFrame getOrCreateFrame(VolProduct hVolProduct, boolean create)
    {
        // A new frame uses the stored bounds for this contract, or else 90% of the desktop's
        // current size, e.g. 576 x 432 on a 640 x 480 desktop; it is added, shown, and only then
        // put in the map. Any frame found or made is brought to the front and selected; a vetoed
        // selection is logged and the frame is still returned.
        ContractID contractId = hVolProduct.getContractId();
        JInternalFrame frame = (JInternalFrame) framesByContract.get(contractId);
        if (!VolCurveDesktop.skipChecks) {
            if (frame == null && create) {
                frame = new JInternalFrame();
                frame.setFrameIcon(Icons.getFrameIcon());
    
                CurveFramePanel panel = new CurveFramePanel(hVolProduct.getName(),
                    hVolProduct.getContractId());
                frame.setContentPane(panel);
                
                // The settings panel's item joins volatilityMenu, which stays enabled from here
                // on.
                this.volatilityMenu.add(panel.getSettingsPanel().getMenuItem());
    
                this.volatilityMenu.setEnabled(true);
    
                if (!VolCurveDesktop.skipChecks) {
                    Rectangle bounds = FrameBoundsStore.getInstance().getBounds(contractId);
                    if (bounds != null)
                        frame.setBounds(bounds);
                    else {
                        Dimension size = this.getSize();
                        frame.setSize(new Dimension(
                            (int) (size.width * 0.9),
                            (int) (size.height * 0.9)));
                    }
                }
                frame.setResizable(true);
                frame.setMaximizable(true);
                frame.setIconifiable(true);
                frame.setClosable(true);
                frame.setTitle(hVolProduct.getName());
                frame.setJMenuBar(createMenuBar(panel.getSettingsPanel()));
    
                // add frame close listener
                frame.addInternalFrameListener(new FrameStateListener(this,
                    contractId));
                frame.addComponentListener(new FrameBoundsListener(
                    this,
                    contractId));
                this.add(frame);
                frame.setVisible(true);
                this.framesByContract.put(contractId, frame);
            }
        }
        if (!VolCurveDesktop.skipChecks) {
            if (frame != null) {
                frame.moveToFront();
                try {
                    frame.setSelected(true);
                } catch (PropertyVetoException e) {
                    LogWriter.Warn(this, new Object[]{e});
                }
            }
        }
        return frame;
    }

    private JMenuBar createMenuBar(CurveSettingsPanel settings)
    {
        // The bar holds the settings panel's edit menu, renamed "Edit", and a Settings menu with
        // the show-chart checkbox and the chart settings action. The action starts disabled. If
        // the checkbox is already selected, the chart and the action are enabled at once; the
        // checkbox's SettingsMenuListener receives the action together with the checkbox.
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(settings.getEditMenu());

        // rename menu to Edit
        settings.getEditMenu().setText("Edit");

        JMenu settingsMenu = new JMenu("Settings");
        menuBar.add(settingsMenu);

        Action chartSettingsAction = new ChartSettingsAction(this, "Chart settings...", settings);

        // disable settings menu item until chart enabled
        chartSettingsAction.setEnabled(false);

        JCheckBoxMenuItem showChartItem = settings.getShowChartItem();
        showChartItem.addActionListener(new SettingsMenuListener(
            this,
            settings,
            chartSettingsAction,
            showChartItem));

        if (!VolCurveDesktop.skipChecks) {
            // initialize dialog if checkbox is already selected
            if (showChartItem.isSelected()) {
                setSettingsEnabled(
                    settings,
                    chartSettingsAction,
                    true);
            }
    
            settingsMenu.add(showChartItem);
            settingsMenu.add(chartSettingsAction);
        }
        return menuBar;
    }

    private void setSettingsEnabled(CurveSettingsPanel settings, Action settingsAction,
           boolean b)
    {
        // Switches the settings action and the chart itself on or off together.
        settingsAction.setEnabled(b);
        settings.setChartEnabled(b);
    }

    /**
     * Called when user closes an inner frame.
     * 
     * @param contractId
     */
    private void closeFrame(ContractID contractId)
    {
        // The contract is closed in ModelController first, even when no frame is registered for
        // it. The menu item and the map entry are then removed, the menu is disabled once empty,
        // and the panel's onClosing runs last.
        ModelController.getInstance().closeContract(contractId);
        if (!VolCurveDesktop.skipChecks) {
            if (!framesByContract.containsKey(contractId))
                return;
        }

        JInternalFrame frame = (JInternalFrame) framesByContract.get(contractId);
        CurveFramePanel panel = (CurveFramePanel) frame.getContentPane();
        CurveSettingsPanel settings = panel.getSettingsPanel();

        this.volatilityMenu.remove(settings.getMenuItem());
        if (!VolCurveDesktop.skipChecks) {
            if (this.volatilityMenu.getMenuComponentCount() == 0)
                this.volatilityMenu.setEnabled(false);
            this.framesByContract.remove(contractId);
        }
        panel.onClosing();
    }

    public void refreshAll()
    {
        // Iterates over a copy of the frames, so the map can change while panels refresh; layout
        // and repaint then run once, after all panels.
        List frames = new ArrayList();
        frames.addAll(this.framesByContract.values());
        for (Iterator iter = frames.iterator(); iter.hasNext();) {
            JInternalFrame frame = (JInternalFrame) iter.next();
            CurveFramePanel panel = (CurveFramePanel) frame.getContentPane();
            panel.refresh();
            if (VolCurveDesktop.skipChecks)
                return;
        }
        this.revalidate();
        this.repaint();
    }

    public void selectFrame(ContractID contractId)
    {
        JInternalFrame frame = (JInternalFrame) this.framesByContract.get(contractId);
        boolean once = !VolCurveDesktop.skipChecks;
        if (once) {
            if (frame == null)
                return;
        }

        try
        {
            frame.setSelected(true);
        }
        catch (PropertyVetoException e)
        {
            LogWriter.Warn(this, new Object[]{e});
        }
    }

    public ContractID getSelectedContract()
    {
        // Returns the first selected frame's contract in HashMap iteration order, or null if no
        // frame is selected or none exists.
        for (Iterator iter = this.framesByContract.entrySet().iterator(); iter.hasNext();) {
            Map.Entry e = (Map.Entry) iter.next();
            JInternalFrame frame = (JInternalFrame) e.getValue();
            if (!VolCurveDesktop.skipChecks) {
                if (frame.isSelected())
                    return (ContractID) e.getKey();
            }
            else {
                return (ContractID) e.getKey();
            }
        }
        return null;
    }

    private CurveFramePanel getFrameContent(ContractID contractId)
    {
        // Returns null when no frame is registered for the contract.
        JInternalFrame frame = (JInternalFrame) this.framesByContract.get(contractId);
        if (!VolCurveDesktop.skipChecks) {
            if (frame == null)
                return null;
            return (CurveFramePanel) frame.getContentPane();
        }
        else {
            return (CurveFramePanel) frame.getContentPane();
        }
    }

    public void onDividendData(com.ib.jolt.ref.dividend.DividendData divData,
            com.ib.nia.refstore.RefData refdata)
    {
        // The reference-data callbacks do no Swing work themselves; invokeLater runs each update
        // task on the event dispatch thread, in the order posted.
        SwingUtilities.invokeLater(new DividendUpdateTask(this, divData, refdata));
    }

    public void onRefData(ContractID contractId, com.ib.nia.refstore.RefData refData)
    {
        SwingUtilities.invokeLater(new RefDataUpdateTask(this, contractId, refData));
    }

    public void onInterestCurve(ContractID contractId, com.ib.jolt.ref.interest.InterestCurve ic)
    {
        SwingUtilities.invokeLater(new InterestUpdateTask(this, contractId, ic));
    }

    /**
     * These package-private static hooks let helper classes in this package reach the desktop's
     * private methods.
     */
    static void onFrameClosed(VolCurveDesktop desktop, ContractID contractId)
    {
        desktop.closeFrame(contractId);
    }

    static void applySettingsEnabled(VolCurveDesktop desktop, CurveSettingsPanel settings,
            Action settingsAction, boolean b)
    {
        desktop.setSettingsEnabled(settings, settingsAction, b);
    }

    static CurveFramePanel frameContentOf(VolCurveDesktop desktop, ContractID contractId)
    {
        return desktop.getFrameContent(contractId);
    }
}
