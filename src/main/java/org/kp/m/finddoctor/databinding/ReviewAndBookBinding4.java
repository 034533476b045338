/*
 * Binds a disclaimer bottom sheet to an EnterpriseBookingCostShareItemState and a
 * ReviewAndBookCostEstimateViewModel. The sheet is rooted in a NestedScrollView, with title and
 * message text and a confirm button. The setters set dirty bits and request a rebind.
 * executeBindings reads the review page content from the state and sets the title to its
 * cost-estimate disclaimer text. It passes the three disclaimer phrases and the view model to
 * CareTeamBindingAdapters.showDisclaimerText for the message, and on a full rebind it attaches the
 * click listener. A tap on the button comes back through _internalCallbackOnClick, which asks the
 * view model to dismiss the bottom sheet.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.aem.EnterpriseAemPage;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookCostEstimateViewModel;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.EnterpriseBookingCostShareItemState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;

public class ReviewAndBookBinding4 extends DisclaimerCardBottomSheetBinding implements ViewClickListener.ViewClickHandler {

    /**
     * No included layouts; the only id-only views are the two guidelines.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps the start and end guidelines to indices 4 and 5, so mapBindings captures them even
     * though no expression binds them.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Created with callback id 1 in the constructor and attached to confirmButton on a full
     * rebind.
     */
    public final View.OnClickListener clickListener;

    // Dirty bits: 1 = state, 2 = viewModel, 4 = full rebind
    public long dirtyFlags = -1L;

    @NonNull
    public final NestedScrollView scrollView;

    static {
        viewsWithIds.put(R.id.start_guide_line, 4);
        viewsWithIds.put(R.id.end_guide_line, 5);
    }

    public ReviewAndBookBinding4(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots: 0 is the root NestedScrollView, 1 the button, 2 and 3 text views, and 4 and 5
        // the guidelines, matching the casts in the next constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includedLayouts, viewsWithIds));
    }

    public ReviewAndBookBinding4(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Zero observable slots: nothing is observed, which is why onFieldChange always returns
        // false.
        super(dataBindingComponent, view, 0, (AppCompatButton) bindings[1], (TextView) bindings[3], (Guideline) bindings[5], (TextView) bindings[2], (Guideline) bindings[4]);
        this.confirmButton.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        this.scrollView = nestedScrollView;
        nestedScrollView.setTag(null);
        setRootTag(view);
        // Must be created before invalidateAll, so the first pass has a listener to attach.
        this.clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        ReviewAndBookCostEstimateViewModel reviewAndBookCostEstimateViewModel = this.viewModel;
        if (reviewAndBookCostEstimateViewModel != null) {
            reviewAndBookCostEstimateViewModel.dismissBottomSheet();
        }
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        String str4;
        EnterpriseAemPage aemContentForReviewPage;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EnterpriseBookingCostShareItemState reviewAndBookItemState = this.state;
        ReviewAndBookCostEstimateViewModel reviewAndBookCostEstimateViewModel = this.viewModel;
        // Mask 7 covers bits 1, 2 and 4, so the message is rebuilt after any change, including a
        // new view model alone, because the view model is passed to showDisclaimerText.
        long j2 = 7 & j;
        if (j2 != 0) {
            if (reviewAndBookItemState != null) {
                aemContentForReviewPage = reviewAndBookItemState.getReviewPageAemContent();
            } else {
                aemContentForReviewPage = null;
            }
            if (aemContentForReviewPage != null) {
                str = aemContentForReviewPage.getDisclaimerThirdPhrase();
                str3 = aemContentForReviewPage.getDisclaimerFirstPhrase();
                str4 = aemContentForReviewPage.getDisclaimerSecondPhrase();
            } else {
                str4 = null;
                str = null;
                str3 = null;
            }
            // The title depends only on the state, so it is read only for bits 1 or 4 (mask 5).
            // Example: after setViewModel alone, j = 2, so the message is rebuilt but the title is
            // left as it was; after invalidateAll, j = 4, so the listener, message and title are
            // all set.
            if ((j & 5) != 0) {
                // str first holds the third phrase; it is moved to str2 so that str can be reused
                // for the title text.
                str2 = str;
                str = null;
                if (aemContentForReviewPage != null) {
                    str = aemContentForReviewPage.getCostEstimateDisclaimerText();
                }
            } else {
                str2 = str;
                str = null;
            }
        } else {
            str = null;
            str4 = null;
            str3 = null;
            str2 = null;
        }
        // Bit 4 is set only by invalidateAll, so the listener is attached on the first pass and
        // after full invalidations.
        if ((j & 4) != 0) {
            this.confirmButton.setOnClickListener(this.clickListener);
        }
        if (j2 != 0) {
            // The phrases are passed in first, second, third order; with no state, all three are
            // null.
            CareTeamBindingAdapters.showDisclaimerText(this.messageText, str3, str4, str2, reviewAndBookCostEstimateViewModel);
        }
        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with the full-rebind bit.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only state and viewModel are accepted; any other id returns false.
        if (BR.state == i) {
            setState((EnterpriseBookingCostShareItemState) obj);
            return true;
        } else if (BR.viewModel != i) {
            return false;
        } else {
            setViewModel((ReviewAndBookCostEstimateViewModel) obj);
            return true;
        }
    }

    @Override
    public void setState(@Nullable EnterpriseBookingCostShareItemState reviewAndBookItemState) {
        // Bit 1 makes the next pass refresh both the message and the title.
        this.state = reviewAndBookItemState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ReviewAndBookCostEstimateViewModel reviewAndBookCostEstimateViewModel) {
        // Bit 2 makes the next pass rebuild only the message.
        this.viewModel = reviewAndBookCostEstimateViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
