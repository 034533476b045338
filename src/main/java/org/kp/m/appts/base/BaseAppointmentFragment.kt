/*
 * Shared base for appointment list screens: it lazily builds the appointments Dagger component
 * from the core, MyChart, navigation, chat-notifier and Qualtrics components, and gives subclasses
 * helpers for starting appointment flows. The app bar helpers change elevation and
 * collapsing-toolbar scroll flags on a FragmentAppointmentListBinding, and the fade helpers toggle
 * a view's visibility. Launch helpers turn an Appointment2 or plain flags into intents from
 * AppointmentIntents or IntentFactory, using the companion's request codes when a result is
 * expected. The component and several helpers call requireContext, so they need the fragment to be
 * attached.
 */
package org.kp.m.appts.base

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.ContextCompat

import com.google.android.material.appbar.AppBarLayout

import org.kp.m.appts.AppointmentIntents
import org.kp.m.appts.R
import org.kp.m.appts.appointmentlist.view.fragments.AppointmentOptionsBottomSheetFragment
import org.kp.m.appts.data.model.Appointment2
import org.kp.m.appts.databinding.FragmentAppointmentListBinding
import org.kp.m.appts.di.AppointmentsComponent
import org.kp.m.appts.di.DaggerAppointmentsComponent
import org.kp.m.commons.IntentFactory
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.access.AccessLevelProvider
import org.kp.mobile.core.aem.DualChoiceMessageModel
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.view.BaseFragment
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

open class BaseAppointmentFragment : BaseFragment() {
    /**
     * Declared lateinit and never assigned here; reading it before something else sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accessManager: AccessLevelProvider

    /**
     * Built on first access only, because requireContext throws before the fragment is attached;
     * the same coreComponent instance feeds both the core slot and the Qualtrics factory.
     */
    private val appointmentsComponentLazy: Lazy<AppointmentsComponent> = lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(requireContext().applicationContext)
        DaggerAppointmentsComponent.builder()
            .coreComponent(coreComponent)
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireContext().applicationContext))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .build()
    }
    /**
     * Every read goes through the lazy, so one fragment instance keeps a single component.
     */
    val appointmentsComponent: AppointmentsComponent
        get() = appointmentsComponentLazy.value


    /**
     * Replaces the app bar's state list animator with one that drives elevation to 8f when
     * elevated and 0f otherwise.
     */
    fun addStateListAnimator(isElevated: Boolean, appBarLayout: AppBarLayout) {
        val stateListAnimator = StateListAnimator()
        val elevation = if (isElevated) 8f else 0f
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(appBarLayout, "elevation", elevation)

        // An empty state set matches every view state, so this animator applies whatever the app
        // bar's state is.
        stateListAnimator.addState(IntArray(0), animator) // Default/idle state

        appBarLayout.stateListAnimator = stateListAnimator
    }

    fun disableScroll(binding: FragmentAppointmentListBinding) {
        // The cast assumes the collapsing toolbar sits directly inside an AppBarLayout; any other
        // parent type throws ClassCastException.
        val params = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = 0 // Disables scrolling
        // Reassigning layoutParams makes the view apply the changed flags; mutating params alone
        // would not request a new layout.
        binding.collapsingToolbar.layoutParams = params
        // Elevation is cleared here, but enableScroll does not restore it.
        binding.appBarLayout.elevation = 0.0F

    }

    fun enableScroll(binding: FragmentAppointmentListBinding) {
        val params = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        // SCROLL lets the toolbar move with content, and EXIT_UNTIL_COLLAPSED stops it at its
        // collapsed minimum height instead of scrolling fully away.
        params.scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED // Enables scrolling
        binding.collapsingToolbar.layoutParams = params
    }

    fun View.fadeInPastVisit() {
        clearAnimation()
        // With duration 0 this is an instant switch: the start action sets alpha 0 and VISIBLE,
        // then alpha jumps to 1.
        animate().alpha(1f)
            .setDuration(0)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withStartAction {
                alpha = 0f
                visibility = View.VISIBLE
            }
    }

    fun View.fadeOutPastVisit() {
        clearAnimation()
        // The end action sets GONE after alpha reaches 0, so the view stops taking layout space,
        // not just becomes transparent.
        animate().alpha(0f)
            .setDuration(0)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction { visibility = View.GONE }
    }

    /**
     * Picks the NCal or Epic details screen; if the ids that screen needs are null, nothing is
     * launched and the caller gets no signal.
     */
    fun launchAppointmentDetails(appointment: Appointment2, isFromMore: Boolean, isNCal: Boolean) {
        if (isNCal) {
            if (appointment.uniqueNCalID != null && appointment.relationshipId != null) {
                // Started for a result with REQUEST_APPT_DETAILS_REFRESH_CODE, so the returning
                // result can be matched to this launch.
                startActivityForResult(
                    AppointmentIntents.buildIntentForNCalAppointmentDetails(
                        context,
                        appointment.uniqueNCalID!!.toTypedArray(),
                        appointment.relationshipId,
                            appointment.bookingReasonNote,
                        isFromMore
                    ), REQUEST_APPT_DETAILS_REFRESH_CODE
                )
            }
        } else {
            // The Epic path needs contactID and relationshipId, and also passes the surgery and
            // health-class flags from the appointment.
            if (appointment.contactID != null && appointment.relationshipId != null)
                startActivityForResult(
                    AppointmentIntents.buildIntentForEpicAppointmentDetails(
                        context,
                        appointment.contactID,
                        appointment.relationshipId,
                        appointment.isSurgery,
                        isFromMore,
                        appointment.isThisAHealthClass
                    ), REQUEST_APPT_DETAILS_REFRESH_CODE
                )
        }
    }

    fun launchAppointmentOptionBottomSheet(isMore:Boolean,isFromGmw: Boolean) {
        val bottomSheetFragment = AppointmentOptionsBottomSheetFragment.newInstance()
        // Both flags travel as fragment arguments so the bottom sheet can read them back,
        // including after being recreated.
        val bundle = Bundle()
        bundle.putBoolean(KEY_BUNDLE_MORE, isMore)
        bundle.putBoolean(IS_FROM_GMW, isFromGmw)
        bottomSheetFragment.arguments = bundle
        bottomSheetFragment.show(childFragmentManager, APTS_BASE_LIST_TAG)
    }

    fun launchCallForAssistance() {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // required.
        val dialIntent = Intent(Intent.ACTION_DIAL)
        dialIntent.data =
            Uri.parse(TEL + getString(R.string.appts_access_denied_call_phone_number))
        startActivity(dialIntent)
    }

    fun launchPastVisit() {
        // Past visits are reached through the choose-proxy screen with the "pastVisit" action, and
        // the extra asks that screen to close after the action.
        val intent: Intent = AppointmentIntents.buildIntentForChooseProxyActivity(requireContext(), PAST_VISITS_ACTION)
        intent.putExtra(KEY_CLOSE_CHOOSE_PROXY_AFTER_ACTION, true)
        startActivity(intent)
    }

    fun launchSearchDoctorWeb(dualChoiceMessageModel: DualChoiceMessageModel) {
        startActivity(
            IntentFactory.buildIntentForGenericWebView(
                context, dualChoiceMessageModel.url,
                dualChoiceMessageModel.title, false, false, true, false,
                false
            )
        )
    }

    /**
     * isFromGmw is forwarded only on the Epic path; the NCal path ignores it and starts for a
     * result with SESSION_EXPIRED_REQUEST_CODE.
     */
    fun navigateToMakeAnAppointmentScreen(isNCal: Boolean, isFromGmw: Boolean = false) {
        if (isNCal) {
            startActivityForResult(
                AppointmentIntents.buildIntentForNCalNewAppointmentCreateAppointment(context),
                SESSION_EXPIRED_REQUEST_CODE
            )
        } else {
            val intent: Intent = AppointmentIntents.buildIntentForEpicNewAppointmentsCreateAppointment(context)
            intent.putExtra(KEY_CLOSE_CHOOSE_PROXY_AFTER_ACTION, true)
            intent.putExtra(IS_FROM_GMW, isFromGmw)
            startActivity(intent)
        }
    }

    fun showErrorDialog(titleText: String, bodyText: String, buttonText: String) {
        DialogUtils.showErrorDialog(
            requireContext(), titleText, bodyText, buttonText,
            null, ContextCompat.getColor(requireContext(), org.kp.mobile.core.R.color.blue_mild_kp)
        )
    }

    companion object {
        private const val KEY_BUNDLE_MORE = "kp.bundle.more"
        private const val IS_FROM_GMW = "IS_FROM_GMW"
        private const val TEL = "tel:"
        private const val PAST_VISITS_ACTION = "pastVisit"
        private const val KEY_CLOSE_CHOOSE_PROXY_AFTER_ACTION = "kp.intent.generic.action.close_choose_proxy_after_action"
        private const val APTS_BASE_LIST_TAG = "Appointments:BaseAppointmentListFragment"
        /**
         * The two request codes, 1002 and 100, tell apart which launched activity a returned
         * result belongs to.
         */
        private const val REQUEST_APPT_DETAILS_REFRESH_CODE = 1002
        private const val SESSION_EXPIRED_REQUEST_CODE = 100
    }
}
