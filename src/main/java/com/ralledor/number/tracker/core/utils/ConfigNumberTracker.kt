/*
 * Holds shared constants: store, policy, terms and contact links, subscription lengths in
 * milliseconds, credit product identifiers and subscription names.
 */
package com.ralledor.number.tracker.core.utils

class ConfigNumberTracker {
    companion object {
        const val URL_PLAY_STORE = "https://play.google.com/store/apps/details?id="
        const val URL_PRIVATE_POLICY = "https://www.vendor-site.example/privacy-policy.php"
        const val TERMS_CONDITIONS = "https://www.vendor-site.example/terms-of-use.php"
        const val URL_NUMBER_TRACKER = "https://www.vendor-site.example/contact.php"
        /**
         * 86400000 ms is one day, so a week is 604800000 ms; the month below is a fixed 30 days.
         */
        const val WEEK_MILLISECOND = 86400000L * 7
        const val TWO_WEEK_MILLISECOND = 86400000L * 14
        const val MONTH_MILLISECOND = 86400000L * 30

        const val FIVE_CREDITS = "102110"
        const val TEN_CREDITS = "202110"
        const val FIFTY_CREDITS = "302110"
        const val MONTH_CREDITS = "502110"
        const val WEEK_CREDITS = "402110"

        const val MONTH_SUB = "month"
        const val WEEK_SUB = "week"
    }

}
