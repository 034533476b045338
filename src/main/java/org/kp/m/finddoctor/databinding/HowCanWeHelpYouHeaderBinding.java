/*
 * Concrete binding for the "schedule soonest available appointment" header row, which writes the
 * item state's header string into headerTextView. Setters record changes as bits in dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under a lock, then sets the
 * text only when bit 0x2 (state changed) or 0x4 (full rebind) is set. The view model is only
 * stored and never marks anything dirty.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.ScheduleSoonestAvailableAppointmentHeaderItemState;

public class HowCanWeHelpYouHeaderBinding extends ScheduleHeaderItemBinding  {

    /**
     * Both are null because the layout has no included layouts and no extra id-mapped views beyond
     * the two that mapBindings returns.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x4
     * before any pass runs.
     */
    public long dirtyFlags = -1L;

    public HowCanWeHelpYouHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects 2 views into an array; the second constructor
        // reads index 0 as the ConstraintLayout and index 1 as the header text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds));
    }

    public HowCanWeHelpYouHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, ((AppCompatTextView) bindings[1]));
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags drops the markers that mapBindings used to find these views, so the
        // views carry no leftover tags.
        this.rootLayout.setTag(null);
        this.headerTextView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x4, so the first pass writes the header even if no mItemState was
        // ever set.
        invalidateAll();
    }

    /**
     * Executes pending bindings. This method is being called by data binding framework and should not be called by the application code.
     */
    @Override
    public void executeBindings() {
        // The bits are copied and zeroed under the lock, so any setter called while this pass runs
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScheduleSoonestAvailableAppointmentHeaderItemState itemState = this.mItemState;
        String headerItemStateHeader = null;

        // 0x2: mItemState changed, 0x4: full rebind requested
        if ((dirtyFlags & 0x6L) != 0) {
                // A null state leaves the header null, and that null is passed to the adapter
                // unchanged.
                if (itemState != null) {
                    headerItemStateHeader = itemState.getHeader();
                }
        }
        // For example, after setState the flags hold 0x2, and 0x2 & 0x6 = 0x2 is nonzero, so the
        // text is written; if the flags hold only other bits, the text is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.headerTextView, headerItemStateHeader);
        }
    }

    /**
     * Invalidates any pending data-bindings and requests a new rebind on the next frame.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        // This assigns 0x4 rather than OR-ing it in, which is harmless because 0x4 alone already
        // selects the same text update that 0x2 would.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial 0x4, counts as pending until executeBindings
            // clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, telling the caller that this binding does not hold that
        // variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((HowCanWeHelpYouViewModel) variable);
        }
        else if (BR.state == variableId) {
            setState((ScheduleSoonestAvailableAppointmentHeaderItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HowCanWeHelpYouViewModel ViewModel) {
        // Only the reference is stored: no dirty bit is set and no rebind is requested, so the
        // header is unaffected.
        this.mViewModel = ViewModel;
    }
    public void setState(@Nullable ScheduleSoonestAvailableAppointmentHeaderItemState State) {
        this.mItemState = State;
        synchronized(this) {
            // 0x2 marks the mItemState as changed, so the next pass reads the new header.
            dirtyFlags |= 0x2L;
        }
        // Notifies listeners of BR.state, then requests a rebind so executeBindings picks up the
        // 0x2 bit.
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there are no observed fields, so every field change is reported
        // as not handled.
        return false;
    }
}
