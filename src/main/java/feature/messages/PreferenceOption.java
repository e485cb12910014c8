package feature.messages;

/**
 * A question the user can switch off ("do not ask again").
 */
public interface PreferenceOption
{
  boolean isPromptEnabled();

  void setPromptEnabled(boolean enabled);
}
