/*
 * Binds the care team error row: a title that opens and closes an accordion, an error message and
 * a retry action, all taken from the item state. Each setter sets a dirty bit and requests a
 * rebind. executeBindings swaps the bits out under the lock and refreshes views only when the
 * state changed or everything was invalidated. Clicks are routed by source id to the view model,
 * which is read at click time and is not bound to any view.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.CareTeamCard;
import org.kp.mobile.core.aem.ErrorData;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouCareTeamErrorItemState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;

/**
* Data binding implementation for the care team error item of the how can we help you screen
*/
public class HowCanWeHelpYouBindingImpl extends ItemHowCanWeHelpYouCareTeamErrorViewBinding implements ViewClickListener.ViewClickHandler {

    /**
     * This layout has no included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The top divider has an id but no expressions, so it is only looked up, into slot 5 of
        // the six.
        sViewsWithIds.put(R.id.divider_top, 5);
    }

    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x4.
     */
    public long mDirtyFlags = -1L;

    public HowCanWeHelpYouBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public HowCanWeHelpYouBindingImpl(DataBindingComponent bindingComponent,
                                      View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange has nothing to handle. Slots map to views
        // in this order: 1 title, 5 divider, 3 action, 2 message, 4 content group.
        super(bindingComponent, root, 0
                        , (AppCompatTextView) bindings[1]
                        , (View) bindings[5]
                        , (AppCompatTextView) bindings[3]
                        , (TextView) bindings[2]
                        , (Group) bindings[4]
        );

        this.titleText.setTag(null);
        this.actionText.setTag(null);
        this.messageText.setTag(null);
        this.contentGroup.setTag(null);

        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);

        setRootTag(root);
        // Source id 2 is the retry action on actionText and id 1 is the title; each id is fixed
        // here, so the order of creation does not matter.
        mCallback6 = new ViewClickListener(this, 2);
        mCallback5 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with the full-invalidation bit, which covers every view in
            // executeBindings.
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
        if (BR.state == variableId) {
            setState((HowCanWeHelpYouCareTeamErrorItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((HowCanWeHelpYouViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setState(@Nullable HowCanWeHelpYouCareTeamErrorItemState State) {
        // Bit 0x1 lies in the 0x5 mask, so the next pass re-sets every text, the title's selection
        // and the group's visibility.
        this.itemState = State;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HowCanWeHelpYouViewModel ViewModel) {
        // Bit 0x2 is outside the 0x5 mask, so a new view model alone re-sets no view. For example,
        // flags 0x2 give 0x2 & 0x5 = 0, yet hasPendingBindings reports true until a pass clears
        // the bit.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // Always returns false, because no local fields are registered.
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                HowCanWeHelpYouViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel != null);
                // A click with no view model does nothing.
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCareTeamErrorAccordionClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // state
                HowCanWeHelpYouCareTeamErrorItemState state = itemState;
                // viewModel
                HowCanWeHelpYouViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel != null);
                // state != null
                boolean stateJavaLangObjectNull = (state) != (null);
                // Retry needs both objects; the proxy comes from the state as it is at click time.
                if (viewModelJavaLangObjectNull && stateJavaLangObjectNull) {
                    viewModel.onRetry(state.getProxy());
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a change made during the pass sets its bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // state.errorData.tapToRefresh
        String stateErrorDataTapToRefresh = null;
        // state.primaryCareTeamAccordionOpen
        boolean statePrimaryCareTeamAccordionOpen = false;
        // state != null
        boolean stateJavaLangObjectNull = false;
        // state.getRefreshText()
        String stateGetRefreshText = null;
        // state.careTeamCard.primaryCareAdaLabel
        String stateCareTeamCardPrimaryCareAdaLabel = null;
        // state.careTeamCard
        CareTeamCard stateCareTeamCard = null;
        // state
        HowCanWeHelpYouCareTeamErrorItemState state = itemState;
        // state.errorData
        ErrorData stateErrorData = null;
        // state.careTeamCard.primaryCare
        String stateCareTeamCardPrimaryCare = null;
        // state.errorData != null
        boolean stateErrorDataJavaLangObjectNull = false;
        // state.careTeamCard != null
        boolean stateCareTeamCardJavaLangObjectNull = false;

        // Mask 0x5 is state (0x1) plus full invalidation (0x4). With a null state every value
        // stays at its default: null texts and the accordion flag false.
        if ((dirtyFlags & 0x5L) != 0) {
            // state != null
            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {
                stateGetRefreshText = state.getRefreshText();
                stateCareTeamCard = state.getCareTeamCard();
                statePrimaryCareTeamAccordionOpen = state.isPrimaryCareTeamAccordionOpen();
                stateErrorData = state.getErrorData();

                // state.careTeamCard != null
                stateCareTeamCardJavaLangObjectNull = (stateCareTeamCard) != (null);
                // state.errorData != null
                stateErrorDataJavaLangObjectNull = (stateErrorData) != (null);
                // Each nested object is null-checked on its own. A missing card leaves the title
                // and its label null while the error text can still be set.
                if (stateCareTeamCardJavaLangObjectNull) {
                    stateCareTeamCardPrimaryCareAdaLabel = stateCareTeamCard.getPrimaryCareAdaLabel();
                    stateCareTeamCardPrimaryCare = stateCareTeamCard.getPrimaryCare();
                }
                if (stateErrorDataJavaLangObjectNull) {
                    stateErrorDataTapToRefresh = stateErrorData.getTapToRefresh();
                }
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, stateCareTeamCardPrimaryCare);
            // The title's selected state and the content group's visibility both follow the same
            // accordion flag, so they agree after each pass.
            CareTeamBindingAdapters.setSelected(this.titleText, statePrimaryCareTeamAccordionOpen);
            CareTeamBindingAdapters.setErrorBindingText(this.actionText, stateGetRefreshText);
            TextViewBindingAdapter.setText(this.messageText, stateErrorDataTapToRefresh);
            ViewBindingsKt.setVisibleOrGone(this.contentGroup, statePrimaryCareTeamAccordionOpen);
            // The content description is set only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(stateCareTeamCardPrimaryCareAdaLabel);
            }
        }
        // Listeners depend on no variable, so they are set only on full invalidation. The
        // callbacks read viewModel and itemState when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleText.setOnClickListener(mCallback5);
            this.actionText.setOnClickListener(mCallback6);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

}
