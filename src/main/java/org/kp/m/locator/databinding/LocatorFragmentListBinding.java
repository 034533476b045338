/*
 * Holds the empty-state text view and the list view of the locator list layout, and inflates that
 * layout through the androidx data binding library. The three-argument inflate supplies the
 * default binding component and hands off to the four-argument form. That form calls
 * inflateInternal with R.layout.locator_fragment_list and casts the result to this type.
 */
package org.kp.m.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.R;

public abstract class LocatorFragmentListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ListView listView;

    /**
     * Stores the already-resolved views after handing the component, root and local field count to
     * ViewDataBinding.
     */
    public LocatorFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView emptyText, ListView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.listView = listView;
    }

    @NonNull
    public static org.kp.m.locator.databinding.LocatorFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Overload for an explicit binding component; a null component is passed on unchanged.
     */
    @NonNull
    @Deprecated
    public static org.kp.m.locator.databinding.LocatorFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return (org.kp.m.locator.databinding.LocatorFragmentListBinding)inflateInternal(inflater, R.layout.locator_fragment_list, root, attachToParent, component);
    }

}
