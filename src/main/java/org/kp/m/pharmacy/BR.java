/*
 * Assigns each data-binding variable name a fixed int id; binding code refers to a variable by
 * this id when it sets or notifies it, so two names are linked only if their numbers match. The
 * ids form two ascending runs, each in ascending order of name: 0 to 287, then 701 to 708.
 * Changing a number here moves every use of that name onto another id.
 */
package org.kp.m.pharmacy;

/**
 * Binding variable ids of this package's bindings (the app-wide numbering, as in the other packages' BR
 * classes; the ids that no other package numbers follow after the highest one). onViewStateChanged treats
 * _all as every property changing.
 */
public abstract class BR {

  /**
   * Zero belongs to _all alone; no named variable here uses it, so an id of 0 is never mistaken
   * for a single property.
   */
  public static final int _all = 0;
  public static final int accessibilityOptionItemState = 4;
  public static final int activity = 6;
  public static final int addressItem = 9;
  public static final int button = 26;
  public static final int canceledOrBlankItemState = 30;
  public static final int checkoutViewModel = 36;
  public static final int click = 38;
  public static final int clickHandler = 39;
  public static final int clickListener = 40;
  public static final int color = 42;
  public static final int copayViewState = 49;
  public static final int cornerRadius = 51;
  public static final int currentPageItem = 60;
  public static final int dataModel = 62;
  public static final int dialog = 66;
  public static final int errorBadgeTitle = 79;
  public static final int errorBadgeTitleADA = 80;
  public static final int errorItemState = 83;
  public static final int horizontalSpacing = 116;
  public static final int hormonalContraceptionViewState = 117;
  public static final int hoursItemState = 118;
  public static final int isErrorBadgeVisible = 129;
  public static final int itemState = 136;
  /**
   * Differs from itemState only in case, yet it is a separate variable with its own id, so a value
   * set under 136 does not arrive under 138.
   */
  public static final int itemstate = 138;
  public static final int lineSpacing = 143;
  public static final int lineStrokeWidth = 144;
  public static final int listener = 145;
  public static final int model = 168;
  public static final int multipleOrderNoticeItemState = 169;
  public static final int noAddressModel = 173;
  public static final int onProceedClick = 186;
  public static final int orderConfirmationSubmissionDetailsItemState = 187;
  public static final int orderConfirmationSuccessItemState = 188;
  public static final int orderStatusItemState = 189;
  public static final int orderStatusKPCareOrderItemState = 190;
  public static final int orderSubmissionItemState = 191;
  public static final int paymentInfoItemState = 197;
  public static final int pharmacyDetailItemState = 201;
  public static final int phoneItemState = 202;
  public static final int proxyItemState = 218;
  public static final int proxyPickerData = 221;
  public static final int rxDetailItemState = 233;
  public static final int rxStatusItemState = 235;
  public static final int rxTrackingItemState = 236;
  public static final int shippingDetailItemState = 243;
  public static final int state = 249;
  public static final int surroundingSpacings = 262;
  public static final int textAppearance = 267;
  public static final int verticalSpacing = 281;
  public static final int viewModel = 282;
  public static final int viewState = 286;
  /**
   * Likewise separate from viewModel (282): setting one id leaves the other unset.
   */
  public static final int viewmodel = 287;
  /**
   * First id of the second run, which starts well above 287 so these names never share an id with
   * the first run.
   */
  public static final int buttonState = 701;
  public static final int endDateItemState = 702;
  public static final int orderConfirmationViewModel = 703;
  public static final int orderDetails = 704;
  /**
   * 706 is followed by 707; 705 is not assigned in this class.
   */
  public static final int reminderViewModel = 706;
  public static final int sectionItemListener = 707;
  public static final int viewItem = 708;
}
