/*
 * Shows an error row whose ErrorType supplies the title, the retry button text and the content
 * descriptions. The retry button's click goes through clickCallback back to the view model.
 * setErrorItem raises dirty bit 1, setViewModel raises bit 2, and invalidateAll sets bit 4 for a
 * full rebind. executeBindings rewrites the texts when bit 1 or 4 is set and attaches the click
 * listener only on bit 4. The view model is not read during binding, only when the button is
 * clicked.
 */
package org.kp.m.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.login.BR;
import org.kp.m.login.generated.callback.OnClickListener;
import org.kp.m.login.pemdashboard.view.viewholders.ErrorType;
import org.kp.m.login.pemdashboard.viewmodel.PemDashboardViewModel;
import org.kp.m.login.pemdashboard.viewmodel.itemstate.ErrorItemState;

@SuppressWarnings("unused")
public class ErrorViewBindingImpl extends ErrorViewBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No views are looked up by id, so all four views fill slots 0 to 3 of the bindings array, as
     * the constructor casts them.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    public long dirtyFlags;
    @NonNull
    public final View.OnClickListener clickCallback;

    /**
     * @param bindingComponent The DataBindingComponent which provides instances of BindingAdapters
     * @param root             The root View of the inflated layout.
     */
    @SuppressWarnings("UnusedDeclaration")
    public ErrorViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public ErrorViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (AppCompatButton) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[0]);
        dirtyFlags = -1L;
        errorIcon.setTag(null);
        retryButton.setTag(null);
        errorTitle.setTag(null);
        rootLayout.setTag(null);
        setRootTag(root);
        // The id 1 given here is passed back as the first argument of _internalCallbackOnClick,
        // which does not use it.
        clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false and leave both fields unchanged.
        boolean variableSet = true;
        if (BR.errorItem == variableId) {
            setErrorItem((ErrorItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PemDashboardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setErrorItem(@Nullable ErrorItemState item) {
        errorItem = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.errorItem);
        super.requestRebind();
    }

    public void setViewModel(@Nullable PemDashboardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // executeBindings tests only bits 1 and 4. With flags 2, both 2 & 5 and 2 & 4 are 0,
            // so that pass changes no view, and the new model is only used at the next click.
            dirtyFlags |= 2;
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
        ErrorType errorType;
        long flags;
        int titleRes;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ErrorItemState errorItemState = errorItem;
        // These zero defaults stay in place when the item or its type is null. The views below
        // then get 0 for the label, the button text and the title.
        int iconAccessLabel = 0;
        int refreshTitle = 0;
        // bit 0: errorItem changed, bit 2: full rebind
        if ((flags & 5) != 0) {
            if (errorItemState != null) {
                errorType = errorItemState.getErrorType();
            } else {
                errorType = null;
            }
            if (errorType != null) {
                iconAccessLabel = errorType.getIconAccessLabel();
                titleRes = errorType.getTitleRes();
                refreshTitle = errorType.getRefreshTitle();
            } else {
                titleRes = 0;
            }
        } else {
            titleRes = 0;
        }
        if ((flags & 5) != 0) {
            // Runs for bit 1 or bit 4. With flags 1, 1 & 5 = 1 refreshes the texts, while 1 & 4 =
            // 0 leaves the listener alone.
            ViewBindingsKt.setContentDescriptionOrEmpty(errorIcon, iconAccessLabel);
            ViewBindingsKt.setContentDescriptionOrEmpty(retryButton, refreshTitle);
            ViewBindingsKt.setTextOrEmpty(retryButton, Integer.valueOf(refreshTitle));
            ViewBindingsKt.setTextResource(errorTitle, titleRes);
        }
        if ((flags & 4) == 0) {
            return;
        }
        // Set only on a full rebind; the same listener object serves later item or model changes,
        // so it need not be attached again.
        retryButton.setOnClickListener(clickCallback);
    }

    public final void _internalCallbackOnClick(int i, View view) {
        PemDashboardViewModel pemDashboardViewModel = viewModel;
        // Clicks before both the view model and the item are set do nothing. Otherwise the item's
        // ErrorType is passed, with false as the second argument.
        if (!(pemDashboardViewModel == null || errorItem == null)) {
            pemDashboardViewModel.onRetryClick(errorItem.getErrorType(), false);
        }
    }
}
