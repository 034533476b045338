/*
 * Binds a compose screen to a ComposeKanaViewModel. The screen is a scroll view root holding a
 * content layout with three included child bindings (recyclerContainer, headerBinding,
 * footerBinding), an app bar and a toolbar. Setting the view model marks a dirty bit and requests
 * a rebind. executeBindings then pushes the view model into all three children, wires three click
 * listeners on a full pass, and flushes each child's pending bindings. Clicks come back through
 * _internalCallbackOnClick, which routes each listener's id to one view model action. Dirty state
 * is a long bit mask that is read and cleared under the object's lock.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.app.messages.BR;
import org.kp.app.messages.R;
import org.kp.m.messages.composekanamessage.viewmodel.ComposeKanaViewModel;
import org.kp.m.messages.composekanamessage.viewmodel.ComposeKanaViewState;
import org.kp.m.messages.generated.callback.OnClickCallback;

public class ComposeKanaMessageBinding2 extends ComposeKanaMessageBinding implements OnClickCallback.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout contentLayout;

    public final ScrollView rootScrollView;

    public final View.OnClickListener reasonsClickListener;

    public final View.OnClickListener riskMitigationClickListener;

    public final View.OnClickListener sendClickListener;

    // Bit flags of the bindings that still have to be executed.
    public long dirtyFlags;

    static {
        // The bindings array has nine view slots. Slot 1, the content layout, hosts three included
        // layouts mapped to slots 4, 5 and 6, which the array constructor casts to the three child
        // binding types.
        IncludedLayouts includedLayouts = new IncludedLayouts(9);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"include_compose_mitigation", "include_compose_subject", "include_code_of_conduct"}, new int[]{4, 5, 6}, new int[]{R.layout.include_compose_mitigation, R.layout.include_compose_subject, R.layout.include_code_of_conduct});
        // These views have ids but no binding expressions, and each is keyed to its slot in the
        // bindings array. Slots 2, 3, 7 and 8 are passed to the superclass constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.compose_kana_message_body_include, 2);
        sparseIntArray.put(R.id.compose_kana_message_send_include, 3);
        sparseIntArray.put(R.id.appbar_layout, 7);
        sparseIntArray.put(R.id.toolbar, 8);
    }

    /**
     * Records a change of the footer child as bit 4. Only the whole-object id BR._all counts; any
     * other id returns false and marks nothing.
     */
    public final boolean onChangeFooterBinding(ComposeKanaMessageBinding3 composeKanaMessageBinding3, int i) {
        if (i == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Records a header child change as bit 1, with the same BR._all rule as the footer handler.
     */
    public final boolean onChangeHeaderBinding(KanaMessageHeaderBinding kanaMessageHeaderBinding, int i) {
        if (i == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Records a recycler container change as bit 2, with the same BR._all rule.
     */
    public final boolean onChangeRecyclerContainer(KanaMessageBindingBase kanaMessageBindingBase, int i) {
        if (i == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public ComposeKanaMessageBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the inflated view tree and fills the nine-element array from sIncludes
        // and sViewsWithIds before the array constructor runs.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long j;
        // The flags are snapshotted and cleared in one locked step. Bits set while this pass runs
        // are therefore kept for the next pass instead of being wiped.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ComposeKanaViewModel composeKanaViewModel = this.mViewModel;
        // 48 is bit 16 (view model set) plus bit 32 (full invalidate). Either bit pushes the
        // current view model, which may be null, into all three children.
        if ((j & 48) != 0) {
            this.recyclerContainer.setViewModel(composeKanaViewModel);
            this.headerBinding.setViewModel(composeKanaViewModel);
            this.footerBinding.setViewModel(composeKanaViewModel);
        }
        // Listeners are attached only on bit 32, a full invalidate, because the listener objects
        // are created once in the constructor and never replaced.
        if ((j & 32) != 0) {
            this.recyclerContainer.getRoot().setOnClickListener(this.riskMitigationClickListener);
            this.headerView.setOnClickListener(this.sendClickListener);
            this.headerBinding.getRoot().setOnClickListener(this.reasonsClickListener);
        }
        // Children flush after receiving the view model, so they bind against the new value in
        // this same pass.
        ViewDataBinding.executeBindingsOn(this.recyclerContainer);
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.footerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if its own mask is non-zero or any child has work. The child
        // checks run outside the lock.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.recyclerContainer.hasPendingBindings()) {
            return true;
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is replaced rather than ORed. The next pass sees bit 32, which also
            // satisfies the 48 test, so it both forwards the view model and wires the listeners.
            this.dirtyFlags = 32L;
        }
        this.recyclerContainer.invalidateAll();
        this.headerBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        // Children are invalidated before this binding schedules its own rebind.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local field ids map to children as follows: 0 is the header, 1 the recycler container
        // and 2 the footer. Any other id reports no change.
        if (i == 0) {
            return onChangeHeaderBinding((KanaMessageHeaderBinding) obj, i2);
        }
        if (i == 1) {
            return onChangeRecyclerContainer((KanaMessageBindingBase) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onChangeFooterBinding((ComposeKanaMessageBinding3) obj, i2);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.recyclerContainer.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true only for viewState and viewModel. viewState is stored without a dirty bit,
        // so setting it alone schedules no rebind.
        if (BR.viewState == i) {
            setViewState((ComposeKanaViewState) obj);
        } else {
            if (BR.viewModel != i) {
                return false;
            }
            setViewModel((ComposeKanaViewModel) obj);
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable ComposeKanaViewModel composeKanaViewModel) {
        this.mViewModel = composeKanaViewModel;
        synchronized (this) {
            // Bit 16 makes the next pass forward this model to the children.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setViewState(@Nullable ComposeKanaViewState composeKanaViewState) {
        this.mViewState = composeKanaViewState;
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        ComposeKanaViewModel composeKanaViewModel;
        if (i == 1) {
            ComposeKanaViewModel composeKanaViewModel2 = this.mViewModel;
            if (composeKanaViewModel2 != null) {
                composeKanaViewModel2.onRiskMitigationClicked();
                return;
            }
            return;
        }
        if (i != 2) {
            if (i == 3 && (composeKanaViewModel = this.mViewModel) != null) {
                composeKanaViewModel.onSendClicked();
                return;
            }
            return;
        }
        ComposeKanaViewModel composeKanaViewModel3 = this.mViewModel;
        if (composeKanaViewModel3 != null) {
            composeKanaViewModel3.onReasonsClicked();
        }
    }

    public ComposeKanaMessageBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Passes 3 as the number of observed local fields, one per child binding. It casts the
        // mapped slots into the superclass's parameter order, which is not slot order.
        super(dataBindingComponent, view, 3, (AppBarLayout) objArr[7], (View) objArr[2], (KanaMessageBindingBase) objArr[4], (View) objArr[3], (KanaMessageHeaderBinding) objArr[5], (ComposeKanaMessageBinding3) objArr[6], (Toolbar) objArr[8]);
        // Every bit is set until invalidateAll at the end of this constructor replaces the mask
        // with 32.
        this.dirtyFlags = -1L;
        // Attaches each child so that its rebind requests and lifecycle follow this parent
        // binding.
        setContainedBinding(this.recyclerContainer);
        setContainedBinding(this.headerBinding);
        ScrollView scrollView = (ScrollView) objArr[0];
        this.rootScrollView = scrollView;
        // Clears the tag the binding used to find this view in the tree.
        scrollView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[1];
        this.contentLayout = constraintLayout;
        constraintLayout.setTag(null);
        setContainedBinding(this.footerBinding);
        setRootTag(view);
        // Each OnClickCallback carries the id that _internalCallbackOnClick switches on.
        this.reasonsClickListener = new OnClickCallback(this, 2);
        this.sendClickListener = new OnClickCallback(this, 3);
        this.riskMitigationClickListener = new OnClickCallback(this, 1);
        invalidateAll();
    }
}
