/*
 * Binds a dashboard view-more footer. The footer model and its type supply the button's text,
 * content description, end drawable and visibility, along with the separator view's visibility and
 * the root's bottom padding. setFooter marks bit 1 of dirtyFlags, setViewModel bit 2, and
 * invalidateAll bit 4 for a full pass. executeBindings recomputes every value when bit 1 or bit 4
 * is set. The view model is never drawn; it is only read on a tap, which passes the footer's type
 * and count to it.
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

import org.kp.m.appts.appointmentlist.view.AppointmentBindingAdapters;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.view.viewholder.ViewMoreType;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.generated.callback.ClickCallback;

public class ViewMoreFooterBinding2 extends HomeViewMoreFooterBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickListener;
    public long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewMoreFooterBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        DashboardUiModel.ViewMoreUiModel viewMoreUiModel = this.itemState;
        HomeViewModel homeViewModel = this.viewModel;
        if (homeViewModel != null) {
            // A tap is passed on only when both the view model and the footer are set; otherwise
            // it is dropped.
            int hasFooter = viewMoreUiModel == null ? 0 : 1;
            if (hasFooter != 0) {
                homeViewModel.onClick(viewMoreUiModel.getType(), viewMoreUiModel.getCount());
            }
        }
    }

    @Override
    public void executeBindings() {
        int accessLabel;
        int titleRes;
        int count;
        boolean shouldShowButton;
        int paddingBottom;
        boolean shouldShowSeparator;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DashboardUiModel.ViewMoreUiModel viewMoreUiModel = this.itemState;
        int drawableEnd = 0;
        // Mask 5 is the footer bit (1) plus the full-rebind bit (4). A change to the view model
        // alone (flags 2) skips every view write.
        if ((dirtyFlags & 5) != 0) {
            ViewMoreType viewMoreType;
            if (viewMoreUiModel != null) {
                count = viewMoreUiModel.getCount();
                shouldShowButton = viewMoreUiModel.getShouldShowButton();
                paddingBottom = viewMoreUiModel.paddingBottom();
                viewMoreType = viewMoreUiModel.getType();
                shouldShowSeparator = viewMoreUiModel.shouldShowSeparator();
            } else {
                viewMoreType = null;
                shouldShowSeparator = false;
                count = 0;
                shouldShowButton = false;
                paddingBottom = 0;
            }
            if (viewMoreType != null) {
                accessLabel = viewMoreType.getAccessLabel();
                drawableEnd = viewMoreType.getDrawableEnd();
                titleRes = viewMoreType.getTitleRes();
            } else {
                accessLabel = 0;
                titleRes = 0;
            }
        } else {
            accessLabel = 0;
            count = 0;
            shouldShowButton = false;
            paddingBottom = 0;
            titleRes = 0;
            shouldShowSeparator = false;
        }
        if ((dirtyFlags & 4) != 0) {
            this.viewMoreButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 5) != 0) {
            AppointmentBindingAdapters.setDrawableEnd(this.viewMoreButton, drawableEnd);
            ViewBindingsKt.setVisibleOrGone(this.viewMoreButton, shouldShowButton);
            // The count is the format argument for both the title and the content description. A
            // footer with count 3 fills 3 into each resource.
            ViewBindingsKt.setFormattedTextOrEmpty(this.viewMoreButton, titleRes, null, count, null);
            ViewBindingsKt.setFormattedContentDescriptionOrEmpty(this.viewMoreButton, accessLabel, null, count, null);
            // The padding goes on the root layout, not the button. The separator's visibility
            // follows shouldShowSeparator, separately from the button's.
            ViewBindingsKt.setLayoutBottomPadding(this.rootLayout, paddingBottom);
            ViewBindingsKt.setVisibleOrGone(this.footerView, shouldShowSeparator);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setFooter(@Nullable DashboardUiModel.ViewMoreUiModel viewMoreUiModel) {
        this.itemState = viewMoreUiModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (93 == variableId) {
            setFooter((DashboardUiModel.ViewMoreUiModel) variable);
        } else if (282 != variableId) {
            return false;
        } else {
            setViewModel((HomeViewModel) variable);
        }
        return true;
    }

    public void setViewModel(@Nullable HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    public ViewMoreFooterBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Index 2 is the button and index 1 the separator view passed to the base. Index 0 is the
        // root layout, kept here for the padding binding.
        super(dataBindingComponent, view, 0, (AppCompatButton) bindings[2], (View) bindings[1]);
        this.dirtyFlags = -1L;
        this.viewMoreButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.footerView.setTag(null);
        setRootTag(view);
        // One listener is built per binding, with source id 1, and attached on the first full
        // pass. The click handler ignores the id because this layout has only one clickable view.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }
}
