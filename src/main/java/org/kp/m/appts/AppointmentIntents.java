/*
 * Builds the Intents that open appointment screens: lists, details, booking, proxy selection,
 * web-based pages, medical emergency and the phone dialer. Almost every method creates a fresh
 * Intent for one target activity, attaches extras under string keys that the target reads back,
 * and returns it without starting it. Several keys recur across builders, such as the relationship
 * key and "deployment_descriptor", so targets that share a key read it the same way. Two pairs of
 * overloads delegate to a base builder and add extras on top. buildIntentForNewLocator is the
 * exception: it returns nothing and sends a broadcast itself.
 */
package org.kp.m.appts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import org.kp.m.appts.appointmentdetail.epic.view.EpicAppointmentDetailsActivity;
import org.kp.m.appts.appointmentdetail.ncal.ui.activity.NCalAppointmentDetailsActivity;
import org.kp.m.appts.appointmentlist.view.activities.AppointmentsListActivity;
import org.kp.m.appts.mobileweb.KPathAppointmentsActivity;
import org.kp.m.appts.mobileweb.PreCheckinWebActivity;
import org.kp.m.appts.mobileweb.aem.DirectSchedulingActivity;
import org.kp.m.appts.mobileweb.aem.EvisitsActivity;
import org.kp.m.appts.mobileweb.aem.PastAppointmentsActivity;
import org.kp.m.appts.mobileweb.aem.ReferralAppointmentsActivity;
import org.kp.m.appts.mobileweb.aem.VideoVisitNowActivity;
import org.kp.m.appts.mobileweb.aem.WaitlistAppointmentsActivity;
import org.kp.m.appts.ncalcreateappointment.view.NCalCreateAppointmentActivity;
import org.kp.m.appts.presentation.activity.ChooseProxyActivity;
import org.kp.m.appts.presentation.activity.SymptomCheckerHelpActivity;
import org.kp.m.appts.presentation.activity.epic.EpicNewAppointmentActivity_CreateAppointment;
import org.kp.m.commons.activity.MedicalEmergencyActivity;

/**
 * Holds only static members, and being abstract it cannot itself be instantiated.
 */
public abstract class AppointmentIntents {

    /**
     * Private, so only buildIntentForChooseProxyActivityFromRefreshedAppointments writes this key;
     * the receiving activity must read the identical literal.
     */
    private static final String IS_FROM_REFRESHED_APPTS_CENTER = "kp.intent.is.from.refreshed.appts.center";

    public static Intent buildIntentForMedicalEmergency(Context context) {
        return new Intent(context, MedicalEmergencyActivity.class);
    }

    /**
     * eVisitType and isComingFromGetCare are stored under the keys the web activity reads; the
     * relationship key here is the same one the other web-page builders use.
     */
    public static Intent buildIntentForMyChartEvisitWebView(final Context context, final String deploymentDescriptor,
                                                            final String relationshipId,
                                                            final String eVisitType, final Boolean isComingFromGetCare) {
        Intent ivi = new Intent(context, EvisitsActivity.class);
        ivi.putExtra("deployment_descriptor", deploymentDescriptor);
        ivi.putExtra("kp.intent.generic.mmr.item.relationship", relationshipId);
        ivi.putExtra("eVisitType", eVisitType);
        // isComingFromGetCare is a Boolean object, so Java picks the Serializable overload of
        // putExtra; a null is stored as null, and a later getBooleanExtra read then returns its
        // default.
        ivi.putExtra("IS_FROM_GET_CARE", isComingFromGetCare);
        return ivi;
    }

    public static Intent buildIntentForVideoVisitNow(final Context context, final String relationshipId) {
        Intent ivi = new Intent(context, VideoVisitNowActivity.class);
        ivi.putExtra("kp.intent.generic.mmr.item.relationship", relationshipId);
        return ivi;
    }

    public static Intent buildIntentForEvisitSymptomCheckerHelp(final Context context) {
        return new Intent(context, SymptomCheckerHelpActivity.class);
    }

    public static Intent buildIntentForNCalNewAppointmentCreateAppointment(final Context context){
        return new Intent(context, NCalCreateAppointmentActivity.class);
    }
    /**
     * Unlike the other two KPathAppointmentsActivity builders, this one sets only the health class
     * flag and puts no IS_FROM_GMW or appointment type extra.
     */
    public static Intent buildIntentForHealthClassAppointmentsPage(final Context context, final String deploymentDescriptor,
                                                                   final String relationship, final boolean isHealthClassFeatureEnabled) {
        Intent ivi = new Intent(context, KPathAppointmentsActivity.class);
        // setFlags replaces any flags; with CLEAR_TOP and no SINGLE_TOP, an existing instance in
        // the task is finished along with everything above it and then recreated with this Intent.
        ivi.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ivi.putExtra("kp.intent.is.healthclass", isHealthClassFeatureEnabled);

        ivi.putExtra("deployment_descriptor", deploymentDescriptor);
        ivi.putExtra("kp.intent.generic.mmr.item.relationship", relationship);
        return ivi;
    }
    public static Intent buildIntentForEpicAppointmentsPageModified(final Context context, final String deploymentDescriptor,
                                                                    final String relationshipId, final boolean isHealthClassFeatureEnabled,
                                                                    final boolean isFromGMW) {
        Intent ivi = new Intent(context, KPathAppointmentsActivity.class);
        ivi.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ivi.putExtra("kp.intent.is.healthclass", isHealthClassFeatureEnabled);
        ivi.putExtra("deployment_descriptor", deploymentDescriptor);
        ivi.putExtra("kp.intent.generic.mmr.item.relationship", relationshipId);
        ivi.putExtra("IS_FROM_GMW", isFromGMW);
        return ivi;
    }
    /**
     * Marks the page with appointment type "MULTI" instead of the health class flag; isFromGMW is
     * a Boolean object, so it goes in through the Serializable overload and may be null.
     */
    public static Intent buildIntentForMultipleAppointments(final Context context, final String deploymentDescriptor,
                                                            final String relationshipId, final Boolean isFromGMW) {
        Intent ivi = new Intent(context, KPathAppointmentsActivity.class);
        ivi.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ivi.putExtra("kp.intent.is.appointment.type", "MULTI");
        ivi.putExtra("deployment_descriptor", deploymentDescriptor);
        ivi.putExtra("kp.intent.generic.mmr.item.relationship", relationshipId);
        ivi.putExtra("IS_FROM_GMW", isFromGMW);
        return ivi;
    }

    /**
     * Defaults launchFromVideoVisitNow to false.
     */
    public static Intent buildIntentForAppointmentsList(final Context context, final boolean clearTask, boolean isNCalEnabled) {
        return buildIntentForAppointmentsList(context, clearTask, isNCalEnabled, false);
    }

    public static Intent buildIntentForAppointmentsList(final Context context, final boolean clearTask, boolean isNCalEnabled, boolean launchFromVideoVisitNow) {
        final Intent intent = new Intent(context, AppointmentsListActivity.class);
        // The NCal extra is written only when true, so for other users it is absent rather than
        // false.
        if (isNCalEnabled) {
            intent.putExtra("kp.intent.is.ncal.user", true);
        }
        // clearTask sets CLEAR_TOP with SINGLE_TOP rather than a task-clearing flag: an existing
        // list instance is brought forward and receives the Intent instead of being recreated, and
        // activities above it are finished.
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

        // Always written, even when false, unlike the NCal extra.
        intent.putExtra("launchVideoVisitNow", launchFromVideoVisitNow);
        return intent;
    }

    public static Intent buildIntentForEpicNewAppointmentsCreateAppointment(Context context) {
        Intent ivi = new Intent(context, EpicNewAppointmentActivity_CreateAppointment.class);
        ivi.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return ivi;
    }

    /**
     * Starts from the single-argument builder, so the CLEAR_TOP flag is already set; the
     * quick-launch extra is added only when launchQuickAppt is true.
     */
    public static Intent buildIntentForEpicNewAppointmentsCreateAppointment(Context context,
                                                                            final boolean launchQuickAppt) {
        Intent ivi = buildIntentForEpicNewAppointmentsCreateAppointment(context);
        if (launchQuickAppt) {
            ivi.putExtra("kp.intent.generic.appts.action.quicklaunch", true);
        }
        ivi.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return ivi;
    }

    public static Intent buildIntentForChooseProxyActivity(final Context context, final String appointmentType) {
        Intent intent = new Intent(context, ChooseProxyActivity.class);
        intent.putExtra("kp.intent.is.appointment.type", appointmentType);
        return intent;
    }

    /**
     * Same as buildIntentForChooseProxyActivity, plus the get-care marker used by the eVisit
     * builder.
     */
    public static Intent buildIntentForChooseProxyActivityForGetCareAppointment(final Context context, final String appointmentType) {
        Intent intent = new Intent(context, ChooseProxyActivity.class);
        intent.putExtra("kp.intent.is.appointment.type", appointmentType);

        intent.putExtra("IS_FROM_GET_CARE", true);
        return intent;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call; trim
     * strips outer spaces, e.g. " 1234 " becomes "tel:1234", and a null number throws
     * NullPointerException.
     */
    public static Intent buildIntentForPhoneCall(final String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri cUri = Uri.parse("tel:" + number.trim());
        intent.setData(cUri);
        return intent;
    }

    /**
     * contactId is stored as a String array, while the Epic details builder stores a single String
     * under the same key, so each target activity must read the key with its own matching type.
     */
    public static Intent buildIntentForNCalAppointmentDetails(final Context context, @NonNull final String[] contactId, @NonNull final String relationshipId, final String providerId, boolean isAppointmentStartTimePassed) {
        Intent intent = new Intent(context, NCalAppointmentDetailsActivity.class);
        intent.putExtra("kp.intent.generic.appointments.contact.id", contactId);
        intent.putExtra("kp.intent.generic.appointments.relation.id", relationshipId);
        intent.putExtra("kp.intent.generic.appointments.booking.reason.note", providerId);
        intent.putExtra("kp.intent.generic.appointments.start.time.has.passed", isAppointmentStartTimePassed);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Both details builders use CLEAR_TOP, so reopening details finishes any screens stacked above
     * an existing instance.
     */
    public static Intent buildIntentForEpicAppointmentDetails(final Context context, @NonNull final String contactId, @NonNull final String relationshipId, boolean isSurgery, boolean isAppointmentStartTimePassed, boolean healthClassFlag) {
        Intent intent = new Intent(context, EpicAppointmentDetailsActivity.class);
        intent.putExtra("kp.intent.is.healthclass", healthClassFlag);
        intent.putExtra("kp.intent.generic.appointments.contact.id", contactId);
        intent.putExtra("kp.intent.generic.appointments.relation.id", relationshipId);
        intent.putExtra("kp.intent.generic.appointments.isSurgery", isSurgery);
        intent.putExtra("kp.intent.generic.appointments.start.time.has.passed", isAppointmentStartTimePassed);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent buildIntentForWaitListAEMPage(final Context context, final String relationshipId) {
        Intent intent = new Intent(context, WaitlistAppointmentsActivity.class);
        intent.putExtra("kp.intent.generic.mmr.item.relationship", relationshipId);
        return intent;
    }

    public static Intent buildIntentForAEMPastAppointmentsPage(final Context context, final String relationshipId) {
        Intent intent = new Intent(context, PastAppointmentsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("kp.intent.generic.mmr.item.relationship", relationshipId);
        intent.putExtra("kp.intent.is.pastvisit", true);
        // Theme and action-bar color are passed as resource ids from other modules' R classes,
        // which the web activity applies when it builds its UI.
        intent.putExtra("kp.intent.generic.usablenet.theme", org.kp.m.commons.R.style.KP_Activity_Theme_Refresh);
        intent.putExtra("kp.intent.generic.usablenet.action.bar.background", org.kp.m.widget.R.color.white);
        return intent;
    }

    public static Intent buildIntentForAppointmentPreCheckin(final Context context, final String deeplink, final String relationshipId) {
        Intent intent = new Intent(context, PreCheckinWebActivity.class);
        intent.putExtra("kp.intent.generic.appointments.appointment.id", deeplink);
        intent.putExtra("kp.intent.generic.mmr.item.relationship", relationshipId);
        return intent;
    }

    public static Intent buildIntentForAEMReferralAppointmentsPage(final Context context, final String relationshipId) {
        Intent intent = new Intent(context, ReferralAppointmentsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("kp.intent.generic.mmr.item.relationship", relationshipId);
        return intent;
    }

    public static Intent buildIntentForDirectSchedulingAEMPage(final Context context, final String relationshipId) {
        Intent intent = new Intent(context, DirectSchedulingActivity.class);
        intent.putExtra("kp.intent.generic.mmr.item.relationship", relationshipId);
        return intent;
    }

    /**
     * Returns nothing: it builds an implicit broadcast with no target component and sends it
     * immediately, so only receivers whose filters match both this action and this category get
     * it.
     */
    public static void buildIntentForNewLocator(final Context context) {
        Intent intent = new Intent();
        intent.setAction("org.kp.m.receiver.delegate.release");
        intent.addCategory("org.kp.m.receiver.main.release");
        intent.putExtra("delegate", "LOCATOR");
        intent.putExtra("isAfterLogin", true);

        context.sendBroadcast(intent);
    }

    /**
     * Besides the appointment type, it flags the dashboard as the origin and asks the proxy screen
     * to close after the user acts.
     */
    public static Intent buildIntentForChooseProxyActivityFromDashboard(final Context context, final String appointmentType) {
        Intent intent = new Intent(context, ChooseProxyActivity.class);
        intent.putExtra("kp.intent.is.appointment.type", appointmentType);
        intent.putExtra("kp.intent.extra.navigating.from.dashboard", true);
        intent.putExtra("kp.intent.generic.action.close_choose_proxy_after_action", true);
        return intent;
    }

    /**
     * Shares the appointment type key with the other proxy builders and adds only the private
     * refreshed-appointments-center marker.
     */
    public static Intent buildIntentForChooseProxyActivityFromRefreshedAppointments(final Context context, final String appointmentType) {
        Intent intent = new Intent(context, ChooseProxyActivity.class);
        intent.putExtra("kp.intent.is.appointment.type", appointmentType);
        intent.putExtra(IS_FROM_REFRESHED_APPTS_CENTER, true);
        return intent;
    }
}
