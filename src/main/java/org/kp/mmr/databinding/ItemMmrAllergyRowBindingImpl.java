/*
 * Turns an allergy item state into the row's name, its reaction and the visibility of both the
 * reaction and the link. setVariable sends the view model id and the item state id to their
 * setters, which store the value, mark a dirty bit and request a rebind. executeBindings then
 * reads and clears the bits, and recomputes the views only when the item state changed or after a
 * full invalidation. The item state builds the reaction string from the root view's context, so it
 * is fetched again on every such pass.
 */
package org.kp.mmr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.medicalrecords.BR;
import org.kp.m.mmr.generated.callback.CallbackClickListener;
import org.kp.m.mmr.mmrItems.viewmodel.HealthSummaryViewModel;
import org.kp.m.mmr.mmrItems.viewmodel.itemstate.MMRItemsAllergyItemState;

/**
 * Binds one MMRItemsAllergyItemState row. A click on the learn-more link passes the state's learnMore
 * value to HealthSummaryViewModel. Dirty bits: 0x1 is the view model, 0x2 is the item state, and
 * 0x4 is a full invalidation, which also attaches the listener.
 */
public class ItemMmrAllergyRowBindingImpl extends ItemMmrAllergyRowBinding implements CallbackClickListener.CallbackClickHandler {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // There is no id map, so all four slots of the bindings array come from the layout's binding
    // tags.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public final View.OnClickListener mCallback49;

  // dirty flag
  public long mDirtyFlags = -1L;

  public ItemMmrAllergyRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemMmrAllergyRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots run from the row root at 0 to the name at 1, the reaction at 2 and the link at 3,
    // which is the reverse of the argument order.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.learnMoreLink.setTag(null);
    this.reactionText.setTag(null);
    this.allergyNameText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback49 = new CallbackClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.mmrItemsViewModel == variableId) {
      // If a caller passes an object of another type for a known id, the cast throws
      // ClassCastException.
      setMmrItemsViewModel((HealthSummaryViewModel) variable);
    }
    else if (BR.mmrItemsAllergyItemState == variableId) {
      setMmrItemsAllergyItemState((MMRItemsAllergyItemState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMmrItemsViewModel(@Nullable HealthSummaryViewModel MmrItemsViewModel) {
    this.mMmrItemsViewModel = MmrItemsViewModel;
    synchronized (this) {
      // The new view model is not pushed to any view. It takes effect on the next click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.mmrItemsViewModel);
    super.requestRebind();
  }
  public void setMmrItemsAllergyItemState(@Nullable MMRItemsAllergyItemState MMRItemsAllergyItemState) {
    this.mAllergyItemState = MMRItemsAllergyItemState;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.mmrItemsAllergyItemState);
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
    MMRItemsAllergyItemState allergyItemState = mAllergyItemState;
    boolean allergyItemStateLearnMoreEmptyStringNot = false;
    java.lang.String allergyItemStateReaction = null;
    java.lang.String allergyItemStateName = null;
    boolean allergyItemStateLearnMoreEmptyString = false;
    boolean allergyItemStateReactionEmptyString = false;
    boolean allergyItemStateReactionEmptyStringNot = false;
    java.lang.String allergyItemStateLearnMore = null;

    // For example, after only setMmrItemsViewModel the flags are 0x1, and 0x1 & 0x6 is 0, so
    // nothing in this block or the view updates below runs.
    if ((dirtyFlags & 0x6L) != 0) {

        if (allergyItemState != null) {
          // read allergyItemState.learnMore
          allergyItemStateLearnMore = allergyItemState.getLearnMore();
          // read allergyItemState.name
          allergyItemStateName = allergyItemState.getName();
          // read allergyItemState.getReaction
          allergyItemStateReaction = allergyItemState.getReaction(getRoot().getContext());
        }

        // A null learnMore leaves the empty flag false, so the link stays visible; only an empty
        // string hides it. The reaction below follows the same rule.
        if (allergyItemStateLearnMore != null) {
          // read allergyItemState.learnMore.isEmpty()
          allergyItemStateLearnMoreEmptyString = allergyItemStateLearnMore.isEmpty();
        }
        if (allergyItemStateReaction != null) {
          // read allergyItemState.getReaction.isEmpty()
          allergyItemStateReactionEmptyString = allergyItemStateReaction.isEmpty();
        }
        // read !allergyItemState.getReaction.isEmpty()
        allergyItemStateReactionEmptyStringNot = !allergyItemStateReactionEmptyString;
        // read !allergyItemState.learnMore.isEmpty()
        allergyItemStateLearnMoreEmptyStringNot = !allergyItemStateLearnMoreEmptyString;
    }
    // Attaching the listener only on a full invalidation is enough because mCallback49 is final
    // and never replaced.
    if ((dirtyFlags & 0x4L) != 0) {
      this.learnMoreLink.setOnClickListener(mCallback49);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindingsKt.setVisibleOrGone(this.learnMoreLink, allergyItemStateLearnMoreEmptyStringNot);
      TextViewBindingAdapter.setText(this.reactionText, allergyItemStateReaction);
      ViewBindingsKt.setVisibleOrGone(this.reactionText, allergyItemStateReactionEmptyStringNot);
      // The name view's visibility is never changed here; only its text is set.
      TextViewBindingAdapter.setText(this.allergyNameText, allergyItemStateName);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    MMRItemsAllergyItemState allergyItemState = mAllergyItemState;
    HealthSummaryViewModel mmrItemsViewModel = mMmrItemsViewModel;
    boolean mmrItemsViewModelJavaLangObjectNull = (mmrItemsViewModel) != (null);
    boolean allergyItemStateJavaLangObjectNull = (allergyItemState) != (null);
    // Both references must be non-null, or the click is dropped. The learnMore value is read at
    // click time, so it reflects the latest item state even before a pending rebind runs.
    if ((mmrItemsViewModelJavaLangObjectNull) && (allergyItemStateJavaLangObjectNull)) {
      mmrItemsViewModel.learnMoreAllergyClick(allergyItemState.getLearnMore());
    }
  }
}
