/*
 * Edits a three-point stock lending yield curve for one option series and sends applied curves to
 * the ModelController. The panel wraps a YieldCurveModel built from the supplied interest curve
 * and registers as that model's modification and loading listener. Its fields are built once and
 * take their values from the model. Formatter and listener helper objects receive the panel and
 * reach its private state through the package-private static accessors at the end. Model
 * modification callbacks enable Apply and highlight the controls. Apply, or Enter in any field,
 * validates and sends the curve; Reset restores the model and applies it; a finished load copies
 * model values back into the fields.
 */
package com.ib.nia.omed.view.seriesnav;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.util.LogWriter;
import com.ib.nia.omed.model.YieldCurveModel;
import com.ib.nia.omed.model.control.ChangeSource;
import com.ib.nia.omed.model.control.LoadingListener;
import com.ib.nia.omed.model.control.ModelController;
import com.ib.nia.omed.model.control.ModificationListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * GUI panel for editing the lending yield curve of a specific option serie
 *
 */
public class LendingYieldPanel extends JPanel implements ModificationListener, LoadingListener {

	/**
	 * ContractID of the corresponding options serie.
	 */
	private final ContractID contractId;
	
	/**
	 * Interest Curve Model
	 */
	private final YieldCurveModel model;

	
	/**
	 * Built lazily by createControlPanel and kept, so later calls reuse the same panel;
	 * onStateChanged swaps its border to mark unapplied edits.
	 */
	private JPanel controlPanel = null;
	
    /**
     * Indeterminate bar at the bottom of the panel, made visible only while the model reports
     * loading.
     */
    private JProgressBar progressBar = null;
    
	private JButton applyButton = null;
	private JButton resetButton = null;

	/**
	 * Right (rate, bps) column: the lending yield at time 0 and the second rate at
	 * linearStartField's time; zeroTimeField is the time at which the rate reaches 0.
	 */
	private JFormattedTextField lendingYieldField = null;
	private JFormattedTextField secondRateField = null;
	private JFormattedTextField linearStartField = null;
	private JFormattedTextField zeroTimeField = null;

    /**
     * Border that indicates user-modified information which was not yet submitted
     */
    private Border highlightBorder = 
            BorderFactory.createLineBorder(SeriesNavSettings.highlightColor, 1);
    
    /**
     * Shared by every panel through getDecimalFormat; the "#.#" pattern keeps at most one
     * fractional digit, so 12.34 prints as "12.3" and 12.0 as "12".
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("#.#");

    /**
     * Package-visible; false only while refreshFields writes model values into the fields, and set
     * back to true in its finally block.
     */
    boolean ready = true;
    
    /**
     * Listeners are registered first, then the model's applied and modified flags are cleared, and
     * only then are the fields built, so they start from the model's current values.
     */
    public LendingYieldPanel(String title, ContractID contractId,
            com.ib.jolt.ref.interest.InterestCurve interestCurve) {
        super();
        this.contractId = contractId;
        this.model = new YieldCurveModel(interestCurve);
        setBorder(BorderFactory.createTitledBorder(title));
        model.addModificationListener(this);
        model.addLoadingListener(this);
        model.setApplied(false);
        model.setModified(false);
        setBorder(BorderFactory.createTitledBorder(title));
        initLayout();
    }

    /**
     * The control panel fills the centre and the hidden progress bar sits at the bottom;
     * revalidate and repaint make the new children show if the panel is already on screen.
     */
    public synchronized void initLayout()
   {
	   setLayout(new BorderLayout());
	   add(createControlPanel(), BorderLayout.CENTER);
       progressBar = new JProgressBar();
       progressBar.setIndeterminate(true);
       progressBar.setVisible(false);
       add(progressBar, BorderLayout.SOUTH);
       revalidate();
       repaint();
   }
    
   /**
    * @return returns the model associated with this panel.
    */
   public YieldCurveModel getModel()
   {
   	   return model;
   }
   
   /**
    * Builds the two-column editor the first time it is called and returns the cached panel
    * afterwards; when SeriesNavSettings.skipChecks is set nothing is built and the current
    * controlPanel is returned as is.
    */
   private JPanel createControlPanel()
   {
       if (!SeriesNavSettings.skipChecks && controlPanel == null)
       {
           // One ApplyListener instance serves the Apply button and the Enter (action) event of
           // all four formatted fields.
           ActionListener applyListener = new ApplyListener(this);
           
           lendingYieldField = new JFormattedTextField(new RateFormatter(this));
           lendingYieldField.setColumns(6);
           // With COMMIT_OR_REVERT, a valid edit is committed as the field value when focus is
           // lost; otherwise the text reverts to the last value.
           lendingYieldField.setFocusLostBehavior(JFormattedTextField.COMMIT_OR_REVERT);
           lendingYieldField.setValue(getModel().getRate());
           lendingYieldField.setToolTipText("Stock lending yield");
           // The "value" property changes only when an edit is committed, not on each keystroke,
           // so the listener sees committed values only.
           lendingYieldField
               .addPropertyChangeListener("value", new RateChangeListener(this));
           lendingYieldField.addActionListener(applyListener);
           lendingYieldField.setHorizontalAlignment(JTextField.RIGHT);
           
           secondRateField = new JFormattedTextField(new SecondRateFormatter(this));
           secondRateField.setColumns(6);
           secondRateField.setFocusLostBehavior(JFormattedTextField.COMMIT_OR_REVERT);
           secondRateField.setValue(getModel().getRate());
           secondRateField.setToolTipText("Stock lending yield");
           secondRateField
               .addPropertyChangeListener("value", new SecondRateChangeListener(this));
           secondRateField.addActionListener(applyListener);
           secondRateField.setHorizontalAlignment(JTextField.RIGHT);

           linearStartField = new JFormattedTextField(new TimeFormatter(this));
           linearStartField.setFocusLostBehavior(JFormattedTextField.COMMIT_OR_REVERT);
           linearStartField.setToolTipText(
                   "Time when the rate starts to decrease linearly with time");
           linearStartField.setColumns(4);
           linearStartField.setValue(getModel().getLinearStartTime());
           linearStartField
               .addPropertyChangeListener("value", new LinearStartChangeListener(this));
           linearStartField.addActionListener(applyListener);
           linearStartField.setHorizontalAlignment(JTextField.RIGHT);
           
           zeroTimeField = new JFormattedTextField(new ZeroTimeFormatter(this));
           zeroTimeField.setFocusLostBehavior(JFormattedTextField.COMMIT_OR_REVERT);
           zeroTimeField.setToolTipText("Time when the rate decreases to zero");
           zeroTimeField.setColumns(4);
           zeroTimeField.setValue(getModel().getZeroTime());
	       zeroTimeField
	           .addPropertyChangeListener("value", new ZeroTimeChangeListener(this));
           zeroTimeField.addActionListener(applyListener);
           zeroTimeField.setHorizontalAlignment(JTextField.RIGHT);
	       
           applyButton = new JButton("Apply");
           applyButton.addActionListener(applyListener);

           resetButton = new JButton("Reset");
           resetButton.addActionListener(new ResetListener(this));

           /* control panel
            * 	 |---------------|
            *   |     |---------|
            *   |     |fd1 | fd2|
            *   |     |---------|
            *   |---------------|
            *   | apply | reset |
            *   |---------------|
            */
           this.controlPanel = new JPanel(new BorderLayout());
           
           // BoxLayout needs its target container, so the panel is created without a layout and
           // the layout is set afterwards.
           JPanel fieldGrid = new JPanel(null);
           fieldGrid.setLayout(new BoxLayout(fieldGrid, BoxLayout.X_AXIS));

           // Two four-row grids side by side: times in days on the left, rates in bps on the
           // right. Row 0 is the heading, then the rows pair (0, lending yield), (linear start,
           // second rate) and (zero time, 0), which gives the curve's three points.
           JPanel fieldDescriptions = new JPanel(new GridLayout(4, 0));
           JPanel fieldDescriptions2 = new JPanel(new GridLayout(4, 0));

           fieldGrid.add(fieldDescriptions);
           // A 1-pixel matte line on the right edge draws the divider between the time and rate
           // columns.
           fieldDescriptions.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 1, Color.DARK_GRAY));
           fieldGrid.add(fieldDescriptions2);

           this.controlPanel.add(fieldGrid, BorderLayout.CENTER);

           JPanel resetPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 1));
           resetPanel.add(applyButton);
           resetPanel.add(resetButton);
           this.controlPanel.add(resetPanel, BorderLayout.SOUTH);
            
           JPanel titlePanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 1, 1));
           titlePanel.add(new JLabel("Time (days) "));
           titlePanel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.DARK_GRAY));
           JPanel titlePanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER, 1, 1));
           titlePanel2.add(new JLabel("Rate (bps) "));
           titlePanel2.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.DARK_GRAY));
           fieldDescriptions.add(titlePanel);
           fieldDescriptions2.add(titlePanel2);
           
           JTextField zeroTimeTextField1 = new JTextField();
           zeroTimeTextField1.setEditable(false);
           zeroTimeTextField1.setText("0");
           zeroTimeTextField1.setHorizontalAlignment(JTextField.RIGHT);
           fieldDescriptions.add(zeroTimeTextField1);
           fieldDescriptions2.add(lendingYieldField);
           // The lending yield is shown but cannot be edited from this panel; the read-only "0"
           // beside it fixes its time.
           lendingYieldField.setEditable(false);

           fieldDescriptions.add(linearStartField);
           fieldDescriptions2.add(secondRateField);

           JTextField zeroTimeTextField2 = new JTextField();
           zeroTimeTextField2.setEditable(false);
           zeroTimeTextField2.setText("0");
           zeroTimeTextField2.setHorizontalAlignment(JTextField.RIGHT);
           fieldDescriptions.add(zeroTimeField);
           fieldDescriptions2.add(zeroTimeTextField2);
       }
       return controlPanel;
   }
   
   /**
    * Copies the model's rate and both times into the fields; it does nothing until all four fields
    * exist, which is only after createControlPanel has built them.
    */
   private void refreshFields()
   {
       // prevent change propagation
       ready = false;
       try
       {
           if (!SeriesNavSettings.skipChecks) 
           {
               if (lendingYieldField != null && secondRateField != null &&
                       linearStartField != null && zeroTimeField != null) 
               {
                   lendingYieldField.setValue(model.getRate());
                   secondRateField.setValue(model.getRate());
                   linearStartField.setValue(model.getLinearStartTime());
                   zeroTimeField.setValue(model.getZeroTime());
               }
           }
       }
       finally
       {
           ready = true;
       }
   }

   /**
    * A reset takes effect at once: the restored model goes through the same validation and
    * ModelController call as Apply.
    */
   private void resetCurve()
   {
	   model.reset();
       applyModel();
   }

   /**
    * An invalid model is logged with its rate and both times, reported in a dialog, and not sent.
    * A valid one is marked applied, its curve is sent for this panel's contractId, and focus moves
    * to the Apply button. Under skipChecks only the dialog is shown.
    */
   private void applyModel()
   {
	   if (!SeriesNavSettings.skipChecks)
	   {
    	   if (!model.isValid())
    	   {
    		    LogWriter.Warn(this, new Object[]{"Inavlid model yield curve!", model.getRate(),
    		            model.getLinearStartTime(), model.getZeroTime()});
    		    JOptionPane.showMessageDialog(this, "Inavlid model yield curve!");
    		    return;
    	   }
    	   model.setApplied(true);
	       ModelController.getInstance().applyInterestCurve(contractId, model.getCurve());
           applyButton.grabFocus();
	   }
	   else
	   {
		   JOptionPane.showMessageDialog(this, "Inavlid model yield curve!");
	   }
   }


    /**
     * Enables the apply button and highlights the controls while there are
     * modifications that were not yet applied.
     *
     * @param field
     *  the source of the change
     * @param isModified
     *  True denotes the user modified the curve, but it was not yet
     *  applied.
     */
    @Override
    public void onStateChanged(ChangeSource field, boolean isModified) {
        // Here createControlPanel returns the already-built panel, so the highlight border goes on
        // the inner controls and leaves the titled outer border alone.
        if (!SeriesNavSettings.skipChecks) 
        {
            applyButton.setEnabled(isModified);
            if (isModified) {
                createControlPanel().setBorder(highlightBorder);
            } else {
                createControlPanel().setBorder(null);
            }
        }
        else
        {
            setBorder(null);
        }
            
    }

    /**
     * Shows the progress bar while loading and refreshes the fields once
     * loading has finished.
     *
     * @param source
     * @param isLoading
     */
    @Override
    public void setLoading(Object source, boolean isLoading) {
        // Fields are refreshed only when loading ends, and before the progress bar is hidden.
        if (!isLoading) {
            refreshFields();
        }
        if (!SeriesNavSettings.skipChecks)
        {
            // The constructor registers for loading callbacks before initLayout creates the bar,
            // so a callback in that gap finds no bar and returns here.
            if (progressBar == null)
                return;
        }
        progressBar.setVisible(isLoading);
        revalidate();
        repaint();
    }

    /**
     * These package-private static hooks let helper classes in this package reach the panel's
     * private fields and actions.
     */
    static void onApply(LendingYieldPanel panel) {
        panel.applyModel();
    }
    
    static DecimalFormat getDecimalFormat() {
        return decimalFormat;
    }

    static JFormattedTextField secondRateFieldOf(LendingYieldPanel panel) {
        return panel.secondRateField;
    }

    static JFormattedTextField lendingYieldFieldOf(LendingYieldPanel panel) {
        return panel.lendingYieldField;
    }

    static YieldCurveModel modelOf(LendingYieldPanel panel) {
        return panel.model;
    }

    static JFormattedTextField linearStartFieldOf(LendingYieldPanel panel) {
        return panel.linearStartField;
    }

    static JFormattedTextField zeroTimeFieldOf(LendingYieldPanel panel) {
        return panel.zeroTimeField;
    }

    static void onReset(LendingYieldPanel panel) {
        panel.resetCurve();
    }

}
