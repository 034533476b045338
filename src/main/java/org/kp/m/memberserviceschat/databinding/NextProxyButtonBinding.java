/*
 * Base binding that exposes the next_proxy button of its layout as a final field and binds no
 * variables.
 */
package org.kp.m.memberserviceschat.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NextProxyButtonBinding extends ViewDataBinding {
    @NonNull
    public final Button nextProxyButton;

    /**
     * The subclass supplies the button it matched by id.
     */
    public NextProxyButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button nextProxyButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextProxyButton = nextProxyButton;
    }

}
