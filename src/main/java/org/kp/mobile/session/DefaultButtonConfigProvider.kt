/*
 * Supplies the sign-in screen's five extra buttons, each a ButtonConfig pairing a localized label
 * from the held Context with a click lambda. Registration calls
 * SessionController.showRegistrationWebView directly, and the other four forward to the
 * SignInLaunchActions passed into getButtonConfig.
 */
package org.kp.mobile.session

import android.content.Context
import java.io.Serializable
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.model.ButtonConfig

class DefaultButtonConfigProvider(private val context: Context) : SessionButtonConfigProvider,
    Serializable {
    /**
     * A new list is built on every call in the order register, find facility, find doctor, pay
     * bills, contact us, and the lambdas capture this call's listener.
     */
    override fun getButtonConfig(loginButtonListener: SignInLaunchActions): List<ButtonConfig> {
        return listOf(
            ButtonConfig(
                context.getString(R.string.sign_in_register_label),
                {
                    SessionController.showRegistrationWebView()
                },
                70,
                null
            ),
            ButtonConfig(
                context.getString(R.string.sign_in_find_facility),
                {
                    loginButtonListener.launchFindFacility()
                },
                70,
                null
            ),
            ButtonConfig(
                context.getString(R.string.sign_in_find_doctor),
                {
                    loginButtonListener.launchFindDoctor()
                },
                70,
                null
            ),
            ButtonConfig(
                context.getString(R.string.sign_in_pay_bills),
                {
                    loginButtonListener.launchPayBills()
                },
                70,
                null
            ),
            ButtonConfig(
                context.getString(R.string.sign_in_contact_us),
                {
                    loginButtonListener.launchContactUs()
                },
                70,
                0
            )
        )
    }
}
