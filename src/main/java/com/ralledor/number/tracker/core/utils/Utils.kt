package com.ralledor.number.tracker.core.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

fun String.toBitmap(): Bitmap? {
    // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException.
    val imageBytes = Base64.decode(this, 0)
    // Returns null when the bytes are not a decodable image.
    return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
}
