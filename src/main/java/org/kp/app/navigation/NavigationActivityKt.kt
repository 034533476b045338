/*
 * Starts an activity from a FragmentActivity, asking for a result only when a request code is
 * supplied.
 */
package org.kp.app.navigation

import android.content.Intent
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.startForResultIfPossible(intent: Intent, requestCode: Int?) {
    if (requestCode != null) {
        startActivityForResult(intent, requestCode)
    } else {
        startActivity(intent)
    }
}
