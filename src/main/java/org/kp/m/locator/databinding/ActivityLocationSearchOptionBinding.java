/*
 * Exposes the views of the location search screen as typed fields and inflates that screen's
 * layout into a binding object. Callers use one of the two static inflate methods; the data
 * binding library then builds a concrete subclass that finds each view and hands it to the
 * constructor. After construction the fields stay fixed for the binding's life.
 */
package org.kp.m.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.widget.KPEditText;

public abstract class ActivityLocationSearchOptionBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final View divider;
    public final View dividerCurrentLocation;
    public final ConstraintLayout rootLayout;
    public final KPEditText searchEditText;
    public final RelativeLayout searchEditTextParent;
    public final RecyclerView suggestionList;
    public final TextView useCurrentLocation;
    /**
     * The three leading arguments go straight to ViewDataBinding. Each view argument must already
     * be the matching view of this layout, because each final field is set once here and never
     * reassigned.
     */
    public ActivityLocationSearchOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, View divider, View dividerCurrentLocation, ConstraintLayout rootLayout, KPEditText searchEditText, RelativeLayout searchEditTextParent, RecyclerView suggestionList, TextView useCurrentLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.divider = divider;
        this.dividerCurrentLocation = dividerCurrentLocation;
        this.rootLayout = rootLayout;
        this.searchEditText = searchEditText;
        this.searchEditTextParent = searchEditTextParent;
        this.suggestionList = suggestionList;
        this.useCurrentLocation = useCurrentLocation;
    }
    @NonNull
    public static ActivityLocationSearchOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLocationSearchOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the activity_location_search_option layout and returns the
        // binding created for it, typed as this class.
        return ViewDataBinding.<ActivityLocationSearchOptionBinding>inflateInternal(inflater, org.kp.m.locator.R.layout.activity_location_search_option, root, attachToRoot, component);
    }
}
