package trader.configuration;

/**
 * Listens to a configuration section (ClientContext.register): h() is called when the section
 * changes.
 */
public interface NewsConfig
{
  void h();
}
