/*
 * Binds a DualChoiceItemState and an AppointmentListViewModel to the dual choice item views and
 * routes two clicks back to the view model. Each setter records its variable as a bit in
 * dirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits and
 * updates only the views that depend on them. Texts come from the item's DualChoiceMessageModel,
 * while the view model is read only when a click arrives, so changing it alone updates no view.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel;
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.DualChoiceItemState;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.mobile.core.aem.DualChoiceMessageModel;

public class DualChoiceItemBindingImpl extends DualChoiceItemBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill indexes 5 to 8 of the bindings array; indexes 0 to 4 are filled without an id
     * entry, and their tags are cleared in the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final View.OnClickListener searchForDocClickListener;
    public final View.OnClickListener disclaimerClickListener;
    /**
     * Bit 0x1 marks dualChoiceItem changed, 0x2 viewModel changed and 0x4 a full rebind. The
     * initial -1 sets every bit until the constructor's invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1;

    // Maps view ids to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.root_error_container, 5);
        sViewsWithIds.put(R.id.clickable_area, 6);
        sViewsWithIds.put(R.id.dual_choice_image, 7);
        sViewsWithIds.put(R.id.down_or_up_arrow_image, 8);
    }

    public DualChoiceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public DualChoiceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions must match the id map: 6 is clickableArea, 8 the arrow, 7 the image and 5 the
        // error container. Indexes 0 to 4 are the card, disclaimer image, header, description and
        // search text.
        super(bindingComponent, root, 0, (View) bindings[6], (ImageView) bindings[1], (ImageView) bindings[8],
                (TextView) bindings[3], (TextView) bindings[2], (AppCompatImageView) bindings[7],
                (CardView) bindings[0], (ConstraintLayout) bindings[5], (TextView) bindings[4]);
        this.disclaimerImage.setTag(null);
        this.dualChoiceDescription.setTag(null);
        this.dualChoiceHeader.setTag(null);
        this.rootCard.setTag(null);
        this.textSearchForDoc.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 become the sourceId values that _internalCallbackOnClick switches on, so
        // they must stay in step with its cases.
        this.searchForDocClickListener = new ClickCallback(this, 2);
        this.disclaimerClickListener = new ClickCallback(this, 1);
        // Leaves dirtyFlags at 0x4, so the first executeBindings attaches both listeners and
        // writes texts from whatever item is set by then.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (AppointmentsBR.dualChoiceItem == variableId) {
            setDualChoiceItem((DualChoiceItemState) variable);
        } else if (AppointmentsBR.viewModel == variableId) {
            setViewModel((AppointmentListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDualChoiceItem(@Nullable DualChoiceItemState dualChoiceItem) {
        this.dualChoiceItem = dualChoiceItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AppointmentsBR.dualChoiceItem);
        super.requestRebind();
    }

    public void setViewModel(@Nullable AppointmentListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AppointmentsBR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long previousDirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a setter racing with this method either
            // lands in this snapshot or leaves its bit set for the next pass.
            previousDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String urlLabelValue = null;
        String messageTextValue = null;
        String titleTextValue = null;
        DualChoiceItemState dualChoiceItemState = this.dualChoiceItem;
        // Mask 0x5 covers an item change or a full rebind. For a new item, 0x1 & 0x5 = 1, so the
        // texts refresh. For setViewModel alone, 0x2 passes neither check, so no view is touched.
        if ((previousDirtyFlags & 0x5L) != 0) {
            DualChoiceMessageModel dualChoiceMessageModel = (dualChoiceItemState != null) ? dualChoiceItemState.getDualChoiceMessageModel() : null;
            if (dualChoiceMessageModel != null) {
                messageTextValue = dualChoiceMessageModel.getMessage();
                titleTextValue = dualChoiceMessageModel.getTitle();
                urlLabelValue = dualChoiceMessageModel.getUrlLabel();
            }
        }
        if ((previousDirtyFlags & 0x4L) != 0) {
            this.disclaimerImage.setOnClickListener(this.disclaimerClickListener);
            this.textSearchForDoc.setOnClickListener(this.searchForDocClickListener);
        }
        // Runs even when the item or its message model is null, writing null texts instead of
        // skipping the views.
        if ((previousDirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.dualChoiceDescription, messageTextValue);
            TextViewBindingAdapter.setText(this.dualChoiceHeader, titleTextValue);
            TextViewBindingAdapter.setText(this.textSearchForDoc, urlLabelValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AppointmentListViewModel viewModel;
        DualChoiceItemState itemState;
        switch(sourceId) {
            case 2:
                // Search needs both variables; the message model handed on may itself be null.
                itemState = this.dualChoiceItem;
                viewModel = this.viewModel;
                boolean hasItemState = itemState != null;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel && hasItemState) {
                    viewModel.onSearchForDocClick(itemState.getDualChoiceMessageModel());
                }
                break;
            case 1:
                viewModel = this.viewModel;
                // The disclaimer click needs only the view model; with none bound, the click is
                // dropped.
                if (viewModel != null) {
                    viewModel.onDisclaimerIconClicked();
                }
                break;
        }
    }
}
