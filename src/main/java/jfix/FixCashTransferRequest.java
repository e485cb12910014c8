package jfix;

/**
 * Moves cash of an account from one of its models to another (an empty model: the account's
 * independent cash).
 */
public class FixCashTransferRequest extends FixRequest
{
  private final String m_account;
  private final double m_amount;

  public FixCashTransferRequest(String account, String fromModel, String toModel, double amount)
  {
    super(FixTags.CASH_TRANSFER);
    m_account = account;
    m_amount = amount;
    getMessage().add(FixTags.ACCOUNT, account).add(FixTags.MODEL, fromModel == null ? "" : fromModel)
        .add(FixTags.TO_MODEL, toModel == null ? "" : toModel).add(FixTags.AMOUNT, amount);
  }

  public String getAccount() { return m_account; }

  public double getAmount() { return m_amount; }

  /** Sends the request (its answer is dispatched by request id). */
  public static boolean send(FixCashTransferRequest request) { return request.send((FixResponse.Listener) null); }
}
