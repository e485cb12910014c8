package twslaunch.jutils;

/**
 * Receives the lines of a diagnostic dump.
 */
public interface DumpWriter
{
  void write(String line);

  /** Writes one line of the dump. */
  default void writeLine(String line) { write(line); }
}
