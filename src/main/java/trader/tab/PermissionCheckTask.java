package trader.tab;

/**
 * The panel that a tab shows in its frame; implementations are components.
 */
public interface PermissionCheckTask {
}
