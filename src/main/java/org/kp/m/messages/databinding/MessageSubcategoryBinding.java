/*
 * Binds a subcategory bottom sheet, holding a close button and a recycler view, to a
 * SubCategoryViewModel. The only binding is the close button's click listener, attached when
 * invalidateAll sets bit 2. Clicks reach _internalCallbackOnClick, which calls onCloseClick on
 * whichever view model is set at click time. setViewModel marks bit 1 and requests a rebind, but
 * executeBindings acts only on bit 2.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.app.messages.BR;
import org.kp.app.messages.R;
import org.kp.m.messages.categories.viewmodel.SubCategoryViewModel;
import org.kp.m.messages.generated.callback.OnClickCallback;

public class MessageSubcategoryBinding extends SubCategoryBottomSheetBinding implements OnClickCallback.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    public final View.OnClickListener closeClickListener;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The recycler view has an id but no expressions. Slot 0 is the root layout and slot 1 the
        // close button.
        sparseIntArray.put(R.id.message_subcategory_recyclerview, 2);
    }

    public MessageSubcategoryBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Zero observed fields: nothing here notifies this binding of changes.
        super(dataBindingComponent, view, 0, (AppCompatButton) objArr[1], (RecyclerView) objArr[2]);
        this.dirtyFlags = -1L;
        this.closeButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // Id 1 is handed back to _internalCallbackOnClick, which does not check it.
        this.closeClickListener = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 is set only by invalidateAll, so the listener is attached on a full rebind and not
        // when the view model changes.
        if ((j & 2) != 0) {
            this.closeButton.setOnClickListener(this.closeClickListener);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (BR.viewModel != i) {
            return false;
        }
        setViewModel((SubCategoryViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable SubCategoryViewModel subCategoryViewModel) {
        // The model is read only when a click arrives, so replacing it needs no listener
        // rebinding.
        this.mViewModel = subCategoryViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // There is a single callback, so the id is not checked. With no view model set, the click
        // is dropped.
        SubCategoryViewModel subCategoryViewModel = this.mViewModel;
        if (subCategoryViewModel != null) {
            subCategoryViewModel.onCloseClick();
        }
    }

    public MessageSubcategoryBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
}
