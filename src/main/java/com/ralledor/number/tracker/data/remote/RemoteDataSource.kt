/*
 * Wraps each call of the injected ApiService in the getResult helper inherited from
 * BaseDataSource, so callers get a Resource of the response model rather than the raw service
 * result. Every method is a suspend function that takes RequestBody values built by the caller and
 * passes them on as given. The only state is the injected service, and no method depends on
 * another having run first.
 */
package com.ralledor.number.tracker.data.remote

import com.ralledor.number.tracker.core.network.BaseDataSource
import com.ralledor.number.tracker.core.network.moshi.Resource
import com.ralledor.number.tracker.models.Auth
import com.ralledor.number.tracker.models.ContactSearch
import com.ralledor.number.tracker.models.CouponResponse
import com.ralledor.number.tracker.models.EmailSearch
import com.ralledor.number.tracker.models.ExtendedSearch
import com.ralledor.number.tracker.models.NumberResponse
import javax.inject.Inject
import okhttp3.RequestBody

/**
 * The service is the sole dependency and arrives through the injected constructor.
 */
class RemoteDataSource @Inject constructor(private val apiService: ApiService) :
    BaseDataSource() {


    suspend fun sendNumber(phoneNumber: RequestBody): Resource<NumberResponse> {
        return getResult { apiService.sendNumber(phoneNumber) }
    }

    suspend fun sendIntNumber(
        phoneNumber: RequestBody,
        userId: RequestBody
    ): Resource<ContactSearch> {

        return getResult { apiService.sendIntNumber(phoneNumber, userId) }
    }

    suspend fun sendEmailSearch(
        accessKey: RequestBody,
        userId: RequestBody,
        searchType: RequestBody,
        email: RequestBody
    ): Resource<EmailSearch> {

        // The service takes userId before accessKey, the reverse of this method's own parameters,
        // so callers still pass accessKey first here.
        return getResult {
            apiService.sendEmailSearch(
                userId,
                accessKey,
                searchType,
                email
            )
        }
    }

    suspend fun sendNumberSearch(
        phoneNumber: RequestBody,
        accessKey: RequestBody,
        userId: RequestBody,
        searchType: RequestBody,
        first_name: RequestBody,
        last_name: RequestBody,
        state: RequestBody,
        city: RequestBody
    ): Resource<ContactSearch> {

        // The arguments are reordered for the service: userId and accessKey lead, the name, state
        // and city fields follow, and phoneNumber, first in this signature, goes last.
        return getResult {
            apiService.sendNumberSearch(
                userId,
                accessKey,
                searchType,
                first_name,
                last_name,
                state,
                city,
                phoneNumber
            )
        }
    }


    suspend fun sendCoupon(coupon: RequestBody): Resource<CouponResponse> {

        return getResult { apiService.sendCoupon(coupon) }
    }

    suspend fun extendedSearch(phoneNumber: RequestBody): Resource<ExtendedSearch> {

        return getResult { apiService.extendedSearch(phoneNumber) }

    }

    /**
     * signUp and signIn take the same email and password pair and both yield Auth.
     */
    suspend fun signUp(email: RequestBody, password: RequestBody): Resource<Auth> {
        return getResult { apiService.signUp(email, password) }
    }

    suspend fun signIn(email: RequestBody, password: RequestBody): Resource<Auth> {
        return getResult { apiService.signIn(email, password) }
    }

    suspend fun forgotPassword(email: RequestBody): Resource<Auth> {
        return getResult { apiService.forgotPassword(email) }
    }

    /**
     * Logout and account deletion both reuse CouponResponse as their result model and need the
     * same userId and accessKey pair.
     */
    suspend fun logout(userId: RequestBody, accessKey: RequestBody): Resource<CouponResponse> {
        return getResult { apiService.logout(userId, accessKey) }
    }

    suspend fun deleteAccount(userId: RequestBody, accessKey: RequestBody): Resource<CouponResponse> {
        return getResult { apiService.deleteAccount(userId, accessKey) }
    }

}
