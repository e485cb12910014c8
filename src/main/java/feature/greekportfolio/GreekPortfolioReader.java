package feature.greekportfolio;

import java.io.DataInputStream;

/**
 * Reads the greek portfolio stream (tick 256) it requested.
 */
public interface GreekPortfolioReader
{
  GreekPortfolioRequest getRequest();

  void read(DataInputStream in, int mode);
}
