/*
 * Holds the views of a footer: an image, a text and one primary button. It also holds one
 * CovidResourceViewModel variable, which setFooterviewModel supplies.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.covidresource.viewmodel.CovidResourceViewModel;

public abstract class CovidResourceFooterBinding extends ViewDataBinding {
    public final AppCompatButton primaryButton;
    public final AppCompatImageView footerImage;
    public final TextView footerText;
    /**
     * Nothing in this class writes this field. setFooterviewModel is abstract and is the only way
     * named here to supply it.
     */
    public CovidResourceViewModel mFooterviewModel;

    public CovidResourceFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton primaryButton, AppCompatImageView footerImage, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.footerImage = footerImage;
        this.footerText = footerText;
    }

    public abstract void setFooterviewModel(@Nullable CovidResourceViewModel footerviewModel);
}
