/*
 * Binds one prescription row from a PharmacyUiModel: a flow layout of proxy labels, a subtitle
 * from the refill count, an icon, and a tap on the container that hands the item to
 * HomeViewModel.onDataItemClick. The setters OR bit 0x1 (view model) or 0x2 (item) into
 * mDirtyFlags and request a rebind. executeBindings reads the item's nested values only when the
 * item bit or the all-bindings bit 0x4 is set, then pushes them to the views. The listener is
 * built once in the constructor and attached only on full rebinds.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import org.kp.app.R;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.pharmacy.view.Prescription;
import org.kp.m.dashboard.view.DashboardBindingAdapters;
import org.kp.m.dashboard.view.viewholder.ViewType;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.generated.callback.ClickCallback;
import org.kp.m.widget.FlowLayout;

public class PrescriptionItemBinding extends HomePrescriptionBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // right_arrow and header have ids but no binding tags, so this table places them at slots
        // 4 and 5.
        sViewsWithIds.put(R.id.right_arrow, 4);
        sViewsWithIds.put(R.id.header, 5);
    }

    public final View.OnClickListener mCallback;

    public long mDirtyFlags = -1L;

    public PrescriptionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the tagged views at 1 to 3, and the two id-mapped views at 4
        // and 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public PrescriptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FlowLayout) bindings[3]
                , (TextView) bindings[5]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
        );
        // The binding tags were only needed to find the views; they are cleared once each view is
        // held in a field.
        this.flowLayout.setTag(null);
        this.containerLayout.setTag(null);
        this.detailView.setTag(null);
        this.chevronImage.setTag(null);
        setRootTag(root);
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the all-bindings flag; both masks in executeBindings include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only ids 282 and 204 are handled; any other id returns false so the caller can tell the
        // variable is not part of this layout.
        boolean variableSet = true;
        if (282 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else if (204 == variableId) {
            setPrescriptionItem((DashboardUiModel.PharmacyUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        // Bit 0x1 is in neither mask of executeBindings, so a new view model changes no view; the
        // click handler reads it when tapped.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    public void setPrescriptionItem(@Nullable DashboardUiModel.PharmacyUiModel PrescriptionItem) {
        // Stored in the parent's mItemState, which both executeBindings and the click handler
        // read.
        this.mItemState = PrescriptionItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(204);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int prescriptionItemIcon = 0;
        int prescriptionItemRefillCount = 0;
        List<String> prescriptionItemProxyLabels = null;
        // Read after the flags are taken, so binding uses whatever item the field holds at that
        // moment.
        DashboardUiModel.PharmacyUiModel prescriptionItem = mItemState;

        Prescription prescriptionItemPrescription = null;
        ViewType prescriptionItemViewType = null;
        int prescriptionItemProxyContentDescriptionInt = 0;

        // 0x6 is the item bit 0x2 plus the all-bindings bit 0x4. Example: after setViewModel alone
        // the flags are 0x1, 0x1 & 0x6 is 0, and nothing is read.
        if ((dirtyFlags & 0x6L) != 0) {


            // A null item leaves the defaults: a null view type and null labels, and 0 for the
            // content description, refill count and icon.
            if (prescriptionItem != null) {
                // read prescriptionItem.viewType
                prescriptionItemViewType = prescriptionItem.getViewType();
                // read prescriptionItem.proxyContentDescription
                prescriptionItemProxyContentDescriptionInt = prescriptionItem.getProxyContentDescription();
                // read prescriptionItem.prescription
                prescriptionItemPrescription = prescriptionItem.getPrescription();
            }


            // Checked on its own because an item can carry a null prescription, in which case the
            // count, icon and labels keep their defaults.
            if (prescriptionItemPrescription != null) {
                // read prescriptionItem.prescription.refillCount
                prescriptionItemRefillCount = prescriptionItemPrescription.getRefillCount();
                // read prescriptionItem.prescription.icon
                prescriptionItemIcon = prescriptionItemPrescription.getIcon();
                // read prescriptionItem.prescription.proxyLabels
                prescriptionItemProxyLabels = prescriptionItemPrescription.getProxyLabels();
            }
        }
        // Same mask as the read above, so the values read there, or their defaults, are always
        // applied together.
        if ((dirtyFlags & 0x6L) != 0) {

            // The label list drives three steps in turn: visibility, the content description and
            // the child views added to the flow layout.
            ViewBindingsKt.setVisibleOrInvisible(this.flowLayout, prescriptionItemProxyLabels);
            DashboardBindingAdapters.proxyAppContentDescription(this.flowLayout, prescriptionItemProxyContentDescriptionInt, prescriptionItemViewType, prescriptionItemProxyLabels);
            DashboardBindingAdapters.addViews(this.flowLayout, prescriptionItemProxyLabels, null);
            DashboardBindingAdapters.setPharmacySubtitle(this.detailView, prescriptionItemRefillCount);
            // The icon id is 0 when no prescription is bound.
            this.chevronImage.setImageResource(prescriptionItemIcon);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only when the all-bindings bit is set, so setter calls do not re-attach it.
            this.containerLayout.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        HomeViewModel viewModel = this.mViewModel;
        DashboardUiModel.PharmacyUiModel itemState = this.mItemState;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Passes the item as it stands at tap time, which may be null.
            viewModel.onDataItemClick(itemState);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): prescriptionItem
        flag 2 (0x4L): all bindings
    flag mapping end*/
}
