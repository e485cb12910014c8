package rallero;

/**
 * The layouts of a consolidated trade tape payload. DEFAULT: int result code, int count, then per
 * trade double price, int size, long time (big-endian).
 */
public enum CttFormat {
    DEFAULT
}
