/*
 * One shared toolbar-button UI whose four shade colours come from the "SmallToolBarButton.*"
 * UIManager keys. It returns a 2-pixel empty border at rest and two gradient borders built from
 * the lightest and darkest shades.
 */
package veldaren.plaf;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ComponentUI;

public class SmallToolBarButtonUI extends ToolBarPanelUI {
  /**
   * Static fields start up in the order they are written, so while this instance is being built
   * the colour and border fields below are still null. The getters read them only when called, and
   * the keys are looked up once when the class loads.
   */
  private static final SmallToolBarButtonUI INSTANCE = new SmallToolBarButtonUI();

  public static ComponentUI createUI(JComponent c) {
    return INSTANCE;
  }

  private static final Color lightestColor = UIManager.getColor("SmallToolBarButton.lightest");
  private static final Color lighterColor = UIManager.getColor("SmallToolBarButton.lighter");
  private static final Color darkerColor = UIManager.getColor("SmallToolBarButton.darker");
  private static final Color darkestColor = UIManager.getColor("SmallToolBarButton.darkest");

  private static final Border emptyBorder = new BorderUIResource(BorderFactory.createEmptyBorder(2, 2, 2, 2));
  private static final Border raisedBorder = new GradientBorder(lightestColor, darkestColor);
  /**
   * Same two colours as the raised border, passed in the opposite order.
   */
  private static final Border loweredBorder = new GradientBorder(darkestColor, lightestColor);

  @Override
  protected Color getLightestColor() {
    return lightestColor;
  }

  @Override
  protected Color getLighterColor() {
    return lighterColor;
  }

  @Override
  protected Color getDarkerColor() {
    return darkerColor;
  }

  @Override
  protected Color getDarkestColor() {
    return darkestColor;
  }

  @Override
  protected Border getEmptyBorder() {
    return emptyBorder;
  }

  @Override
  protected Border getRaisedBorder() {
    return raisedBorder;
  }

  @Override
  protected Border getSunkenBorder() {
    return loweredBorder;
  }
}
