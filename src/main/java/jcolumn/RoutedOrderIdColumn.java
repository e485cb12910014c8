/*
 * Declares the routed order id attribute column; the constructor sets its label, its tooltip and
 * the shared misc cell editor.
 */
package jcolumn;

import jattrib.attribs.RoutedOrderId;

import ji18n.Language;

import jtable.basic.MiscCellEditor;

import jxmlable.DontObfuscate;

/**
 * Attribute column for the routed order id in the blotter.
 */
public class RoutedOrderIdColumn extends AttributeColumn implements DontObfuscate {

    RoutedOrderIdColumn() {
        super(RoutedOrderId.ATTRIBUTE,
                RatiosUpdateTask.ORDER_IDS);
        m_label = Language.get("Routed_Order_ID");
        m_toolTip = Language.get("ClientOrderRef_Tip");
        m_editor = MiscCellEditor.INSTANCE;
    }

}
