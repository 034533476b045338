/*
 * Integer ids, one per data-binding variable name, that the appointments layouts and view holders
 * pass when they set a binding variable. The fields run in ASCII name order, so the ids are
 * neither sorted nor contiguous.
 */
package org.kp.m.appts;

/**
 * Binding variable ids of the appointments layouts, numbered as in the app's other BR classes; the
 * few names those lack follow after their highest id. Names a view holder sets where its binding reads another
 * name share that name's id: appointmentMedicalAndLabState as itemState, providerDetailModel as
 * providerDetailsItemState, surgeonDetailsViewModel as viewModel.
 */
public class AppointmentsBR {
    /**
     * Id 0 is the data-binding id that stands for every property, as in
     * notifyPropertyChanged(_all); no other field here uses 0.
     */
    public static final int _all = 0;
    public static final int appointmentDetailsViewModel = 14;
    public static final int appointmentItem = 15;
    public static final int appointmentMedicalAndLabState = 136;
    public static final int bannerViewState = 21;
    public static final int bottomViewState = 24;
    public static final int codeOfConduct = 41;
    public static final int contactCareTeamViewModel = 47;
    public static final int dataModel = 62;
    public static final int detailsViewState = 294;
    public static final int dualChoiceItem = 69;
    public static final int eciItemState = 71;
    public static final int epicAppointmentDetailViewModel = 75;
    /**
     * epicAppointmentDetailViewModel (75) and epicAppointmentDetailsViewModel (76) differ by one
     * letter and are separate variables; passing one where a layout declares the other targets a
     * different id.
     */
    public static final int epicAppointmentDetailsViewModel = 76;
    public static final int errorItemState = 83;
    public static final int instructionClickListener = 124;
    public static final int inviteGuestInfoItemState = 126;
    public static final int inviteGuestLinkItemState = 127;
    public static final int inviteGuestTitleItemState = 128;
    public static final int isMoreClick = 131;
    public static final int isVisible = 133;
    public static final int itemState = 136;
    public static final int legalConsentViewModel = 141;
    public static final int medReconItemState = 151;
    public static final int notificationViewState = 298;
    public static final int partialFailureItemState = 193;
    public static final int providerDetailModel = 213;
    public static final int providerDetailsItemState = 213;
    public static final int providerItemState = 215;
    public static final int questionnaireItemState = 224;
    public static final int questionnaireModel = 225;
    public static final int separatorModel = 241;
    public static final int smartSurveyItemState = 248;
    public static final int surgeonDetailsItemState = 259;
    public static final int surgeonDetailsViewModel = 282;
    public static final int surgeryKillSwitchItemState = 301;
    public static final int surgeryPartialItemState = 260;
    public static final int threeTierChoiceItem = 269;
    public static final int title = 302;
    public static final int titleResId = 272;
    public static final int viewModel = 282;
    public static final int viewState = 286;
    /**
     * viewmodel (287) differs from viewModel (282) only in letter case, and the two are distinct
     * ids, so the spelling must match the layout variable exactly.
     */
    public static final int viewmodel = 287;
    public static final int wayfindingModel = 291;
}
