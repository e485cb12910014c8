package trader.option.logic;

import java.awt.event.ActionEvent;

import trader.action.TagAction;
import trader.common.tag.Tag;

/**
 * An option trader action that runs one task.
 */
class CommandAction extends TagAction
{
    CommandAction(Tag tag, Runnable task)
    {
        super(tag);
        this.task = task;
    }

    final Runnable task;

    @Override
    public void perform(ActionEvent event)
    {
        task.run();
    }
}
