package trader.quotematrix;

/**
 * Hands the window configuration, now holding the matrix content, to the loader's receiver.
 */
class RefreshTask implements Runnable
{
  private final QuoteMatrixLoader loader;

  RefreshTask(QuoteMatrixLoader loader)
  {
    this.loader = loader;
  }

  public void run()
  {
    QuoteMatrixLoader.getResponseHandler(loader).receive(QuoteMatrixLoader.getWindowConfiguration(loader));
  }
}
