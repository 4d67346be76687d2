// Stand-in for Google Play Billing's client (com.android.billingclient:billing, 5.1.0 API): the store
// service is not on these machines, so BillingClient plays the store. Only the members the app calls.
package com.android.billingclient.api;

public class BillingFlowParams {
  final SkuDetails skuDetails;

  private BillingFlowParams(SkuDetails skuDetails) {
    this.skuDetails = skuDetails;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static class Builder {
    private SkuDetails skuDetails;

    private Builder() {}

    public Builder setSkuDetails(SkuDetails skuDetails) {
      this.skuDetails = skuDetails;
      return this;
    }

    public BillingFlowParams build() {
      return new BillingFlowParams(skuDetails);
    }
  }
}
