/*
 * Network helpers for the auth module: they build cookie maps for requests, check connectivity,
 * and react when there is none. requireInternetConnection runs the given action only when
 * isNetworkAvailable finds a usable transport. Otherwise it notifies the optional
 * InternetFailureHandler and calls showNoNetworkDialog, which records analytics and shows a dialog
 * that cannot be canceled. The context property is shared state: showNoNetworkDialog replaces it
 * when given a context, so later calls on the same instance use that context.
 */
package org.kp.mdk.kpconsumerauth.util

import android.content.Context
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity

import org.kp.analytics.util.ErrorInfo
import org.kp.kpnetworking.httpclients.okhttp.OkHttpCookieJar
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.handler.InternetFailureHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.error.AuthErrorCode
import org.kp.mdk.kpconsumerauth.ui.ProgressHandler

class NetworkUtils(var context: Context) {

    // Copies the existing cookies and adds the known session cookies that have a value
    fun populateCookies(existingCookieMap: Map<String, String>, mockCookieJar: OkHttpCookieJar? = null): Map<String, String> {
        // The linked map keeps existing entries first and appends jar cookies. A jar cookie with
        // the same key overwrites the value but keeps the entry's position. Example: existing
        // {"PF":"a"} plus jar PF "b" gives {"PF":"b"}. Cookies that are missing or have a null
        // value leave existing entries untouched.
        val cookieMap = linkedMapOf<String, String>()
        if (existingCookieMap.isNotEmpty()) cookieMap.putAll(existingCookieMap)
        // A supplied jar replaces the shared singleton, so callers can provide their own cookies.
        val cookieJar = mockCookieJar ?: OkHttpCookieJar.getInstance()
        cookieJar.getCookie("PF")?.value?.let { cookieMap["PF"] = it }
        cookieJar.getCookie("dtCookie")?.value?.let { cookieMap["dtCookie"] = it }
        cookieJar.getCookie("soguid")?.value?.let { cookieMap["soguid"] = it }
        cookieJar.getCookie("S")?.value?.let { cookieMap["S"] = it }
        cookieJar.getCookie("SL")?.value?.let { cookieMap["SL"] = it }
        cookieJar.getCookie("KPSessionId")?.value?.let { cookieMap["KPSessionId"] = it }
        cookieJar.getCookie("HSESSIONID")?.value?.let { cookieMap["HSESSIONID"] = it }
        cookieJar.getCookie("kp-visitor-id")?.value?.let { cookieMap["kp-visitor-id"] = it }
        cookieJar.getCookie("InteruptSession")?.value?.let { cookieMap["InteruptSession"] = it }
        return cookieMap
    }

    @Suppress("NestedBlockDepth")
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val currentNetwork = connectivityManager.activeNetwork
        currentNetwork?.let { activeNetwork ->
            val capabilities =
                connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> true
                else -> false
            }
        } ?: return false
    }

    fun createNoNetworkAuthError(): AuthError {
        return AuthError(
            AuthErrorCode.NO_INTERNET.name,
            context.getString(R.string.kpca_error_no_internet_connection),
            context.getString(R.string.kpca_error_please_check_network)
        )
    }

    /**
     * The context and activity parameters go only to the dialog; the availability check uses the
     * instance context.
     */
    internal fun requireInternetConnection(
        context: Context? = null,
        activity: FragmentActivity? = null,
        internetFailureHandler: InternetFailureHandler? = null,
        function: () -> Unit) {
        // The action runs synchronously on the caller's thread. On failure, the handler runs
        // before the dialog is shown.
        if (isNetworkAvailable()) {
            function()
        } else {
            internetFailureHandler?.handleNoInternetLogic()
            showNoNetworkDialog(context, activity)
        }
    }

    fun showNoNetworkDialog(context: Context? = null, activity: FragmentActivity? = null, analyticsKey: String? = null, dismissCallBack: (() -> Unit)? = null) {
        // This replacement persists for every later call on this instance.
        context?.let { this.context = it }
        analyticsKey?.let {
            // A value is recorded only when analyticsKey is given, but the error with code "-1" is
            // recorded on every call.
            DaggerWrapper.getComponent(this.context).kpAnalytics.recordValue(it, this.context.getString(R.string.kpca_error_no_internet_connection))
        }
        DaggerWrapper.getComponent(this.context).kpAnalytics.recordError(
            ErrorInfo("-1",
            this.context.getString(R.string.kpca_error_no_internet_connection),
            this.context.getString(R.string.kpca_error_please_check_network)
        ))
        // dismissCallBack?.invoke() yields Unit when a callback exists, so the run block executes
        // only without a callback. In that case the dismiss button finishes the activity, if any,
        // and hides the progress bar.
        AlertDialog.Builder(ContextThemeWrapper(this.context, R.style.kpca_ResultDialog))
            .setTitle(this.context.getString(R.string.kpca_error_no_internet_connection))
            .setMessage(this.context.getString(R.string.kpca_error_please_check_network))
            .setCancelable(false)
            .setPositiveButton(this.context.getString(R.string.kpca_dismiss_button)) { _, _ ->
                dismissCallBack?.invoke() ?: run {
                    activity?.finish()
                    ProgressHandler.hideProgressBar()
                }
            }
            .setOnCancelListener {
                FragmentHelper().fragmentOnBackPressedLogic()
            }
            .show()
    }

    fun getBuildVersionName(): String {
        // Any failure, including a null versionName hitting !!, returns an empty string instead of
        // throwing.
        return try {
            val pInfo: PackageInfo =
                context.packageManager.libGetPackageInfoCompat(context.packageName, 0)
            pInfo.versionName!!
        } catch (ex: Exception) {
            ""
        }
    }
}
