/*
 * Constant holder that, unlike the dmc package's BindingVariables, does not extend BR and declares
 * every id itself. _all, itemState, state, viewModel and viewState use the same numbers as the
 * same names in this package's BR, so a binding may read either class. The find-doctor-only ids
 * here run from 1201 to 1212, and this package's BR continues from 1213.
 */
package org.kp.m.finddoctor;

/**
 * Binding variable ids under the name the find-doctor bindings and view holders read them by: the
 * app-wide ids (the same numbers as every package's BR).
 */
public abstract class BindingVariables {
  /**
   * Same id as BR._all: zero, which onViewStateChanged treats as every property changing.
   */
  public static final int _all = 0;

  /**
   * Ids below 1201 belong to the shared app-wide numbering, so a value here must equal the id
   * other packages use for the same name.
   */
  public static final int appointmentScheduled = 17;
  public static final int careTeamCard = 31;
  public static final int careTeamMemberItem = 33;
  public static final int common = 43;
  public static final int contactInfo = 48;
  public static final int dataModel = 62;
  public static final int errorItemState = 83;
  public static final int groupName = 107;
  public static final int item = 134;
  public static final int itemState = 136;
  public static final int medicareStatus = 161;
  public static final int myOffice = 170;
  public static final int ncqaItem = 172;
  public static final int nonPcpCareTeamMemberItem = 177;
  public static final int patientAge = 195;
  public static final int patientGender = 196;
  public static final int profileItemState = 209;
  public static final int proxy = 216;
  public static final int proxyPicker = 220;
  public static final int region = 228;
  public static final int sectionItem = 240;
  public static final int state = 249;
  public static final int trainingnItem = 274;
  public static final int viewModel = 282;
  public static final int viewState = 286;
  // Variables only the find-doctor layouts declare: app-wide ids from 1201 on.
  public static final int deniedItemState = 1201;
  /**
   * The block is consecutive from 1201 to 1212, and this package's BR already uses 1213 to 1219,
   * so a new find-doctor id has to avoid every number in both ranges.
   */
  public static final int ebViewModel = 1202;
  public static final int errorViewModel = 1203;
  public static final int featureItemState = 1204;
  public static final int locationItem = 1205;
  public static final int memberItemState = 1206;
  public static final int pageUpdateItemState = 1207;
  public static final int sectionHeaderItemState = 1208;
  public static final int showMoreItemState = 1209;
  public static final int singleTrainingItemState = 1210;
  public static final int subHeaderItemState = 1211;
  public static final int trainingsItemState = 1212;
}
