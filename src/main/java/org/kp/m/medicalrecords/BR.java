/*
 * Compile-time int constants that a data binding's setVariable and the view holders use to name
 * the same variable. Java copies such constants into the code that reads them, so a changed number
 * reaches a reader only when that reader is recompiled.
 */
package org.kp.m.medicalrecords;

/**
 * Binding variable ids of the medical-records bindings (the app-wide numbering, as in the other packages'
 * BR classes). onViewStateChanged treats _all as every property changing.
 */
public abstract class BR {

  public static final int _all = 0;
  public static final int deprecatedModel = 63;
  public static final int medicalRecordDeniedEntitlementItemState = 154;
  public static final int medicalRecordErrorModel = 155;
  public static final int medicalRecordInfoItemState = 156;
  /**
   * The numbers rise with the names in alphabetical order across the shown BR classes: login's
   * medicalRecordItem takes 157, between medicalRecordInfoItemState 156 here and
   * medicalRecordItemsListViewModel 158.
   */
  public static final int medicalRecordItemsListViewModel = 158;
  public static final int medicalRecordSectionItemState = 159;
  public static final int medicalRequestInfoItemState = 160;
  public static final int mmrItemsAllergyItemState = 163;
  public static final int mmrItemsEmptyItemState = 164;
  public static final int mmrItemsHealthCareRemindersItemState = 165;
  public static final int mmrItemsHealthConditionItemState = 166;
  public static final int mmrItemsViewModel = 167;
  public static final int proxyItemModel = 217;
  public static final int pviViewModel = 223;
  public static final int romiInfoItemState = 230;
  public static final int romiItemsListViewModel = 231;
  public static final int romiSectionItemState = 232;
  public static final int subheaderModel = 255;
  public static final int subscriberProxyModel = 258;
  public static final int threeTierItemState = 270;
  public static final int vaccinationRecordErrorItemState = 278;
  public static final int vaccinationRecordHeaderItemState = 279;
  public static final int vaccinationRecordInfoItemState = 280;
  /**
   * Same number as viewModel in the login and member chat BR classes, so a binding set through any
   * of them gets the same id.
   */
  public static final int viewModel = 282;
  public static final int viewState = 286;
}
