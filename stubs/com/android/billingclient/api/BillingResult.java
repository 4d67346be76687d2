// Stand-in for Google Play Billing's client (com.android.billingclient:billing, 5.1.0 API): the store
// service is not on these machines, so BillingClient plays the store. Only the members the app calls.
package com.android.billingclient.api;

public final class BillingResult {
  private final int responseCode;
  private final String debugMessage;

  BillingResult(int responseCode, String debugMessage) {
    this.responseCode = responseCode;
    this.debugMessage = debugMessage;
  }

  public int getResponseCode() {
    return responseCode;
  }

  public String getDebugMessage() {
    return debugMessage;
  }
}
