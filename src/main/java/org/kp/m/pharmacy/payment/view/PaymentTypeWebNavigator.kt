/*
 * Opens PharmacyPaymentTypeWebActivity for the PharmacyPaymentTypeWeb destination. navigate builds
 * an explicit Intent with FLAG_ACTIVITY_CLEAR_TOP, so a running instance of that activity in the
 * task comes forward and the activities above it are cleared. The key and requestCode are not
 * read.
 */
package org.kp.m.pharmacy.payment.view

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.pharmacy.presentation.activity.PharmacyPaymentTypeWebActivity

object PaymentTypeWebNavigator :
    NavigationLauncher<NavigationDestination.LaunchDestination2.PharmacyPaymentTypeWeb> {

    override fun navigate(
        context: FragmentActivity,
        key: NavigationDestination.LaunchDestination2.PharmacyPaymentTypeWeb,
        requestCode: Int?
    ) {
        val paymentTypeWebIntent = Intent(context, PharmacyPaymentTypeWebActivity::class.java)
        paymentTypeWebIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        context.startActivity(paymentTypeWebIntent)
    }
}
