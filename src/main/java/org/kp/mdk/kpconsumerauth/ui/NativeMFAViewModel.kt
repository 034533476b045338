/*
 * Holds MFA screen state and helpers for the view. It splits delivered MFAConfig entries into SMS
 * and email LiveData, formats phone or email targets for display, and checks network responses for
 * a user-facing message. It also builds error dialogs that log analytics before they are shown.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.android.material.textfield.TextInputEditText
import org.kp.analytics.core.KPAnalytics
import org.kp.analytics.util.ErrorInfo
import org.kp.kpnetworking.response.NetworkResponse
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.MFAConfig
import org.kp.mdk.kpconsumerauth.model.MfaFlowHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.repository.AuthRepository
import org.kp.mdk.kpconsumerauth.util.StringUtils

class NativeMFAViewModel(private val mApplication: Application) :
  AndroidViewModel(mApplication) {

  internal var smsConfig: MutableLiveData<MFAConfig?> = MutableLiveData<MFAConfig?>().apply { value = null }
  internal var emailConfig: MutableLiveData<MFAConfig?> = MutableLiveData<MFAConfig?>().apply { value = null }
  internal var mfaFlowHandler: MfaFlowHandler? = null
  /**
   * Set by evaluateResultForUserMessage when a response carries a user message; nothing in this
   * class clears it again.
   */
  internal var errorFrom200Response: String? = null

  /**
   * Returns false and stores the message when StringUtils finds one; returns true when none is
   * found or the lookup throws, so a parse failure counts as no message.
   */
  internal fun evaluateResultForUserMessage(result: NetworkResponse): Boolean {
    try {
      val userMessage = StringUtils.getUserMessage(result)
      if (userMessage != null) {
        errorFrom200Response = userMessage
        return false
      }
    } catch (ignored: Exception) {
    }
    return true
  }

  internal fun requestPassCode(flowId: String, selectedId: String, repository: AuthRepository): NetworkResponse {
    return repository.requestOTP(flowId, selectedId)
  }

  /**
   * postValue hands values to the main thread later, so if two configs share a type, only the last
   * one posted is seen; types other than SMS and EMAIL are skipped.
   */
  internal fun setMfaTargetText(configs: List<MFAConfig>) {
    for (config in configs) {
      when (config.type) {
        MFAConfig.MFAType.SMS -> smsConfig.postValue(config)
        MFAConfig.MFAType.EMAIL -> emailConfig.postValue(config)
        else -> {}
      }
    }
  }

  /**
   * An @ marks an email target and selects the email label; any other target gets the text label.
   */
  internal fun getFormattedTargetWithLabel(target: String, context: Context): String {
    val formattedTarget = getFormattedTarget(target)
    return if (!formattedTarget.contains("@")) context.getString(R.string.kpca_2fa_method_text) + " " + formattedTarget
    else context.getString(R.string.kpca_2fa_method_email) + " " + formattedTarget
  }

  /**
   * Non-email targets are left-padded with * to ten characters, then split 3/3/rest: "1234"
   * becomes "(***) ***-1234", and "15551234567" becomes "(155) 512-34567". Emails pass through
   * unchanged.
   */
  internal fun getFormattedTarget(target: String): String {
    var formattedTarget = target
    if (!formattedTarget.contains("@")) {
      while (formattedTarget.length < 10) {
        formattedTarget = "*$formattedTarget"
      }
      val areaCode = "(${formattedTarget.substring(0, 3)}) "
      val middleDigits = formattedTarget.substring(3, 6)
      val lastDigits = "-${formattedTarget.substring(6)}"
      formattedTarget = "$areaCode$middleDigits$lastDigits"
    }
    return formattedTarget
  }

  /**
   * Logs an error with code -1 and the invalid-passcode message, then returns an invalid-entry
   * dialog whose dismiss button refocuses the field after 1000 ms and hides the progress bar.
   */
  internal fun generateAlertDialog(
    context: Context,
    editText: TextInputEditText,
  ): AlertDialog {
    DaggerWrapper.getComponent(context).kpAnalytics.recordError(
      ErrorInfo(
        "-1",
        "MFA",
        context.getString(R.string.kpca_2fa_invalid_passcode_error)
      )
    )
    DaggerWrapper.getComponent(context).libUtil.createAnalyticsEntry(
      context,
      "mobileapp:2fa-interrupt:verify-identity:failure", null, KPAnalytics.EventType.VIEW
    )
    return AuthDialog(
      context,
      context.getString(R.string.kpca_error_invalid_entry),
      context.getString(R.string.kpca_2fa_invalid_passcode_error)
    ).buildDialog(context.getString(R.string.kpca_dismiss_button)) {
      DaggerWrapper.getComponent(context).libUtil.sendFocusAfterDelay(editText, 1000)
      ProgressHandler.hideProgressBar()
    }.create()
  }

  /**
   * Follows the same flow as the overload above, but the code, title and description come from the
   * AuthError, with title and description falling back to stock strings when null.
   */
  internal fun generateAlertDialog(context: Context, error: AuthError, editText: TextInputEditText): AlertDialog {
    DaggerWrapper.getComponent(context).kpAnalytics.recordError(ErrorInfo(error.code, "MFA", error.description ?: context.getString(R.string.kpca_general_service_error_body)))
    DaggerWrapper.getComponent(context).libUtil.createAnalyticsEntry(context, "mobileapp:2fa-interrupt:verify-identity:failure", null, KPAnalytics.EventType.VIEW)
    return AuthDialog(context, error.title ?: context.getString(R.string.kpca_error_invalid_entry), error.description ?: context.getString(R.string.kpca_general_service_error_body))
      .buildDialog(context.getString(R.string.kpca_dismiss_button)) {
        DaggerWrapper.getComponent(context).libUtil.sendFocusAfterDelay(editText, 1000)
        ProgressHandler.hideProgressBar()
      }.create()
  }
}
