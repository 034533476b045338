/*
 * Binds a screen made of a toolbar, a list, a promo card (a button and two texts) and an included
 * binding held in careGapsView, all driven by a PreventiveCareViewModel. executeBindings observes
 * the view model's LiveData view state and reads the loading flag, proxy picker availability and
 * destination data from its current value. Changes arrive as dirty bits, either from setters or
 * from onFieldChange when the LiveData emits. The included binding is kept in step with this one
 * for lifecycle owner, invalidation, pending-work checks, view model and execution. The card
 * button calls handlePAPButtonClick(true).
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.app.R;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.PreventionDestination;
import org.kp.m.dashboard.preventivecare.model.PreventiveCareDestinationData;
import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel;
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareSectionViewState;
import org.kp.m.generated.callback.ClickCallback;

public class PreventiveCareBinding extends PreventiveCareLayoutBinding implements ClickCallback.ClickHandler {

    /**
     * Declares that slot 2, the inner ConstraintLayout, holds an included layout whose binding
     * sits in slot 8.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Places id-only views (footer, app bar, scroll view, button view) into slots 7, 9, 10 and 11.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    public final View.OnClickListener clickCallback;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Bit layout: 1 view-state LiveData, 2 included binding, 4 view model, 8 full rebind; 16 and
     * 32 record the loading branch inside executeBindings.
     */
    public long dirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;

    public PreventiveCareBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills twelve slots, including the included binding in slot 8.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, includes, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included binding so its LiveData observation follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.careGapsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override // org.kp.m.generated.callback.ClickCallback.ClickHandler
    public final void _internalCallbackOnClick(int i, View view) {
        // Does nothing without a view model, and always passes true.
        PreventiveCareViewModel preventiveCareViewModel = this.mViewModel;
        boolean hasViewModel = preventiveCareViewModel != null;
        if (hasViewModel) {
            preventiveCareViewModel.handlePAPButtonClick(true);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Work is also pending when only the included binding has unbound changes.
        return this.careGapsView.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // Invalidates the included binding as well, so both rebind fully on the next pass.
        this.careGapsView.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        // Local field 0 is the view-state LiveData registered in executeBindings, and field 1 is
        // the included binding; any other id causes no rebind.
        switch (i) {
            case 0:
                return onViewStateChanged((LiveData) obj, fieldId);
            case 1:
                return onFooterStateChanged((PreventiveCarePromoBinding) obj, fieldId);
            default:
                return false;
        }
    }

    public final boolean onViewStateChanged(LiveData liveData, int i) {
        // Only fieldId 0 marks the state dirty; any other id returns false and requests nothing.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onFooterStateChanged(PreventiveCarePromoBinding preventiveCarePromoBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 is in neither mask that executeBindings tests; the included binding's own work
            // runs through executeBindingsOn on every pass.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        if (282 != i) {
            return false;
        }
        setViewModel((PreventiveCareViewModel) obj);
        return true;
    }

    @Override // org.kp.m.databinding.PreventiveCareLayoutBinding
    public void setViewModel(@Nullable PreventiveCareViewModel preventiveCareViewModel) {
        this.mViewModel = preventiveCareViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PreventiveCareViewModel preventiveCareViewModel = this.mViewModel;
        // Mask 0xd is bits 1, 4 or 8. For example, a LiveData emission sets bit 1: 1 & 0xd = 1
        // refreshes the views, while 1 & 0xc = 0 skips handing the view model to the included
        // binding.
        long viewStateDirty = dirtyFlags & 0xdL;
        String papCardLinkTitle = null;
        String papCardSubText = null;
        String papCardHeader = null;
        String headerTitle = null;
        boolean proxyPickerAvailable = false;
        // Starts as 0, visible, and stays so when not loading or when there is no state.
        int loadingVisibility = 0;
        if (viewStateDirty != 0L) {
            LiveData<?> viewState = preventiveCareViewModel != null ? preventiveCareViewModel.getViewState() : null;
            // Registers the current LiveData as local field 0, replacing any earlier one; passing
            // null drops the registration.
            updateLiveDataRegistration(0, viewState);
            // getValue can be null before the first emission, which leaves every value at its
            // default.
            PreventiveCareSectionViewState sectionViewState = viewState != null ? (PreventiveCareSectionViewState) viewState.getValue() : null;
            PreventiveCareDestinationData preventiveCareAemData = null;
            boolean loading = false;
            if (sectionViewState != null) {
                proxyPickerAvailable = sectionViewState.isProxyPickerAvailable();
                preventiveCareAemData = sectionViewState.getPreventiveCareAemData();
                loading = sectionViewState.isLoading();
            }
            if (viewStateDirty != 0L) {
                dirtyFlags |= loading ? 32L : 16L;
            }
            PreventionDestination preventiveCareDestination = null;
            if (preventiveCareAemData != null) {
                headerTitle = preventiveCareAemData.getHeaderTitle();
                preventiveCareDestination = preventiveCareAemData.getPreventiveCareDestination();
            }
            // The list is hidden (View.GONE) while loading
            if (loading) {
                loadingVisibility = 8;
            }
            if (preventiveCareDestination != null) {
                papCardSubText = preventiveCareDestination.getPapCardSubText();
                papCardLinkTitle = preventiveCareDestination.getPapCardLinkTitle();
                papCardHeader = preventiveCareDestination.getPapCardHeader();
            }
        }
        if ((dirtyFlags & 8L) != 0L) {
            this.actionButton.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            ViewBindingsKt.setVisibleWithTextOrGone(this.actionButton, papCardLinkTitle);
            ViewBindingsKt.setVisibleWithTextOrGone(this.titleText, papCardSubText);
            ViewBindingsKt.setVisibleWithTextOrGone(this.subTitleText, papCardHeader);
            // Proxy picker availability decides whether the included layout's root is visible or
            // gone.
            ViewBindingsKt.setVisibleOrGone(this.careGapsView.getRoot(), proxyPickerAvailable);
            this.recyclerView.setVisibility(loadingVisibility);
            this.toolbar.setTitle(headerTitle);
        }
        // Mask 0xc is bit 4 or 8, so the included binding gets the view model only when it changes
        // or on a full rebind.
        if ((dirtyFlags & 0xcL) != 0L) {
            this.careGapsView.setViewModel(preventiveCareViewModel);
        }
        // Runs on every pass, so the included binding's pending changes are applied even when
        // nothing here changed.
        ViewDataBinding.executeBindingsOn(this.careGapsView);
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includes = includedLayouts;
        includedLayouts.setIncludes(2, new String[]{"preventivecare_proxy_list_item"}, new int[]{8}, new int[]{R.layout.preventivecare_proxy_list_item});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.preventive_care_footer, 7);
        sparseIntArray.put(R.id.appbar, 9);
        sparseIntArray.put(R.id.scrollView, 10);
        sparseIntArray.put(R.id.button_view, 11);
    }

    public PreventiveCareBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 2 matches the two local fields handled in onFieldChange.
        super(dataBindingComponent, view, 2, (AppBarLayout) bindings[9], (ConstraintLayout) bindings[11], (AppCompatButton) bindings[6], (View) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (PreventiveCarePromoBinding) bindings[8], (RecyclerView) bindings[3], (NestedScrollView) bindings[10], (Toolbar) bindings[1]);
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout = coordinatorLayout;
        coordinatorLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[2];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.titleText.setTag(null);
        this.subTitleText.setTag(null);
        // Registers the included binding as contained in this one.
        setContainedBinding(this.careGapsView);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        this.clickCallback = new ClickCallback(this, 1);
        // Replaces the initial all-set flags with 8 and also invalidates the included binding.
        invalidateAll();
    }
}
