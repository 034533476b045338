/*
 * Binds a home list header, with a title and an optional left icon button, to a
 * HeaderWithLeftAlignedIconUiModel. setHeaderItem stores the model, marks bit 0x1 and requests a
 * rebind. executeBindings then resolves the title and the icon's accessibility label through the
 * root view's context and shows or hides the icon. A full invalidate, bit 0x4, also marks the
 * title as an accessibility header once. The view model is accepted and stored, but no binding
 * here reads it.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.dashboard.viewmodel.DashboardUiModel.HeaderWithLeftAlignedIconUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.view.viewholder.HeaderType;

public class HeaderItemBinding3 extends HomeHeaderWithLeftIconBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 header item set, 0x4 full invalidate; the constructor's invalidateAll replaces the
     * initial -1 with 0x4.
     */
    public long dirtyFlags = -1L;
    public HeaderItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root constraint layout, 1 the left icon button, 2 the title text;
        // there are no includes or views mapped only by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public HeaderItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageButton) bindings[1]);
        this.titleText.setTag(null);
        this.leftIconButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 lies inside both masks of executeBindings, so one pass writes the view data
                // and the accessibility header flag.
                dirtyFlags = 4;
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
        // Only these two ids are accepted; others return false so the caller knows this layout
        // lacks the variable.
        if (110 == variableId) {
            setHeaderItem((HeaderWithLeftAlignedIconUiModel) variable);
        } else if (282 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHeaderItem(@Nullable HeaderWithLeftAlignedIconUiModel headerItem) {
        // The header model is kept in mItemState, the field executeBindings reads.
        this.mItemState = headerItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        // Stores the view model only; no flag is set and no rebind is requested, so nothing in
        // this binding refreshes when it changes.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a setter called mid-pass schedule
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HeaderWithLeftAlignedIconUiModel headerItem = this.mItemState;
        int headerItemHeaderTypeAccessLabel = 0;
        boolean headerItemIsIconLeftAligned = false;
        String headerItemContextGetTitleTextOrTitleRes = null;
        HeaderType headerItemHeaderType = null;
        String headerItemContextGetAccessibilityLabelForInfoIconHeaderItemHeaderTypeAccessLabel = null;

        // 0x5 is header item (0x1) or full invalidate (0x4). A null item leaves the title and
        // label null and the icon flag false.
        if ((dirtyFlags & 0x5L) != 0) {

            if (headerItem != null) {
                        // read headerItem.headerType
                        headerItemHeaderType = headerItem.getHeaderType();
                        // read headerItem.getTitleTextOrTitleRes(context)
                        headerItemContextGetTitleTextOrTitleRes = headerItem.getTitleTextOrTitleRes(getRoot().getContext());
                        // read headerItem.isIconLeftAligned
                        headerItemIsIconLeftAligned = headerItem.isIconLeftAligned();
            }
            // The access label defaults to 0 when the item or its header type is null.
            if (headerItemHeaderType != null) {
                        // read headerItem.headerType.accessLabel
                        headerItemHeaderTypeAccessLabel = headerItemHeaderType.getAccessLabel();
            }
            if (headerItem != null) {
                        // read headerItem.getAccessibilityLabelForInfoIcon(headerItem.headerType.accessLabel, context)
                        headerItemContextGetAccessibilityLabelForInfoIconHeaderItemHeaderTypeAccessLabel = headerItem.getAccessibilityLabelForInfoIcon(headerItemHeaderTypeAccessLabel, getRoot().getContext());
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, headerItemContextGetTitleTextOrTitleRes);
            ViewBindingsKt.setVisibleOrGone(this.leftIconButton, headerItemIsIconLeftAligned);
            // The icon's content description is written only when the SDK level check passes.
            if(getBuildSdkInt() >= 4) {
                this.leftIconButton.setContentDescription(headerItemContextGetAccessibilityLabelForInfoIconHeaderItemHeaderTypeAccessLabel);
            }

        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidate, so setting a new header item does not reapply it.
            ViewBindingsKt.enableAccessibilityHeader(this.titleText, true);
        }
    }
}
