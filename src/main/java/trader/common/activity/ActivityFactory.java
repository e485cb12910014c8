package trader.common.activity;

import jtable.layout.LayoutStyle;

import pelbetec.selection.SelectionRegistry;

import trader.tab.Tabable;

import veldaren.ActivityOptions;

/**
 * Makes the activity view and handlers of one owner (for example an option trader). The factory
 * is available while its options enable activity.
 */
public class ActivityFactory
{
    private final ActivityOptions options;
    private final ActivityContainer container = new ActivityContainer();
    private boolean active = true;

    public ActivityFactory(ActivityOptions options)
    {
        this.options = options;
    }

    public boolean isAvailable()
    {
        return options.isEnabled();
    }

    public ActivityView createView(Tabable owner, ActivityOptions settings, LayoutStyle style)
    {
        ActivityView view = new ActivityView(settings, style);
        view.setActive(active);
        container.setContent(view);
        return view;
    }

    public ActivityHandler createHandler(ActivityOptions handlerOptions)
    {
        return new ActivityHandler(container);
    }

    /**
     * Activity lines are plain text and name no contract, so the view adds nothing to the
     * selection sources.
     */
    public void registerSelection(SelectionRegistry registry)
    {
    }

    public void setActive(boolean flag)
    {
        active = flag;
        if (container.getContent() != null)
            container.getContent().setActive(flag);
    }

    public ActivityContainer getContainer()
    {
        return container;
    }
}
