package jfix;

/**
 * The server's answer to a cash transfer.
 */
public class FixCashTransferResponse extends FixResponse
{
  public FixCashTransferResponse(FixMessage message)
  {
    super(message);
  }
}
