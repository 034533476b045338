/*
 * Binds a feedback prompt layout to popup text content and a WayfindingEntryViewModel. setUimodel
 * and setViewModel store their value, set a dirty bit and schedule executeBindings. That pass
 * copies four strings from the content onto the title, subtitle, submit button and footer views,
 * and on a full rebind attaches the single click listener. A click calls onContinueNavigationClick
 * on whichever view model is set at that moment. Nothing is observed, so new content needs another
 * setUimodel call.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.aem.WayfindingFeedbackPopUpContent;
import org.kp.m.locator.BR;
import org.kp.m.locator.R;
import org.kp.m.locator.generated.callback.ClickCallback;

/**
 * ClickHandler lets continueClickListener route its click back into _internalCallbackOnClick.
 */
public class FeedbackFormBinding extends RatingFeedbackBinding implements ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts _includes = null;
    /**
     * The icon, rating bar and edit text have no binding tag, so they are found by ID into slots
     * 5, 6 and 7.
     */
    public static final SparseIntArray _sViewsWithIds = new SparseIntArray();
    static {
        _sViewsWithIds.put(R.id.icon_wf_feedback_alert, 5);
        _sViewsWithIds.put(R.id.feedback_ratingbar, 6);
        _sViewsWithIds.put(R.id.feedback_edittext, 7);
    }
    public final View.OnClickListener continueClickListener;
    /**
     * Bit 0 (0x1) marks a new uimodel, bit 1 (0x2) a new view model, and bit 2 (0x4) a full
     * rebind; -1 starts with every bit set.
     */
    public long _dirtyFlags = -1L;
    public final ConstraintLayout _root;
    public FeedbackFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, _includes, _sViewsWithIds));
    }
    public FeedbackFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (AppCompatEditText) bindings[7]
                , (AppCompatRatingBar) bindings[6]
                , (AppCompatImageView) bindings[5]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (Button) bindings[3]
                , (AppCompatTextView) bindings[1]
        );
        // The root is slot 0. Its tag and those of the four text views are cleared after mapping.
        this._root = (ConstraintLayout) bindings[0];
        this._root.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.submitButton.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        continueClickListener = new org.kp.m.locator.generated.callback.ClickCallback(this, 1);
        // Forces the first pass, so the listener is attached even if no content is ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (_dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting exactly 4 is enough: the 0x5 mask in executeBindings includes bit 2, so the
            // text is rebound as well.
            _dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts uimodel and viewModel; any other id returns false. A wrong type makes the cast
        // throw ClassCastException.
        if (BR.uimodel == variableId) {
            setUimodel((WayfindingFeedbackPopUpContent) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.wayfinding.viewmodel.WayfindingEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUimodel(@Nullable WayfindingFeedbackPopUpContent uimodel) {
        // Stored in mAemContent, which executeBindings reads.
        this.mAemContent = uimodel;
        synchronized(this) {
            _dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uimodel);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.kp.m.wayfinding.viewmodel.WayfindingEntryViewModel viewModel) {
        // Bit 0x2 lies outside the 0x5 mask, so the rebind this triggers changes no view; the new
        // instance matters only for later clicks.
        this.mViewModel = viewModel;
        synchronized(this) {
            _dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change notification leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a setter called during the pass
            // schedules a new one.
            dirtyFlags = _dirtyFlags;
            _dirtyFlags = 0;
        }
        java.lang.String uimodelSubtitle = null;
        java.lang.String uimodelTitle = null;
        WayfindingFeedbackPopUpContent aemContent = this.mAemContent;
        java.lang.String uimodelPositiveAction = null;
        java.lang.String uimodelNegativeAction = null;

        // Text is rebound when the content changed or on a full rebind. For example, flags 0x2
        // give 0x2 & 0x5 = 0 and skip it, while 0x1 gives 1 and runs it.
        long dirtyFlags_1 = dirtyFlags & 0x5L;
        if (dirtyFlags_1 != 0) {
             // With no content every string stays null, and the four views show empty text.
             if(aemContent != null) {
                 uimodelSubtitle = aemContent.getShareFeedbackTitle();
                 uimodelTitle = aemContent.getFeedbackTitle();
                 uimodelPositiveAction = aemContent.getPositiveAction();
                 uimodelNegativeAction = aemContent.getNegativeAction();
             }
        }
        if (dirtyFlags_1 != 0) {
            // Mapping: titleText gets getShareFeedbackTitle, subtitleText the negative action,
            // submitButton the positive action, and footerText getFeedbackTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, uimodelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, uimodelNegativeAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, uimodelPositiveAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, uimodelTitle);
        }
        // Attached only on a full rebind, to subtitleText, the view that shows the negative
        // action.
        if ((dirtyFlags & 0x4L) != 0) {
            this.subtitleText.setOnClickListener(this.continueClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // augmentedViewModel
        org.kp.m.wayfinding.viewmodel.WayfindingEntryViewModel augmentedViewModel = mViewModel;
        // augmentedViewModel != null
        boolean augmentedViewModelJavaLangObjectNull = false;



        // mViewModel is copied first, so the check and the call use the same instance; with none
        // set the click is ignored.
        augmentedViewModelJavaLangObjectNull = (augmentedViewModel) != (null);
        if (augmentedViewModelJavaLangObjectNull) {




            augmentedViewModel.onContinueNavigationClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): uimodel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
