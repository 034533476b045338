/*
 * Binds the error row of the help screen. The item state supplies a refresh text, error data and a
 * page, and the view model receives the taps. setState and setViewModel set dirty bits and request
 * a rebind. executeBindings then writes three texts and, only on a full rebind, attaches the click
 * listener and marks actionText as an accessibility header. Clicks go through mCallback to
 * _internalCallbackOnClick, which reads both fields at tap time and does nothing while either is
 * null.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.finddoctor.BR;

/**
 * Error row for the help screen. A tap on titleText retries with the item's proxy. Bit 0x1 is
 * itemState, 0x2 is viewModel and 0x4 is a full rebind.
 */
public class HowCanWeHelpYouErrorBinding extends ItemHowCanWeHelpYouErrorViewBinding implements org.kp.m.finddoctor.generated.callback.ViewClickListener.ViewClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    @NonNull
    public final android.view.View.OnClickListener mCallback;

    public HowCanWeHelpYouErrorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 of the four-entry bindings array holds the ConstraintLayout and indexes 1 to 3
        // hold the three text views; no id map is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public HowCanWeHelpYouErrorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.actionText.setTag(null);
        // Every mapped view, the layout included, has its tag cleared before setRootTag runs. If
        // the layout is the root view, reversing these steps would erase the tag setRootTag
        // places.
        this.containerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new org.kp.m.finddoctor.generated.callback.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks in executeBindings, so a full rebind rewrites the
                // texts, the listener and the heading role together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A non-null value of the wrong type under either id fails the cast with
        // ClassCastException; null is accepted and clears that field.
        if (BR.state == variableId) {
            setState((org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouErrorItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouErrorItemState State) {
        this.itemState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    /**
     * Only bit 0x2 is set, and neither mask in executeBindings includes it, so a new view model
     * rewrites no view. The click handler reads the field directly, so the next tap still uses the
     * new model.
     */
    @Override
    public void setViewModel(@Nullable org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // itemState
        org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouErrorItemState itemState = this.itemState;
        java.lang.String errorDataTapToRefreshJavaLangString = null;
        java.lang.String itemStateRefreshTextJavaLangString = null;
        org.kp.mobile.core.aem.ErrorData errorData = null;
        java.lang.String howCanWeHelpYouPageTitleCareTeamJavaLangString = null;
        org.kp.mobile.core.aem.HowCanWeHelpYouPage howCanWeHelpYouPage = null;

        // Mask 0x5 matches the state bit or a full rebind. For example, setState yields 0x1 & 0x5
        // = 1, so all three texts are recomputed.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null itemState, error data or page leaves the matching text null.
                if (itemState != null) {
                    // read itemState.refreshText
                    itemStateRefreshTextJavaLangString = itemState.getRefreshText();
                    // read itemState.errorData
                    errorData = itemState.getErrorData();
                    // read itemState.howCanWeHelpYouPage
                    howCanWeHelpYouPage = itemState.getHowCanWeHelpYouPage();
                }


                // The tap-to-refresh text comes from errorData and the action text from the page's
                // care-team title. Each is read only when its parent object is present.
                if (errorData != null) {
                    // read itemState.errorData.tapToRefresh
                    errorDataTapToRefreshJavaLangString = errorData.getTapToRefresh();
                }
                if (howCanWeHelpYouPage != null) {
                    // read itemState.howCanWeHelpYouPage.titleCareTeam
                    howCanWeHelpYouPageTitleCareTeamJavaLangString = howCanWeHelpYouPage.getTitleCareTeam();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // titleText goes through the care-team error adapter, while messageText and actionText
            // get their strings through plain setText, null included.
            org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters.setErrorBindingText(this.titleText, itemStateRefreshTextJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, errorDataTapToRefreshJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, howCanWeHelpYouPageTitleCareTeamJavaLangString);
        }
        // The listener and the heading role depend on no variable, so they are applied only on a
        // full rebind, once after construction or after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleText.setOnClickListener(mCallback);
            org.kp.mobile.core.ViewBindingsKt.enableAccessibilityHeader(this.actionText, true);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel viewModel = this.viewModel;
                // itemState
                org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouErrorItemState itemState = this.itemState;
                // itemState != null
                boolean itemStateJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                itemStateJavaLangObjectNull = (itemState) != (null);
            // A tap while either field is null is dropped. Otherwise the proxy is read from the
            // item at tap time, so a state swapped in after binding is the one passed to onRetry.
            if ((viewModelJavaLangObjectNull)&&(itemStateJavaLangObjectNull)) {


                viewModel.onRetry(itemState.getProxy());
            }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
