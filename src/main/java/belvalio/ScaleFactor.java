package belvalio;

/**
 * Width and height factors by which window geometry is scaled.
 */
public class ScaleFactor
{
  private final float m_widthFactor;
  private final float m_heightFactor;

  public ScaleFactor(float widthFactor, float heightFactor)
  {
    m_widthFactor = widthFactor;
    m_heightFactor = heightFactor;
  }

  public float getWidthFactor() { return m_widthFactor; }

  public float getHeightFactor() { return m_heightFactor; }

  /** The value scaled by the width factor, rounded. */
  public int scaleWidth(int value) { return Math.round(value * m_widthFactor); }

  /** The value scaled by the height factor, rounded. */
  public int scaleHeight(int value) { return Math.round(value * m_heightFactor); }

  public String toString() { return "ScaleFactor[" + m_widthFactor + ", " + m_heightFactor + "]"; }
}
