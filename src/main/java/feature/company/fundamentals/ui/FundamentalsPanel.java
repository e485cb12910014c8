/*
 * Keeps three report views in a card layout and shows the one for the selected section. It
 * registers as the model's state listener in its constructor and is removed again by destroy. Each
 * refresh refills all three views from the model's data and the current selection, then picks the
 * card and the status text.
 */
package feature.company.fundamentals.ui;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

import feature.company.fundamentals.FundamentalsData;
import feature.company.fundamentals.logic.FieldSelection;
import feature.company.fundamentals.logic.FundamentalsContent;
import feature.company.fundamentals.logic.FundamentalsContext;
import feature.company.fundamentals.logic.FundamentalsModel;
import feature.company.fundamentals.logic.StateEvent;
import feature.company.fundamentals.logic.StateListener;
import feature.company.fundamentals.types.FieldGroup;
import feature.company.fundamentals.types.FundamentalField;
import feature.company.fundamentals.types.FundamentalsType;

import belvalio.AbstractContent;

import jclient.Record;

import ji18n.Language;

/**
 * The data of the fundamentals window: the overview, the statements (the selected statement, with
 * a chart of the selected line) and the estimates, one at a time as the selector picks the
 * section, with a status line (loading, or the error of the section).
 */
public class FundamentalsPanel extends JPanel implements StateListener
{
  private final AbstractContent m_host;
  private final FundamentalsContext m_context;
  private final ReportView m_overview = new ReportView(false);
  private final ReportView m_statements = new ReportView(true);
  private final ReportView m_estimates = new ReportView(false);
  private final CardLayout m_cards = new CardLayout();
  private final JPanel m_cardPanel = new JPanel(m_cards);
  private final JLabel m_status = new JLabel();
  private FundamentalsType m_shown = FundamentalsType.OVERVIEW;
  private boolean m_active;

  public FundamentalsPanel(AbstractContent host, FundamentalsContext context)
  {
    super(new BorderLayout());
    m_host = host;
    m_context = context;
    // Cards are keyed by the enum names, which refresh later passes to m_cards.show.
    m_cardPanel.add(m_overview, FundamentalsType.OVERVIEW.name());
    m_cardPanel.add(m_statements, FundamentalsType.STATEMENTS.name());
    m_cardPanel.add(m_estimates, FundamentalsType.ESTIMATES.name());
    add(m_status, BorderLayout.NORTH);
    add(m_cardPanel, BorderLayout.CENTER);
    context.getModel().addStateListener(this);
    // Fills the views once so the panel starts from the model's current data.
    refresh();
  }

  public ReportView getOverview() { return m_overview; }

  public ReportView getStatements() { return m_statements; }

  public ReportView getEstimates() { return m_estimates; }

  /** The section shown. */
  public FundamentalsType getShownType() { return m_shown; }

  /** The status line: loading, an error, or nothing. */
  public String getStatusText() { return m_status.getText(); }

  public void onEvent(StateEvent event)
  {
    int type = event.getType();
    // Other event types, such as MD_CHANGED or DEFAULT_TYPE, leave the panel as it is.
    if (type == StateEvent.DATA_CHANGED || type == StateEvent.SELECTION_CHANGED || type == StateEvent.RECORD_CHANGED)
      refresh();
  }

  private void refresh()
  {
    FundamentalsModel model = m_context.getModel();
    FieldSelection selection = model.getSelectionModel();
    // With no section type selected, the configured DEFAULT is used; the cast expects that setting
    // to hold a FundamentalsType, as reset stores OVERVIEW.
    m_shown = selection.getType() instanceof FundamentalsType ? (FundamentalsType)selection.getType()
        : (FundamentalsType)m_context.getConfig().getValue(FundamentalsType.DEFAULT);
    m_overview.show(model.getData(FundamentalsType.OVERVIEW), null, null);
    FundamentalsData statements = model.getData(FundamentalsType.STATEMENTS);
    // Null unless the selected detail is a FundamentalField.
    String detail = key(selection.getDetailField());
    String section = m_shown == FundamentalsType.STATEMENTS ? key(selection.getMainField()) : null;
    if (statements != null) {
      // With no main field, the first section whose lines contain the detail wins; for example,
      // sections [Income, Balance] with "Assets" only in Balance give Balance. Without either, the
      // first section is used.
      for (String s : statements.getSections())
        if (section == null && detail != null && statements.getItems(s).contains(detail))
          section = s;
      if (section == null && !statements.getSections().isEmpty())
        section = statements.getSections().get(0);
    }
    // Refilled even while another card is shown, so switching cards later shows current data.
    m_statements.show(statements, section, detail);
    String estimate = m_shown == FundamentalsType.ESTIMATES ? key(selection.getMainField()) : null;
    // The estimates use the null section, and the selected main field is the line to chart and
    // select.
    m_estimates.show(model.getData(FundamentalsType.ESTIMATES), null, estimate);
    m_cards.show(m_cardPanel, m_shown.name());
    String error = model.getError(m_shown);
    // The shown section's error comes first, then "Loading" while a contract is set but its data
    // is missing, otherwise an empty line.
    m_status.setText(error != null ? error
        : model.getData(m_shown) == null && !Record.isEmpty(model.getRecord()) ? Language.get("Loading") : "");
  }

  private static String key(Object field) { return field instanceof FundamentalField ? ((FundamentalField)field).getKey() : null; }

  public void setActive(boolean active)
  {
    m_active = active;
    m_status.setEnabled(active);
  }

  public boolean isActive() { return m_active; }

  public void setPinked(boolean pinked)
  {
    Color background = pinked ? Color.pink : null;
    m_overview.getTable().setBackground(background);
    m_statements.getTable().setBackground(background);
    m_estimates.getTable().setBackground(background);
  }

  public void applyFont(Font font)
  {
    for (ReportView view : new ReportView[] { m_overview, m_statements, m_estimates }) {
      view.getTable().setFont(font);
      // Rows are two pixels taller than the font, so a 15-pixel font gives 17-pixel rows.
      view.getTable().setRowHeight(view.getTable().getFontMetrics(font).getHeight() + 2);
    }
  }

  /** Keeps the section shown with the page's saved state. */
  public void saveState()
  {
    // Hosts of other types keep no section.
    if (m_host instanceof FundamentalsContent)
      ((FundamentalsContent)m_host).setType(m_shown);
  }

  public void destroy() { m_context.getModel().removeStateListener(this); }
}
