/*
 * Builds Intents that open the library's screens by action string, limited to the caller's own
 * package, and starts them with startActivityForResult so results return under the caller's
 * request code. Each screen's input travels as an extra under a fixed key: the hard-coded
 * environment list, the details data or the environment name.
 */
package org.kp.mdk.kpmario.library.navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig

object Navigator {
    fun environmentPickerWithResult(fragmentActivity: FragmentActivity, requestCode: Int, hardCodedEnvironments: List<EnvironmentConfig>? = null){
        val intent = createIntentForAction("org.kp.mdk.kpmario.library.environment.picker.open", fragmentActivity)
        // With a null list no extra is added at all, so the receiver finds no key rather than an
        // empty wrapper.
        hardCodedEnvironments?.let {
            intent.putExtra("HARD_CODED_ENVIRONMENTS_EXTRA_KEY",
                    HardCodedEnvironmentsExtraData(it))
        }
        fragmentActivity.startActivityForResult(intent, requestCode)
    }

    internal fun environmentDetailsWithResult(fragmentActivity: FragmentActivity, requestCode: Int,
                                              environmentDetailsExtraData: EnvironmentDetailsExtraData) {
        val intent = createIntentForAction("org.kp.mdk.kpmario.library.environment.details.open", fragmentActivity)
        intent.putExtra("ENVIRONMENT_DETAILS_EXTRA_KEY", environmentDetailsExtraData)
        fragmentActivity.startActivityForResult(intent, requestCode)
    }

    fun testUserPickerWithResult(fragmentActivity: FragmentActivity, requestCode: Int, environmentName: String?) {
        val intent = createTestUserPickerIntent(fragmentActivity, environmentName)
        fragmentActivity.startActivityForResult(intent, requestCode)
    }

    internal fun createTestUserPickerIntent(context: Context, environmentName: String?): Intent {
        val intent = createIntentForAction("org.kp.mdk.kpmario.library.testusers.picker.open", context)
        // A null name likewise leaves the extra out.
        environmentName?.let { intent.putExtra("ENVIRONMENT_NAME_EXTRA_KEY", it)}
        return intent
    }

    fun createIntentForAction(action: String, context: Context): Intent {
        // setPackage keeps the implicit action from resolving to another app's activity.
        return Intent(action).setPackage(context.packageName)
    }
}
