/*
 * Receives the response to one cash transfer request. AccountModelManager calls it once, when the
 * response with the matching request id arrives.
 */
package jalrotor.models;

import jfix.FixCashTransferResponse;

public interface CashTransferHandler { void onCashTransferResponse( FixCashTransferResponse result); }
