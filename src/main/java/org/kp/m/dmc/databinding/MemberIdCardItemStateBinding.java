/*
 * Shows one front-card item row: a title from a TextResource, a body value string, and an image
 * button whose content description and visibility come from the bound FrontCardItemState. The
 * title and body are each shown only when their source value is non-null, and the button follows
 * the item's visibility flag. setItemState marks bit 0x1 and requests a rebind, and invalidateAll
 * sets 0x4. executeBindings reads and applies all values when either bit is set. setViewModel
 * stores the view model without marking a bit or requesting a rebind.
 */
package org.kp.m.dmc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;
import org.kp.m.dmc.BindingVariables;
import org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewModel;
import org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.FrontCardItemState;

public class MemberIdCardItemStateBinding extends FooterDetailsBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final android.util.SparseIntArray viewIdMap = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public MemberIdCardItemStateBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // mapBindings fills four slots: root at 0, footer title at 1, footer button at 2 and
        // footer body at 3. The second constructor passes title, body and button to the superclass
        // in that order.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    public MemberIdCardItemStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3], (androidx.appcompat.widget.AppCompatImageButton) bindings[2]);
        this.footerTitleView.setTag(null);
        this.footerBodyView.setTag(null);
        this.footerButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass applies values even before any item state is set.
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

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than ITEM_STATE and VIEW_MODEL return false.
        if (BindingVariables.ITEM_STATE == variableId) {
            setItemState((FrontCardItemState) variable);
        } else if (BindingVariables.VIEW_MODEL == variableId) {
            setViewModel((DmcFrontCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable FrontCardItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.ITEM_STATE);
        super.requestRebind();
    }

    public void setViewModel(@Nullable DmcFrontCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        FrontCardItemState itemState;
        TextResource labelRes = null;
        boolean cardDetails = false;
        boolean hasValue = false;
        boolean visibility = false;
        String cardIdDescription = null;
        int cardIdDescriptionTxtContentDescription = 0;

        // Flags are taken and zeroed under the lock, so a setItemState arriving during the pass
        // sets a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        itemState = this.itemState;

        // 0x5 matches either setItemState (0x1) or invalidateAll (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null itemState every value keeps its default: labelRes and value null,
            // visibility false and content description 0. The block below then hides the title,
            // body and button.
            if (itemState != null) {
                // read itemState.labelRes
                labelRes = itemState.getLabelRes();
                // read itemState.visibility
                visibility = itemState.getVisibility();
                // read itemState.value
                cardIdDescription = itemState.getValue();
                // read itemState.contentDescription
                cardIdDescriptionTxtContentDescription = itemState.getContentDescription();
            }
            // For example, an item with a label resource but a null value gives cardDetails true
            // and hasValue false, so the title is shown and the body is gone.
            cardDetails = labelRes != null;
            hasValue = cardIdDescription != null;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextResourceBindingsKt.setTextResource(this.footerTitleView, labelRes);
            ViewBindingsKt.setVisibleOrGone(this.footerTitleView, cardDetails);
            TextViewBindingAdapter.setText(this.footerBodyView, cardIdDescription);
            ViewBindingsKt.setVisibleOrGone(this.footerBodyView, hasValue);

            // The content description is applied on the same pass as the button's visibility, from
            // the same item state.
            ViewBindingsKt.setContentDescriptionOrEmpty(this.footerButton, cardIdDescriptionTxtContentDescription);
            ViewBindingsKt.setVisibleOrGone(this.footerButton, visibility);
        }
    }
}
