package feature.selector.menu;

/**
 * The answer of a dialog opened from a menu.
 */
public interface MenuCallback
{
  void onOK();

  void onCancel();
}
