package org.kp.m.getadvice

import android.content.Intent
import android.net.Uri

/**
 * Written from its caller (the preventive care list's call dialog): the intent that opens the dialer
 * with the given number filled in; the user places the call.
 */
fun buildIntentForMedicalEmergency(phoneNumber: String): Intent =
    Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.filter { it.isDigit() || it == '+' }))
