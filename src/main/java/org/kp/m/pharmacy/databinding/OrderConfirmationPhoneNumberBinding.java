/*
 * Binds an AutoRefillBannerItemState to a phone number entry row made of a text field, a title, a
 * trailing icon, a close button, an error subtitle and a counter footer. Each setter records a
 * dirty bit and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, reads the item state, and pushes colors, drawables, text, visibility and content
 * descriptions to the views. The view model is not read during binding; it is used only when the
 * trailing icon is clicked, through a ClickCallback that routes to _internalCallbackOnClick.
 */
package org.kp.m.pharmacy.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewModel;
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.AutoRefillBannerItemState;

public class OrderConfirmationPhoneNumberBinding extends OrderConfirmationEditBinding
        implements ClickCallback.ClickHandler {

    /**
     * There are no included layouts and no views located by id alone, so mapBindings finds every
     * view by its binding tag.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * The root ConstraintLayout, taken from index 0 of the mapped views.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    // clears the entered phone number when the edit text icon is clicked
    public final View.OnClickListener iconClickListener;
    /**
     * Bit 0x1 marks itemState, 0x2 marks viewModel and 0x4 marks a full invalidation; the starting
     * value of -1 is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public OrderConfirmationPhoneNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are located, and their positions in the array decide which cast each one
        // receives in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public OrderConfirmationPhoneNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root, 1 the title, 2 the edit text, 3 the icon, 4 the close button, 5 the
        // subtitle and 6 the footer. A count of 0 observed fields is passed because nothing here
        // observes LiveData or observables.
        super(bindingComponent, root, 0, (AppCompatEditText) bindings[2], (AppCompatTextView) bindings[1],
                (ImageView) bindings[3], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6]);
        // The tags that were used to locate the views are cleared once the views are mapped.
        this.editText.setTag(null);
        this.titleText.setTag(null);
        this.icon.setTag(null);
        this.closeButton.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.footerText.setTag(null);

        // Tags the root with this binding, so that DataBindingUtil can later find the binding from
        // the view.
        setRootTag(root);
        // Source id 1 is the only click source created here, and the handler does not look at the
        // id.
        iconClickListener = new ClickCallback(this, 1);
        // Schedules the first full binding pass; that pass also attaches the icon click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are assigned rather than OR-ed, because 0x4 alone makes executeBindings
            // take every branch.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, including a lone 0x2 that binds no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, so a caller can tell that the variable does not belong
        // to this layout.
        if (BR.itemState == variableId) {
            setItemState((AutoRefillBannerItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((OrderConfirmationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable AutoRefillBannerItemState ItemState) {
        // The field is written before the bit is set, so the next executeBindings pass reads the
        // new state.
        this.itemState = ItemState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable OrderConfirmationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // The 0x2 bit alone touches no view, because 0x2 & 0x5 and 0x2 & 0x4 are both 0; a
            // pass after only setViewModel binds nothing.
            mDirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this handler reports every change as unhandled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during the pass
        // leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy makes the whole pass use a single item state.
        AutoRefillBannerItemState itemState = this.itemState;
        int editTextColor = 0;
        String itemStateMobileNumberTitle = null;
        String itemStateCurrentPhoneNumber = null;
        int itemStateEditTextIcon = 0;
        Drawable editTextLeftBackgroundDrawable = null;
        String itemStateCounterText = null;
        boolean itemStateShowError = false;
        String itemStateErrorMessage = null;
        Drawable editTextRightBackgroundDrawable = null;
        boolean itemStateEditTextIconVisibility = false;
        String itemStateCounterTextAda = null;
        String itemStateErrorMessageIconAda = null;
        int itemStateEditTextLeftBackground = 0;
        int itemStateEditTextRightBackground = 0;

        // The mask 0x5 covers itemState and full invalidation; for example, flags 0x1 or 0x4 enter
        // this block, while flags 0x2 do not.
        if ((dirtyFlags & 0x5L) != 0) {

                // The item state supplies resource ids for the text color and the two backgrounds,
                // and these ids are then resolved against the root view's context.
                if (itemState != null) {
                    // read itemState.editTextIcon
                    itemStateEditTextIcon = itemState.getEditTextIcon();
                    // read itemState.errorMessage
                    itemStateErrorMessage = itemState.getErrorMessage();
                    // read itemState.editTextColor
                    editTextColor = itemState.getEditTextColor();
                    // read itemState.counterText
                    itemStateCounterText = itemState.getCounterText();
                    // read itemState.editTextLeftBackground
                    itemStateEditTextLeftBackground = itemState.getEditTextLeftBackground();
                    // read itemState.mobileNumberTitle
                    itemStateMobileNumberTitle = itemState.getMobileNumberTitle();
                    // read itemState.currentPhoneNumber
                    itemStateCurrentPhoneNumber = itemState.getCurrentPhoneNumber();
                    // read itemState.counterTextAda
                    itemStateCounterTextAda = itemState.getCounterTextAda();
                    // read itemState.errorMessageIconAda
                    itemStateErrorMessageIconAda = itemState.getErrorMessageIconAda();
                    // read itemState.showError
                    itemStateShowError = itemState.getShowError();
                    // read itemState.editTextIconVisibility
                    itemStateEditTextIconVisibility = itemState.getEditTextIconVisibility();
                    // read itemState.editTextRightBackground
                    itemStateEditTextRightBackground = itemState.getEditTextRightBackground();
                }


                // read ContextCompat.getColor(getRoot().getContext(), itemState.editTextColor)
                editTextColor = ContextCompat.getColor(getRoot().getContext(), editTextColor);
                // read ContextCompat.getDrawable(getRoot().getContext(), itemState.editTextLeftBackground)
                editTextLeftBackgroundDrawable = ContextCompat.getDrawable(getRoot().getContext(), itemStateEditTextLeftBackground);
                // read ContextCompat.getDrawable(getRoot().getContext(), itemState.editTextRightBackground)
                editTextRightBackgroundDrawable = ContextCompat.getDrawable(getRoot().getContext(), itemStateEditTextRightBackground);
        }
        // This uses the same mask as the block above, so views are written only in a pass that has
        // just computed their values.
        if ((dirtyFlags & 0x5L) != 0) {

            // The left background goes on the edit text and the right background goes on the icon.
            ViewBindingAdapter.setBackground(this.editText, editTextLeftBackgroundDrawable);
            PharmacyBindingAdapters.setUpPhoneNumber(this.editText, itemStateCurrentPhoneNumber);
            this.editText.setTextColor(editTextColor);
            PharmacyBindingAdapters.textOrContentUnavailable(this.titleText, itemStateMobileNumberTitle);
            ViewBindingsKt.setVisibleOrGone(this.titleText, itemStateMobileNumberTitle);
            ViewBindingAdapter.setBackground(this.icon, editTextRightBackgroundDrawable);
            ViewBindingsKt.setImageSrc(this.icon, itemStateEditTextIcon);
            ViewBindingsKt.setVisibleOrGone(this.icon, itemStateEditTextIconVisibility);
            // The close button and the error subtitle both follow showError, so they show and hide
            // together.
            ViewBindingsKt.setVisibleOrGone(this.closeButton, itemStateShowError);
            ViewBindingsKt.setVisibleOrGone(this.subtitleText, itemStateShowError);
            TextViewBindingAdapter.setText(this.subtitleText, itemStateErrorMessage);
            PharmacyBindingAdapters.textOrContentUnavailable(this.footerText, itemStateCounterText);
            // Content descriptions are set only when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.editText.setContentDescription(itemStateMobileNumberTitle);
                this.titleText.setContentDescription(itemStateMobileNumberTitle);
                this.closeButton.setContentDescription(itemStateErrorMessageIconAda);
                this.subtitleText.setContentDescription(itemStateErrorMessage);
                this.footerText.setContentDescription(itemStateCounterTextAda);
            }
        }
        // The listener is attached only on a full invalidation, because it is created once in the
        // constructor and does not change afterwards.
        if ((dirtyFlags & 0x4L) != 0) {

            this.icon.setOnClickListener(iconClickListener);
        }
    }

    /**
     * The view model is read into a local once, so the null check and the call see the same
     * object; with no view model the click does nothing. Whatever the source id, the call made is
     * formatAndValidateInputPhoneNumber with a literal argument.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        OrderConfirmationViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = false;



        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {



            viewModel.formatAndValidateInputPhoneNumber(("")
            );
        }
    }
}
