/*
 * Backs the native user ID and password screen. The view validates each field into the userIDError
 * and passwordError flags, checks noErrorsExist, and then calls authenticate, which passes the
 * credentials to the session controller from the Dagger component. Analytics entries and failure
 * dialogs are built here, and a recovered user ID reported through onUserIDFoundListener is posted
 * into recoveredUserId.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper

/**
 * Class use to impelement the login and password screen
 */
class NativeSignInViewModel(private val mApplication: Application) :
    AndroidViewModel(mApplication) {

    private val TAG = NativeSignInViewModel::class.java.simpleName
    /**
     * Starts true and becomes false once this instance logs "mobileapp:consumer-sign-on"; later
     * sign-on events are still logged.
     */
    internal var hasNotSentInitialDynatraceLog = true
    /**
     * Both error flags start as false rather than null, so noErrorsExist is true until a
     * validation call sees a blank entry.
     */
    internal val userIDError = MutableLiveData<Boolean>().apply { value = false }
    internal val passwordError = MutableLiveData<Boolean>().apply { value = false }
    internal val closePageFlag = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Starts null, so observers see no user ID until the listener posts one.
     */
    internal val recoveredUserId = MutableLiveData<String>().apply { value = null }

    internal val onUserIDFoundListener = object : OnUserIDFoundListener {
        override fun onUserFound(userId: String) {
            // postValue allows the listener to be called off the main thread; observers receive
            // the value on the main thread, and only the latest of several quick posts is
            // delivered.
            recoveredUserId.postValue(userId)
        }
    }

    internal fun authenticate(
        context: Context,
        userName: String,
        password: String
    ) {
        // Resolves the session controller from the component on each call, using the application
        // instead of the context argument.
        DaggerWrapper.getComponent(getApplication<Application>()).getSessionController().authenticate(userName, password)
    }

    internal fun createDynatraceEntry(
        context: Context,
        event: String,
        type: KPAnalytics.EventType
    ) {
        try {
            // The initial sign-on event is only flagged as sent once
            if(event == "mobileapp:consumer-sign-on" && hasNotSentInitialDynatraceLog){
                DaggerWrapper.getComponent(context).getLibUtil()
                    .createAnalyticsEntry(context, event, null, type)
                hasNotSentInitialDynatraceLog = false
            }else{
                DaggerWrapper.getComponent(context).getLibUtil()
                    .createAnalyticsEntry(context, event, null, type)
            }
        }catch (error: UninitializedPropertyAccessException) {
            // A component that is not yet set up surfaces as UninitializedPropertyAccessException,
            // which is logged as an error here and not thrown to the caller.
            DaggerWrapper.getComponent(context).getKaiserDeviceLog()
                ?.e("ChangePasswordActivity", "DaggerWrapper uninitialized")
        }
    }

    internal fun noErrorsExist(): Boolean {
        // Comparing with false means a null value also counts as an error.
        return userIDError.value == false && passwordError.value == false
    }

    internal fun showProgressSpinner(context: Context) {
        ProgressHandler.showProgressBar(context)
    }

    internal fun validateUserIDEntry(userEntry: String?) {
        // isNullOrBlank treats null, "" and whitespace-only input such as "   " as an error;
        // assigning value must happen on the main thread.
        userIDError.value = userEntry.isNullOrBlank()
    }

    internal fun validatePasswordEntry(passwordEntry: String?) {
        passwordError.value = passwordEntry.isNullOrBlank()
    }

    internal fun generateNativeSignInAlertDialog(
        alertText: String,
        context: Context
    ): AlertDialog {

        val spinnerDialog: AlertDialog
        // Every dialog built here first records a login-failure view event, whichever branch is
        // taken.
        DaggerWrapper.getComponent(context).getLibUtil().createAnalyticsEntry(context, "mobileapp:consumer-sign-on:login-failure", null, KPAnalytics.EventType.VIEW)


        // alertText is matched as an exact string; any other text gets the generic invalid entry
        // dialog.
        when (alertText) {
            "no_internet_connection_available" -> {
                val dialogTitle = context.getString(R.string.kpca_error_no_internet_connection)
                val dialogBody = context.getString(R.string.kpca_error_please_check_network)

                val dialog = AuthDialog(context, dialogTitle, dialogBody)

                val dismiss = context.getString(R.string.kpca_dismiss_button)
                val dismissButton = dialog.buildDialog(dismiss
                ) {
                    // Dismissing this dialog also hides the progress bar shown by
                    // showProgressSpinner.
                    ProgressHandler.hideProgressBar()
                }
                spinnerDialog = dismissButton.create()
            }
            "One or more fields are empty" -> { //Checks for no values entered in both or either userID and password
                val dialogTitle = context.getString(R.string.kpca_error_invalid_entry)
                val dialogBody = context.getString(R.string.kpca_error_all_fields_required)

                val dialog = AuthDialog(context, dialogTitle, dialogBody)

                val dismiss = context.getString(R.string.kpca_dismiss_button)
                val dismissButton = dialog.buildDialog(dismiss
                ) {
                    ProgressHandler.hideProgressBar()
                }
                spinnerDialog = dismissButton.create()
            }
            else -> {
                val dialogTitle = context.getString(R.string.kpca_error_invalid_entry)
                val dialogBody = context.getString(R.string.kpca_error_exists_msg)

                val dialog = AuthDialog(context, dialogTitle, dialogBody)

                val dismiss = context.getString(R.string.kpca_dismiss_button)
                // In this branch the dismiss action is empty, so the button only closes the
                // dialog.
                val dismissButton = dialog.buildDialog(dismiss
                ) {
                }

                spinnerDialog = dismissButton.create()
            }
        }
        return spinnerDialog
    }
}
