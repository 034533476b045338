package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;

/**
 * A row that exposes one view and declares no variables, so nothing is bound to it.
 */
public abstract class BottomRoundedCornerRowBinding extends ViewDataBinding {
    public final View rootView;

    /**
     * rootView is stored separately from root, which goes to the superclass. The two are not
     * required to be the same view.
     */
    public BottomRoundedCornerRowBinding(Object bindingComponent, View root, int localFieldCount, View rootView) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
    }

    /**
     * This method receives 3 parameters.
     *
     * @param inflater     The LayoutInflater used to inflate the view.
     * @param parent       the parent view.
     * @param attachToRoot a boolean indicating if the view should be attached to the parent when inflated.
     * @return BottomRoundedCornerRowBinding object
     */
    @NonNull
    public static BottomRoundedCornerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
              , boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives 4 parameters.
     *
     * @param inflater         The LayoutInflater used to inflate the view.
     * @param parent           the parent view.
     * @param attachToRoot     a boolean indicating if the view should be attached to the parent when inflated.
     * @param bindingComponent The bindings to use, or null to use the default.
     * @return BottomRoundedCornerRowBinding object.
     */
    @Deprecated
    @NonNull
    public static BottomRoundedCornerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
              , boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes item_bottom_rounded_corner_row binds to this class; otherwise this
        // throws ClassCastException.
        return (BottomRoundedCornerRowBinding) inflateInternal(inflater, R.layout.item_bottom_rounded_corner_row, parent
              , attachToRoot, bindingComponent);
    }


}
