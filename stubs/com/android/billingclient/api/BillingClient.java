// Stand-in for Google Play Billing's client (com.android.billingclient:billing, 5.1.0 API): the store
// service is not on these machines, so BillingClient plays the store. Only the members the app calls.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Connects at once, lists the subscriptions of subscriptions.json beside this class, holds no
 * purchase (unpaid), and a purchase flow ends without a purchase. Answers come on the main looper.
 */
public class BillingClient {
  /** The purchases the store holds: none. Tests in this package may fill it to play a paid user. */
  static final List<Purchase> purchases = new ArrayList<>();

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final PurchasesUpdatedListener listener;
  private boolean ready;

  public @interface BillingResponseCode {
    int OK = 0;
    int USER_CANCELED = 1;
  }

  public @interface SkuType {
    String SUBS = "subs";
  }

  public @interface ProductType {
    String SUBS = "subs";
  }

  private BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public void startConnection(BillingClientStateListener stateListener) {
    handler.post(() -> {
      ready = true;
      stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    });
  }

  public boolean isReady() {
    return ready;
  }

  public void endConnection() {
    ready = false;
  }

  public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
    List<SkuDetails> found = new ArrayList<>();
    try (InputStream in = BillingClient.class.getResourceAsStream("/com/android/billingclient/api/subscriptions.json")) {
      JSONArray subscriptions = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("subscriptions");
      for (int i = 0; i < subscriptions.length(); i++) {
        JSONObject item = subscriptions.getJSONObject(i);
        if (params.skusList.contains(item.getString("productId")) && item.getString("type").equals(params.skuType)) {
          found.add(new SkuDetails(item.toString()));
        }
      }
    } catch (IOException | JSONException e) {
      throw new IllegalStateException(e);
    }
    handler.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found));
  }

  /** Reports the held purchases of the flow's sku; with none, the user leaves without buying. */
  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    List<Purchase> bought = new ArrayList<>();
    for (Purchase purchase : purchases) {
      if (purchase.getSkus().contains(params.skuDetails.getSku())) {
        bought.add(purchase);
      }
    }
    handler.post(() -> {
      if (bought.isEmpty()) {
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "The purchase flow ended without a purchase"), null);
      } else {
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), bought);
      }
    });
    return new BillingResult(BillingResponseCode.OK, "");
  }

  public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
    handler.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, "")));
  }

  public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
    List<Purchase> held = new ArrayList<>(purchases);
    handler.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), held));
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    private Builder() {}

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder enablePendingPurchases() {
      return this;
    }

    public BillingClient build() {
      return new BillingClient(listener);
    }
  }
}
