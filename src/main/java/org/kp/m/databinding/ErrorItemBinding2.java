/*
 * Binds a surgical kill-switch error card: the error type of the bound error item supplies a title
 * string resource, which is written into the error text view. A view model can be stored alongside
 * the item. Setters record a bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the instance lock and updates the text only when the error-item bit
 * or the initial-bind bit is set.
 */
package org.kp.m.databinding;

import org.kp.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.view.viewholder.ErrorType;
import org.kp.m.dashboard.viewmodel.DashboardUiModel.KillSwitchSurgicalErrorUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public class ErrorItemBinding2 extends ItemHomeSurgicalKillswitchErrorViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the two views that have ids but no binding expressions, so mapBindings places the
     * container in slot 2 and the image in slot 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.root_error_container, 2);
        sViewsWithIds.put(R.id.error_imageview, 3);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with the
     * initial-bind bit 0x4.
     */
    public long mDirtyFlags = -1L;

    public ErrorItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the card root, 1 the error text, 2 the container and 3 the image,
        // matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ErrorItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (AppCompatImageView) bindings[3],
                (CardView) bindings[0], (ConstraintLayout) bindings[2]);
        errorText.setTag(null);
        errorCard.setTag(null);
        setRootTag(root);
        // Sets the initial-bind bit and requests a rebind, so the first pass writes the text even
        // if no error item is ever set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setter running at the same
            // moment marks a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int stringId = 0;
        KillSwitchSurgicalErrorUiModel errorItem = mKillswitchState;
        ErrorType errorItemErrorType = null;
        boolean errorItemNotNull = false;

        // Mask 5 covers the error-item bit 0x1 and the initial bit 0x4. If the item or its error
        // type is null, stringId stays 0, and that 0 is what reaches setTextResource.
        if ((dirtyFlags & 5L) != 0) {
            errorItemNotNull = errorItem != null;
            if (errorItemNotNull) {
                errorItemErrorType = errorItem.getErrorType();
            }
            boolean errorTypeNotNull = errorItemErrorType != null;
            if (errorTypeNotNull) {
                stringId = errorItemErrorType.getTitleRes();
            }
        }
        // batch finished
        if ((dirtyFlags & 5L) != 0) {
            ViewBindingsKt.setTextResource(this.errorText, stringId);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setErrorItem(@Nullable KillSwitchSurgicalErrorUiModel errorItem) {
        this.mKillswitchState = errorItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same variable id, 82, that setVariable dispatches on, so listeners on that
        // property are notified.
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int index, @Nullable Object object) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        if (82 == index) {
            setErrorItem((KillSwitchSurgicalErrorUiModel) object);
        } else if (282 == index) {
            setViewModel((HomeViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the view model. It sets no dirty bit and requests no rebind, and executeBindings
     * never reads it.
     */
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.mHomeViewModel = viewModel;
    }

}
