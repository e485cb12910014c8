package twslaunch.jutils;

/**
 * Receives the lines of a diagnostic dump.
 */
public interface DumpWriter
{
  void write(String line);
}
