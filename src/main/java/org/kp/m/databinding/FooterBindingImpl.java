/*
 * Binds a footer button from a MemberTransitionViewDetailUiModel: its text, text color and content
 * description come from the model and its type, and a click sends the type to
 * HomeViewModel.onClick. Dirty bits are 1 for the footer model, 2 for the view model and 4 for the
 * initial bind. The view model matters only at click time, so setting it alone changes no view.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.view.viewholder.ViewMoreType;
import org.kp.m.dashboard.viewmodel.DashboardUiModel.MemberTransitionViewDetailUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.generated.callback.ClickCallback;

public class FooterBindingImpl extends MemberTransitionFooterViewBinding implements ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No includes and no untagged views; both slots, the root at 0 and the button at 1, are found
     * through binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener onClickListener;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[1]);
        this.mDirtyFlags = -1;
        this.footerButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.onClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone marks the initial bind; mask 5 includes it, so the first pass fills the
            // button and attaches its listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setFooter(@Nullable MemberTransitionViewDetailUiModel footer) {
        this.mItemState = footer;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 93 is the property ID for the footer, also accepted by setVariable.
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MemberTransitionViewDetailUiModel itemState = this.mItemState;
        String title = null;
        ViewMoreType type = null;
        int buttonTextColorPrimary = 0;
        int titleRes = 0;
        // Mask 5 is the footer bit 1 or the initial-bind bit 4; a change of the view model only
        // (flags 2) skips this block.
        if ((dirtyFlags & 5) != 0) {
            int buttonFontColor = 0;
            if (itemState != null) {
                type = itemState.getType();
                // The title text and the color resource below are both resolved against the root's
                // context.
                title = itemState.getTitleTextOrTitleRes(getRoot().getContext());
                buttonFontColor = itemState.getButtonTextColorRes();
            }
            // titleRes stays 0 when the item or its type is null.
            if (type != null) {
                titleRes = type.getTitleRes();
            }
            buttonTextColorPrimary = getRoot().getContext().getColor(buttonFontColor);
        }
        if ((dirtyFlags & 4) != 0) {
            // Attached only on the initial bind; the handler reads the current variables when
            // clicked.
            this.footerButton.setOnClickListener(this.onClickListener);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.footerButton, title);
            this.footerButton.setTextColor(buttonTextColorPrimary);
            // The content description comes from the type's title resource rather than from the
            // resolved title text.
            ViewBindingsKt.setContentDescriptionOrEmpty(this.footerButton, titleRes);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        MemberTransitionViewDetailUiModel itemState = this.mItemState;
        HomeViewModel viewModel = this.mViewModel;
        boolean viewModelNotNull = viewModel != null;

        // Both the view model and the item must be non-null before onClick is called with the
        // item's type and 0.
        boolean value = viewModelNotNull & (itemState != null);

        if (value) {
            if (viewModel != null) {
                viewModel.onClick(itemState.getType(), 0);
            }
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object o) {
        // 93 sets the footer and 282 the view model; any other ID returns false.
        if (93 == i) {
            setFooter((MemberTransitionViewDetailUiModel) o);
        } else if (282 != i) {
            return false;
        } else {
            setViewModel((HomeViewModel) o);
        }
        return true;
    }
}
