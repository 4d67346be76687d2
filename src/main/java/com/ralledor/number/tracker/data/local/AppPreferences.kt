/*
 * Stores the session token, user id, credit balance, two unlimited-period millisecond values and a
 * restore flag in the private "prefs" SharedPreferences file. Each property reads and writes its
 * own key directly, except the token, which is cached in memory after the first read. Writes use
 * apply(), so they reach disk asynchronously, while reads in the same process already see them.
 */
package com.ralledor.number.tracker.data.local

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

class AppPreferences(context: Context) {
    /**
     * Null means not loaded yet; token() fills it on the first read.
     */
    private var _token: String? = null
    /**
     * Reads go through the in-memory cache; the setter writes both preferences and the cache.
     */
    var accessToken: String?
        get() = token()
        set(accessToken) {
            preferences.edit().putString("token", accessToken).apply()
            _token = accessToken
        }
    var userId: Int?
        get() = preferences.getInt("userId", -1)
        set(userId) {
            // Null is stored as -1, so the getter never returns null and reads -1 when unset.
            preferences.edit().putInt("userId", userId ?: -1).apply()
        }

    private val preferences: SharedPreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    // Reads the token from preferences once and caches it
    private fun token(): String? {
        if (_token != null) {
            return _token
        }
        this._token = preferences.getString("token", null)
        // Logs only whether a token exists, not its value.
        Log.d("ololo", "AccessToken loaded: ${_token != null}")
        return _token
    }

    var pointCredit: Int
        get() = preferences.getInt("point_credit", 0)
        set(pointCredit) {
            preferences.edit().putInt("point_credit", pointCredit).apply()
        }

    var unlimitedMillisWeek: Long
        get() = preferences.getLong("unlimited_millis_week", 0)
        set(unlimitedWeek) {
            preferences.edit().putLong("unlimited_millis_week", unlimitedWeek).apply()
        }

    var unlimitedMillisMonth: Long
        get() = preferences.getLong("unlimited_millis_month", 0)
        set(unlimitedMonth) {
            preferences.edit().putLong("unlimited_millis_month", unlimitedMonth).apply()
        }

    var isRestored: Boolean
        get() = preferences.getBoolean("is_restored", false)
        set(isRestored) {
            preferences.edit().putBoolean("is_restored", isRestored).apply()
        }

    fun deleteTokens() {
        userId = null
        // The cached token goes with the stored one, so accessToken reads null afterwards.
        _token = null
        accessToken = null

    }

}
