package org.kp.app.messages;

/**
 * Binding variable ids of the message center's bindings. Names that other packages' bindings also
 * declare keep the app's own ids (the same as in their BR classes), so a variable set from here
 * reaches the same binding field; names only the message center declares have ids of their own.
 * all, DATA_MODEL, SUBJECT_VIEW_MODEL and VIEW_MODEL are the names some callers read for _all,
 * dataModel, subjectViewModel and viewModel; heading and onGotoMyChartMessageClick (the header card
 * binding's names) are the ids of headerText and onGotoMessageClick; checkboxItem,
 * composeEpic*ViewModel and kanaReasonsViewModel are the ids their compose bindings read.
 */
public abstract class BindingVariables {

  public static final int _all = 0;
  public static final int all = _all;
  public static final int categoryText = 34;
  public static final int confidentialItemState = 44;
  public static final int dataModel = 62;
  public static final int DATA_MODEL = dataModel;
  public static final int epicReceiverViewModel = 77;
  public static final int itemState = 136;
  public static final int reasonsViewModel = 226;
  public static final int subjectViewModel = 256;
  public static final int SUBJECT_VIEW_MODEL = subjectViewModel;
  public static final int viewModel = 282;
  public static final int VIEW_MODEL = viewModel;
  public static final int viewModelReply = 285;
  public static final int viewState = 286;
  public static final int checkboxItem = confidentialItemState;
  public static final int composeEpicMessageViewModel = epicReceiverViewModel;
  public static final int composeEpicSenderViewModel = BR.epicSenderViewModel;
  public static final int composeEpicViewModel = viewModel;
  public static final int draftItemState = 1005;
  public static final int headerText = 1006;
  public static final int kanaReasonsViewModel = reasonsViewModel;
  public static final int onGotoMessageClick = 1008;
  public static final int heading = headerText;
  public static final int onGotoMyChartMessageClick = onGotoMessageClick;
}
