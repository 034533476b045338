/*
 * Abstract binding that holds a single CheckBox view, with no inflate helpers and no variables;
 * subclasses pass the check box in through the constructor.
 */
package org.kp.m.rxtransfer.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RxAllergyCheckBoxBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;

    public RxAllergyCheckBoxBinding(Object obj, View view, int i, CheckBox checkBox2) {
        super(obj, view, i);
        this.checkBox = checkBox2;
    }
}
