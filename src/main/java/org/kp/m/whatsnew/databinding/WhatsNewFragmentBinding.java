/*
 * Declares the binding contract for a single page layout. It holds view references for the icon,
 * its progress bar, two buttons, the body and the title. It also holds three bindable variables:
 * the page content, the page's position and the view model. Callers inflate it through a static
 * inflate method and then push values in through the abstract setters, which the concrete binding
 * turns into view updates.
 */
package org.kp.m.whatsnew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.whatsnew.R;
import org.kp.m.whatsnew.viewmodel.WhatsNewPage;
import org.kp.m.whatsnew.viewmodel.WhatsNewViewModel;

/**
 * The bindable variables are public fields that the implementation reads directly, but only the
 * setters mark them dirty, so writing a field directly does not refresh any view.
 */
public abstract class WhatsNewFragmentBinding extends ViewDataBinding {
    @Bindable
    public WhatsNewPage mCurrentWhatsNewPage;
    @Bindable
    public Integer mThisPagePosition;
    @Bindable
    public WhatsNewViewModel mVm;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView titleText;

    /**
     * The views arrive already located by the concrete binding. The parameter order differs from
     * the field declaration order, so callers must match arguments by position.
     */
    public WhatsNewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ProgressBar progressBar,
                                      ImageView iconImage,
                                      Button primaryButton,
                                      Button secondaryButton,
                                      TextView bodyText,
                                      TextView titleText) {

        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.iconImage = iconImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.bodyText = bodyText;
        this.titleText = titleText;
    }

    @Deprecated
    @NonNull
    public static WhatsNewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WhatsNewFragmentBinding>inflateInternal(inflater, R.layout.fragment_whats_new, root, attachToRoot, component);
    }

    @NonNull
    public static WhatsNewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setCurrentWhatsNewPage(@Nullable WhatsNewPage currentWhatsNewPage);

    public abstract void setThisPagePosition(@Nullable Integer thisPagePosition);

    public abstract void setVm(@Nullable WhatsNewViewModel vm);
}
