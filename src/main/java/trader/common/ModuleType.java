package trader.common;

/**
 * The module a tab or action belongs to (for example the option trader).
 */
public interface ModuleType extends SecurityInfo {
}
