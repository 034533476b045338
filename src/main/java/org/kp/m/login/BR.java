package org.kp.m.login;

/**
 * Binding variable ids of this package's bindings (the app-wide numbering, as in the other packages' BR
 * classes; the ids that no other package numbers follow after the highest one). onViewStateChanged treats
 * _all as every property changing.
 */
public abstract class BR {

  public static final int _all = 0;
  public static final int coverageItem = 53;
  public static final int coverageItemState = 408;
  public static final int dateCoverageItemState = 409;
  public static final int dateItemState = 410;
  public static final int errorBodyItemState = 411;
  public static final int errorItem = 82;
  public static final int footerItemState = 412;
  public static final int gmwCompletedItemState = 413;
  public static final int gmwHubItem = 98;
  public static final int gmwItem = 99;
  public static final int greetingItem = 106;
  public static final int headerItem = 110;
  public static final int headerItemState = 414;
  public static final int killSwitchItem = 140;
  public static final int killSwitchItemState = 415;
  public static final int medicalRecordItem = 157;
  public static final int medicalRecordItemState = 416;
  public static final int pemViewModel = 198;
  public static final int sectionItemState = 417;
  public static final int shimmerItem = 242;
  public static final int subHeader = 250;
  public static final int timelineItemState = 418;
  public static final int viewModel = 282;
  public static final int viewmodel = 287;
}
