/*
 * Binds a book-soonest-appointment button. Its label and content description come from an
 * EnterPriseBookingScheduleSoonestItemState, and a tap passes four of that state's values to a
 * HomeViewModel. Here bit 1 marks a view model change and bit 2 a state change, with 4 meaning
 * full invalidation. executeBindings clears the bits and updates the button when bit 2 or 4 is
 * set, attaching the fixed listener only on bit 4.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.dashboard.viewmodel.viewstates.EnterPriseBookingScheduleSoonestItemState;
import org.kp.m.generated.callback.ClickCallback;

public class SoonestAppointmentButtonBinding extends ItemScheduleSoonestAvailableAppointmentBinding implements ClickCallback.ClickHandler {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   @Nullable
   public static final SparseIntArray includedViewIds = null;
   public long dirtyFlags;
   @NonNull
   public final AppCompatButton bookSoonestButton;
   @NonNull
   public final ConstraintLayout rootLayout;
   public final View.OnClickListener onClickListener;

   public SoonestAppointmentButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, includedViewIds));
   }

   public SoonestAppointmentButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The superclass gets no views, so the root layout and the button are taken from bindings
      // slots 0 and 1 here.
      super(bindingComponent, root, 0);
      this.dirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.bookSoonestButton = (AppCompatButton)bindings[1];
      this.bookSoonestButton.setTag((Object)null);
      this.setRootTag(root);
      this.onClickListener = new ClickCallback(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
      HomeViewModel viewModel = this.mViewModel;
      EnterPriseBookingScheduleSoonestItemState state = this.mViewState;
      boolean hasViewModel;
      if (viewModel != null) {
         hasViewModel = true;
      } else {
         hasViewModel = false;
      }

      // Needs both the view model and the state; with either missing, the tap does nothing. The
      // four values are read from the state at tap time, not from the last bind.
      if (hasViewModel && state != null) {
         viewModel.onSoonestAppointmentClicked(state.getAppliedClinicians(), state.getPatientGender(), state.getPatientAge(), state.getPtPrimaryFacilityData());
      }

   }

   @Override
   public void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      EnterPriseBookingScheduleSoonestItemState viewState = this.mViewState;
      // 6 is 2 (state set) plus 4 (invalidateAll). For example, setViewModel gives flags 1, and 1
      // & 6 is 0, so the button keeps its text.
      long stateDirty = flags & 6L;
      boolean stateChanged = false;
      String accessLabel = null;
      String buttonText = null;
      boolean hasState = false;
      // stateChanged is just stateDirty as a boolean and gates the view updates below.
      if (stateDirty != 0L) {
         stateChanged = true;
      }

      if (stateDirty != 0L) {
         if (viewState != null) {
            hasState = true;
         }

         // A null state leaves the label and title null, and both are then written to the button
         // as null.
         if (hasState) {
            accessLabel = viewState.getAccessLabel();
            buttonText = viewState.getBookSoonestAvailableBtnTitle();
         }
      }

      if ((flags & 4L) != 0L) {
         this.bookSoonestButton.setOnClickListener(this.onClickListener);
      }

      if (stateChanged) {
         // Text and content description are written in the same pass from the same viewState, so
         // they stay consistent with each other.
         TextViewBindingAdapter.setText(this.bookSoonestButton, buttonText);
         if (ViewDataBinding.getBuildSdkInt() >= 4) {
            this.bookSoonestButton.setContentDescription(accessLabel);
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
      // No observable fields are registered (0 was passed to the superclass), so this always
      // returns false.
      return false;
   }

   public void setState(@Nullable EnterPriseBookingScheduleSoonestItemState state) {
      this.mViewState = state;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(249);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled;
      // 282 is checked before 249, but each id maps to exactly one setter, so the order has no
      // effect; any other id returns false.
      if (282 == variableId) {
         this.setViewModel((HomeViewModel)variable);
         handled = true;
      } else if (249 == variableId) {
         this.setState((EnterPriseBookingScheduleSoonestItemState)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   public void setViewModel(@Nullable HomeViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(282);
      super.requestRebind();
   }
}
