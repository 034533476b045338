/*
 * Base binding for the included page-state layout, which has a button and title and subtitle
 * texts. Its content comes from the StateResourceProvider stored through setState and its actions
 * from the ActionClickListener stored through setClickHandler; both picker bindings call these
 * setters and then run this binding's pending bindings.
 */
package org.kp.mdk.kpmario.library.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpmario.library.core.ActionClickListener;
import org.kp.mdk.kpmario.library.core.StateResourceProvider;

public abstract class GenericPageStateBinding extends ViewDataBinding {

    public StateResourceProvider mState;

    public ActionClickListener mClickHandler;

    public final MaterialButton button;

    public final TextView titleText;

    public final TextView subtitleText;

    public GenericPageStateBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton button, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setState(@Nullable StateResourceProvider state);

    public abstract void setClickHandler(@Nullable ActionClickListener clickHandler);
}
