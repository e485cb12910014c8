package trader.common;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JMenuBar;

import feature.group.GroupedFrame;

/**
 * The header of a grouped frame, shown as its menu bar (the look and feel puts it into the title
 * bar): the link group button, the frame's extra button and the buttons of the frame's actions.
 */
public class FrameHeader extends JMenuBar
{
  private final GroupedFrame m_frame;
  private final GroupSelectable m_groupButton;

  public FrameHeader(GroupedFrame frame, HeaderStyle style)
  {
    m_frame = frame;
    m_groupButton = frame.newGroupMenu();
    m_groupButton.addActionListener(e -> m_groupButton.showMenu(m_groupButton, 0, m_groupButton.getHeight()));
    add(m_groupButton);
    add(Box.createHorizontalGlue());
    AbstractButton extra = createExtraButton();
    if (extra != null)
      add(extra);
  }

  /** The button the frame adds after the group button; none by default. */
  protected AbstractButton createExtraButton()
  {
    return null;
  }

  public GroupedFrame getFrame() { return m_frame; }

  public GroupSelectable getGroupButton() { return m_groupButton; }

  /** Adds a button of the action with the icon. */
  public void addAction(Action action, IconSet icon)
  {
    JButton button = new JButton(action);
    button.setIcon(icon.getIcon());
    button.setHideActionText(icon.getIcon() != null);
    button.setToolTipText((String)action.getValue(Action.NAME));
    add(button);
    revalidate();
  }
}
