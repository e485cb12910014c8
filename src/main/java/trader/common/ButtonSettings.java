package trader.common;

/**
 * The look of a title-bar button: icons given by the theme.
 */
public interface ButtonSettings extends ActionContext
{
}
