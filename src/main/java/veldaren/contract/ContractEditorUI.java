/*
 * Combo box UI for the contract editor. On install it restyles the combo; on uninstall it restores
 * the original values, which it keeps as client properties. installUI saves the font, minimum
 * size, background and border, then applies the editor font, EDITOR_MIN_SIZE, the blade background
 * and an empty border that keeps the old side insets. uninstallUI puts each saved value back and
 * clears its property. createArrowButton fits a ContractComboIcon into a Metal arrow button, and
 * createPopup supplies a ContractPopup.
 */
package veldaren.contract;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxButton;

import veldaren.FontDefaults;
import veldaren.plaf.JtsComboBoxUI;
import veldaren.plaf.BladeTitleBar;

import twslaunch.jutils.RuntimeFlags;

public class ContractEditorUI extends JtsComboBoxUI
{
  /**
   * Minimum size forced on install; the previous minimum is saved under originalMinSize.
   */
  public static final Dimension EDITOR_MIN_SIZE = new Dimension(5, 13);
  private JButton m_arrowButton;
  /**
   * Keys for the values installUI saves; the methods use the same strings as literals.
   */
  private static final String ORIGINAL_BACKGROUND_KEY = "originalBackground";
  private static final String ORIGINAL_BORDER_KEY = "originalBorder";
  private static final String ORIGINAL_FONT_KEY = "originalFont";
  private static final String ORIGINAL_MIN_SIZE_KEY = "originalMinSize";
  private ContractComboBox m_contractEditor;
  /**
   * Change listener added in installUI and removed in uninstallUI.
   */
  private EditorModeBorderListener handler = new EditorModeBorderListener(this);
  private Border m_emptyBorder;
  private ContractComboIcon m_icon;

  public JButton getArrowButton()
  {
    return this.m_arrowButton;
  }

  public ContractComboBox getContractEditor()
  {
    return this.m_contractEditor;
  }

  @Override
  public void installUI(JComponent comp)
  {
    int bypass = ContractComboBox.bypassFlag;
    // super.installUI creates the arrow button through createArrowButton. That is why
    // m_arrowButton and m_icon are already set when they are used below.
    super.installUI(comp);
    this.m_contractEditor = ((ContractComboBox)comp);
    Color color;
    Font font = this.m_contractEditor.getFont();
    // Saved before the editor font replaces it, so uninstallUI can put it back.
    this.m_contractEditor.putClientProperty("originalFont", font);
    this.m_contractEditor.setFont(getEditorFont());
    Dimension dim = this.m_contractEditor.getMinimumSize();
    if (bypass == 0) {
      if (dim != null) {
        this.m_contractEditor.putClientProperty("originalMinSize", dim);
      }
      this.m_contractEditor.setMinimumSize(EDITOR_MIN_SIZE);
    }

    color = this.m_contractEditor.getBackground();
    this.m_contractEditor.putClientProperty("originalBackground", color);
    this.m_contractEditor.setBackground(BladeTitleBar.getBladeBackground());
    // Default when the combo has no border: one pixel above and below, with no side space.
    this.m_emptyBorder = new EmptyBorder(1, 0, 1, 0);

    Border originalBorder = this.m_contractEditor.getBorder();
    if (bypass == 0) {
      if (originalBorder != null) {
        Insets insets = this.m_contractEditor.getInsets();
        // Keeps the combo's current side insets; for example, insets 3 and 3 give EmptyBorder(1,
        // 3, 1, 3).
        this.m_emptyBorder = new EmptyBorder(1, insets.left, 1, insets.right);

        this.m_contractEditor.putClientProperty("originalBorder", originalBorder);
      }

      this.m_contractEditor.setBorder(this.m_emptyBorder);
      this.m_contractEditor.addChangeListener(this.handler);
    }

    if (bypass == 0) {
      if (this.m_icon != null) {
        this.m_contractEditor.addChangeListener(this.m_icon.getChangeListener());
      }
    }

    this.m_contractEditor.attachMouseListener(this.m_arrowButton);
    // When RuntimeFlags.toggled is set, raises bypassFlag by one from the value read on entry.
    // Later checks that test for zero then skip their guards.
    if (RuntimeFlags.toggled)
      ContractComboBox.bypassFlag = bypass + 1;
  }

  @Override
  public void uninstallUI(JComponent comp)
  {
    int bypass = ContractComboBox.bypassFlag;
    super.uninstallUI(comp);

    // restore the properties saved by installUI
    Border border = (Border)this.m_contractEditor.getClientProperty("originalBorder");
    // b holds each looked-up property in turn for the casts below.
    Object b = border;
    // Each value is restored only if installUI saved it, and its property is then cleared, so a
    // later uninstall finds nothing to reapply. With bypassFlag nonzero, the only action is
    // clearing the saved background.
    if (bypass == 0) {
      if (b != null) {
        this.m_contractEditor.setBorder(border);
        this.m_contractEditor.putClientProperty("originalBorder", null);
      }

      b = this.m_contractEditor.getClientProperty("originalFont");
    }

    Font font = (Font)b;
    if (bypass == 0) {
      if (b != null) {
        this.m_contractEditor.setFont(font);

        this.m_contractEditor.putClientProperty("originalFont", null);
      }

      b = this.m_contractEditor.getClientProperty("originalMinSize");
    }

    Dimension dim = (Dimension)b;
    if (bypass == 0) {
      if (b != null) {
        this.m_contractEditor.setMinimumSize(dim);

        this.m_contractEditor.putClientProperty("originalMinSize", null);
      }

      b = this.m_contractEditor.getClientProperty("originalBackground");
    }

    Color color = (Color)b;
    if (bypass == 0) {
      if (color != null) {
        this.m_contractEditor.setBackground(color);

        this.m_contractEditor.putClientProperty("originalBackground", null);
      }
    } else {
      this.m_contractEditor.putClientProperty("originalBackground", null);
    }

    if (bypass == 0) {
      if (this.m_icon != null) {
        this.m_contractEditor.removeChangeListener(this.m_icon.getChangeListener());
      }
    }

    // Removed regardless of bypassFlag.
    this.m_contractEditor.removeChangeListener(this.handler);
    this.m_contractEditor.detachMouseListener(this.m_arrowButton);
  }

  @Override
  protected ComboPopup createPopup()
  {
    return new ContractPopup(this, this.comboBox);
  }

  @Override
  protected JButton createArrowButton()
  {
    // For a Metal button, both the combo icon and the button icon are set to the custom icon,
    // replacing the standard arrow.
    this.m_arrowButton = super.createArrowButton();
    if (ContractComboBox.bypassFlag == 0) {
      if ((this.m_arrowButton instanceof MetalComboBoxButton)) {
        this.m_icon = new ContractComboIcon();
        MetalComboBoxButton mcbArrowButton = (MetalComboBoxButton)this.m_arrowButton;
        mcbArrowButton.setComboIcon(this.m_icon);
        mcbArrowButton.setIcon(this.m_icon);
      }
    }

    return this.m_arrowButton;
  }

  /**
   * Grows prefSize in place: first by the combo insets, then by the arrow button's preferred width
   * and insets. Example: content 60, insets 2 and 2, arrow 12 with insets 1 and 1 gives 78. It
   * then fixes this as both the preferred and maximum size. With bypassFlag nonzero, only the
   * insets are added.
   */
  public void adjustPreferredSize(JComboBox cb, Dimension prefSize)
  {
    Insets comboBoxInsets = cb.getInsets();
    prefSize.width += comboBoxInsets.left + comboBoxInsets.right;
    if (ContractComboBox.bypassFlag == 0) {
      if (this.m_arrowButton != null) {
        Dimension arrowBtn = this.m_arrowButton.getPreferredSize();
        Insets buttonInsets = this.m_arrowButton.getInsets();
        prefSize.width += arrowBtn.width + buttonInsets.left + buttonInsets.right;
      }

      cb.setPreferredSize(prefSize);
      cb.setMaximumSize(prefSize);
      cb.revalidate();
    }
  }

  private Font getEditorFont() {
    return FontDefaults.baseFont.deriveFont(BladeTitleBar.fontSize);
  }

  public void refreshFont(boolean active)
  {
    this.m_contractEditor.setFont(getEditorFont());
  }

  /**
   * Static accessors for same-package helpers.
   */
  static ContractComboBox getContractEditor(ContractEditorUI ui)
  {
    return ui.m_contractEditor;
  }

  static Border getEmptyBorder(ContractEditorUI ui)
  {
    return ui.m_emptyBorder;
  }

  static JButton getArrowButton(ContractEditorUI ui)
  {
    return ui.m_arrowButton;
  }

}
