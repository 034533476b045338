/*
 * Gives typed access to the views of the item_add_area_of_care layout: spaces, a divider, a title
 * text and four guidelines. It also declares an AddAreaOfCareItemState and an AreaOfCareViewModel
 * variable. inflate obtains an instance through ViewDataBinding.inflateInternal, and the
 * constructor only stores the views. Both setters are abstract, so the subclass chosen for the
 * layout decides how the item state reaches the title and how the view model is used.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.areaofcare.viewmodel.AreaOfCareViewModel;
import org.kp.m.settings.areaofcare.viewmodel.itemstate.AddAreaOfCareItemState;

public abstract class ItemAddAreaOfCareBinding extends ViewDataBinding {
    @NonNull
    public final Space topSpace;

    @NonNull
    public final Guideline firstGuideline;

    @NonNull
    public final Guideline secondGuideline;

    @NonNull
    public final Guideline thirdGuideline;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Space bottomSpace;

    /**
     * Both variables remain null until a subclass setter stores them. Any binding that reads them
     * has to handle null.
     */
    public AddAreaOfCareItemState mItemState;

    public AreaOfCareViewModel mViewModel;

    public ItemAddAreaOfCareBinding(Object _bindingComponent, View _root, int _localFieldCount, Space topSpace, Guideline firstGuideline, Guideline secondGuideline, Guideline thirdGuideline, View divider, TextView titleTextView, Guideline guidelineEnd, Space bottomSpace) {
        // Passes the component, root and local field count up first, then keeps each view
        // reference unchanged for callers to reach directly.
        super(_bindingComponent, _root, _localFieldCount);
        this.topSpace = topSpace;
        this.firstGuideline = firstGuideline;
        this.secondGuideline = secondGuideline;
        this.thirdGuideline = thirdGuideline;
        this.divider = divider;
        this.titleTextView = titleTextView;
        this.guidelineEnd = guidelineEnd;
        this.bottomSpace = bottomSpace;
    }

    public abstract void setItemState(@Nullable AddAreaOfCareItemState itemState);

    public abstract void setViewModel(@Nullable AreaOfCareViewModel viewModel);

    @NonNull
    public static ItemAddAreaOfCareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so the three-argument form is the
        // usual entry point.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAddAreaOfCareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The resource passed here fixes which layout this binding type represents. When
        // attachToRoot is true and root is non-null, the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_add_area_of_care, root, attachToRoot, component);
    }
}
