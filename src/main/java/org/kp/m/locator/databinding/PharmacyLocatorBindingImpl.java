/*
 * Binds the pharmacy locator list screen. A list view state drives titles, a pharmacy count and
 * which of several panels is visible, and a list view model receives back taps and is handed to
 * two included layouts. The screen embeds four included bindings whose changes feed a shared dirty
 * mask. executeBindings reads the state once, updates its own views, pushes state and view model
 * into the includes, then runs the includes' bindings in the same pass. Mask bits 0x1 to 0x8 mark
 * included layouts, 0x10 the view state, 0x20 the view model and 0x40 a full refresh.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.locator.BR;
import org.kp.m.locator.R;
import org.kp.m.locator.generated.callback.ClickCallback;
import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyListViewModel;
import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyLocatorListViewState;

public class PharmacyLocatorBindingImpl extends LocatorListBinding implements ClickCallback.ClickHandler {
    /**
     * Twelve view slots are mapped. The root at slot 0 holds four included layouts at slots 6 to
     * 9, paired in order with the layout names and resources given.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(0, new String[]{"pharmacy_locator_search_action_bar",
                        "include_no_result_location", "include_enable_location_services", "include_single_pharmacy_available_error_banner"},
                new int[]{6, 7, 8, 9},
                new int[]{R.layout.pharmacy_locator_search_action_bar,
                        R.layout.include_no_result_location, R.layout.include_enable_location_services,
                        R.layout.include_single_pharmacy_available_error_banner});
    }

    /**
     * Views found by resource id and placed into slots 5, 10 and 11.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.layout_dualchoice, 5);
        VIEWS_WITH_IDS.put(R.id.dualchoice_divider, 10);
        VIEWS_WITH_IDS.put(R.id.pharmacy_locator_recyclerview, 11);
    }

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener onBackClickListener;
    public long dirtyFlags = -1;

    public PharmacyLocatorBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
                                      @NonNull View root) {
        this(dataBindingComponent, root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    public PharmacyLocatorBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] views) {
        // A local field count of 4 leaves room to track the four included bindings, which
        // onFieldChange receives as ids 0 to 3.
        super(dataBindingComponent, root, 4,
                (AppCompatImageView) views[1],
                (TextView) views[4],
                (View) views[10],
                (View) views[5],
                (Group) views[3],
                (NoResultBinding) views[7],
                (PharmacyListBinding) views[8],
                (RecyclerView) views[11],
                (TextView) views[2],
                (PharmacySearchBinding2) views[6],
                (PharmacyListItemBinding) views[9]);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.group.setTag(null);
        // Registers each include as contained, so its rebind requests go through this screen.
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.emptyLayout);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setContainedBinding(this.loadingLayout);
        setContainedBinding(this.errorLayout);
        setRootTag(root);
        // Callback id 1 is the back icon tap.
        this.onBackClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending if any include still has unwritten changes, even when its
        // own mask is zero.
        if (this.loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        if (this.emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh sets only 0x40. Because executeBindings tests 0x50 and 0x60, this
            // single bit redraws every view and re-pushes the state and the view model.
            dirtyFlags = 0x40L;
        }
        // Each include is invalidated too, so it redraws entirely in the following pass.
        this.loadingLayout.invalidateAll();
        this.headerLayout.invalidateAll();
        this.emptyLayout.invalidateAll();
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewState == variableId) {
            setViewState((PharmacyLocatorListViewState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PharmacyListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PharmacyListViewModel viewModel) {
        // Stored in the field declared by the parent class; it is read in executeBindings and
        // again at click time.
        this.pharmacyListViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable PharmacyLocatorListViewState viewState) {
        this.pharmacyListState = viewState;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so observable data inside the includes follows the same lifecycle.
        this.loadingLayout.setLifecycleOwner(lifecycleOwner);
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
        this.emptyLayout.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 each map to one included binding type; any other id is not handled.
        switch (localFieldId) {
            case 0:
                return onEnableLocationChanged((PharmacyListBinding) object, fieldId);
            case 1:
                return onSearchActionBarChanged((PharmacySearchBinding2) object, fieldId);
            case 2:
                return onSinglePharmacyErrorChanged((PharmacyListItemBinding) object, fieldId);
            case 3:
                return onNoResultChanged((NoResultBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onEnableLocationChanged(PharmacyListBinding listBinding, int fieldId) {
        // Only a whole-object change counts. The bit makes hasPendingBindings true and causes a
        // rebind, during which the includes run their own bindings; no view of this screen reads
        // the bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSearchActionBarChanged(PharmacySearchBinding2 listBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSinglePharmacyErrorChanged(PharmacyListItemBinding listBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onNoResultChanged(NoResultBinding listBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Read and cleared under the lock, so changes made during the pass start another one.
            this.dirtyFlags = 0;
        }

        PharmacyLocatorListViewState viewState = pharmacyListState;
        PharmacyListViewModel viewModel = pharmacyListViewModel;

        String noResultTitle = null;
        String pharmacyCount = null;
        String fromView = null;
        String subtitle = null;
        boolean gpsEnabled = false;
        boolean locationResult = false;
        boolean pharmacyAvailable = false;
        boolean showNoLocation = false;
        boolean showNoResult = false;

        // 0x50 covers a new view state or a full refresh. With a null state every flag stays false
        // and every string null, so the no-location and no-result panels are shown and the list
        // group is hidden.
        if ((dirtyFlags & 0x50L) != 0) {
            if (viewState != null) {
                pharmacyCount = viewState.getAvailablePharmacyCount();
                fromView = viewState.getNoResultDescription();
                pharmacyAvailable = viewState.isSinglePharmacyLocationAvailable();
                gpsEnabled = viewState.isLocationServiceAvailable();
                subtitle = viewState.getScreenTitle();
                noResultTitle = viewState.getNoResultTitle();
                locationResult = viewState.isLocationResultAvailable();
            }
            if ((dirtyFlags & 0x50L) != 0) {
                dirtyFlags |= gpsEnabled ? 0x100L : 0x80L;
            }
            // Each panel shows on the inverse flag: the no-location panel when location services
            // are off, the no-result panel when no location result is available.
            showNoLocation = !gpsEnabled;
            showNoResult = !locationResult;
        }

        boolean pharmacyVisible = false;
        // The list group shows only when both location services and a location result are
        // available. For example, gps on with no result gives false here while showNoResult is
        // true.
        if ((dirtyFlags & 0x50L) != 0) {
            if (!gpsEnabled) {
                pharmacyVisible = false;
            } else {
                pharmacyVisible = locationResult;
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Set only on a full refresh, as the listener object never changes.
            this.icon.setOnClickListener(this.onBackClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(titleText, pharmacyCount);
            ViewBindingsKt.setVisibleOrGone(group, pharmacyVisible);
            // The no-result texts go to headerLayout's own setters, and that include writes them
            // when executeBindingsOn runs below.
            headerLayout.setNoResultTitle(noResultTitle);
            headerLayout.setNoResultMsg(fromView);
            ViewBindingsKt.setVisibleOrGone(headerLayout.getRoot(), showNoResult);
            // The other three includes get the whole state and work out their own content.
            emptyLayout.setViewState(viewState);
            ViewBindingsKt.setVisibleOrGone(emptyLayout.getRoot(), showNoLocation);
            TextViewBindingAdapter.setText(subtitleText, subtitle);
            loadingLayout.setViewState(viewState);
            errorLayout.setViewState(viewState);
            ViewBindingsKt.setVisibleOrGone(errorLayout.getRoot(), pharmacyAvailable);
        }
        // 0x60 covers a new view model or a full refresh; only two includes receive it.
        if ((dirtyFlags & 0x60L) != 0) {
            this.emptyLayout.setViewModel(viewModel);
            this.loadingLayout.setViewModel(viewModel);
        }
        // Runs each include's pending bindings now, so the values pushed above reach their views
        // in this same pass.
        executeBindingsOn(this.loadingLayout);
        executeBindingsOn(this.headerLayout);
        executeBindingsOn(this.emptyLayout);
        executeBindingsOn(this.errorLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int variable, View view) {
        // Back taps before a view model is set are ignored.
        boolean hasViewModel = this.pharmacyListViewModel != null;
        if (hasViewModel) {
            this.pharmacyListViewModel.onBackButtonClicked();
        }
    }
}
