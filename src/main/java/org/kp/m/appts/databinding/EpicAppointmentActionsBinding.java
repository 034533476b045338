/*
 * Exposes three buttons and two text views of an appointment actions area together with the
 * EpicAppointmentDetailsViewModel they bind to. Assigning the public viewModel field directly
 * requests no rebind; setViewModel is the abstract hook that concrete subclasses implement for
 * that.
 */
package org.kp.m.appts.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;

public abstract class EpicAppointmentActionsBinding extends ViewDataBinding {
    public final Button button1;
    public final Button button2;
    public final Button button3;
    public final TextView primaryText;
    public final TextView secondaryText;
    public EpicAppointmentDetailsViewModel viewModel;

    public EpicAppointmentActionsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button1, Button button2, TextView primaryText, TextView secondaryText, Button button3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button1 = button1;
        this.button2 = button2;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.button3 = button3;
    }

    public abstract void setViewModel(@Nullable EpicAppointmentDetailsViewModel viewModel);
}
