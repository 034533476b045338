/*
 * Exposes the learning library screen's views as final fields, so callers reach them without
 * lookups. A caller gets an instance from inflate, which inflates
 * R.layout.activity_learning_library and hands the view tree to ViewDataBinding.inflateInternal.
 * The concrete subclass in ActivityLearningLibraryBindingImpl then fills every field through the
 * constructor below. No binding variables are declared, so these fields are the whole contract.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.appts.R;

public abstract class ActivityLearningLibraryBinding extends ViewDataBinding {
    public final RecyclerView articlesRecyclerView;
    public final TextView articlesTitle;
    public final AppBarLayout appBarLayout;
    public final TextView detailsText;
    public final ConstraintLayout outerView;
    public final RecyclerView pdfDocumentsRecyclerView;
    public final TextView pdfDocumentsTitle;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final RecyclerView videosRecyclerView;
    public final TextView videosTitle;

    @NonNull
    public static ActivityLearningLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the library's default component, so both overloads produce the same kind of
        // binding.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLearningLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent is null and attachToRoot is false, so the caller must set the returned root as
        // content or add it to a container itself.
        return (ActivityLearningLibraryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_learning_library, null, false, component);
    }

    /**
     * Parameters come in a different order from the field declarations. The fields are final and
     * set only here, so a subclass must pass each view in exactly this order.
     */
    public ActivityLearningLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout outerView, RecyclerView articlesRecyclerView, AppBarLayout appBarLayout, TextView detailsText, TextView titleText, Toolbar toolbar, NestedScrollView scrollView, RecyclerView pdfDocumentsRecyclerView, TextView articlesTitle, TextView pdfDocumentsTitle, TextView videosTitle, RecyclerView videosRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.outerView = outerView;
        this.articlesRecyclerView = articlesRecyclerView;
        this.appBarLayout = appBarLayout;
        this.detailsText = detailsText;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.pdfDocumentsRecyclerView = pdfDocumentsRecyclerView;
        this.articlesTitle = articlesTitle;
        this.pdfDocumentsTitle = pdfDocumentsTitle;
        this.videosTitle = videosTitle;
        this.videosRecyclerView = videosRecyclerView;
    }
}
