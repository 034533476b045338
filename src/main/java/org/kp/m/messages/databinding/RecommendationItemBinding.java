/*
 * Binds one recommendation link card. From an item state it sets the icon, the label text and the
 * label's content description. A tap on the card sends the item's routing name to the
 * recommendations view model. Setters OR a bit into mDirtyFlags and request a rebind.
 * executeBindings takes and clears the mask and refreshes views only for the bits present. The
 * flag mapping at the end of the class lists 0x1 as the item state, 0x2 as the view model and 0x4
 * as the full refresh.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.app.messages.BR;
import org.kp.m.messages.generated.callback.OnClickCallback;

public class RecommendationItemBinding extends RecommendationLinksItemBinding implements org.kp.m.messages.generated.callback.OnClickCallback.ClickHandler {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;

  public final View.OnClickListener mCallback9;

  /**
   * Holds -1 until invalidateAll in the constructor sets it to 0x4. It is always accessed under
   * the instance lock.
   */
  public long mDirtyFlags = -1L;

  public RecommendationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // mapBindings returns 3 views, with no includes or id map: the card at index 0, the icon at 1
    // and the label at 2, matching the casts in the next constructor.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view,
        3, sIncludes, sViewsWithIds));
  }

  public RecommendationItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
    super(bindingComponent, view, 0
        , (androidx.cardview.widget.CardView) objects[0]
        , (androidx.appcompat.widget.AppCompatImageView) objects[1]
        , (TextView) objects[2]
        );
    this.cardView.setTag(null);
    this.iconImage.setTag(null);
    this.labelText.setTag(null);
    setRootTag(view);
    // Callback id 1 is the only click source here, so _internalCallbackOnClick never needs to look
    // at sourceId.
    mCallback9 = new OnClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so pending bits are replaced. 0x4 on its own satisfies both the
        // 0x4 and the 0x5 tests, which refreshes the listener, the icon and the label.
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
    // Unknown ids return false, so a shared adapter can offer each variable to any binding. A
    // value of the wrong type fails at the cast.
    if (BR.itemState == variableId) {
      setItemState((org.kp.m.messages.recommendations.viewmodel.itemstate.RecommendationLinksItemState) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((org.kp.m.messages.recommendations.viewmodel.RecommendationsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemState(@Nullable org.kp.m.messages.recommendations.viewmodel.itemstate.RecommendationLinksItemState ItemState) {
    this.mItemState = ItemState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemState);
    super.requestRebind();
  }
  public void setViewModel(@Nullable org.kp.m.messages.recommendations.viewmodel.RecommendationsViewModel ViewModel) {
    // The view model is read only when the card is clicked. Bit 0x2 is outside both the 0x5 and
    // the 0x4 tests, so setting it refreshes no view.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String recommendationTypeName = null;
    java.lang.Integer recommendationTypeImage = null;
    java.lang.String recommendationRoutingAda = null;
    org.kp.m.messages.recommendations.viewmodel.itemstate.RecommendationLinksItemState itemState = this.mItemState;
    int iconImageVar = 0;

    // Runs on an item-state change or a full refresh. With a null item state, the name, image and
    // routing description all stay null.
    if ((dirtyFlags & 0x5L) != 0) {



        if (itemState != null) {
            // read itemState.RecommendationTypeName
            recommendationTypeName = itemState.getRecommendationTypeName();
            // read itemState.RecommendationTypeImage
            recommendationTypeImage = itemState.getRecommendationTypeImage();
            // read itemState.RecommendationRoutingAda
            recommendationRoutingAda = itemState.getRecommendationRoutingAda();
        }


        // read safeUnbox(recommendationTypeImage)
        iconImageVar = androidx.databinding.ViewDataBinding.safeUnbox(recommendationTypeImage);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        this.cardView.setOnClickListener(mCallback9);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        ViewBindingsKt.setImageResource(this.iconImage, iconImageVar);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, recommendationTypeName);
        // The content description is applied only when the reported build API level is at least 4.
        if (getBuildSdkInt() >= 4) {
            this.labelText.setContentDescription(recommendationRoutingAda);
        }
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // itemState
    org.kp.m.messages.recommendations.viewmodel.itemstate.RecommendationLinksItemState itemState = this.mItemState;
    // viewModel
    org.kp.m.messages.recommendations.viewmodel.RecommendationsViewModel viewModel = this.mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.onRecommendationLinkClicked(itemState.RecommendationRoutingName)
    java.lang.String viewModelOnRecommendationLinkClickedItemStateRecommendationRoutingName = null;
    // itemState != null
    boolean itemStateJavaLangObjectNull = false;
    // itemState.RecommendationRoutingName
    java.lang.String itemStateRecommendationRoutingName = null;
    // itemState != null
    boolean itemStateJavaLangObjectNull1 = false;



    // Both references are copied into locals once, so the tap works on one consistent pair even if
    // setters run meanwhile. If either is null, the tap is ignored. For example, with a view model
    // present and an item state whose routing name is set, onRecommendationLinkClicked receives
    // that name. If the state holds no routing name, it receives null.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    itemStateJavaLangObjectNull = (itemState) != (null);
    if (viewModelJavaLangObjectNull&&itemStateJavaLangObjectNull) {


        itemStateJavaLangObjectNull1 = (itemState) != (null);
        if (itemStateJavaLangObjectNull1) {


            // read itemState.RecommendationRoutingName
            itemStateRecommendationRoutingName = itemState.getRecommendationRoutingName();
        }
        viewModelOnRecommendationLinkClickedItemStateRecommendationRoutingName = itemStateRecommendationRoutingName;
        viewModel.onRecommendationLinkClicked(viewModelOnRecommendationLinkClickedItemStateRecommendationRoutingName);
    }
  }

  /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
