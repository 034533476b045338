/*
 * Fills the wayfinding error dialog from an error content model and routes its two button taps to
 * an action listener, passing along the dialog. Setters record changes in a dirty mask guarded by
 * the instance lock: 0x1 dialog, 0x2 content, 0x4 listener, 0x8 full refresh. executeBindings
 * writes texts and accessibility labels when the content changes, and attaches listeners only on a
 * full refresh. Dialog and listener changes alter no view, because the click callback reads both
 * when a button is tapped.
 */
package org.kp.m.locator.databinding;

import android.content.DialogInterface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.locator.BR;
import org.kp.m.locator.generated.callback.ClickCallback;
import org.kp.m.wayfinding.DialogActionListener;
import org.kp.m.wayfinding.usecase.model.WayfindingErrorContentModel;

public class WayfindingErrorDialogBindingImpl extends WayfindingErrorDialogBinding implements ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener positiveClickListener;
    public final View.OnClickListener negativeClickListener;
    public long dirtyFlags = -1;

    public WayfindingErrorDialogBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
                                            @NonNull View root) {
        this(dataBindingComponent, root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    public WayfindingErrorDialogBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] views) {
        super(dataBindingComponent, root, 0,
                (TextView) views[3],
                (TextView) views[2],
                (TextView) views[4],
                (TextView) views[1]);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.negativeButton.setTag(null);
        this.errorMessageText.setTag(null);
        this.positiveButton.setTag(null);
        this.errorHeaderText.setTag(null);
        setRootTag(root);
        // Callback ids tell the buttons apart in _internalCallbackOnClick: 2 for positive, 1 for
        // negative.
        this.positiveClickListener = new ClickCallback(this, 2);
        this.negativeClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough for a full redraw, since executeBindings tests it both within
            // 0xa and on its own.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids this dialog does not bind.
        if (BR.dialog == variableId) {
            setDialog((DialogInterface) variable);
        } else if (BR.wayfindingErrorContent == variableId) {
            setWayfindingErrorContent((WayfindingErrorContentModel) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((DialogActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialog(@Nullable DialogInterface dialog) {
        this.dialog = dialog;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        // Setting the dialog only marks 0x1, which executeBindings does not test; the new dialog
        // is picked up at the next tap.
        super.requestRebind();
    }

    public void setWayfindingErrorContent(@Nullable WayfindingErrorContentModel wayfindingErrorContent) {
        this.wayfindingErrorContent = wayfindingErrorContent;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.wayfindingErrorContent);
        super.requestRebind();
    }

    public void setClickListener(@Nullable DialogActionListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taken and cleared together under the lock, so a change during the pass triggers
            // another.
            this.dirtyFlags = 0;
        }

        WayfindingErrorContentModel errorContent = wayfindingErrorContent;
        String negativeContent = null;
        String errorMessage = null;
        String positiveContent = null;
        String errorTitle = null;
        String negativeLabel = null;
        String positiveLabel = null;

        // 0xa is content (0x2) or full refresh (0x8). Example: setWayfindingErrorContent gives
        // 0x2, so all six strings are read; setClickListener gives 0x4 and nothing is redrawn.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null model leaves every string null, and those nulls are written to the texts and
            // descriptions.
            if (errorContent != null) {
                negativeLabel = errorContent.getNegativeActionAccessLabel();
                errorMessage = errorContent.getErrorMessage();
                positiveContent = errorContent.getPositiveAction();
                errorTitle = errorContent.getErrorHeader();
                positiveLabel = errorContent.getPositiveActionAccessLabel();
                negativeContent = errorContent.getNegativeAction();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Content descriptions are set only when the reported build SDK level is at least 4;
            // the texts are written regardless.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.negativeButton.setContentDescription(negativeLabel);
                this.positiveButton.setContentDescription(positiveLabel);
            }
            TextViewBindingAdapter.setText(this.negativeButton, negativeContent);
            TextViewBindingAdapter.setText(this.errorMessageText, errorMessage);
            TextViewBindingAdapter.setText(this.positiveButton, positiveContent);
            TextViewBindingAdapter.setText(this.errorHeaderText, errorTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached on a full refresh only, which the constructor's call to
            // invalidateAll ensures.
            this.negativeButton.setOnClickListener(this.negativeClickListener);
            this.positiveButton.setOnClickListener(this.positiveClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int variable, View view) {
        // Any other id does nothing.
        switch (variable) {
            case 2: {
                // Listener and dialog are read at tap time, so a null dialog is passed on if none
                // was set; with no listener the tap is ignored.
                DialogActionListener listener = this.clickListener;
                DialogInterface dialog = this.dialog;
                boolean hasClickListener = listener != null;
                if (hasClickListener) {
                    // The positive button, callback 2, calls onTryAgainButtonClick with the
                    // current dialog.
                    listener.onTryAgainButtonClick(dialog);
                }
                break;
            }
            case 1: {
                DialogActionListener listener = this.clickListener;
                DialogInterface dialog = this.dialog;
                boolean hasClickListener = listener != null;
                if (hasClickListener) {
                    // The negative button, callback 1, calls onGoBackButtonClick with the current
                    // dialog.
                    listener.onGoBackButtonClick(dialog);
                }
                break;
            }
        }
    }
}
