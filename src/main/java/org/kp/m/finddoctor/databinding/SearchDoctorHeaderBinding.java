/*
 * Holds the views of a search-doctor header, namely a title text, a divider and an icon, together
 * with a nullable SearchDoctorViewModel. It declares no inflate factory, so instances come only
 * through the constructor. setViewModel is left for a subclass to implement.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewModel;

public abstract class SearchDoctorHeaderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView iconImage;// variable values
    @Nullable
    public SearchDoctorViewModel viewModel;

    /**
     * Stores the three views passed in; localFieldCount tells the base class how many observable
     * fields to watch.
     */
    public SearchDoctorHeaderBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
        , @NonNull final AppCompatTextView titleText
        , @NonNull final View divider
        , @NonNull final AppCompatImageView iconImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.iconImage = iconImage;
    }

    /**
     * Abstract setter; the implementing subclass decides how the view model reaches the header's
     * views.
     */
    public abstract void setViewModel(@Nullable SearchDoctorViewModel viewModel);

}
