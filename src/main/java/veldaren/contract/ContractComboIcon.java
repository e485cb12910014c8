/*
 * Arrow icon for the contract combo box. It draws a five-row downward triangle in black or white,
 * chosen from the current theme and from a darkMode flag.
 */
package veldaren.contract;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.event.ChangeListener;
import javax.swing.plaf.metal.MetalComboBoxIcon;

import veldaren.plaf.BladeTitleBar;

import twslaunch.belvalio.ThemeSettings;

public class ContractComboIcon extends MetalComboBoxIcon
{
  private boolean darkMode;
  /**
   * The listener is built with this icon; ContractEditorUI registers it on the combo in installUI.
   */
  private final ChangeListener changeListener = new EditorSelectionChangeListener(this);

  public ChangeListener getChangeListener()
  {
    return this.changeListener;
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y)
  {
    int iconWidth = getIconWidth();

    g.translate(x, y);

    // dark starts as the isLightTheme result. A light theme gives black; otherwise darkMode
    // decides, with true giving black and false giving white.
    boolean dark = BladeTitleBar.isLightTheme(ThemeSettings.getTheme(ThemeSettings.getCurrent()));
    Color color;
    if (ContractComboBox.bypassFlag == 0) {
      if (dark)
        color = Color.black;
      else {
        dark = this.darkMode;
      }
    }

    if (!dark)
      color = Color.white;
    else {
      color = Color.black;
    }
    g.setColor(color);

    // Each row is two pixels shorter and one pixel further right. With iconWidth 10 the rows span
    // 0–9, 1–8, 2–7, 3–6 and 4–5.
    g.drawLine(0, 0, iconWidth - 1, 0);
    g.drawLine(1, 1, 1 + (iconWidth - 3), 1);
    g.drawLine(2, 2, 2 + (iconWidth - 5), 2);
    g.drawLine(3, 3, 3 + (iconWidth - 7), 3);
    g.drawLine(4, 4, 4 + (iconWidth - 9), 4);

    g.translate(-x, -y);
  }

  /**
   * Static setter for darkMode, which is read on the next paint; it returns the value it stored.
   */
  static boolean setDarkMode(ContractComboIcon icon, boolean darkMode)
  {
    icon.darkMode = darkMode;
    return darkMode;
  }
}

/* @(#)ContractComboIcon.java */
