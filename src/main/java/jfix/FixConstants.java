package jfix;

/**
 * Constants of the message format: the field separator (SOH) as a character and as bytes.
 */
public final class FixConstants
{
  public static final char FIELD_SEPARATOR = FixMessage.SOH;
  public static final byte[] FIELD_SEPARATOR_BYTES = { (byte) FixMessage.SOH };

  private FixConstants() {}
}
