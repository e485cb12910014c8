/*
 * Action listener that passes its fixed URL string to LinkOpener.open each time an action event
 * arrives; the event itself is ignored.
 */
package feature.calendars.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import twslaunch.trader.common.LinkOpener;

class LinkActionListener implements ActionListener {
   final String url;
   final UrlLinkPanel owner;

   LinkActionListener(UrlLinkPanel owner, String url) {
      this.owner = owner;
      this.url = url;
   }

   public void actionPerformed(ActionEvent e) {
      LinkOpener.open(this.url);
   }
}
