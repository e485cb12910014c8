/*
 * Edits the reserved size of an order in a right-aligned column through a combo text field. The
 * reserved size is bounded by the order size, or the basket size for basket orders. Input that is
 * invalid, zero or above that bound falls back to a default of half the bound rounded to the lot
 * size. When editing starts, the combo is filled with nearby candidate sizes stepped by the
 * order's increment rule, shown as factors when the contract's size display is in factor mode.
 * Saving parses the input, applies the same bounds and stores the size in display form.
 */
package jcolumn;

import feature.market.FactorComboDisplay;

import jattrib.attribs.DisplaySize;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

import jbasket.BasketOrder;

import jclient.Order;
import jclient.TableRow;

import ji18n.Language;

import jmarketrules.SizeParser;
import jmarketrules.SizeStepRule;

import jtable.basic.TableContext;

import veldaren.ComboTextField;
import veldaren.JTSCellEditor;

import qmor.ap.AdditionalParameterType;

import trader.common.TraderException;
import trader.common.document.DocumentFactory;
import trader.common.tag.HeaderTags;
import trader.order.SizeRounding;

/**
 * Defines the reserved size attribute for the table column.
 */
public class ReservedSizeColumn extends AttributeColumn {

    /**
     * Orders the candidate sizes before they are put into the combo list.
     */
    private static final Comparator sizeComparator =
        new SizeComparator();

    /**
     * The editor field is shared by the cell editor built in the constructor and by
     * updateEditorValues, which fills its text and choices; being transient, it is skipped by Java
     * serialization.
     */
    private transient ComboTextField sizeField;

    ReservedSizeColumn() {
        super(DisplaySize.ATTRIBUTE, RatiosUpdateTask.SIZE);
        m_alignment = SwingConstants.RIGHT;
        m_width = 40;
        setLabel(HeaderTags.RESERVED_SIZE.getText());
        setToolTip(Language.get("Column_Tip_37"));
        sizeField = new ComboTextField();
        sizeField.setDocument(DocumentFactory.createNumeric(4, false));
        m_editor = new JTSCellEditor(sizeField);
    }

    //////////////////////////////////////////////////////////////////////
    // Column methods...
    //////////////////////////////////////////////////////////////////////
    @Override
    public TableCellEditor getCellEditor(TableContext parent,
            Object cellValue) {
        // When the row has an order, the editor gets a size step rule built from the order, 1 and
        // the order or basket size; rows without an order keep the base editor unchanged.
        TableCellEditor editor = super.getCellEditor(parent, cellValue);
        Order s = ((TableRow)cellValue).getOrder();
        if (s != null) {
            setEditorRule(editor,
                    new SizeStepRule(s, 1, getSizeIncrement(s)));
        }

        return editor;
    }

    @Override
    public void updateEditorValues(TableContext parent,
                                   Object cellValue,
                                   Component component,
                                   boolean zero) {
        TableRow row = (TableRow)cellValue;
        Order s = row.getOrder();

        // The current cell text is parsed leniently; if the result isn't a valid size, computeSize
        // falls back to the default below.
        String size = (String)getCellValue(row);
        sizeField.setText(size);
        int sizeIncrement = getSizeIncrement(s);
        int mkv = row.getOrder().getContract().getLotSize();

        int rss = roundSize(sizeIncrement, mkv);

        // Example: with bound 1000, lot size 100 and cell text 500, the preliminary size is 500
        // after lot rounding.
        int preliminarySize = SizeRounding.round(computeSize(SizeParser.parseLenient(size, s.getContract()),
                    sizeIncrement, rss), mkv);

        Set possibleSizes = new HashSet();
        // The step is at least 1, because an increment below 1 would truncate to 0 and every
        // candidate would equal the preliminary size.
        int factor = Math.max((int) row.getOrder().getSizeRules().getIncrementRule().getIncrement(preliminarySize), 1);
        // Offsets run from +5 to -5 steps. Example: preliminary 500, step 100, bound 1000 gives
        // 1000, 900, …, 100; 0 is dropped because candidates must be above 0 and not above the
        // bound.
        for (int i = 11; i > 0; i--) {
            int eachSize = preliminarySize + ((i - 6) * factor);
            if (eachSize <= sizeIncrement && eachSize > 0) {
                possibleSizes.add(new Integer(eachSize));
            }
        }
        // A HashSet keeps no order, so the candidates are sorted before they reach the combo.
        List sortedOPSizes = new ArrayList(possibleSizes);
        Collections.sort(sortedOPSizes, sizeComparator);

        // In factor mode both the list and the selected size are converted to display values;
        // otherwise raw integers are offered.
        if (s.getContract().getSizeDisplay().getMode().isFactor()) {
            FactorComboDisplay factorDisplay = (FactorComboDisplay)s.getContract().getSizeDisplay();
            sizeField.setChoices(factorDisplay.toDisplayList(sortedOPSizes),
                    s.getContract().getSizeDisplay().toDisplay(preliminarySize));
        } else {
            sizeField.setChoices(sortedOPSizes, new Integer(preliminarySize));
        }
    }

    /**
     * Upper bound for the reserved size: the basket size for basket orders, and the order size for
     * other orders.
     */
    private int getSizeIncrement(Order s) {
        int sizeIncrement;
        if (s instanceof BasketOrder) {
            sizeIncrement = ((BasketOrder)s).getBasketSize();
        } else {
            sizeIncrement = s.getSize();
        }

        return sizeIncrement;
    }

    @Override
    public void setValueAt(TableContext parent, Object o, Object value) {
        TableRow row = (TableRow)o;
        Order s = row.getOrder();

        int sizeIncrement = getSizeIncrement(s);
        int mkValue = row.getOrder().getContract().getLotSize();
        // Empty input leaves Integer.MAX_VALUE as the size, which is then stored in display form.
        int size = Integer.MAX_VALUE;
        try {
            if (jutils.StringUtils.isNotEmpty(value.toString())) {
                size =
                    computeSize(SizeParser.parse(value.toString(),
                                s.getContract()),
                            sizeIncrement,
                            roundSize(sizeIncrement, mkValue));
            }
            super.setValueAt(parent, o, s.getContract().getSizeDisplay().toDisplay(size));
        } catch (TraderException bve) {
            bve.report();
        }
    }

    //--------------------------------------------------
    // Override the parent's parameter type.
    //--------------------------------------------------
    @Override
    public AdditionalParameterType getParameterType(TableRow row) {
        AdditionalParameterType parameterType;
        // Orders that exclude parameters report EXCLUDE whatever the base class would return.
        if (getOrder(row).excludesParameters()) {
            parameterType = AdditionalParameterType.EXCLUDE;
        } else {
            parameterType = super.getParameterType(row);
        }

        return parameterType;
   }

    //--------------------------------------------------
    // Reserved size routines
    //--------------------------------------------------
    private static int roundSize(int sizeIncrement, int mkValue) {
        // Half the bound uses integer division before lot rounding, e.g. 7 / 2 = 3. If rounding
        // gives 0 for a positive bound, the smaller of bound and lot is used instead, e.g. bound 1
        // and lot 100 give 1.
        int roundedSize = SizeRounding.round(sizeIncrement / 2, mkValue);
        if (roundedSize == 0) {
            if (sizeIncrement > 0) {
                // don't output a 0
                roundedSize = Math.min(sizeIncrement, mkValue);
            }
        }

        return roundedSize;
    }

    /**
     * A valid parsed size is truncated to int, and 0 or a size above the bound falls back to
     * defaultSize. Example with bound 1000 and default 500: 1200 gives 500, 300.7 gives 300, and 0
     * gives 500.
     */
    private static int computeSize(double size,
                                   int sizeIncrement,
                                   int defaultSize) {
        int orderSize = defaultSize;
        if (jutils.StringUtils.isValid(size)) {
            orderSize = (int)size;
        }
        if (orderSize == 0 || orderSize > sizeIncrement) {
            orderSize = defaultSize;
        }
        return orderSize;
    }

}
