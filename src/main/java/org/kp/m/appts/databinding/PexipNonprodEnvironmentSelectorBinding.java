package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the environment selector layout. The radio group is the only view field; the
 * view model and view state are held as plain fields.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public abstract class PexipNonprodEnvironmentSelectorBinding extends ViewDataBinding {
    public final RadioGroup radioGroup;
    public org.kp.m.appts.enviorment.viewmodel.PexipEnvironmentViewModel environmentViewModel;
    public org.kp.m.appts.enviorment.viewmodel.PexipOptionViewState environmentViewState;
    /**
     * Inflates and binds the layout for PexipNonprodEnvironmentSelectorBinding
     * from the parent. Note that the root view of the layout is attached to the
     * parent (with the parent as the LayoutParams) if and only if
     * {@code attachToParent} param is true.
     *
     * @param inflater The LayoutInflater used to inflate and bind the layout.
     * @param container The root view that is the parent of the view being
     *                  bound if {@code attachToParent} is true.
     * @param attachToParent Whether the inflated hierarchy should be attached to
     *                       the parent (i.e., {@code container}).
     */
    @NonNull
    public static PexipNonprodEnvironmentSelectorBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup container,
                                                                 boolean attachToParent) {
        // Delegates using the component registered with DataBindingUtil, which may be null.
        return inflate(inflater, container, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for PexipNonprodEnvironmentSelectorBinding
     * from the parent. Note that the root view of the layout is attached to the
     * parent (with the parent as the LayoutParams) if and only if
     * {@code attachToParent} param is true.
     *
     * @param inflater The LayoutInflater used to inflate and bind the layout.
     * @param container The root view that is the parent of the view being
     *                  bound if {@code attachToParent} is true.
     * @param attachToParent Whether the inflated hierarchy should be attached to
     *                       the parent (i.e., {@code container}).
     * @param component The DataBindingComponent or null.
     */
    @Deprecated
    @NonNull
    public static PexipNonprodEnvironmentSelectorBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup container,
                                                                 boolean attachToParent,
                                                                 @Nullable Object component) {
        // The layout id selects which concrete binding the data binding mapper returns. The
        // container and attachToParent arguments behave as in LayoutInflater.inflate.
        return ViewDataBinding.<PexipNonprodEnvironmentSelectorBinding>inflateInternal(inflater, org.kp.m.appts.R.layout.activity_pexip_nonprod_environment_selector, container, attachToParent, component);
    }
    public PexipNonprodEnvironmentSelectorBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, RadioGroup radioGroup) {
        // _localFieldCount is the number of observable slots the concrete class may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.radioGroup = radioGroup;
    }
}
