package trader.option.gui;

/**
 * Takes the values chosen in a list of the option trader.
 */
interface ValuesCallback
{
    void onValues(Object values[]);
}
