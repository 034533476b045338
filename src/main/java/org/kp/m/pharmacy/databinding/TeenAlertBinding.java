/*
 * Binds a teen alert card in the medication list. It maps the inflated views into eight slots, one
 * of them a nested order-by-Rx binding, and copies strings from the teen item state into texts,
 * content descriptions and a linked learn-more label. Setters mark bits in dirtyFlags and request
 * a rebind. executeBindings then reads and clears those bits, refreshes only the views tied to the
 * changed variables, and runs the nested binding in the same pass.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import org.kp.m.commons.util.StringClickListener;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.generated.callback.ClickStringCallback;
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel;
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.TeenItemState;

public class TeenAlertBinding extends ItemTeenBinding  implements ClickStringCallback.ClickStringHandler {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public final ConstraintLayout teenAlertRoot;
    public final MedicationListItemBinding2 includedOrderByRxLayout;
    public final AppCompatTextView learnMoreLink;
    public final AppCompatTextView teenFooterText;
    /**
     * Bit 0x1 marks a new item state, 0x2 a new view model, 0x4 a full rebind; every read and
     * write happens while synchronized on this binding.
     */
    public long dirtyFlags;

    public final StringClickListener clickCallback;

    static {
        // Slot layout for mapBindings: the include sits under the root in slot 0 and lands in slot
        // 6, the card is found by its id into slot 7, and slots 1 to 5 hold the icons and texts.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{"include_order_by_rx_layout_for_teen_alert"}, new int[]{6}
              , new int[]{R.layout.include_order_by_rx_layout_for_teen_alert});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.alert_card_view, 7);
    }


    public TeenAlertBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }


    public TeenAlertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the card, the two icons and the warning text go to the parent; the root, include,
        // link and footer are kept as fields here.
        super(bindingComponent, root, 0
              , (CardView) bindings[7]
              , (AppCompatImageView) bindings[1]
              , (AppCompatImageView) bindings[4]
              , (AppCompatTextView) bindings[2]
        );
        dirtyFlags = -1;
        teenIconLeft.setTag(null);
        teenIconRight.setTag(null);
        this.teenAlertRoot = (ConstraintLayout) bindings[0];
        this.teenAlertRoot.setTag(null);
        this.includedOrderByRxLayout = (MedicationListItemBinding2) bindings[6];
        setContainedBinding(this.includedOrderByRxLayout);
        this.learnMoreLink = (AppCompatTextView) bindings[3];
        this.learnMoreLink.setTag(null);
        this.teenFooterText = (AppCompatTextView) bindings[5];
        this.teenFooterText.setTag(null);
        teenText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new org.kp.m.pharmacy.generated.callback.ClickStringCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are replaced by the full-rebind bit, which
            // both masks in executeBindings include.
            dirtyFlags = 4;
        }
        includedOrderByRxLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the nested binding counts too, even when this binding's own flags
        // are clear.
        if (includedOrderByRxLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id changes nothing and returns false, telling the caller the variable is not
        // part of this layout; a value of the wrong type for a known id fails at the cast.
        if (BR.itemState == variableId) {
            setItemState((TeenItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((MedicationListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable TeenItemState itemState) {
        this.mItemState = itemState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MedicationListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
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
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by a setter after this point are kept
            // for the next pass rather than lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemStateTeenFooter = null;
        String itemStateTeenHintImageADA = null;
        TeenItemState itemState = this.mItemState;
        String itemStateLearnMoreHyperLink = null;
        String itemStateTeenWarningMessage = null;
        String itemStateAttentionADA = null;
        String itemStateLearnMoreADA = null;
        MedicationListViewModel viewModel = this.mViewModel;

        // Example: after setItemState alone the flags are 0x1, so this block and the next run (0x1
        // & 0x5 = 1) while the view-model block is skipped (0x1 & 0x6 = 0); after invalidateAll
        // (0x4) all three run. A null item state leaves every string null, which clears the texts.
        if ((dirtyFlags & 0x5L) != 0) {

            if (itemState != null) {
                // read itemState.teenFooter
                itemStateTeenFooter = itemState.getTeenFooter();
                // read itemState.teenHintImageADA
                itemStateTeenHintImageADA = itemState.getTeenHintImageADA();
                // read itemState.learnMoreHyperLink
                itemStateLearnMoreHyperLink = itemState.getLearnMoreHyperLink();
                // read itemState.teenWarningMessage
                itemStateTeenWarningMessage = itemState.getTeenWarningMessage();
                // read itemState.attentionADA
                itemStateAttentionADA = itemState.getAttentionADA();
                // read itemState.learnMoreADA
                itemStateLearnMoreADA = itemState.getLearnMoreADA();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            this.includedOrderByRxLayout.setItemState(itemState);
            // The label gets clickCallback, whose handler is this binding, so a tap on the link
            // ends in _internalCallbackOnClick1.
            PharmacyBindingAdapters.autoPhoneLink(this.learnMoreLink, itemStateLearnMoreHyperLink, false, clickCallback);
            TextViewBindingAdapter.setText(this.teenFooterText, itemStateTeenFooter);
            TextViewBindingAdapter.setText(this.teenText, itemStateTeenWarningMessage);
            if (getBuildSdkInt() >= 4) {
                this.teenIconLeft.setContentDescription(itemStateAttentionADA);
                this.teenIconRight.setContentDescription(itemStateTeenHintImageADA);
                this.learnMoreLink.setContentDescription(itemStateLearnMoreADA);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.includedOrderByRxLayout.setViewModel(viewModel);
        }
        // Runs the nested binding's pending work now, within this pass, instead of leaving it for
        // a separate scheduled pass.
        executeBindingsOn(includedOrderByRxLayout);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedOrderByRxLayout.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public final void _internalCallbackOnClick1(int sourceId, String hyperlink) {
        // The view model is read at click time, and the source id and hyperlink are ignored; if no
        // view model is set, the click does nothing.
        MedicationListViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onLearnMoreSpanClick();
        }

    }
}
