package org.kp.m.login;

/**
 * Binding variable ids of this package's bindings (the app-wide numbering, as in the other packages' BR
 * classes). The PEM dashboard's view holders set their rows under *ItemState names and the view model under
 * pemViewModel: each takes the id that the binding of the holder's layout reads (e.g. dateItemState is the
 * greeting row's greetingItem, headerItemState item_pem_gmw's gmwItem; the rows read the view model as
 * viewModel). onViewStateChanged treats _all as every property changing.
 */
public abstract class BR {

  public static final int _all = 0;
  public static final int coverageItem = 53;
  public static final int coverageItemState = 110;
  public static final int dateCoverageItemState = 53;
  public static final int dateItemState = 106;
  public static final int errorBodyItemState = 82;
  public static final int errorItem = 82;
  public static final int footerItemState = 250;
  public static final int gmwCompletedItemState = 99;
  public static final int gmwHubItem = 98;
  public static final int gmwItem = 99;
  public static final int greetingItem = 106;
  public static final int headerItem = 110;
  public static final int headerItemState = 99;
  public static final int killSwitchItem = 140;
  public static final int killSwitchItemState = 140;
  public static final int medicalRecordItem = 157;
  public static final int medicalRecordItemState = 98;
  public static final int pemViewModel = 282;
  public static final int sectionItemState = 242;
  public static final int shimmerItem = 242;
  public static final int subHeader = 250;
  public static final int timelineItemState = 157;
  public static final int viewModel = 282;
  public static final int viewmodel = 287;
}
