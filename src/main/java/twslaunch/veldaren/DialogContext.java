package twslaunch.veldaren;

/**
 * The context a dialog is opened in, as its opener hands it over.
 */
public interface DialogContext
{
}
