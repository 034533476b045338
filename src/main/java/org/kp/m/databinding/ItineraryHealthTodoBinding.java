/*
 * Binds the dashboard card for an off-premises visit that has only health to-dos. One item model
 * fills a greeting text, a divider and two included layouts: a bedside block and a task card. The
 * item and view model setters mark dirtyFlags bits 4 and 8, and invalidateAll sets bit 16, which
 * counts as both. executeBindings reads every field of the model's health to-do once, hands the
 * values to the included bindings, then runs those bindings' own pending work. Changes reported by
 * the included bindings arrive through onFieldChange and set bits 1 and 2. Lifecycle owner and
 * invalidation are also passed down to both included bindings.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import org.kp.app.R;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.greeting.view.GreetingTextView;
import org.kp.m.dashboard.itinerary.usecase.model.BedsideModel;
import org.kp.m.dashboard.itinerary.usecase.model.OffPremWithHealthTodoOnly;
import org.kp.m.dashboard.itinerary.view.ItineraryBindingAdapters;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public class ItineraryHealthTodoBinding extends HomeOffPremHealthTodoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        // The root, at index 0, holds the two included layouts. Their bindings land at indexes 3
        // and 4 of the five-slot bindings array that the constructor reads.
        includedLayouts.setIncludes(0, new String[]{"item_include_bed_side", "item_include_health_todo_list"}, new int[]{3, 4}, new int[]{R.layout.item_include_bed_side, R.layout.item_include_health_todo_list});
        sViewsWithIds = null;
    }

    public ItineraryHealthTodoBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public ItineraryHealthTodoBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 2 passed to the base is the count of locally observed fields. It matches the two
        // included bindings that onFieldChange handles under local ids 0 and 1.
        super(dataBindingComponent, view, 2, (GreetingTextView) bindings[1], (ItineraryBedsideBinding) bindings[3], (HomeTaskCardBinding) bindings[4], (View) bindings[2]);
        this.dirtyFlags = -1L;
        this.greetingText.setTag(null);
        // Registering the included bindings as contained lets their changes reach onFieldChange.
        setContainedBinding(this.todoItem);
        setContainedBinding(this.secondItem);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.divider.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only field id 0 is accepted. Bit 2 keeps hasPendingBindings true until the next pass, since
     * executeBindings refreshes the included bindings whatever the flags are.
     */
    public final boolean onChangeTodoItem(ItineraryBedsideBinding itineraryBedsideBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeSecondItem(HomeTaskCardBinding homeTaskCardBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DashboardUiModel.OffPremWithHealthTodoOnlyUiModel offPremWithHealthTodoOnlyUiModel = this.itemState;
        HomeViewModel homeViewModel = this.viewModel;
        // Mask 20 is the item bit (4) plus the full-rebind bit (16), and mask 24 below is the
        // view-model bit (8) plus 16. Flags of 8 after setViewModel leave itemChanged at 0, so
        // only the view model is passed down.
        long itemChanged = 20 & dirtyFlags;
        String greeting = null;
        String pendingTodoTaskCount;
        String header;
        String appointmentDeptId;
        boolean showHealthTodoRow;
        String subHeader;
        BedsideModel bedsideModel;
        boolean isOptimizedVisit;
        boolean canShowOnPremBadge;
        OffPremWithHealthTodoOnly healthTodo = null;
        // When the item part is not dirty, healthTodo stays null and every local keeps its
        // default. Those defaults are never written, because the itemChanged block is then
        // skipped.
        if (itemChanged != 0 && offPremWithHealthTodoOnlyUiModel != null) {
            healthTodo = offPremWithHealthTodoOnlyUiModel.getHealthTodo();
        }
        if (healthTodo != null) {
            pendingTodoTaskCount = healthTodo.getPendingTodoTaskCount();
            header = healthTodo.getHeader();
            appointmentDeptId = healthTodo.getAppointmentDeptId();
            showHealthTodoRow = healthTodo.getShowHealthTodoRow();
            subHeader = healthTodo.getSubHeader();
            bedsideModel = healthTodo.getBedside();
            isOptimizedVisit = healthTodo.isOptimizedVisit();
            canShowOnPremBadge = healthTodo.getCanShowOnPremBadge();
            greeting = healthTodo.getGreeting();
        } else {
            showHealthTodoRow = false;
            pendingTodoTaskCount = null;
            header = null;
            appointmentDeptId = null;
            subHeader = null;
            bedsideModel = null;
            isOptimizedVisit = false;
            canShowOnPremBadge = false;
        }
        long viewModelChanged = dirtyFlags & 24;
        if (itemChanged != 0) {
            TextViewBindingAdapter.setText(this.greetingText, greeting);
            this.todoItem.setBedside(bedsideModel);
            // The bedside block and the divider both pass the same bedside model to setShowOrHide,
            // so one value always toggles the two together.
            ItineraryBindingAdapters.setShowOrHide(this.todoItem.getRoot(), bedsideModel);
            this.secondItem.setCanShowBadge(canShowOnPremBadge);
            this.secondItem.setHeader(header);
            this.secondItem.setIsOptimizedVisit(isOptimizedVisit);
            this.secondItem.setPendingTask(pendingTodoTaskCount);
            this.secondItem.setSubHeader(subHeader);
            // The task card's visibility follows showHealthTodoRow, which falls back to false when
            // the item or its health to-do is null.
            ViewBindingsKt.setVisibleOrGone(this.secondItem.getRoot(), showHealthTodoRow);
            this.secondItem.setDeptId(appointmentDeptId);
            ItineraryBindingAdapters.setShowOrHide(this.divider, bedsideModel);
        }
        if (viewModelChanged != 0) {
            this.todoItem.setViewModel(homeViewModel);
            this.secondItem.setViewModel(homeViewModel);
        }
        // These run after the setters above, so the included bindings apply the values just handed
        // to them within this same pass.
        ViewDataBinding.executeBindingsOn(this.todoItem);
        ViewDataBinding.executeBindingsOn(this.secondItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, because executeBindings flushes
        // both of them.
        return this.todoItem.hasPendingBindings() || this.secondItem.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        // Invalidating the children as well makes a full pass rebuild the included layouts, not
        // just this card's own views.
        this.todoItem.invalidateAll();
        this.secondItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the task card and 1 is the bedside binding. Any other id is not observed
        // here.
        if (localFieldId == 0) {
            return onChangeSecondItem((HomeTaskCardBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeTodoItem((ItineraryBedsideBinding) object, fieldId);
    }

    public void setHealthToDoItem(@Nullable DashboardUiModel.OffPremWithHealthTodoOnlyUiModel offPremWithHealthTodoOnlyUiModel) {
        this.itemState = offPremWithHealthTodoOnlyUiModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.todoItem.setLifecycleOwner(lifecycleOwner);
        this.secondItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (114 == variableId) {
            setHealthToDoItem((DashboardUiModel.OffPremWithHealthTodoOnlyUiModel) variable);
        } else if (282 != variableId) {
            return false;
        } else {
            setViewModel((HomeViewModel) variable);
        }
        return true;
    }

    public void setViewModel(@Nullable HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }
}
