/*
 * Runs an editable combo box of quote elements taken from a QuoteRenderer. insertQuote validates a
 * record, updates stale elements, rebuilds up to ten items and may add the new element at the top.
 * It then selects the element, sets VIEW or EDIT mode and can move the focus on. Mode changes
 * reach ChangeListeners later on the event thread. Records given the quote listener are kept so
 * destroy can detach it. Static helpers build sized wrappers, spacer labels, fonts and contrast
 * colours for the row.
 */
package veldaren.contract;

import feature.company.fundamentals.logic.QuoteRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.swing.FocusManager;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ComboBoxUI;

import jclient.Record;
import jclient.RecordListener;
import jclient.ClientConfig;

import jcolumn.PropertyHandler;

import veldaren.EditableComboBase;
import veldaren.plaf.BladeTitleBar;
import veldaren.plaf.BladeRootPane;
import veldaren.plaf.EditorActionHandler;
import veldaren.plaf.Toggleable;

import jutils.StringUtils;

import trader.common.ComponentUtils;
import trader.configuration.data.QuoteElement;
import twslaunch.belvalio.SettingsStore;
import twslaunch.jutils.thread.DelayedRunner;
import twslaunch.trader.common.DataSourceHolder;

@SuppressWarnings({"rawtypes", "serial", "unchecked"})
public class ContractComboBox extends EditableComboBase implements DataSourceHolder, Toggleable, ContractSelector {
	// leftover flag of the program's tests of branches; stays 0
	public static int bypassFlag;
	private static final int maxItems = 10;
	private static final Font defaultFont = new Font("Verdana", Font.PLAIN, 11);
	private static final int gap = 20;
	private static final Dimension tinySize = new Dimension(1,1);
	// Listeners may be added or removed while a notification walks the set, and adding one twice
	// keeps a single entry.
	final Set changeListeners = new CopyOnWriteArraySet();
	// Holds each record given quoteListener in insertQuote, so that destroy can detach it.
	private final Set watchedQuotes = new HashSet();
	private final QuoteRenderer quoteSource;
	private final RecordListener quoteListener = new WindowRefreshTask(this);
	private final ContractEditorComponent editor;
	private ContractEditorMode mode;
	private ComboBoxUI savedUi;
	QuoteElement selectedElement;
	private final MouseListener mouseHandler = new ComboHoverAdapter(this);
	public ContractEditorMode getMode() {
		return mode;
	}
	public QuoteElement getSelectedElement() {
		return selectedElement;
	}
	
	public static int getRowHeight() {
		// Two pixels less than the title bar height; ComponentWrapper uses it for every size it
		// reports.
		return BladeTitleBar.titleHeight-2;
	}
	private static final ClientConfig getClientContext() {
		return ClientConfig.getInstance();
	}
	
	public ContractComboBox(QuoteRenderer quoteRenderer) {
		this(quoteRenderer, new ContractFieldTagMapper());
	}
	public ContractComboBox(QuoteRenderer quoteRenderer, PropertyHandler propertyHandler) {
		quoteSource = quoteRenderer;
		// The editor exists before setEditor and before the setFont and setBackground overrides
		// forward to it.
		editor = new ContractEditorComponent(this, propertyHandler);
		editor.refreshColors();
		setEditable(true);
		setEditor(editor);
		setSelectedItem(null);
		setRenderer(new QuoteElementCellRenderer(propertyHandler));
		insertQuoteOrNothing(getQuoteElements());
		initItems();
		// The mouse and item listeners are attached only after the items are filled, so the
		// initial filling sends no item events to QuoteSelectionListener.
		addMouseListener(mouseHandler);
		editor.addLabelMouseListener(mouseHandler);
		addItemListener(new QuoteSelectionListener(this));
	}

	public void addEditorSpecialButton(JButton specialButton) {
		if (specialButton == null) {
			return;
		}
		specialButton.addMouseListener(mouseHandler);
	}
	public void detachMouseListener(JButton b) {
		if (b == null) {
			return;
		}
		b.removeMouseListener(mouseHandler);
	}
	public void applyEditorUi() {
		// Keeps the UI in place so restoreUi can put it back; restoreUi does nothing until this
		// has run.
		savedUi = getUI();
		setUI(new ContractEditorUI());
	}
	public void restoreUi() {
		if (savedUi == null) {
			return;
		}
		setUI(savedUi);
	}
	public void setMode(ContractEditorMode newMode) {
		// VIEW is refused while nothing is selected, and a repeat of the current mode is ignored,
		// so listeners hear only real changes.
		if (newMode == ContractEditorMode.VIEW && getSelectedItem()==null) {
			return;
		}
		if (mode == newMode) {
			return;
		}
		this.mode = newMode;
		fireChange();
	}
	public void forceMode(ContractEditorMode newMode) {
		// Unlike setMode, this fires even when the mode is unchanged or VIEW has no selection.
		this.mode = newMode;
		fireChange();
	}
	public void addChangeListener(ChangeListener changeListener) {
		changeListeners.add(changeListener);
	}
	public void removeChangeListener(ChangeListener changeListener) {
		changeListeners.remove(changeListener);
	}
	private void fireChange() {
		ChangeEvent event = new ChangeEvent(this);
		// Listeners are told later on the event thread, not inside this call, so code right after
		// a mode change runs before they hear of it.
		SwingUtilities.invokeLater(new ChangeNotifyRunnable(this, event));
	}

	public static ComponentWrapper createSizedWrapper(Component component, int width, int wideWidth) {
		ComponentWrapper wrapper = new ComponentWrapper(component, width, wideWidth);
		return wrapper;
	}
	
	public static ComponentWrapper createWrapper(Component component, int width) {
		// The compact width is 1.4 times the given width, truncated: 75 gives 105 and 73 gives
		// 102.
		return createSizedWrapper(component, width, (int)(width*1.4));
	}


	public static JComponent addSpacerLabels(JPanel panel) {
		JLabel l1 = createPlaceholderLabel();
		JLabel l2 = createPlaceholderLabel();
		// One label goes first and one last; the leading one is returned.
		panel.add(l1, 0);
		panel.add(l2);
		return l1;
	}
	
	public static JLabel createPlaceholderLabel() {
		// Gives a transparent 1x1 label that can still take the focus.
		JLabel lo = new JLabel();
		lo.setRequestFocusEnabled(true);
		lo.setFocusable(true);
		lo.setOpaque(false);
		lo.setPreferredSize(tinySize );
		lo.setMaximumSize(tinySize );
		return lo;
	}
	
	@Override
	public void setFont(Font font) {
		super.setFont(font);
		// The check covers calls that arrive before the constructor has assigned editor.
		if (editor != null) {
			editor.setFonts(font);
		}
	}
	
	public void selectQuote(Record quote) {
		// A width of 0 means the box is not laid out yet, so the quote goes to a runnable started
		// after 500 ms instead.
		if (getWidth() == 0) {
			DelayedRunner.runAfter(500, new ContractEditorRefreshRunnable(this, quote));
			return;
		}
		insertQuote(quote);
	}
	public void reselectQuote(Record quote, boolean isAdvisor) {
		// The advisor case inserts at once and skips the width check.
		if (isAdvisor) {
			insertQuote(quote);
			return;
		}
		selectQuote(quote);
	}
	void insertQuote(Record quote) {
		QuoteElement newElement = null;
		// An invalid record leaves newElement null, so the selection is cleared and the mode
		// becomes EDIT.
		if (isQuoteAvailable(quote)) {
			List quoteElements = getQuoteElements();
			for (Iterator iter = quoteElements.iterator(); iter.hasNext();) {
				QuoteElement element = (QuoteElement) iter.next();
				// Stale elements that hold a record are updated before the items are rebuilt from
				// them.
				if (element != null && element.getRecord() != null  && element.needsUpdate()) {
					element.update();
				}
			}
			refillItems(quoteElements);
			newElement = new QuoteElement(quote);
			// Only a time-limited record not yet available is watched, rendered into the source
			// and put at the top. Otherwise newElement is still selected but not added as an item.
			if (!isQuoteAvailableFor(newElement)) {
				boolean hasTimeLimit = Record.hasTimeLimit(quote);
				if (hasTimeLimit) {
					quote.addListener(quoteListener);
					watchedQuotes.add(quote);
					quoteSource.render(getSelectedItem(), quote, maxItems, true);
					insertItemAt(newElement,0);
				}
			}
		}
		resetColors();
		// The finally block restores the layout even if the selection change throws.
		try {
			setSelectedItem(newElement);
		} finally {
			restoreLayout();
		}
		if (newElement != null) {
			setMode(ContractEditorMode.VIEW);
			Component focusOwner = FocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
			// Focus moves on only while it sits on the box, its editor parts or a BladeRootPane,
			// so a selection made while the user works elsewhere leaves the focus alone.
			if (focusOwner == this) {
				onEcChangeCompleted();
			} else if (focusOwner == editor.getEditorComponent() 
					|| focusOwner == editor.getTextField() 
					|| focusOwner == editor.getLabel()
					|| focusOwner instanceof BladeRootPane) {
				onEcChangeCompleted();	
			}
		} else {
			setMode(ContractEditorMode.EDIT);
		}
	}
	
	protected void onEcChangeCompleted() {
		FocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
	}
	private void refillItems(List quoteElements) {
		resetColors();
		try {
			removeAllItems();
			// Inserting each element at index 0 reverses the order: source [a, b, c] shows c, b,
			// a. From 15 elements only the first 10 are taken.
			for (int i = 0; i < quoteElements.size() && i < maxItems; i++) {
				Object element = quoteElements.get(i);
				insertItemAt(element, 0);
			}
		} finally {
			restoreLayout();
		}
	}

	public List getQuoteElements() {
		List list = new ArrayList();
		// Entries whose text StringUtils.hasText rejects are dropped, and each kept entry is cast
		// to QuoteElement.
		Object[] ll = quoteSource.getQuoteElements().toArray();
		for (int i = 0; i < ll.length; i++) {
			if (StringUtils.hasText(ll[i].toString())) {
				list.add((QuoteElement) ll[i]);
			}
		}
		return list;
	}
	protected boolean isQuoteAvailable(Record quote) {
		return false == Record.isInvalid(quote);
	}
	@Override
	public void destroy() {
		for (Iterator iter = watchedQuotes.iterator();
			 iter.hasNext();) {
			Record cs = (Record) iter.next();
			// Invalid records are skipped, so the listener is not removed from them.
			if (!Record.isInvalid(cs)) {				
				cs.removeListener(quoteListener);
			}
		}
	}
	public void setEditorSize(Dimension size) {
		ComboBoxUI ui = getUI();
		// The size applies only while ContractEditorUI is installed; otherwise the call has no
		// effect.
		if (ui instanceof ContractEditorUI) {
			ContractEditorUI ceu = (ContractEditorUI) ui;
			ceu.adjustPreferredSize(this, size);
		}
	}
	public static JComponent applyDefaultFont(Component comp) { 
		applyFont(comp, false);
		return (JComponent) comp;
	}
	
	public static void applyFont(Component component, boolean compact) {
		component.setFont(getFontFor(compact));
	}
	public static Font getFontFor(boolean compact) {
		// When compact, the client font is adjusted, made compact and adjusted again; otherwise
		// the fixed Verdana 11 is used.
		return compact ? ComponentUtils.adjustFont(ComponentUtils.compactFont(
				ComponentUtils.adjustFont(getClientContext().getFontSetting()))) : defaultFont;
	}
	public void setFontAndEditor(Font font) {		
		// Unlike setFont there is no null check, so this only works after construction.
		super.setFont(font);
		editor.setFonts(font);
	}
	/**
	 * Sends a synthetic left-button click to the editor label.
	 */
	public void simulateEditorClick() {
		JLabel l = editor.getLabel();
		// The click lands at the label's point (0,0) with count 1, is not a popup trigger, and is
		// handled at once by dispatchEvent.
		l.dispatchEvent(new MouseEvent(l, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK, 0,0, 1, false));
	}
	
	@Override
	public void setBackground(Color color) {
		super.setBackground(color);
		if (editor != null) {
			editor.setBackgroundColor(color);
		}
	}

	public static Color getContrastColor() {
		return BladeTitleBar.isLightTheme(SettingsStore.getTheme(SettingsStore.getCurrent())) ? Color.BLACK : Color.WHITE;
	}
	public void addEditorActionListener(ActionListener l) {
		editor.getTextField().addActionListener(l);
	}
	public void removeEditorActionListener(ActionListener l) {
		editor.getTextField().removeActionListener(l);
	}

	public void setToggled(boolean compact) {
		ComboBoxUI ui = getUI();
		// The font is refreshed only under ContractEditorUI, and the final VIEW request is dropped
		// when nothing is selected.
		if (ui instanceof ContractEditorUI) {
			((ContractEditorUI)ui).refreshFont(compact);
		}
		editor.setPadded(compact);
		setMode(ContractEditorMode.VIEW);
	}
	public static final void forwardActionEvent(ContractComboBox comp, ActionEvent e) {
		// The copy keeps id, command, time and modifiers but makes the box its source, and a new
		// EditorActionHandler handles it.
		final ActionEvent newEvent = new ActionEvent(comp, e.getID(), e.getActionCommand(), e.getWhen(), e.getModifiers());
		new EditorActionHandler().actionPerformed(newEvent);
	}
	static ClientConfig settings() {
		return getClientContext();
	}
	// These package-level accessors let helper classes reach the box's private state and methods.
	static ContractEditorMode modeOf(ContractComboBox combo) {
		return combo.mode;
	}
	static void refreshQuote(ContractComboBox combo, Record quote) {
		combo.insertQuote(quote);
	}
	static void onQuoteElementSelected(ContractComboBox combo, QuoteElement element) {
		// Getting here stores the element that getSelectedElement returns.
		combo.selectedElement = element;
	}
	static Iterable<ChangeListener> getChangeListeners(ContractComboBox combo) {
		return combo.changeListeners;
	}
	// The editor's foreground in view mode: the contrast colour of the theme.
	static Color defaultForeground() {
		return getContrastColor();
	}
	// While the popup is open the combo commits the entry highlighted in it, as Enter does.
	static void handleEditorAction(ContractComboBox combo, ActionEvent e) {
		// Child 0 of the UI's accessible children is taken as the popup; if it is not a ComboPopup
		// nothing is selected, but the popup is still hidden.
		Object popup = combo.getUI().getAccessibleChild(combo, 0);
		if (popup instanceof javax.swing.plaf.basic.ComboPopup) {
			Object value = ((javax.swing.plaf.basic.ComboPopup) popup).getList().getSelectedValue();
			if (value != null) {
				combo.setSelectedItem(value);
			}
		}
		combo.setPopupVisible(false);
	}
	void attachMouseListener(JButton b) {
		addEditorSpecialButton(b);
	}

	/** Fills the box again from its quote source's elements. */
	public void initialize() {
		refillItems(getQuoteElements());
	}

	/** The listener hears the actions of the box's editor. */
	public void addEditorListener(ActionListener l) {
		getEditor().addActionListener(l);
	}


	/** Starts the editor showing (VIEW), before any contract is chosen. */
	public void init() {
		// Sets the mode only if none is set yet, and tells no listeners.
		if (mode == null)
			mode = ContractEditorMode.VIEW;
	}

	/** Switches to the mode at once; EDIT also takes the focus for typing. */
	public void enterMode(ContractEditorMode newMode) {
		// This goes through forceMode, so listeners are told even if the mode is unchanged.
		forceMode(newMode);
		if (newMode == ContractEditorMode.EDIT)
			requestFocusInWindow();
	}

	/** Hears the contracts chosen in the box. */
	public void addSelectionListener(java.awt.event.ItemListener listener) {
		addItemListener(listener);
	}
}
