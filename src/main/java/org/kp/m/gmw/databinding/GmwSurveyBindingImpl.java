/*
 * Binds a survey bottom sheet's views to a GmwHubSurveyViewModel and a GmwSurveyViewState. The
 * setters and invalidateAll record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and pushes texts, content descriptions, radio
 * tags and visibility flags from the view state onto the views. It attaches two click listeners on
 * the initial pass and hands the radio group and view model to DoctorImageBindings. Clicks come
 * back through _internalCallbackOnClick, which uses the source id to choose between recording the
 * survey comment and closing.
 */
package org.kp.m.gmw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.gmw.BR;
import org.kp.m.gmw.R;
import org.kp.m.gmw.generated.callback.ClickCallbackListener;
import org.kp.m.gmw.view.DoctorImageBindings;
import org.kp.m.gmw.viewmodel.GmwHubSurveyViewModel;
import org.kp.m.gmw.viewmodel.itemstate.AccessibleText;
import org.kp.m.gmw.viewmodel.itemstate.GmwSurveyViewState;

public class GmwSurveyBindingImpl extends SurveyBottomSheetBinding implements ClickCallbackListener.ClickTarget {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the animation view's id to slot 19 of the 20-slot bindings array, so mapBindings can
     * place a view that has no binding expressions of its own.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.animation_view, 19);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public final Group ratingGroup;
    public final Group thanksGroup;
    public final View.OnClickListener submitClickListener;
    public final View.OnClickListener closeClickListener;
    // dirty bits: 0x1 view model, 0x2 view state, 0x4 initial binding
    public long mDirtyFlags;

    /**
     * Lets mapBindings collect the layout's views into a 20-element array indexed by slot, then
     * delegates to the array constructor.
     */
    public GmwSurveyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public GmwSurveyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable local fields to the base class, because this binding watches no
        // LiveData or observable fields; onFieldChange relies on this.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[19],
                (AppCompatButton) bindings[1], (AppCompatEditText) bindings[11],
                (AppCompatTextView) bindings[10], (Group) bindings[18],
                (AppCompatRadioButton) bindings[8], (AppCompatRadioButton) bindings[7],
                (RadioGroup) bindings[4], (AppCompatRadioButton) bindings[6],
                (TextView) bindings[3], (AppCompatButton) bindings[12],
                (TextView) bindings[15], (TextView) bindings[14],
                (AppCompatImageView) bindings[13], (TextView) bindings[2],
                (AppCompatRadioButton) bindings[9], (AppCompatRadioButton) bindings[5]);
        // Marks every bit dirty, but invalidateAll below overwrites this with 0x4 before the
        // constructor returns.
        this.mDirtyFlags = -1L;
        // Clears the tags on mapped views now that mapBindings has used them to locate each view;
        // some radio tags are later reused to hold option titles.
        this.actionButton.setTag(null);
        this.commentEditText.setTag(null);
        this.titleText.setTag(null);
        this.optionsGroup.setTag(null);
        this.firstRadio.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingGroup = (Group) bindings[16];
        this.ratingGroup.setTag(null);
        this.thanksGroup = (Group) bindings[17];
        this.thanksGroup.setTag(null);
        this.secondRadio.setTag(null);
        this.radioGroup.setTag(null);
        this.thirdRadio.setTag(null);
        this.promptText.setTag(null);
        this.skipButton.setTag(null);
        this.questionText.setTag(null);
        this.hintText.setTag(null);
        this.iconImage.setTag(null);
        this.footerText.setTag(null);
        this.fourthRadio.setTag(null);
        this.fifthRadio.setTag(null);
        setRootTag(root);
        // listeners
        this.submitClickListener = new ClickCallbackListener(this, 2);
        this.closeClickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: 0x4 is the only bit that attaches click
            // listeners, and the masks 0x5 and 0x6 in executeBindings both include it, so a full
            // invalidation rebinds everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has work still to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.gmwSurveyViewModel == variableId) {
            setGmwSurveyViewModel((GmwHubSurveyViewModel) variable);
        } else if (BR.gmwSurveyViewState == variableId) {
            setGmwSurveyViewState((GmwSurveyViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGmwSurveyViewModel(@Nullable GmwHubSurveyViewModel GmwSurveyViewModel) {
        // The field is assigned before the bit is set, so a rebind triggered by the flag always
        // sees the new value.
        this.mGmwSurveyViewModel = GmwSurveyViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gmwSurveyViewModel);
        super.requestRebind();
    }

    @Override
    public void setGmwSurveyViewState(@Nullable GmwSurveyViewState GmwSurveyViewState) {
        this.mGmwSurveyViewState = GmwSurveyViewState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.gmwSurveyViewState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports no change, since no observable fields are registered with the base class.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes the flags and clears them under the lock, so a setter that runs during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GmwHubSurveyViewModel viewModel = mGmwSurveyViewModel;
        GmwSurveyViewState viewState = mGmwSurveyViewState;
        // Both masks include the initial-binding bit 0x4, so a pass after invalidateAll refreshes
        // both the view-model and the view-state parts.
        boolean viewModelChanged = (dirtyFlags & 0x5L) != 0;
        boolean viewStateChanged = (dirtyFlags & 0x6L) != 0;
        boolean viewStateRatingVisible = false;
        boolean viewStateThanksVisible = false;
        boolean viewStateThanksNotVisible = false;
        String viewStateRatingMessageComment = null;
        String viewStateRatingMessageRate = null;
        String viewStateRatingMessageTitle = null;
        String viewStateThanksMessageAccess = null;
        String viewStateThanksMessageSubTitle = null;
        String viewStateRatingMessageSubTitle = null;
        String viewStateRatingMessageSubmit = null;
        String viewStateRatingMessageCommentTextField = null;
        String viewStateThanksMessageTitle = null;
        String viewStateNeutralTitle = null;
        String viewStateNeutralAccess = null;
        String viewStateGoodTitle = null;
        String viewStateGoodAccess = null;
        String viewStateCloseTitle = null;
        String viewStateCloseAccess = null;
        String viewStatePoorTitle = null;
        String viewStatePoorAccess = null;
        String viewStateExcellentTitle = null;
        String viewStateExcellentAccess = null;
        String viewStateVeryPoorTitle = null;
        String viewStateVeryPoorAccess = null;

        if (viewStateChanged) {
            AccessibleText viewStateNeutral = null;
            AccessibleText viewStateGood = null;
            AccessibleText viewStateClose = null;
            AccessibleText viewStatePoor = null;
            AccessibleText viewStateExcellent = null;
            AccessibleText viewStateVeryPoor = null;
            // With a null view state, every string stays null and both flags stay false. The views
            // are then cleared, the options group gets false, and the rating group gets true
            // through the negation below.
            if (viewState != null) {
                viewStateRatingMessageComment = viewState.getRatingMessageComment();
                viewStateNeutral = viewState.getNeutral();
                viewStateRatingMessageRate = viewState.getRatingMessageRate();
                viewStateRatingMessageTitle = viewState.getRatingMessageTitle();
                viewStateGood = viewState.getGood();
                viewStateRatingVisible = viewState.isRatingVisible();
                viewStateClose = viewState.getClose();
                viewStateThanksVisible = viewState.isThanksVisible();
                viewStateThanksMessageAccess = viewState.getThanksMessageAccess();
                viewStateThanksMessageSubTitle = viewState.getThanksMessageSubTitle();
                viewStateRatingMessageSubTitle = viewState.getRatingMessageSubTitle();
                viewStateRatingMessageSubmit = viewState.getRatingMessageSubmit();
                viewStatePoor = viewState.getPoor();
                viewStateRatingMessageCommentTextField = viewState.getRatingMessageCommentTextField();
                viewStateThanksMessageTitle = viewState.getThanksMessageTitle();
                viewStateExcellent = viewState.getExcellent();
                viewStateVeryPoor = viewState.getVeryPoor();
            }
            // Each AccessibleText option may be null on its own; a missing one leaves both its
            // title and its access text null.
            if (viewStateNeutral != null) {
                viewStateNeutralTitle = viewStateNeutral.getTitle();
                viewStateNeutralAccess = viewStateNeutral.getAccess();
            }
            if (viewStateGood != null) {
                viewStateGoodTitle = viewStateGood.getTitle();
                viewStateGoodAccess = viewStateGood.getAccess();
            }
            if (viewStateClose != null) {
                viewStateCloseAccess = viewStateClose.getAccess();
                viewStateCloseTitle = viewStateClose.getTitle();
            }
            // The rating and thanks groups get opposite flags. For example, isThanksVisible true
            // gives the rating group false and the thanks group true.
            viewStateThanksNotVisible = !viewStateThanksVisible;
            if (viewStatePoor != null) {
                viewStatePoorAccess = viewStatePoor.getAccess();
                viewStatePoorTitle = viewStatePoor.getTitle();
            }
            if (viewStateExcellent != null) {
                viewStateExcellentTitle = viewStateExcellent.getTitle();
                viewStateExcellentAccess = viewStateExcellent.getAccess();
            }
            if (viewStateVeryPoor != null) {
                viewStateVeryPoorTitle = viewStateVeryPoor.getTitle();
                viewStateVeryPoorAccess = viewStateVeryPoor.getAccess();
            }
        }
        if (viewStateChanged) {
            // Content descriptions are set only when the build SDK level is at least 4. The texts,
            // hints, tags and visibility below are applied at every level.
            if (getBuildSdkInt() >= 4) {
                actionButton.setContentDescription(viewStateCloseAccess);
                firstRadio.setContentDescription(viewStateGoodAccess);
                secondRadio.setContentDescription(viewStateNeutralAccess);
                radioGroup.setContentDescription(viewStateRatingMessageRate);
                thirdRadio.setContentDescription(viewStatePoorAccess);
                skipButton.setContentDescription(viewStateRatingMessageSubmit);
                iconImage.setContentDescription(viewStateThanksMessageAccess);
                fourthRadio.setContentDescription(viewStateExcellentAccess);
                fifthRadio.setContentDescription(viewStateVeryPoorAccess);
            }
            TextViewBindingAdapter.setText(actionButton, viewStateCloseTitle);
            commentEditText.setHint(viewStateRatingMessageCommentTextField);
            TextViewBindingAdapter.setText(titleText, viewStateRatingMessageComment);
            ViewBindingsKt.setVisibleOrGone(optionsGroup, viewStateRatingVisible);
            // Option titles are stored as view tags on the radio buttons instead of as visible
            // text; their access strings became content descriptions above.
            firstRadio.setTag(viewStateGoodTitle);
            ViewBindingsKt.setVisibleOrGone(ratingGroup, viewStateThanksNotVisible);
            ViewBindingsKt.setVisibleOrGone(thanksGroup, viewStateThanksVisible);
            secondRadio.setTag(viewStateNeutralTitle);
            thirdRadio.setTag(viewStatePoorTitle);
            TextViewBindingAdapter.setText(promptText, viewStateRatingMessageSubTitle);
            TextViewBindingAdapter.setText(skipButton, viewStateRatingMessageSubmit);
            TextViewBindingAdapter.setText(questionText, viewStateThanksMessageSubTitle);
            TextViewBindingAdapter.setText(hintText, viewStateThanksMessageTitle);
            TextViewBindingAdapter.setText(footerText, viewStateRatingMessageTitle);
            fourthRadio.setTag(viewStateExcellentTitle);
            fifthRadio.setTag(viewStateVeryPoorTitle);
        }
        // Listeners are attached only on passes that carry the 0x4 bit, so setting a variable
        // alone never reattaches them.
        if ((dirtyFlags & 0x4L) != 0) {
            actionButton.setOnClickListener(closeClickListener);
            skipButton.setOnClickListener(submitClickListener);
        }
        if (viewModelChanged) {
            // Runs when the view model changes or on a full invalidation, but not when only the
            // view state changes.
            DoctorImageBindings.setSurveyRadioButtons(radioGroup, viewModel);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // Reads the view model at click time, so a click before any view model is set does
        // nothing.
        GmwHubSurveyViewModel viewModel = mGmwSurveyViewModel;
        switch (sourceId) {
            case 2: {
                if (viewModel != null) {
                    AppCompatEditText editText = commentEditText;
                    // An empty comment field still records the survey, with an empty string.
                    if (editText != null && commentEditText.getText() != null) {
                        viewModel.recordSurvey(commentEditText.getText().toString());
                    }
                }
            }
            break;
            case 1: {
                if (viewModel != null) {
                    viewModel.onCloseButtonClick();
                }
            }
            break;
        }
    }
}
