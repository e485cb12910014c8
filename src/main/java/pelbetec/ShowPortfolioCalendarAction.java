/*
 * Runs a PortfolioCalendarHandler over the source's selection in financial data mode, through
 * invokeForSelection rather than by opening a page directly.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;

import trader.common.tag.Tag;

/**
 * Shows the calendar of the portfolio's contracts.
 */
public class ShowPortfolioCalendarAction extends HotkeyAction
{
  public ShowPortfolioCalendarAction()
  {
    super(new Tag("Show_Portfolio_Calendar"), true, ApplicationMode.FINANCIAL_DATA);
  }

  public void performAction(ClientConfig config, Component source) throws HotkeyException
  {
    invokeForSelection(source, new PortfolioCalendarHandler(this));
  }
}
