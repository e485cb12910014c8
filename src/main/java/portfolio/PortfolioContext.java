package portfolio;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jalrotor.def.AccountSpec;

import jclient.ClientConfig;
import jclient.CustomTableModel;
import jclient.ModelRow;
import jclient.PageContext;
import jclient.PageTableModel;

import jcolumn.Layout;
import jcolumn.PortfolioColumns;

import jtable.layout.RowStyle;

import jutils.StringUtils;

/**
 * The pages of a portfolio window and which of them is shown: the positions page, the positions
 * grouped by model, the investment page and the model setup; the controller that edits
 * investments; the page type shown and the edit mode of the investment page.
 */
public class PortfolioContext implements PageContext
{
  /** Which kind of investment the investment page edits. */
  public class Selection
  {
    private PortfolioPageModelsSupport$InvestmentType m_type = PortfolioPageModelsSupport$InvestmentType.SingleInvest;

    public void select(PortfolioPageModelsSupport$InvestmentType type)
    {
      m_type = type;
      m_investment.setInvestmentType(type);
    }

    public PortfolioPageModelsSupport$InvestmentType getSelected() { return m_type; }
  }

  private static final List<PortfolioContext> s_open = new CopyOnWriteArrayList<PortfolioContext>();

  private final PortfolioWindow m_window;
  private final PortfolioPage m_page;
  private final GroupedPortfolioPage m_grouped;
  private final PortfolioInvestmentPage m_investment;
  private final PageTableModel m_setup;
  private final PortfolioController m_controller;
  private final Selection m_selection = new Selection();
  private PortfolioSupportPage$PortfolioPageType m_type = PortfolioSupportPage$PortfolioPageType.PortfolioPage;

  public PortfolioContext(PortfolioWindow window)
  {
    m_window = window;
    m_page = new PortfolioPage(this);
    m_grouped = new GroupedPortfolioPage(m_page);
    m_investment = new PortfolioInvestmentPage(m_page);
    m_setup = new PageTableModel(m_page, modelSetupLayout(), RowStyle.DEFAULT, true) {
      public boolean isTreeTable() { return false; }
    };
    m_controller = new PortfolioController(this);
    s_open.add(this);
    ClientConfig.getInstance().getAccountManager().addAccountListener(m_models);
  }

  // the models of the account changed (one created or deleted): the model pages are built again; a
  // model's value came: the setup shows it
  private final jalrotor.AccountListener m_models = new jalrotor.AccountAdapter() {
    public void onModelUpdate(jalrotor.AccountEntry entry, boolean complete) {
      if ("Models".equals(entry.getTag()))
        StringUtils.runOnEventThread(() -> {
          if (m_type != PortfolioSupportPage$PortfolioPageType.PortfolioPage)
            reload();
        });
      else if ("NetLiquidation".equals(entry.getTag()))
        StringUtils.runOnEventThread(() -> {
          if (m_type == PortfolioSupportPage$PortfolioPageType.ModelSetupPage && m_setup.getTable() != null)
            m_setup.getTable().repaint();
        });
    }
  };

  private static Layout modelSetupLayout()
  {
    Layout layout = new Layout("ModelSetup");
    layout.getColumnList().addColumn(PortfolioColumns.LABEL);
    layout.getColumnList().addColumn(PortfolioColumns.MARKET_VALUE);
    return layout;
  }

  /** The context of the portfolio window opened last of those still open. */
  public static PortfolioContext getInstance() { return s_open.isEmpty() ? null : s_open.get(s_open.size() - 1); }

  public String getName() { return "Portfolio"; }

  public PortfolioWindow getWindow() { return m_window; }

  public PortfolioPage getPage() { return m_page; }

  public PortfolioController getController() { return m_controller; }

  public CustomTableModel getModelGroupedData() { return m_grouped; }

  public CustomTableModel getInvestmentData() { return m_investment; }

  public PageTableModel getModelSetupData() { return m_setup; }

  public GroupedPortfolioPage getGroupedPage() { return m_grouped; }

  public PortfolioInvestmentPage getInvestmentPage() { return m_investment; }

  public Selection getSelectionModel() { return m_selection; }

  /** The account the pages show. */
  public AccountSpec getCurrentAccount() { return ClientConfig.getInstance().getAccountManager().getAccountSpec(); }

  public PortfolioSupportPage$PortfolioPageType getPageType() { return m_type; }

  /** In edit mode the investment page takes amounts; leaving it drops the edits. */
  public void setEditMode(boolean edit)
  {
    if (!edit)
      m_controller.clearEdits();
  }

  /** Shows the page of the type: its rows are built again, then the visitor visits its model. */
  public void showPage(PortfolioSupportPage$PortfolioPageType type, PortfolioVisitor visitor)
  {
    m_type = type;
    switch (type) {
    case PortfolioPage:
      m_page.refresh();
      if (visitor != null)
        visitor.visit(m_page);
      break;
    case ModelGroupedPage:
      if (m_grouped.getTable() != null)
        m_grouped.refresh(visitor);
      break;
    case InvestmentPage:
      setEditMode(true);
      if (m_investment.getTable() != null)
        m_investment.refresh(visitor);
      break;
    case ModelSetupPage:
      refreshModelSetup();
      break;
    default:
      break;
    }
  }

  /** The page model shown now; null for the account-grouped page, which has none. */
  public Object getCurrentPageModel()
  {
    switch (m_type) {
    case PortfolioPage: return m_page;
    case ModelGroupedPage: return m_grouped;
    case InvestmentPage: return m_investment;
    case ModelSetupPage: return m_setup;
    default: return null;
    }
  }

  /** Builds the shown page's rows again. */
  public void reload() { showPage(m_type, PortfolioVisitor.NONE); }

  /** The visitor visits the shown page's model. */
  public void accept(PortfolioVisitor visitor)
  {
    Object model = getCurrentPageModel();
    if (model instanceof PageContext)
      visitor.visit((PageContext) model);
  }

  /** The setup page: a row for each model of the account. */
  public void refreshModelSetup()
  {
    m_setup.clearRows();
    String account = getCurrentAccount().getAccount();
    List names = ClientConfig.getInstance().getSessionManager().getModelManager().getModels(account, false);
    for (Object name : names)
      m_setup.getRows().addRow(new ModelRow(m_setup, (String) name, false, new AccountSpec(account, (String) name)));
    m_setup.fireTableDataChanged();
  }

  public void dispose()
  {
    ClientConfig.getInstance().getAccountManager().removeAccountListener(m_models);
    m_page.dispose();
    m_grouped.clearRows();
    m_investment.clearRows();
    m_setup.clearRows();
    m_controller.dispose();
    s_open.remove(this);
    StringUtils.log("Portfolio closed");
  }
}
