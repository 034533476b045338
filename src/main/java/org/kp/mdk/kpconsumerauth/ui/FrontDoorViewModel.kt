/*
 * Builds the front-door sign-in screen and starts sign-in from it. evaluateFrontDoorConfig applies
 * each non-null field of a FrontDoorConfig to views it finds by id under the given root view. It
 * then stores that view and config on the shared SessionController, and may start biometric
 * sign-in automatically. The controllers and the log come from the DaggerWrapper component for the
 * application context. The auth methods hand off to SessionController only when the config carries
 * a completion handler, and the biometric path checks the network first or offers enrollment.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.PreferenceController
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.Alert
import org.kp.mdk.kpconsumerauth.model.ButtonConfig
import org.kp.mdk.kpconsumerauth.model.FrontDoorConfig
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.ui.adapter.AlertBannerAdapter
import org.kp.mdk.kpconsumerauth.ui.adapter.ButtonAdapter
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.log.KaiserDeviceLog

class FrontDoorViewModel(val mApplication: Application) : AndroidViewModel(mApplication) {

    /**
     * Declared var, so these controllers can be reassigned after construction; every method reads
     * whichever instance is current at call time.
     */
    internal var preferenceController: PreferenceController = DaggerWrapper.getComponent(
        mApplication.applicationContext
    ).preferenceController

    internal var sessionController: SessionController = DaggerWrapper.getComponent(
        mApplication.applicationContext
    ).sessionController

    /**
     * Nullable; it is only used through a safe call, so a null logger just means the analytics
     * failure goes unlogged.
     */
    internal val deviceLog: KaiserDeviceLog? = DaggerWrapper.getComponent(
        mApplication.applicationContext
    ).kaiserDeviceLog

    /**
     * Resolved on first access from sessionController.mContext as it is at that moment;
     * reassigning sessionController later does not change the cached value.
     */
    internal val networkUtils: NetworkUtils by lazy {
        DaggerWrapper.getComponent(sessionController.mContext).networkUtils
    }

    /**
     * colorInt is a color resource id resolved against the view's context, not a packed ARGB
     * value.
     */
    internal fun assignTextColor(view: View, textView: TextView, colorInt: Int) {
        textView.setTextColor(ContextCompat.getColor(view.context, colorInt))
    }

    /**
     * Forces the view visible even if the layout hides it; a null color keeps the TextView's
     * current text color.
     */
    internal fun setText(view: View, textView: TextView, title: String, color: Int? = null) {
        textView.text = title
        textView.visibility = View.VISIBLE
        color?.let { assignTextColor(view, textView, color) }
    }

    internal fun setImage(imageView: ImageView, imageInt: Int) {
        imageView.setImageResource(imageInt)
    }

    /**
     * Takes a resource id through setBackgroundResource, so any drawable resource works, not only
     * colors.
     */
    internal fun setBackgroundColor(imageView: ImageView, colorInt: Int) {
        imageView.setBackgroundResource(colorInt)
    }

    internal fun setImageAccessibilityLabel(view: View, label: String) {
        view.findViewById<ImageView>(R.id.background_image_view).contentDescription = label
    }

    internal fun setSignInButtonCornerRadius(view: View, radius: Int) {
        view.findViewById<MaterialButton>(R.id.sign_in_button).cornerRadius = radius
    }

    /**
     * The cast throws ClassCastException unless the background is a GradientDrawable; cornerRadius
     * is a dimension resource id that is converted to pixels.
     */
    internal fun setDrawableCornerRadius(view: View, background: Drawable, cornerRadius: Int) {
        val shape = background as GradientDrawable
        shape.cornerRadius = view.resources.getDimension(cornerRadius)
    }

    /**
     * Writes to the controller passed in, which need not be this.sessionController.
     */
    internal fun setOAuthHandler(authHandler: OAuthSessionHandler, sessionController: SessionController) {
        sessionController.oAuthHandler = authHandler
    }

    /**
     * Does nothing until the controller is initialized and has an event handler.
     */
    internal fun handleFrontDoorCreated() {
        if (sessionController.isInitialized && sessionController.mEventHandler != null) {
            sessionController.mEventHandler?.frontDoorDidAppear()
        }
    }

    /**
     * If the config has no OAuth completion handler, no authentication is started and nothing
     * reports it.
     */
    internal fun handleAuth(config: FrontDoorConfig) {
        config.completionHandlerOAuth?.let {
            sessionController.authenticate(it)
        }
    }

    internal fun handleAuthWithBiometrics(context: Context, config: FrontDoorConfig) {
        // When offline, only the no-network dialog appears and no biometric attempt is made.
        if (!networkUtils.isNetworkAvailable()) {
            networkUtils.showNoNetworkDialog(context, null)
        } else {
            config.completionHandlerOAuth?.let {
                sessionController.authenticateWithBiometrics(it)
            }
        }
    }

    /**
     * If the hardware exists but biometrics are not ready, the enrollment dialog replaces the
     * sign-in attempt, so nothing is authenticated on that call.
     */
    internal fun handleAuthWithBiometricsOrPromptEnrollment(context: Context, config: FrontDoorConfig) {
        if (shouldShowBiometricsEnrollmentDialog(context))
            createFPEnrollmentDialog(context)
        else
            handleAuthWithBiometrics(context, config)
    }

    internal fun dismissAlert(view: View) {
        view.findViewById<RecyclerView>(R.id.alert_recycler_view)?.visibility = View.GONE
    }

    internal fun displayAlert(view: View) {
        view.findViewById<RecyclerView>(R.id.alert_recycler_view)?.visibility = View.VISIBLE
    }

    internal fun setLogoVisibility(view: View, logoVisible: Boolean) {
        // Only ever hides the logo; passing true leaves the current visibility, so it cannot
        // re-show a logo hidden earlier.
        if(!logoVisible) {
            view.findViewById<ImageView>(R.id.kp_logo_image_view).visibility = View.GONE
        }
    }

    internal fun setAlerts(view: View, alertList: List<Alert>) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.alert_recycler_view)


        // The first call installs a layout manager and adapter. Later calls swap in a fresh
        // adapter with removeAndRecycleExistingViews set to true, so old item views are recycled
        // rather than rebound.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(view.context)
            recyclerView.adapter = AlertBannerAdapter(alertList, view.context, view)
        } else {
            recyclerView.swapAdapter(
                AlertBannerAdapter(
                    alertList,
                    view.context,
                    view
                ), true
            )
        }
    }

    internal fun setButtons(view: View, buttons: List<ButtonConfig>) {
        // Two columns, with a new layout manager on every call. With 5 buttons, positions 0–3 fill
        // two rows and position 4 spans 2. With an even count every item keeps the default span of
        // 1.
        val mLayout = GridLayoutManager(view.context, 2)
        // With an odd number of buttons the last one spans both columns
        if (buttons.size % 2 != 0) {
            mLayout.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (position) {
                        buttons.size - 1 -> 2
                        else -> 1
                    }
                }
            }
        }
        val mRecyclerView: RecyclerView = view.findViewById<View>(R.id.recyclerView) as RecyclerView
        mRecyclerView.layoutManager = mLayout
        // If view.context were null, the adapter would be set to null and the list would stay
        // empty.
        mRecyclerView.adapter = view.context?.let { ButtonAdapter(buttons, it,  view) }
        mRecyclerView.visibility = View.VISIBLE
    }

    internal fun createFPEnrollmentDialog(context: Context) {
        AlertDialog.Builder(context).apply {
            setTitle(R.string.kpca_dialog_enable_biometrics_title)
            setMessage(R.string.kpca_dialog_enable_biometrics_body)
            // Not cancelable, so only the two buttons close the dialog.
            setCancelable(false)
            setNegativeButton(R.string.kpca_dismiss_button) { dialog, _ ->
                dialog.dismiss()
            }
            setPositiveButton(R.string.kpca_settings) { dialog, _ ->
                val intent = Intent("android.settings.SECURITY_SETTINGS").apply {
                    // NEW_TASK lets the settings screen start even when the context is not an
                    // Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                dialog.dismiss()
                context.startActivity(intent)
            }
        }.show()
    }

    /**
     * True only when biometric hardware is present but SessionController reports it is not ready
     * to use.
     */
    internal fun shouldShowBiometricsEnrollmentDialog(context: Context): Boolean {
        return sessionController.isBiometricHardwareAvailable(context)
                && !sessionController.isBiometricsReadyToUse(context)
    }

    internal fun shouldBiometricSignInButtonDisplay(context: Context): Boolean {
        // The biometric button stays hidden while the preference still marks this as a first-time
        // sign-in, even when the hardware is present.
        return sessionController.isBiometricHardwareAvailable(context) && !preferenceController.getIsFirstTimeSignin()
    }

    internal fun setBiometricViewVisibility(view: View, context: Context){
        if(shouldBiometricSignInButtonDisplay(context))
            view.findViewById<LinearLayout>(R.id.biometric_button).visibility = View.VISIBLE
        else
            view.findViewById<LinearLayout>(R.id.biometric_button).visibility = View.GONE
    }

    internal fun hideProgressSpinner() {
        ProgressHandler.hideProgressBar()
    }

    internal fun adjustLogoForAccessibility(fontScale: Float, kpLogoView: ImageView, backgroundImg: ImageView){
        // The threshold is strict: at 1.3 or exactly 1.5 the regular logo shows with the
        // background; at 2.0 the stacked logo replaces it and the background image is removed.
        if(fontScale > 1.5){
            kpLogoView.setImageResource(R.drawable.kpca_ic_kp_logo_stacked)
            backgroundImg.visibility = View.GONE
        } else {
            kpLogoView.setImageResource(R.drawable.kpca_ic_kp_logo)
            backgroundImg.visibility = View.VISIBLE
        }
    }

    /**
     * Each field is applied only when non-null, so a null keeps whatever the layout already shows.
     * Alerts, images, logo, title, buttons, corner radius and handler are applied in that order
     * before the controller is updated.
     */
    internal fun evaluateFrontDoorConfig(view: View, frontDoorConfig: FrontDoorConfig) {

        frontDoorConfig.alertList?.let {
            setAlerts(view, it)
        }

        frontDoorConfig.imageRes?.let {
            setImage(view.findViewById<ImageView>(R.id.background_image_view), it)
        }

        frontDoorConfig.imageAccessibilityLabel?.let {
            setImageAccessibilityLabel(view, it)
        }

        frontDoorConfig.backgroundRes?.let {
            setBackgroundColor(view.findViewById<ImageView>(R.id.blue_background_image_view), it)
        }

        frontDoorConfig.displayLogo?.let {
            setLogoVisibility(view, it)
        }

        frontDoorConfig.titleText?.let {
            setText(view, view.findViewById<TextView>(R.id.dashboard_title), it, frontDoorConfig.titleTextColorRes)
        }

        frontDoorConfig.additionalButtons?.let {
            setButtons(view, it)
        }

        frontDoorConfig.signInButtonCornerRadius?.let {
            setSignInButtonCornerRadius(view, it)
        }

        frontDoorConfig.completionHandlerOAuth?.let {
            setOAuthHandler(it, sessionController)
        }

        // Stored even when the config has no OAuth handler, so the controller always holds the
        // latest view and config.
        sessionController.frontDoorViewReference = view
        sessionController.frontDoorConfig = frontDoorConfig

        // A null or false flag skips auto sign-in. The attempt goes through
        // handleAuthWithBiometrics, so the network check applies but the enrollment dialog is
        // never offered here.
        if (frontDoorConfig.biometricsAutoSignInVal == true && sessionController.isReadyToGateCheckWithBiometrics()) {
            handleAuthWithBiometrics(view.context, frontDoorConfig)
            try {
                // Recorded right after the attempt is handed off, even if the no-network dialog
                // was shown instead.
                DaggerWrapper.getComponent(mApplication.applicationContext).libUtil.createAnalyticsEntry(mApplication.applicationContext, "Automatic Sign-In", null, KPAnalytics.EventType.VIEW)
            } catch (e:Exception){
                // Any exception from the component lookup or from createAnalyticsEntry is
                // swallowed and logged at verbose level under this tag.
                deviceLog?.v("ChangePasswordActivity", "DaggerWrapper uninitialized")
            }
        }
    }
}
