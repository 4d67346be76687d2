/*
 * Declares a Retrofit endpoint that POSTs a string map of purchase details as the body and returns
 * a Call of ApiResponse.
 */
package com.ralledor.number.tracker.ui.credits

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    @POST("/api/verify_purchase.php")
    fun verifyPurchase(@Body purchaseDetails: Map<String, String>): Call<ApiResponse>
}
