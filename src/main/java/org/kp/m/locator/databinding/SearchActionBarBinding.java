/*
 * Abstract binding for the search action bar layout, exposing its search text and search icon.
 * inflate always creates the view without a parent, leaving the caller to place the root.
 */
package org.kp.m.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.R;

public abstract class SearchActionBarBinding extends ViewDataBinding {

    public final TextView facilitySearchText;
    public final ImageView searchIcon;

    /**
     * The first argument becomes the text view and the second the icon, matching the subclass's
     * slots 1 and 2.
     */
    public SearchActionBarBinding(Object obj, View view, int dataBindingComponent, TextView textView, ImageView imageView) {
        super(obj, view, dataBindingComponent);
        this.facilitySearchText = textView;
        this.searchIcon = imageView;
    }

    @NonNull
    public static SearchActionBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchActionBarBinding inflate(@NonNull LayoutInflater param0, @Nullable Object param1) {
        // With a null parent and attachToParent false, the root gets no layout parameters from a
        // parent until it is added to a container.
        return ViewDataBinding.inflateInternal(param0, R.layout.search_action_bar, null, false, param1);
    }
}
