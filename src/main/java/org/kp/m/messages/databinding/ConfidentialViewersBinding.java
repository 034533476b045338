/*
 * Abstract binding for the confidential viewers layout. It exposes the selector list, the root
 * container and the title view as final fields set once through the constructor, and it declares
 * no binding variables, so a subclass only supplies the concrete views.
 */
package org.kp.m.messages.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConfidentialViewersBinding extends ViewDataBinding {

    public final RecyclerView confidentialSelectorList;

    public final ConstraintLayout rootLayout;

    public final TextView optionalViewersTitle;

    public ConfidentialViewersBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView confidentialSelectorList, ConstraintLayout rootLayout, TextView optionalViewersTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confidentialSelectorList = confidentialSelectorList;
        this.rootLayout = rootLayout;
        this.optionalViewersTitle = optionalViewersTitle;
    }
}
