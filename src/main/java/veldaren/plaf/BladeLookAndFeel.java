package veldaren.plaf;

import javax.swing.UIDefaults;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * The program's look and feel: Metal with the program's delegates for root panes, text
 * components, combo boxes, popup menus, split panes and tool bar panels. It decorates the windows
 * itself (the blade title bar); its colours come from the theme of the settings (ThemeManager).
 */
@SuppressWarnings("serial")
public class BladeLookAndFeel extends MetalLookAndFeel {

    @Override
    public String getName() {
        return "Blade";
    }

    @Override
    public String getID() {
        return "Blade";
    }

    @Override
    public String getDescription() {
        return "Metal with the decorated frames and delegates of the program";
    }

    /**
     * Frames and dialogs get the program's own title bar and border.
     */
    @Override
    public boolean getSupportsWindowDecorations() {
        return true;
    }

    @Override
    protected void initClassDefaults(UIDefaults table) {
        super.initClassDefaults(table);
        table.putDefaults(new Object[] {
            LookAndFeelHelper.ROOT_PANE_UI, BladeRootPaneUI.class.getName(),
            "RootPaneUI", JtsRootPaneUI.class.getName(),
            "TextFieldUI", JtsTextFieldUI.class.getName(),
            "TextPaneUI", JtsTextPaneUI.class.getName(),
            "ComboBoxUI", JtsComboBoxUI.class.getName(),
            "PopupMenuUI", WindowPopupMenuUI.class.getName(),
            "SplitPaneUI", JtsSplitPaneUI.class.getName(),
            "ToolBarPanelUI", ToolBarPanelUI.class.getName(),
            "SmallToolBarButtonUI", SmallToolBarButtonUI.class.getName(),
        });
    }

    @Override
    protected void initComponentDefaults(UIDefaults table) {
        super.initComponentDefaults(table);
        // the split tool buttons' gradients, from light to dark; the border of a section label,
        // a rule beside its text
        table.putDefaults(new Object[] {
            "LabelSeparator.border", new javax.swing.plaf.BorderUIResource(new veldaren.border.LabelSeparatorBorder()),
            "ToolBarButton.lightest", table.getColor("controlLtHighlight"),
            "ToolBarButton.lighter", table.getColor("controlHighlight"),
            "ToolBarButton.darker", table.getColor("controlShadow"),
            "ToolBarButton.darkest", table.getColor("controlDkShadow"),
            "SmallToolBarButton.lightest", table.getColor("controlLtHighlight"),
            "SmallToolBarButton.lighter", table.getColor("controlHighlight"),
            "SmallToolBarButton.darker", table.getColor("controlShadow"),
            "SmallToolBarButton.darkest", table.getColor("controlDkShadow"),
        });
    }
}
