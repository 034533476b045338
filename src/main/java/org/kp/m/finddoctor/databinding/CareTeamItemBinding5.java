/*
 * Holds the single name text view of a care-team item and the nullable CareTeamViewModel the
 * layout binds to. It declares no inflate factory or setter, so instances come only through the
 * constructor and the view model is assigned directly.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel;

public abstract class CareTeamItemBinding5 extends ViewDataBinding {

    @NonNull
    public final TextView nameText;// variable values
    @Nullable
    public CareTeamViewModel viewModel;

    public CareTeamItemBinding5(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
        , @NonNull final TextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
    }


}
