/*
 * Binds a clickable past-visit row. The title and detail texts come from a PastVisitInformation,
 * and tapping the row reports that record's relID and count to a HomeViewModel.
 * setPastVisitInformation sets dirtyFlags bit 1, setViewModel bit 2 and invalidateAll bit 4, each
 * followed by a rebind request. executeBindings clears the bits and redraws the texts when bit 1
 * or 4 is set, while the click handler reads the current fields at tap time.
 */
package org.kp.m.databinding;

import org.kp.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.itinerary.usecase.model.PastVisitInformation;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.generated.callback.ClickCallback;

public class PastVisitInformationBinding2 extends PastVisitInformationBinding implements ClickCallback.ClickHandler {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   @Nullable
   public static final SparseIntArray includedViewIds;
   public long dirtyFlags;
   @NonNull
   public final ConstraintLayout rootLayout;
   public final View.OnClickListener onClickListener;

   static {
      SparseIntArray viewIds = new SparseIntArray();
      includedViewIds = viewIds;
      // Only the arrow image is found by id, in slot 3 of the four-slot bindings array; slots 0 to
      // 2 hold the root and the two texts.
      viewIds.put(R.id.pvi_right_arrow_imageview, 3);
   }

   public PastVisitInformationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, includedViewIds));
   }

   public PastVisitInformationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView)bindings[1], (ImageView)bindings[3], (TextView)bindings[2]);
      this.dirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.detailText.setTag((Object)null);
      this.setRootTag(root);
      // The root layout itself is the click target, wired through this callback with source id 1.
      this.onClickListener = new ClickCallback(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
      PastVisitInformation info = this.mPastVisitInformation;
      HomeViewModel viewModel = this.mViewModel;
      boolean hasViewModel;
      if (viewModel != null) {
         hasViewModel = true;
      } else {
         hasViewModel = false;
      }

      // Both the view model and the info must be set; otherwise a tap is dropped silently.
      if (hasViewModel && info != null) {
         viewModel.onPVIClicked(info.getRelID(), info.getCount());
      }

   }

   @Override
   public void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      PastVisitInformation pastVisitInfo = this.mPastVisitInformation;
      // 5 is 1 plus 4, so a view model change alone (flags 2) redraws nothing. The click handler
      // picks up the new view model when the row is tapped.
      long infoDirty = flags & 5L;
      String header = null;
      String subheader = null;
      // With no info, header and subheader stay null and are passed to setTextOrEmpty as null.
      if (infoDirty != 0L && pastVisitInfo != null) {
         header = pastVisitInfo.getHeader();
         subheader = pastVisitInfo.getSubheader();
      }

      // Bit 4 is set only by invalidateAll, so the fixed listener is attached once per full
      // invalidation.
      if ((flags & 4L) != 0L) {
         this.rootLayout.setOnClickListener(this.onClickListener);
      }

      if (infoDirty != 0L) {
         ViewBindingsKt.setTextOrEmpty(this.titleText, header);
         ViewBindingsKt.setTextOrEmpty(this.detailText, subheader);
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
      // No observable fields are tracked (0 was passed to the superclass), so this always reports
      // no change.
      return false;
   }

   @Override
   public void setPastVisitInformation(@Nullable PastVisitInformation pastVisitInformation) {
      this.mPastVisitInformation = pastVisitInformation;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(194);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled;
      // Id 194 goes to the info setter and 282 to the view model setter; any other id returns
      // false.
      if (194 == variableId) {
         this.setPastVisitInformation((PastVisitInformation)variable);
         handled = true;
      } else if (282 == variableId) {
         this.setViewModel((HomeViewModel)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setViewModel(@Nullable HomeViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(282);
      super.requestRebind();
   }
}
