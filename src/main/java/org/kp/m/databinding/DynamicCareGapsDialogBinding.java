/*
 * Binds a dialog: a title text and two buttons filled from a UI model, plus a dialog handle and a
 * listener that receive button clicks. Setters for the model, the dialog and the listener store
 * the value, set bit 1, 2 or 4, and request a rebind. executeBindings reads and clears the bits
 * under the lock. It writes text only when bit 1 or the full-rebind bit 8 is set, and it attaches
 * the two click listeners only on a full rebind. The dialog and the listener are never drawn; they
 * are read only when a button is clicked.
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
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDialogUIModel;
import org.kp.m.dashboard.view.DynamicCareGapDialogListener;
import org.kp.m.generated.callback.ClickCallback;

public class DynamicCareGapsDialogBinding extends CareGapsDialogBinding implements ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the icon's view id to slot 4 of the five-slot bindings array; the constructor passes
     * that slot to the base class as the ImageView.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public final View.OnClickListener primaryClickListener;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener secondaryClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.dynamic_care_gaps_dialog_icon, 4);
    }

    public DynamicCareGapsDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    public DynamicCareGapsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the title, slot 2 the learn-more button, slot 3 the keep button and slot 4 the
        // icon; the local field count is 0, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[4], (AppCompatButton) bindings[2], (AppCompatButton) bindings[3]);
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        this.learnMoreButton.setTag(null);
        this.keepButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 leads to onPrimaryButtonClick and source id 2 to onSecondaryButtonClick in
        // _internalCallbackOnClick.
        this.primaryClickListener = new ClickCallback(this, 1);
        this.secondaryClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone forces a full pass: 8 & 9 is nonzero, so the texts are rewritten, and
            // the bit-8 check attaches the listeners.
            this.dirtyFlags = 8;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 168 sets the model, id 66 the dialog and id 40 the click listener; other ids return
        // false.
        if (168 == variableId) {
            setModel((DynamicCareGapsDialogUIModel) variable);
        } else if (66 == variableId) {
            setDialog((DialogInterface) variable);
        } else if (40 != variableId) {
            return false;
        } else {
            setClickListener((DynamicCareGapDialogListener) variable);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DynamicCareGapsDialogUIModel dynamicCareGapsDialogUIModel = this.itemState;
        // Mask 9 combines bit 1 (model) and bit 8 (full rebind). Example: setDialog alone gives
        // dirty 2; 2 & 9 = 0 and 2 & 8 = 0, so no view changes, and the new dialog is only read at
        // click time.
        long modelDirty = 9 & dirty;
        String message;
        int primaryButtonText;
        int secondaryButtonText;
        // Without a model, the message is null and both button text values are 0; they are boxed
        // into Integer when passed to setTextOrEmpty.
        if (modelDirty != 0 && dynamicCareGapsDialogUIModel != null) {
            message = dynamicCareGapsDialogUIModel.getMessage();
            primaryButtonText = dynamicCareGapsDialogUIModel.getPrimaryButtonText();
            secondaryButtonText = dynamicCareGapsDialogUIModel.getSecondaryButtonText();
        } else {
            primaryButtonText = 0;
            message = null;
            secondaryButtonText = 0;
        }
        if (modelDirty != 0) {
            ViewBindingsKt.setTextOrEmpty(this.titleText, message);
            ViewBindingsKt.setTextOrEmpty(this.learnMoreButton, Integer.valueOf(primaryButtonText));
            ViewBindingsKt.setTextOrEmpty(this.keepButton, Integer.valueOf(secondaryButtonText));
        }
        if ((dirty & 8) != 0) {
            this.learnMoreButton.setOnClickListener(this.primaryClickListener);
            this.keepButton.setOnClickListener(this.secondaryClickListener);
        }
    }

    /**
     * Each setter stores its value before setting its bit and requesting a rebind, so any
     * following pass or click sees the new value.
     */
    public void setModel(@Nullable DynamicCareGapsDialogUIModel dynamicCareGapsDialogUIModel) {
        this.itemState = dynamicCareGapsDialogUIModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    public void setDialog(@Nullable DialogInterface dialog) {
        this.dialog = dialog;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    public void setClickListener(@Nullable DynamicCareGapDialogListener dynamicCareGapDialogListener) {
        this.viewModel = dynamicCareGapDialogListener;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both branches need only the listener to be non-null. A null dialog or model is passed on
        // as is, and only the primary click also hands over the current model.
        if (sourceId != 1) {
            if (sourceId == 2) {
                DynamicCareGapDialogListener dynamicCareGapDialogListener = this.viewModel;
                DialogInterface dialogInterface = this.dialog;
                if (dynamicCareGapDialogListener != null) {
                    dynamicCareGapDialogListener.onSecondaryButtonClick(dialogInterface);
                }
            }
        } else {
            DynamicCareGapsDialogUIModel dynamicCareGapsDialogUIModel = this.itemState;
            DynamicCareGapDialogListener dynamicCareGapDialogListener = this.viewModel;
            DialogInterface dialogInterface = this.dialog;
            if (dynamicCareGapDialogListener != null) {
                dynamicCareGapDialogListener.onPrimaryButtonClick(dialogInterface, dynamicCareGapsDialogUIModel);
            }
        }
    }
}
