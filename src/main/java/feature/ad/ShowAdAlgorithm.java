package feature.ad;

/**
 * How a tool's ad is chosen: a new user (no positions, the tool not used) gets the tool's ads on
 * days 1, 3 and 7 of the sequence; another user gets an ad of a tool not used yet.
 */
public class ShowAdAlgorithm
{
  static final ShowAdAlgorithm DEFAULT = new ShowAdAlgorithm();

  private static final int[] NEW_USER_DAYS = { 1, 3, 7 };

  /** Whether the user counts as new for the tool. */
  public static boolean isNewUser(AdToolDescriptor tool, NewUserState state)
  {
    return !state.hasPositions() && !state.hasUsed(tool);
  }

  /** The day of the next ad of a tool whose ads were shown so many times; -1 after the last. */
  public static int getNewUserShowAdSequenceDay(int shown)
  {
    return shown < NEW_USER_DAYS.length ? NEW_USER_DAYS[shown] : -1;
  }

  /** Whether another user gets an ad of the tool: one not used yet. */
  public boolean showAd(AdToolDescriptor tool, NewUserState state)
  {
    return !state.hasUsed(tool);
  }
}
