/*
 * Shows long or short toasts from a string or a string resource; each overload does nothing when
 * the context is null.
 */
package com.ralledor.number.tracker.core.utils

import android.content.Context

object Toast {

    fun show(context: Context?, message: String?) {
        context?.let {
            android.widget.Toast.makeText(it, message, android.widget.Toast.LENGTH_LONG).show()
        }
    }

    fun show(context: Context?, resId: Int) {
        context?.let {
            // The resource id is resolved through the same context before the toast is built, so
            // an unknown id throws here.
            android.widget.Toast.makeText(it, context.getString(resId), android.widget.Toast.LENGTH_LONG)
                .show()
        }
    }

    fun showShort(context: Context?, message: String) {
        context?.let {
            android.widget.Toast.makeText(it, message, android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    fun showShort(context: Context?, resId: Int) {
        context?.let {
            android.widget.Toast.makeText(it, context.getString(resId), android.widget.Toast.LENGTH_SHORT)
                .show()
        }
    }
}
