/*
 * Binds a member transition's title and description into two TextViews and sets the info icon's
 * content description from a header item. setMemberTransitionItem and setHeaderItem each store
 * their model, set dirty bit 0x1 or 0x2 and request a rebind; invalidateAll sets 0x8 for a full
 * pass. executeBindings snapshots and clears mDirtyFlags, then uses masks 0x9 and 0xa so only the
 * views fed by a changed model are written. The view model given to setViewModel is stored but not
 * read by executeBindings.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.dashboard.membertransition.usecase.model.MemberTransition;
import org.kp.m.dashboard.view.viewholder.HeaderType;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public class MemberTransitionHeaderBinding extends ItemMemberTransitionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x8. Bit 0x1
     * marks the member transition item and 0x2 the header item.
     */
    public long mDirtyFlags = -1L;

    static {
        // No included layouts and no id-only views, so mapBindings fills the array from binding
        // tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }


    public MemberTransitionHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: container at 0, icon at 1, subtitle at 2 and title at 3, as cast in the
        // second constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public MemberTransitionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
        );
        this.transitionTitle.setTag(null);
        this.transitionIcon.setTag(null);
        this.transitionContainer.setTag(null);
        this.transitionSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is covered by both masks 0x9 and 0xa, so a full pass rewrites the texts and the
            // icon's description.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 162 and 110 route to the two item setters and 282 to setViewModel; any other id
        // returns false.
        if (162 == variableId) {
            setMemberTransitionItem((DashboardUiModel.MemberTransitionUiModel) variable);
        }
        else if (110 == variableId) {
            setHeaderItem((DashboardUiModel.HeaderUiModel) variable);
        }
        else {
            if (282 != variableId) {
                return false;
            }
            setViewModel((HomeViewModel) variable);
        }
        return true;
    }

    public void setMemberTransitionItem(@Nullable DashboardUiModel.MemberTransitionUiModel MemberTransitionItem) {
        this.memberTransitionUiModel = MemberTransitionItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    public void setHeaderItem(@Nullable DashboardUiModel.HeaderUiModel HeaderItem) {
        this.headerUiModel = HeaderItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    /**
     * Stores the view model without setting a dirty bit or requesting a rebind, so this call never
     * by itself starts a binding pass.
     */
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.homeViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set by a setter during this pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DashboardUiModel.MemberTransitionUiModel memberTransitionItem = memberTransitionUiModel;
        DashboardUiModel.HeaderUiModel item = headerUiModel;
        // 9 is 0x8 | 0x1: the texts are recomputed on a full rebind or a new member transition
        // item. A header-only change (0x2) leaves them as they are.
        long memberTransitionDirty = 9L & dirtyFlags;
        String headerItemGetAccessibilityLabelForInfoIcon = null;
        String description;
        String title;

        if (memberTransitionDirty != 0L) {
            MemberTransition transitionViewModelMemberTransition;
            if (memberTransitionItem != null) {
                transitionViewModelMemberTransition = memberTransitionItem.getMemberTransition();
            } else {
                transitionViewModelMemberTransition = null;
            }

            if (transitionViewModelMemberTransition != null) {
                description = transitionViewModelMemberTransition.getDescription();
                title = transitionViewModelMemberTransition.getTitle();
            } else {
                title = null;
                description = null;
            }
        } else {
            title = null;
            description = null;
        }
        // 0xa is 0x8 | 0x2; for example, after setHeaderItem alone the flags are 0x2, so only the
        // icon description is rebuilt.
        long headerDirty = dirtyFlags & 0xaL;
        if (headerDirty != 0L) {
            HeaderType headerItemHeaderType;
            if (item != null) {
                headerItemHeaderType = item.getHeaderType();
            } else {
                headerItemHeaderType = null;
            }

            // A missing header type passes 0 as the label argument instead of a real value.
            int headerItemHeaderTypeAccessLabel = headerItemHeaderType != null ? headerItemHeaderType.getAccessLabel() : 0;
            if (item != null) {
                // The label is built with the root view's context; with a null item it stays null
                // and the icon's description is cleared.
                headerItemGetAccessibilityLabelForInfoIcon = item.getAccessibilityLabelForInfoIcon(headerItemHeaderTypeAccessLabel, getRoot().getContext());
            }
        }
        if (memberTransitionDirty != 0L) {
            // A null item or missing member transition writes null to both texts.
            TextViewBindingAdapter.setText(this.transitionTitle, title);
            TextViewBindingAdapter.setText(this.transitionSubtitle, description);
        }
        // The description is written only when the header bit or full bit is set and the build SDK
        // level is at least 4.
        if (headerDirty != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.transitionIcon.setContentDescription(headerItemGetAccessibilityLabelForInfoIcon);
        }
    }
}
