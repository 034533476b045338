/*
 * Binds a care-team screen to a CareTeamViewModel: a header include, a denied-message include, a
 * recycler view and a swipe-to-refresh container. Changes arrive as dirty bits: observed LiveData,
 * the two included bindings, a new view model, or a full invalidation. executeBindings takes a
 * snapshot of those bits, reads the view model's view-state LiveData, and pushes loading, header
 * name, back label and former-member visibility into the views and child bindings. A pull to
 * refresh comes back through RefreshListener into _internalCallbackOnRefresh, which retries with
 * the current state's proxy id.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.EnterpriseBookingCareTeamViewState;
import org.kp.m.finddoctor.generated.callback.RefreshListener;

/**
 * Implements RefreshHandler so the RefreshListener it creates can call back into it; viewModel,
 * viewState and the child views are inherited from CareTeamListBinding.
 */
public class FragmentCareTeamBindingImpl extends CareTeamListBinding implements RefreshListener.RefreshHandler {

    /**
     * Tells mapBindings which include tags to inflate into which slots: the root in slot 0 hosts
     * the booking header in slot 3, and slot 2 hosts the denied-message layout in slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps a view id that has no binding tag to its slot; the recycler view lands in slot 5.
     */
    public static final SparseIntArray viewIdsMap;
    /**
     * Pending-work bits: 1 view-state LiveData changed, 2 header binding changed, 4 denied-message
     * binding changed, 16 view model replaced, 32 full invalidation. It starts with every bit set,
     * and the constructor's invalidateAll then overwrites it with 32. Access is guarded by
     * synchronized(this).
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout deniedMessageLayout;
    /**
     * Created once with callback id 1, and attached to the swipe layout only on passes that carry
     * bit 32.
     */
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0,
                new String[]{"include_enterprise_booking_header"},
                new int[]{3},
                new int[]{R.layout.include_enterprise_booking_header});
        includedLayouts.setIncludes(2,
                new String[]{"include_care_team_denied_message"},
                new int[]{4},
                new int[]{R.layout.include_care_team_denied_message});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.care_team_recyclerview, 5);
    }

    public FragmentCareTeamBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the inflated tree into a 6-slot array using the two tables above, and
        // the array constructor then casts the slots.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includedLayouts, viewIdsMap));
    }

    public FragmentCareTeamBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots passed up: 5 recycler view, 4 denied-message binding, 3 header binding, 1 swipe
        // layout. The 3 is the number of observable local fields, matching ids 0 to 2 in
        // onFieldChange.
        super(dataBindingComponent, view, 3, (RecyclerView) objArr[5], (FeatureNotAvailableBinding) objArr[4], (CancelHeaderBinding) objArr[3], (SwipeRefreshLayout) objArr[1]);
        // Registers both included bindings as children of this binding.
        this.setContainedBinding(this.careTeamRowBinding);
        this.setContainedBinding(this.careTeamFooterBinding);
        this.headerLayout = (ConstraintLayout) objArr[0];
        // Clearing the binding tags marks these views as already mapped.
        this.headerLayout.setTag(null);
        this.deniedMessageLayout = (ConstraintLayout) objArr[2];
        this.deniedMessageLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view.
        this.setRootTag(view);
        this.refreshListener = new RefreshListener(this, 1);
        // Schedules the first full pass with bit 32.
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnRefresh(int i) {
        // The view model is read at refresh time, not taken from the last bound pass. A null view
        // model, LiveData or current value makes the pull do nothing.
        CareTeamViewModel careTeamViewModel = this.viewModel;
        boolean z = true;
        if ((careTeamViewModel != null ? 1 : 0) != 0) {
            LiveData viewState = careTeamViewModel.getViewState();
            if ((viewState != null ? 1 : 0) != 0) {
                EnterpriseBookingCareTeamViewState value = (EnterpriseBookingCareTeamViewState) viewState.getValue();
                if (value == null) {
                    z = false;
                }
                if (z) {
                    // Retries with the proxy id of the state the LiveData holds at this moment.
                    careTeamViewModel.onRetry(value.getProxyId());
                }
            }
        }
    }

    public final boolean onChangeDeniedMessage(FeatureNotAvailableBinding appointmentInfoIncludeBinding, int i) {
        // Only whole-object (_all) notifications mark this binding dirty; other property ids
        // return false. The same rule holds for onChangeHeader and onChangeViewState.
        if (i == BindingVariables._all) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHeader(CancelHeaderBinding cancelHeaderBinding, int i) {
        if (i == BindingVariables._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewState(LiveData liveData, int i) {
        if (i == BindingVariables._all) {
            synchronized (this) {
                // Bits 2 and 4 appear in none of the masks that executeBindings tests, so they
                // only cause a pass that flushes the children. Bit 1 is inside mask 49.
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        boolean z;
        String str;
        String str2;
        boolean z2;
        synchronized (this) {
            // Takes and clears the flags under the lock, so changes that arrive during the pass
            // set fresh bits for the next one.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CareTeamViewModel careTeamViewModel = this.viewModel;
        boolean z3 = false;
        String str3 = null;
        // 49 is 32 | 16 | 1, so this runs on a full invalidation, a new view model, or a LiveData
        // change. For example, after only a LiveData change j is 1: 49 & 1 is non-zero, so the
        // state is re-read, while 48 & 1 is 0, so the former-member check is skipped.
        if ((49 & j) != 0) {
            LiveData viewState = careTeamViewModel != null ? careTeamViewModel.getViewState() : null;
            // Observes the view model's LiveData as local field 0, so later value changes come
            // back through onFieldChange as bit 1.
            updateLiveDataRegistration(0, viewState);
            EnterpriseBookingCareTeamViewState enterpriseBookingCareTeamViewState = viewState != null ? (EnterpriseBookingCareTeamViewState) viewState.getValue() : null;
            if (enterpriseBookingCareTeamViewState != null) {
                boolean loading = enterpriseBookingCareTeamViewState.getLoading();
                String headerName = enterpriseBookingCareTeamViewState.getHeaderName();
                String backAccessLabel = enterpriseBookingCareTeamViewState.getBackAccessLabel();
                z = loading;
                str2 = headerName;
                str = backAccessLabel;
            } else {
                z = false;
                str2 = null;
                str = null;
            }
            z3 = z;
            str3 = str2;
            z2 = false;
            // isUserFormerMember is asked only when the view model changed or everything was
            // invalidated.
            if ((j & 48) != 0 && careTeamViewModel != null) {
                z2 = careTeamViewModel.isUserFormerMember();
            }
        } else {
            z2 = false;
            str = null;
        }
        // Uses the same 48 mask, so a bare LiveData change never alters the row root's visibility.
        if ((j & 48) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.careTeamRowBinding.getRoot(), z2);
        }
        if ((j & 49) != 0) {
            this.careTeamFooterBinding.setBackAccessLabel(str);
            this.careTeamFooterBinding.setHeaderName(str3);
            this.swipeRefreshLayout.setRefreshing(z3);
        }
        // Bit 32 alone gates the listener wiring.
        if ((j & 32) != 0) {
            this.swipeRefreshLayout.setOnRefreshListener(this.refreshListener);
        }
        // Children are flushed on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.careTeamFooterBinding);
        ViewDataBinding.executeBindingsOn(this.careTeamRowBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has dirty bits or either child does.
        return this.careTeamFooterBinding.hasPendingBindings() || this.careTeamRowBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops earlier bits, which is harmless because 32 is in all
            // three masks executeBindings tests.
            this.dirtyFlags = 32;
        }
        this.careTeamFooterBinding.invalidateAll();
        this.careTeamRowBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local field ids: 0 is the view-state LiveData, 1 the header binding, 2 the
        // denied-message binding. Any other id reports no change.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                return this.onChangeDeniedMessage((FeatureNotAvailableBinding) obj, i2);
            }
            return this.onChangeHeader((CancelHeaderBinding) obj, i2);
        }
        return this.onChangeViewState((LiveData) obj, i2);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Children get the same owner, so the LiveData they observe follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.careTeamFooterBinding.setLifecycleOwner(lifecycleOwner);
        this.careTeamRowBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not taken.
        if (BindingVariables.viewState == i) {
            this.setViewState((EnterpriseBookingCareTeamViewState) obj);
        } else {
            if (BindingVariables.viewModel != i) {
                return false;
            }
            this.setViewModel((CareTeamViewModel) obj);
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable CareTeamViewModel careTeamViewModel) {
        this.viewModel = careTeamViewModel;
        synchronized (this) {
            // Bit 16 forces the state re-read and the former-member check on the next pass.
            this.dirtyFlags |= 16;
        }
        this.notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable EnterpriseBookingCareTeamViewState enterpriseBookingCareTeamViewState) {
        // Stores the value only, with no dirty bit and no rebind; executeBindings takes the state
        // from the view model's LiveData, not from this field.
        this.viewState = enterpriseBookingCareTeamViewState;
    }

}
