package trader.option.gui;

import javax.swing.JLabel;

import ji18n.Language;

import trader.option.data.OptionSummary;

/**
 * One line with the counts of the trader's calls, puts and options.
 */
class SummaryView extends JLabel
{
    private OptionSummary summary;

    void setSummary(OptionSummary summary)
    {
        this.summary = summary;
        reset();
    }

    /**
     * Writes the line again from the last summary; empty before the first.
     */
    void reset()
    {
        if (summary == null)
            setText("");
        else
            setText(Language.get("Calls") + ": " + summary.getCalls() + "   " + Language.get("Puts") + ": " + summary.getPuts() + "   "
                    + Language.get("Total") + ": " + summary.getTotal());
    }
}
