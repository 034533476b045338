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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.greeting.view.GreetingTextView;
import org.kp.m.dashboard.itinerary.view.ItineraryBindingAdapters;
import org.kp.m.dashboard.itinerary.usecase.model.BedsideModel;
import org.kp.m.dashboard.itinerary.usecase.model.OnPremWithHealthTodo;
import org.kp.m.dashboard.itinerary.usecase.model.WayfindingModel;
import org.kp.m.dashboard.viewmodel.DashboardUiModel.OnPremHealthTodoUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.generated.callback.ClickCallback;

public class HealthToDoItemBinding extends ItemHomeOnPremWithHealthTodoListBinding implements ClickCallback.ClickHandler {

    /**
     * Seven view slots. The included layouts are placed through setIncludes below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;

    static {
        // All three layouts are included directly under the root (slot 0) and land in slots 3, 4
        // and 5, in the order the layout names are listed.
        sIncludes.setIncludes(0, new String[]{"item_include_way_finding_on_prem", "item_include_bed_side", "item_include_health_todo_list"}, new int[]{3, 4, 5}, new int[]{R.layout.item_include_way_finding_on_prem, R.layout.item_include_bed_side, R.layout.item_include_health_todo_list});
        sViewsWithIds = new SparseIntArray();
        // The background image has an id but no expressions, and it gets slot 6.
        sViewsWithIds.put(R.id.background_image, 6);
    }

    /**
     * A single listener with source id 1. It is created once in the constructor and attached
     * during the initial bind.
     */
    @Nullable
    public final View.OnClickListener mCallback0;
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public HealthToDoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public HealthToDoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (ImageView) bindings[6], (GreetingTextView) bindings[1], (ItineraryBedsideBinding) bindings[4],
                (HomeTaskCardBinding) bindings[5], (CtaTextBinding) bindings[3], (TextView) bindings[2]);
        greetingText.setTag(null);
        // Registers each included binding as contained by this one before invalidateAll below
        // invalidates them.
        setContainedBinding(todoList);
        setContainedBinding(careGapSection);
        setContainedBinding(todoHeader);
        // The root ConstraintLayout in slot 0 is kept in its own field, because the superclass
        // constructor does not take it.
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        // Created after all views are set up. The 0x20 bit set by invalidateAll makes the first
        // pass attach it to the header root.
        mCallback0 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads both fields at click time, not at bind time. Nothing happens unless the item and
        // HomeViewModel are both set and the item has a health to-do with a wayfinding model. In
        // that case it calls onWayFindingClick(true, facilityID).
        OnPremHealthTodoUiModel viewModel = mViewModel;
        HomeViewModel nameViewModel = mHomeViewModel;
        boolean viewModelNotNull = nameViewModel != null;
        boolean vsViewModelNotNull = viewModel != null;
        if (vsViewModelNotNull && viewModelNotNull) {
            OnPremWithHealthTodo healthTodo = viewModel.getHealthTodo();
            boolean healthTodoNotNull = healthTodo != null;
            if (healthTodoNotNull) {
                WayfindingModel wayfindingModel = healthTodo.getWayfindingModel();
                boolean wayfindingModelNotNull = wayfindingModel != null;
                if (wayfindingModelNotNull) {
                    nameViewModel.onWayFindingClick(true, wayfindingModel.getFacilityID());
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String wayFindingModelAccessLabel = null;
        boolean wayFindingModelVisible = false;
        String healthTodoWayfindingModelCtaText = null;
        String healthTodoPendingTodoTaskCount = null;
        float wayFindingModelCurrentFontSize = 0.0f;
        boolean healthTodoShowHealthTodoRow = false;
        boolean healthTodoIsOptimizedVisit = false;
        BedsideModel healthTodoBedside = null;
        String healthTodoGreeting = null;
        String healthTodoHeader = null;
        String healthTodoSubHeader = null;
        String healthTodoWelcomeMessage = null;
        OnPremHealthTodoUiModel viewModel = mViewModel;
        HomeViewModel nameViewModel = mHomeViewModel;
        boolean healthTodoCanShowOnPremBadge = false;

        // Mask 0x28 covers the item bit 0x8 and the initial bit 0x20. If the item or its health
        // to-do is null, every value keeps its default (null strings, false flags, 0f font size).
        // The care-gap section and the header are then given false for visible-or-gone.
        if ((dirtyFlags & 0x28L) != 0) {
            OnPremWithHealthTodo healthTodo = null;
            if (viewModel != null) {
                healthTodo = viewModel.getHealthTodo();
            }
            if (healthTodo != null) {
                healthTodoCanShowOnPremBadge = healthTodo.getCanShowOnPremBadge();
                healthTodoPendingTodoTaskCount = healthTodo.getPendingTodoTaskCount();
                WayfindingModel healthTodoWayfindingModel = healthTodo.getWayfindingModel();
                healthTodoGreeting = healthTodo.getGreeting();
                healthTodoHeader = healthTodo.getHeader();
                healthTodoSubHeader = healthTodo.getSubHeader();
                healthTodoShowHealthTodoRow = healthTodo.getShowHealthTodoRow();
                healthTodoBedside = healthTodo.getBedside();
                healthTodoIsOptimizedVisit = healthTodo.isOptimizedVisit();
                healthTodoWelcomeMessage = healthTodo.getWelcomeMessage();
                // A null wayfinding model leaves the CTA text, font size, visibility and access
                // label at their defaults, while the other health to-do values still apply.
                if (healthTodoWayfindingModel != null) {
                    healthTodoWayfindingModelCtaText = healthTodoWayfindingModel.getCtaText();
                    wayFindingModelCurrentFontSize = healthTodoWayfindingModel.getCurrentFontSize();
                    wayFindingModelVisible = healthTodoWayfindingModel.isVisible();
                    wayFindingModelAccessLabel = healthTodoWayfindingModel.getAccessLabel();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x28L) != 0) {
            this.todoList.setBedside(healthTodoBedside);
            ItineraryBindingAdapters.setShowOrHide(this.todoList.getRoot(), healthTodoBedside);
            this.careGapSection.setCanShowBadge(healthTodoCanShowOnPremBadge);
            this.careGapSection.setHeader(healthTodoHeader);
            ViewBindingsKt.setVisibleOrGone(this.careGapSection.getRoot(), healthTodoShowHealthTodoRow);
            this.careGapSection.setIsOptimizedVisit(healthTodoIsOptimizedVisit);
            this.careGapSection.setPendingTask(healthTodoPendingTodoTaskCount);
            this.careGapSection.setSubHeader(healthTodoSubHeader);
            this.todoHeader.setCtaText(healthTodoWayfindingModelCtaText);
            this.todoHeader.setCurrentFontSize(wayFindingModelCurrentFontSize);
            ViewBindingsKt.setVisibleOrGone(this.todoHeader.getRoot(), wayFindingModelVisible);
            TextViewBindingAdapter.setText(this.titleText, healthTodoWelcomeMessage);
            TextViewBindingAdapter.setText(this.greetingText, healthTodoGreeting);
            // The access label becomes the header root's content description only when the build
            // SDK level reported is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.todoHeader.getRoot().setContentDescription(wayFindingModelAccessLabel);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.todoList.setViewModel(nameViewModel);
            this.careGapSection.setViewModel(nameViewModel);
        }
        // Attached on the initial pass only. This is enough because mCallback0 never changes and
        // reads the current item and view model when clicked.
        if ((dirtyFlags & 0x20L) != 0) {
            this.todoHeader.getRoot().setOnClickListener(mCallback0);
        }
        // Flushes the included bindings synchronously after their variables were set above, so
        // their views show the new values in this same pass.
        ViewDataBinding.executeBindingsOn(todoHeader);
        ViewDataBinding.executeBindingsOn(todoList);
        ViewDataBinding.executeBindingsOn(careGapSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding has any dirty bit or if any included binding still has
        // pending work.
        if (todoHeader.hasPendingBindings()) {
            return true;
        }
        if (todoList.hasPendingBindings()) {
            return true;
        }
        if (careGapSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with the initial-bind bit. It also invalidates each included
            // binding so that the whole card rebinds.
            mDirtyFlags = 0x20L;
        }
        todoHeader.invalidateAll();
        todoList.invalidateAll();
        careGapSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id of the three observed included bindings. Each handler
        // marks its bit only for fieldId 0 and returns true, which signals that a rebind is
        // needed. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onWayFindingChanged((HomeTaskCardBinding) object, fieldId);
            case 1:
                return onBedSideChanged((ItineraryBedsideBinding) object, fieldId);
            case 2:
                return onHealthTodoChanged((CtaTextBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onWayFindingChanged(HomeTaskCardBinding ItineraryWayFindingBinding1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onBedSideChanged(ItineraryBedsideBinding ItemHomeOnPremWithHealthTodoListBinding4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onHealthTodoChanged(CtaTextBinding healthtodocardimpl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 114 selects the item and id 282 the HomeViewModel. Each setter notifies with the same
        // id it is dispatched on.
        if (114 == variableId) {
            setHealthToDoItem((OnPremHealthTodoUiModel) variable);
        } else if (282 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The item is stored in mViewModel, which the click handler and executeBindings read as the
     * item, not in mHomeViewModel.
     */
    public void setHealthToDoItem(@Nullable OnPremHealthTodoUiModel healthToDoItem) {
        this.mViewModel = healthToDoItem;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.mHomeViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    /**
     * Passes the same owner to every included binding, so lifecycle-aware values in them follow
     * this card's owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        todoHeader.setLifecycleOwner(lifecycleOwner);
        todoList.setLifecycleOwner(lifecycleOwner);
        careGapSection.setLifecycleOwner(lifecycleOwner);
    }
}
