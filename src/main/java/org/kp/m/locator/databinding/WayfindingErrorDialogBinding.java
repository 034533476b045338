/*
 * Base binding for a wayfinding error dialog. It keeps the header, message and two button text
 * views, plus three values a subclass binds into them: the error content, the dialog, and the
 * action listener that handles button taps with that dialog.
 */
package org.kp.m.locator.databinding;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.kp.m.wayfinding.DialogActionListener;
import org.kp.m.wayfinding.usecase.model.WayfindingErrorContentModel;

public abstract class WayfindingErrorDialogBinding extends ViewDataBinding {
    public final TextView negativeButton;
    public final TextView errorMessageText;
    public final TextView positiveButton;
    public final TextView errorHeaderText;
    public WayfindingErrorContentModel wayfindingErrorContent;
    public DialogInterface dialog;
    public DialogActionListener clickListener;

    /**
     * View references are final and fixed at construction; the three variables stay null until
     * set.
     */
    public WayfindingErrorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView negativeButton, TextView errorMessageText,
                                        TextView positiveButton, TextView errorHeaderText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.negativeButton = negativeButton;
        this.errorMessageText = errorMessageText;
        this.positiveButton = positiveButton;
        this.errorHeaderText = errorHeaderText;
    }
}
