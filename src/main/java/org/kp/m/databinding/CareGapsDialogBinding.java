/*
 * Abstract binding for a care gaps dialog layout with a title, an icon and two buttons, carrying a
 * dialog handle, a listener typed as the view model, and a dialog UI model. It declares no inflate
 * helper, so a subclass calls this constructor with views that have already been found.
 */
package org.kp.m.databinding;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDialogUIModel;
import org.kp.m.dashboard.view.DynamicCareGapDialogListener;

public abstract class CareGapsDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final AppCompatButton learnMoreButton;
    @NonNull
    public final AppCompatButton keepButton;

    /**
     * These three binding variables are public fields; assigning them directly does not request a
     * rebind.
     */
    public DialogInterface dialog;
    public DynamicCareGapDialogListener viewModel;
    public DynamicCareGapsDialogUIModel itemState;

    public CareGapsDialogBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView titleText, final ImageView icon, final AppCompatButton learnMoreButton, final AppCompatButton keepButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
        this.learnMoreButton = learnMoreButton;
        this.keepButton = keepButton;
    }
}
