/*
 * Resets the option table's settings by clearing their customized flag and then firing their
 * change notifier. The flag is cleared first, so observers notified by the fire already see the
 * non-customized state.
 */
package trader.option.gui;

import java.awt.event.ActionEvent;

import trader.action.TagAction;
import trader.common.ModuleType;
import trader.common.tag.Tag;

class ResetOptionAction extends TagAction
{
    ResetOptionAction(OptionTable optionTable, Tag tag, ModuleType moduleType) {
        super(tag, moduleType);
        this.optionTable = optionTable;
    }
    
    
    final OptionTable optionTable;

    @Override
    public void perform(ActionEvent e)
    {
        OptionTable.settingsOf(optionTable).setCustomized(false);
        OptionTable.settingsOf(optionTable).getChangeNotifier().fireChanged();
    }
}
