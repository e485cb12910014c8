package feature.selector;

/**
 * What an entry of the feature lists shows: its text and its tooltip.
 */
public interface RootPaneLayout
{
  String getText();

  String getToolTipText();
}
