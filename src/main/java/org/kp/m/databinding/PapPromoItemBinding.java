/*
 * Binds a promotional card with a title, message and action button from a
 * PreventiveCarePAPPromoItemState, and routes button clicks to a PreventiveCareViewModel. Setters
 * store their value, set a dirtyFlags bit (1 for item state, 2 for view model) and request a
 * rebind, while invalidateAll sets bit 4. executeBindings takes and clears the bits, reads the
 * three texts from the item's prevention destination and applies them. The click listener is
 * attached once on a full invalidation and reads the view model only when clicked.
 */
package org.kp.m.databinding;

import org.kp.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.PreventionDestination;
import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel;
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCarePAPPromoItemState;
import org.kp.m.generated.callback.ClickCallback;

public class PapPromoItemBinding extends ItemPapPromoInfoLayoutBinding implements ClickCallback.ClickHandler {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   @Nullable
   public static final SparseIntArray includedViewIds = new SparseIntArray();
   /**
    * Starts as -1, all bits set, until the constructor's invalidateAll replaces it with 4.
    */
   public long dirtyFlags = -1L;
   public final View.OnClickListener onClickListener;

   static {
      includedViewIds.put(R.id.pap_promo_imageview, 4);
   }

   public PapPromoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, includedViewIds));
   }

   public PapPromoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (AppCompatButton)bindings[3], (ImageView)bindings[4], (ConstraintLayout)bindings[0], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[1]);
      this.actionButton.setTag((Object)null);
      this.rootLayout.setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.messageText.setTag((Object)null);
      this.setRootTag(root);
      // A single ClickCallback with source id 1 serves the action button and calls back into
      // _internalCallbackOnClick.
      this.onClickListener = new ClickCallback(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
      PreventiveCareViewModel viewModel = this.mViewModel;
      boolean hasViewModel;
      if (viewModel != null) {
         hasViewModel = true;
      } else {
         hasViewModel = false;
      }

      if (hasViewModel) {
         viewModel.handlePAPButtonClick(true);
      }

   }

   @Override
   public void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      PreventiveCarePAPPromoItemState itemState = this.mItemState;
      // 5 is 1 (item state set) plus 4 (invalidateAll). Bit 2 from setViewModel is not in the mask
      // because no view shows view-model data, so flags 2 yields itemDirty 0 and nothing is
      // redrawn.
      long itemDirty = flags & 5L;
      String papCardHeader = null;
      String papCardSubText = null;
      String papCardLinkText = null;
      if (itemDirty != 0L) {
         PreventionDestination preventionDestination;
         // A null item or destination leaves all three texts null, and each is passed to
         // setVisibleWithTextOrGone as null.
         if (itemState != null) {
            preventionDestination = itemState.getPreventionDestination();
         } else {
            preventionDestination = null;
         }

         if (preventionDestination != null) {
            papCardSubText = preventionDestination.getPapCardSubText();
            papCardHeader = preventionDestination.getPapCardHeader();
            papCardLinkText = preventionDestination.getPapCardLinkTitle();
         }
      }

      // The listener object never changes, so it is attached only on a full invalidation rather
      // than on every item change.
      if ((flags & 4L) != 0L) {
         this.actionButton.setOnClickListener(this.onClickListener);
      }

      if (itemDirty != 0L) {
         ViewBindingsKt.setVisibleWithTextOrGone(this.actionButton, papCardLinkText);
         ViewBindingsKt.setVisibleWithTextOrGone(this.titleText, papCardHeader);
         ViewBindingsKt.setVisibleWithTextOrGone(this.messageText, papCardSubText);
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
      // No observable fields are tracked (0 was passed to the superclass), so a field change never
      // triggers a rebind.
      return false;
   }

   public void setPapPromoItemState(@Nullable PreventiveCarePAPPromoItemState papPromoItemState) {
      this.mItemState = papPromoItemState;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(192);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled;
      // Id 192 goes to the item state setter and 282 to the view model setter; any other id
      // returns false.
      if (192 == variableId) {
         this.setPapPromoItemState((PreventiveCarePAPPromoItemState)variable);
         handled = true;
      } else if (282 == variableId) {
         this.setViewModel((PreventiveCareViewModel)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setViewModel(@Nullable PreventiveCareViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(282);
      super.requestRebind();
   }
}
