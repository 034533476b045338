/*
 * Pushes a LocationViewState into the facility list views and turns a tap on the new-search text
 * into a view model call. Each setter stores its variable, sets one dirty bit (1 for the state, 2
 * for the view model) and requests a rebind, while invalidateAll sets bit 4 for a full pass.
 * executeBindings takes and clears the flags under the lock. It applies state-derived values when
 * bit 1 or 4 is set, and wires the click function and header accessibility only on bit 4. The
 * click function is an InvokeCallback that calls back into _internalCallbackInvoke, which reads
 * the view model only at tap time.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.locator.BR;
import org.kp.m.locator.generated.callback.InvokeCallback;
import org.kp.m.locator.view.LocatorBindingAdapters;
import org.kp.m.locator.view.LocatorNoResultFilterData;
import org.kp.m.locator.viewmodel.LocationViewState;
import org.kp.m.locator.viewmodel.LocatorFacilityListViewModel;

public class FacilityListBindingImpl extends FacilityListBinding implements InvokeCallback.InvokeHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    /**
     * Created once with source id 1; because it reads facilityListViewModel only when invoked, a
     * view model set after binding still receives the tap.
     */
    public final Function0 newSearchClickListener;
    public final ScrollView scrollView;

    public FacilityListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the scroll view, 1 the new-search text, 2 the URL text, 3 the header and 4
        // the filtered-data text, all located by binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FacilityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        // All bits set, but the invalidateAll call at the end of the constructor replaces this
        // with 4.
        this.dirtyFlags = -1L;
        this.filteredDataText.setTag(null);
        this.cignaUrlText.setTag(null);
        this.newSearchText.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        // Must be assigned before the first executeBindings, which attaches it to the new-search
        // text on bit 4.
        this.newSearchClickListener = new InvokeCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setLocationViewState(@Nullable LocationViewState locationViewState) {
        this.locationViewState = locationViewState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.locationViewState);
        super.requestRebind();
    }

    @Override
    public void setFacilityListViewModel(@Nullable LocatorFacilityListViewModel locatorFacilityListViewModel) {
        this.facilityListViewModel = locatorFacilityListViewModel;
        synchronized (this) {
            // executeBindings tests only bits 1 and 4, so changing the view model alone updates no
            // view; the model is used only when the click function runs.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.facilityListViewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with bit 4 alone; since the state block masks with 5, a full
            // rebind also refreshes the state-derived views.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, and true after routing a known id to
        // its setter.
        if (BR.locationViewState == variableId) {
            setLocationViewState((LocationViewState) variable);
        } else if (BR.facilityListViewModel != variableId) {
            return false;
        } else {
            setFacilityListViewModel((LocatorFacilityListViewModel) variable);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        boolean boolFacilityList;
        LocatorNoResultFilterData filterData;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once after the flags are cleared; a setter called meanwhile sets its bit again and
        // schedules another pass.
        LocationViewState state = this.locationViewState;
        String cignaUrlPath = null;
        // bit 1: location view state changed
        long stateDirty = dirtyFlags & 5;
        if (stateDirty != 0) {
            // A null state leaves both the filter data and the URL path null, so the adapters
            // receive nulls and the scroll view is hidden.
            if (state != null) {
                filterData = state.getLocatorNoResultFilterData();
                cignaUrlPath = state.getCignaUrlPath();
            } else {
                filterData = null;
            }
            // The scroll view is shown only when the state carries no-result filter data; a state
            // whose getLocatorNoResultFilterData returns null gives false and the view is set
            // gone.
            if (filterData == null) {
                boolFacilityList = false;
            } else {
                boolFacilityList = true;
            }
        } else {
            // These defaults are never applied to views, because the adapter block below runs only
            // when the state bits are dirty.
            filterData = null;
            boolFacilityList = false;
        }
        if (stateDirty != 0) {
            LocatorBindingAdapters.setFilteredDataText(this.filteredDataText, filterData);
            LocatorBindingAdapters.setAdaOnClickCignaText(this.cignaUrlText, cignaUrlPath);
            ViewBindingsKt.setVisibleOrGone(this.scrollView, boolFacilityList);
        }
        // bit 4: full rebind
        if ((dirtyFlags & 4) != 0) {
            LocatorBindingAdapters.setClickOnNewSearch(this.newSearchText, this.newSearchClickListener);
            // Marks the header as an accessibility heading once per full rebind; no setter touches
            // it.
            ViewBindingsKt.enableAccessibilityHeader(this.headerText, true);
        }
    }

    @Override
    public final Unit _internalCallbackInvoke(int sourceId) {
        // Read at tap time; with a null view model the tap does nothing, and null is returned as
        // the Unit result either way.
        LocatorFacilityListViewModel vm = this.facilityListViewModel;
        boolean isVmNotNull = vm != null;
        if (isVmNotNull) {
            vm.navigateToSearchScreen();
        }
        return null;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
