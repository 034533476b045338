/*
 * Binds a flu-shot confirmation dialog. A ScheduleFluShot content object supplies the message, the
 * two button labels and their accessibility labels, and taps on the buttons go to a
 * FluShotDialogListener together with the current DialogInterface. The three setters mark bits 1
 * (dialog), 2 (listener) and 4 (content), and invalidateAll marks bit 8. executeBindings redraws
 * the texts only for bits 4 or 8 and attaches the click listeners only for bit 8, because the
 * dialog and listener are read when a button is tapped, not at bind time.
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
import org.kp.mobile.core.aem.ScheduleFluShot;
import org.kp.m.dashboard.view.FluShotDialogListener;
import org.kp.m.generated.callback.ClickCallback;

public class FluShotDialogBindingImpl extends AlertDialogBinding3 implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 4, the dialog icon, has no binding and is found by its id.
        viewsWithIds.put(R.id.flu_shot_dialog_icon, 4);
    }

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener secondaryClickListener;
    public final View.OnClickListener primaryClickListener;
    public long dirtyFlags;

    public FluShotDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: the root layout at 0, the title and the two buttons at 1 to 3, and
        // the icon at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public FluShotDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[4], (AppCompatButton) bindings[2], (AppCompatButton) bindings[3]);
        // invalidateAll at the end of the constructor replaces this with 8, so the first pass
        // binds both the texts and the listeners.
        dirtyFlags = -1L;
        titleView.setTag(null);
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 pick the branch in _internalCallbackOnClick, with 1 for the primary button
        // and 2 for the secondary one.
        secondaryClickListener = new ClickCallback(this, 2);
        primaryClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsSnapshot;
        synchronized (this) {
            dirtyFlagsSnapshot = dirtyFlags;
            dirtyFlags = 0;
        }
        ScheduleFluShot scheduleFluShot = mAemContent;
        String closeButton = null;
        String confirmationMessage = null;
        String closeButtonAccessLabel = null;
        String viewAppointmentsButtonAccessLabel = null;
        String viewAppointmentsButton = null;
        // Mask 12 is bits 4 and 8. For example, setScheduleFluShot alone leaves 4: 4 & 12 is 4, so
        // the texts refresh, and 4 & 8 is 0, so the listeners are not attached again. With null
        // content all five strings stay null and are still passed on.
        if ((dirtyFlagsSnapshot & 12) != 0 && scheduleFluShot != null) {
            closeButton = scheduleFluShot.getCloseButton();
            confirmationMessage = scheduleFluShot.getConfirmationMessage();
            closeButtonAccessLabel = scheduleFluShot.getCloseButtonAccessLabel();
            viewAppointmentsButtonAccessLabel = scheduleFluShot.getViewAppointmentsButtonAccessLabel();
            viewAppointmentsButton = scheduleFluShot.getViewAppointmentsButton();
        }
        if ((dirtyFlagsSnapshot & 12) != 0) {
            ViewBindingsKt.setTextOrEmpty(titleView, confirmationMessage);
            ViewBindingsKt.setTextOrEmpty(primaryButton, viewAppointmentsButton);
            // No resource id and no format arguments are given, so the description comes only from
            // the access label string.
            ViewBindingsKt.setFormattedContentDescriptionOrEmpty(primaryButton, (Integer) null, viewAppointmentsButtonAccessLabel, (Object) null, (Object[]) null);
            ViewBindingsKt.setTextOrEmpty(secondaryButton, closeButton);
            ViewBindingsKt.setFormattedContentDescriptionOrEmpty(secondaryButton, (Integer) null, closeButtonAccessLabel, (Object) null, (Object[]) null);
        }
        // Listeners are set once per full invalidate. They point back to this binding, not to the
        // listener, so a later setClickListener takes effect without a rebind.
        if ((dirtyFlagsSnapshot & 8) != 0) {
            primaryButton.setOnClickListener(primaryClickListener);
            secondaryButton.setOnClickListener(secondaryClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (66 == variableId) {
            // Three ids are handled. An unknown id returns false, and a value of the wrong type
            // fails its cast.
            setDialog((DialogInterface) variable);
        } else if (40 == variableId) {
            setClickListener((FluShotDialogListener) variable);
        } else if (238 == variableId) {
            setScheduleFluShot((ScheduleFluShot) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setDialog(@Nullable DialogInterface DialogFluShot) {
        this.mDialog = DialogFluShot;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public void setClickListener(@Nullable FluShotDialogListener FluShotDialogListener) {
        // The listener is read from this field on each tap, so bit 2 drives no view update in
        // executeBindings.
        this.mDashboardView = FluShotDialogListener;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setScheduleFluShot(@Nullable ScheduleFluShot ScheduleFluShot) {
        this.mAemContent = ScheduleFluShot;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // The dialog may still be null here, and it is passed on as it is.
                DialogInterface dialog = this.mDialog;
                FluShotDialogListener fluShotDialogListener = mDashboardView;
                boolean fluShotDialogListenerJavaLangObjectNull = (fluShotDialogListener) != null;
                if (fluShotDialogListenerJavaLangObjectNull) {
                    fluShotDialogListener.onFluShotPrimaryButtonClick(dialog);
                }
                break;
            }
            case 2: {
                DialogInterface dialog = this.mDialog;
                FluShotDialogListener fluShotDialogListener = mDashboardView;
                boolean fluShotDialogListenerJavaLangObjectNull = (fluShotDialogListener) != null;
                if (fluShotDialogListenerJavaLangObjectNull) {
                    fluShotDialogListener.onFluShotSecondaryButtonClick(dialog);
                }
                break;
            }
        }
    }
}
