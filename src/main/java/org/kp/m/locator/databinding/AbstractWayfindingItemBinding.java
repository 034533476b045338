/*
 * Holds typed references to a wayfinding item layout: a header, three dividers and four text
 * views. It also holds three variables: content, a directions view model and a section title. The
 * constructor only stores the views after the base binding is set up. No setters are declared
 * here, so the variables are filled by whatever concrete binding extends this class.
 */
package org.kp.m.locator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractWayfindingItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView headerText;
    @NonNull
    public final android.view.View topDivider;
    @NonNull
    public final android.view.View middleDivider;
    @NonNull
    public final android.view.View bottomDivider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView thirdText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView fourthText;
    // variables
    public org.kp.mobile.core.aem.WayfindingEndNavigationContent aemContent;
    public org.kp.m.wayfinding.viewmodel.WayfindingEntryViewModel directionsViewModel;
    public String sectionTitle;

    public AbstractWayfindingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView headerText
        , android.view.View topDivider
        , android.view.View middleDivider
        , android.view.View bottomDivider
        , androidx.appcompat.widget.AppCompatTextView firstText
        , androidx.appcompat.widget.AppCompatTextView secondText
        , androidx.appcompat.widget.AppCompatTextView thirdText
        , androidx.appcompat.widget.AppCompatTextView fourthText
    ) {
        // The base constructor must run first, since it records the binding component, the root
        // view and the number of observable field slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
