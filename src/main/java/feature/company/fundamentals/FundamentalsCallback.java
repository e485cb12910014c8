package feature.company.fundamentals;

import feature.company.fundamentals.types.FundamentalsType;

import jclient.RequestId;

/**
 * Receives the server's answer to a fundamentals request: the data, or the text of an error.
 */
public interface FundamentalsCallback
{
  void onResult(RequestId clientId, FundamentalsType fundamentalsType, FundamentalsData result);

  void onError(RequestId clientId, FundamentalsType fundamentalsType, String error);
}
