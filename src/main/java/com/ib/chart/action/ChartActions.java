/*
 * Defines the numbered chart toolbar actions as shared static constants and groups them for
 * callers. allActions lists them, including a repeated separator and reserved placeholders, while
 * toggleActions and selectableActions mark subsets by membership. isActionEnabled maps an action
 * number back to its constant by scanning allActions, then combines that constant's dropdown flag
 * with the client context's UI policy. All state is built once during class initialization, in
 * textual order: first the constants, then the array, then the two sets. Because lookup goes by
 * number, each number must stay unique among the entries of allActions.
 */
package com.ib.chart.action;

import java.util.HashSet;

import com.ib.chart.subchart.TileChartsAction;

import jclient.ClientContext;

import cybezo.settings.ChartAction;
import cybezo.settings.ToolBarSeparator;

import trader.common.Icons;
import trader.common.tag.HeaderTags;

/**
 * The actions supported by the chart tool bars.
 */
public class ChartActions {
  /**
   * Each constant carries the number that isActionEnabled matches on. The numbers used here fall
   * between 0 and 87 and are all distinct, leaving 24 to 39, 46 and 62 to 64 untaken. A new
   * constant should take an untaken number and be declared above allActions.
   */
  public static final ChartAction                newChart                   = new ChartAction(0, "New_Chart", "onNew");
  public static final ChartAction                openChart                  = new ChartAction(1, "OpenChart", "onOpenChart");
  public static final ChartAction                openChartImage             = new ChartAction(2, "OpenChartImage", "onOpenChartImage");
  public static final ChartAction                openChartTemplate          = new ChartAction(3, "OpenChartTemplate", Icons.OPEN_CHART_TEMPLATE, "onOpenChartTemplate");
  public static final ChartAction                saveChart                  = new ChartAction(4, "Save_chart", "onSaveChart");
  public static final ChartAction                saveImage                  = new ChartAction(5, "Save_image", "onSaveImage");
  public static final ChartAction                saveChartTemplateAs        = new ChartAction(6, "Save_chart_template_As", "onSaveChartTemplateAs");
  /**
   * saveChartTemplate sits beside the other save actions in the source but carries number 78, so
   * source position says nothing about numbering.
   */
  public static final ChartAction                saveChartTemplate          = new ChartAction(78, "Save_chart_template", "onSaveChartTemplate");
  public static final ChartAction                printText                  = new ChartAction(7, "Print_Txt", Icons.PRINT, "onPrint");
  public static final ChartAction                close                      = new ChartAction(8, "Close", "onExit");

  public static final ChartAction                chartParameters            = new ChartAction(9, "Chart_Parameters_Menu", Icons.CHART_PARAMETERS, "onPrimaryChartParameters");

  public static final ChartAction                goTo                       = new ChartAction(10, "Go_To", Icons.GO_TO, "onGoTo");
  public static final ChartAction                goToNow                    = new ChartAction(11, "Go_To_Now", Icons.GO_TO_NOW, "onGoToNow");
  public static final ChartAction                addAnotherChart            = new ChartAction(12, "Add_Another", Icons.ADD_ANOTHER, "onAddAnotherChart");
  public static final ChartAction                chartConfiguration         = new ChartAction(13, "Chart_Configuration", Icons.CHART_CONFIGURATION, "onConfigure", "Chart_Configuration", true);
  public static final ChartAction                configureChartColors       = new ChartAction(14, "Configure_chart_colors_dot", Icons.CONFIGURE_CHART_COLORS, "onConfigureChartColors");
  public static final ChartAction                refresh                    = new ChartAction(15, "Refresh", Icons.REFRESH, "onRefresh");
  public static final ChartAction                crosshair                  = new ChartAction(16, "Crosshair", Icons.CROSSHAIR, "onToggleCrosshair");
  /**
   * The reserved constants are NonToolBarAction instances that hold their numbers with blank text
   * and no icon. All of them except reservedAction49 are listed in allActions.
   */
  public static final ChartAction                reservedAction17           = new NonToolBarAction(17, "", null, "");
  public static final ChartAction                reservedAction18           = new NonToolBarAction(18, "", null, "");
  public static final ChartAction                reservedAction19           = new NonToolBarAction(19, "", null, "");
  public static final ChartAction                reservedAction20           = new NonToolBarAction(20, "", null, "");
  /**
   * chartList takes its key and title from ChartTypeActionGroup, so changing those values relabels
   * this entry.
   */
  public static final ChartAction                chartList                  = new ListChartAction(21, ChartTypeActionGroup.id, Icons.CHART_LIST, ChartTypeActionGroup.title);
  public static final ChartAction                removeMarker               = new ChartAction(22, HeaderTags.REMOVE_MARKER_TAG.getKey(), Icons.REMOVE_MARKER, "onRemoveMarker");
  public static final ChartAction                removeAllMarkers           = new ChartAction(23, "Remove_all_markers", Icons.REMOVE_ALL_MARKERS, "onRemoveAllMarker");
  public static final ChartAction                listMarkers                = new ListChartAction(40, HeaderTags.ZOOM_OPTIONS_TAG.getKey(), WindowStateListener.DEFAULT_ICON, HeaderTags.ZOOM_OPTIONS_TAG.getKey());
  public static final ChartAction                zoomIn                     = new ChartAction(41, HeaderTags.ZOOM_IN_TAG.getKey(), Icons.ZOOM_IN, "onZoomIn");
  public static final ChartAction                zoomOut                    = new ChartAction(42, "Zoom_out", Icons.ZOOM_OUT, "onZoomOut");
  public static final ChartAction                timeSales                  = new ChartAction(43, HeaderTags.TIME_SALES_TAG.getKey(), Icons.TIME_SALES, "onTimeSales");
  public static final ChartAction                addHorizontalSpace         = new ChartAction(44, "Add_horizontal_space_to_chart", Icons.ADD_HORIZONTAL_SPACE, "onAddHorizontalSpace");
  public static final ChartAction                removeHorizontalSpace      = new ChartAction(45, "Remove_horizontal_space_from_chart", Icons.REMOVE_HORIZONTAL_SPACE, "onRemoveHorizontalSpace");
  public static final ChartAction                chartDashboard             = new ChartAction(47, "Chart_dashboard", Icons.CHART_DASHBOARD, "onOpenDashboard");
  /** The dashboard has no window command any more; chart windows drop its button from the toolbar config. */
  public static final ChartAction                DEPRECATED_BUTTON          = chartDashboard;
  public static final ChartAction                toggleBarType              = new ChartAction(48, "Show_High_Low_Bars", Icons.TOGGLE_BAR_TYPE, "onToggleBarType");
  /**
   * reservedAction49 is the one numbered constant left out of allActions, so isActionEnabled never
   * matches it.
   */
  public static final ChartAction                reservedAction49           = new NonToolBarAction(49, "", null, "");
  public static final ChartAction                showHideVolume             = new ChartAction(50, "Show_hide_volume", Icons.SHOW_HIDE_VOLUME, "onShowHideVolume");
  public static final ChartAction                modifyOrRemove             = new ListChartAction(51, "Modify_or_Remove", ListGroups.MODIFY_OR_REMOVE, "Modify_or_Remove");
  public static final ChartAction                chartTrader                = new ChartActionConstants$1(52, "Chart_Trader", Icons.CHART_TRADER, "onOpenChartTrader");
  public static final ChartAction                reservedAction53           = new NonToolBarAction(53, "", null, "");
  public static final ChartAction                reservedAction54           = new NonToolBarAction(54, "", null, "");
  public static final ChartAction                reservedAction55           = new NonToolBarAction(55, "", null, "");
  public static final ChartAction                reservedAction56           = new NonToolBarAction(56, "", null, "");
  public static final ChartAction                reservedAction57           = new NonToolBarAction(57, "", null, "");
  public static final ChartAction                reservedAction58           = new NonToolBarAction(58, "", null, "");
  public static final ChartAction                addFibonacciLine           = new ChartAction(59, HeaderTags.FIBONACCI_TAG.getKey(), Icons.ADD_FIBONACCI_LINE, "onAddFibonacciLine");
  public static final ChartAction                reservedAction60           = new NonToolBarAction(60, "", null, "");
  public static final ChartAction                addSubChart                = new ChartAction(61, "Add_New_Chart", Icons.ADD_SUB_CHART, "onAddSubChart");
  public static final ChartAction                undo                       = new ChartAction(65, "Undo", Icons.UNDO, "onUndo");
  public static final ChartAction                redo                       = new ChartAction(66, "Redo", Icons.REDO, "onRedo");
  public static final ChartAction                tileCharts                 = new ListChartAction(67, "Tile_Charts", Icons.TILE_CHARTS, TileChartsAction.tileChartsTitle);
  public static final ChartAction                compareToIndex             = new ChartAction(68, "Compare_to_index", Icons.COMPARE_TO_INDEX, "onCompareToIndex");
  public static final ChartAction                addTextAnnotation          = new ChartAction(69, HeaderTags.ADD_TEXT_TAG.getKey(), Icons.ADD_TEXT_ANNOTATION, "onAddTextAnnotation");
  public static final ChartAction                removeAllText              = new ChartAction(70, HeaderTags.REMOVE_ALL_TEXT_TAG.getKey(), Icons.REMOVE_ALL_TEXT, "onRemoveAllText");
  public static final ChartAction                reservedAction71           = new NonToolBarAction(71, "", null, "");
  public static final ChartAction                reservedAction72           = new NonToolBarAction(72, "", null, "");
  public static final ChartAction                inflateBar                 = new ChartAction(73, "Increase_Bar_Width", Icons.INFLATE_BAR, "onInflateBar");
  public static final ChartAction                deflateBar                 = new ChartAction(74, "Decrease_Bar_Width", Icons.DEFLATE_BAR, "onDeflateBar");
  public static final ChartAction                changeBarSize              = new ChartAction(75, "Switch_bar_size", Icons.CHANGE_BAR_SIZE, "onChangeBarSize");
  public static final ChartAction                addAlert                   = new ChartAction(76, HeaderTags.ADD_ALERT_TAG.getKey(), Icons.ADD_ALERT, "onAddAlert");
  public static final ChartAction                alertList                  = new ListChartAction(77, HeaderTags.ALERT_LIST_TAG.getKey(), Icons.ALERT_LIST, HeaderTags.ALERT_LIST_TAG.getKey());
  public static final ChartAction                clearAllAnnotations        = new ChartAction(79, "Clear_All_Annotations", Icons.CLEAR_ALL_ANNOTATIONS, "onClearAllAnnotation");
  public static final ChartAction                toggleLegend               = new NonToolBarAction(80, "Hide_Legend", Icons.HIDE_LEGEND, "onToggleLegend");
  public static final ChartAction                hotButtons                 = new ChartAction(81, "Hot_Buttons", null, "onShowHotButtons");
  public static final ChartAction                buttonPanel                = new ChartAction(82, "Buttons_Panel", null, "onShowButtonPanel");
  public static final ChartAction                increaseAxisLabelFont      = new ChartAction(83, "Increase_Axis_Label_Font_Size", Icons.INCREASE_AXIS_LABEL_FONT, "onIncreaseAxisLabelFont");
  public static final ChartAction                decreaseAxisLabelFont      = new ChartAction(84, "Decrease_Axis_Label_Font_Size", Icons.DECREASE_AXIS_LABEL_FONT, "onDecreaseAxisLabelFont");
  public static final ChartAction                increaseQuoteZoneFont      = new ChartAction(85, "Increase_Quote_Zone_Font_Size", Icons.INCREASE_QUOTE_ZONE_FONT, "onIncreaseQuoteZoneFont");
  public static final ChartAction                decreaseQuoteZoneFont      = new ChartAction(86, "Decrease_Quote_Zone_Font_Size", Icons.DECREASE_QUOTE_ZONE_FONT, "onDecreaseQuoteZoneFont");
  public static final ChartAction                moveData                   = new ChartAction(87, HeaderTags.MOVE_DATA_TAG.getKey(), Icons.MOVE_DATA, "onMoveData", "Move_data_tip");
  /**
   * A single ToolBarSeparator instance is shared, and allActions lists it four times. Any search
   * through the array by identity or by number stops at its first occurrence.
   */
  public static final ChartAction                separator                  = new ToolBarSeparator();

  /**
   * This array can only follow the constants it lists, because Java runs static initializers in
   * textual order. Its order differs from the numeric order of the actions. chartDashboard appears
   * once, even though DEPRECATED_BUTTON refers to the same object.
   */
  public static final ChartAction[]              allActions                 = new ChartAction[] { chartParameters, chartTrader, chartDashboard, newChart, openChart, openChartImage,
      openChartTemplate, saveChart, saveImage, saveChartTemplateAs, saveChartTemplate, printText, close, reservedAction55, reservedAction56, reservedAction57,
      reservedAction58, goTo, goToNow, addAnotherChart, listMarkers, addTextAnnotation, removeAllText, addSubChart, compareToIndex, tileCharts, modifyOrRemove,
      toggleBarType, showHideVolume, timeSales, separator, chartList, zoomIn, zoomOut, moveData, crosshair, undo, redo, alertList, reservedAction19, clearAllAnnotations,
      addAlert, reservedAction20, addFibonacciLine, removeMarker, removeAllMarkers, reservedAction60, separator, changeBarSize, reservedAction71, reservedAction72,
      addHorizontalSpace, removeHorizontalSpace, reservedAction53, reservedAction54, inflateBar, deflateBar, decreaseAxisLabelFont, increaseAxisLabelFont, decreaseQuoteZoneFont,
      increaseQuoteZoneFont, separator, configureChartColors, refresh, chartConfiguration, separator, reservedAction17, reservedAction18, toggleLegend, hotButtons, buttonPanel };

  /**
   * A public raw HashSet filled once during class initialization by the block below. Membership
   * relies on ChartAction's equals and hashCode.
   */
  public static final HashSet                    toggleActions              = new HashSet();
  static {
    toggleActions.add(showHideVolume);
    toggleActions.add(configureChartColors);
    toggleActions.add(addAlert);
    toggleActions.add(alertList);
  }

  /**
   * As listed here, no constant is added to both selectableActions and toggleActions.
   */
  public static final HashSet                    selectableActions          = new HashSet();
  static {
    selectableActions.add(chartList);
    selectableActions.add(zoomIn);
    selectableActions.add(zoomOut);
    selectableActions.add(crosshair);
    selectableActions.add(toggleBarType);
    selectableActions.add(addTextAnnotation);
    selectableActions.add(inflateBar);
    selectableActions.add(deflateBar);
    selectableActions.add(chartConfiguration);
  }

  /**
   * Fetches the ClientContext instance on every call instead of caching it, so isActionEnabled
   * consults whatever instance getInstance returns at that moment.
   */
  private static ClientContext getService() {
    return ClientContext.getInstance();
  }

  /**
   * Tests if the action with the given number is a dropdown action that the
   * UI policy accepts.
   *
   * @param actionNo number of the action to test
   *
   * @return true if the action is allowed to be displayed.
   */
  public static boolean isActionEnabled(final int actionNo) {
    // Scans in array order, and the first action whose number equals actionNo decides the result.
    // For example, 21 finds chartList and returns chartList.isDropdown() combined with the UI
    // policy's verdict on chartList.
    for (ChartAction action : allActions) {
      if (action.getNumber() == actionNo) {
        // The && short-circuits, so the UI policy is queried only for actions that report
        // themselves as dropdowns.
        return action.isDropdown() && getService().getUiPolicy().acceptsUI(action);
      }
    }

    // Reached only when no entry of allActions carries actionNo.
    return false;
  }
}
