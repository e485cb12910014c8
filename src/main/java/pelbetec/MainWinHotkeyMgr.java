package pelbetec;

/**
 * The hotkeys of the main window: the hotkey actions of the workstation, registered here so that
 * the hotkey settings list them and keys can be bound to them.
 */
public class MainWinHotkeyMgr extends HotkeyMgr
{
  public MainWinHotkeyMgr()
  {
    HotkeyAction[] actions = {
      new ShowDetailsAction(), new ShowExecutionsAction(true), new ShowFeatureSelector(), new ShowFundamentalsAction(),
      new ShowFxTraderAction(), new ShowHotkeyPopup(), new ShowIndexAction(), new ShowIntegratedTicketAction(),
      new ShowLegsAction(), new ShowMarginAction(), new ShowMarketScannerAction(true), new ShowMutualFundsAction(),
      new ShowNewWindowsAction(), new OpenBlotterAction(), new CreateCrossTicketAction(), new NextContractAction(1),
      new NextContractAction(-1), new CreateOrderAction(true), new CreateOrderAction(false), new ShowOrderWizardAction(),
      new ShowPortfolioCalendarAction(), new CreateContractOrderAction(true), new CreateContractOrderAction(false),
      new feature.calendars.ShowEconomicEventsCalendarAction(), new feature.calendars.ShowCorporateEarningsAction() };
    for (HotkeyAction action : actions)
      register(action);
  }
}
