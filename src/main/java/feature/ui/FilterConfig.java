package feature.ui;

/**
 * Decides which tree nodes pass a filter text.
 */
public interface FilterConfig {
    /** True when the node text passes the filter text. */
    boolean matches(String nodeText, String filterText);
}
