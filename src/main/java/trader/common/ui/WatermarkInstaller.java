/*
 * Runs on the event dispatch thread to put a watermark on one window. It decides whether
 * watermarks are enabled, finds the component's root pane and creates the overlay, using the
 * listener's z order as its offset. It then calls attach, refresh and register in that order,
 * since the last two use the painter that attach builds. Finally it adds a GroupChangeWatcher
 * whose remove action unregisters the listener and schedules a new installer with the same fields,
 * so a link change rebuilds the watermark with fresh text.
 */
package trader.common.ui;

import feature.group.GroupedWindow;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JRootPane;

import jclient.ClientContext;
import jclient.MessageOverlay;

import belvalio.AbstractContent;

import jutils.StringUtils;

import twslaunch.jutils.BuildInfo;

/**
 * Installs the watermark on the event dispatch thread.
 */
class WatermarkInstaller implements Runnable {
    final GroupedWindow group;
    final AbstractContent content;
    final Component component;
    final WatermarkListener listener;
    final TagTextProvider tagText;

    WatermarkInstaller(GroupedWindow group, AbstractContent content, Component component, WatermarkListener listener, TagTextProvider tagText) {
        this.group = group;
        this.content = content;
        this.component = component;
        this.listener = listener;
        this.tagText = tagText;
    }

    @Override
    public void run() {
        boolean skip = JtsEditableTable.skipChecks;
        boolean showWatermarks = BuildInfo.isDevBuild();

        if (!skip) {
            // Diagnostic check: no group change listener may be registered yet.
            if (showWatermarks && ClientContext.getInstance().isDiagnosticsEnabled()
                    && group.addGroupChangeListener(new GroupListenerProbe(this))) {
                StringUtils.logError("WaterMarkUtils: Found GroupChangeListener. There should be no GroupChangeListener at this point");
            }
            // Outside skipChecks, the dev build flag only gates the diagnostic above, and the
            // content's own setting decides whether a watermark is shown.
            showWatermarks = content.isWatermarkEnabled();
        }

        if (showWatermarks) {
            // A component that is neither a JComponent nor a JFrame leaves root null, and then
            // nothing is installed.
            JRootPane root = null;
            boolean isCompInst = component instanceof JComponent;
            if (!skip) {
                if (isCompInst) {
                    root = ((JComponent) component).getRootPane();
                } else if (component instanceof JFrame) {
                    root = ((JFrame) component).getRootPane();
                }
            } else if (isCompInst) {
                root = ((JFrame) component).getRootPane();
            }

            if (root != null) {
                MessageOverlay msgOverlay = WaterMarkHelper.createWatermarkFor(content, group, root, listener.getZOrder(), tagText);
                listener.attach(root, msgOverlay);
                listener.refresh();
                listener.register();

                // WatermarkRemover gets this installer so it can reuse its content, component,
                // group, listener and tag provider.
                Runnable removeAction = new WatermarkRemover(this);

                group
                    .addGroupChangeListener(new GroupChangeWatcher(root, msgOverlay, group, removeAction));

            }
        }
    }
}
