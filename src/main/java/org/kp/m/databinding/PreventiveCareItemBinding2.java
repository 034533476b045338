/*
 * Binds a single action button for a preventive care item. The button's text and content
 * description come from a PreventiveCareUiModel, resolved with the root view's context, and a tap
 * hands that model to a HomeViewModel. In dirtyFlags, bit 1 marks an item change, bit 2 a view
 * model change and bit 4 a full invalidation. executeBindings clears the bits and recomputes the
 * button when bit 1 or 4 is set, attaching the fixed click listener only on bit 4.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.dashboard.viewmodel.DashboardUiModel.PreventiveCareUiModel;
import org.kp.m.generated.callback.ClickCallback;

public class PreventiveCareItemBinding2 extends ItemHomePreventiveCareLayoutBinding implements ClickCallback.ClickHandler {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   @Nullable
   public static final SparseIntArray includedViewIds = null;
   public long dirtyFlags;
   public final View.OnClickListener onClickListener;

   public PreventiveCareItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Two slots: 0 is the root layout and 1 is the button.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, includedViewIds));
   }

   public PreventiveCareItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (AppCompatButton)bindings[1], (ConstraintLayout)bindings[0]);
      this.dirtyFlags = -1L;
      this.actionButton.setTag((Object)null);
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.onClickListener = new ClickCallback(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
      PreventiveCareUiModel item = this.mItemState;
      HomeViewModel viewModel = this.mViewModel;
      boolean hasViewModel;
      if (viewModel != null) {
         hasViewModel = true;
      } else {
         hasViewModel = false;
      }

      if (hasViewModel) {
         // Only the view model is checked, so onDataItemClick can receive a null item if none was
         // set.
         viewModel.onDataItemClick(item);
      }

   }

   @Override
   public void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      PreventiveCareUiModel itemState = this.mItemState;
      // 5 is 1 plus 4. For example, after setPreventiveCareItem the flags are 1 and the button is
      // redrawn, while after setViewModel the flags are 2 and nothing is.
      long itemDirty = flags & 5L;
      String buttonText = null;
      boolean hasItem = false;
      String description = null;

      if (itemDirty != 0L) {
         if (itemState != null) {
            hasItem = true;
         }

         if (hasItem) {
            // Both strings are resolved with the root view's Context. A null item leaves both
            // null, so the button gets null text and a null description.
            buttonText = itemState.getButtonTextOrButtonRes(this.getRoot().getContext());
            description = itemState.getButtonContentDescription(this.getRoot().getContext());
         }
      }

      if ((4L & flags) != 0L) {
         this.actionButton.setOnClickListener(this.onClickListener);
      }

      if (itemDirty != 0L) {
         ViewBindingsKt.setVisibleWithTextOrGone(this.actionButton, buttonText);
         // The content description is applied only when this build SDK check passes, and only on
         // the same passes that update the text.
         if (ViewDataBinding.getBuildSdkInt() >= 4) {
            this.actionButton.setContentDescription(description);
         }
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing observable is tracked, so a field change never marks this binding dirty.
      return false;
   }

   public void setPreventiveCareItem(@Nullable PreventiveCareUiModel preventiveCareItem) {
      this.mItemState = preventiveCareItem;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(206);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled;
      // Id 206 goes to the item setter and 282 to the view model setter; any other id is left
      // unhandled and returns false.
      if (206 == variableId) {
         this.setPreventiveCareItem((PreventiveCareUiModel)variable);
         handled = true;
      } else if (282 == variableId) {
         this.setViewModel((HomeViewModel)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   public void setViewModel(@Nullable HomeViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(282);
      super.requestRebind();
   }
}
