/*
 * Binds the health card views to a GmwHubViewModel. The card observes the model's viewState
 * LiveData and copies the title and subtitle of viewState.specialHealthNeeds.linkMessage into the
 * two text views. A click on the root layout calls onHealthNeedsClicked. Setters, the LiveData
 * observer and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings
 * then reads and clears those bits under the instance lock and reapplies only the parts that each
 * bit covers. Click handling reads mViewModel when the click happens, so the model can be replaced
 * at any time.
 */
package org.kp.m.gmw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.gmw.BR;
import org.kp.m.gmw.R;
import org.kp.m.gmw.generated.callback.ClickCallbackListener;
import org.kp.m.gmw.viewmodel.GmwHubViewModel;

public class GmwHealthBindingImpl extends GmwHealthBinding implements ClickCallbackListener.ClickTarget {

  public static final IncludedLayouts sIncludes;
  /**
   * The two views that have no binding expressions are placed in slots 3 and 4. Slots 0 to 2 are
   * filled from the tagged views of the layout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gmw_health_imageview, 3);
    sViewsWithIds.put(R.id.next_imageview, 4);
  }

  // listeners
  public final android.view.View.OnClickListener mCallback8;
  /**
   * Bit 0x1 means the observed viewState LiveData changed, 0x2 means a new view model was set, and
   * 0x4 means a full rebind. The starting value of -1 sets every bit, so the first pass counts as
   * fully dirty.
   */
  public long mDirtyFlags = -1L;
  public GmwHealthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots are allocated because the next constructor reads indices 0 to 4. It casts them to
    // the root layout, title, subtitle, health image and next image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public GmwHealthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 means one observable is tracked, the viewState LiveData, registered
    // as local field 0 in executeBindings.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[4]
        );
    // Clearing the tags removes the markers that the layout used to find these views, so the
    // views' tags are free for other uses.
    this.titleTextView.setTag(null);
    this.subtitleTextView.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback8 = new ClickCallbackListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, leaving only bit 0x4 set. That bit still passes the 0x7
        // mask, so a full pass reapplies both texts and the click listener.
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
    if (BR.gmwViewModel == variableId) {
      setGmwViewModel((GmwHubViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGmwViewModel(@Nullable GmwHubViewModel GmwViewModel) {
    this.mViewModel = GmwViewModel;
    synchronized(this) {
      // For example, if the flags start at 0 this makes them 0x2. executeBindings then passes the
      // 0x7 test and rereads the texts, but 0x2 & 0x4 is 0, so the click listener is not
      // reassigned.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.gmwViewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewStateChanged((androidx.lifecycle.LiveData<org.kp.m.gmw.viewmodel.GmwHubProfileSetupViewState>) object, fieldId);
    }
    return false;
  }
  public final boolean onViewStateChanged(androidx.lifecycle.LiveData<org.kp.m.gmw.viewmodel.GmwHubProfileSetupViewState> ViewStateObj, int fieldId) {
    // Only a change to the whole value (BR._all) is accepted. Returning true tells the binding to
    // schedule a rebind.
    if (fieldId != BR._all) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock. A change that arrives during this pass
      // therefore sets fresh bits and triggers another pass, instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String ViewStateSpecialHealthNeedsLinkMessageTitle = null;
    androidx.lifecycle.LiveData<org.kp.m.gmw.viewmodel.GmwHubProfileSetupViewState> ViewState = null;
    org.kp.m.gmw.repository.remote.responsemodel.SpecialHealthNeeds ViewStateSpecialHealthNeeds = null;
    java.lang.String ViewStateSpecialHealthNeedsLinkMessageSubTitle = null;
    org.kp.m.gmw.repository.remote.responsemodel.LinkMessage ViewStateSpecialHealthNeedsLinkMessage = null;
    org.kp.m.gmw.viewmodel.GmwHubViewModel GmwViewModel = mViewModel;
    org.kp.m.gmw.viewmodel.GmwHubProfileSetupViewState ViewStateObj = null;

    if ((dirtyFlags & 0x7L) != 0) {



        // Every link in the chain is null-checked. If the model, the LiveData, its value,
        // specialHealthNeeds or linkMessage is null, both strings stay null and the two text views
        // are cleared.
        if (GmwViewModel != null) {
          // read GmwViewModel.viewState
          ViewState = GmwViewModel.getViewState();
        }
        // This runs even when ViewState is null, so the observer on field 0 moves to the current
        // LiveData, or is dropped when there is none.
        updateLiveDataRegistration(0, ViewState);


        if (ViewState != null) {
          // read GmwViewModel.viewState.getValue()
          ViewStateObj = ViewState.getValue();
        }


        if (ViewStateObj != null) {
          // read GmwViewModel.viewState.getValue().specialHealthNeeds
          ViewStateSpecialHealthNeeds = ViewStateObj.getSpecialHealthNeeds();
        }


        if (ViewStateSpecialHealthNeeds != null) {
          // read GmwViewModel.viewState.getValue().specialHealthNeeds.linkMessage
          ViewStateSpecialHealthNeedsLinkMessage = ViewStateSpecialHealthNeeds.getLinkMessage();
        }


        if (ViewStateSpecialHealthNeedsLinkMessage != null) {
          // read GmwViewModel.viewState.getValue().specialHealthNeeds.linkMessage.subTitle
          ViewStateSpecialHealthNeedsLinkMessageSubTitle = ViewStateSpecialHealthNeedsLinkMessage.getSubTitle();
          // read GmwViewModel.viewState.getValue().specialHealthNeeds.linkMessage.title
          ViewStateSpecialHealthNeedsLinkMessageTitle = ViewStateSpecialHealthNeedsLinkMessage.getTitle();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      TextViewBindingAdapter.setText(this.titleTextView, ViewStateSpecialHealthNeedsLinkMessageTitle);
      TextViewBindingAdapter.setText(this.subtitleTextView, ViewStateSpecialHealthNeedsLinkMessageSubTitle);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // The listener is assigned only on a full pass. It never needs to be reassigned, because the
      // callback looks up mViewModel at click time.
      this.rootLayout.setOnClickListener(mCallback8);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // GmwViewModel
    org.kp.m.gmw.viewmodel.GmwHubViewModel GmwViewModel = mViewModel;
    // GmwViewModel != null
    boolean GmwViewModelJavaLangObjectNull = false;



    // The model is read once into a local so that a concurrent setGmwViewModel cannot turn it null
    // between the check and the call. With no model set, the click does nothing.
    GmwViewModelJavaLangObjectNull = (GmwViewModel != null);
    if (GmwViewModelJavaLangObjectNull) {


      GmwViewModel.onHealthNeedsClicked();
    }
  }
}
