/*
 * Fills a dialog's message text and two buttons from AlreadyReceivedFluShot content, and routes
 * button taps to a listener together with the dialog. Each setter stores its value, sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits and
 * updates only the views the bits affect. Bit 1 is the dialog, 2 the content, 4 the listener and 8
 * a full refresh. Taps go through two ClickCallback objects, which call back into
 * _internalCallbackOnClick with a source id; that method reads the listener and dialog at tap
 * time.
 */
package org.kp.m.databinding;

import android.content.DialogInterface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.AlreadyReceivedFluShot;
import org.kp.m.dashboard.view.AlreadyReceivedFluShotDialogListener;
import org.kp.m.generated.callback.ClickCallback;

public class AlreadyReceivedFluShotDialogBinding extends DashboardDialogBinding implements ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mboundView4;
    public final View.OnClickListener mboundView5;

    static {
        // The icon has no binding tag, so its view id maps it to slot 4 of the bindings array. The
        // other slots are filled from tagged views, whose tags the constructor then clears.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.flu_shot_dialog_icon, 4);
    }

    public AlreadyReceivedFluShotDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's five views into one array, indexed the way the three-argument
        // constructor reads it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public AlreadyReceivedFluShotDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the message, 4 the icon, and 2 and 3 the two buttons. The 0 tells the base
        // class that this binding observes no fields.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[4], (AppCompatButton) bindings[2], (AppCompatButton) bindings[3]);
        // Starts with every bit set; invalidateAll below narrows this to the full-refresh bit 8.
        this.mDirtyFlags = -1L;
        this.messageText.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        // The listener named 4 carries source id 2 and is attached to the second button. The one
        // named 5 carries id 1 and is attached to the first button.
        this.mboundView4 = new ClickCallback(this, 2);
        this.mboundView5 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 makes the next executeBindings attach both click listeners and fill every
            // text, since 8 is inside the mask 10 used for the texts.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 66, 12 and 40 select the dialog, the content and the listener. Any other id returns
        // false, meaning the variable was not handled here.
        if (66 == variableId) {
            setDialog((DialogInterface) variable);
        } else if (12 == variableId) {
            setAlreadyReceivedFluShot((AlreadyReceivedFluShot) variable);
        } else if (40 != variableId) {
            return false;
        } else {
            setClickListener((AlreadyReceivedFluShotDialogListener) variable);
        }
        return true;
    }

    public void setAlreadyReceivedFluShot(@Nullable AlreadyReceivedFluShot alreadyReceivedFluShot) {
        this.mAemData = alreadyReceivedFluShot;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setClickListener(@Nullable AlreadyReceivedFluShotDialogListener clickListener) {
        this.mDialogHandler = clickListener;
        synchronized (this) {
            // executeBindings never tests bit 4. A new listener takes effect on the next tap,
            // because _internalCallbackOnClick reads mDialogHandler at that moment.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setDialog(@Nullable DialogInterface dialog) {
        this.mDialog = dialog;
        synchronized (this) {
            // Like the listener, bit 1 changes nothing on screen; the dialog is read only when a
            // button is tapped.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String confirmationText;
        String primaryCTAContentDesc;
        String primaryCTAText;
        String secondaryCtaContentDesc;
        String secondaryCTAText;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter that runs during binding
            // then sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AlreadyReceivedFluShot alreadyReceivedFluShot = this.mAemData;
        // Mask 10 covers bits 2 and 8. For example, after setAlreadyReceivedFluShot alone the
        // flags are 2, so 2 & 10 is non-zero and the texts are read. With null content, every
        // string stays null and is still passed to the views below.
        if ((10 & dirtyFlags) == 0 || alreadyReceivedFluShot == null) {
            confirmationText = null;
            primaryCTAContentDesc = null;
            primaryCTAText = null;
            secondaryCtaContentDesc = null;
            secondaryCTAText = null;
        } else {
            confirmationText = alreadyReceivedFluShot.getConfirmationHeader();
            primaryCTAContentDesc = alreadyReceivedFluShot.getDoneButtonAccessLabel();
            primaryCTAText = alreadyReceivedFluShot.getDoneButton();
            secondaryCtaContentDesc = alreadyReceivedFluShot.getCloseButtonAccessLabel();
            secondaryCTAText = alreadyReceivedFluShot.getCloseButton();
        }
        // Only a full refresh attaches the listeners. With flags of 2, 2 & 8 is 0, so the
        // listeners attached earlier stay in place.
        if ((8 & dirtyFlags) != 0) {
            this.firstButton.setOnClickListener(this.mboundView5);
            this.secondButton.setOnClickListener(this.mboundView4);
        }
        if ((dirtyFlags & 10) != 0) {
            ViewBindingsKt.setTextOrEmpty(this.messageText, confirmationText);
            ViewBindingsKt.setTextOrEmpty(this.firstButton, primaryCTAText);
            ViewBindingsKt.setFormattedContentDescriptionOrEmpty(this.firstButton, (Integer) null, primaryCTAContentDesc, null, null);
            ViewBindingsKt.setTextOrEmpty(this.secondButton, secondaryCTAText);
            ViewBindingsKt.setFormattedContentDescriptionOrEmpty(this.secondButton, (Integer) null, secondaryCtaContentDesc, null, null);
        }
    }

    @Override // org.kp.m.generated.callback.ClickCallback.ClickHandler
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source 1 is the first button and source 2 the second. If no listener is set, the tap is
        // ignored.
        if (sourceId == 1) {
            AlreadyReceivedFluShotDialogListener dialogListener = this.mDialogHandler;
            DialogInterface dialogInterface = this.mDialog;
            if (dialogListener != null) {
                dialogListener.onAlreadyReceivedFluShotPrimaryButtonClick(dialogInterface);
            }
        } else if (sourceId == 2) {
            AlreadyReceivedFluShotDialogListener dialogListener2 = this.mDialogHandler;
            DialogInterface dialogInterface2 = this.mDialog;
            if (dialogListener2 != null) {
                dialogListener2.onAlreadyReceivedFluShotSecondaryButtonClick(dialogInterface2);
            }
        }
    }
}
