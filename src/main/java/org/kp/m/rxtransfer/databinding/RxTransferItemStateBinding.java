package org.kp.m.rxtransfer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import org.kp.m.rxtransfer.R;

/**
 * The binding of one transfer-to-KP benefits row (layout item_rx_transfer_to_kp_info; the class the package's binder
 * mapper creates for it), written from its base and its row holder, which sets the row's item state as dataModel:
 * the row shows the item's text, with its spoken label.
 */
public class RxTransferItemStateBinding extends ItemRxTransferToKpInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.transfer_to_kp_textview, 1);
    }

    private long mDirtyFlags = -1L;

    public RxTransferItemStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RxTransferItemStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The row holder sets the item state as dataModel; the sheet's view model may be set as viewModel.
        if (org.kp.m.rxtransfer.BR.dataModel == variableId) {
            mBottomSheetItemState = (org.kp.m.rxtransfer.bottomsheet.viewmodel.itemstate.RxTransferInfoItemState) variable;
        } else if (org.kp.m.rxtransfer.BR.viewModel == variableId) {
            mBottomSheetViewModel = (org.kp.m.rxtransfer.bottomsheet.viewmodel.RxTransferBottomSheetViewModel) variable;
        } else {
            return false;
        }
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        if (mBottomSheetItemState != null) {
            infoTextView.setText(mBottomSheetItemState.getDesc());
            infoTextView.setContentDescription(mBottomSheetItemState.getDescAda());
        }
    }

}
