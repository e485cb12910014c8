package jtable.basic;

/**
 * Header description: its text, whether it is shown, and whether it is required.
 */
public interface ColumnHeaderSpec
{
    /**
     * Ask if component can be visible.
     */
    boolean shown();

    public String getHeaderText();

    public boolean isRequired();
}
