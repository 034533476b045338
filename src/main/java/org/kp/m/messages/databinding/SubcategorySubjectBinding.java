/*
 * Binds a subcategory subject row to the category/subcategory view model and observes that view
 * model's LiveData view state. A change in the state marks the binding dirty and leads to a
 * rebind. Setting the view model or invalidating also sets a dirty bit. executeBindings then reads
 * the current view state, registers it as observed field 0, and sets the subtitle text to null.
 * Bit 0x1 marks a view-state change, 0x2 the view model and 0x4 a full refresh.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.m.core.viewmodel.BaseViewModel2;
import org.kp.app.messages.BR;
import org.kp.app.messages.R;

public class SubcategorySubjectBinding extends CategorySubcategoryBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // The title view and the subject view take slots 2 and 3 of the mapBindings array. The root,
    // in slot 0, and the subtitle, in slot 1, have no id entry and are found by mapBindings
    // without it.
    sViewsWithIds.put(R.id.subcategory_subject_title_textview, 2);
    sViewsWithIds.put(R.id.subcategory_subject_view, 3);
  }

  public SubcategorySubjectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view,
        4, sIncludes, sViewsWithIds));
  }

  public SubcategorySubjectBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
    // The 1 is the number of observable local fields. Slot 0 is the view-state LiveData registered
    // in executeBindings.
    super(bindingComponent, view, 1
        , (TextView) objects[2]
        , (android.view.View) objects[3]
        , (TextView) objects[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
    this.rootLayout.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.viewModel == variableId) {
      setViewModel((org.kp.m.messages.composecategorysubcategory.viewmodel.ComposeCategorySubcategoryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable org.kp.m.messages.composecategorysubcategory.viewmodel.ComposeCategorySubcategoryViewModel ViewModel) {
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
      case 0 :
        return onViewStateChanged((LiveData) object, fieldId);
    }
    return false;
  }
  public final boolean onViewStateChanged(LiveData ViewState, int fieldId) {
    // Only a whole-object change, reported as BR._all, sets bit 0x1. Returning true tells the base
    // class to request a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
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

    final BaseViewModel2 viewModel = this.mViewModel;
    // 0x7 covers all three bits, so a view-state change, a new view model or a full refresh each
    // re-read the state. For example, after setViewModel the mask is 0x2, 0x2 & 0x7 is non-zero,
    // and the block runs.
    long dirtyFlagsForViewModel = dirtyFlags & 0x7L;

    if (dirtyFlagsForViewModel != 0L) {

        // read viewModel.getViewState()
        final LiveData<Object> viewModelViewState = viewModel != null ? viewModel.getViewState() : null;

        // Rebinding slot 0 to the current LiveData drops the observer on any earlier one, so a
        // replaced view model stops sending updates. A null view model passes null and leaves
        // nothing observed.
        updateLiveDataRegistration(0, viewModelViewState);

        if (viewModelViewState != null) {
            // read viewModelViewState.getValue()
            viewModelViewState.getValue();
        }
    }
    if ((dirtyFlagsForViewModel) != 0) {
        TextViewBindingAdapter.setText(this.subtitleText, null);
    }
  }
}
