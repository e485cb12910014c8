/*
 * Builds and maintains the right-click menu for a ticker. The constructor assembles items and
 * submenus once, choosing each by the Context, the client's settings and permissions, whether the
 * source is a quote table, and the compact flag. refresh and onSelectionChanged then retarget the
 * menu to one Record through updateForTicker, which enables or hides items by the client's
 * filters, refreshes submenus, re-seats the paste item and repacks. A MenuRefresher and
 * TickerPanel exist only when the ticker panel is shown, so the hooks forwarding font, layout,
 * activation or disposal test them for null.
 */
package jclient.popup;

import feature.algotrader.ShowAlgoTraderAction;
import feature.combo.neutral.NeutralComboItems;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import feature.selector.DisposableGroup;
import feature.selector.SelectorIds;
import feature.selector.menu.MenuKeys;
import feature.selector.menu.SelectionMenu;

import jclient.ClientContext;
import jclient.ComboHost;
import jclient.MenuItemFactory;
import jclient.MenuPacker;
import jclient.MenuUtils;
import jclient.Record;
import jclient.Refreshable;
import jclient.action.SelectorActionListener;
import jclient.action.ui2menu.DataMenu;
import jclient.page.PageCommands;
import jclient.selectmenu.SelectMenuItem;

import jfix.FieldSet;

import pelbetec.AdjustComboFactorAction;
import pelbetec.AskIBOrdersAction;
import pelbetec.BookTraderAction;
import pelbetec.BuyFacilitationAction;
import pelbetec.BuySolicitationAction;
import pelbetec.CancelAction;
import pelbetec.ChartTraderAction;
import pelbetec.ClearRowAction;
import pelbetec.ConfigureOrderDefaultsAction;
import pelbetec.EditDividendsAction;
import pelbetec.EnterCusipAction;
import pelbetec.EnterDMMGuidelineAction;
import pelbetec.GreekPortfolioAction;
import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.InsertBlankRowAction;
import pelbetec.LaunchMdSubscriptionAction;
import pelbetec.MarketDepthAction;
import pelbetec.NextContractAction;
import pelbetec.OpenBlotterAction;
import pelbetec.OptionTraderAction;
import pelbetec.OrderTicketAction;
import pelbetec.PageEditCopy;
import pelbetec.PageEditCut;
import pelbetec.PageEditPaste;
import pelbetec.ScaleTraderAction;
import pelbetec.SellFacilitationAction;
import pelbetec.SellSolicitationAction;
import pelbetec.SetAlarmAction;
import pelbetec.SetOpeningPositionAction;
import pelbetec.ShowArbitrageMeterAction;
import pelbetec.ShowCompanyCalendarAction;
import pelbetec.ShowDescriptionAction;
import pelbetec.ShowDetailsAction;
import pelbetec.ShowExecutionsAction;
import pelbetec.ShowFundamentalsAction;
import pelbetec.ShowIntegratedTicketAction;
import pelbetec.ShowLegsAction;
import pelbetec.ShowMarginAction;
import pelbetec.ShowNewsInternallyAction;
import pelbetec.ShowPositionsAction;
import pelbetec.ShowSpreadTraderAction;
import pelbetec.TimeAndSalesAction;
import pelbetec.selection.Context;
import pelbetec.selection.ContextSelection;
import pelbetec.selection.RatiosListener;
import pelbetec.selection.SelectionModel;
import pelbetec.selection.SelectionProvider;

import veldaren.LabelMenu;
import veldaren.MenuStyler;

import trader.action.HotkeyMenuAction;
import trader.action.MenuAction;
import trader.action.rfq.RfqMenuFactory;
import trader.alert.action.ShowOrNewAlertHotkey;
import trader.common.ComponentUtils;
import trader.common.action.ActionPopupMenu;
import trader.common.hotkey.HotkeySource;
import trader.common.quote.QuoteTable;
import trader.common.tag.HeaderTags;
import trader.common.tag.TaggedMenu;

import twslaunch.trader.common.traverse.Traversal;
import twslaunch.trader.common.traverse.Traversals;

/**
 * Acts as a SelectionMenu, reacting to onSelectionChanged, and as a Refreshable; the getters
 * return the live submenus, and getDataMenu returns null when the info tools menu was not built
 * for the context.
 */
public class TickerPopupMenu extends ActionPopupMenu implements SelectionMenu, Refreshable {
   /**
    * Handed to the menu registry at registration and destroyed in destroy, so whatever the
    * registry ties to it is released with this menu.
    */
   private final DisposableGroup disposables = new DisposableGroup();
   private final LabelMenu tradeMenu = new LabelMenu(HeaderTags.TRADE);
   /**
    * Built by RfqMenuFactory; refresh and updateForTicker cast it to Refreshable, so the factory's
    * menu must implement that interface or those calls throw ClassCastException.
    */
   private final LabelMenu rfqMenu = new RfqMenuFactory().createMenu();
   /**
    * Added only on the non-compact, non-quote-table, non-blotter-orders path, next to the
    * row-editing items.
    */
   private final SelectMenuItem tradeTicketItem = new SelectMenuItem(HeaderTags.TRADE_TICKET.text(),
         HeaderTags.TRADE_TICKET.text());
   /**
    * Stays null unless the info tools menu is built; then it is a LabelMenu filled by the data
    * services' menu builder under the old layout, or a DataMenu under the new layout.
    */
   private LabelMenu dataMenu;
   private final LabelMenu tradingToolsMenu = new LabelMenu(HeaderTags.TRADING_TOOLS);
   /**
    * Filled and added only under the old menu layout, where it also hosts dataMenu.
    */
   private LabelMenu fundamentalsMenu;
   /**
    * Labeled INFO under the new menu layout and INFO_TOOLS under the old one.
    */
   private final LabelMenu infoToolsMenu;
   private final TaggedMenu positionsMenu;
   private final LabelMenu chartsMenu;
   /**
    * Separate from the action behind copyItem; CopySelectionListener reaches it through
    * getCopyAction to copy the selection's source component.
    */
   private final PageEditCopy pageEditCopy;
   /**
    * Created with no ComboHost; it is added only on TRADING_PAGE with combos enabled, yet
    * updateForTicker sets its visibility for every record.
    */
   private final JMenuItem comboItem;
   /**
    * Placed only under the new layout when the client enables alarm items; updateForTicker shows
    * and enables it only for records the alarm filter accepts.
    */
   private final JMenuItem alarmItem;
   /**
    * Added to the info tools menu when trade items are enabled; enabled per record by the trading
    * filter.
    */
   private final JMenuItem tradeItem;
   /**
    * Both stay null when the row-editing block is skipped; updateForTicker uses copyItem's
    * position to keep pasteItem directly after it.
    */
   private JMenuItem copyItem;
   private JMenuItem pasteItem;
   private final WhatIfMenu whatIfMenu;
   /**
    * Null unless the client shows positions; then enabled only for records whose field set is not
    * FieldSet.NONE.
    */
   private JMenuItem positionsItem;
   /**
    * Created only when the ticker panel is shown; destroy, onActivate, onLayoutChanged and setFont
    * return early while it is null.
    */
   private MenuRefresher updater;
   private final PresetsMenu presetsMenu;
   /**
    * Inserted at index 0 so it sits above every other item; its preferred height is pinned to 15
    * after each ticker update or layout change.
    */
   private TickerPanel tickerPanel;

   public JMenu getTradeMenu() {
      return this.tradeMenu;
   }

   public JMenu getRfqMenu() {
      return this.rfqMenu;
   }

   public JMenu getDataMenu() {
      return this.dataMenu;
   }

   public JMenu getTradingToolsMenu() {
      return this.tradingToolsMenu;
   }

   public JMenu getInfoToolsMenu() {
      return this.infoToolsMenu;
   }

   public JMenu getPositionsMenu() {
      return this.positionsMenu;
   }

   public JMenu getChartsMenu() {
      return this.chartsMenu;
   }

   public JMenu getFundamentalsMenu() {
      return this.fundamentalsMenu;
   }

   public JMenu getWhatIfMenu() {
      return this.whatIfMenu;
   }

   /**
    * Goes through create, so it also returns null when TRADING_PAGE cannot show this menu.
    */
   public static TickerPopupMenu createDefault() {
      return create(SelectionProvider.DEFAULT, HotkeySource.DEFAULT, Context.TRADING_PAGE);
   }

   /**
    * Returns null when the context disallows this menu, so callers must check. Quote-table mode is
    * chosen by whether the provider is a QuoteTable, and compact is always false from here.
    */
   public static TickerPopupMenu create(SelectionProvider provider, HotkeySource source, Context context) {
      if (!context.canShowTickerPopupMenu()) {
         return null;
      } else {
         ContextSelection selection = new ContextSelection(source, context, provider);
         return new TickerPopupMenu(selection, source.getHotkeyMgr(), context, provider instanceof QuoteTable, false);
      }
   }

   /**
    * Items are added in display order, so the sequence of add calls is the menu's layout; the
    * paths traced here are those taken with PopupFlags.state at 0. quoteTable drops the ticker
    * panel and row-editing items, and compact drops the ticker panel and the trade, RFQ,
    * row-editing and setup items. Example: compact false, quoteTable true, context TRADING_PAGE
    * gives no ticker panel, no MenuRefresher, no ShowLegs, no InsertBlankRow, Cancel, ClearRow,
    * copy or paste.
    */
   protected TickerPopupMenu(SelectionModel selection, HotkeyMgr mgr, Context context, boolean quoteTable, boolean compact) {
      super(selection);
      int flag = PopupFlags.state;
      LabelMenu menu = new LabelMenu(HeaderTags.FUNDAMENTALS);
      if (flag == 0) {
         this.fundamentalsMenu = menu;
         // The FUNDAMENTALS menu built above becomes its own submenu, and the info menu gets a
         // fresh label chosen by layout.
         menu = this.getClient().isNewMenuLayout() ? new LabelMenu(HeaderTags.INFO) : new LabelMenu(HeaderTags.INFO_TOOLS);
      }

      this.infoToolsMenu = menu;
      this.positionsMenu = new TaggedMenu(HeaderTags.POSITIONS);
      this.chartsMenu = new LabelMenu(HeaderTags.CHARTS);
      this.pageEditCopy = new PageEditCopy();
      this.whatIfMenu = new WhatIfMenu();
      this.comboItem = NeutralComboItems.createItem((ComboHost) null);
      this.presetsMenu = new PresetsMenu(this.getClient());
      this.alarmItem = MenuItemFactory.create(HeaderTags.ALARM, PageCommands.ALARM);
      this.tradeItem = MenuItemFactory.create(HeaderTags.TRADE_ITEM, PageCommands.TRADE);
      // Tags this popup as a selector menu, using the key itself as the value.
      this.putClientProperty(MenuKeys.SELECTOR_MENU, MenuKeys.SELECTOR_MENU);
      boolean check = compact;
      boolean showTickerPanel;
      // showTickerPanel ends true only when the menu is not compact, the provider is not a quote
      // table and the context is not NEWS; e.g. compact false, quoteTable false, TRADING_PAGE
      // gives true.
      panelCheck: {
         if (flag == 0) {
            if (check) {
               showTickerPanel = false;
               break panelCheck;
            }

            check = quoteTable;
         }

         if (!check && context != Context.NEWS) {
            showTickerPanel = true;
         } else {
            showTickerPanel = false;
         }
      }

      boolean cond = showTickerPanel;
      if (flag == 0) {
         if (cond) {
            this.tickerPanel = new TickerPanel(this, mgr, null);
            // Index 0 keeps the panel above every item added later.
            this.insert(this.tickerPanel, 0);
         }

         cond = context.canLaunchMdSubscription();
      }

      if (flag == 0) {
         if (cond) {
            this.add(LaunchMdSubscriptionAction.FACTORY.createItem(mgr));
         }

         cond = context.isQuoteMatrix();
      }

      if (flag == 0) {
         if (cond) {
            // Empty hook here; it runs during construction, so an override sees its own subclass
            // fields before their initializers have run.
            this.customizeMenu();
         }

         cond = compact;
      }

      if (flag == 0) {
         // The four solicitation and facilitation items go in only for non-compact menus whose
         // client allows solicitation.
         if (!cond) {
            cond = this.getClient().allowsSolicitation();
            if (flag == 0) {
               if (cond) {
                  this.add(BuySolicitationAction.FACTORY.createItem(mgr));
                  this.add(SellSolicitationAction.FACTORY.createItem(mgr));
                  this.add(BuyFacilitationAction.FACTORY.createItem(mgr));
                  this.add(SellFacilitationAction.FACTORY.createItem(mgr));
               }

               cond = compact;
            }
         } else {
            cond = compact;
         }
      }

      if (flag == 0) {
         // The trade menu needs the context to allow it and the client's permissions to allow
         // trading actions.
         if (!cond) {
            cond = context.canShowTradeMenu();
            if (flag == 0) {
               if (cond) {
                  cond = this.getClient().getPermissions().allowsTradingAction();
                  if (flag == 0) {
                     if (cond) {
                        this.add(this.createTradeMenu(mgr, context));
                     }

                     cond = compact;
                  }
               } else {
                  cond = compact;
               }
            }
         } else {
            cond = compact;
         }
      }

      if (flag == 0) {
         if (!cond) {
            cond = context.canShowRFQ();
            if (flag == 0) {
               if (cond) {
                  // The RFQ menu gets a selector listener for SelectorIds.RFQ and is styled after
                  // it is added.
                  this.rfqMenu.addActionListener(new SelectorActionListener(this.getClient(), SelectorIds.RFQ));
                  this.add(this.rfqMenu);
                  MenuStyler.decorate(this.rfqMenu);
               }

               cond = compact;
            }
         } else {
            cond = compact;
         }
      }

      // Everything from here to the trailing separator is skipped for compact menus; AskIBOrders
      // is added whether or not the DMM feature is on.
      if (flag == 0) {
         if (!cond) {
            cond = this.getClient().getFeatures().hasDmmGuidelines();
            if (flag == 0) {
               if (cond) {
                  this.add(EnterDMMGuidelineAction.FACTORY.createItem(mgr));
               }

               this.add(AskIBOrdersAction.FACTORY.createItem(mgr));
               cond = quoteTable;
            }

            if (flag == 0) {
               if (!cond) {
                  // ShowLegs needs a non-quote-table source, while AdjustComboFactor below depends
                  // only on canShowLegs, so a quote table can get the factor item without the legs
                  // item.
                  cond = context.canShowLegs();
                  if (flag == 0) {
                     if (cond) {
                        this.add(ShowLegsAction.FACTORY.createItem(mgr));
                     }

                     cond = context.canShowLegs();
                  }
               } else {
                  cond = context.canShowLegs();
               }
            }

            if (flag == 0) {
               if (cond) {
                  this.add(AdjustComboFactorAction.FACTORY.createItem(mgr));
               }

               this.addSeparator();
               cond = context.isBlotterOrdersPanel();
            }

            if (flag == 0) {
               // Blotter orders panels skip the row-editing block and the next-contract items and
               // go straight to the separator.
               if (!cond) {
                  boolean rowCheck = quoteTable;
                  if (flag == 0) {
                     if (!rowCheck) {
                        this.add(InsertBlankRowAction.FACTORY.createItem(mgr));
                     }

                     rowCheck = quoteTable;
                  }

                  // Cancel appears for any non-quote-table source, and for a quote table only in
                  // OPTION_TRADER_QUOTE_TABLE.
                  if (!rowCheck || context == Context.OPTION_TRADER_QUOTE_TABLE) {
                     this.add(CancelAction.FACTORY.createItem(mgr, HeaderTags.CANCEL));
                  }

                  cond = quoteTable;
                  if (flag == 0) {
                     if (!cond) {
                        this.add(ClearRowAction.FACTORY.createItem(mgr));
                        this.add(this.tradeTicketItem);
                        // Cut is offered only when the context is neither option trader nor
                        // fundamentals; copy is always added in this block, and paste only when
                        // canPasteTicker holds.
                        boolean enabled = context.isOptionTrader();
                        editItems: {
                           copyItems: {
                              if (flag == 0) {
                                 if (!enabled) {
                                    enabled = context.isFundamentals();
                                    if (flag != 0) {
                                       break copyItems;
                                    }

                                    if (!enabled) {
                                       this.add(PageEditCut.FACTORY.createItem(mgr));
                                    }
                                 }

                                 this.copyItem = PageEditCopy.FACTORY.createItem(mgr);
                                 this.add(this.copyItem);
                                 if (flag != 0) {
                                    break editItems;
                                 }

                                 // The extra listener makes a click also copy the selection's
                                 // source component through pageEditCopy.
                                 this.copyItem.addActionListener(new CopySelectionListener(this));
                                 enabled = context.canPasteTicker();
                              }
                           }

                           if (enabled) {
                              this.pasteItem = PageEditPaste.FACTORY.createItem(mgr);
                              this.add(this.pasteItem);
                           }
                        }

                        this.addSeparator();
                     }

                     // Next-contract items depend only on the context, so quote tables outside
                     // blotter orders panels can get them too.
                     cond = context.canShowNextContract();
                  }

                  if (flag == 0) {
                     if (cond) {
                        this.addNextContractItems(mgr);
                     }

                     this.addSeparator();
                     cond = this.getClient().isNewMenuLayout();
                  }
               } else {
                  this.addSeparator();
                  cond = this.getClient().isNewMenuLayout();
               }
            }
         } else {
            this.addSeparator();
            cond = this.getClient().isNewMenuLayout();
         }
      }

      // newLayout holds the client's isNewMenuLayout on every path above, and the remaining
      // sections branch on it.
      boolean newLayout = cond;
      boolean showMenu = context.canShowTradingToolsMenu();
      if (flag == 0) {
         tradingTools: {
            if (showMenu) {
               // The old layout opens with the integrated and order tickets and keeps ChartTrader
               // and GreekPortfolio; the new layout drops those two and appends market depth and
               // the integrated ticket at the end.
               boolean toolCheck = newLayout;
               if (flag == 0) {
                  if (!toolCheck) {
                     this.tradingToolsMenu.add(ShowIntegratedTicketAction.FACTORY.createItem(mgr));
                     this.tradingToolsMenu.add(OrderTicketAction.FACTORY.createItem(mgr));
                     this.tradingToolsMenu.addSeparator();
                  }

                  toolCheck = this.getClient().isAlgoTraderEnabled();
               }

               if (flag == 0) {
                  if (toolCheck) {
                     this.tradingToolsMenu.add(ShowAlgoTraderAction.FACTORY.createItem(mgr, HeaderTags.ALGO_TRADER));
                  }

                  toolCheck = this.getClient().isBlotterEnabled();
               }

               if (flag == 0) {
                  if (toolCheck) {
                     this.tradingToolsMenu.add(OpenBlotterAction.FACTORY.createItem(mgr));
                  }

                  // BookTrader, and below it option, scale and spread trader, are added on both
                  // layouts.
                  this.tradingToolsMenu.add(BookTraderAction.FACTORY.createItem(mgr));
                  toolCheck = newLayout;
               }

               traderItems: {
                  if (flag == 0) {
                     if (!toolCheck) {
                        this.tradingToolsMenu.add(ChartTraderAction.FACTORY.createItem(mgr));
                        toolCheck = this.getClient().isGreekPortfolioEnabled();
                        if (flag != 0) {
                           break traderItems;
                        }

                        if (toolCheck) {
                           this.tradingToolsMenu.add(GreekPortfolioAction.FACTORY.createItem(mgr));
                        }
                     }

                     this.tradingToolsMenu.add(OptionTraderAction.FACTORY.createItem(mgr));
                     this.tradingToolsMenu.add(ScaleTraderAction.FACTORY.createItem(mgr));
                     this.tradingToolsMenu.add(ShowSpreadTraderAction.FACTORY.createItem(mgr));
                     if (flag != 0) {
                        break tradingTools;
                     }

                     toolCheck = newLayout;
                  }
               }

               if (toolCheck) {
                  this.tradingToolsMenu.add(MarketDepthAction.FACTORY.createItem(mgr));
                  this.tradingToolsMenu.add(ShowIntegratedTicketAction.FACTORY.createItem(mgr));
               }

               this.add(this.tradingToolsMenu);
            }
         }

         showMenu = context.canShowInfoToolsMenu();
      }

      if (flag == 0) {
         if (showMenu) {
            boolean infoCheck = newLayout;
            if (flag == 0) {
               // Under the old layout market depth lives here, and the data menu is a LabelMenu
               // filled by the data services' builder and later placed under fundamentals.
               if (!infoCheck) {
                  this.infoToolsMenu.add(MarketDepthAction.FACTORY.createItem(mgr));
                  this.dataMenu = new LabelMenu(HeaderTags.DATA);
                  this.getClient().getDataServices().getMenuBuilder().populate(this.dataMenu);
               }

               infoCheck = this.getClient().getFeatures().isTradeItemEnabled();
            }

            infoItems: {
               if (flag == 0) {
                  if (infoCheck) {
                     this.infoToolsMenu.add(PopupMenuItems.withSelectorId(this.tradeItem, SelectorIds.TRADE));
                  }

                  this.infoToolsMenu.add(TimeAndSalesAction.FACTORY.createItem(mgr));
                  this.infoToolsMenu.addSeparator();
                  this.infoToolsMenu.add(ShowArbitrageMeterAction.FACTORY.createItem(mgr));
                  this.infoToolsMenu.add(ShowNewsInternallyAction.FACTORY.createItem(mgr));
                  LabelMenu info = this.infoToolsMenu;
                  if (flag != 0) {
                     break infoItems;
                  }

                  info.addSeparator();
                  infoCheck = newLayout;
               }

               // The new layout gets alerts, set alarm, calendar, the optional alarm item and a
               // DataMenu; the old layout gets only set alarm.
               if (infoCheck) {
                  this.infoToolsMenu.add(ShowOrNewAlertHotkey.FACTORY.createItem(mgr, HeaderTags.ALERTS));
                  this.infoToolsMenu.add(SetAlarmAction.FACTORY.createItem(mgr, HeaderTags.SET_ALARM));
                  this.infoToolsMenu.add(ShowCompanyCalendarAction.FACTORY.createItem(mgr));
                  if (flag == 0) {
                     if (this.getClient().isAlarmItemEnabled()) {
                        this.infoToolsMenu.add(PopupMenuItems.withSelectorId(this.alarmItem, SelectorIds.ALARM));
                     }

                     // updateForTicker casts this field to DataMenu when the new layout is on and it is set.
                     this.dataMenu = new DataMenu(this.getClient().getDataSource());
                     this.infoToolsMenu.add(PopupMenuItems.withSelectorId(this.dataMenu, SelectorIds.DATA));
                  }

                  if (flag != 0) {
                     this.infoToolsMenu.add(SetAlarmAction.FACTORY.createItem(mgr, HeaderTags.SET_ALARM));
                  }
               } else {
                  this.infoToolsMenu.add(SetAlarmAction.FACTORY.createItem(mgr, HeaderTags.SET_ALARM));
               }
            }

            this.add(this.infoToolsMenu);
            showMenu = newLayout;
            if (flag == 0) {
               // Old layout only: the fundamentals submenu collects calendar, fundamentals and the
               // dataMenu built in the info tools branch, so data appears here instead of under
               // info tools.
               if (!showMenu) {
                  this.fundamentalsMenu.add(ShowCompanyCalendarAction.FACTORY.createItem(mgr));
                  this.fundamentalsMenu.add(ShowFundamentalsAction.FACTORY.createItem(mgr));
                  this.fundamentalsMenu.add(this.dataMenu);
                  this.add(this.fundamentalsMenu);
               }

               showMenu = context.canShowChartsMenus();
            }
         } else {
            showMenu = context.canShowChartsMenus();
         }
      }

      if (flag == 0) {
         if (showMenu) {
            // ChartMenuBuilder fills the charts menu before it is added; updateForTicker later
            // adds template items for the active page.
            ChartMenuBuilder.addChartItems(this.chartsMenu, mgr, this.getClient());
            this.add(this.chartsMenu);
         }

         showMenu = context.canShowWhatIf();
      }

      if (flag == 0) {
         if (showMenu) {
            this.add(PopupMenuItems.withSelectorId(this.whatIfMenu, SelectorIds.WHAT_IF));
         }

         // Description, details and margin are always in the positions menu; the positions item is
         // added only when the client shows positions, which is why positionsItem can be null.
         this.positionsMenu.add(ShowDescriptionAction.FACTORY.createItem(mgr));
         this.positionsMenu.add(ShowDetailsAction.FACTORY.createItem(mgr));
         showMenu = this.getClient().showsPositions();
      }

      positionItems: {
         if (flag == 0) {
            if (showMenu) {
               this.positionsItem = ShowPositionsAction.FACTORY.createItem(mgr);
               this.positionsMenu.add(this.positionsItem);
            }

            this.positionsMenu.add(ShowMarginAction.FACTORY.createItem(mgr));
            this.add(this.positionsMenu);
            if (flag != 0) {
               this.addSeparator();
               break positionItems;
            }

            MenuStyler.update(this.positionsMenu);
            showMenu = compact;
         }

         // The setup block is skipped for compact menus, which get only a separator.
         if (!showMenu) {
            boolean enabled = this.getClient().isComboEnabled();
            if (flag == 0) {
               Context target;
               // The combo item is added only on TRADING_PAGE with combos enabled; the separator
               // follows either way, and the checks below use the given context.
               if (enabled) {
                  target = Context.TRADING_PAGE;
                  if (flag == 0) {
                     if (target == context) {
                        this.add(this.comboItem);
                     }

                     this.addSeparator();
                     target = context;
                  }
               } else {
                  this.addSeparator();
                  target = context;
               }

               enabled = target.canEnterCusip();
            }

            if (flag == 0) {
               if (enabled) {
                  this.add(EnterCusipAction.FACTORY.createItem(mgr));
               }

               enabled = context.canEditDividends();
            }

            if (flag == 0) {
               if (enabled) {
                  this.add(EditDividendsAction.FACTORY.createItem(mgr));
               }

               enabled = context.canConfigureOrderPresets();
            }

            if (flag == 0) {
               if (enabled) {
                  this.add(ConfigureOrderDefaultsAction.FACTORY.createItem(mgr, HeaderTags.ORDER_DEFAULTS));
               }

               enabled = this.getClient().canSetOpeningPosition();
            }

            if (flag == 0) {
               if (enabled) {
                  this.add(SetOpeningPositionAction.FACTORY.createItem(mgr));
               }

               enabled = newLayout;
            }

            // The presets submenu is offered only under the new layout.
            if (enabled) {
               this.add(PopupMenuItems.withSelectorId(this.presetsMenu, SelectorIds.PRESETS));
               if (flag != 0) {
                  this.addSeparator();
               }
            }
         } else {
            this.addSeparator();
         }
      }

      // The executions action is always built but added only where the context allows executions.
      MenuAction executionsAction = new HotkeyMenuAction(mgr, new ShowExecutionsAction(true), HeaderTags.EXECUTIONS);
      boolean showExecutions = context.canShowExecutions();
      if (flag == 0) {
         if (showExecutions) {
            this.add(PopupMenuItems.withSelectorId(executionsAction.createMenuItem(), SelectorIds.EXECUTIONS));
         }

         // initMenu and registration run after every item is in place; the registry receives the
         // disposables group that destroy later releases.
         this.initMenu();
         this.getClient().getRegistry().getMenus().register(this, this.disposables);
         if (flag != 0) {
            PopupMenuItems.install(this.updater, mgr, context);
            return;
         }

         showExecutions = showTickerPanel;
      }

      // Only menus with a ticker panel get a MenuRefresher, which is why updater is null-checked
      // in the other hooks.
      if (!showExecutions) {
         return;
      }

      this.updater = new MenuRefresher(this);
      PopupMenuItems.install(this.updater, mgr, context);
   }

   /**
    * Called from the constructor only for quote matrix contexts.
    */
   protected void customizeMenu() {
   }

   /**
    * Fills the tradeMenu field through PopupMenuItems and returns the result for the constructor
    * to add.
    */
   private LabelMenu createTradeMenu(HotkeyMgr mgr, Context context) {
      return PopupMenuItems.buildTradeMenu(this.tradeMenu, mgr, context);
   }

   /**
    * Adds a separator, then one item per NextContractAction.ACTIONS entry tagged with the
    * SELECTOR_IDS entry at the same index, so SELECTOR_IDS must be at least as long as ACTIONS.
    */
   private void addNextContractItems(HotkeyMgr mgr) {
      int flag = PopupFlags.state;
      JPopupMenu.Separator separator = new JPopupMenu.Separator();
      this.add(separator);
      JMenuItem first = null;

      for (int i = 0; i < NextContractAction.ACTIONS.length; ++i) {
         HotkeyAction action = NextContractAction.ACTIONS[i];
         JMenuItem item = new HotkeyMenuAction(mgr, action, action.getLabelTag()).createMenuItem();
         if (flag != 0) {
            break;
         }

         if (flag == 0) {
            // Only the first created item is kept, for the visibility binding below.
            if (first == null) {
               first = item;
            }

            this.add(PopupMenuItems.withSelectorId(item, NextContractAction.SELECTOR_IDS[i]));
         }
      }

      // Links the leading separator to the first next-contract item.
      ComponentUtils.bindVisibility((Component) first, (Component) separator);
   }

   /**
    * With a selected record everything goes through updateForTicker and returns; with none, only
    * the RFQ menu is refreshed and the what-if menu cleared, leaving the other items as they were.
    */
   public void refresh() {
      int flag = PopupFlags.state;
      Record record = this.getClient().getTickerSelection().getSelectedRecord();
      if (flag == 0) {
         if (record != null) {
            this.updateForTicker(record);
            if (flag == 0) {
               return;
            }
         }

         ((Refreshable) this.rfqMenu).refresh();
      }

      this.updateWhatIfMenu((Record) null);
   }

   /**
    * A record updates the what-if menu; null clears it.
    */
   private void updateWhatIfMenu(Record record) {
      if (record != null) {
         this.whatIfMenu.update(record);
         if (PopupFlags.state == 0) {
            return;
         }
      }

      this.whatIfMenu.clear();
   }

   /**
    * Runs for every record change: record-dependent items are set first, the paste item is
    * re-seated, then the base class updates for the current selection and the menu is packed with
    * trailing separators hidden. The charts check uses the context of the client's active page,
    * not the context the menu was built for.
    */
   public void updateForTicker(Record record) {
      int flag = PopupFlags.state;
      Context pageContext = Context.getByPage(ClientContext.get().getActivePage());
      if (flag == 0) {
         if (pageContext.canShowChartsMenus()) {
            ChartMenuBuilder.addTemplateItems(this.chartsMenu, this.getClient());
         }

         ((Refreshable) this.rfqMenu).refresh();
         // Set even when comboItem was never added to the menu.
         this.comboItem.setVisible(NeutralComboItems.isAvailable(record));
      }

      TickerPopupMenu menu = this;
      if (flag == 0) {
         if (menu.positionsItem != null) {
            JMenuItem item = this.positionsItem;
            Record current = record;
            boolean enabled;
            hasFields: {
               if (flag == 0) {
                  // A null record disables the positions item; otherwise it is enabled unless its
                  // field set is FieldSet.NONE.
                  if (current == null) {
                     enabled = false;
                     break hasFields;
                  }

                  current = record;
               }

               if (current.getFieldSet() != FieldSet.NONE) {
                  enabled = true;
               } else {
                  enabled = false;
               }
            }

            item.setEnabled(enabled);
         }

         menu = this;
      }

      if (flag == 0) {
         menu.updateWhatIfMenu(record);
         // Only under the new layout is the alarm item both hidden and disabled for records the
         // alarm filter rejects.
         if (this.getClient().isNewMenuLayout()) {
            boolean accepted = this.getClient().getAlarms().getFilter().accepts(record);
            this.alarmItem.setEnabled(accepted);
            this.alarmItem.setVisible(accepted);
            if (this.dataMenu != null) {
               ((DataMenu) this.dataMenu).refreshItems();
            }
         }

         menu = this;
      }

      if (flag == 0) {
         if (menu.tradeItem != null) {
            // Enabled only for records the trading filter accepts, whether or not the item was
            // added to the menu.
            boolean accepted = this.getClient().getTrading().getFilter().accepts(record);
            this.tradeItem.setEnabled(accepted);
         }

         menu = this;
      }

      // Puts the paste item back right after the copy item unless it is already there.
      int index = menu.getComponentIndex(this.copyItem);
      TickerPopupMenu target;
      pasteCheck: {
         // index must be positive, so a copy item at index 0 or absent, where getComponentIndex
         // gives -1, skips this; a null pasteItem skips it too. insert moves the paste item if it
         // already sits elsewhere in this menu.
         if (index > 0) {
            target = this;
            if (flag == 0) {
               if (target.pasteItem != null) {
                  target = this;
                  ++index;
                  if (flag == 0) {
                     Component next = target.getComponent(index);
                     if (next != null) {
                        // A non-button slot after copy, such as a separator, gets the paste item
                        // inserted before it; a button labeled PASTE means it is already in place;
                        // any other button gets it only if the paste item is visible. Example:
                        // copy at 7 and a separator at 8 put paste at 8 and push the separator to
                        // 9.
                        boolean matches = next instanceof AbstractButton;
                        if (flag == 0) {
                           if (!matches) {
                              this.insert(this.pasteItem, index);
                              target = this;
                              break pasteCheck;
                           }

                           matches = ((AbstractButton) next).getText().equals(HeaderTags.PASTE.text());
                        }

                        if (flag == 0) {
                           if (matches) {
                              target = this;
                              break pasteCheck;
                           }

                           target = this;
                           if (flag != 0) {
                              break pasteCheck;
                           }

                           matches = target.pasteItem.isVisible();
                        }

                        if (matches) {
                           this.insert(this.pasteItem, index);
                        }

                        target = this;
                     } else {
                        target = this;
                     }
                  }
               } else {
                  target = this;
               }
            }
         } else {
            target = this;
         }
      }

      TickerPanel panel = target.tickerPanel;
      if (flag == 0) {
         if (panel != null) {
            TickerPanel.updateTicker(this.tickerPanel, record);
         }

         // Packing and separator trimming come after every visibility change above, so both see
         // the final set of shown items.
         this.updateForSelection(this.getSelection().getCurrent());
         MenuPacker.pack(this);
         MenuUtils.hideTrailingPopupSeparators(this);
         panel = this.tickerPanel;
      }

      if (flag == 0) {
         if (panel == null) {
            return;
         }

         panel = this.tickerPanel;
      }

      // Only the height is pinned; the width follows the panel, e.g. a preferred 240 x 22 becomes
      // 240 x 15.
      panel.setPreferredSize(new Dimension(this.tickerPanel.getPreferredSize().width, 15));
   }

   /**
    * The selected object must be a Record or null, otherwise the cast throws ClassCastException.
    */
   public void onSelectionChanged(Object selected) {
      this.updateForTicker((Record) selected);
   }

   /**
    * Releases the base menu, then the group registered with the menu registry, then the refresher
    * if one was created.
    */
   @Override
   public void destroy() {
      super.destroy();
      this.disposables.destroy();
      MenuRefresher refresher = this.updater;
      if (PopupFlags.state == 0) {
         if (refresher == null) {
            return;
         }

         refresher = this.updater;
      }

      refresher.dispose();
   }

   /**
    * After the base update, removes chartsMenu from the registry's menus, repacks it, restyles the
    * info tools menu and repacks the whole popup, in that order.
    */
   @Override
   protected void updateForSelection(RatiosListener selection) {
      super.updateForSelection(selection);
      this.getClient().getRegistry().getMenus().unregister(this.chartsMenu);
      MenuPacker.pack(this.chartsMenu);
      MenuStyler.update(this.infoToolsMenu);
      MenuPacker.pack(this);
   }

   public void onActivate() {
      MenuRefresher refresher = this.updater;
      if (PopupFlags.state == 0) {
         if (refresher == null) {
            return;
         }

         refresher = this.updater;
      }

      refresher.activate();
   }

   /**
    * Revalidates first, then lets the refresher relayout and the ticker panel update its layout,
    * re-pinning the panel's height to 15 afterwards.
    */
   public void onLayoutChanged() {
      int flag = PopupFlags.state;
      this.revalidate();
      TickerPopupMenu menu = this;
      if (flag == 0) {
         if (menu.updater != null) {
            this.updater.relayout();
         }

         menu = this;
      }

      TickerPanel panel = menu.tickerPanel;
      if (flag == 0) {
         if (panel == null) {
            return;
         }

         TickerPanel.updateLayout(this.tickerPanel);
         panel = this.tickerPanel;
      }

      panel.setPreferredSize(new Dimension(this.tickerPanel.getPreferredSize().width, 15));
   }

   /**
    * The base font is always applied; the refresher and then the ticker panel receive it only when
    * updater exists, since the method returns early while it is null.
    */
   @Override
   public void setFont(Font font) {
      int flag = PopupFlags.state;
      super.setFont(font);
      MenuRefresher refresher = this.updater;
      if (flag == 0) {
         if (refresher == null) {
            return;
         }

         refresher = this.updater;
      }

      refresher.applyFont(font);
      TickerPanel panel = this.tickerPanel;
      if (flag == 0) {
         if (panel == null) {
            return;
         }

         panel = this.tickerPanel;
      }

      TickerPanel.updateFont(panel);
   }

   /**
    * Wraps this menu in a TraversalAdapter and hands both to Traversals.create.
    */
   @Override
   public Traversal createTraversal() {
      return Traversals.create(new TraversalAdapter(this), this);
   }

   // Accessor used by CopySelectionListener.
   static PageEditCopy getCopyAction(TickerPopupMenu menu) {
      return menu.pageEditCopy;
   }
}
