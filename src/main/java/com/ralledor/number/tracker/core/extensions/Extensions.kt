package com.ralledor.number.tracker.core.extensions

import android.telephony.PhoneNumberUtils
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * US numbers ("+1" and ten digits, or ten digits alone) read as "(555) 123-4567"; any other number
 * goes through PhoneNumberUtils, and one it cannot format is returned as it is.
 */
fun String.formatNumber(): String {
    val national = if (startsWith("+1") && length == 12) substring(2) else this
    if (national.length == 10 && national.all { it.isDigit() }) {
        return "(${national.substring(0, 3)}) ${national.substring(3, 6)}-${national.substring(6)}"
    }
    return PhoneNumberUtils.formatNumber(this, "US") ?: this
}

/**
 * No image library is used, so the placeholder is what gets shown.
 */
fun ImageView.loadUrlWithPlaceholder(url: String?, @DrawableRes placeholder: Int) {
    setImageResource(placeholder)
}

/**
 * Replaces each underlined part of the styled text with a link; onClick gets the index of the
 * part, counted from the start of the text.
 */
fun makeUnderlineClickable(text: CharSequence, onClick: (index: Int) -> Unit): CharSequence {
    val result = SpannableString(text)
    result.getSpans(0, result.length, UnderlineSpan::class.java)
        .sortedBy { result.getSpanStart(it) }
        .forEachIndexed { index, span ->
            val start = result.getSpanStart(span)
            val end = result.getSpanEnd(span)
            result.removeSpan(span)
            result.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick.invoke(index)
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    return result
}
