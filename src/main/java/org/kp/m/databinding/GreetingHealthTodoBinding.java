package org.kp.m.databinding;

import org.kp.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import org.kp.m.appts.data.model.Appointment2;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.greeting.view.GreetingTextView;
import org.kp.m.dashboard.itinerary.usecase.model.BedsideModel;
import org.kp.m.dashboard.itinerary.usecase.model.OffPremWithHealthTodo;
import org.kp.m.dashboard.itinerary.usecase.model.SurgicalProcedureRcCard;
import org.kp.m.dashboard.itinerary.view.ItineraryBindingAdapters;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.dashboard.viewmodel.DashboardUiModel.OffPremWithHealthTodoUiModel;

public class GreetingHealthTodoBinding extends ItemHomeOffPremWithHealthTodoListBinding {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
   @Nullable
   public static final SparseIntArray includedViewIds = null;
   public long dirtyFlags;
   @NonNull
   public final ConstraintLayout rootLayout;

   static {
      includedLayouts.setIncludes(0,
            new String[]{"item_include_surgical_appointment", "item_include_bed_side",
            "item_include_health_todo_list"}, new int[]{4, 5, 6},
            new int[]{R.layout.item_include_surgical_appointment, R.layout.item_include_bed_side,
            R.layout.item_include_health_todo_list});
   }

   public GreetingHealthTodoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, includedViewIds));
   }

   public GreetingHealthTodoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 3 passed up matches the three local field ids, 0 to 2, that onFieldChange dispatches
      // on.
      super(bindingComponent, root, 3, (GreetingTextView)bindings[1], (ItineraryBedsideBinding)bindings[5], (HomeTaskCardBinding)bindings[6], (AppointmentItineraryBinding)bindings[4], (View)bindings[3], (TextView)bindings[2]);
      this.dirtyFlags = -1L;
      this.greetingText.setTag((Object)null);
      // Links each included binding to this one as its container.
      this.setContainedBinding(this.firstItem);
      this.setContainedBinding(this.secondItem);
      this.setContainedBinding(this.thirdItem);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.divider.setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.setRootTag(root);
      // Replaces the -1 set above with the full-invalidation bit 32 and also invalidates the three
      // includes, so the first executeBindings pushes every value.
      this.invalidateAll();
   }

   /**
    * Only fieldId 0 from the bedside include counts. It sets bit 4 and returns true so a rebind
    * follows; any other id is ignored.
    */
   public final boolean onBedsideChanged(ItineraryBedsideBinding bedsideBinding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      }
      return false;
   }

   public final boolean onHealthTodoChanged(HomeTaskCardBinding healthTodoBinding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   /**
    * Same rule as onBedsideChanged, marking bit 2 for the surgical appointment include.
    */
   public final boolean onSurgicalAppointmentChanged(AppointmentItineraryBinding surgicalAppointmentBinding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   @Override
   public void executeBindings() {
      long flags;
      // Copies and clears the flags under the lock, so bits set by a concurrent setter land in the
      // next pass instead of being lost.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      OffPremWithHealthTodoUiModel healthToDoItem = this.mItemState;
      HomeViewModel viewModel = this.mViewModel;
      // 40 is 8 (item set) plus 32 (invalidateAll), so item-derived values are recomputed only
      // after one of those. For example, flags 8 gives itemDirty 8, while flags 16 gives 0.
      long itemDirty = flags & 40L;
      boolean showHealthTodoRow = false;
      BedsideModel viewBedside = null;
      String pendingTaskString = null;
      String header = null;
      String deptId = null;
      String subHeader = null;
      boolean isReschedulable = false;
      boolean canShowBadge = false;
      String greeting = null;
      boolean surgicalProcedureModelVisible = false;
      String title = null;
      Appointment2 promotedAppointment = null;
      SurgicalProcedureRcCard surgicalProcedureModel = null;
      if (itemDirty != 0L) {
         OffPremWithHealthTodo healthTodo;
         if (healthToDoItem != null) {
            healthTodo = healthToDoItem.getHealthTodo();
         } else {
            healthTodo = null;
         }

         if (healthTodo != null) {
            pendingTaskString = healthTodo.getPendingTodoTaskCount();
            promotedAppointment = healthTodo.getPromotedAppointment();
            header = healthTodo.getHeader();
            deptId = healthTodo.getAppointmentDeptId();
            showHealthTodoRow = healthTodo.getShowHealthTodoRow();
            subHeader = healthTodo.getSubHeader();
            viewBedside = healthTodo.getBedside();
            isReschedulable = healthTodo.isOptimizedVisit();
            surgicalProcedureModel = healthTodo.getSurgicalProcedureRcCard();
            canShowBadge = healthTodo.getCanShowOnPremBadge();
            greeting = healthTodo.getGreeting();
         }

         // The visibility and title of the surgical section come from the surgical card, so
         // without a card both stay false and null.
         if (surgicalProcedureModel != null) {
            surgicalProcedureModelVisible = surgicalProcedureModel.isSurgicalProcedureRcCardVisible();
            title = surgicalProcedureModel.getSurgeryHeader();
         }
      }

      // 48 is 16 (view model set) plus 32, so setHealthToDoItem alone (flags 8) leaves the
      // includes' view models untouched.
      long viewModelDirty = flags & 48L;
      if (itemDirty != 0L) {
         TextViewBindingAdapter.setText(this.greetingText, greeting);
         this.firstItem.setBedside(viewBedside);
         ItineraryBindingAdapters.setShowOrHide(this.firstItem.getRoot(), viewBedside);
         this.secondItem.setCanShowBadge(canShowBadge);
         this.secondItem.setHeader(header);
         this.secondItem.setIsOptimizedVisit(isReschedulable);
         this.secondItem.setPendingTask(pendingTaskString);
         this.secondItem.setSubHeader(subHeader);
         ViewBindingsKt.setVisibleOrGone(this.secondItem.getRoot(), showHealthTodoRow);
         this.secondItem.setDeptId(deptId);
         this.thirdItem.setPromotedAppointment(promotedAppointment);
         this.thirdItem.setSurgicalProcedureModel(surgicalProcedureModel);
         ViewBindingsKt.setVisibleOrGone(this.thirdItem.getRoot(), surgicalProcedureModelVisible);
         ItineraryBindingAdapters.setShowOrHide(this.divider, viewBedside);
         TextViewBindingAdapter.setText(this.titleText, title);
         ViewBindingsKt.setVisibleOrGone(this.titleText, surgicalProcedureModelVisible);
      }

      if (viewModelDirty != 0L) {
         this.firstItem.setViewModel(viewModel);
         this.secondItem.setViewModel(viewModel);
         this.thirdItem.setViewModel(viewModel);
      }

      // Runs the includes' own pending bindings right after feeding them, so their views update in
      // this same pass rather than waiting for their own rebind.
      ViewDataBinding.executeBindingsOn(this.thirdItem);
      ViewDataBinding.executeBindingsOn(this.firstItem);
      ViewDataBinding.executeBindingsOn(this.secondItem);
   }

   @Override
   public boolean hasPendingBindings() {
      boolean pending;
      synchronized (this) {
         pending = this.dirtyFlags != 0L;
      }

      // Reports pending if this binding has dirty bits, including bits 1, 2 and 4 set via
      // onFieldChange, or if any include is still pending.
      if (pending) {
         return true;
      } else if (this.thirdItem.hasPendingBindings()) {
         return true;
      } else if (this.firstItem.hasPendingBindings()) {
         return true;
      } else {
         return this.secondItem.hasPendingBindings();
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs, discarding other bits; 32 falls under both masks in
         // executeBindings.
         this.dirtyFlags = 32L;
      }

      this.thirdItem.invalidateAll();
      this.firstItem.invalidateAll();
      this.secondItem.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      // localFieldId tells which include reported the change; anything outside 0 to 2 is reported
      // as unchanged.
      switch (localFieldId) {
         case 0:
            changed = this.onHealthTodoChanged((HomeTaskCardBinding)object, fieldId);
            break;
         case 1:
            changed = this.onSurgicalAppointmentChanged((AppointmentItineraryBinding)object, fieldId);
            break;
         case 2:
            changed = this.onBedsideChanged((ItineraryBedsideBinding)object, fieldId);
            break;
         default:
            changed = false;
      }

      return changed;
   }

   public void setHealthToDoItem(@Nullable OffPremWithHealthTodoUiModel healthToDoItem) {
      this.mItemState = healthToDoItem;
      synchronized (this) {
         this.dirtyFlags |= 8L;
      }

      // Sets bit 8, notifies listeners of variable 114 (the id setVariable routes here) and
      // schedules executeBindings.
      this.notifyPropertyChanged(114);
      super.requestRebind();
   }

   /**
    * Passes the owner on, so all three includes share this binding's lifecycle owner.
    */
   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.thirdItem.setLifecycleOwner(lifecycleOwner);
      this.firstItem.setLifecycleOwner(lifecycleOwner);
      this.secondItem.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled;
      if (114 == variableId) {
         this.setHealthToDoItem((OffPremWithHealthTodoUiModel)variable);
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
         // Bit 16 only refreshes the includes' view models; none of this binding's own views read
         // the view model.
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(282);
      super.requestRebind();
   }
}
