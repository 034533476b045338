/*
 * Abstract binding for a row with a label, an image action button and a separator view. It is
 * driven by a CovidBoosterViewModel, a CovidBoosterItemType, a header string and an AccessLabel
 * string. A subclass implements the four setters, and the public m-prefixed fields carry the
 * values they receive.
 */
package org.kp.m.databinding;

import androidx.annotation.Nullable;

public abstract class CovidBoosterItemBinding extends androidx.databinding.ViewDataBinding {


    public final android.widget.TextView label;
    public final androidx.appcompat.widget.AppCompatImageButton actionButton;
    public final android.view.View separator;
    // variables
    public org.kp.m.dashboard.caregaps.viewmodel.CovidBoosterViewModel mViewModel;
    public org.kp.m.dashboard.caregaps.viewmodel.CovidBoosterItemType mItemType;
    public String mHeader;
    public String mAccessLabel;

    public CovidBoosterItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView label
        , androidx.appcompat.widget.AppCompatImageButton actionButton
        , android.view.View separator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.actionButton = actionButton;
        this.separator = separator;
    }
    /**
     * Every setter is annotated to accept null, so implementations must tolerate a missing view
     * model, item type or string.
     */
    public abstract void setViewModel(@Nullable org.kp.m.dashboard.caregaps.viewmodel.CovidBoosterViewModel ViewModel);
    public abstract void setItemType(@Nullable org.kp.m.dashboard.caregaps.viewmodel.CovidBoosterItemType ItemType);
    public abstract void setHeader(@Nullable String Header);
    public abstract void setAccessLabel(@Nullable String AccessLabel);
}
