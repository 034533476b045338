/*
 * Abstract data binding for the setup-complete screen, holding two title texts, a Bluetooth note,
 * a close button and an image. ArrivalNotificationBindingImpl2 extends it and fills the texts from
 * the state given to setViewState.
 */
package org.kp.m.locator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationCompleteViewState;

public abstract class ArrivalNotificationSetupCompleteBinding extends ViewDataBinding {
    public final TextView bluetoothNoteText;
    public final Button closeButton;
    public final ImageView setupCompleteImage;
    public final TextView successSubTitleText;
    public final TextView successTitleText;
    /**
     * The concrete binding reads this in executeBindings. Assign it through setViewState so that a
     * rebind is requested, which does not happen when the field is written directly.
     */
    public ArrivalNotificationCompleteViewState mViewState;

    public ArrivalNotificationSetupCompleteBinding(Object obj, View view, final int n, final TextView successTitleText, final TextView bluetoothNoteText, final TextView successSubTitleText, final Button closeButton, final ImageView setupCompleteImage) {
        // ArrivalNotificationBindingImpl2 passes 0 for n because it watches no observable fields.
        super(obj, view, n);
        this.successTitleText = successTitleText;
        this.bluetoothNoteText = bluetoothNoteText;
        this.successSubTitleText = successSubTitleText;
        this.closeButton = closeButton;
        this.setupCompleteImage = setupCompleteImage;
    }

    public abstract void setViewState(@Nullable ArrivalNotificationCompleteViewState arrivalNotificationCompleteViewState);
}
