/*
 * Binds a mailbox card to a mailbox view model: the view state's faster-ways-to-get-care
 * description goes into titleView and its heading into timeView. A click on rootLayout calls the
 * view model's onclickFasterWaysToGetCare. A setter, invalidateAll or a LiveData emission marks
 * bits in mDirtyFlags and requests a rebind. executeBindings then reads viewModel, then viewState,
 * then its value, and registers the viewState LiveData in slot 0 so later emissions re-enter
 * through onFieldChange. The click listener is attached only on passes carrying the invalidateAll
 * bit 0x4. At click time it reads mViewModel, so it follows whichever view model is current.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.app.messages.BR;
import org.kp.app.messages.R;
import org.kp.m.messages.generated.callback.OnClickCallback;
import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel;
import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewState;

public class FasterWaysToGetCareBinding3 extends MessageCenterMailboxItemBinding implements OnClickCallback.ClickHandler  {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps two view ids to slots 4 and 5. Those views are passed to the super constructor but get no
   * tag clearing and no bound values here.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.mailbox_faster_ways_to_getcare_imageview, 4);
    sViewsWithIds.put(R.id.mailbox_next_imageview, 5);
  }

  // listeners
  public final View.OnClickListener onClickListener;

  /**
   * Only a BR._all notification from the viewState LiveData marks bit 0x1 and reports a change.
   * Other field ids return false and schedule nothing.
   */
  public final boolean onChangeViewModelViewState(LiveData<MessageCenterMailboxViewState> ViewModelViewState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  // 0x1L: viewModel.viewState, 0x2L: viewModel, 0x4L: set by invalidateAll
  public long mDirtyFlags = -1L;

  public FasterWaysToGetCareBinding3(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: slots 0 to 3 are found by tag, and slots 4 and 5 through the sViewsWithIds table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public FasterWaysToGetCareBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers do not follow parameter order: 3 is the title, 4 the faster-ways image, 1
    // rootLayout, 2 the time view, 5 the next image and 0 the card.
    super(bindingComponent, root, 1
        , (TextView) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[2]
        , (ImageView) bindings[5]
        , (CardView) bindings[0]
        );

    // Only the tag-located views, slots 0 to 3, have their tags cleared.
    this.titleView.setTag(null);
    this.rootLayout.setTag(null);
    this.timeView.setTag(null);
    this.cardView.setTag(null);

    setRootTag(root);
    // listeners
    onClickListener = new OnClickCallback(this, 1);
    // Runs after onClickListener is assigned, so the first pass, which carries 0x4, can attach it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits. 0x4 still passes both the 0x7 and 0x4 tests in executeBindings,
      // so text and listener are both applied.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only viewModel is accepted. Any other id returns false, and a value of the wrong type fails
    // at the cast.
    if (BR.viewModel == variableId) {
      setViewModel((MessageCenterMailboxViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MessageCenterMailboxViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 makes the next pass re-read the view state from the new view model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    // Slot 0 is the viewState LiveData registered in executeBindings, and the only observed field.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelViewState((LiveData<MessageCenterMailboxViewState>) object, fieldId);
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps changes that arrive mid-pass for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<MessageCenterMailboxViewState> viewModelViewState = null;
    MessageCenterMailboxViewModel viewModel = mViewModel;
    String composeKanaViewStateFasterWaysToGetCareHeading = null;
    String composeKanaViewStateFasterWaysToGetCareDescription = null;
    MessageCenterMailboxViewState viewModelViewStateGetValue = null;

    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.viewState
          viewModelViewState = viewModel.getViewState();
        }
        // Called even with null, so a stale LiveData registration is dropped when the view model
        // changes or goes away.
        updateLiveDataRegistration(0, viewModelViewState);


        if (viewModelViewState != null) {
          // read viewModel.viewState.getValue()
          viewModelViewStateGetValue = viewModelViewState.getValue();
        }


        // If the state value is null, both strings stay null and are passed as null to
        // setTextOrEmpty.
        if (viewModelViewStateGetValue != null) {
          // read viewModel.viewState.getValue().fasterWaysToGetCareHeading
          composeKanaViewStateFasterWaysToGetCareHeading = viewModelViewStateGetValue.getFasterWaysToGetCareHeading();
          // read viewModel.viewState.getValue().fasterWaysToGetCareDescription
          composeKanaViewStateFasterWaysToGetCareDescription = viewModelViewStateGetValue.getFasterWaysToGetCareDescription();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
      // The description goes to titleView and the heading to timeView.
      ViewBindingsKt.setTextOrEmpty(this.titleView, composeKanaViewStateFasterWaysToGetCareDescription);
      ViewBindingsKt.setTextOrEmpty(this.timeView, composeKanaViewStateFasterWaysToGetCareHeading);
    }
    // Bit 0x4 is set only by invalidateAll. The listener is therefore attached on the first pass
    // and after later invalidations, not on ordinary data changes.
    if ((dirtyFlags & 0x4L) != 0) {
      this.rootLayout.setOnClickListener(this.onClickListener);
    }
  }

  /**
   * sourceId is not consulted. The only click source created here has id 1.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    MessageCenterMailboxViewModel viewModel = mViewModel;



    // A click while no view model is set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.onclickFasterWaysToGetCare();
    }
  }
}
