/*
 * Binds one GMW dashboard card. The DashboardUiModel.GmwUiModel set via setGmwItem (variable id
 * 99) supplies texts, content descriptions, progress values and a close-button visibility flag,
 * which executeBindings writes to the card's views. The HomeViewModel set via setViewModel (id
 * 282) is read only by click handling. Four ClickCallback instances are attached once, on full
 * invalidation, and route taps to _internalCallbackOnClick by source id, which reads the current
 * item and view model at tap time. No field is observed, so changes inside an item appear only
 * after setGmwItem is called again.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.app.R;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.generated.callback.ClickCallback;

public class GmwItemBinding2 extends GmwItemBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback5;

    /**
     * Bits: 0x1 new item, 0x2 new view model, 0x4 full invalidation. No binding checks 0x2, since
     * the view model is read only inside click callbacks.
     */
    public long mDirtyFlags = -1;

    static {

        // Seventeen binding slots; 13 to 16 are the two barriers, the divider and the line view,
        // found by id since no expression binds them.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.gmw_title_barrier, 13);
        VIEW_IDS.put(R.id.gmw_divider, 14);
        VIEW_IDS.put(R.id.barrier, 15);
        VIEW_IDS.put(R.id.gmw_line_view, 16);
    }

    public GmwItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, INCLUDES, VIEW_IDS));
    }

    public GmwItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 passed up means no local fields are observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, view, 0, (Barrier) bindings[15], (AppCompatButton) bindings[9], (AppCompatImageView) bindings[2], (TextView) bindings[4], (Button) bindings[10], (View) bindings[14], (TextView) bindings[1], (View) bindings[16], (TextView) bindings[8], (AppCompatButton) bindings[7], (TextView) bindings[3], (TextView) bindings[5], (ProgressBar) bindings[6], (Barrier) bindings[13], (Group) bindings[12], (Group) bindings[11]);
        this.actionButton.setTag(null);
        this.iconImage.setTag(null);
        this.titleView.setTag(null);
        this.secondaryButton.setTag(null);
        this.subtitleView.setTag(null);
        this.statusView.setTag(null);
        this.footerButton.setTag(null);
        this.detailView.setTag(null);
        this.messageView.setTag(null);
        this.progressBar.setTag(null);
        this.primaryGroup.setTag(null);
        this.secondaryGroup.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Source ids: 1 footer button, 2 status view, 3 action button, 4 secondary button,
        // matching the listeners attached in executeBindings.
        this.mCallback11 = new ClickCallback(this, 4);
        this.mCallback9 = new ClickCallback(this, 3);
        this.mCallback7 = new ClickCallback(this, 1);
        this.mCallback5 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 99:
                this.setGmwItem((DashboardUiModel.GmwUiModel) variable);
                break;
            case 282:
                this.setViewModel((HomeViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setGmwItem(@Nullable DashboardUiModel.GmwUiModel gmwItem) {
        this.mGmwItem = gmwItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean closeButtonVisibility = false;
        int maxProgress = 0;
        String buttonText = null;
        Integer[] progressText = null;
        int currentProgress = 0;
        String profileSetupCardStatus = null;
        String dismissButtonTitle = null;
        String accessCardStatusImage = null;
        String buttonContentDescription = null;
        String linkToSurveyDescription = null;
        String description = null;
        String taskHeader = null;
        String accessDismissButtonTitle = null;
        String header = null;
        DashboardUiModel.GmwUiModel gmwItem = this.mGmwItem;
        boolean closeButtonHidden = false;

        // 0x5 is bits 0x1 and 0x4, so a new item or an invalidation rereads every field, while
        // setViewModel alone (flags 2) skips this block. With no item, every value keeps its
        // default: nulls, zero progress and a false visibility flag.
        if ((dirtyFlags & 0x5) != 0) {
            if (gmwItem != null) {
                description = gmwItem.getDescription();
                linkToSurveyDescription = gmwItem.getLinkToSurveyDescription();
                profileSetupCardStatus = gmwItem.getProfileSetupCardStatus();
                maxProgress = gmwItem.getMaxProgress();
                buttonText = gmwItem.getButtonText();
                dismissButtonTitle = gmwItem.getDismissButtonTitle();
                buttonContentDescription = gmwItem.getButtonContentDescription();
                accessDismissButtonTitle = gmwItem.getAccessDismissButtonTitle();
                header = gmwItem.getHeader();
                taskHeader = gmwItem.getTaskHeader();
                currentProgress = gmwItem.getCurrentProgress();
                accessCardStatusImage = gmwItem.getAccessCardStatusImage();
                progressText = gmwItem.getProgressText();
                closeButtonVisibility = gmwItem.getCloseButtonVisibility();
            }
            // Computed outside the null check, so a missing item still gives closeButtonHidden =
            // true; the secondary group then gets true while the icon and the primary group get
            // false.
            closeButtonHidden = !closeButtonVisibility;
        }

        if ((dirtyFlags & 0x5) != 0) {
            // Content descriptions are written only when the base class reports a build SDK of at
            // least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.actionButton.setContentDescription(buttonContentDescription);
                this.iconImage.setContentDescription(accessCardStatusImage);
                this.secondaryButton.setContentDescription(accessDismissButtonTitle);
                this.footerButton.setContentDescription(buttonContentDescription);
            }
            // actionButton and footerButton both receive buttonText and buttonContentDescription.
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
            ViewBindingsKt.setVisibleOrGone(this.iconImage, closeButtonVisibility);
            ViewBindingsKt.setClickEventOnText(this.titleView, description, null, null, false, false);
            TextViewBindingAdapter.setText(this.secondaryButton, dismissButtonTitle);
            TextViewBindingAdapter.setText(this.subtitleView, header);
            ViewBindingsKt.setClickEventOnText(this.statusView, linkToSurveyDescription, null, null, false, false);
            TextViewBindingAdapter.setText(this.footerButton, buttonText);
            TextViewBindingAdapter.setText(this.detailView, profileSetupCardStatus);
            ViewBindingsKt.setFormattedTextOrEmpty(this.messageView, null, taskHeader, null, progressText);
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // With an old max of 2, setting progress 3 first would store 2, and a later max of 5
            // would leave it at 2.
            this.progressBar.setMax(maxProgress);
            this.progressBar.setProgress(currentProgress);
            // The two groups get opposite flags, so exactly one of them is passed true for any
            // item.
            ViewBindingsKt.setVisibleOrGone(this.primaryGroup, closeButtonVisibility);
            ViewBindingsKt.setVisibleOrGone(this.secondaryGroup, closeButtonHidden);
        }

        // Listeners are attached only on full invalidation; each callback reads mGmwItem and
        // mViewModel at tap time, so nothing needs rebinding when those change.
        if ((dirtyFlags & 0x4) != 0) {
            this.actionButton.setOnClickListener(this.mCallback9);
            this.secondaryButton.setOnClickListener(this.mCallback11);
            this.statusView.setOnClickListener(this.mCallback5);
            this.footerButton.setOnClickListener(this.mCallback7);
        }
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // Every case does nothing when the view model is null, while a null item is passed through
        // unchanged.
        switch (sourceId) {
            case 2:
                DashboardUiModel.GmwUiModel gmwItem2 = this.mGmwItem;
                HomeViewModel viewModel2 = this.mViewModel;
                if (viewModel2 != null) {
                    viewModel2.onGmwQuestionnaireClick(gmwItem2);
                }
                break;
            // Source ids 1 and 3 both call onDataItemClick with the current item, so the footer
            // and action buttons act alike.
            case 1:
                DashboardUiModel.GmwUiModel gmwUiModel2 = this.mGmwItem;
                HomeViewModel homeViewModel2 = this.mViewModel;
                if (homeViewModel2 != null) {
                    homeViewModel2.onDataItemClick(gmwUiModel2);
                }
                break;
            // The close handler takes no item, so only the view model is read here.
            case 4:
                HomeViewModel vm2 = this.mViewModel;
                if (vm2 != null) {
                    vm2.onGMWCloseButtonClick();
                }
                break;
            case 3:
                DashboardUiModel.GmwUiModel gmwUiModel1 = this.mGmwItem;
                HomeViewModel homeViewModel3 = this.mViewModel;
                if (homeViewModel3 != null) {
                    homeViewModel3.onDataItemClick(gmwUiModel1);
                }
                break;
        }
    }
}
