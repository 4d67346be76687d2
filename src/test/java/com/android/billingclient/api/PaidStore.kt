package com.android.billingclient.api

/** Test code only: makes the billing stand-in hold a paid purchase, i.e. a paying user. */
object PaidStore {
    fun hold(sku: String) {
        BillingClient.purchases.add(Purchase(
            """{"orderId":"GPA.test-$sku","productIds":["$sku"],"purchaseToken":"token-$sku","purchaseState":0,"acknowledged":false}""",
            "signature"))
    }

    fun clear() = BillingClient.purchases.clear()
}
