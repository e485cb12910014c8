package jclient;

import feature.company.issuer.Issuer;

/**
 * Gives the row's record its issuer once known, and tells the row.
 */
class RowIssuerCallback implements IssuerCallback
{
  final RecordRow row;

  RowIssuerCallback(RecordRow row) {
    this.row = row;
  }

  public void onIssuer(Issuer issuer) {
    Record record = RecordRow.recordOf(row);
    if (record == null) {
      return;
    }
    record.getFeatures().setIssuer(issuer);
    issuer.addListener(row);
    row.onIssuerUpdated();
  }
}
