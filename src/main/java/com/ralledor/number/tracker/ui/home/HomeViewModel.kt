/*
 * Backs the home screen. Search requests go straight to HomeRepository and come back as LiveData
 * of Resource. Saved search history is read from, and deleted through, the DAOs. Logout and
 * account deletion work differently: each public method first copies the user id and token from
 * preferences into fields, then posts true to a private trigger, and a switchMap on that trigger
 * makes the repository call with the copied values. The many public MutableLiveData fields are
 * only declared here, and no logic in this class acts on them.
 */
package com.ralledor.number.tracker.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.android.billingclient.api.SkuDetails
import com.ralledor.number.tracker.core.network.moshi.Resource
import com.ralledor.number.tracker.data.local.AppPreferences
import com.ralledor.number.tracker.data.local.db.DeleteDataDao
import com.ralledor.number.tracker.data.local.db.EmailContactDao
import com.ralledor.number.tracker.data.local.db.NumberContactDao
import com.ralledor.number.tracker.data.local.db.SearchContactDao
import com.ralledor.number.tracker.models.ContactSearch
import com.ralledor.number.tracker.models.CouponResponse
import com.ralledor.number.tracker.models.EmailSearch
import com.ralledor.number.tracker.models.NumberResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModel(
  private val repository: HomeRepository,
  val preferences: AppPreferences,
  private val numberContactDao: NumberContactDao,
  private val searchContactDao: SearchContactDao,
  private val emailContactDao: EmailContactDao,
  private val deleteDao: DeleteDataDao
) : ViewModel() {

  var defaultCountryNameCode: String? = null
  var timeMillis: Long = 0L

  val openFragmentSettings = MutableLiveData<Boolean>()
  val openFragmentPrivacy = MutableLiveData<Boolean>()
  val openFragmentTerms = MutableLiveData<Boolean>()
  val payCredit = MutableLiveData<Int>()
  val payCreditUnlimitedWeekly = MutableLiveData<Int>()
  val payCreditUnlimitedMonth = MutableLiveData<Int>()
  val updateRecycler = MutableLiveData<List<SkuDetails>>()
  val updatePointCredit = MutableLiveData<Boolean>()
  val changePagerPosition = MutableLiveData<Int>()
  val restorePointCredit = MutableLiveData<Int>()
  val loading = MutableLiveData<Boolean>()
  private val _logout = MutableLiveData<Boolean>()
  private val _deleteAccount = MutableLiveData<Boolean>()

  /**
   * Each is built once in init, and its repository call runs again every time the matching private
   * trigger receives a value.
   */
  var logout: LiveData<Resource<CouponResponse>>
  var deleteAccount: LiveData<Resource<CouponResponse>>

  /**
   * Set only by logout() or deleteAccount() just before a trigger is posted. A switchMap lambda
   * that ran before either call would throw UninitializedPropertyAccessException.
   */
  private lateinit var userId: String
  private lateinit var accessKey: String

  /**
   * switchMap calls its lambda only while the resulting LiveData has an active observer, and each
   * new trigger value replaces the previous repository LiveData with a new one.
   */
  init {
    logout = _logout.switchMap {
      repository.logout(userId, accessKey)
    }
    deleteAccount = _deleteAccount.switchMap {
      repository.deleteAccount(userId, accessKey)
    }
  }

  fun sendNumbers(phoneNumber: String): LiveData<Resource<NumberResponse>> =
    repository.sendNumber(phoneNumber)

  /**
   * The token and user id are read from preferences on every call, so changed credentials apply to
   * the next search without rebuilding the view model.
   */
  fun sendNumberSearch(
    phoneNumber: String,
    searchType: String,
    first_name: String,
    last_name: String,
    state: String,
    city: String
  ): LiveData<Resource<ContactSearch>> =
    repository.sendNumberSearch(
      phoneNumber,
      preferences.accessToken.toString(),
      preferences.userId.toString(),
      searchType,
      first_name,
      last_name,
      state,
      city
    )

  /**
   * Unlike the other searches, this sends no access token, only the user id, and fixes the search
   * type to "int".
   */
  fun sendIntNumber(phoneNumber: String): LiveData<Resource<ContactSearch>> =
    repository.sendIntNumber(phoneNumber, "int", preferences.userId.toString())

  fun sendEmailSearch(email: String): LiveData<Resource<EmailSearch>> =
    repository.sendEmailSearch(
      preferences.accessToken.toString(),
      preferences.userId.toString(),
      email
    )

  fun getNumberContacts(): LiveData<List<NumberResponse>> = numberContactDao.getAll()
  fun getNumberSearchContacts(): LiveData<List<ContactSearch>> = searchContactDao.getAll()
  fun getEmailSearchContacts(): LiveData<List<EmailSearch>> = emailContactDao.getAll()
  /**
   * This runs in a new IO-dispatcher scope rather than viewModelScope, so clearing the view model
   * does not cancel it. The method returns before the deletes finish, and contacts are deleted
   * before emails inside the one coroutine.
   */
  fun deleteAllContacts(
    contactList: List<ContactSearch>,
    emailList: List<EmailSearch>
  ) {
    CoroutineScope(Dispatchers.IO).launch {
      searchContactDao.deleteAll(contactList)
      emailContactDao.deleteAll(emailList)
    }
  }

  /**
   * The three tables are cleared one after another in a single coroutine, so if one call throws,
   * the calls after it do not run.
   */
  fun deleteEverything() {
    CoroutineScope(Dispatchers.IO).launch {
      deleteDao.deleteEmailSearch()
      deleteDao.deleteContactSearch()
      deleteDao.deleteNumberSearch()
    }
  }

  fun sendCoupon(coupon: String): LiveData<Resource<CouponResponse>> = repository.sendCoupon(coupon)
  /**
   * This only clears the stored tokens and does not post the logout trigger.
   */
  fun deleteToken() {
    preferences.deleteTokens()
  }

  /**
   * The credentials must be copied before posting, because the switchMap lambda reads userId and
   * accessKey when it runs. postValue delivers later on the main thread, so two quick calls may
   * merge into a single repository request.
   */
  fun logout() {
    userId = preferences.userId.toString()
    accessKey = preferences.accessToken.toString()
    _logout.postValue(true)
  }

  /**
   * This follows the same sequence as logout() and shares its userId and accessKey fields. A
   * pending request therefore uses whatever credentials the most recent of the two calls copied.
   */
  fun deleteAccount() {
    userId = preferences.userId.toString()
    accessKey = preferences.accessToken.toString()
    _deleteAccount.postValue(true)
  }

}
