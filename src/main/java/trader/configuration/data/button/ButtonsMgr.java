package trader.configuration.data.button;

/**
 * The toolbar buttons of one settings kind; kinds without buttons keep it empty.
 */
public class ButtonsMgr
{
}
