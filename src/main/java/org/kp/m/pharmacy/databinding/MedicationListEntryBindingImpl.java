/*
 * Binds one medication list card: the MedicationListEntryItemState supplies a title, subtitle,
 * icon resource and accessibility label, and a click on the card passes that same item state to
 * MedicationListViewModel.onEntrySectionClick. Setting either variable, directly or through
 * setVariable, raises a bit in a lock-guarded dirty mask and requests a rebind. executeBindings
 * snapshots and clears the mask. It rewrites the texts, icon and content description when the item
 * state changed or everything was invalidated, and attaches the single click listener only on a
 * full invalidation. The next-arrow image is located by id and has no bound values.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel;
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.MedicationListEntryItemState;

public class MedicationListEntryBindingImpl extends FindByRxItemBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Fills slot 4, which the constructor casts and passes to the superclass as the last child
        // view.
        viewsWithIds.put(R.id.next_imageview, 4);
    }

    @NonNull
    public final CardView cardView;
    public final View.OnClickListener mCallback1;

    /**
     * 0x1 marks the item state, 0x2 the view model and 0x4 a full rebind. -1 keeps every bit set
     * until the constructor's invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1L;

    public MedicationListEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public MedicationListEntryBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // Slot order differs from field order: rxNumberText is bindings[2] and rxIcon is
        // bindings[1], so these casts must stay aligned with the layout's slot numbering.
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[2],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[3],
                (AppCompatImageView) bindings[4]);
        this.rxNumberText.setTag(null);
        this.rxIcon.setTag(null);
        this.rxLabel.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);

        setRootTag(root);
        // Built before invalidateAll so the first full pass has a listener to attach.
        this.mCallback1 = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((MedicationListEntryItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((MedicationListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable MedicationListEntryItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MedicationListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // A view model change alone yields mask 0x2, which fails both the 0x5 and 0x4 tests,
            // so no view is rewritten. The click handler picks up the new view model when it
            // fires.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing inside the lock means that any setter running during this pass leaves its
            // own fresh bits for the next pass.
            this.dirtyFlags = 0;
        }
        MedicationListEntryItemState itemState = this.itemState;

        String stringUnwrappedItemStateTitle = null;
        String itemStateSubTitle = null;
        String itemStateAccessLabel = null;
        int javaLangIntegerUnwrappedItemStateIcon = 0;

        // Example: the first pass after setItemState sees 0x4 | 0x1 = 0x5, so both this block and
        // the listener block below run. A later item state alone gives 0x1, which runs only this
        // block.
        if ((dirtyFlags & 0x5L) != 0) {
            if (itemState != null) {
                stringUnwrappedItemStateTitle = itemState.getTitle();
                itemStateSubTitle = itemState.getSubTitle();
                itemStateAccessLabel = itemState.getAccessLabel();
                // When no item state is set, the icon stays 0 and all three strings stay null.
                javaLangIntegerUnwrappedItemStateIcon = itemState.getIcon();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.rxNumberText, stringUnwrappedItemStateTitle);
            ViewBindingsKt.setImageResource(this.rxIcon, javaLangIntegerUnwrappedItemStateIcon);
            TextViewBindingAdapter.setText(this.rxLabel, itemStateSubTitle);
            if (getBuildSdkInt() >= 4) {
                this.cardView.setContentDescription(itemStateAccessLabel);
            }
        }
        // The listener never changes, so it is attached only on the full pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both fields are read at click time, so the click reports whichever item state is bound
        // when the card is tapped, possibly null. Without a view model, nothing happens.
        MedicationListEntryItemState itemState = this.itemState;
        MedicationListViewModel viewModel = this.viewModel;
        boolean JavaDataBindingComponentNullViewModel = viewModel != null;
        if (JavaDataBindingComponentNullViewModel) {
            viewModel.onEntrySectionClick(itemState);
        }
    }
}
