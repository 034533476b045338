/*
 * Declares the views and the two variables of a test-user picker row, shared with the concrete
 * binding that fills them. The constructor receives fourteen text views and stores them in final
 * fields, and the getters return the variables as last set. Setters are abstract, so the subclass
 * decides how a change is recorded and rebound. The static inflate methods create the row from
 * item_state_picker_test_user.
 */
package org.kp.mdk.kpmario.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TestUserPickerItemBaseBinding extends ViewDataBinding {


    // views
    public final android.widget.TextView dobTextView;
    public final android.widget.TextView dobLabelTextView;
    public final android.widget.TextView guidTextView;
    public final android.widget.TextView guidLabelTextView;
    public final android.widget.TextView interruptsTextView;
    public final android.widget.TextView interruptsLabelTextView;
    public final android.widget.TextView lastNameTextView;
    public final android.widget.TextView lastNameLabelTextView;
    public final android.widget.TextView lastUsedView;
    public final android.widget.TextView regionTextView;
    public final android.widget.TextView regionLabelTextView;
    public final android.widget.TextView statusTextView;
    public final android.widget.TextView userNameTextView;
    public final android.widget.TextView userNameLabelTextView;
    // variables
    public org.kp.mdk.kpmario.library.testusers.picker.itemstates.TestUserItemState mItemState;
    public org.kp.mdk.kpmario.library.testusers.picker.TestUserPickerViewModel mViewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable fields to track.
     * The subclass passes 0.
     */
    public TestUserPickerItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView dobTextView
        , android.widget.TextView dobLabelTextView
        , android.widget.TextView guidTextView
        , android.widget.TextView guidLabelTextView
        , android.widget.TextView interruptsTextView
        , android.widget.TextView interruptsLabelTextView
        , android.widget.TextView lastNameTextView
        , android.widget.TextView lastNameLabelTextView
        , android.widget.TextView lastUsedView
        , android.widget.TextView regionTextView
        , android.widget.TextView regionLabelTextView
        , android.widget.TextView statusTextView
        , android.widget.TextView userNameTextView
        , android.widget.TextView userNameLabelTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dobTextView = dobTextView;
        this.dobLabelTextView = dobLabelTextView;
        this.guidTextView = guidTextView;
        this.guidLabelTextView = guidLabelTextView;
        this.interruptsTextView = interruptsTextView;
        this.interruptsLabelTextView = interruptsLabelTextView;
        this.lastNameTextView = lastNameTextView;
        this.lastNameLabelTextView = lastNameLabelTextView;
        this.lastUsedView = lastUsedView;
        this.regionTextView = regionTextView;
        this.regionLabelTextView = regionLabelTextView;
        this.statusTextView = statusTextView;
        this.userNameTextView = userNameTextView;
        this.userNameLabelTextView = userNameLabelTextView;
    }
    /**
     * Implementations must store the value and request a rebind; the getters here only read the
     * fields.
     */
    public abstract void setItemState(@Nullable org.kp.mdk.kpmario.library.testusers.picker.itemstates.TestUserItemState ItemState);
    public abstract void setViewModel(@Nullable org.kp.mdk.kpmario.library.testusers.picker.TestUserPickerViewModel ViewModel);

    @Nullable
    public org.kp.mdk.kpmario.library.testusers.picker.itemstates.TestUserItemState getItemState() {
        return mItemState;
    }

    @Nullable
    public org.kp.mdk.kpmario.library.testusers.picker.TestUserPickerViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the process-wide default binding component, which may be null.
     */
    @NonNull
    public static TestUserPickerItemBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TestUserPickerItemBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the inflated layout producing a binding of this type; any other
        // binding type throws ClassCastException.
        return (TestUserPickerItemBaseBinding) ViewDataBinding.inflateInternal(inflater, org.kp.mdk.kpmario.library.R.layout.item_state_picker_test_user, root, attachToRoot, bindingComponent);
    }
}
