/*
 * Fills the destination-arrived feedback views from a DestinationArrivedFeedbackUIModel and routes
 * button clicks to a WayfindingEntryViewModel. Each setter stores its value, ORs a bit into
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and redoes only the work they call for. Bit 1 marks the model, 2 the survey URL, 4 the view
 * model and 8 a full rebind. Texts are reapplied on bits 1 or 8, and listeners are attached on bit
 * 8 only.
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

import org.kp.m.locator.BR;
import org.kp.m.locator.generated.callback.ClickCallback;
import org.kp.m.wayfinding.viewmodel.DestinationArrivedFeedbackUIModel;
import org.kp.m.wayfinding.viewmodel.WayfindingEntryViewModel;

public class DestinationArrivedBindingImpl extends DestinationArrivedBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Puts the three divider ids in slots 5 to 7 of the array that mapBindings fills, and the
     * constructor reads the dividers back from those slots.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener leaveFeedbackClickListener;
    public final View.OnClickListener cancelFeedbackClickListener;
    /**
     * Pending-change bits: 1 model, 2 survey URL, 4 view model, 8 full rebind. Every read and
     * write is done while holding this object's lock.
     */
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.divider_title, 5);
        viewsWithIds.put(R.id.divider_continue_navigation, 6);
        viewsWithIds.put(R.id.divider_feedback, 7);
    }

    public DestinationArrivedBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the view tree into an array of 8 slots, 0 to 7, which the
        // three-argument constructor casts to the individual views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, includedLayouts, viewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                WayfindingEntryViewModel wayfindingEntryViewModel = this.destinationArrivedViewModel;
                if (wayfindingEntryViewModel != null) {
                    wayfindingEntryViewModel.onDestinationArrivedFeedbackDialogCancelClick();
                    return;
                }
                return;
            }
            return;
        }
        WayfindingEntryViewModel wayfindingEntryViewModel = this.destinationArrivedViewModel;
        // The URL is read at click time, so a setSurveyUrl call takes effect on the next click
        // even before any rebind, and a null URL is passed on as null.
        String surveyUrl = this.surveyUrl;
        if (wayfindingEntryViewModel != null) {
            wayfindingEntryViewModel.onDestinationArrivedLeaveFeedbackClick(surveyUrl);
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // pass sets bits that survive for the next pass instead of being wiped.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DestinationArrivedFeedbackUIModel destinationArrivedFeedbackUIModel = this.destinationArrivedModel;
        // model changed (bit 1) or full rebind (bit 8)
        long modelDirty = dirty & 9L;
        String negativeAction;
        String message;
        String title;
        String negativeActionAccessLabel;
        String positiveAction;
        String positiveActionAccessLabel;
        // Example: after only setSurveyUrl, dirty is 2, 2 & 9 is 0, so no getter is called and no
        // view is touched.
        if (modelDirty != 0L && destinationArrivedFeedbackUIModel != null) {
            negativeAction = destinationArrivedFeedbackUIModel.getNegativeAction();
            message = destinationArrivedFeedbackUIModel.getMessage();
            title = destinationArrivedFeedbackUIModel.getTitle();
            negativeActionAccessLabel = destinationArrivedFeedbackUIModel.getNegativeActionAccessLabel();
            positiveAction = destinationArrivedFeedbackUIModel.getPositiveAction();
            positiveActionAccessLabel = destinationArrivedFeedbackUIModel.getPositiveActionAccessLabel();
        } else {
            // With a null model all six strings stay null, so when modelDirty is set the texts and
            // content descriptions are cleared.
            negativeAction = null;
            positiveActionAccessLabel = null;
            message = null;
            title = null;
            negativeActionAccessLabel = null;
            positiveAction = null;
        }
        // Listeners only need attaching on a full rebind, because both listener objects are final
        // and set once in the constructor.
        if ((dirty & 8L) != 0L) {
            this.positiveActionButton.setOnClickListener(this.leaveFeedbackClickListener);
            this.negativeActionButton.setOnClickListener(this.cancelFeedbackClickListener);
        }
        if (modelDirty != 0L) {
            TextViewBindingAdapter.setText(this.positiveActionButton, positiveAction);
            TextViewBindingAdapter.setText(this.messageText, message);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.negativeActionButton, negativeAction);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.positiveActionButton.setContentDescription(positiveActionAccessLabel);
                this.negativeActionButton.setContentDescription(negativeActionAccessLabel);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including bits that setters have added since the last
            // executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, leaving only the full-rebind bit 8, which makes
            // executeBindings reapply the texts and attach the listeners.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observed fields exist and no
        // change is ever reported.
        return false;
    }

    public void setDestinationArrivedModel(@Nullable DestinationArrivedFeedbackUIModel destinationArrivedFeedbackUIModel) {
        this.destinationArrivedModel = destinationArrivedFeedbackUIModel;
        synchronized (this) {
            // Only the model bit is set, and the views keep their old text until executeBindings
            // runs.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.destinationArrivedModel);
        super.requestRebind();
    }

    public void setSurveyUrl(@Nullable String surveyUrl) {
        this.surveyUrl = surveyUrl;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.surveyUrl);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by BR variable id. It returns true for the model, survey URL and view model
        // ids and false for any other id without touching the value. A value of the wrong type for
        // a known id throws ClassCastException.
        if (BR.destinationArrivedModel == variableId) {
            setDestinationArrivedModel((DestinationArrivedFeedbackUIModel) variable);
        } else if (BR.surveyUrl == variableId) {
            setSurveyUrl((String) variable);
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setViewModel((WayfindingEntryViewModel) variable);
        }
        return true;
    }

    /**
     * Bit 4 is never tested in executeBindings, because clicks read this field directly, so the
     * new view model is used from the next click on.
     */
    public void setViewModel(@Nullable WayfindingEntryViewModel wayfindingEntryViewModel) {
        this.destinationArrivedViewModel = wayfindingEntryViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public DestinationArrivedBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot mapping: 0 root layout, 1 title, 2 message, 3 positive button, 4 negative button, 6
        // and 7 the continue-navigation and feedback dividers, 5 the title divider, matching the
        // viewsWithIds entries.
        super(dataBindingComponent, view, 0, (AppCompatTextView) bindings[3], (View) bindings[6], (View) bindings[7], (View) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[4]);
        // All bits start set, but invalidateAll at the end of the constructor overwrites them with
        // 8.
        this.dirtyFlags = -1L;
        // The views have already been placed in the array, so their tags are cleared here.
        this.positiveActionButton.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        this.negativeActionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // The ids 1 and 2 given here are the sourceId values that _internalCallbackOnClick
        // switches on.
        this.leaveFeedbackClickListener = new ClickCallback(this, 1);
        this.cancelFeedbackClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }
}
