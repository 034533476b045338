/*
 * Declares the views and data of the auto-refill mobile details row, three text views in a fixed
 * order, along with public view model and item state fields. Both values are set through abstract
 * setters, so the concrete binding decides how and when they reach the text views. No inflate
 * method is present here, so instances come only from the subclass.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.SetUpAutoRefillMobileDetailsItemState;

public abstract class SetupAutoRefillBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatTextView thirdText;
    /**
     * The fields are public, but assigning them directly bypasses the abstract setters and any
     * rebind those setters request.
     */
    public SetUpAutoRefillViewModel viewModel;
    public SetUpAutoRefillMobileDetailsItemState itemState;

    public SetupAutoRefillBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppCompatTextView firstText, AppCompatTextView secondText,
                                      AppCompatTextView thirdText) {
        // The three text views are stored as first, second and third, in the order the caller
        // passes them.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Declared without a body; the binding that implements this decides which of the three texts
     * depend on the view model.
     */
    public abstract void setViewModel(@Nullable SetUpAutoRefillViewModel viewModel);
    public abstract void setItemState(@Nullable SetUpAutoRefillMobileDetailsItemState itemState);

}
