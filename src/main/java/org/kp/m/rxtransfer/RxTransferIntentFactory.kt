/*
 * Builds the intents that open the prescription transfer screens and carries the flags those
 * screens read as extras.
 */
package org.kp.m.rxtransfer

import android.content.Context
import android.content.Intent
import org.kp.m.rxtransfer.presentation.activity.RxTransferFormActivity

object RxTransferIntentFactory {

    /**
     * The extra keys are plain strings, so the reading side must use exactly the same names to get
     * these values back.
     */
    fun getRxTransferFormActivityIntent(
        context: Context,
        hasRequestedToUpdatePrescription: Boolean,
        selectedPosition: Int
    ): Intent {
        val intent = Intent(context, RxTransferFormActivity::class.java)
        intent.putExtra(
            "HAS_REQUESTED_TO_UPDATE_PRESCRIPTION",
            hasRequestedToUpdatePrescription
        )
        intent.putExtra(
            "RX_TRANSFER_PRESCRIPTION_SELECTED_POSITION",
            selectedPosition
        )
        return intent
    }

    fun getRxTransferLauncherActivity(context: Context, isEligible: Boolean): Intent {
        // The target class is whatever the feature instance returns when this is called.
        val intent = Intent(context, RxTransferFeature.instance.getLaunchActivity())
        intent.putExtra("kp.intent.extra.rx.transfer.eligibility", isEligible)
        // NEW_TASK allows starting from a non-activity context, and CLEAR_TOP removes activities
        // above an existing instance of the target.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }
}
