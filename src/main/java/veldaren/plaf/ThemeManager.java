package veldaren.plaf;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import javax.swing.UIManager;

import trader.common.BladeIcon;

import twslaunch.belvalio.ThemeSettings;

/**
 * The colour themes of the look and feel ("dark" and "light"): for each, the UIManager keys of the
 * decorated frames, their title bars and menus. Installs the theme that the settings choose.
 */
public class ThemeManager {
    private static final ThemeManager INSTANCE = new ThemeManager();

    private final Map<String, Map<String, Object>> themes = new HashMap<String, Map<String, Object>>();

    // name of the theme whose keys are in UIManager
    private String installed;

    private ThemeManager() {
        themes.put(ThemeSettings.DARK, createTheme(0x2b2b2b, 0x1e1e1e, 0xdcdcdc, 0x9a9a9a, 0x3c3c3c, 0x4a88c7, 0x555555, 0x3e5f8a));
        themes.put(ThemeSettings.LIGHT, createTheme(0xf0f0f0, 0xdadfe6, 0x1e1e1e, 0x5a5a5a, 0xb4b9c0, 0x3c78c8, 0xa0a0a0, 0x3c78c8));
    }

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    private static Map<String, Object> createTheme(int background, int blade, int foreground, int foreground2,
                                                   int divider, int selectedBorder, int border, int hover) {
        Map<String, Object> m = new HashMap<String, Object>();
        Color fg = new Color(foreground);
        Color hoverFg = Color.white;
        m.put("RootPane.background", new Color(background));
        m.put("RootPane.bladeBackground", new Color(blade));
        m.put("RootPane.bladeForeground", fg);
        m.put("RootPane.bladeForeground2", new Color(foreground2));
        m.put("RootPane.titleForeground", fg);
        m.put("RootPane.subBladeDividerColor", new Color(divider));
        m.put("RootPane.selectedBorderColor", new Color(selectedBorder));
        m.put("RootPane.unselectedBorderColor", new Color(border));
        m.put("RootPane.bladeMenuForeground", fg);
        m.put("RootPane.bladeMenuForegroundHover", hoverFg);
        m.put("RootPane.bladeMenuBackgroundHover", new Color(hover));
        Color iconHover = new Color(selectedBorder);
        m.put("RootPane.bladeMinIcon", new BladeIcon(BladeIcon.MINIMIZE, fg, iconHover));
        m.put("RootPane.bladeMaxIcon", new BladeIcon(BladeIcon.MAXIMIZE, fg, iconHover));
        m.put("RootPane.bladeRestoreIcon", new BladeIcon(BladeIcon.RESTORE, fg, iconHover));
        m.put("RootPane.bladeCloseIcon", new BladeIcon(BladeIcon.CLOSE, fg, new Color(0xe04343)));
        m.put("RootPane.bladeMinGroupIcon", new BladeIcon(BladeIcon.MIN_GROUP, fg, iconHover));
        m.put("RootPane.bladePushInIcon", new BladeIcon(BladeIcon.PUSH_IN, fg, iconHover));
        m.put("RootPane.bladePushInRolloverIcon", new BladeIcon(BladeIcon.PUSH_IN, iconHover, iconHover));
        m.put("RootPane.bladePushOutIcon", new BladeIcon(BladeIcon.PUSH_OUT, fg, iconHover));
        m.put("RootPane.bladePushOutRolloverIcon", new BladeIcon(BladeIcon.PUSH_OUT, iconHover, iconHover));
        return m;
    }

    /**
     * The name of the theme that the settings choose; the dark theme for an unknown name.
     */
    public String getCurrentName() {
        String name = ThemeSettings.getTheme(ThemeSettings.getCurrent());
        return themes.containsKey(name.toLowerCase()) ? name.toLowerCase() : ThemeSettings.DARK;
    }

    /**
     * True when the named theme is known and its title bar is light.
     */
    public boolean isLight(String theme) {
        Map<String, Object> m = theme == null ? null : themes.get(theme.toLowerCase());
        if (m == null) {
            return false;
        }
        Color c = (Color) m.get("RootPane.bladeBackground");
        return (c.getRed() * 299 + c.getGreen() * 587 + c.getBlue() * 114) / 1000 > 128;
    }

    public Color getBackgroundColor() {
        return (Color) themes.get(getCurrentName()).get("RootPane.background");
    }

    /**
     * Puts the keys of the current theme into UIManager, unless they are there already.
     */
    public synchronized void install() {
        String name = getCurrentName();
        if (name.equals(installed) && UIManager.get("RootPane.bladeBackground") != null) {
            return;
        }
        for (Map.Entry<String, Object> e : themes.get(name).entrySet()) {
            UIManager.put(e.getKey(), e.getValue());
        }
        installed = name;
    }


    /**
     * The font of the watermark band under a title bar: the label font, bold and small.
     */
    public java.awt.Font getWatermarkFont() {
        java.awt.Font font = UIManager.getFont("Label.font");
        return (font != null ? font : new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 12)).deriveFont(java.awt.Font.BOLD, 10f);
    }
}
