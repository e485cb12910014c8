package portfolio;

/**
 * An on/off option of the portfolio's view; its text is its toString.
 */
public interface PortfolioOption
{
  boolean isSelected();

  void setSelected(boolean selected);

  /** The kind of option. */
  int getType();
}
