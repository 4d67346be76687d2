/*
 * Holds a purchase-check reply: a success flag and a message.
 */
package com.ralledor.number.tracker.ui.credits

data class ApiResponse(val success: Boolean, val message: String)
