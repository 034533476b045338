/*
 * Abstract data-binding base for the about-flu-shot layout. It holds the flu shot button and text
 * views handed to its constructor, and two bindable values, the AboutFluShot content and an
 * InfluenzaDetailViewModel, which concrete subclasses receive through the abstract setters.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.aem.AboutFluShot;
import org.kp.m.dashboard.caregaps.viewmodel.InfluenzaDetailViewModel;

/**
* This class holds DataBinding for the about flu shot layout
*/

public abstract class AboutFluShotBinding extends ViewDataBinding {

    /**
    * Flu shot text
    */
    @NonNull
    public final TextView fluShotText;

    /**
    * Flu shot button
    */
    @NonNull
    public final AppCompatButton fluShotButton;

    /**
    * about flu shot data
    */
    public AboutFluShot mAboutFluShot;

    /**
    * Influenza detail view model
    */
    public InfluenzaDetailViewModel mCareGapsViewModel;

    /**
     * Hands the component, root and local field count to ViewDataBinding, then stores the two view
     * references, which are final and cannot be swapped later.
     */
    public AboutFluShotBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton fluShotButton, TextView fluShotText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fluShotButton = fluShotButton;
        this.fluShotText = fluShotText;
    }

    /**
     * The setter name differs from the field name mCareGapsViewModel, so search for it by this
     * name; callers may pass null.
     */
    public abstract void setViewmodel(@Nullable InfluenzaDetailViewModel CareGapsViewModel);
    public abstract void setAboutFluShot(@Nullable AboutFluShot AboutFluShot);
}
