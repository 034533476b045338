/*
 * Holds ids under a second class name, so code can read the numbers through either class. Every
 * name that both classes hold carries the same value, e.g. pviViewModel is 223 in each. Four names
 * here have no entry in this package's BR: emptyUiModel 72, immunizationUiModel 120, itemState 136
 * (the member chat BR's itemState) and viewmodel 287 (the login BR's viewmodel).
 */
package org.kp.m.medicalrecords;

/**
 * Binding variable ids under the name some medical-records bindings and view holders read them by: the
 * same ids as this package's BR.
 */
public abstract class BindingVariables {

  public static final int deprecatedModel = 63;
  public static final int emptyUiModel = 72;
  public static final int immunizationUiModel = 120;
  public static final int itemState = 136;
  public static final int medicalRecordErrorModel = 155;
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
  public static final int viewModel = 282;
  public static final int viewmodel = 287;
}
