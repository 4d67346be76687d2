// Stand-in for Google Play Billing's client (com.android.billingclient:billing, 5.1.0 API): the store
// service is not on these machines, so BillingClient plays the store. Only the members the app calls.
package com.android.billingclient.api;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A purchase read from the store's purchase JSON, like the real class. */
public class Purchase {
  private final String originalJson;
  private final JSONObject json;

  public @interface PurchaseState {
    int PURCHASED = 1;
    int PENDING = 2;
  }

  public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
    originalJson = jsonPurchaseInfo;
    json = new JSONObject(jsonPurchaseInfo);
  }

  /** In the store's JSON, purchaseState 4 is pending and any other value purchased. */
  public int getPurchaseState() {
    return json.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
  }

  public boolean isAcknowledged() {
    return json.optBoolean("acknowledged", true);
  }

  public String getPurchaseToken() {
    return json.optString("purchaseToken");
  }

  public String getOrderId() {
    return json.optString("orderId");
  }

  public ArrayList<String> getSkus() {
    ArrayList<String> skus = new ArrayList<>();
    JSONArray productIds = json.optJSONArray("productIds");
    for (int i = 0; productIds != null && i < productIds.length(); i++) {
      skus.add(productIds.optString(i));
    }
    return skus;
  }

  public String getOriginalJson() {
    return originalJson;
  }
}
