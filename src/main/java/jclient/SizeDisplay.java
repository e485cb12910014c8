package jclient;

/**
 * How the sizes of a contract are shown: as they are, or divided by a factor (for example in
 * hundreds of shares).
 */
public class SizeDisplay
{
  /** Sizes shown as they are. */
  public static final SizeDisplay PLAIN = new SizeDisplay();

  /** Whether sizes are shown divided by a factor. */
  public static class Mode
  {
    private final boolean m_factor;

    public Mode(boolean factor) {
      m_factor = factor;
    }

    public boolean isFactor() { return m_factor; }
  }

  public Mode getMode() { return new Mode(false); }

  /** The size as shown; Integer.MAX_VALUE (no size) as empty text. */
  public Object toDisplay(int size) { return size == Integer.MAX_VALUE ? "" : Integer.valueOf(size); }
}
