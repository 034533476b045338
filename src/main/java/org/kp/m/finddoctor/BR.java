package org.kp.m.finddoctor;

/**
 * Binding variable ids of this package's bindings (the app-wide numbering, as in the other packages' BR
 * classes). onViewStateChanged treats _all as every property changing.
 */
public abstract class BR {

  public static final int _all = 0;
  public static final int careTeamItem = 32;
  public static final int aboutMe = 2;
  public static final int appointmentReminderItem = 16;
  public static final int backAccessLabel = 20;
  public static final int cancelCta = 29;
  public static final int confirmationMessage = 46;
  public static final int errorData = 81;
  public static final int headerName = 111;
  public static final int licenseItem = 142;
  public static final int locationItemState = 146;
  public static final int medicalGroup = 153;
  public static final int popularSearchContent = 203;
  public static final int providerInfo = 214;
  public static final int showCancel = 244;
  public static final int showMoreItem = 245;
  public static final int slotErrorState = 246;
  public static final int slotViewModel = 247;
  public static final int state = 249;
  public static final int switchDoctorViewModel = 264;
  public static final int trainings = 275;
  // Variables only the find-doctor layouts declare: app-wide ids from 1201 on (as in BindingVariables).
  public static final int featureSubText = 1215;
  public static final int howCanWeHelpState = 1216;
  public static final int enterpriseBookingState = 1217;
  public static final int annualHealthAssessment = 1218;
  public static final int deniedMessage = 1219;
  // The upper-case names some bindings read are the same variables.
  public static final int STATE = state;
  public static final int VIEW_MODEL = 282;
  public static final int VIEW_STATE = 286;
  public static final int itemState = 136;
  public static final int viewModel = 282;
  public static final int viewState = 286;
  public static final int proxyMemberItemState = 1213;
  public static final int addAdditionalItemState = 1214;
}
