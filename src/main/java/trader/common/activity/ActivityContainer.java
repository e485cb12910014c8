package trader.common.activity;

/**
 * Holds the activity view that a factory created last.
 */
public class ActivityContainer
{
    private ActivityView content;

    public ActivityView getContent()
    {
        return content;
    }

    void setContent(ActivityView content)
    {
        this.content = content;
    }
}
