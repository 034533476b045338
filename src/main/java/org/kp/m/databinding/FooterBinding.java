/*
 * Binds the footer of a detail section: a button, an optional guide note, a divider and the root's
 * background and bottom margin, all taken from a ViewDetailUiModel, with button clicks sent to
 * HomeViewModel. The footer model is held in the field named viewModel and HomeViewModel in
 * homeViewModel. Each setter ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * copies and clears the flags, reads the footer once and writes the views that depend on it,
 * resolving strings and the text color with the root view's context.
 */
package org.kp.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.dashboard.view.viewholder.ViewMoreType;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public class FooterBinding extends HomeDetailFooterBinding implements org.kp.m.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Bit 0x1 marks footer changed, 0x2 HomeViewModel changed and 0x4 full invalidation; the
     * constructor's invalidateAll replaces the -1 start value with 0x4.
     */
    public long mDirtyFlags = -1L;

    public FooterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 the root, 1 the divider, 2 the guide note text and 3 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[1]
        );
        this.actionButton.setTag(null);
        this.textView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.generated.callback.ClickCallback(this, 1);
        // Full invalidation makes the first pass fill every view and attach the button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 93 goes to setFooter and 282 to setViewModel; any other id returns false.
        if (93 == variableId) {
            setFooter((DashboardUiModel.ViewDetailUiModel) variable);
        } else if (282 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFooter(@Nullable DashboardUiModel.ViewDetailUiModel Footer) {
        // The footer model is stored in the field named viewModel, and both executeBindings and
        // the click handler read it from there.
        this.viewModel = Footer;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    public void setViewModel(@Nullable HomeViewModel viewModel) {
        // HomeViewModel is stored in homeViewModel; executeBindings has no branch on bit 0x2
        // because this model is read only on click.
        this.homeViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock so a setter running during this pass leaves
        // its bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read footer.shouldShowGuideNote
        boolean footerShouldShowGuideNote = false;
        // read footer.getGuideNote(getRoot().getContext())
        String footerGuideNote = null;
        // read footer.shouldShowSeparator
        boolean footerShouldShowSeparator = false;
        // read footer.backgroundDrawableRes
        int footerBackgroundDrawableRes = 0;
        // read footer.bottomLayoutMarginRes
        int footerBottomLayoutMarginRes = 0;
        // read footer.type
        ViewMoreType footerType = null;
        // read footer.buttonBackgroundRes
        int footerButtonBackgroundRes = 0;
        // read footer
        DashboardUiModel.ViewDetailUiModel footer = viewModel;
        // read footer.buttonTextColorRes
        int footerButtonTextColorRes = 0;
        // read footer.bottomMarginRes
        int footerBottomMarginRes = 0;
        // read footer.type.titleRes
        int footerTypeTitleRes = 0;
        // read footer.getTitleTextOrTitleRes(getRoot().getContext())
        String footerTitleTextOrTitleResGetRootGetContext = null;
        // read getRoot().getContext().getColor(footer.buttonTextColorRes)
        int footerButtonTextColor = 0;

        // 0x5 means footer (0x1) or full invalidation (0x4); for example, setFooter after the
        // first pass leaves 0x1, so every footer-driven view is rewritten while the listener
        // branch is skipped.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null footer leaves every value at its default: null texts, false flags, zero
            // resource ids and a null type.
            if (footer != null) {
                // read footer.shouldShowGuideNote
                footerShouldShowGuideNote = footer.getShouldShowGuideNote();
                // read footer.shouldShowSeparator
                footerShouldShowSeparator = footer.getShouldShowSeparator();
                // read footer.backgroundDrawableRes
                footerBackgroundDrawableRes = footer.getBackgroundDrawableRes();
                // read footer.bottomLayoutMarginRes
                footerBottomLayoutMarginRes = footer.getBottomLayoutMarginRes();
                // read footer.type
                footerType = footer.getType();
                // read footer.buttonBackgroundRes
                footerButtonBackgroundRes = footer.getButtonBackgroundRes();
                // read footer.getTitleTextOrTitleRes(getRoot().getContext())
                footerTitleTextOrTitleResGetRootGetContext = footer.getTitleTextOrTitleRes(getRoot().getContext());
                // read footer.buttonTextColorRes
                footerButtonTextColorRes = footer.getButtonTextColorRes();
                // read footer.getGuideNote(getRoot().getContext())
                footerGuideNote = footer.getGuideNote(getRoot().getContext());
                // read footer.bottomMarginRes
                footerBottomMarginRes = footer.getBottomMarginRes();
            }
            // read footer.type.titleRes
            if (footerType != null) {
                // The type's title resource is used only as the button's content description; the
                // button text itself comes from getTitleTextOrTitleRes.
                footerTypeTitleRes = footerType.getTitleRes();
            }
            // read getRoot().getContext().getColor(footer.buttonTextColorRes)
            footerButtonTextColor = getRoot().getContext().getColor(footerButtonTextColorRes);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on full invalidation because its target never changes.
            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, footerTitleTextOrTitleResGetRootGetContext);
            this.actionButton.setTextColor(footerButtonTextColor);
            org.kp.mobile.core.ViewBindingsKt.setBackgroundDrawable(this.actionButton, footerButtonBackgroundRes);
            org.kp.mobile.core.ViewBindingsKt.setContentDescriptionOrEmpty(this.actionButton, footerTypeTitleRes);
            org.kp.mobile.core.ViewBindingsKt.setLayoutBottomMargin(this.actionButton, footerBottomMarginRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, footerGuideNote);
            // The guide note text is set even when hidden; shouldShowGuideNote alone decides
            // whether it is visible.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.textView, footerShouldShowGuideNote);
            // The root's own background and bottom margin also come from the footer, separately
            // from the button's.
            org.kp.mobile.core.ViewBindingsKt.setBackgroundDrawable(this.mboundView0, footerBackgroundDrawableRes);
            org.kp.mobile.core.ViewBindingsKt.setLayoutBottomMargin(this.mboundView0, footerBottomLayoutMarginRes);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.dividerView, footerShouldShowSeparator);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel.onClick(footer.type, 0)
        // viewModel
        HomeViewModel viewModel = homeViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // footer
        DashboardUiModel.ViewDetailUiModel footer = this.viewModel;
        // footer != null
        boolean footerJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        footerJavaLangObjectNull = (footer) != (null);




        // Both models must be non-null; the click passes the footer's type and a fixed 0.
        if (viewModelJavaLangObjectNull && footerJavaLangObjectNull) {

            viewModel.onClick(footer.getType(), 0);
        }
    }
}
