/*
 * Forwards a model's item-added, item-removed and item-changed events to the matching static
 * handlers of one CurvePanel. The item and batch arguments are dropped, so each handler receives
 * only the panel.
 */
package com.ib.nia.omed.view.volcurve;

import com.ib.nia.omed.model.ModelItem;
import com.ib.nia.omed.model.control.ModelChangeAdapter;

class CurvePanelModelAdapter extends ModelChangeAdapter
{
    final CurvePanel curvePanel;

    CurvePanelModelAdapter(CurvePanel curvePanel)
    {
        super();
        this.curvePanel = curvePanel;
    }

    @Override
    public void onItemAdded(ModelItem item, boolean multiAddition, int maxIndexSet)
    {
        CurvePanel.handleItemAdded(this.curvePanel);
    }

    @Override
    public void onItemRemoved(ModelItem item, boolean multiRemoval)
    {
        CurvePanel.handleItemRemoved(this.curvePanel);
    }

    @Override
    public void onItemChanged(ModelItem item, boolean multiModification)
    {
        CurvePanel.handleItemChanged(this.curvePanel);
    }

}
