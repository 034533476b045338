/*
 * Binds the doctor-search results screen layout to Java fields. It holds the app bar, the
 * coordinator layout, two recycler lists, a title and a subtitle text, and an included header
 * binding, plus the two variables the layout binds against. A caller gets an instance through
 * inflate, which resolves the layout resource and casts the returned ViewDataBinding to this type.
 * The implementing subclass then receives setViewModel and setItemState calls. The view references
 * are final and fixed at construction, while the variable fields change whenever a setter runs.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel;
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchHeaderItemState;

public abstract class ActivityDoctorSearchResultBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RecyclerView resultsRecyclerView;
    @NonNull
    public final RecyclerView suggestionsRecyclerView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    /**
     * The header layout included in this screen comes with its own binding object, so its views
     * are reached through this field rather than through flat fields here.
     */
    @NonNull
    public final SearchDoctorBinding includedHeader;
    // variable values
    @Nullable
    public DoctorSearchHeaderItemState itemState;
    /**
     * Both variable fields stay null until a setter runs, so any binding logic has to treat a null
     * view model or item state as a valid state.
     */
    @Nullable
    public DoctorSearchResultViewModel viewModel;

    /**
     * Receives views already looked up from the inflated hierarchy. localFieldCount tells the
     * ViewDataBinding base class how many observable local fields to track.
     */
    public ActivityDoctorSearchResultBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
        , @Nullable final AppBarLayout appBarLayout
        , @Nullable final CoordinatorLayout coordinatorLayout
        , @Nullable final RecyclerView resultsRecyclerView
        , @Nullable final RecyclerView suggestionsRecyclerView
        , @Nullable final AppCompatTextView titleText
        , @Nullable final AppCompatTextView subtitleText
        , @NonNull final SearchDoctorBinding includedHeader
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.resultsRecyclerView = resultsRecyclerView;
        this.suggestionsRecyclerView = suggestionsRecyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.includedHeader = includedHeader;
    }

    /**
     * Abstract setters: the implementing subclass decides how each value reaches the views.
     */
    public abstract void setViewModel(@Nullable DoctorSearchResultViewModel viewModel);
    public abstract void setItemState(@Nullable DoctorSearchHeaderItemState itemState);

    /**
     * Supplies the default binding component from DataBindingUtil, so ordinary callers need not
     * pass one; the four-argument overload is marked deprecated.
     */
    @NonNull
    public static ActivityDoctorSearchResultBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root,final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDoctorSearchResultBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root,final boolean attachToRoot,
        @Nullable final Object bindingComponent) {
        // inflateInternal inflates the layout resource and returns the binding created for it. The
        // cast holds only while that layout stays tied to this binding class. With attachToRoot
        // false, the root is used only for layout parameters.
        return (ActivityDoctorSearchResultBinding) ViewDataBinding.inflateInternal(inflater, org.kp.m.finddoctor.R.layout.activity_doctor_search_result, 
        root, attachToRoot, bindingComponent);
    }
}
