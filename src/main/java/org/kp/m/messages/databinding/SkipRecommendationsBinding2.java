/*
 * Binds the skip-recommendations row, whose root view is itself the skip text view. The item state
 * supplies its text and accessibility description, and a click calls the recommendations view
 * model's skip handler. Setters OR bits into dirtyFlags and request a rebind. executeBindings
 * clears the bits under the lock, refreshes the text for a new item state or a full rebind, and
 * installs the listener only on a full rebind.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.app.messages.BR;
import org.kp.m.messages.generated.callback.OnClickCallback;
import org.kp.m.messages.recommendations.viewmodel.RecommendationsViewModel;
import org.kp.m.messages.recommendations.viewmodel.itemstate.SkipRecommendationsItemState;

public class SkipRecommendationsBinding2 extends SkipRecommendationsBinding implements OnClickCallback.ClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = null;

  @Nullable
  public final android.view.View.OnClickListener skipClickListener;

  /**
   * Bit 0x1 marks a new item state, 0x2 a new view model and 0x4 a full rebind.
   */
  public long dirtyFlags = 0xffffffffffffffffL;
  public SkipRecommendationsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Only one view is mapped, and slot 0 is the root, which is passed to the base class as the
    // skip text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public SkipRecommendationsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[0]
        );
    this.skipTextView.setTag(null);
    setRootTag(root);
    // listeners
    skipClickListener = new OnClickCallback(this, 1);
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
    // itemState and viewModel are the only accepted ids; any other id returns false.
    if (BR.itemState == variableId) {
      setItemState((SkipRecommendationsItemState) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((RecommendationsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemState(@Nullable SkipRecommendationsItemState ItemState) {
    this.mItemState = ItemState;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemState);
    super.requestRebind();
  }
  /**
   * A new view model only sets 0x2, which misses both the 0x5 and the 0x4 masks, so no view
   * changes. The handler reads the field on each tap.
   */
  public void setViewModel(@Nullable RecommendationsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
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
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String itemStateSkipRecommendationsText = null;
    SkipRecommendationsItemState itemState = this.mItemState;
    java.lang.String itemStateSkipRecommendationsAda = null;

    // A null item state leaves both the text and the description null, and both are still applied.
    if ((dirtyFlags & 0x5L) != 0) {



            if (itemState != null) {
                // read itemState.getSkipRecommendationsText()
                itemStateSkipRecommendationsText = itemState.getSkipRecommendationsText();
                // read itemState.getSkipRecommendationsAda()
                itemStateSkipRecommendationsAda = itemState.getSkipRecommendationsAda();
            }
    }
    if ((dirtyFlags & 0x5L) != 0) {

            // The description comes from getSkipRecommendationsAda rather than from the visible
            // text, and it is applied only when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.skipTextView.setContentDescription(itemStateSkipRecommendationsAda);
            }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skipTextView, itemStateSkipRecommendationsText);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        this.skipTextView.setOnClickListener(skipClickListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    RecommendationsViewModel viewModel = this.mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // Taps before a view model is set are ignored, and the item state is not consulted on click.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.onSkipRecommendationsClicked();
    }
  }
  /* flag mapping
      flag 0 (0x1L): itemState
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
