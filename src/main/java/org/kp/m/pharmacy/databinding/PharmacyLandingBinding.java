/*
 * Drives the pharmacy landing screen: it wires a collapsing toolbar title and shows or hides an
 * included floating banner depending on whether the view model's state reports an active chat
 * session. Changes arrive by three routes: setViewModel, the LiveData view state it registers, and
 * the included banner binding. Each route sets its own dirty bit, and executeBindings reads and
 * clears all of them under the lock. Clicking the banner root reaches _internalCallbackOnClick
 * through ClickCallback and asks the view model to open chat.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.view.CollapsingToolbarBindings;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel;
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewState;

public class PharmacyLandingBinding extends LandingScreenBinding2 implements ClickCallback.ClickHandler {

    /**
     * Single listener attached to the banner root; it forwards clicks with callback id 1 into
     * _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener chatClickListener;
    /**
     * Dirty bits, guarded by synchronizing on this: 1 means the view-state LiveData emitted, 2
     * means the included banner changed, 4 means the view model was replaced, 8 means a full
     * rebind.
     */
    public long dirtyFlags;

    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * Describes the single include inside the root layout; mapBindings uses it to create the
     * banner binding stored in slot 2.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Places the include_member_service_floating_banner layout, found under view index 0, into
        // slot 2; the remaining ids map to slots 3 to 7.
        sIncludes.setIncludes(0, new String[]{"include_member_service_floating_banner"}, new int[]{2}, new int[]{R.layout.include_member_service_floating_banner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.pharmacy_title_textview, 4);
        sViewsWithIds.put(R.id.profile_toolbar, 5);
        sViewsWithIds.put(R.id.landing_screen_recyclerview, 6);
        sViewsWithIds.put(R.id.access_denied_layout, 7);
    }

    public PharmacyLandingBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Eight slots are mapped: 0 is the root, 1 the collapsing toolbar, 2 the included banner,
        // and 3 to 7 the id-only views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public PharmacyLandingBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The local field count of 2 reserves observer slot 0 for the view-state LiveData and slot
        // 1 for the included banner, matching the ids that onFieldChange handles.
        super(dataBindingComponent, view, 2, (FrameLayout) objArr[7], (AppBarLayout) objArr[3], (RecyclerView) objArr[6], (LandingScreenBinding) objArr[2], (TextView) objArr[4], (Toolbar) objArr[5], (CollapsingToolbarLayout) objArr[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (CoordinatorLayout) objArr[0];
        this.rootLayout.setTag(null);
        // Registers the banner as a child binding so that its changes and lifecycle follow this
        // binding.
        setContainedBinding(this.emptyState);
        this.collapsingToolbar.setTag(null);
        setRootTag(view);
        // Created after the other views are set up but before invalidateAll, so the first pass can
        // attach it.
        this.chatClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // The callback id is ignored because only one listener exists. With no view model set, a
        // click does nothing.
        LandingScreenViewModel landingScreenViewModel = this.viewModel;
        boolean z = landingScreenViewModel != null;
        if (z) {
            landingScreenViewModel.navigateToChatWithKp(false);
        }
    }

    public final boolean onFloatingBannerChanged(LandingScreenBinding landingScreenBinding, int i) {
        // Only a whole-object change counts; a change to a single property of the banner returns
        // false and leaves the flags untouched.
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            // Returning true after setting bit 2 lets the base class schedule a rebind, which runs
            // executeBindingsOn for the banner.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onViewStateChanged(LiveData<LandingScreenViewState> liveData, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 1 falls within the 13 mask below, so a new LiveData value re-evaluates the chat
            // session flag.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LandingScreenViewModel landingScreenViewModel = this.viewModel;
        // Bits 1 (view state), 4 (view model) and 8 (full rebind) affect the banner visibility
        long j2 = j & 13;
        boolean z = false;
        if (j2 != 0) {
            // Registering in slot 0 swaps out any LiveData observed earlier; passing null when
            // there is no view model stops observation.
            LiveData<?> viewState = landingScreenViewModel != null ? landingScreenViewModel.getViewState() : null;
            updateLiveDataRegistration(0, viewState);
            LandingScreenViewState value = viewState != null ? (LandingScreenViewState) viewState.getValue() : null;
            if (value != null) {
                z = value.isChatSessionActive();
            }
        }
        // Listener and toolbar title are set only on a full rebind, because neither depends on the
        // view model.
        if ((j & 8) != 0) {
            this.emptyState.getRoot().setOnClickListener(this.chatClickListener);
            CollapsingToolbarBindings.setCollapsingToolbarTitleText(this.collapsingToolbar, this.titleText, this.appBar);
        }
        if (j2 != 0) {
            // z stays false when the view model, its LiveData or the current value is null, so the
            // banner is hidden until a state reports an active chat session.
            ViewBindingsKt.setVisibleOrGone(this.emptyState.getRoot(), z);
        }
        // Runs unconditionally so the banner's own pending bindings are flushed on every pass.
        ViewDataBinding.executeBindingsOn(this.emptyState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the banner also counts, even when this binding's own flags are clear.
        return this.emptyState.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 8 rather than ORing it discards the finer bits, since a full pass covers
            // them; the banner is invalidated as well before the rebind is requested.
            this.dirtyFlags = 8L;
        }
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the view-state LiveData and 1 is the banner binding; any other id
        // returns false.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onFloatingBannerChanged((LandingScreenBinding) obj, i2);
        }
        return onViewStateChanged((LiveData) obj, i2);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the banner's LiveData observers follow the same lifecycle.
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        boolean z;
        if (BR.viewModel == i) {
            setViewModel((LandingScreenViewModel) obj);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public void setViewModel(@Nullable LandingScreenViewModel landingScreenViewModel) {
        this.viewModel = landingScreenViewModel;
        synchronized (this) {
            // Bit 4 is in the 13 mask, so the next pass fetches the new model's LiveData and
            // re-registers it.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
