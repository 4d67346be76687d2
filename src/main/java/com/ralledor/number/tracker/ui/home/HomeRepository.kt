/*
 * Wraps each remote call of the home screen in a LiveData that runs on the IO dispatcher, first
 * emits a loading Resource and then emits the call's result. Every text argument is sent as a
 * multipart/form-data request body. The search methods stamp the returned record with times and
 * query details and insert it through one of three DAOs before emitting it. An empty result list
 * turns into an error Resource, and nothing is stored. The coupon, logout and delete calls only
 * pass the server's answer through.
 */
package com.ralledor.number.tracker.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ralledor.number.tracker.core.network.moshi.Resource
import com.ralledor.number.tracker.data.local.db.EmailContactDao
import com.ralledor.number.tracker.data.local.db.NumberContactDao
import com.ralledor.number.tracker.data.local.db.SearchContactDao
import com.ralledor.number.tracker.data.remote.RemoteDataSource
import com.ralledor.number.tracker.models.ContactSearch
import com.ralledor.number.tracker.models.CouponResponse
import com.ralledor.number.tracker.models.EmailSearch
import com.ralledor.number.tracker.models.NumberResponse
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Each DAO takes one result type: numberContactDao takes NumberResponse, searchContactDao takes
 * ContactSearch and emailContactDao takes EmailSearch.
 */
class HomeRepository(
        private val remoteDataSource: RemoteDataSource,
        private val numberContactDao: NumberContactDao,
        private val searchContactDao: SearchContactDao,
        private val emailContactDao: EmailContactDao
) {


    fun sendNumber(
        phoneNumber: String
    ): LiveData<Resource<NumberResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        val mediaType = "multipart/form-data".toMediaTypeOrNull()
        val query = phoneNumber.toRequestBody(mediaType)
        val resource = remoteDataSource.sendNumber(query)
        // Stamps the time as 24-hour time with milliseconds after a hyphen, such as 14:05:09-123.
        // When data is null, nothing is stamped or stored, but the resource is still emitted.
        resource.data?.searchDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss-SSS", Locale.US).format(Date())
        resource.data?.let {
            numberContactDao.insert(it)
        }
        emit(resource)
    }
    fun sendIntNumber(
        phoneNumber: String,
        searchType: String,
        userId: String

    ): LiveData<Resource<ContactSearch>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        val mediaType = "multipart/form-data".toMediaTypeOrNull()
        val query = phoneNumber.toRequestBody(mediaType)
        val userIdBody = userId.toRequestBody(mediaType)
        val resource = remoteDataSource.sendIntNumber(query,userIdBody)
        // With non-null data and searchType "int", the empty check and the stamping of each result
        // are skipped, so the record is stored as returned even if its results list is empty.
        if(resource.data != null && searchType == "int") {
            // International results are stored as returned
        } else  {
            // This branch also runs for "int" when data is null. A null or empty results list
            // emits an error with all three arguments null and ends the block without storing
            // anything.
            if (resource.data?.results.isNullOrEmpty()) {
                emit(Resource.error(null, null, null))
                return@liveData
            }
            // Only the first result gets searchDate. Every non-null result gets dataID, the query
            // and the caller's searchType.
            resource.data?.results?.get(0)?.searchDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss-SSS", Locale.US).format(Date())

            resource.data?.results?.forEach {
                it?.dataID = resource.data?.Id
                it?.search_query = phoneNumber
                it?.search_type = searchType
            }
        }
        // The code reaches this line only with non-null data: the "int" branch tested it, and the
        // else branch returned when results was null, which includes null data.
        val contactSearch = resource.data!!
        contactSearch.search_kind = searchType
        // Uses 12-hour time with AM/PM in the device's default locale, so 14:05 becomes 02:05 PM.
        // This format differs from the stamp on the first result.
        contactSearch.search_time = SimpleDateFormat("yyyy-MM-dd hh:mm a").format(Date())
        contactSearch.query = phoneNumber
        // The insert finishes before the emit, so observers get the record only after it has been
        // stored.
        searchContactDao.insert(contactSearch)
        emit(resource)
    }

    fun sendNumberSearch(
        phoneNumber: String,
        accessKey: String,
        userId: String,
        searchType: String,
        first_name: String,
        last_name: String,
        state: String,
        city: String

    ): LiveData<Resource<ContactSearch>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        val mediaType = "multipart/form-data".toMediaTypeOrNull()
        val query = phoneNumber.toRequestBody(mediaType)
        val accessKeyBody = accessKey.toRequestBody(mediaType)
        val userIdBody = userId.toRequestBody(mediaType)
        val typeBody = searchType.toRequestBody(mediaType)
        val firstNameBody = first_name.toRequestBody(mediaType)
        val lastNameBody = last_name.toRequestBody(mediaType)
        val stateBody = state.toRequestBody(mediaType)
        val cityBody = city.toRequestBody(mediaType)
        // The parts are passed positionally and must follow the parameter order of
        // remoteDataSource.sendNumberSearch.
        val resource = remoteDataSource.sendNumberSearch(query,accessKeyBody,userIdBody,typeBody,firstNameBody,lastNameBody,stateBody,cityBody)

        if (resource.data?.results.isNullOrEmpty()) {
            emit(Resource.error(null, null, null))
            return@liveData
        }
        resource.data?.results?.get(0)?.searchDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss-SSS", Locale.US).format(Date())
        resource.data?.results?.forEach {
            it?.dataID = resource.data?.Id
            it?.search_query = phoneNumber
            // Each result takes search_type from the server's searchCriteria, which is null when
            // absent, while the parent's search_kind keeps the caller's searchType.
            it?.search_type = resource.data?.searchCriteria?.search_type
        }
        val contactSearch = resource.data!!
        contactSearch.search_kind = searchType
        contactSearch.search_time = SimpleDateFormat("yyyy-MM-dd hh:mm a").format(Date())
        contactSearch.query = phoneNumber
        searchContactDao.insert(contactSearch)
        emit(resource)
    }

    fun sendEmailSearch(
        accessKey: String,
        userId: String,
        email: String,
    ): LiveData<Resource<EmailSearch>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        val mediaType = "multipart/form-data".toMediaTypeOrNull()
        val accessKeyBody = accessKey.toRequestBody(mediaType)
        val userIdBody = userId.toRequestBody(mediaType)
        // The email search always sends type "2", and the stored record's searchType is set to the
        // same value.
        val typeBody = "2".toRequestBody(mediaType)
        val emailBody = email.toRequestBody(mediaType)
        val resource = remoteDataSource.sendEmailSearch(accessKeyBody,userIdBody,typeBody,emailBody)
        if (resource.data?.results.isNullOrEmpty()) {
            emit(Resource.error(null, null, null))
            return@liveData
        }

        resource.data?.searchDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss-SSS", Locale.US).format(Date())
        // These !! operators cannot fail here, because the empty check above returned when data or
        // results was null.
        resource.data!!.results!!.forEach {
            it.searchDate = resource.data!!.searchDate
            it.dataID = resource.data!!.Id
        }
        val contactSearch = resource.data!!
        contactSearch.searchType = "2"
        // This overwrites the parent's searchDate only after it was copied to each result. Results
        // keep the "yyyy-MM-dd'T'HH:mm:ss-SSS" stamp, while the stored parent gets "dd-MM-yyyy
        // hh:mm a".
        contactSearch.searchDate = SimpleDateFormat("dd-MM-yyyy hh:mm a").format(Date())
        emailContactDao.insert(contactSearch)
        emit(resource)
    }
    /**
     * Nothing is stored. A loading Resource is followed by the server's answer, success or error,
     * unchanged.
     */
    fun sendCoupon(
        coupon: String
    ): LiveData<Resource<CouponResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        val mediaType = "multipart/form-data".toMediaTypeOrNull()
        val query = coupon.toRequestBody(mediaType)
        val resource = remoteDataSource.sendCoupon(query)
        emit(resource)
    }

    /**
     * Sends userId then accessKey and emits the answer as a CouponResponse. No local data is
     * touched.
     */
    fun logout(
            userId: String,
            accessKey: String
    ): LiveData<Resource<CouponResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        val mediaType = "multipart/form-data".toMediaTypeOrNull()
        val userIdBody = userId.toRequestBody(mediaType)
        val accessKeyBody = accessKey.toRequestBody(mediaType)
        val resource = remoteDataSource.logout(userIdBody,accessKeyBody)
        emit(resource)
    }

    /**
     * Uses the same two parts and response type as logout but calls
     * remoteDataSource.deleteAccount. The DAOs are left as they are.
     */
    fun deleteAccount(
            userId: String,
            accessKey: String
    ): LiveData<Resource<CouponResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        val mediaType = "multipart/form-data".toMediaTypeOrNull()
        val userIdBody = userId.toRequestBody(mediaType)
        val accessKeyBody = accessKey.toRequestBody(mediaType)
        val resource = remoteDataSource.deleteAccount(userIdBody,accessKeyBody)
        emit(resource)
    }
}
