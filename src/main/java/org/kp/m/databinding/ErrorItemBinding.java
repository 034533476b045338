/*
 * Binds an error row (icon, message and retry button) from an error UI model whose ErrorType
 * supplies resource ids. setErrorItem sets dirty bit 1, setViewModel sets bit 2 and invalidateAll
 * sets bit 4. When bit 1 or 4 is set, executeBindings resolves the ErrorType's strings through the
 * root view's context, and it attaches the retry listener only on a full refresh. The view model
 * is bound to no view; it is read only when retry is clicked, which hands the model's ErrorType to
 * HomeViewModel.onRetry.
 */
package org.kp.m.databinding;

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
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.app.R;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.view.viewholder.ErrorType;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.generated.callback.ClickCallback;

public class ErrorItemBinding extends HomeErrorViewBinding implements ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 4 is the separator, found by its id rather than by a layout tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View.OnClickListener retryClickListener;
    // Bits of the bindings that still have to be refreshed
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.separator, 4);
    }

    public ErrorItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public ErrorItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (AppCompatButton) objArr[3], (TextView) objArr[2], (ConstraintLayout) objArr[0], (View) objArr[4]);
        this.dirtyFlags = -1L;
        this.iconImage.setTag(null);
        this.retryButton.setTag(null);
        this.messageView.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(view);
        // The listener is built once here and attached to the retry button in executeBindings on
        // the full-refresh pass.
        this.retryClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    // Only one click callback is registered, so the callback id is not checked.
    @Override // org.kp.m.generated.callback.ClickCallback.ClickHandler
    public final void _internalCallbackOnClick(int i, View view) {
        HomeViewModel homeViewModel;
        DashboardUiModel.ErrorUiModel errorUiModel;
        boolean z;
        errorUiModel = this.mItemState;
        homeViewModel = this.mViewModel;
        // Retry does nothing unless both a view model and an error model are set. Both fields are
        // read at click time, so the latest values are used.
        if (homeViewModel == null) {
            z = false;
        } else {
            z = true;
        }
        if (z && (errorUiModel == null ? false : true)) {
            homeViewModel.onRetry(errorUiModel.getErrorType());
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String str;
        String str2;
        ErrorType errorType;
        long j;
        int i;
        int i2;
        int refreshTitleADA;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DashboardUiModel.ErrorUiModel errorUiModel = this.mItemState;
        // Mask 5 is bit 1 (error model set) or bit 4 (full refresh). Bit 2 from setViewModel is
        // tested nowhere here, so a view model change alone updates no view.
        if ((j & 5) != 0) {
            if (errorUiModel != null) {
                errorType = errorUiModel.getErrorType();
            } else {
                errorType = null;
            }
            if (errorType != null) {
                // The icon label, title and refresh title are resource ids. The last two are
                // turned into strings through the root view's context just below.
                i2 = errorType.getIconAccessLabel();
                i = errorType.getTitleRes();
                refreshTitleADA = errorType.getRefreshTitleADA();
            } else {
                i2 = 0;
                i = 0;
                refreshTitleADA = 0;
            }
            str2 = getRoot().getContext().getString(i);
            str = getRoot().getContext().getString(refreshTitleADA);
        } else {
            str = null;
            str2 = null;
            i2 = 0;
        }
        if ((j & 5) != 0) {
            // setContentDescriptionOrEmpty receives the icon label resource id directly, not a
            // resolved string.
            ViewBindingsKt.setContentDescriptionOrEmpty(this.iconImage, i2);
            TextViewBindingAdapter.setText(this.messageView, str2);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.retryButton.setContentDescription(str);
            }
        }
        if ((j & 4) != 0) {
            this.retryButton.setOnClickListener(this.retryClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; bit 4 alone passes both masks in executeBindings.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observed fields are registered (the constructor passes 0 to super), so a field change
        // never calls for a rebind.
        return false;
    }

    public void setErrorItem(@Nullable DashboardUiModel.ErrorUiModel errorUiModel) {
        this.mItemState = errorUiModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Variable id 82 sets the error model and id 282 sets the view model; any other id returns
        // false.
        if (82 == i) {
            setErrorItem((DashboardUiModel.ErrorUiModel) obj);
        } else if (282 != i) {
            return false;
        } else {
            setViewModel((HomeViewModel) obj);
        }
        return true;
    }

    public void setViewModel(@Nullable HomeViewModel homeViewModel) {
        this.mViewModel = homeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }
}
