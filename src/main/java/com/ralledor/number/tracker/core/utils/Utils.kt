/*
 * Turns a Base64 string into a Bitmap.
 */
package com.ralledor.number.tracker.core.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

fun String.toBitmap(): Bitmap? {
    // Malformed input throws IllegalArgumentException.
    val imageBytes = Base64.decode(this, Base64.DEFAULT)
    // Returns null when the bytes are not a decodable image.
    return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
}
