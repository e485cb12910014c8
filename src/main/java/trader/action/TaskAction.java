package trader.action;

/**
 * An action of a tab that runs one of its tasks.
 */
public interface TaskAction {
}
