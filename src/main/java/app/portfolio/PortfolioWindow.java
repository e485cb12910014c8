package app.portfolio;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;

import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import com.ib.jolt.ref.interest.Currency;

import calvarel.risknav.PortfolioAnalysisFrameIf;

import feature.configure.AccountConfig;

import ia.riskfeed.RiskFeedService;

import jclient.AccountManager;
import jclient.ClientConfig;
import jclient.page.NamedPage;

import ji18n.Language;

import jutils.StringUtils;

import trader.common.tag.Tag;
import trader.tab.PlainTab;
import trader.tab.TabPanel;
import trader.tab.Tabable;
import trader.tab.TransientContent;

/**
 * The portfolio analysis window: portfolios read from files (or an account's, kept up to date from
 * its positions) each in an analysis frame of their own; a portfolio can be exported as XML or ini.
 */
public class PortfolioWindow extends JPanel
{
  /** The page of the analysis window (the portfolio analytics item of the menus). */
  public static class PageKind extends NamedPage
  {
    public PageKind(Tag tag) { super(tag); }

    public Tabable createTab(String title)
    {
      TabPanel panel = new TabPanel(new BorderLayout());
      final PortfolioWindow window = new PortfolioWindow();
      panel.add(window, BorderLayout.CENTER);
      return new PlainTab(new TransientContent(), title, panel) {
        public void onClose()
        {
          // the analysis frames stop listening to their portfolios and the risk feed
          for (javax.swing.JInternalFrame frame : window.m_desktop.getAllFrames())
            if (frame instanceof AnalysisFrame)
              ((AnalysisFrame) frame).doClosePortfolio();
        }
      };
    }
  }

  private final JDesktopPane m_desktop = new JDesktopPane();
  // the frames of the files open; account frames are kept by account code
  private final Map<File, PortfolioAnalysisFrameIf> m_frames = new ConcurrentHashMap<File, PortfolioAnalysisFrameIf>();
  private final Map<String, AnalysisFrame> m_accountFrames = new ConcurrentHashMap<String, AnalysisFrame>();
  private final Map<Object, Rectangle> m_bounds = new HashMap<Object, Rectangle>();
  private final FormPanel m_form;

  public PortfolioWindow()
  {
    super(new BorderLayout());
    m_form = new FormPanel(new Runnable() {
      public void run() { load(new File(m_form.getText(0))); }
    });
    m_form.addField(Language.get("Portfolio_File"), "");
    JToolBar bar = new JToolBar();
    bar.setFloatable(false);
    bar.add(button("Open", () -> choose(false)));
    bar.add(button("Account_Portfolio", () -> openAccount(ClientConfig.getInstance().getAccountManager().getAccountName())));
    bar.add(button("Export", () -> choose(true)));
    bar.add(button("Reload", () -> {
      if (m_desktop.getSelectedFrame() instanceof AnalysisFrame)
        ((AnalysisFrame) m_desktop.getSelectedFrame()).getController().getPortfolio().reset();
    }));
    JPanel top = new JPanel(new BorderLayout());
    top.add(m_form, BorderLayout.CENTER);
    top.add(bar, BorderLayout.EAST);
    add(top, BorderLayout.NORTH);
    add(m_desktop, BorderLayout.CENTER);
    RiskFeedService.getInstance().start();
  }

  private static JButton button(String key, Runnable action)
  {
    JButton b = new JButton(Language.get(key));
    b.addActionListener(e -> action.run());
    return b;
  }

  private void choose(boolean export)
  {
    JFileChooser chooser = new JFileChooser();
    if ((export ? chooser.showSaveDialog(this) : chooser.showOpenDialog(this)) != JFileChooser.APPROVE_OPTION)
      return;
    if (!export)
      load(chooser.getSelectedFile());
    else if (m_desktop.getSelectedFrame() instanceof AnalysisFrame)
      export(((AnalysisFrame) m_desktop.getSelectedFrame()).getController().getPortfolio(), chooser.getSelectedFile());
  }

  /** Opens an analysis frame for the file (or takes the one open) and reads the portfolio into it. */
  public void load(File file)
  {
    if (!m_frames.containsKey(file))
      m_frames.put(file, addFrame(file, new PortfolioController(this, new Portfolio(file.getName()), file)));
    ServiceLocator.instance().scheduler().schedule(new LoadRequest(this, file), 0L);
  }

  /** Opens the analysis of the account's portfolio (or brings its frame to the front). */
  public void openAccount(String account)
  {
    AnalysisFrame frame = m_accountFrames.get(account);
    if (frame == null) {
      AccountPortfolio portfolio = ServiceLocator.instance().getPortfolios().getOrCreateAccountPortfolio(AccountConfig.forAccount(account));
      m_accountFrames.put(account, frame = addFrame(account, new PortfolioController(this, portfolio, null)));
    }
    frame.toFront();
  }

  /** Writes the portfolio to the file: an ini file of its positions, else XML with the account's cash. */
  public void export(Portfolio portfolio, File file)
  {
    try {
      if (file.getName().toLowerCase().endsWith(".ini"))
        PortfolioWriter.toIniFile(portfolio).save(file);
      else
        PortfolioWriter.writeXml(file.getPath(), portfolio, cashOf(portfolio));
    } catch (IOException e) {
      StringUtils.showError(this, Language.get("Export_failed") + " " + file + ": " + e.getMessage());
    }
  }

  // the cash of an account's portfolio in the account's currency; none for other portfolios
  private static Map<Currency, Double> cashOf(Portfolio portfolio)
  {
    if (!portfolio.isReal())
      return null;
    AccountManager accounts = ClientConfig.getInstance().getAccountManager();
    String code = portfolio.getAccount().getCode(), currency = accounts.getValueCurrency(code, "TotalCashValue");
    Map<Currency, Double> cash = new HashMap<Currency, Double>();
    if (currency != null && accounts.getValue(code, "TotalCashValue") != null)
      cash.put(new Currency(currency), Double.valueOf(accounts.getValue(code, "TotalCashValue")));
    return cash;
  }

  private AnalysisFrame addFrame(Object key, PortfolioController controller)
  {
    AnalysisFrame frame = new AnalysisFrame(this, controller, key);
    Rectangle bounds = m_bounds.get(key);
    int n = m_desktop.getAllFrames().length;
    frame.setBounds(bounds != null ? bounds : new Rectangle(20 * n, 20 * n, 520, 300));
    frame.addComponentListener(new FrameBoundsListener(this, frame));
    frame.addComponentListener(new ScrollPaneResizeListener(this, controller.getPanel().getScrollPane()));
    m_desktop.add(frame);
    frame.setVisible(true);
    try {
      frame.setSelected(true);
    } catch (java.beans.PropertyVetoException e) {
      StringUtils.log("analysis frame not selected: " + e);
    }
    return frame;
  }

  /** The portfolio of the file was read: its frame shows it. */
  void loaded(final File file, final Portfolio portfolio, final DumpSummary dump)
  {
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        AnalysisFrame frame = (AnalysisFrame) m_frames.get(file);
        if (frame != null) {
          frame.getController().loaded(portfolio);
          frame.setDumpSummary(dump);
        }
      }
    });
  }

  void keepBounds(Object key, Rectangle bounds) { m_bounds.put(key, bounds); }

  void frameClosed(Object key, AnalysisFrame frame)
  {
    m_frames.remove(key, frame);
    m_accountFrames.remove(key, frame);
  }


  static Map<File, PortfolioAnalysisFrameIf> openFrames(PortfolioWindow window) { return window.m_frames; }
}
