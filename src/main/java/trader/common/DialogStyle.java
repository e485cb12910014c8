package trader.common;

/**
 * How a dialog is dressed: the program's default look.
 */
public enum DialogStyle { DEFAULT }
