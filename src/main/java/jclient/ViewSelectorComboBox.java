/*
 * White combo box whose UI delegate, built from the given selector, also receives its item events.
 */
package jclient;

import java.awt.Color;

import javax.swing.JComboBox;

class ViewSelectorComboBox extends JComboBox {

    public ViewSelectorComboBox(PortfolioViewSelector selector) {
      PortfolioAccountSelectorPanel$ViewSelectorUI ui = new PortfolioAccountSelectorPanel$ViewSelectorUI(selector);
      setBackground(Color.WHITE);
      setUI(ui);
      addItemListener(ui);
    }


    public int getViewIndex()
    {
      // The cast holds while the UI installed by the constructor is still in place.
      return ((PortfolioAccountSelectorPanel$ViewSelectorUI) ui).getSelectedView();
    }

}
