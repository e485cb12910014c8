package trader.action;

/**
 * A task action that a tab offers its frame.
 */
public interface TabAction extends TaskAction
{
}
