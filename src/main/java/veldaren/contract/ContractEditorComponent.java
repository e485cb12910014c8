/*
 * Combo box editor that shows the selected quote record either as a bold styled label or as an
 * editable text field. Both sit as cards in one CardLayout panel. setItem keeps the record and
 * both texts in step. showEditor flips to the text field with its text selected. resetColors and
 * refreshColors recolour the editor, then call updateLabelLayout, which shows the label and gives
 * its computed size to the combo. Listeners attached in the constructor switch the combo's mode,
 * and static accessors let those same-package helpers reach private fields.
 */
package veldaren.contract;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.MouseListener;

import javax.swing.ComboBoxEditor;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeListener;

import jclient.Record;
import jclient.ClientConfig;

import jcolumn.InstallListenersTask;
import jcolumn.PropertyHandler;

import veldaren.plaf.BladeTitleBar;

import trader.common.document.DocumentFactory;
import trader.common.document.DocumentTextField;
import trader.configuration.data.QuoteElement;

import twslaunch.jutils.RuntimeFlags;

public class ContractEditorComponent
  implements ComboBoxEditor, InstallListenersTask
{
  private static final String TEXT_FIELD_CARD = "textField";
  private static final String LABEL_CARD = "label";
  private static final int STYLE_FLAG = 3;
  /**
   * Context passed to ColumnStyle whenever the label text is formatted.
   */
  private final PropertyHandler columnContext;
  private final ContractComboBox combo;
  /**
   * Registered on the combo in the constructor, before the cards are built.
   */
  private final ChangeListener changeListener = new EditorChangeListener(this, null);
  private final CardLayout cardLayout;
  private final JPanel panel;
  private final JLabel label;
  private final JTextField textField;
  /**
   * Record currently shown. When Record.isEmpty reports it empty, updateLabelLayout and
   * refreshColors return without touching the layout.
   */
  private Record quote;
  /**
   * Starts from the layout settings; when true, updateLabelLayout adds extra width and height to
   * the label size.
   */
  private boolean padded = ClientConfig.getInstance().getSettings().getLayoutSettings().isPadded();
  /**
   * Event that EditorActionNotifier passes to the text field's action listeners. It is created on
   * the first commit and reused after that.
   */
  private ActionEvent pendingEvent;

  public JTextField getTextField()
  {
    return this.textField;
  }

  public JLabel getLabel()
  {
    return this.label;
  }

  public boolean isDisplayOnly()
  {
    return false;
  }

  public boolean isAlwaysVisible()
  {
    return false;
  }

  public Record getQuote()
  {
    return this.quote;
  }

  public void setPadded(boolean selected)
  {
    this.padded = selected;
  }

  public ContractEditorComponent(ContractComboBox combo, PropertyHandler columnContext)
  {
    // Read once. In every branch below, a nonzero value takes the same path as a combo whose UI is
    // not ContractEditorUI: black text on a white panel.
    int bypass = ContractComboBox.bypassFlag;
    this.columnContext = columnContext;
    this.combo = combo;
    this.combo.addChangeListener(this.changeListener);
    this.label = new EditorLabel(this);
    if (bypass == 0) {
      // Under ContractEditorUI the label uses the shared editor foreground; any other UI gets
      // black text.
      if ((this.combo.getUI() instanceof ContractEditorUI))
      {
        this.label.setForeground(editorForeground());
        if (bypass != 0)
        {
          RuntimeFlags.toggled = !RuntimeFlags.toggled;

          this.label.setForeground(Color.black);
        }
      }
      else
      {
        this.label.setForeground(Color.black);
      }
    }
    else
    {
      this.label.setForeground(Color.black);
    }

    this.label.addMouseListener(new EditorLabelClickAdapter(this));

    // Border removed so the field draws no frame of its own inside the panel.
    this.textField = new DocumentTextField(DocumentFactory.create());
    this.textField.setBorder(null);

    this.textField.addFocusListener(new EditorTextFocusAdapter(this));

    this.cardLayout = new CardLayout();
    this.panel = new JPanel();
    this.panel.setLayout(this.cardLayout);
    this.panel.setBorder(new EmptyBorder(0, 0, 0, 2));
    // Under ContractEditorUI the panel takes the blade background; otherwise it is white.
    if (bypass == 0) {
      if ((this.combo.getUI() instanceof ContractEditorUI))
      {
        this.panel.setBackground(BladeTitleBar.getBladeBackground());
        if (bypass != 0)
        {
          this.panel.setBackground(Color.white);
        }
      }
      else
      {
        this.panel.setBackground(Color.white);
      }
    }
    else {
      this.panel.setBackground(Color.white);
    }
    // These names must match the strings passed to cardLayout.show. The label is added first, so
    // CardLayout shows it initially.
    this.panel.add(this.label, "label");
    this.panel.add(this.textField, "textField");

    this.panel.addFocusListener(new EditorPanelFocusAdapter(this));
  }

  public Component getEditorComponent()
  {
    return this.panel;
  }

  /**
   * Only a QuoteElement whose record is non-null and a different object from the current one
   * replaces quote and rewrites both texts. A null item clears the record and both texts, and any
   * other item type is ignored. With bypassFlag nonzero the QuoteElement branch is skipped, so
   * only null is handled.
   */
  public void setItem(Object item)
  {
    int bypass = ContractComboBox.bypassFlag;
    if (bypass == 0) {
      if ((item instanceof QuoteElement))
      {
        Record newQuote = ((QuoteElement)item).getRecord();

        if (newQuote != null && this.quote != newQuote) {
          this.quote = newQuote;

          this.textField.setText(this.quote.getEditText());
          this.label.setText(formatText());
        }
        if (bypass == 0)
        {
          return;
        }
      }
    }
    if (item == null) {
      this.quote = null;
      this.label.setText(null);
      this.textField.setText(null);
    }
  }

  /**
   * Plain text from ColumnStyle for the current quote. updateLabelLayout uses the styled variant
   * instead, because it also reports the width.
   */
  public String formatText()
  {
    return jcolumn.style.ColumnStyle.format(this.columnContext, this.quote, this.label, true);
  }

  public String getInputText()
  {
    return this.textField.getText();
  }

  /**
   * Builds a new QuoteElement on each call, and returns null when Record.isEmpty reports the
   * record empty.
   */
  public Object getItem()
  {
    return !Record.isEmpty(this.quote) ? new QuoteElement(this.quote) : null;
  }

  public void selectAll()
  {
    this.textField.selectAll();
  }

  public void addActionListener(ActionListener listener)
  {
  }

  public void removeActionListener(ActionListener listener)
  {
  }

  public void addTextFocusListener(FocusListener listener) {
    this.textField.addFocusListener(listener);
  }

  /**
   * Flips to the text-field card and fills it with the record's edit text, or with null for an
   * empty record. With bypassFlag nonzero the empty check is skipped and getEditText is called
   * directly.
   */
  private void showTextField()
  {
    int bypass = ContractComboBox.bypassFlag;
    this.cardLayout.show(this.panel, "textField");
    this.panel.repaint();

    JTextField localJTextField = this.textField;
    Record rec = this.quote;
    String str;
    if (bypass == 0) {
      if (Record.isEmpty(rec))
        str = null;
      else {
        str = this.quote.getEditText();
      }
    }
    else {
      str = this.quote.getEditText();
    }
    localJTextField.setText(str);

    // Selecting all before requesting focus makes the first keystroke replace the whole old text.
    this.textField.selectAll();
    this.textField.requestFocusInWindow();
  }

  /**
   * Switches to the label card, sets the styled text and sizes the label from it. The width is the
   * panel's horizontal insets plus the text width, the label insets and any padding. The same size
   * goes to the combo through setEditorSize.
   */
  private void updateLabelLayout()
  {
    int bypass = ContractComboBox.bypassFlag;
    // An empty record returns at once, so the current card, text and sizes stay as they are. With
    // bypassFlag nonzero the label card is not shown explicitly.
    if (bypass == 0) {
      if (Record.isEmpty(this.quote))
      {
        return;
      }

      this.cardLayout.show(this.panel, "label");
    }

    // The trailing 3 equals STYLE_FLAG. The result carries both the text and its rendered width,
    // which drives the sizing below.
    jcolumn.style.StyledText color = jcolumn.style.ColumnStyle.formatStyled(this.columnContext, this.quote, this.label, true, 3);

    String str = color.getText();

    this.label.setText(str);

    Dimension size = this.combo.getPreferredSize();
    Insets insets = this.panel.getInsets();
    size.width = (insets.left + insets.right);
    this.panel.setPreferredSize(size);

    // label width plus extra room when the padded layout is enabled
    insets = this.label.getInsets();
    // Example: panel insets 0 and 2 (from its EmptyBorder), text width 60, label insets 0 and 0,
    // padded with bypassFlag 0, gives 2 + 60 + 0 + 5 = 67; unpadded it gives 62.
    size.width += color.getWidth() + insets.left + insets.right + (this.padded ? (bypass == 0 ? 5 : 1) : 0);

    // Height is 20 when padded and 16 otherwise; with bypassFlag nonzero, padding adds 1 to each
    // dimension instead of 5 and 4.
    size.height = 16 + (this.padded ? (bypass == 0 ? 4 : 1) : 0);

    this.label.setPreferredSize(size);

    this.combo.setEditorSize(size);
  }

  /**
   * deriveFont(int) changes only the style: 1 is Font.BOLD for the label and 0 is Font.PLAIN for
   * the field, and both keep the given size.
   */
  public void setFonts(Font font)
  {
    this.label.setFont(font.deriveFont(1));

    this.textField.setFont(font.deriveFont(0));
  }

  public void setBackgroundColor(Color bg) {
    this.label.setBackground(bg);
  }

  public void setForegroundColor(Color fg) {
    this.panel.setForeground(fg);

    this.label.setForeground(fg);
  }

  /**
   * Under ContractEditorUI, sets black on white for the panel and label, then re-lays out the
   * label. showEditor and resetLabel apply the same colour reset.
   */
  public void resetColors()
  {
    if (ContractComboBox.bypassFlag == 0) {
      if ((this.combo.getUI() instanceof ContractEditorUI))
      {
        this.panel.setBackground(Color.WHITE);
        this.panel.setForeground(Color.BLACK);
        this.label.setBackground(Color.WHITE);
        this.label.setForeground(Color.BLACK);
      }
    }

    updateLabelLayout();
  }

  /**
   * Applies the blade background and editor foreground to panel and label, but only for a
   * non-empty record under ContractEditorUI. An empty record returns before any layout. With
   * bypassFlag nonzero, isnull keeps the emptiness result, so the colours are applied only when
   * the record is empty.
   */
  public void refreshColors()
  {
    int bypass = ContractComboBox.bypassFlag;
    boolean isnull = Record.isEmpty(this.quote);

    if (bypass == 0) {
      if (isnull) {
        return;
      }

      // From here on, isnull holds the UI-type check, not emptiness.
      isnull = this.combo.getUI() instanceof ContractEditorUI;
    }

    if (isnull)
    {
      this.panel.setBackground(BladeTitleBar.getBladeBackground());

      this.panel.setForeground(editorForeground());

      this.label.setBackground(BladeTitleBar.getBladeBackground());

      this.label.setForeground(editorForeground());
    }

    updateLabelLayout();
  }

  /**
   * Prepares for editing: black on white, then the text-field card with its text selected and
   * focus requested.
   */
  public void showEditor()
  {
    if (ContractComboBox.bypassFlag == 0) {
      if ((this.combo.getUI() instanceof ContractEditorUI))
      {
        this.panel.setBackground(Color.WHITE);
        this.panel.setForeground(Color.BLACK);
        this.label.setBackground(Color.WHITE);
        this.label.setForeground(Color.BLACK);
      }
    }

    showTextField();
  }

  /**
   * Does the same colour reset as showEditor, but only refreshes the label text; the card and
   * sizes are left alone.
   */
  public void resetLabel()
  {
    if (ContractComboBox.bypassFlag == 0) {
      if ((this.combo.getUI() instanceof ContractEditorUI))
      {
        this.panel.setBackground(Color.WHITE);
        this.panel.setForeground(Color.BLACK);
        this.label.setBackground(Color.WHITE);
        this.label.setForeground(Color.BLACK);
      }
    }

    this.label.setText(formatText());
  }

  private static Color editorForeground() {
    return ContractComboBox.defaultForeground();
  }

  public void addLabelMouseListener(MouseListener listener)
  {
    this.label.addMouseListener(listener);
  }

  public void addLabelClickListener(MouseListener listener) {
    this.label.addMouseListener(listener);
  }

  /**
   * True when the panel, the label or the text field has focus, checked in that order. With
   * bypassFlag nonzero, only the panel is checked.
   */
  public boolean hasFocusWithin() {
    int bypass = ContractComboBox.bypassFlag;
    boolean withinFocus = this.panel.hasFocus();

    if (bypass == 0) {
      if (!withinFocus) {
        withinFocus = this.label.hasFocus();

        if (bypass == 0) {
          if (withinFocus)
            return true;
          withinFocus = this.textField.hasFocus();

          if (bypass == 0) {
            if (withinFocus)
              return true;
            withinFocus = false;
          }
        }
      }
    }
    return withinFocus;
  }

  /**
   * Static accessors that give same-package listeners access to private fields and to
   * updateLabelLayout.
   */
  static void refreshLayout(ContractEditorComponent contractEditorComponent) {
    contractEditorComponent.updateLabelLayout();
  }

  static ContractComboBox comboOf(ContractEditorComponent contractEditorComponent)
  {
    return contractEditorComponent.combo;
  }

  static JPanel panelOf(ContractEditorComponent contractEditorComponent)
  {
    return contractEditorComponent.panel;
  }

  static ActionEvent pendingEventOf(ContractEditorComponent contractEditorComponent)
  {
    return contractEditorComponent.pendingEvent;
  }

  /**
   * Stores the event that EditorActionNotifier later sends to the field's listeners, and returns
   * it.
   */
  static ActionEvent setPendingEvent(ContractEditorComponent contractEditorComponent, ActionEvent actionEvent) {
    contractEditorComponent.pendingEvent = actionEvent;
    return contractEditorComponent.pendingEvent;
  }

  static JTextField textFieldOf(ContractEditorComponent contractEditorComponent)
  {
    return contractEditorComponent.textField;
  }

  static JLabel labelOf(ContractEditorComponent contractEditorComponent)
  {
    return contractEditorComponent.label;
  }
}

/* @(#)ContractEditorComponent.java */
