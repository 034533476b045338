/*
 * Binds a questionnaire review card to a GmwProfileSetUpViewModel. From the view state it takes
 * the questionnaire texts, the card description with the model's clickable span handler, a bullet
 * list, and the back-to-home button label and accessibility text. It shows or hides the header
 * views according to the first-time flag. Dirty bits are 1 for a new state value, 2 for a new view
 * model and 4 for a full invalidation. executeBindings refreshes the views on any of these bits
 * and attaches the button listener only on bit 4.
 */
package org.kp.m.gmw.databinding;

import org.kp.m.gmw.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.gmw.BR;
import org.kp.m.gmw.generated.callback.ClickCallbackListener;
import org.kp.m.gmw.repository.remote.responsemodel.BackToHomeButton;
import org.kp.m.gmw.repository.remote.responsemodel.CardDescription;
import org.kp.m.gmw.repository.remote.responsemodel.Questionnaire;
import org.kp.m.gmw.viewmodel.GmwProfileSetUpViewModel;
import org.kp.m.gmw.viewmodel.GMWProfileSetupViewState;

public class ReviewQuestionnaireBinding extends GmwNeedsItemBinding implements ClickCallbackListener.ClickTarget {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Click id 1, set on actionButton; the click handler ignores the id because this is the only
     * callback.
     */
    public final View.OnClickListener mCallback5;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.review_questionnaire_cardview, 7);
        sViewsWithIds.put(R.id.gmw_profile_barrier, 8);
    }

    public ReviewQuestionnaireBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 7 and 8 come from sViewsWithIds, the rest from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ReviewQuestionnaireBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the view state LiveData at local id 0.
        super(bindingComponent, root, 1, (Button) bindings[6], (TextView) bindings[1], (Barrier) bindings[8], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (CardView) bindings[7]);
        this.mDirtyFlags = -1;
        this.actionButton.setTag(null);
        this.detailTextView.setTag(null);
        this.statusTextView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.titleTextView.setTag(null);
        this.valueTextView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.mCallback5 = new ClickCallbackListener(this, 1);
        // Replaces the initial -1 with 4, so the first pass sets the listener and all of the
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside mask 7 and also triggers the listener branch.
            this.mDirtyFlags = 4;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.gmwViewModel != variableId) {
            return false;
        }
        setGmwViewModel((GmwProfileSetUpViewModel) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view state LiveData, is observed here.
        if (localFieldId != 0) {
            return false;
        }
        return onViewStateChange((LiveData) object, fieldId);
    }

    public final boolean onViewStateChange(LiveData viewStateLiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setGmwViewModel(@Nullable GmwProfileSetUpViewModel gmwViewModel) {
        // Stored first, so the pass that requestRebind triggers reads this model.
        this.mViewModel = gmwViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.gmwViewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean viewStateIsFirstTime;
        boolean viewStateNotFirstTime = false;
        GmwProfileSetUpViewModel viewModel;
        LiveData<GMWProfileSetupViewState> viewStateLiveData;
        GMWProfileSetupViewState viewState;
        Questionnaire viewStateQuestionnaire;
        boolean viewStateFirstTime;
        String viewStateCardDescription;
        CardDescription questionnaireCardDescription;
        List cardDescriptionListMessage;
        BackToHomeButton questionnaireBackToHomeButton;
        String questionnaireHeaderTitle;
        String backToHomeButtonTitle;
        String backToHomeButtonAccess;
        String questionnaireSubHeaderTitle;
        String questionnaireCardTitle;
        Function0 viewModelOnClickableSpan;
        synchronized (this) {
            // Flags are taken and zeroed under the lock, so a change during binding queues another
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        viewModel = this.mViewModel;
        // Mask 7 is bits 1, 2 and 4. Example: a new LiveData value sets bit 1, and 7 & 1 = 1, so
        // the texts are refreshed but the listener is not reattached.
        if ((7 & dirtyFlags) != 0) {
            if (viewModel != null) {
                viewStateLiveData = viewModel.getViewStateLiveData();
                viewModelOnClickableSpan = viewModel.getOnClickableSpan();
            } else {
                viewStateLiveData = null;
                viewModelOnClickableSpan = null;
            }
            // Moves the observer to the current model's LiveData, or drops it when the model is
            // null.
            updateLiveDataRegistration(0, viewStateLiveData);
            viewState = viewStateLiveData != null ? viewStateLiveData.getValue() : null;
            if (viewState != null) {
                viewStateIsFirstTime = viewState.isFirstTime();
                viewStateQuestionnaire = viewState.getQuestionnaire();
                viewStateFirstTime = viewState.isFirstTime();
                viewStateCardDescription = viewState.getCardDescription();
            } else {
                viewStateIsFirstTime = false;
                viewStateQuestionnaire = null;
                viewStateFirstTime = false;
                viewStateCardDescription = null;
            }
            viewStateNotFirstTime = !viewStateFirstTime;
            // After this line viewStateIsFirstTime holds the negated flag, the same as
            // viewStateNotFirstTime. The action button, title and status views are therefore all
            // shown only when isFirstTime() is false.
            viewStateIsFirstTime = !viewStateIsFirstTime;
            if (viewStateQuestionnaire != null) {
                questionnaireSubHeaderTitle = viewStateQuestionnaire.getSubHeaderTitle();
                questionnaireHeaderTitle = viewStateQuestionnaire.getHeaderTitle();
                questionnaireCardTitle = viewStateQuestionnaire.getCardTitle();
                questionnaireCardDescription = viewStateQuestionnaire.getCardDescription();
                questionnaireBackToHomeButton = viewStateQuestionnaire.getBackToHomeButton();
            } else {
                questionnaireBackToHomeButton = null;
                questionnaireSubHeaderTitle = null;
                questionnaireHeaderTitle = null;
                questionnaireCardTitle = null;
                questionnaireCardDescription = null;
            }
            // A missing questionnaire or card description leaves the bullet list null.
            cardDescriptionListMessage = questionnaireCardDescription != null ? questionnaireCardDescription.getListMessage() : null;
            if (questionnaireBackToHomeButton != null) {
                backToHomeButtonTitle = questionnaireBackToHomeButton.getTitle();
                backToHomeButtonAccess = questionnaireBackToHomeButton.getAccess();
            } else {
                backToHomeButtonTitle = null;
                backToHomeButtonAccess = null;
            }
        } else {
            viewModelOnClickableSpan = null;
            backToHomeButtonTitle = null;
            viewStateIsFirstTime = false;
            questionnaireHeaderTitle = null;
            cardDescriptionListMessage = null;
            viewStateCardDescription = null;
            backToHomeButtonAccess = null;
            questionnaireSubHeaderTitle = null;
            questionnaireCardTitle = null;
        }
        if ((4 & dirtyFlags) != 0) {
            // Attached once per full invalidation; the callback reads the view model at click
            // time, so a later setGmwViewModel needs no new listener.
            this.actionButton.setOnClickListener(this.mCallback5);
        }
        if ((7 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, backToHomeButtonTitle);
            ViewBindingsKt.setVisibleOrGone(this.actionButton, viewStateIsFirstTime);
            TextViewBindingAdapter.setText(this.titleTextView, questionnaireHeaderTitle);
            ViewBindingsKt.setVisibleOrGone(this.titleTextView, viewStateNotFirstTime);
            // detailTextView gets the plain card description string together with the view model's
            // span handler, while valueTextView gets the description's list messages.
            ViewBindingsKt.setClickEventOnText(this.detailTextView, viewStateCardDescription, viewModelOnClickableSpan, Boolean.FALSE, false, false);
            ViewBindingsKt.setBulletListText(this.valueTextView, cardDescriptionListMessage);
            TextViewBindingAdapter.setText(this.statusTextView, questionnaireSubHeaderTitle);
            ViewBindingsKt.setVisibleOrGone(this.statusTextView, viewStateNotFirstTime);
            TextViewBindingAdapter.setText(this.subtitleTextView, questionnaireCardTitle);
            // setContentDescription needs API level 4; the label comes from the back-to-home
            // button's access text.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.actionButton.setContentDescription(backToHomeButtonAccess);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads the model at click time and does nothing while none is bound.
        GmwProfileSetUpViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onBackToHomeClicked();
        }
    }
}
