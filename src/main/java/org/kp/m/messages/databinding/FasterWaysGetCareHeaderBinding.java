package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import org.kp.app.messages.R;
import org.kp.m.messages.fasterwaystogetcare.viewmodel.FasterWaysToGetCareViewModel;
import org.kp.m.messages.fasterwaystogetcare.viewmodel.itemstate.FasterWaysToGetCareHeaderItemState;

/**
 * Base class for layouts that use data binding. Don't instantiate this class directly.
 */
public abstract class FasterWaysGetCareHeaderBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView getCareEvisitsTextView;
    /**
     * Both views must belong to the same root passed to the base constructor.
     */
    @NonNull
    public final TextView getCareEvisitsPhoneOneView;

    public FasterWaysToGetCareViewModel mViewModel;
    /**
     * This class declares no setters for either field. Whatever assigns them also decides whether
     * a rebind follows.
     */
    public FasterWaysToGetCareHeaderItemState mItemState;

    /**
     * @param bindingComponent The binding component responsible for creating this binding.
     * @param root The view to which this binding is attached.
     * @param localFieldCount The number of local fields to register and hold on to.
     */
    public FasterWaysGetCareHeaderBinding(@Nullable Object bindingComponent, @NonNull View root,
                                             int localFieldCount, TextView getCareEvisitsTextView, TextView getCareEvisitsPhoneOneView) {
        super(bindingComponent, root, localFieldCount);
        this.getCareEvisitsTextView = getCareEvisitsTextView;
        this.getCareEvisitsPhoneOneView = getCareEvisitsPhoneOneView;
    }
    /**
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent The parent ViewGroup into which the view is inflated.
     * @param attachToParent if <code>true</code>, attaches the inflated view to the passed in parent
     * and returns the parent. If <code>false, does not attach the inflated view and returns
     * the inflated view.
     * @return The binding.
     */
    @NonNull
    public static FasterWaysGetCareHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes DataBindingUtil's default component, which is null unless one was set globally.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent The parent ViewGroup into which the view is inflated.
     * @param attachToParent if <code>true</code>, attaches the inflated view to the passed in parent
     * and returns the parent. If <code>false, does not attach the inflated view and returns
     * the inflated view.
     * @param bindingComponent The binding component responsible for creating this binding.
     * @return The binding.
     */
    @Deprecated
    @NonNull
    public static FasterWaysGetCareHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The layout id decides which binding inflateInternal builds. The cast holds only if
        // item_faster_ways_to_get_care_header maps to this class or a subclass of it.
        return ((FasterWaysGetCareHeaderBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_faster_ways_to_get_care_header, parent, attachToParent, bindingComponent));
    }
}
