/*
 * Binds the message-center banner to a mailbox view model. Texts and visibility come from the view
 * model's viewState LiveData, and four click listeners route taps back to the view model. Setting
 * the view model, a new LiveData value or a full invalidation each sets a bit in dirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the instance lock and
 * refreshes only what they cover, re-registering the LiveData as observed field 0 so its changes
 * return through onFieldChange.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.app.messages.BR;
import org.kp.m.messages.generated.callback.OnClickCallback;
import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel;
import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewState;

public class MessageCenterBannerBinding extends MessageCenterBannerBaseBinding implements OnClickCallback.ClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = null;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @Nullable
  public final android.view.View.OnClickListener infoClickListener;

  @Nullable
  public final android.view.View.OnClickListener moreClickListener;

  @Nullable
  public final android.view.View.OnClickListener lessClickListener;

  @Nullable
  public final android.view.View.OnClickListener searchDoctorClickListener;

  /**
   * Bit 0x1 marks a viewState change, 0x2 a new view model and 0x4 a full rebind that also
   * installs click listeners. The all-ones start value is replaced by invalidateAll before the
   * constructor returns.
   */
  public long dirtyFlags = 0xffffffffffffffffL;
  public MessageCenterBannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight views are collected into the bindings array: slot 0 is the root ConstraintLayout, and
    // slots 1 to 7 go to the base class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public MessageCenterBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
    this.dividerView.setTag(null);
    this.descriptionText.setTag(null);
    this.headingText.setTag(null);
    this.lessButton.setTag(null);
    this.infoButton.setTag(null);
    this.searchDoctorButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.moreButton.setTag(null);
    setRootTag(root);
    // listeners
    infoClickListener = new OnClickCallback(this, 1);
    // Each listener carries its own source id, which _internalCallbackOnClick switches on: info is
    // 1 (just above), more is 2, less is 3 and search doctor is 4.
    moreClickListener = new OnClickCallback(this, 2);
    lessClickListener = new OnClickCallback(this, 3);
    searchDoctorClickListener = new OnClickCallback(this, 4);
    // Sets dirtyFlags to 0x4 so the first executeBindings refreshes the views and installs the
    // listeners even before a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is accepted. Any other id returns false and changes nothing.
    if (BR.viewModel == variableId) {
      setViewModel((MessageCenterMailboxViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MessageCenterMailboxViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // OR-ing keeps bits that are already pending. For example, a view model set right after
      // construction leaves 0x4 | 0x2 = 0x6, which passes both the 0x7 and the 0x4 checks.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the viewState LiveData registered in executeBindings. Other ids are not
    // observed here and report no change.
    switch (localFieldId) {
      case 0 :
        return onViewStateChanged((LiveData<MessageCenterMailboxViewState>) object, fieldId);
    }
    return false;
  }
  public final boolean onViewStateChanged(LiveData<MessageCenterMailboxViewState> ViewStateLiveData, int fieldId) {
    // Only a whole-value change (BR._all) marks bit 0x1 and returns true, which reports the change
    // to the base class. Such an update alone gives 0x1 & 0x4 = 0, so the views refresh but the
    // listeners are not reinstalled.
    if (fieldId == BR._all) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
    return false;
  }

  @Override
  public void executeBindings() {
    // The pending bits are copied and cleared under the lock, so bits set while the views are
    // being updated wait for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String viewStateVisibleSearchDoctorText = null;
    boolean viewStateIsLessVisible = false;
    java.lang.String viewStateBannerDescription = null;
    boolean viewStateIsMoreVisible = false;
    java.lang.String viewStateBannerHeading = null;
    MessageCenterMailboxViewModel viewModel = this.mViewModel;
    LiveData<MessageCenterMailboxViewState> viewState$1 = null;
    MessageCenterMailboxViewState viewStateGetValue = null;

    // Any of the three bits triggers a fresh read. With no view model or no current value, every
    // text stays null and both visibility flags stay false.
    if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.viewState
                viewState$1 = viewModel.getViewState();
            }
            // Called even when viewState$1 is null, so the observed LiveData follows whatever view
            // model is current.
            updateLiveDataRegistration(0, viewState$1);


            if (viewState$1 != null) {
                // read viewModel.viewState.getValue()
                viewStateGetValue = viewState$1.getValue();
            }


            if (viewStateGetValue != null) {
                // read viewModel.viewState.getValue().searchDoctorText
                viewStateVisibleSearchDoctorText = viewStateGetValue.getSearchDoctorText();
                // read viewModel.viewState.getValue().bannerDescription
                viewStateBannerDescription = viewStateGetValue.getBannerDescription();
                // read viewModel.viewState.getValue().bannerHeading
                viewStateBannerHeading = viewStateGetValue.getBannerHeading();
                // read viewModel.viewState.getValue().isLessVisible
                viewStateIsLessVisible = viewStateGetValue.isLessVisible();
                // read viewModel.viewState.getValue().isMoreVisible
                viewStateIsMoreVisible = viewStateGetValue.isMoreVisible();
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // isLessVisible drives the divider, the description and the info button, and isMoreVisible
        // drives the more and search-doctor buttons. The less button's visibility is not bound
        // here.
        ViewBindingsKt.setVisibleOrGone(this.dividerView, viewStateIsLessVisible);
        ViewBindingsKt.setVisibleOrGone(this.descriptionText, viewStateIsLessVisible);
        ViewBindingsKt.setTextOrEmpty(this.descriptionText, viewStateBannerDescription);
        ViewBindingsKt.setTextOrEmpty(this.headingText, viewStateBannerHeading);
        ViewBindingsKt.setVisibleOrGone(this.infoButton, viewStateIsLessVisible);
        ViewBindingsKt.setVisibleOrGone(this.searchDoctorButton, viewStateIsMoreVisible);
        ViewBindingsKt.setVisibleOrGone(this.moreButton, viewStateIsMoreVisible);
        ViewBindingsKt.setTextOrEmpty(this.searchDoctorButton, viewStateVisibleSearchDoctorText);
    }
    // Listeners are installed only on a full rebind, because they read the view model at click
    // time and need no refresh when it changes.
    if ((dirtyFlags & 0x4L) != 0) {

        this.lessButton.setOnClickListener(lessClickListener);
        this.infoButton.setOnClickListener(infoClickListener);
        this.searchDoctorButton.setOnClickListener(searchDoctorClickListener);
        this.moreButton.setOnClickListener(moreClickListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    MessageCenterMailboxViewModel viewModel = this.mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // No click does anything while no view model is set.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      switch(sourceId) {
        case 3: {
          viewModel.onLessClicked();
          break;
        }
        // The search-doctor tap reads the current viewState value at click time and forwards its
        // dual-choice message model. If the LiveData or its value is null, the tap is dropped.
        case 4: {
          // viewModel.viewState
          LiveData<MessageCenterMailboxViewState> viewModelViewState = viewModel.getViewState();
          // viewModel.viewState != null
          boolean viewModelViewStateJavaLangObjectNull = false;
          // viewModel.viewState.getValue()
          MessageCenterMailboxViewState viewModelViewStateGetValue = null;


          viewModelViewStateJavaLangObjectNull = (viewModelViewState) != (null);
          if (viewModelViewStateJavaLangObjectNull) {


            viewModelViewStateGetValue = viewModelViewState.getValue();

            viewModelViewStateJavaLangObjectNull = (viewModelViewStateGetValue) != (null);
            if (viewModelViewStateJavaLangObjectNull) {


              viewModel.onSearchDoctorClicked(viewModelViewStateGetValue.getDualChoiceMessageModel());
            }
          }
          break;
        }
        case 1: {
          viewModel.onInfoClicked();
          break;
        }
        case 2: {
          viewModel.onMoreClicked();
          break;
        }
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.viewState
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
