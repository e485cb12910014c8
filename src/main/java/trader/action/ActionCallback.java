package trader.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import trader.common.tag.Tag;

/**
 * A tab's action that runs one task. It is enabled while its source action is; a trading task
 * does not run in a read-only session.
 */
public abstract class ActionCallback extends AbstractAction implements TaskAction {
    private final Runnable task;
    private final Action source;
    private final ApplicationMode mode;

    protected ActionCallback(Runnable task, Action source, Tag tag, Icon icon, ApplicationMode mode) {
        super(tag.getText(), icon);
        this.task = task;
        this.source = source;
        this.mode = mode;
    }

    public boolean isEnabled() {
        return super.isEnabled() && (source == null || source.isEnabled());
    }

    public void actionPerformed(ActionEvent e) {
        if (mode == ApplicationMode.TRADING && ClientConfig.getInstance().isReadOnly())
            return;
        task.run();
    }
}
