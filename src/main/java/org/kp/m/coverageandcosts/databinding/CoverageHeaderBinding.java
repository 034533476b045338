/*
 * Holds the header text view of the coverage header item layout and the header item state bound to
 * it, and inflates that layout into a binding of this type. The concrete subclass implements
 * setHeaderItem. The three-argument inflate just supplies the default binding component to the
 * four-argument one.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsHeaderItemState;

public abstract class CoverageHeaderBinding extends ViewDataBinding {

    public CoverageHeaderBinding(Object bindingComponent, View root, int localFieldCount
            , final TextView headerTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerTextView = headerTextView;
    }
    @NonNull
    public final TextView headerTextView;
    @Nullable
    public CoverageAndCostsHeaderItemState headerItem;

    public abstract void setHeaderItem(@Nullable CoverageAndCostsHeaderItemState item);

    @NonNull
    public static CoverageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CoverageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_coverage_regular_header; the cast holds only because that layout's binding
        // class extends this one.
        return (CoverageHeaderBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_coverage_regular_header, root, attachToRoot, component);
    }
}
