package portfolio;

/**
 * An item of a check list: its label and whether it is checked.
 */
public abstract class TypeLabelSource
{
  public abstract String getLabel();

  public abstract boolean isSelected();

  public abstract void setSelected(boolean selected);

  public String toString() { return getLabel(); }
}
