/*
 * A modeless dialog that lists values to choose from. Show passes the selected values to the apply
 * callback and Hide passes them to the remove callback. The dialog stays open, so several choices
 * can be applied one after another.
 */
package trader.option.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import ji18n.Language;

import trader.common.tag.Tag;

/**
 * A list of values of the option chain (expiries or strikes) to choose from: Show applies the
 * selected values, Hide removes them, each through its callback.
 */
class OptionListOwner extends JDialog
{
    private final JList list;

    OptionListOwner(Window owner, Tag title, Object values[], final ValuesCallback apply, final ValuesCallback remove)
    {
        // Modeless, so the tab stays usable while the list is open.
        super(owner, title.getText(), ModalityType.MODELESS);
        list = new JList(new ArrayListModel(this, values));
        JButton show = new JButton(Language.get("Show"));
        JButton hide = new JButton(Language.get("Hide"));
        // getSelectedValuesList returns values in ascending row order. With nothing selected, the
        // callback gets an empty array.
        show.addActionListener(e -> apply.onValues(list.getSelectedValuesList().toArray()));
        hide.addActionListener(e -> remove.onValues(list.getSelectedValuesList().toArray()));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(show);
        buttons.add(hide);
        getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // TitlePanel builds a new dialog on each button press, so closing one disposes it rather
        // than hiding it.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // The dialog is packed before it is placed, so its size is known when it is centred on the
        // owner.
        pack();
        setLocationRelativeTo(owner);
    }

    JList getList()
    {
        return list;
    }
}
