/*
 * Binds end-of-navigation dialog content and a wayfinding view model onto a header, a message and
 * three action texts. The uimodel supplies all five strings. surveyUrl and the view model matter
 * only at click time, when the three action texts route through ClickCallback ids to continue
 * navigation, give feedback with the survey URL, or end navigation. Setters mark bits in
 * dirtyFlags and request a rebind, and executeBindings clears the bits under the lock and rewrites
 * the texts or the listeners accordingly.
 */
package org.kp.m.locator.databinding;

import org.kp.m.locator.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.aem.WayfindingEndNavigationContent;
import org.kp.m.locator.BR;
import org.kp.m.locator.generated.callback.ClickCallback;
import org.kp.m.wayfinding.viewmodel.WayfindingEntryViewModel;

public class FeedbackDialogBinding extends AbstractWayfindingItemBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sparseIncludes;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener feedbackClickListener;
    public final View.OnClickListener endNavigationClickListener;
    public final View.OnClickListener continueClickListener;
    /**
     * Bits: 0x1 is surveyUrl, 0x2 is uimodel, 0x4 is viewModel and 0x8 is a full rebind.
     */
    public long dirtyFlags;


    public FeedbackDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: tagged views fill indexes 0 to 5, and the three dividers, found by id
        // through sparseIncludes, fill 6 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, sparseIncludes));
    }

    public FeedbackDialogBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[3]
                , (View) bindings[7]
                , (View) bindings[8]
                , (View) bindings[6]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[4]
        );
        this.dirtyFlags = -1L;
        this.secondText.setTag(null);
        this.firstText.setTag(null);
        this.thirdText.setTag(null);
        this.headerText.setTag(null);
        this.fourthText.setTag(null);
        // Slot 0, the layout root, is kept by this class rather than passed to the parent
        // constructor.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        feedbackClickListener = new ClickCallback(this, 2);
        endNavigationClickListener = new ClickCallback(this, 3);
        continueClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside both the text mask 0xa and the listener mask 0x8, so one full pass
            // sets everything.
            dirtyFlags = 0x8L;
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
        boolean variableSet = true;
        if (BR.surveyUrl == variableId) {
            setSurveyUrl((String) variable);
        } else if (BR.uimodel == variableId) {
            setUimodel((WayfindingEndNavigationContent) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((WayfindingEntryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSurveyUrl(@Nullable String surveyUrl) {
        // The survey URL is held in sectionTitle and read back by the feedback click.
        this.sectionTitle = surveyUrl;
        synchronized (this) {
            // 0x1 matches no mask in executeBindings, so this only records the change; the new URL
            // takes effect on the next feedback tap.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.surveyUrl);
        super.requestRebind();
    }

    public void setUimodel(@Nullable WayfindingEndNavigationContent uimodel) {
        this.aemContent = uimodel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.uimodel);
        super.requestRebind();
    }

    public void setViewModel(@Nullable WayfindingEntryViewModel viewModel) {
        this.directionsViewModel = viewModel;
        synchronized (this) {
            // Like 0x1, 0x4 triggers no view writes; the view model is read only when an action is
            // tapped.
            dirtyFlags |= 0x4L;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WayfindingEndNavigationContent uimodel = this.aemContent;

        String uimodelAlertHeader = null;
        String uimodelPositiveAction = null;
        String uimodelNegativeAction = null;
        String uimodelAlertMessage = null;
        String uimodelNeutralAction = null;

        // Mask 0xa means the uimodel changed or a full rebind is due. A null uimodel leaves all
        // five strings null, which empties the texts.
        if ((dirtyFlags & 0xaL) != 0 && uimodel != null) {
            uimodelAlertHeader = uimodel.getAlertHeader();
            uimodelPositiveAction = uimodel.getPositiveAction();
            uimodelNegativeAction = uimodel.getNegativeAction();
            uimodelAlertMessage = uimodel.getAlertMessage();
            uimodelNeutralAction = uimodel.getNeutralAction();
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The positive action labels the continue text, the negative action the end-navigation
            // text and the neutral action the feedback text, matching the listeners below.
            TextViewBindingAdapter.setText(this.secondText, uimodelPositiveAction);
            TextViewBindingAdapter.setText(this.firstText, uimodelAlertMessage);
            TextViewBindingAdapter.setText(this.thirdText, uimodelNegativeAction);
            TextViewBindingAdapter.setText(this.headerText, uimodelAlertHeader);
            TextViewBindingAdapter.setText(this.fourthText, uimodelNeutralAction);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners are final, so they are attached only on a full rebind.
            this.secondText.setOnClickListener(continueClickListener);
            this.thirdText.setOnClickListener(endNavigationClickListener);
            this.fourthText.setOnClickListener(feedbackClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads the view model at tap time and does nothing when it is null.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                WayfindingEntryViewModel viewModel = this.directionsViewModel;
                if (viewModel != null) {
                    viewModel.onContinueNavigationClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                WayfindingEntryViewModel viewModel = this.directionsViewModel;
                // Null if setSurveyUrl was never called; it is passed on unchanged.
                String surveyUrl = this.sectionTitle;
                if (viewModel != null) {
                    viewModel.onEndAndGiveFeedbackClick(surveyUrl);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                WayfindingEntryViewModel viewModel = this.directionsViewModel;
                if (viewModel != null) {
                    viewModel.onEndNavigationClick();
                }
                break;
            }
        }
    }

    static {
        includes = null;
        // The dividers are found by id and placed at slots 6 to 8 of the bindings array.
        sparseIncludes = new SparseIntArray();
        sparseIncludes.put(R.id.divider_title, 6);
        sparseIncludes.put(R.id.divider_continue_navigation, 7);
        sparseIncludes.put(R.id.divider_feedback, 8);
    }
}
