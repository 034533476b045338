/*
 * Holds typed references to the four views of the favorites screen layout and inflates that layout
 * through the androidx data binding library. Callers use the three-argument inflate, which
 * supplies the default binding component and hands off to the four-argument form. That form calls
 * inflateInternal with R.layout.activity_locator_favorites and casts the result to this type. The
 * constructor only stores the views it is handed, so each field is fixed once the object is built.
 */
package org.kp.m.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.R;

public abstract class ActivityLocatorFavoritesBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView loadingFavoriteFacilities;
    @NonNull
    public final RelativeLayout favoritesRoot;
    @NonNull
    public final TextView favoritesEmptyText;
    @NonNull
    public final ListView favoritesList;

    /**
     * Passes the binding component, root view and count of observed local fields to
     * ViewDataBinding, then stores views that the caller has already located.
     */
    public ActivityLocatorFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           TextView loadingFavoriteFacilities, RelativeLayout favoritesRoot,
                                           TextView favoritesEmptyText, ListView favoritesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingFavoriteFacilities = loadingFavoriteFacilities;
        this.favoritesRoot = favoritesRoot;
        this.favoritesEmptyText = favoritesEmptyText;
        this.favoritesList = favoritesList;
    }

    @NonNull
    public static org.kp.m.locator.databinding.ActivityLocatorFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Overload for callers that supply their own binding component; a null component is passed
     * straight on to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static org.kp.m.locator.databinding.ActivityLocatorFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return (org.kp.m.locator.databinding.ActivityLocatorFavoritesBinding)inflateInternal(inflater, R.layout.activity_locator_favorites, root, attachToParent, component);
    }

}
