package trader.tab;

/**
 * The content panel of a tab that builds its own parts; released with dispose.
 */
public interface TabContentPanel extends PermissionCheckTask {
    void dispose();
}
