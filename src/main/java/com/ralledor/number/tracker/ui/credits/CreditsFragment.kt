/*
 * Lists the "week" and "month" subscriptions from Google Play Billing, runs the purchase flow and
 * records a bought subscription both locally and on a server. onViewCreated connects the billing
 * client, and a successful setup queries the subscription details. Those details go to the shared
 * view model's updateRecycler, whose observer refills the adapter's list. Tapping an item calls
 * onClickCredit, which launches billing only when no stored expiry lies in the future. Purchase
 * results reach purchasesUpdatedListener, which may acknowledge the purchase, then posts 7 or 30
 * days to LiveData observed in initViewModel and reports the purchase to the server.
 */
package com.ralledor.number.tracker.ui.credits

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.NonNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.ralledor.number.tracker.R
import com.ralledor.number.tracker.databinding.CreditsNewFragmentBinding
import com.ralledor.number.tracker.ui.home.HomeViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreditsFragment : Fragment() {

  /**
   * Koin's sharedViewModel scopes this to the host activity, so LiveData values outlive this
   * fragment's view; each observer below resets its value after handling it so a new view does not
   * replay the event.
   */
  private val viewModel: HomeViewModel by sharedViewModel()

  private var _binding: CreditsNewFragmentBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
   * NullPointerException.
   */
  private val binding: CreditsNewFragmentBinding
    get() = _binding!!

  private var billingClient: BillingClient? = null
  private var params: SkuDetailsParams? = null
  private var skuDetails: SkuDetails? = null

  /**
   * The adapter holds this same list object, so the updateRecycler observer edits it in place and
   * then notifies the adapter.
   */
  private val list: ArrayList<SkuDetails> = ArrayList()
  private val adapter: CreditAdapter = CreditAdapter(list, this::onClickCredit)

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    _binding = CreditsNewFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  /**
   * Only the first purchase in the list is handled because of the break, and an OK result with a
   * null list falls through to the "Unknown Error" branch.
   */
  private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
      for (purchase in purchases) {
        handleSubscriptionPurchase(purchase)
        break
      }
    } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
      Log.e("alex", "User Canceled")
    } else {
      Log.e("alex", "Unknown Error")
    }
  }

  private fun handleSubscriptionPurchase(purchase: Purchase) {
    val token = viewModel.preferences.accessToken.toString()
    val id = viewModel.preferences.userId.toString()

    // Purchases in any other state, such as pending, are ignored here.
    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
      if (!purchase.isAcknowledged) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
          .setPurchaseToken(purchase.purchaseToken).build()

        // The acknowledge callback runs asynchronously, which is why the grants below use
        // postValue rather than setValue.
        billingClient?.acknowledgePurchase(
          acknowledgePurchaseParams
        ) { billingResult ->
          if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // "week" posts 7 and "month" posts 30; these day counts are the exact values
            // subscribeUnlimitedCredit switches on, and any other sku grants nothing.
            for (s in purchase.skus) {
              when (s) {
                "week" -> {
                  viewModel.payCreditUnlimitedWeekly.postValue(7)
                }
                "month" -> {
                  viewModel.payCreditUnlimitedMonth.postValue(30)
                }
              }
            }
            val purchaseToken = purchase.purchaseToken

            sendPurchaseDetailsToServer(
              id,
              token,
              purchaseToken,
              purchase.orderId
            )
          } else {
            Log.e("alex", billingResult.debugMessage)
          }
        }
      } else {
        // A purchase that is already acknowledged skips that step but is still granted and
        // reported, with the same sku mapping as above.
        for (s in purchase.skus) {
          when (s) {
            "week" -> {
              viewModel.payCreditUnlimitedWeekly.postValue(7)
            }
            "month" -> {
              viewModel.payCreditUnlimitedMonth.postValue(30)
            }
          }
        }
        val purchaseToken = purchase.purchaseToken

        sendPurchaseDetailsToServer(
          id,
          token,
          purchaseToken,
          purchase.orderId
        )
      }
    }
  }

  private fun sendPurchaseDetailsToServer(
    userId: String,
    accessToken: String,
    purchaseToken: String,
    orderId: String?
  ) {

    // A null orderId is sent as an empty string.
    val purchaseData = mapOf(
      "userId" to userId,
      "access_token" to accessToken,
      "purchaseToken" to purchaseToken,
      "orderId" to (orderId ?: "")
    )

    val apiService =
      RetrofitClientInstance.retrofitInstance.create(ApiService::class.java)
    val call = apiService.verifyPurchase(purchaseData)

    // The request runs asynchronously and its outcome is only logged, so a failed verification
    // does not undo the local grant.
    call.enqueue(object : Callback<ApiResponse> {
      override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
        if (response.isSuccessful) {
          Log.d("alex", "Purchase verification successful: ${response.body()?.message}")
        } else {
          Log.e("alex", "Purchase verification failed: ${response.errorBody()?.string()}")
        }
      }

      override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
        Log.e("alex", "Network error: ${t.message}")
      }
    })
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // timeMillis is refreshed here and in onResume; it is both the base for new expiry times and
    // the "now" that onClickCredit compares against.
    viewModel.timeMillis = System.currentTimeMillis()
    initListeners()
    setBillingGooglePay()
    initViewModel()
    createRecycler()
  }

  private fun createRecycler() {
    with(binding.rcvDeals) {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = this@CreditsFragment.adapter
    }
  }

  private fun initListeners() {
    viewModel.openFragmentPrivacy.observe(viewLifecycleOwner) {
      // Resetting to false after navigating makes each true a one-shot event.
      if (it) findNavController().navigate(CreditsFragmentDirections.actionCreditsFragmentToPrivacyPolicyFragment())
      if (it) viewModel.openFragmentPrivacy.postValue(false)
    }
    viewModel.openFragmentTerms.observe(viewLifecycleOwner) {
      if (it) findNavController().navigate(CreditsFragmentDirections.actionCreditsFragmentToTermsConditionsFragment())
      if (it) viewModel.openFragmentTerms.postValue(false)
    }
    with(binding) {
      icBack.setOnClickListener {
        findNavController().popBackStack()
      }
      tvPrivacy.setOnClickListener {
        viewModel.openFragmentPrivacy.postValue(true)
      }
      tvTerms.setOnClickListener {
        viewModel.openFragmentTerms.postValue(true)
      }
    }
  }

  private fun initViewModel() {
    viewModel.payCredit.observe(viewLifecycleOwner) {
      if (it != null) subscribeCredits(it)
      if (it != null) viewModel.payCredit.postValue(null)
    }

    viewModel.payCreditUnlimitedWeekly.observe(viewLifecycleOwner) {
      if (it != null) subscribeUnlimitedCredit(it)
      if (it != null) viewModel.payCreditUnlimitedWeekly.postValue(null)
    }
    viewModel.payCreditUnlimitedMonth.observe(viewLifecycleOwner) {
      if (it != null) subscribeUnlimitedCredit(it)
      if (it != null) viewModel.payCreditUnlimitedMonth.postValue(null)
    }

    // Sorting by sku puts "month" before "week", because the comparison is alphabetical.
    viewModel.updateRecycler.observe(viewLifecycleOwner) {
      list.clear()
      list.addAll(it.sortedBy { e -> e.sku })
      adapter.notifyDataSetChanged()
    }
  }

  private fun subscribeCredits(points: Int) {
    // Points add to the stored balance rather than replacing it.
    viewModel.preferences.pointCredit += points
    Toast.makeText(requireContext(), getString(R.string.toast_success_pay), Toast.LENGTH_SHORT)
      .show()
  }

  @SuppressLint("SimpleDateFormat")
  private fun subscribeUnlimitedCredit(days: Int) {
    when (days) {
      7 -> {
        // 604_800_000 ms is 7 × 24 × 3600 × 1000, so one week from timeMillis; the new expiry
        // overwrites the old one instead of extending it.
        val result = viewModel.timeMillis + 604_800_000
        viewModel.preferences.unlimitedMillisWeek = result
        val resultDate = SimpleDateFormat(
          "yyyy-MM-dd HH:mm:ss", Locale.getDefault()
        ).format(result)
        Toast.makeText(
          requireContext(),
          "You have Subscribed to the Weekly Subscription " + getString(
            R.string.unlimited_until, resultDate
          ),
          Toast.LENGTH_LONG
        ).show()
      }
      30 -> {
        // 2_592_000_000 ms is 30 × 24 × 3600 × 1000, so thirty days from timeMillis.
        val result = viewModel.timeMillis + 2_592_000_000
        viewModel.preferences.unlimitedMillisMonth = result
        val resultDate = SimpleDateFormat(
          "yyyy-MM-dd HH:mm:ss", Locale.getDefault()
        ).format(result)
        Toast.makeText(
          requireContext(),
          "You have subscribed to Monthly subscription " + getString(
            R.string.unlimited_until, resultDate
          ),
          Toast.LENGTH_LONG
        ).show()
      }
    }
  }

  private fun setBillingGooglePay() {

    // Enabling pending purchases lets them reach the listener, where handleSubscriptionPurchase
    // skips them until they become PURCHASED.
    billingClient =
      BillingClient.newBuilder(requireContext()).setListener(purchasesUpdatedListener)
        .enablePendingPurchases().build()
    billingClient?.startConnection(object : BillingClientStateListener {

      override fun onBillingSetupFinished(@NonNull billingResult: BillingResult) {
        // Only a successful setup queries products; a disconnect is merely logged, with no
        // reconnect attempt.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
          Log.d("alex", "onBillingSetupFinished")
          querySkuDetails()
        }
      }

      override fun onBillingServiceDisconnected() {
        Log.d("alex", "onBillingServiceDisconnected")
      }
    })
  }

  override fun onDestroy() {
    super.onDestroy()
    // Releases the billing connection when the fragment itself is destroyed.
    billingClient?.endConnection()
  }

  private fun querySkuDetails() {
    // Querying before the connection is ready would fail, so nothing is requested until setup
    // reports OK.
    if (billingClient?.isReady == true) {

      val s = ArrayList<String>()
      s.add("week")
      s.add("month")

      params = SkuDetailsParams.newBuilder().setSkusList(s).setType(BillingClient.SkuType.SUBS)
        .build()

      params?.let { p ->
        billingClient?.querySkuDetailsAsync(
          p
        ) { responseCode, skuDetails ->
          if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
            // A null or empty result leaves the current list unchanged.
            if (!skuDetails.isNullOrEmpty()) {
              viewModel.updateRecycler.postValue(skuDetails)
            }
          }
        }
      }
    }
  }

  internal fun onClickCredit(item: SkuDetails) {
    when (item.sku) {
      "week", "month" -> {
        // Both expiries must be in the past, so an active monthly subscription also blocks buying
        // the weekly one; for example, a monthly expiry later than timeMillis shows the toast
        // instead.
        if (viewModel.preferences.unlimitedMillisWeek < viewModel.timeMillis && viewModel.preferences.unlimitedMillisMonth < viewModel.timeMillis)
          setSkuDetails(item)
        else Toast.makeText(requireContext(), getString(R.string.toast_you_have), Toast.LENGTH_SHORT)
          .show()
      }
    }
  }

  private fun setSkuDetails(item: SkuDetails) {
    skuDetails = item
    // The outcome of the billing flow arrives later through purchasesUpdatedListener, not through
    // this call.
    skuDetails?.let {
      val billingFlowParams =
        BillingFlowParams.newBuilder().setSkuDetails(it).build()
      val responseCode = billingClient?.launchBillingFlow(requireActivity(), billingFlowParams)?.responseCode
    }

  }

  override fun onResume() {
    super.onResume()
    viewModel.timeMillis = System.currentTimeMillis()
  }

  override fun onDestroyView() {
    // Clearing the binding after the view is gone keeps this fragment from holding on to the
    // destroyed view.
    _binding = null
    super.onDestroyView()
  }
}
