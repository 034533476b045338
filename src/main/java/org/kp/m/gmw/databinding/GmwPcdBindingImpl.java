/*
 * Binds the doctor confirmation screen. The title, subtitle and image URL of the row come from a
 * GMWPCDViewState, and three click callbacks forward to a GmwHubViewModel. Nothing is observed
 * (onFieldChange always returns false), so the texts change only when setGmwPcdViewState is called
 * again. Setters mark bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock. It reapplies the view-state parts for bits 0x1 or 0x4, and sets the
 * listeners and collapsing toolbar title only for 0x4. Click callbacks read the current fields at
 * click time.
 */
package org.kp.m.gmw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.m.gmw.BR;
import org.kp.m.gmw.R;
import org.kp.m.gmw.generated.callback.ClickCallbackListener;
import org.kp.m.gmw.viewmodel.GMWPCDViewState;
import org.kp.m.gmw.viewmodel.GmwHubViewModel;

public class GmwPcdBindingImpl extends GmwPcdBinding implements ClickCallbackListener.ClickTarget {

  public static final IncludedLayouts sIncludes;
  /**
   * Slots 8 to 14 hold views that have no binding expressions, such as the app bar, toolbar,
   * header and arrow. Slots 0 to 7 come from tagged views in the layout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar_layout, 8);
    sViewsWithIds.put(R.id.appbar_title_textview, 9);
    sViewsWithIds.put(R.id.gmw_pcp_setup_toolbar, 10);
    sViewsWithIds.put(R.id.profile_setup_nested_scrollview, 11);
    sViewsWithIds.put(R.id.tv_header, 12);
    sViewsWithIds.put(R.id.pcp_item_right_arrow, 13);
    sViewsWithIds.put(R.id.pcp_item_separator, 14);
  }

  // views
  public final CoordinatorLayout coordinatorLayout;
  /**
   * The coordinator and collapsing toolbar layouts exist only here, not in the base class. They
   * are taken from slots 0 and 1 in the constructor.
   */
  public final CollapsingToolbarLayout collapsingToolbarLayout;
  // listeners
  public final android.view.View.OnClickListener mCallback7;
  public final android.view.View.OnClickListener mCallback5;
  public final android.view.View.OnClickListener mCallback6;
  /**
   * Bit 0x1 means a new GMWPCDViewState, 0x2 means a new view model, and 0x4 means a full rebind.
   * The starting value of -1 marks every bit dirty.
   */
  public long mDirtyFlags = -1L;
  public GmwPcdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen slots are needed because the constructor reads indices 0 to 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  public GmwPcdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageButton) bindings[13]
        , (android.view.View) bindings[14]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    this.pcpItemLayout.setTag(null);
    this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.collapsingToolbarLayout = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
    this.collapsingToolbarLayout.setTag(null);
    this.titleTextView.setTag(null);
    this.doctorImageView.setTag(null);
    this.subtitleTextView.setTag(null);
    this.confirmButton.setTag(null);
    this.chooseDifferentDoctorButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback7 = new ClickCallbackListener(this, 3);
    mCallback5 = new ClickCallbackListener(this, 1);
    mCallback6 = new ClickCallbackListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x4 is left set. That passes both the 0x5 and 0x4 masks, so the view-state
        // texts and image, the listeners and the toolbar title are all applied.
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
    // The ids are checked in turn. For an id that is neither, the method returns false and changes
    // nothing.
    boolean variableSet = true;
    if (BR.gmwPcdViewState == variableId) {
      setGmwPcdViewState((GMWPCDViewState) variable);
    }
    else if (BR.gmwViewModel == variableId) {
      setGmwViewModel((GmwHubViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGmwPcdViewState(@Nullable GMWPCDViewState GmwPcdViewState) {
    this.mGmwPcdViewState = GmwPcdViewState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.gmwPcdViewState);
    super.requestRebind();
  }
  @Override
  public void setGmwViewModel(@Nullable GmwHubViewModel GmwViewModel) {
    this.mViewModel = GmwViewModel;
    synchronized(this) {
      // Bit 0x2 matches neither mask in executeBindings, so a new model starts a pass that updates
      // no views. It takes effect only through the click callbacks, which read mViewModel when a
      // click happens.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.gmwViewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String GMWPCDViewStateTaskAutoEmpaneledSubTitle = null;
    java.lang.String GMWPCDViewStateTaskAutoEmpaneledUrl = null;
    java.lang.String GMWPCDViewStateTaskAutoEmpaneledTitle = null;
    org.kp.m.gmw.viewmodel.GMWPCDViewState GMWPCDViewState = mGmwPcdViewState;

    // For example, after setGmwPcdViewState the flags are 0x1. 0x1 & 0x5 is nonzero, so the
    // strings are read, while 0x1 & 0x4 is 0, so the listeners are left as they are. A null view
    // state leaves all three strings null.
    if ((dirtyFlags & 0x5L) != 0) {



      if (GMWPCDViewState != null) {
        // read GMWPCDViewState.taskAutoEmpaneledSubTitle
        GMWPCDViewStateTaskAutoEmpaneledSubTitle = GMWPCDViewState.getTaskAutoEmpaneledSubTitle();
        // read GMWPCDViewState.taskAutoEmpaneledUrl
        GMWPCDViewStateTaskAutoEmpaneledUrl = GMWPCDViewState.getTaskAutoEmpaneledUrl();
        // read GMWPCDViewState.taskAutoEmpaneledTitle
        GMWPCDViewStateTaskAutoEmpaneledTitle = GMWPCDViewState.getTaskAutoEmpaneledTitle();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {

      this.pcpItemLayout.setOnClickListener(mCallback5);
      // The collapsing toolbar title is configured only on a full pass. It does not depend on any
      // bound variable.
      org.kp.m.core.view.CollapsingToolbarBindings.setCollapsingToolbarTitleText(this.collapsingToolbarLayout, this.appbarTitleTextView, this.appBarLayout);
      this.confirmButton.setOnClickListener(mCallback6);
      this.chooseDifferentDoctorButton.setOnClickListener(mCallback7);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.titleTextView, GMWPCDViewStateTaskAutoEmpaneledTitle);
      // The URL may be null when there is no view state, and it is passed to loadImage unchanged.
      org.kp.m.gmw.view.DoctorImageBindings.loadImage(this.doctorImageView, GMWPCDViewStateTaskAutoEmpaneledUrl);
      TextViewBindingAdapter.setText(this.subtitleTextView, GMWPCDViewStateTaskAutoEmpaneledSubTitle);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // GmwViewModel
        org.kp.m.gmw.viewmodel.GmwHubViewModel GmwViewModel = mViewModel;
        // GMWPCDViewState
        org.kp.m.gmw.viewmodel.GMWPCDViewState GMWPCDViewState = mGmwPcdViewState;
        // GmwViewModel != null
        boolean GmwViewModelJavaLangObjectNull = false;
        // GMWPCDViewState != null
        boolean GMWPCDViewStateJavaLangObjectNull = false;



        GmwViewModelJavaLangObjectNull = (GmwViewModel != null);
        if (GmwViewModelJavaLangObjectNull) {
          // The row click passes the view state's cpm resource id. It is forwarded only when both
          // the model and the view state are set, and otherwise the click is ignored.
          GMWPCDViewStateJavaLangObjectNull = (GMWPCDViewState) != (null);
          if (GMWPCDViewStateJavaLangObjectNull) {



            GmwViewModel.onDoctorItemClicked(GMWPCDViewState.getCpmResourceId());
          }
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // GmwViewModel != null
        boolean GmwViewModelJavaLangObjectNull = false;
        // GmwViewModel
        org.kp.m.gmw.viewmodel.GmwHubViewModel GmwViewModel = mViewModel;



        // The confirm and choose-different-doctor clicks need only the model. A null model makes
        // them do nothing.
        GmwViewModelJavaLangObjectNull = (GmwViewModel != null);
        if (GmwViewModelJavaLangObjectNull) {


          GmwViewModel.onConfirmDoctorClicked();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // GmwViewModel != null
        boolean GmwViewModelJavaLangObjectNull = false;
        // GmwViewModel
        org.kp.m.gmw.viewmodel.GmwHubViewModel GmwViewModel = mViewModel;



        GmwViewModelJavaLangObjectNull = (GmwViewModel != null);
        if (GmwViewModelJavaLangObjectNull) {


          GmwViewModel.onChooseDifferentDoctorClicked();
        }
        break;
      }
    }
  }
}
