/*
 * Binds a dialog, made of a title text, an icon and two buttons, to three variables: a
 * ScheduleBooster content item, a FluShotDialogListener and a DialogInterface. The ScheduleBooster
 * supplies the title text and each button's text and accessibility label. The listener and dialog
 * are read only when a button is clicked. The positive button's callback has id 1 and leads to the
 * primary click, and the negative button's has id 2 and leads to the secondary click; each passes
 * the stored dialog to the listener.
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
import org.kp.mobile.core.aem.ScheduleBooster;
import org.kp.m.dashboard.view.FluShotDialogListener;
import org.kp.m.generated.callback.ClickCallback;

public class FluShotDialogBinding2 extends AlertDialogBinding2 implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps the icon, which has no binding expression, to slot 4 so mapBindings still finds it.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    public final View.OnClickListener closeButtonListener;
    /**
     * Bit layout: 1 dialog, 2 listener, 4 schedule booster, 8 full rebind.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener viewAppointmentsListener;

    public FluShotDialogBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The five slots are 0 root, 1 title text, 2 and 3 the buttons, 4 icon.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includes, viewsWithIds));
    }

    @Override // org.kp.m.generated.callback.ClickCallback.ClickHandler
    public final void _internalCallbackOnClick(int i, View view) {
        boolean hasListener = false;
        // Dispatches on the callback id: 1 calls the primary handler, 2 the secondary one, and any
        // other id does nothing.
        if (i != 1) {
            if (i == 2) {
                FluShotDialogListener listener = this.mViewModel;
                // The dialog is passed as stored, so it is null if setDialog was never called;
                // without a listener the click is ignored.
                DialogInterface dialog = this.mDialog;
                if (listener != null) {
                    hasListener = true;
                }
                if (hasListener) {
                    listener.onFluShotSecondaryButtonClick(dialog);
                    return;
                }
                return;
            }
            return;
        }
        FluShotDialogListener listener = this.mViewModel;
        DialogInterface dialog = this.mDialog;
        if (listener != null) {
            hasListener = true;
        }
        if (hasListener) {
            listener.onFluShotPrimaryButtonClick(dialog);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is tested both by the content mask 12 and by the listener step.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    /**
     * Stores the listener in the mViewModel field under property id 40; its bit 2 is never tested
     * when binding, since only the click handler reads it.
     */
    public void setClickListener(@Nullable FluShotDialogListener fluShotDialogListener) {
        this.mViewModel = fluShotDialogListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * Bit 1 is not tested in executeBindings because the dialog is only read at click time.
     */
    public void setDialog(@Nullable DialogInterface dialogInterface) {
        this.mDialog = dialogInterface;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public void setScheduleBooster(@Nullable ScheduleBooster scheduleBooster) {
        this.mAemItem = scheduleBooster;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Ids 66, 40 and 237 go to setDialog, setClickListener and setScheduleBooster; other ids
        // return false.
        if (66 == i) {
            setDialog((DialogInterface) obj);
        } else if (40 == i) {
            setClickListener((FluShotDialogListener) obj);
        } else if (237 != i) {
            return false;
        } else {
            setScheduleBooster((ScheduleBooster) obj);
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String viewAppointmentsButtonAccessLabel;
        String closeButton;
        String closeButtonAccessLabel;
        String viewAppointmentsButton;
        String confirmationMessage;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ScheduleBooster scheduleBooster = this.mAemItem;
        // Mask 12 is bit 4 or 8. For example, setScheduleBooster(null) gives flags 4, so 4 & 12 =
        // 4, every string becomes null, and the null values are still applied because that step
        // checks only the dirty bit.
        long scheduleBoosterDirty = dirtyFlags & 12;
        if (scheduleBoosterDirty == 0 || scheduleBooster == null) {
            confirmationMessage = null;
            viewAppointmentsButtonAccessLabel = null;
            closeButton = null;
            closeButtonAccessLabel = null;
            viewAppointmentsButton = null;
        } else {
            closeButtonAccessLabel = scheduleBooster.getCloseButtonAccessLabel();
            closeButton = scheduleBooster.getCloseButton();
            viewAppointmentsButton = scheduleBooster.getViewAppointmentsButton();
            viewAppointmentsButtonAccessLabel = scheduleBooster.getViewAppointmentsButtonAccessLabel();
            confirmationMessage = scheduleBooster.getConfirmationMessage();
        }
        if (scheduleBoosterDirty != 0) {
            ViewBindingsKt.setTextOrEmpty(this.titleText, confirmationMessage);
            ViewBindingsKt.setTextOrEmpty(this.positiveButton, viewAppointmentsButton);
            // No format resource id or format arguments are passed, only the label string.
            ViewBindingsKt.setFormattedContentDescriptionOrEmpty((View) this.positiveButton, (Integer) null, viewAppointmentsButtonAccessLabel, (Object) null, (Object[]) null);
            ViewBindingsKt.setTextOrEmpty(this.negativeButton, closeButton);
            ViewBindingsKt.setFormattedContentDescriptionOrEmpty((View) this.negativeButton, (Integer) null, closeButtonAccessLabel, (Object) null, (Object[]) null);
        }
        if ((dirtyFlags & 8) != 0) {
            // Both listeners are attached only on a full rebind, since they are fixed at
            // construction.
            this.positiveButton.setOnClickListener(this.viewAppointmentsListener);
            this.negativeButton.setOnClickListener(this.closeButtonListener);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.flu_shot_dialog_icon, 4);
    }

    public FluShotDialogBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[1], (ImageView) bindings[4], (AppCompatButton) bindings[2], (AppCompatButton) bindings[3]);
        // All bits start set until invalidateAll at the end replaces them with 8.
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // Id 2 belongs to the negative button's listener and id 1 to the positive one's, matching
        // the switch in the click handler.
        this.closeButtonListener = new ClickCallback(this, 2);
        this.viewAppointmentsListener = new ClickCallback(this, 1);
        invalidateAll();
    }
}
