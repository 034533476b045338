/*
 * Holds the check box and divider views of a bound address layout plus a view model slot; a
 * subclass supplies the inflated views through the constructor and decides in setViewModel how the
 * model reaches those views.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.addupdateaddress.viewmodel.AddUpdateAddressViewModel;

public abstract class AddUpdateAddressBinding2 extends ViewDataBinding {

    public final CheckBox checkBox;

    public final View dividerView;

    public AddUpdateAddressViewModel mViewModel;

    public AddUpdateAddressBinding2(Object _bindingComponent, View _root,
        int _localFieldCount, CheckBox checkBox, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;

        this.dividerView = dividerView;
    }

    public abstract void setViewModel(@Nullable AddUpdateAddressViewModel viewModel);

}
