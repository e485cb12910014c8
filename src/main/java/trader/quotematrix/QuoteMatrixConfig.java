/*
 * Configures the quote matrix window: it supplies its own hotkey manager and close action, turns
 * off tag hotkeys, linking and syncing, and keeps the configuration from being saved. createPanels
 * adds a matrix settings panel and then a tag panel that share this configuration's settings.
 * shrinkFont is the common helper that other matrix classes use to draw text two points smaller
 * than the configured font.
 */
package trader.quotematrix;

import java.awt.Font;

import pelbetec.HotkeyMgr;

import trader.action.CloseAction;
import trader.common.tag.HeaderTags;
import trader.configuration.data.ConfigType;
import trader.configuration.data.TagPanel;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;

/**
 * quote matrix service configuration.
 */
public class QuoteMatrixConfig extends TraderConfig {

    public static final int SORT_MODE_DEFAULT = 2;
    public static final int NO_SELECTION = -2;

    @Override
    protected ButtonsMgr createButtonsMgr()
    {
        return new ButtonsMgr();
    }

    /**
     * Provides the Quote Matrix hotkey manager.
     */
    @Override
    protected HotkeyMgr createHotkeyMgr()
    {
        // A matrix-specific manager replaces the inherited one, so the hotkeys shown for this
        // window come from QuoteMatrixHotkeyMgr.
        return new QuoteMatrixHotkeyMgr();
    }

    /**
     * Tag hotkeys, linking and sync are all off for this window type; callers of the base class
     * read these flags.
     */
    @Override
    public boolean isTagHotkeysEnabled()
    {
        return false;
    }

    @Override
    public boolean isLinkEnabled()
    {
        return false;
    }

    @Override
    public boolean isSyncEnabled()
    {
        return false;
    }

    public String getConfigTag()
    {
        return HeaderTags.QUOTE_MATRIX.text();
    }

    /**
     * Creates minimal matrix configuration.
     */
    public QuoteMatrixConfig()
    {
        super(ConfigType.QUOTE_MATRIX);
        // Marking the configuration unsavable keeps it out of persisted configuration.
        setSavable(false);
    }

    @Override
    public void createPanels()
    {
        // The settings panel is added before the tag panel, which fixes their order in the
        // settings view.
        addPanel(new QuoteMatrixSettingsPanel(getContext(), this, null));
        addPanel(new TagPanel(getSettings(), getDefaults(), HeaderTags.QUOTE_MATRIX_SETTINGS));
    }

    /**
     * Derives a font two points smaller than the given one.
     */
    public static Font shrinkFont(Font font)
    {
        // The style is kept and only the size changes. For example, a 12-point bold font becomes
        // 10-point bold. There is no lower limit, so a 2-point font becomes 0.
        return font.deriveFont(font.getStyle(), font.getSize() - 2);
    }

    /**
     * Creates the Quote Matrix action.
     */
    public static CloseAction createAction() {
        return new QuoteMatrixCloseAction();
    }

}
