/*
 * Binds a screen made of a root ConstraintLayout, a SwipeRefreshLayout, a RecyclerView and an
 * included header layout to a HowCanWeHelpYouViewState and a HowCanWeHelpYouViewModel. The setters
 * record which input changed as bits in dirtyFlags and request a rebind. executeBindings then
 * clears the bits, pushes the view state's back-access label into the included binding and, on a
 * full rebind, attaches the pull-to-refresh listener. A refresh gesture comes back through
 * _internalCallbackOnRefresh, which asks the view model to retry for the current state's proxy.
 * Pending work and invalidation are passed on to the included binding so both rebind together.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewState;
import org.kp.m.finddoctor.generated.callback.RefreshListener;

public class HowCanWeHelpYouBinding3 extends HowCanWeHelpYouBinding2 implements RefreshListener.RefreshHandler {

    /**
     * Include table for the root view (slot 0): the layout include_enterprise_booking_header is
     * bound at index 2 of the 4-element bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);

    /**
     * Views that have an id but no binding expression, each mapped to its index in the bindings
     * array; it is filled in the static block.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * Created once in the constructor with callback id 1, which routes gestures to
     * _internalCallbackOnRefresh; it is attached to refreshLayout only when bit 8 is set in
     * executeBindings.
     */
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;

    // Dirty bits: 1 = errorBinding, 2 = viewState, 4 = viewModel, 8 = full rebind
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        includedLayouts.setIncludes(0, new String[]{"include_enterprise_booking_header"}, new int[]{2},
                new int[]{R.layout.include_enterprise_booking_header});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.how_can_we_help_recyclerview, 3);
    }

    public HowCanWeHelpYouBinding3(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The library walks the inflated tree and fills a 4-element array: index 0 is the root, 1
        // the swipe layout, 2 the included header binding and 3 the recycler view, as the other
        // constructor casts them.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, viewsWithIds));
    }

    public HowCanWeHelpYouBinding3(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 1 tells the base class there is one observable slot, which onFieldChange handles as
        // slot 0; the casts must match the indices chosen in mapBindings.
        super(dataBindingComponent, view, 1, (RecyclerView) bindings[3], (CancelHeaderBinding) bindings[2], (SwipeRefreshLayout) bindings[1]);
        // Registers the included binding as a child of this one so the two are linked for
        // rebinding.
        setContainedBinding(this.errorBinding);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.refreshLayout.setTag(null);
        // Stores this binding as the root view's tag so it can be looked up from the view later.
        setRootTag(view);
        // Must exist before invalidateAll schedules the first executeBindings, because that pass
        // attaches it.
        this.refreshListener = new RefreshListener(this, 1);
        invalidateAll();
    }

    /**
     * Called for observable slot 0: only a whole-object change (BR._all) sets bit 1 and returns
     * true, while any other property id returns false and changes nothing.
     */
    public final boolean onViewStateChanged(CancelHeaderBinding cancelHeaderBinding, int i) {
        if (i == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnRefresh(int i) {
        // Both fields are read once into locals so the null checks and the call use the same
        // references; if either is null the refresh is ignored.
        HowCanWeHelpYouViewState howCanWeHelpYouViewState = this.viewState;
        HowCanWeHelpYouViewModel howCanWeHelpYouViewModel = this.viewModel;
        if (howCanWeHelpYouViewModel != null && howCanWeHelpYouViewState != null) {
            howCanWeHelpYouViewModel.onRetry(howCanWeHelpYouViewState.getProxy());
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are copied and reset under the lock, so changes made while binding set new
            // bits for the next pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HowCanWeHelpYouViewState howCanWeHelpYouViewState = this.viewState;
        // Mask 10 covers bits 2 and 8, so the label is recomputed after setViewState or a full
        // rebind. For example, j = 2 updates the label but skips the listener, while j = 8 does
        // both. A null viewState pushes a null label.
        long j2 = j & 10;
        String str2 = null;
        if (j2 != 0 && howCanWeHelpYouViewState != null) {
            str2 = howCanWeHelpYouViewState.getBackAccessLabel();
        }
        if (j2 != 0) {
            this.errorBinding.setBackAccessLabel(str2);
        }
        if ((j & 8) != 0) {
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        // Runs the included binding's own pending work right after its label was set, in the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.errorBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports true when only the included binding has pending work.
        return this.errorBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the full-rebind bit.
            this.dirtyFlags = 8L;
        }
        this.errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only slot 0 is observed; any other slot id returns false.
        if (i != 0) {
            return false;
        }
        return onViewStateChanged((CancelHeaderBinding) obj, i2);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Unknown variable ids return false so the caller can tell the variable does not belong to
        // this layout.
        if (BR.viewState == i) {
            setViewState((HowCanWeHelpYouViewState) obj);
        } else if (BR.viewModel != i) {
            return false;
        } else {
            setViewModel((HowCanWeHelpYouViewModel) obj);
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable HowCanWeHelpYouViewModel howCanWeHelpYouViewModel) {
        // The field is written before bit 4 is set, so the requested pass sees the new value;
        // executeBindings reads viewModel only when a refresh fires.
        this.viewModel = howCanWeHelpYouViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable HowCanWeHelpYouViewState howCanWeHelpYouViewState) {
        // Bit 2 makes the next executeBindings recompute the back-access label.
        this.viewState = howCanWeHelpYouViewState;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }
}
