package trader.option.gui;

/**
 * What a reset button of the option trader resets.
 */
interface ResetTarget
{
    void resetFilter();

    static void reset(ResetTarget target)
    {
        target.resetFilter();
    }
}
