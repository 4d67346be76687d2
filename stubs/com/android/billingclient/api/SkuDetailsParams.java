// Stand-in for Google Play Billing's client (com.android.billingclient:billing, 5.1.0 API): the store
// service is not on these machines, so BillingClient plays the store. Only the members the app calls.
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {
  final List<String> skusList;
  final String skuType;

  private SkuDetailsParams(List<String> skusList, String skuType) {
    this.skusList = skusList;
    this.skuType = skuType;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static class Builder {
    private List<String> skusList;
    private String skuType;

    private Builder() {}

    public Builder setSkusList(List<String> skusList) {
      this.skusList = skusList;
      return this;
    }

    public Builder setType(String type) {
      this.skuType = type;
      return this;
    }

    public SkuDetailsParams build() {
      return new SkuDetailsParams(skusList, skuType);
    }
  }
}
