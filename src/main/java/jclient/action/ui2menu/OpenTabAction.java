package jclient.action.ui2menu;

import java.awt.event.ActionEvent;

import jclient.action.TabOpener;

import jhelp.HelpTopic;

import trader.action.TaggedAction;
import trader.common.tag.Tag;
import trader.tab.TabWindow;

/**
 * Standaardimplementatie voor het openen van een tabblad.
 */
class OpenTabAction extends TaggedAction
{
    /** het tabblad dat geopend moet worden **/
    final TabWindow tab;

    OpenTabAction(Tag tag, HelpTopic helpTag, TabWindow tab)
    { super( tag, helpTag); this.tab = tab; }

    /**
     * Each invocation constructs a new TabOpener for the tab fixed at construction, passing false.
     */
    @Override
    public void perform( ActionEvent ae) { new TabOpener( tab, false); }
}
