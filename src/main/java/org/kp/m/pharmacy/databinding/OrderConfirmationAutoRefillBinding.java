/*
 * Binds a set-up-auto-refill banner: item state strings fill a header, a title, a message and two
 * buttons, and three click callbacks pass taps on to the view model. Each setter ORs a bit into
 * dirtyFlags and requests a rebind. executeBindings later copies and clears those bits and
 * refreshes only what they cover: 0x1 is the item state, 0x2 the view model, and 0x4 a full
 * invalidation that the constructor sets. The first pass therefore fills the text and attaches the
 * listeners. The view model is read only when a tap arrives, so setting it alone redraws nothing.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewModel;
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.SetUpAutoRefillBannerItemState;

public class OrderConfirmationAutoRefillBinding extends SetUpAutoRefillBannerBinding implements ClickCallback.ClickHandler {

    /**
     * Both are null, so mapBindings gets neither an include table nor an id-only view table for
     * this layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final ConstraintLayout rootLayout;
    /**
     * Callback ids: 1 is attached to the message view, 2 to the secondary button and 3 to the
     * primary button, as executeBindings wires them and _internalCallbackOnClick dispatches them.
     */
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback1;
    // runtime
    public long dirtyFlags = -1L;

    public OrderConfirmationAutoRefillBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root, 1 the title, 2 the header, 3 the message, 4 the
        // secondary button and 5 the primary button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public OrderConfirmationAutoRefillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]  // Header Text
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]  // Banner Title
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]  // Banner Message
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]    // Primary Button
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]); // Secondary Button
        // Tags are cleared so the views no longer carry the markers that mapBindings used to find
        // them.
        headerText.setTag(null);
        bannerTitle.setTag(null);
        bannerMessage.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0]; // Root Layout
        rootLayout.setTag(null);
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        setRootTag(root);
        // 1 - learn more about auto refill
        mCallback1 = new ClickCallback(this, 1);
        // 2 - Set up Auto Refill button click
        mCallback2 = new ClickCallback(this, 2);
        // 3 - No, Thanks Button Click
        mCallback3 = new ClickCallback(this, 3);
        // Sets 0x4 and schedules the first pass, which both pushes the item state and attaches the
        // three listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than itemState or viewModel, which tells the caller that
        // this layout has no such variable; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((SetUpAutoRefillBannerItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((OrderConfirmationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable SetUpAutoRefillBannerItemState itemState) {
        this.itemState = itemState;
        // The update is synchronized because executeBindings reads and clears the same field under
        // the same lock.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable OrderConfirmationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the item state or view model never
        // mark this binding dirty; a setter must be called again.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops pending bits. The item state branch still runs
            // because the mask 0x5 includes 0x4.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsInner;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass leaves
            // fresh bits for the next pass instead of losing them.
            dirtyFlagsInner = dirtyFlags;
            dirtyFlags = 0;
        }
        SetUpAutoRefillBannerItemState androidxDatabindingViewDataBindingSafeUnboxItemState = itemState;
        String itemStateNoThanksButtonText = null;
        String itemStateLearnMoreAboutSetUpAutoRefillClickableText = null;
        String itemStateSubTitle = null;
        String itemStateTitle = null;
        String itemStateSetUpAutoRefillButtonText = null;
        // Mask 0x5 matches an item state change (0x1) or a full invalidation (0x4). With a null
        // item state all five strings stay null and are still pushed to the views.
        if ((dirtyFlagsInner & 0x5L) != 0) {
            if (androidxDatabindingViewDataBindingSafeUnboxItemState != null) {
                itemStateNoThanksButtonText = androidxDatabindingViewDataBindingSafeUnboxItemState.getNoThanksButtonText();
                itemStateLearnMoreAboutSetUpAutoRefillClickableText = androidxDatabindingViewDataBindingSafeUnboxItemState.getLearnMoreLabel();
                itemStateSubTitle = androidxDatabindingViewDataBindingSafeUnboxItemState.getSubTitle();
                itemStateSetUpAutoRefillButtonText = androidxDatabindingViewDataBindingSafeUnboxItemState.getSetUpAutoRefillButtonText();
                itemStateTitle = androidxDatabindingViewDataBindingSafeUnboxItemState.getTitle();
            }
        }
        if ((dirtyFlagsInner & 0x5L) != 0) {
            // Content descriptions are set only when the build SDK level is 4 or higher; the text
            // adapter calls below run on every level.
            if (getBuildSdkInt() >= 4) {
                headerText.setContentDescription(itemStateSubTitle);
                bannerTitle.setContentDescription(itemStateTitle);
            }
            PharmacyBindingAdapters.textOrContentUnavailable(headerText, itemStateSubTitle);
            PharmacyBindingAdapters.textOrContentUnavailable(bannerTitle, itemStateTitle);
            PharmacyBindingAdapters.textOrContentUnavailable(bannerMessage, itemStateLearnMoreAboutSetUpAutoRefillClickableText);
            PharmacyBindingAdapters.textOrContentUnavailable(primaryButton, itemStateNoThanksButtonText);
            // The secondary button receives the same set-up string twice, first through
            // adaOrContentUnavailable and then through textOrContentUnavailable.
            PharmacyBindingAdapters.adaOrContentUnavailable(secondaryButton, itemStateSetUpAutoRefillButtonText);
            PharmacyBindingAdapters.textOrContentUnavailable(secondaryButton, itemStateSetUpAutoRefillButtonText);
        }
        // Listeners are attached only on a full invalidation, in effect once after construction.
        // They read the view model on each tap, so a later view model change needs no rewiring.
        if ((dirtyFlagsInner & 0x4L) != 0) {
            bannerMessage.setOnClickListener(mCallback1);
            primaryButton.setOnClickListener(mCallback3);
            secondaryButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg0) {
        boolean viewModelShouldOnSetUpAutoRefillButtonClick = false;
        boolean viewModelShouldLearnMoreAboutSetUpAutoRefill = false;
        boolean viewModelShouldOnNoThanksOfSetUpAutoRefillClick;
        OrderConfirmationViewModel androidxDatabindingViewDataBindingSafeUnboxViewModel;
        // Each case reads the current view model and does nothing when it is null, so a tap before
        // setViewModel is dropped. An unknown sourceId also does nothing.
        switch (sourceId) {
            case 1: {
                androidxDatabindingViewDataBindingSafeUnboxViewModel = viewModel;
                viewModelShouldLearnMoreAboutSetUpAutoRefill = (androidxDatabindingViewDataBindingSafeUnboxViewModel) != (null);
                if (viewModelShouldLearnMoreAboutSetUpAutoRefill) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModel.learnMoreAboutSetUpAutoRefill();
                }
                break;
            }
            case 2: {
                androidxDatabindingViewDataBindingSafeUnboxViewModel = viewModel;
                viewModelShouldOnSetUpAutoRefillButtonClick = (androidxDatabindingViewDataBindingSafeUnboxViewModel) != (null);
                if (viewModelShouldOnSetUpAutoRefillButtonClick) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModel.onSetUpAutoRefillButtonClicked();
                }
                break;
            }
            case 3: {
                androidxDatabindingViewDataBindingSafeUnboxViewModel = viewModel;
                viewModelShouldOnNoThanksOfSetUpAutoRefillClick = (androidxDatabindingViewDataBindingSafeUnboxViewModel) != (null);
                if (viewModelShouldOnNoThanksOfSetUpAutoRefillClick) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModel.onNoThanksOfSetUpAutoRefillClicked();
                }
                break;
            }
        }
    }
}
