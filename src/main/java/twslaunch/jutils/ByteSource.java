package twslaunch.jutils;

import java.io.InputStream;

/**
 * Bytes to be copied, read from a stream; a null stream stands for a source that cannot be read.
 */
public class ByteSource
{
  private final InputStream in;

  public ByteSource(InputStream in)
  {
    this.in = in;
  }

  public InputStream getStream()
  {
    return this.in;
  }
}
