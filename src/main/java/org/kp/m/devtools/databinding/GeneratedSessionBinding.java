/*
 * Stores the session settings screen's views as public final fields, set once by the protected
 * constructor from the views its subclass finds. The base ViewDataBinding runs the binding, and
 * the screen's own code reads and wires the spinner, the switch and the two inputs.
 */
package org.kp.m.devtools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of R.layout.activity_session_timeout: the session timeout picker, the accessibility
 * scanner switch and the inputs for features to switch off and the app update setting.
 */
public abstract class GeneratedSessionBinding extends ViewDataBinding {
    public final AppBarLayout appToolbar;
    public final TextInputLayout appUpdateInput;
    public final SwitchCompat axeDevToolsSwitch;
    public final TextInputLayout disabledFeaturesInput;
    public final ConstraintLayout rootLayout;
    public final AppCompatSpinner sessionTimeoutSpinner;
    public final TextView sessionTimeoutTextView;
    public final Toolbar toolbar;

    /**
     * appUpdateInput and disabledFeaturesInput are both TextInputLayout, so the compiler will not
     * catch them passed in swapped order. A SwitchCompat is also a TextView, so it would also be
     * accepted in sessionTimeoutTextView's place.
     */
    protected GeneratedSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appToolbar, TextInputLayout appUpdateInput, SwitchCompat axeDevToolsSwitch,
            TextInputLayout disabledFeaturesInput, ConstraintLayout rootLayout,
            AppCompatSpinner sessionTimeoutSpinner, TextView sessionTimeoutTextView, Toolbar toolbar) {
        // The base class gets the binding component, the root view and the observed field count
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appToolbar = appToolbar;
        this.appUpdateInput = appUpdateInput;
        this.axeDevToolsSwitch = axeDevToolsSwitch;
        this.disabledFeaturesInput = disabledFeaturesInput;
        this.rootLayout = rootLayout;
        this.sessionTimeoutSpinner = sessionTimeoutSpinner;
        this.sessionTimeoutTextView = sessionTimeoutTextView;
        this.toolbar = toolbar;
    }
}
