/*
 * Builds and runs the chart settings dialog. Each factory method closes any previous dialog and
 * builds a new one around a default settings pane, plus study, indicator and data panes in some
 * cases. In non-modal mode the new dialog is kept in the static instance. initLayout shows a
 * single pane directly or puts several panes in tabs. On OK, applyAll validates every enabled
 * pane, works out whether the chart must restart, applies the panes, the window group and the
 * chart, and may save settings; onCancel cancels each pane instead, and both then release the
 * group manager.
 */
package com.ib.chart.settings.gui;

import com.ib.chart.ChartWindow;
import com.ib.chart.charting.StudySupport;
import com.ib.chart.gui.ChartContainerPanel;
import com.ib.chart.gui.SubChartContentPanel;

import feature.group.DialogActions;
import feature.group.GroupListener;

import solleza.indicator.Study;
import solleza.settings.SettingValue;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;

import jclient.ClientContext;
import jclient.Record;

import cybezo.settings.ChartWindowConfig;
import cybezo.settings.ChartWindowFactory;

import ji18n.Language;

import belvalio.WindowGroup;
import belvalio.chart.ChartWindowSetting;
import belvalio.chart.GraphKey;
import belvalio.chart.TwsChartSettings;

import veldaren.TabStyle;
import veldaren.TwsTabbedPane;

import jutils.BaseDialog;
import jutils.DebugAreas.DebugArea;
import jutils.DebugLog;
import jutils.StringUtils;

import trader.common.DialogStyle;
import trader.common.GuiUtils;
import trader.common.ValidationException;
import trader.common.tag.ButtonTags;
import trader.common.tag.TagButton;

public class ChartSettingsWindow extends BaseDialog implements DialogActions {
   /**
    * The one dialog tracked in non-modal mode, or null when none is tracked. setVisible(false) and
    * closeExisting both clear it, so at most one settings dialog is tracked at a time.
    */
   private static ChartSettingsWindow instance;
   /**
    * Chart the dialog edits. It is null for dialogs built by the frame constructor, and several
    * methods test it before touching the chart.
    */
   private final SubChartContentPanel chartWindow;
   /**
    * Panes in the order they were added: the default pane first, then the study, indicator and
    * data panes when they are built. Validation, the restart check, closing, cancelling and the
    * final refresh all walk this list.
    */
   private final List panes = new ArrayList<>();
   /**
    * Always built and always first in panes; it supplies the settings store, record and template
    * used when applyAll saves.
    */
   private final WindowRefreshTask defaultPane;
   /**
    * The indicator, data and study panes are null when the constructor does not build them;
    * initLayout and the apply loop skip null entries.
    */
   private IndicatorPane indicatorPane;
   private PermissionCheckTask dataPane;
   private StudyPane studyPane;
   /**
    * True only for the frame constructor. In that case layoutPanel adds no Apply button and
    * applyAll skips the settings comparison and save.
    */
   private final boolean singlePane;
   private final GroupManager groupManager;
   /**
    * Created only when there is more than one pane; otherwise it stays null and the single pane's
    * component is the dialog content.
    */
   private TwsTabbedPane tabbedPane;
   /**
    * Set only by openForChart in non-modal mode; setVisible uses it to disable the chart's frame
    * while the dialog is shown.
    */
   private SubChartContentPanel currentChart;

   private static ClientContext getTwsClient() {
      return ClientContext.getInstance();
   }

   /**
    * Builds a ChartWindow from the config and settings so they can be edited without an open
    * chart. If the factory gives no window this returns null, and instance stays null.
    */
   public static ChartSettingsWindow openSettings(JFrame frame, TwsChartSettings settings, ChartWindowConfig config) {
      closeExisting();
      ChartWindowSetting setting = new ChartWindowSetting(config);
      setting.setChartSettings(settings);
      ChartWindow window = ChartWindowFactory.create(setting);
      ChartSettingsWindow dialog = window != null ? new ChartSettingsWindow(frame, window, settings, true, false) : null;
      if (StringUtils.isNonModal()) {
         instance = dialog;
      }

      return dialog;
   }

   public static ChartSettingsWindow openForWindow(ChartWindow window, TwsChartSettings settings) {
      closeExisting();
      // Edits an open window's settings; the dialog is owned by the window's frame and is built as
      // attached rather than standalone.
      ChartSettingsWindow dialog = new ChartSettingsWindow(window.getFrame(), window, settings, false, true);
      if (StringUtils.isNonModal()) {
         instance = dialog;
      }

      return dialog;
   }

   public static ChartSettingsWindow openForChart(SubChartContentPanel chart) {
      closeExisting();
      ChartSettingsWindow dialog = new ChartSettingsWindow(chart);
      // In modal mode this returns before currentChart is set, so setVisible never disables the
      // chart's frame. In non-modal mode the new dialog becomes instance and records the chart.
      if (WindowStateListener.switchKey == 0) {
         if (!StringUtils.isNonModal()) {
            return dialog;
         }

         instance = dialog;
      }

      instance.currentChart = chart;
      return dialog;
   }

   /**
    * Single-pane dialog around a DataCallbackHandler. It is modal exactly when
    * StringUtils.isNonModal() is false.
    */
   private ChartSettingsWindow(JFrame frame, ChartWindow window, TwsChartSettings settings, boolean standalone, boolean attached) {
      super(frame, !StringUtils.isNonModal(), DialogStyle.DEFAULT, true);
      this.chartWindow = null;
      this.defaultPane = new DataCallbackHandler(this, window, settings, standalone, attached);
      this.indicatorPane = null;
      this.dataPane = null;
      this.studyPane = null;
      this.panes.add(this.defaultPane);
      this.singlePane = true;
      this.groupManager = new GroupManager(this, frame);
      this.initLayout();
   }

   /**
    * Chooses the panes from flags. basicMode is the chart's isAdvanced() flag inverted, so it is
    * true for a non-advanced chart. Outside isSinglePaneMode() only the default pane is built.
    * Otherwise a study pane is added when the chart is advanced and StudySupport supports its
    * window, and indicator and data panes are added only when the chart is also a
    * ChartContainerPanel. Example: with isSinglePaneMode() true, an advanced ChartContainerPanel
    * with study support gets the panes default, study, indicator, data.
    */
   private ChartSettingsWindow(SubChartContentPanel chart) {
      super(chart.getChartWindow().getFrame(), !StringUtils.isNonModal(), DialogStyle.DEFAULT, true);
      int switchKey = WindowStateListener.switchKey;
      boolean container = chart instanceof ChartContainerPanel;
      boolean advanced = chart.getSettings().isAdvanced();
      if (switchKey == 0) {
         advanced = !advanced;
      }

      boolean basicMode = advanced;
      this.chartWindow = chart;
      // Container panels get a DataCallbackHandler; other charts get a WindowRefreshTask built
      // from the chart's window and settings.
      this.defaultPane = container ? new DataCallbackHandler(this, (ChartContainerPanel)chart) : new WindowRefreshTask(this, chart.getChartWindow(), chart, chart.getSettings());
      this.panes.add(this.defaultPane);
      this.groupManager = new GroupManager(this, chart.getChartWindow().getFrame());
      if (switchKey == 0) {
         if (isSinglePaneMode()) {
            boolean check = basicMode;
            studies: {
               if (switchKey == 0) {
                  if (check) {
                     this.studyPane = null;
                     break studies;
                  }

                  check = StudySupport.isSupported(chart.getChartWindow());
               }

               if (switchKey == 0) {
                  if (!check) {
                     this.studyPane = null;
                     break studies;
                  }

                  this.studyPane = new StudyPane(this, chart);
                  this.panes.add(this.studyPane);
               }

               if (switchKey != 0) {
                  this.studyPane = null;
               }
            }

            boolean skip = basicMode;
            indicators: {
               if (switchKey == 0) {
                  if (skip) {
                     break indicators;
                  }

                  skip = container;
               }

               if (switchKey == 0) {
                  if (!skip) {
                     break indicators;
                  }

                  this.indicatorPane = new IndicatorPane(this, chart, false);
                  this.indicatorPane.refresh();
                  this.panes.add(this.indicatorPane);
                  this.dataPane = new PermissionCheckTask(this, chart);
                  this.panes.add(this.dataPane);
               }

               // This branch finishes construction itself and returns, so the shared tail at the
               // end of the constructor does not run a second time.
               if (switchKey == 0) {
                  this.singlePane = false;
                  this.initLayout();
                  GuiUtils.install((RootPaneContainer)this);
                  return;
               }
            }

            // Reached when the chart is not advanced or is not a container; neither the indicator
            // pane nor the data pane exists.
            this.indicatorPane = null;
            this.dataPane = null;
            if (switchKey != 0) {
               this.indicatorPane = null;
               this.dataPane = null;
               this.studyPane = null;
            }
         } else {
            this.indicatorPane = null;
            this.dataPane = null;
            this.studyPane = null;
         }
      } else {
         this.studyPane = null;
      }

      this.singlePane = false;
      this.initLayout();
      GuiUtils.install((RootPaneContainer)this);
   }

   /**
    * instance is cleared before release and dispose, so it never points at a disposed dialog. The
    * dialog is hidden first, so its setVisible override enables its chart's frame again.
    */
   private static void closeExisting() {
      ChartSettingsWindow current = instance;
      if (WindowStateListener.switchKey == 0) {
         if (current == null) {
            return;
         }

         current = instance;
      }

      ChartSettingsWindow existing = current;
      instance = null;
      existing.setVisible(false);
      existing.releaseResources();
      existing.dispose();
   }

   /**
    * True only in non-modal mode, and only with a tracked instance that is visible; a modal dialog
    * is never reported as open.
    */
   public static boolean isOpen() {
      int switchKey = WindowStateListener.switchKey;
      boolean visible;
      if (StringUtils.isNonModal()) {
         ChartSettingsWindow current = instance;
         if (switchKey == 0) {
            if (current == null) {
               boolean none = false;
               return none;
            }

            current = instance;
         }

         visible = current.isVisible();
         if (switchKey != 0) {
            return visible;
         }

         if (visible) {
            return true;
         }
      }

      visible = false;
      return visible;
   }

   @Override
   public boolean onOk() {
      // Panes are told they closed only after a successful apply. When validation fails, applyAll
      // returns false, no pane's onClosed runs and the group manager is kept.
      int switchKey = WindowStateListener.switchKey;
      boolean applied = this.applyAll();
      if (switchKey == 0) {
         if (applied) {
            for (SettingsPane pane : (List<SettingsPane>)this.panes) {
               pane.onClosed();
               if (switchKey != 0) {
                  return true;
               }

               if (switchKey != 0) {
                  break;
               }
            }

            this.groupManager.release();
            return true;
         }

         applied = false;
      }

      return applied;
   }

   /**
    * Runs in four phases. First, each enabled pane is validated in panes order; the first failure
    * selects that pane's tab, shows its user message if it has text, and returns false before
    * anything is applied. Second, for a chart, the restart flag is reset and set again if any
    * enabled pane needs a restart. Third, enabled panes apply in applyOrder, followed by the
    * window group and the chart's onParameterChanged. Finally, under isSinglePaneMode(), settings
    * may be saved and every pane is refreshed and re-enabled.
    */
   private boolean applyAll() {
      int switchKey = WindowStateListener.switchKey;
      Iterator iterator = this.panes.iterator();
      List applyOrder;
      while (true) {
         ChartSettingsWindow self;
         orderChosen: {
            int count;
            sizeKnown: {
               validated: {
                  if (iterator.hasNext()) {
                     SettingsPane pane = (SettingsPane)iterator.next();
                     SettingsPane current = pane;
                     ValidationException error;
                     failed: {
                        if (switchKey == 0) {
                           // Disabled panes are neither validated here nor applied later.
                           count = current.isPaneEnabled() ? 1 : 0;
                           if (switchKey != 0) {
                              break sizeKnown;
                           }

                           if (count == 0 && switchKey == 0) {
                              continue;
                           }

                           current = pane;
                        }

                        try {
                           current.validateInput();
                        } catch (ValidationException e) {
                           error = e;
                           break failed;
                        }

                        if (switchKey != 0) {
                           break validated;
                        }

                        continue;
                     }

                     ChartSettingsWindow dialog = this;
                     if (switchKey == 0) {
                        // The tab is switched only when there are several panes, because only then
                        // does initLayout create the tabbed pane.
                        if (dialog.panes.size() > 1) {
                           dialog = this;
                           dialog.tabbedPane.setSelectedComponent(pane.getComponent());
                        }
                     } else {
                        dialog.tabbedPane.setSelectedComponent(pane.getComponent());
                     }

                     // A failure whose message has no text still blocks the apply, but no error
                     // dialog is shown.
                     String message = error.getUserMessage();
                     boolean hasMessage = StringUtils.hasText(message);
                     if (switchKey == 0) {
                        if (hasMessage) {
                           StringUtils.showError(this, message);
                        }

                        hasMessage = false;
                     }

                     return hasMessage;
                  }
               }

               self = this;
               if (switchKey != 0) {
                  break orderChosen;
               }

               count = self.panes.size();
            }

            // With several panes, the fixed order data, indicator, study, default is used whatever
            // the construction order; null entries are skipped by the apply loop. A single pane
            // just uses panes.
            if (count > 1) {
               applyOrder = Arrays.asList(new SettingsPane[]{this.dataPane, this.indicatorPane, this.studyPane, this.defaultPane});
               break;
            }

            self = this;
         }

         applyOrder = self.panes;
         break;
      }

      List orderedPanes = applyOrder;
      SubChartContentPanel chart = this.chartWindow;
      Iterator paneIterator;
      SettingsPane pane = null;
      SettingsPane current = null;
      boolean result;
      int pending;
      applied: {
         restartCheck: {
            if (switchKey == 0) {
               if (chart == null) {
                  break restartCheck;
               }

               chart = this.chartWindow;
            }

            // The flag is cleared first so a restart requested by an earlier apply does not stick.
            // The scan stops at the first enabled pane that needs a restart.
            chart.setNeedsRestart(false);
            paneIterator = this.panes.iterator();
            while (paneIterator.hasNext()) {
               pane = (SettingsPane)paneIterator.next();
               current = pane;
               if (switchKey != 0) {
                  pending = 1;
                  break applied;
               }

               checked: {
                  if (switchKey == 0) {
                     if (current == null) {
                        break checked;
                     }

                     current = pane;
                  }

                  boolean restart = current.isPaneEnabled();
                  if (switchKey == 0) {
                     if (!restart) {
                        break checked;
                     }

                     restart = pane.needsRestart();
                  }

                  if (restart) {
                     DebugLog.log(DebugArea.GRAPHS, Level.FINE, pane, new Object[]{"Needs restart"});
                     this.chartWindow.setNeedsRestart(true);
                     if (switchKey == 0) {
                        break;
                     }
                  }
               }

               if (switchKey != 0) {
                  break;
               }
            }
         }

         // Applies the enabled, non-null panes in the chosen order; the group and the chart are
         // updated only after every pane has applied.
         paneIterator = orderedPanes.iterator();
         while (true) {
            if (paneIterator.hasNext()) {
               pane = (SettingsPane)paneIterator.next();
               current = pane;
               if (switchKey != 0) {
                  pending = 1;
                  break;
               }

               applyPane: {
                  if (switchKey == 0) {
                     if (current == null) {
                        break applyPane;
                     }

                     current = pane;
                  }

                  if (switchKey == 0) {
                     if (current.isPaneEnabled()) {
                        current = pane;
                        current.apply();
                     }
                  } else {
                     current.apply();
                  }
               }

               if (switchKey == 0) {
                  continue;
               }
            }

            this.groupManager.applyGroup();
            SubChartContentPanel target = this.chartWindow;
            if (switchKey == 0) {
               if (target != null) {
                  DebugLog.log(DebugArea.GRAPHS, Level.FINE, "Scraped all data", new Object[]{"Restart", Boolean.valueOf(this.chartWindow.isRestartNeeded())});
                  target = this.chartWindow;
                  // onParameterChanged runs after the restart flag has been settled for this
                  // apply.
                  target.onParameterChanged();
               }
            } else {
               target.onParameterChanged();
            }

            result = isSinglePaneMode();
            if (switchKey == 0) {
               if (result) {
                  ChartSettingsWindow self = this;
                  if (switchKey == 0) {
                     if (!self.singlePane) {
                        self = this;
                        if (switchKey == 0) {
                           // Saves the default pane's record only when TwsChartSettings.isEqual
                           // reports the stored settings for the window key as unequal to the
                           // template's settings.
                           if (!TwsChartSettings.isEqual(self.defaultPane.getSettingsStore(), this.defaultPane.getWindowSettings().getKey(), this.defaultPane.getTemplate().getSettings())) {
                              this.defaultPane.getSettingsStore().save(this.defaultPane.getSettingsRecord());
                           }

                           self = this;
                        }
                     } else {
                        self = this;
                     }
                  }

                  paneIterator = self.panes.iterator();
                  pending = 0;
                  break;
               }

               // Outside isSinglePaneMode() nothing is saved or refreshed, but the apply still
               // counts as successful.
               boolean done = true;
               return done;
            }

            return result;
         }
      }

      // Refreshes each pane in panes order and enables it and its tab, which undoes any disabling
      // of the study pane done through selectPane.
      while (true) {
         if (pending == 0) {
            if (paneIterator.hasNext()) {
               pane = (SettingsPane)paneIterator.next();
               current = pane;
               pending = 1;
               continue;
            }

            break;
         }

         current.refresh();
         this.setPaneEnabled(pane, true);
         if (switchKey != 0) {
            break;
         }

         pending = 0;
      }

      result = true;
      return result;
   }

   @Override
   public void onCancel() {
      int switchKey = WindowStateListener.switchKey;
      for (SettingsPane pane : (List<SettingsPane>)this.panes) {
         pane.cancel();
         if (switchKey != 0) {
            return;
         }

         if (switchKey != 0) {
            break;
         }
      }

      this.groupManager.release();
   }

   @Override
   protected void layoutPanel(JPanel panel) {
      int switchKey = WindowStateListener.switchKey;
      GuiUtils.prepare(this.showDataPaneContent());
      GuiUtils.prepare(this.showStudyPaneContent());
      panel.add(this.showDataPaneContent());
      if (switchKey == 0) {
         if (isSinglePaneMode()) {
            if (switchKey != 0) {
               return;
            }

            if (!this.singlePane) {
               JButton button = (new ButtonFactory(this, ButtonTags.APPLY)).build();
               this.registerButton(button);
               panel.add(button);
            }
         }

         panel.add(this.showStudyPaneContent());
      }
   }

   /**
    * Each show method selects a tab, in some cases selects an item inside that pane, and then
    * makes the dialog visible.
    */
   public void showDefaultPane() {
      this.showSelectedPane(this.defaultPane);
      this.setVisible(true);
   }

   public void showIndicatorPane() {
      this.showSelectedPane(this.indicatorPane);
      this.setVisible(true);
   }

   public void showIndicatorFor(Record record) {
      this.showSelectedPane(this.indicatorPane);
      this.indicatorPane.selectRecord(record);
      this.setVisible(true);
   }

   public void showIndicatorKey(GraphKey key) {
      this.showSelectedPane(this.indicatorPane);
      this.indicatorPane.selectKey(key);
      this.setVisible(true);
   }

   public void showDataPane() {
      this.showSelectedPane(this.dataPane);
      this.setVisible(true);
   }

   public void showStudyPane() {
      this.showSelectedPane(this.studyPane);
      this.setVisible(true);
   }

   public void showStudyFor(Study study) {
      this.showSelectedPane(this.studyPane);
      this.studyPane.selectStudy(study);
      this.setVisible(true);
   }

   public void showStudyKey(GraphKey key) {
      this.showSelectedPane(this.studyPane);
      this.studyPane.selectKey(key);
      this.setVisible(true);
   }

   @Override
   public void setVisible(boolean visible) {
      int switchKey = WindowStateListener.switchKey;
      ChartSettingsWindow self = this;
      if (switchKey == 0) {
         super.setVisible(visible);
         if (!visible) {
            instance = null;
         }

         self = this;
      }

      SubChartContentPanel chart = self.currentChart;
      if (switchKey == 0) {
         if (chart == null) {
            return;
         }

         chart = this.currentChart;
      }

      JFrame frame = chart.getChartWindow().getFrame();
      boolean enabled = visible;
      if (switchKey == 0) {
         enabled = !enabled;
      }

      StringUtils.setComponentsEnabled((Container)frame, enabled);
   }

   /**
    * The study pane is enabled only while the chosen record is the default pane's own record; any
    * other record disables the pane and its tab. The indicator pane, when present, follows the
    * chosen record.
    */
   public void selectPane(Record record) {
      int switchKey = WindowStateListener.switchKey;
      ChartSettingsWindow self = this;
      if (switchKey == 0) {
         if (self.studyPane != null) {
            this.setPaneEnabled(this.studyPane, record == this.defaultPane.getRecord());
         }

         self = this;
      }

      IndicatorPane indicators = self.indicatorPane;
      if (switchKey == 0) {
         if (indicators == null) {
            return;
         }

         indicators = this.indicatorPane;
      }

      indicators.updateRecord(record);
   }

   /**
    * Asks the data pane (when useDataPane is set) or the indicator pane whether it accepts the
    * value for the record; returns false when that pane was not built.
    */
   boolean checkPane(Record record, SettingValue value, boolean useDataPane) {
      int switchKey = WindowStateListener.switchKey;
      boolean accepted;
      if (useDataPane) {
         PermissionCheckTask pane = this.dataPane;
         dataCheck: {
            if (switchKey == 0) {
               if (pane == null) {
                  break dataCheck;
               }

               pane = this.dataPane;
            }

            accepted = pane.accepts(record, value);
            if (switchKey != 0) {
               return accepted;
            }

            if (accepted) {
               return true;
            }
         }

         accepted = false;
      } else {
         IndicatorPane pane = this.indicatorPane;
         indicatorCheck: {
            if (switchKey == 0) {
               if (pane == null) {
                  break indicatorCheck;
               }

               pane = this.indicatorPane;
            }

            accepted = pane.accepts(record, value);
            if (switchKey != 0) {
               return accepted;
            }

            if (accepted) {
               return true;
            }
         }

         accepted = false;
      }

      return accepted;
   }

   /**
    * The pane's own state is always updated. The tab is updated only when tabs exist and the
    * pane's component is among them; indexOfComponent gives -1 otherwise.
    */
   private void setPaneEnabled(SettingsPane pane, boolean enabled) {
      pane.setEnabledState(enabled);
      TwsTabbedPane tabs = this.tabbedPane;
      if (WindowStateListener.switchKey == 0) {
         if (tabs == null) {
            return;
         }

         tabs = this.tabbedPane;
      }

      int index = tabs.indexOfComponent(pane.getComponent());
      if (index > -1) {
         this.tabbedPane.setEnabledAt(index, enabled);
      }
   }

   /**
    * Builds and loads the default pane's controls before any layout. With more than one pane, each
    * non-null pane becomes a tab under the localized Chart_Settings title, and a Global_Config
    * corner button is added when there is no chart or the chart is configurable, unless the store
    * is global only. With exactly one pane, that pane's component and title are used directly, and
    * an empty list is reported as an error. The dialog is then packed and placed.
    */
   private void initLayout() {
      int switchKey = WindowStateListener.switchKey;
      this.defaultPane.initControls();
      this.defaultPane.loadValues();
      int size = this.panes.size();
      int single = 1;
      ChartSettingsWindow self;
      ChartSettingsWindow placed;
      centerCheck: {
         SubChartContentPanel chart;
         ownerCheck: {
            layoutDone: {
               Object content;
               singleContent: {
                  if (switchKey == 0) {
                     if (size > single) {
                        this.tabbedPane = new SettingsTabbedPane(this);
                        this.tabbedPane.setStyle(TabStyle.STANDARD, null);
                        Iterator iterator = this.panes.iterator();
                        while (true) {
                           if (!iterator.hasNext()) {
                              this.setContent(this.tabbedPane);
                              this.setTitle(Language.get("Chart_Settings"));
                              break;
                           }

                           SettingsPane pane = (SettingsPane)iterator.next();
                           if (switchKey != 0) {
                              break;
                           }

                           if (pane != null) {
                              this.tabbedPane.add(pane.getTitle(), pane.getComponent());
                           }

                           if (switchKey != 0) {
                              this.setContent(this.tabbedPane);
                              this.setTitle(Language.get("Chart_Settings"));
                              break;
                           }
                        }

                        chart = this.chartWindow;
                        globalButton: {
                           if (switchKey == 0) {
                              if (chart == null) {
                                 break globalButton;
                              }

                              chart = this.chartWindow;
                           }

                           if (switchKey != 0) {
                              break ownerCheck;
                           }

                           if (!chart.isConfigurable()) {
                              break layoutDone;
                           }
                        }

                        JButton button = new TagButton("Global_Config", true);
                        button.addActionListener(new ConfigureButtonListener(this));
                        ChartSettingsWindow target = this;
                        if (switchKey == 0) {
                           if (!target.defaultPane.getSettingsStore().isGlobalOnly()) {
                              GuiUtils.addCornerButton(this, this, button, 16, 10, true);
                              target = this;
                              // The minimum width of 570 is set only together with the corner
                              // button.
                              GuiUtils.setMinimumWidth(target, 570);
                           }
                        } else {
                           GuiUtils.setMinimumWidth(target, 570);
                        }

                        if (switchKey == 0) {
                           break layoutDone;
                        }
                     }

                     content = this.panes;
                     if (switchKey != 0) {
                        break singleContent;
                     }

                     size = ((List)content).size();
                     single = 1;
                  }

                  if (size != single) {
                     StringUtils.reportError("Should have at least 1 settings pane");
                     break layoutDone;
                  }

                  content = this.panes.get(0);
               }

               SettingsPane pane = (SettingsPane)content;
               this.setContent(pane.getComponent());
               this.setTitle(pane.getTitle());
               if (switchKey != 0) {
                  StringUtils.reportError("Should have at least 1 settings pane");
               }
            }

            this.pack();
            self = this;
            if (switchKey != 0) {
               break centerCheck;
            }

            chart = self.chartWindow;
         }

         // Uses placeDialog when the owner equals the chart's getChartWindow(); every other case,
         // including a dialog with no chart, is centred on its owner.
         if (chart != null) {
            placed = this;
            if (switchKey != 0) {
               StringUtils.placeDialog(placed);
               return;
            }

            if (placed.getOwner() == this.chartWindow.getChartWindow()) {
               ChartSettingsWindow owned = this;
               StringUtils.placeDialog(owned);
               return;
            }
         }

         self = this;
      }

      self.centerOnOwner();
      if (switchKey == 0) {
         return;
      }

      placed = this;
      StringUtils.placeDialog(placed);
   }

   /**
    * With tabs, a disabled pane is not selected; an INFO message is logged instead. Without tabs,
    * the single pane is already the content so nothing is selected, and a null pane is reported as
    * an error.
    */
   private void showSelectedPane(SettingsPane pane) {
      int switchKey = WindowStateListener.switchKey;
      if (this.tabbedPane != null) {
         if (pane.isPaneEnabled()) {
            this.tabbedPane.setSelectedComponent(pane.getComponent());
            if (switchKey == 0) {
               return;
            }
         }

         DebugLog.log(DebugArea.GRAPHS, Level.INFO, this, new Object[]{pane.getTitle(), "Cannot select, is disabled"});
         if (switchKey == 0) {
            return;
         }
      }

      if (pane == null) {
         StringUtils.reportError("Received no pane");
      }
   }

   /**
    * Reads the user's advanced-mode flag from the client settings on every call; the dialog does
    * not cache it.
    */
   private static boolean isSinglePaneMode() {
      return ClientContext.getInstance().getUserSettings().isAdvancedMode();
   }

   public void addGroupListener(GroupListener listener) {
      this.groupManager.addListener(listener);
   }

   public WindowGroup getWindowGroup() {
      return this.groupManager.getWindowGroup();
   }

   public void removeGroupListener(GroupListener listener) {
      this.groupManager.removeListener(listener);
   }

   /**
    * Package-level accessors used by the helper listeners and panes to reach private members of a
    * given dialog.
    */
   static boolean applyAllOf(ChartSettingsWindow dialog) {
      return dialog.applyAll();
   }

   static IndicatorPane getIndicatorPaneOf(ChartSettingsWindow dialog) {
      return dialog.indicatorPane;
   }

   static ClientContext getTwsSession() {
      return getTwsClient();
   }

   static PermissionCheckTask getDataPaneOf(ChartSettingsWindow dialog) {
      return dialog.dataPane;
   }

   static SubChartContentPanel getChartWindowOf(ChartSettingsWindow dialog) {
      return dialog.chartWindow;
   }

   static WindowRefreshTask getDefaultPaneOf(ChartSettingsWindow dialog) {
      return dialog.defaultPane;
   }
}
