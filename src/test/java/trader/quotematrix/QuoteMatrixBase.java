package trader.quotematrix;

import java.io.File;

import org.junit.After;

import jclient.FirstRunSetup;

import twslaunch.Program;

/**
 * Base of the quote matrix tests: the stand-in and the program on a new settings folder, with the
 * Quote Matrix workspace of a first run.
 */
public abstract class QuoteMatrixBase extends Program.Connected
{
  @Override
  protected void prepare(File dir) {
    System.setProperty(FirstRunSetup.LAYOUT_PROPERTY, "quotematrix");
  }

  @After
  public void clearLayout() {
    System.clearProperty(FirstRunSetup.LAYOUT_PROPERTY);
  }
}
