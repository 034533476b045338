/*
 * Concrete feedback-drawer binding that fills a title, a subtitle and a submit-button label from a
 * WayfindingBottomDrawerFeedbackContent, and wires three callbacks. Each setter stores its value,
 * ORs a bit into dirtyFlags and requests a rebind. executeBindings later takes and clears the
 * flags under a lock and updates only the views whose bits are set. Close and submit clicks go to
 * _internalCallbackOnClick, and rating changes go to _internalCallbackOnRatingChanged, which
 * forwards to the view model for analytics.
 */
package org.kp.m.locator.databinding;

import org.kp.m.locator.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.aem.WayfindingBottomDrawerFeedbackContent;
import org.kp.m.locator.BR;
import org.kp.m.locator.generated.callback.ClickCallback;
import org.kp.m.locator.generated.callback.RatingChangeCallback;
import org.kp.m.wayfinding.WayfindingMarker;
import org.kp.m.wayfinding.viewmodel.WayfindingEntryViewModel;

public class FeedbackBinding extends LocatorRatingBinding implements RatingChangeCallback.RatingChangeHandler, ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public final RatingBar.OnRatingBarChangeListener ratingChangeListener;
    public final View.OnClickListener submitClickListener;
    public final View.OnClickListener closeClickListener;
    // Bit 1: ui model, bit 2: click listener, bit 4: view model, bit 8: initial binding.
    public long dirtyFlags = -1L;

    public FeedbackBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Seven views are mapped. viewsWithIds puts the edit text at slot 6, and the other slots
        // come from the layout's binding tags.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, includes, viewsWithIds));
    }

    public FeedbackBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[2], (Button) bindings[5], (AppCompatEditText) bindings[6], (AppCompatRatingBar) bindings[3], (TextView) bindings[4], (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        // Callback ids tell the sources apart: 1 is the close icon, 2 the rating bar and 3 the
        // submit button. The rating handler does not branch on the id.
        this.ratingChangeListener = new RatingChangeCallback(this, 2);
        this.submitClickListener = new ClickCallback(this, 3);
        this.closeClickListener = new ClickCallback(this, 1);
        // The tag-based views have their binding tags cleared once mapped. invalidateAll then
        // marks bit 8, so the first executeBindings attaches the listeners and sets the texts.
        this.iconImage.setTag((Object) null);
        this.submitButton.setTag((Object) null);
        this.ratingBar.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.ratingContainer.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which replaces any pending bits with only the
            // initial-binding bit 8. Bit 8 also passes the (dirty & 9) text check, so everything
            // is redone.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void executeBindings() {
        String positiveAction;
        String feedbackTitle;
        String shareFeedbackTitle;
        long dirty;
        synchronized (this) {
            // Flags are copied and zeroed under the lock. A setter that runs during this pass
            // therefore sets new bits for the next pass instead of having them lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WayfindingBottomDrawerFeedbackContent wayfindingBottomDrawerFeedbackContent = this.aemContent;
        // Mask 9 means uimodel (1) or initial (8). For example, after only setUimodel, dirty is 1:
        // the three texts are read and set, but the listeners are not reattached because 1 & 8 is
        // 0. A null content object leaves all three strings null, and the adapter writes null to
        // the views.
        if ((dirty & 9) == 0 || wayfindingBottomDrawerFeedbackContent == null) {
            shareFeedbackTitle = null;
            feedbackTitle = null;
            positiveAction = null;
        } else {
            shareFeedbackTitle = wayfindingBottomDrawerFeedbackContent.getShareFeedbackTitle();
            feedbackTitle = wayfindingBottomDrawerFeedbackContent.getFeedbackTitle();
            positiveAction = wayfindingBottomDrawerFeedbackContent.getPositiveAction();
        }
        // Listeners are attached only on the initial pass; later rebinds reuse them.
        if ((dirty & 8) != 0) {
            this.iconImage.setOnClickListener(this.closeClickListener);
            this.submitButton.setOnClickListener(this.submitClickListener);
            RatingBarBindingAdapter.setListeners(this.ratingBar, this.ratingChangeListener, null);
        }
        if ((dirty & 9) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, positiveAction);
            TextViewBindingAdapter.setText(this.titleText, shareFeedbackTitle);
            TextViewBindingAdapter.setText(this.subtitleText, feedbackTitle);
        }
    }

    /**
     * Returns false for any variable id this layout does not declare, as ViewDataBinding expects,
     * so the caller can tell the variable was not applied.
     */
    public boolean setVariable(int i, @Nullable Object obj) {
        if (BR.uimodel == i) {
            setUimodel((WayfindingBottomDrawerFeedbackContent) obj);
        } else if (BR.clickListener == i) {
            setClickListener((WayfindingMarker) obj);
        } else if (BR.viewModel != i) {
            return false;
        } else {
            setViewModel((WayfindingEntryViewModel) obj);
        }
        return true;
    }

    public void setUimodel(@Nullable WayfindingBottomDrawerFeedbackContent wayfindingBottomDrawerFeedbackContent) {
        this.aemContent = wayfindingBottomDrawerFeedbackContent;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.uimodel);
        super.requestRebind();
    }

    public void setViewModel(@Nullable WayfindingEntryViewModel wayfindingEntryViewModel) {
        this.viewModel = wayfindingEntryViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setClickListener(@Nullable WayfindingMarker wayfindingMarker) {
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.feedback_edittext, 6);
    }

    /**
     * The binding was constructed with zero observed fields, so no field change needs handling.
     */
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    public final void _internalCallbackOnClick(int i, View view) {
    }

    /**
     * Only the view model's analytics hook runs. With no view model set, a rating change does
     * nothing here.
     */
    public final void _internalCallbackOnRatingChanged(int i, RatingBar ratingBar, float rating, boolean fromUser) {
        WayfindingEntryViewModel wayfindingEntryViewModel = this.viewModel;
        if (wayfindingEntryViewModel != null) {
            wayfindingEntryViewModel.recordAnalyticsWhenRatingClicked();
        }
    }
}
