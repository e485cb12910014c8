/*
 * Fills a chart menu with the fixed pelbetec chart actions, then with up to four saved chart
 * templates from ClientConfig. A single "more templates" item is added when a further valid
 * template remains. Both public methods end in insertTemplateItems, which adds one separator and
 * the template items after whatever the menu already held. Templates whose files are missing are
 * removed from the collection templateFiles() returned as the loops walk past them. Each item
 * shows its file name without directory or extension.
 */
package jclient.popup;

import java.awt.Component;
import java.util.Iterator;

import javax.swing.AbstractButton;
import javax.swing.JMenu;

import jclient.ClientConfig;

import pelbetec.AddContractToChart;
import pelbetec.AddSubChartAction;
import pelbetec.HotkeyMgr;
import pelbetec.NewChartAction;
import pelbetec.TermStructureAction;
import pelbetec.ThumbnailChartAction;

import trader.common.tag.HeaderTags;

public class ChartMenuBuilder {
    /**
     * Cap on templates inserted directly; any later valid template is reached only through the
     * more-templates item.
     */
    private static final int MAX_ITEMS = 4;

    /**
     * Used to strip the directory from a template path; a path written with another separator
     * keeps its directory in the name.
     */
    private static final String FILE_SEPARATOR = System.getProperty("file.separator");
    private static final int DOT_CHAR = '.';

    private ChartMenuBuilder() {}

    /**
     * The thumbnail item is added only when the permissions do not allow trading actions; template
     * items always come last.
     */
    public static void addChartItems(final JMenu jmchart, final HotkeyMgr hotkeymgr, final ClientConfig clientConfig) {
        jmchart.add(NewChartAction.INSTANCE.createMenuItem(hotkeymgr));
        jmchart.addSeparator();
        jmchart.add(AddSubChartAction.INSTANCE.createMenuItem(hotkeymgr));
        jmchart.add(AddContractToChart.INSTANCE.createMenuItem(hotkeymgr));
        jmchart.addSeparator();
        jmchart.add(TermStructureAction.INSTANCE.createMenuItem(hotkeymgr));
        jmchart.addSeparator();
        jmchart.add(clientConfig.chartSupport().chartTools().actions().chartMenuItem());
        if (!clientConfig.permissions().allowsTradingAction()) {
            jmchart.add(ThumbnailChartAction.INSTANCE.createMenuItem(hotkeymgr));
        }
        insertTemplateItems(clientConfig, jmchart);
    }

    public static void addTemplateItems(final JMenu templateItemsParentMenu, final ClientConfig clientConfig) {
        insertTemplateItems(clientConfig, templateItemsParentMenu);
    }

    /**
     * Drops entries that fail the file check from the iterator and accepts only ".tpl" templates.
     */
    private static boolean filterTemplate(String template, Iterator savedIterator) {
        if (!twslaunch.jutils.FileUtil.exists(template)) {
            // Removal goes through the iterator so the loop in insertTemplateItems can go on
            // iterating.
            savedIterator.remove();
            return false;
        }
        // Existing files with another extension stay in the list but are skipped.
        return template.endsWith(".tpl");
    }

    private static void insertTemplateItems(ClientConfig clientConfig, JMenu jmtemplates) {
        boolean addSeparator = true;
        int insertionIndex = 0;
        // Read before anything is added, so indices count from the menu's original end. Example:
        // with 5 existing components the separator lands at index 5 and the templates at 6, 7, 8
        // and 9.
        final int initialComponentCount = jmtemplates.getPopupMenu().getComponentCount();

        Iterator iterator = clientConfig.templateFiles().iterator();
        // After four inserts the iterator is left on the next entry for the loop below.
        while (iterator.hasNext() && insertionIndex < MAX_ITEMS) {
            String template = (String) iterator.next();
            if (filterTemplate(template, iterator)) {
                String templateName = getTemplateName(template);
                boolean displayMenuItem = true;
                // Checked against the text of every button now in the popup, including items
                // inserted earlier in this call.
                Component[] klist = jmtemplates.getPopupMenu().getComponents();
                for (Component kmenu : klist) {
                    if (kmenu instanceof AbstractButton
                            && ((AbstractButton) kmenu).getText().equals(templateName)) {
                        displayMenuItem = false;
                        break;
                    }
                }
                // a template of this name is already in the menu: stop adding templates
                if (!displayMenuItem) {
                    break;
                }
                // The separator is added only before the first template is inserted, so an
                // empty or all-invalid list adds none.
                if (addSeparator) {
                    jmtemplates.addSeparator();
                    addSeparator = false;
                }
                // The +1 skips the separator appended at initialComponentCount; a growing index
                // keeps the templates in list order.
                jmtemplates.insert(new ChartTemplateItem(templateName,
                                clientConfig,
                                template),
                        initialComponentCount + 1 + insertionIndex);
                insertionIndex++;
            }
        }

        // add the "more templates" item once a further template remains
        while (iterator.hasNext()) {
            // This loop also runs after a duplicate ended the first one, and it removes missing
            // files it passes until it finds one valid template.
            String nextTemplate = (String) iterator.next();
            if (filterTemplate(nextTemplate, iterator)) {
                Component[] klist = jmtemplates.getPopupMenu().getComponents();
                for (Component kmenu : klist) {
                    if (kmenu instanceof AbstractButton
                            && ((AbstractButton) kmenu).getText().equals(HeaderTags.MORE_TEMPLATES.getDisplayName())) {
                        return;
                    }
                }
                // Goes right after the last inserted template; if none was inserted, no separator
                // was added and the offset is 0. Example: 5 existing components and 4 templates
                // give index 10.
                jmtemplates.insert(new MoreTemplatesItem(HeaderTags.MORE_TEMPLATES,
                                clientConfig),
                        initialComponentCount + (addSeparator ? 0 : 1) + insertionIndex);
                return;
            }
        }
    }

    /**
     * Takes the text between the last separator and the last dot. Example: with '/' as separator,
     * "/charts/day.tpl" gives "day"; with no separator lastIndexOf gives -1, so the name starts at
     * 0.
     */
    private static String getTemplateName(String s) {
        return s.substring(s.lastIndexOf(FILE_SEPARATOR) + 1, s.lastIndexOf(DOT_CHAR));
    }
}
