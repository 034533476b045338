/*
 * Binds a single training entry of a provider detail to a title text, a detail text and a divider.
 * setTrainingnItem stores the item, sets bit 0x2 and requests a rebind, and invalidateAll sets
 * 0x4. executeBindings takes and clears the flags under the lock and, when either bit is pending,
 * applies the item's training text, header and divider flag. The view model is accepted through
 * setVariable but plays no part in binding.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel;
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.SingleTrainingItemState;

public class DoctorTrainingBinding
  extends ItemDoctorTrainingSingleBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null because every view except the root is found through its binding tag.
   */
  public static final SparseIntArray sViewsWithIds = null;
  public final ConstraintLayout rootLayout;
  public long dirtyFlags = -1L;

  public DoctorTrainingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0 and three tagged views at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public DoctorTrainingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2], (View)bindings[1]
    );

    rootLayout = (ConstraintLayout)bindings[0];
    // Clearing the tags removes the markers that mapBindings used to find each view.
    rootLayout.setTag(null);
    titleText.setTag(null);
    detailText.setTag(null);
    divider.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the full refresh bit, covered by the 0x6 test in executeBindings.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  /**
   * Returns true for the viewModel and trainingnItem ids, and false for any other.
   */
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean bool = false;
    if (BindingVariables.viewModel == variableId) {
      setViewModel((ProviderDetailViewModel)variable);
      bool = true;
    }
    else if (BindingVariables.trainingnItem == variableId) {
      setTrainingnItem((SingleTrainingItemState)variable);
      bool = true;
    }

    return bool;
  }

  /**
   * Only stores the field. No dirty bit is set and no rebind is requested, and executeBindings
   * never reads mViewModel.
   */
  public void setViewModel(@Nullable ProviderDetailViewModel mViewModel) {
    this.mViewModel = mViewModel;
  }

  public void setTrainingnItem(@Nullable SingleTrainingItemState trainingnItem) {
    // Stored before the bit is set so the rebind it triggers reads the new item.
    mItemState = trainingnItem;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.trainingnItem);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because no observable fields are tracked.
    return false;
  }

  @Override
  public void executeBindings() {
    long flags;
    boolean showDivider;
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }

    // Read once so the null check and the getters below see the same object.
    SingleTrainingItemState singleTrainingItemState = mItemState;

    String trainingHeader = null;
    String trainingText = null;

    // A null item leaves both strings null and showDivider false. Every view is then updated from
    // those empty values rather than keeping the previous item's.
    if ((flags & 0x6L) != 0L && singleTrainingItemState != null) {
      trainingText = singleTrainingItemState.getTrainingText();
      showDivider = singleTrainingItemState.getShowDivider();
      trainingHeader = singleTrainingItemState.getTrainingHeader();
    } else {
      showDivider = false;
    }
    if ((flags & 0x6L) != 0L) {
      // titleText's visibility and click handling both take trainingText, while detailText gets
      // the header. The divider's visibility follows showDivider alone.
      ViewBindingsKt.setVisibleOrGone(titleText, trainingText);
      ViewBindingsKt.setClickEventOnText(titleText, trainingText, null, null, true, true);
      ViewBindingsKt.setVisibleWithTextOrGone(detailText, trainingHeader);
      ViewBindingsKt.setVisibleOrGone(divider, showDivider);
    }
  }
}
