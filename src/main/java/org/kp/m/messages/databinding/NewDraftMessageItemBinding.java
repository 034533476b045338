/*
 * Binds one draft message row to a NewDraftMessageItemState and a NewDraftMessageViewModel.
 * setDataModel marks bit 1, setViewModel marks bit 2, and invalidateAll sets bit 4. On bit 1 or 4,
 * executeBindings copies the item state's text resources and visibility flags into the row. On bit
 * 4 it also wires the row click listener. A row click passes the current item state to
 * onNewDraftMessageItemClick on the view model.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;
import org.kp.app.messages.BR;
import org.kp.app.messages.R;
import org.kp.m.messages.generated.callback.OnClickCallback;
import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageViewModel;
import org.kp.m.messages.newDraftMessageFlow.viewmodel.itemstates.NewDraftMessageItemState;

public class NewDraftMessageItemBinding extends MessageDraftItemBinding implements OnClickCallback.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    public final View.OnClickListener itemClickListener;

    public long dirtyFlags;

    static {
        // The arrow and divider have ids but no expressions. Slots 1 to 4 hold the bound text
        // views and slot 0 the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.arrow_imageview, 5);
        sparseIntArray.put(R.id.divider, 6);
    }

    public NewDraftMessageItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Passes zero observed fields and casts the slots into the superclass's parameter order,
        // which is not slot order.
        super(dataBindingComponent, view, 0, (AppCompatImageView) objArr[5], (TextView) objArr[3], (View) objArr[6], (TextView) objArr[1], (TextView) objArr[2], (TextView) objArr[4]);
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(view);
        this.itemClickListener = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        TextResource textResource;
        TextResource textResource2;
        TextResource textResource3;
        boolean z;
        boolean z2;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NewDraftMessageItemState newDraftMessageItemState = this.mItemState;
        // 5 is bits 1 and 4. If neither bit is set, or the item state is null, every value falls
        // back to null or false.
        if ((j & 5) == 0 || newDraftMessageItemState == null) {
            textResource = null;
            z2 = false;
            textResource3 = null;
            textResource2 = null;
            z = false;
        } else {
            z = newDraftMessageItemState.isAttachmentVisible();
            textResource = newDraftMessageItemState.getSubject();
            textResource2 = newDraftMessageItemState.getTimes();
            textResource3 = newDraftMessageItemState.getName();
            z2 = newDraftMessageItemState.isShowSubject();
        }
        // This block also runs when the item state is null. The row then receives false visibility
        // flags and null text resources.
        if ((j & 5) != 0) {
            // The pairings bound here are: titleText visibility follows isAttachmentVisible,
            // dateText shows getName, statusText shows getSubject and follows isShowSubject, and
            // detailText shows getTimes.
            ViewBindingsKt.setVisibleOrGone(this.titleText, z);
            TextResourceBindingsKt.setTextResource(this.dateText, textResource3);
            TextResourceBindingsKt.setTextResource(this.statusText, textResource);
            ViewBindingsKt.setVisibleOrGone(this.statusText, z2);
            TextResourceBindingsKt.setTextResource(this.detailText, textResource2);
        }
        // The listener is set only on a full invalidate. It reads the fields at click time, so it
        // needs no rebinding when the item changes.
        if ((4 & j) != 0) {
            this.rootLayout.setOnClickListener(this.itemClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Bit 1 refreshes texts and visibilities but leaves the click listener as it is.
     */
    public void setDataModel(@Nullable NewDraftMessageItemState newDraftMessageItemState) {
        this.mItemState = newDraftMessageItemState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.dataModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (BR.dataModel == i) {
            setDataModel((NewDraftMessageItemState) obj);
        } else {
            if (BR.viewModel != i) {
                return false;
            }
            setViewModel((NewDraftMessageViewModel) obj);
        }
        return true;
    }

    /**
     * Bit 2 triggers no binding work in executeBindings. The stored model is read only when the
     * row is clicked.
     */
    public void setViewModel(@Nullable NewDraftMessageViewModel newDraftMessageViewModel) {
        this.mViewModel = newDraftMessageViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Both fields are read at click time, so a reused row reports the item state set last. A
        // null item state is still passed to the view model.
        NewDraftMessageItemState newDraftMessageItemState = this.mItemState;
        NewDraftMessageViewModel newDraftMessageViewModel = this.mViewModel;
        if (newDraftMessageViewModel != null) {
            newDraftMessageViewModel.onNewDraftMessageItemClick(newDraftMessageItemState);
        }
    }

    public NewDraftMessageItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
}
