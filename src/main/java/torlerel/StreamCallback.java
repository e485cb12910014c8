package torlerel;

import java.io.DataInputStream;

/**
 * Reads a tick payload that a tag passes on unparsed (greek portfolio VWAP).
 */
public interface StreamCallback
{
  void handleStream(DataInputStream in);
}
