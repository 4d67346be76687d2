package com.ralledor.number.tracker.ui.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import com.ralledor.number.tracker.R
import com.ralledor.number.tracker.data.local.AppPreferences
import com.ralledor.number.tracker.databinding.ActivityMainBinding
import org.koin.android.ext.android.inject

/**
 * Hosts the navigation graph. On every creation it also asks Play Billing for subscription
 * purchases and may reset the stored unlimited periods.
 */
class MainActivity :AppCompatActivity() {
    private lateinit var viewBinding: ActivityMainBinding
    private var navController: NavController? = null
    private val prefs: AppPreferences by inject()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initNavigationMenu()
        checkSubscription()
    }

    @SuppressLint("VisibleForTests")
    private fun initNavigationMenu() {
        val navHostFragment = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment)) as NavHostFragment
        navController = navHostFragment.navController
    }


    override fun onBackPressed() {
        // On the registration and home screens, back closes the activity instead of navigating up.
        val isRegistrationFragment = navController?.currentDestination?.id == R.id.registrationFragment
        val isHomeFragment = navController?.currentDestination?.id == R.id.homeFragment
        if (isRegistrationFragment || isHomeFragment) {
            finish()
        } else if (navController?.navigateUp() == false) {
            super.onBackPressed()
        }
    }

    /**
     * Nothing is read or reset unless both the connection and the purchase query report OK. Any
     * other result leaves the stored periods unchanged.
     */
    private fun checkSubscription() {
        // on below line creating an instance of our billing client.
        val billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener { billingResult, purchases -> }.build()
        // on below line starting connection to billing client as we will get list of purchases done by user.

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // this method is called when we have connected to google play store.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    // on below line we are calling a query to get purchase list.
                    billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                    ) { billingResult, purchases ->
                        // on below line checking if response code is ok or not.

                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            // checking if size of our purchase list is > 0
                            if (purchases.isNotEmpty()) {
                                // if size is > 0 then we are using for loop to go through the purchases.

                                for (purchase in purchases) {
                                    Log.d("testOffer", purchase.originalJson)
                                    // Weekly and monthly purchases are skipped. A purchase whose
                                    // skus contain neither zeroes both periods and shows the toast,
                                    // once per such purchase.
                                    if (purchase.skus.contains("week") || purchase.skus.contains("month")) {
                                        continue
                                    }else {
                                        prefs.unlimitedMillisMonth = 0L
                                        prefs.unlimitedMillisWeek = 0L
                                        Toast.makeText(this@MainActivity, "You have no active subscription", Toast.LENGTH_SHORT).show()
                                    }

                                }
                            } else {
                                // no purchases found, so the subscription is reset.
                                prefs.unlimitedMillisMonth = 0L
                                // Both periods are zeroed, so no weekly or monthly unlimited
                                // window survives an empty purchase list.
                                prefs.unlimitedMillisWeek = 0L
                                Toast.makeText(this@MainActivity, "You have no active subscription", Toast.LENGTH_SHORT).show()

                            }
                        }
                    }
                }
            }

            // There is no reconnect, so the stored values stay as they are until the next onCreate
            // runs this check.
            override fun onBillingServiceDisconnected() {}
        })
    }
}
