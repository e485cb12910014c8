/*
 * Runs the action handler of the window's currently selected tab whenever an action event fires.
 */
package trader.tab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameActionListener implements ActionListener
{
  final TabWindow frame;

  FrameActionListener( TabWindow frame ){
    this.frame = frame;
  }

  public void actionPerformed( ActionEvent evt ){
    Tabable tabbedFrame = frame.getSelectedTab();
    // With no tab selected, the event is ignored.
    if( tabbedFrame == null )
      return;
    tabbedFrame.getActionHandler().perform();
  }
}
