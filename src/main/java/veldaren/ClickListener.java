package veldaren;

/**
 * A click on a link-like label: its title is the label's text.
 */
public interface ClickListener
{
  void onClick();

  /** The text of the link; null when it has none. */
  String getTitle();
}
