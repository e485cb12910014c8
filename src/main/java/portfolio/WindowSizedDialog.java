package portfolio;

import javax.swing.JDialog;
import javax.swing.JFrame;

import ji18n.Language;

/**
 * Asks before an order sized by its window (the size given).
 */
@SuppressWarnings("serial")
class WindowSizedDialog extends ConfirmDialog
{
  WindowSizedDialog(JFrame parent, WindowSizedMessage message, int value)
  {
    super(parent, message, Language.get("Confirm_window_size") + " " + value);
  }

  WindowSizedDialog(JDialog parent, WindowSizedMessage message, int value)
  {
    super(parent, message, Language.get("Confirm_window_size") + " " + value);
  }
}
