package jcomb;

/**
 * The names of combo leg actions; a ratio-mapped leg's ratio indexes them.
 */
public class ComboLegText
{
  public static final String[] ACTION_NAMES = {"BUY", "SELL"};

  public static final String[] EXTENDED_ACTION_NAMES = {"BUY", "SELL", "SSHORT"};
}
