/*
 * Declares the multipart POST endpoints that Retrofit turns into suspend HTTP calls for phone,
 * email and extended lookups, coupon checks and account actions. Each call takes its form fields
 * as prebuilt RequestBody parts and returns the raw Response, so an HTTP error arrives as a
 * non-successful Response instead of an exception, and callers must check it before reading the
 * body. Most lookup and account calls send the userid and access_key pair.
 */
package com.ralledor.number.tracker.data.remote

import com.ralledor.number.tracker.models.Auth
import com.ralledor.number.tracker.models.ContactSearch
import com.ralledor.number.tracker.models.CouponResponse
import com.ralledor.number.tracker.models.EmailSearch
import com.ralledor.number.tracker.models.ExtendedSearch
import com.ralledor.number.tracker.models.NumberResponse

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiService {

    /**
     * Every parameter is a non-null RequestBody, so callers must build a part for all eight
     * fields, whatever search_type they send.
     */
    @Multipart
    @POST("coco_findnumber-v3.php")
    suspend fun sendNumberSearch(
        @Part("userid") userid: RequestBody,
        @Part("access_key") access_key: RequestBody,
        @Part("search_type") search_type: RequestBody,
        @Part("first_name") first_name: RequestBody,
        @Part("last_name") last_name: RequestBody,
        @Part("state") state: RequestBody,
        @Part("city") city: RequestBody,
        @Part("phonenumber") phonenumber: RequestBody
    ): Response<ContactSearch>

    /**
     * Sends only the email and credentials, with no name, location or phone parts.
     */
    @Multipart
    @POST("coco_findnumber-sb-v2.php")
    suspend fun sendEmailSearch(
        @Part("userid") userid: RequestBody,
        @Part("access_key") access_key: RequestBody,
        @Part("search_type") search_type: RequestBody,
        @Part("email") email: RequestBody
    ): Response<EmailSearch>


    /**
     * Takes only the phone number, with no userid or access_key part.
     */
    @Multipart
    @POST("deadpeople.php")
    suspend fun extendedSearch(
        @Part("phonenumber") phoneNumber: RequestBody
    ): Response<ExtendedSearch>



    /**
     * Decodes into the same ContactSearch type as sendNumberSearch, so both results can share one
     * handling path.
     */
    @Multipart
    @POST("mt_findnumber-international-v2.php")
    suspend fun sendIntNumber(
        @Part("phonenumber") phoneNumber: RequestBody,
        @Part("userid") userid: RequestBody,
    ): Response<ContactSearch>

    @Multipart
    @POST("mt_fnX2.php")
    suspend fun sendNumber(
        @Part("phonenumber") phoneNumber: RequestBody
    ) : Response<NumberResponse>

    @Multipart
    @POST("mt_coupon.php")
    suspend fun sendCoupon(
        @Part("coupon") coupon: RequestBody
    ) : Response<CouponResponse>

    //-------------------------- Auth -----------------------/
    @Multipart
    @POST("nt_createaccount.php")
    suspend fun signUp(
        @Part("email") email: RequestBody,
        @Part("password") password: RequestBody
    ) : Response<Auth>

    /**
     * Returns the same Auth type as signUp and forgotPassword.
     */
    @Multipart
    @POST("nt_login.php")
    suspend fun signIn(
        @Part("email") email: RequestBody,
        @Part("password") password: RequestBody
    ) : Response<Auth>

    @Multipart
    @POST("nt_forgot.php")
    suspend fun forgotPassword(
        @Part("email") email: RequestBody
    ) : Response<Auth>

    /**
     * Shares the CouponResponse result type with sendCoupon and deleteAccount.
     */
    @Multipart
    @POST("nt_logout.php")
    suspend fun logout(
        @Part("userid") userId: RequestBody,
        @Part("access_key") accessKey: RequestBody,
    ) : Response<CouponResponse>

    @Multipart
    @POST("nt_deleteaccount.php")
    suspend fun deleteAccount(
        @Part("userid") userId: RequestBody,
        @Part("access_key") accessKey: RequestBody,
    ) : Response<CouponResponse>

}
