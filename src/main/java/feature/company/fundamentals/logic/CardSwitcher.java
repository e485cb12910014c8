/*
 * Runnable that makes the owner toolbar's card panel show the card named cardName, by casting that
 * panel's layout to CardLayout; the panel is fetched once for its layout and once as the show
 * target.
 */
package feature.company.fundamentals.logic;

import java.awt.CardLayout;

class CardSwitcher
        implements Runnable
{

    public void run()
    {
        ((CardLayout)FundamentalsToolbar.getCardPanel(owner).getLayout()).show(FundamentalsToolbar.getCardPanel(owner), cardName);
    }

    final FundamentalsToolbar owner;
    final String cardName;

    CardSwitcher(FundamentalsToolbar fundamentaltoolbar, String s)
    {
        owner = fundamentaltoolbar;
        cardName = s;
    }
}
