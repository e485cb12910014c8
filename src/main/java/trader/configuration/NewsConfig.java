package trader.configuration;

/**
 * Listens to a configuration section (ClientContext.register): h() is called when the section
 * changes.
 */
public interface NewsConfig
{
  default void h() { onChanged(); }

  /** The section changed (the name some listeners give it). */
  default void onChanged() {}
}
