/*
 * Exposes typed references to the views of the activity_video layout, so callers do not have to
 * look them up repeatedly. A subclass supplies each view through the constructor, which stores it
 * in a final field. The static bind methods attach a binding to an already inflated view through
 * the data binding library, using the default component unless one is given.
 */
package org.kp.consumer.android.ivvsharedlibrary.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.consumer.android.ivvsharedlibrary.R;

public abstract class ActivityVideoBinding extends ViewDataBinding {
    /**
     * Declared as a plain View, as are toolbar and videoContentLayout, so callers must cast it
     * before using any subtype-specific methods.
     */
    @NonNull
    public final View audioContentLayout;

    @NonNull
    public final FrameLayout chatFragment;

    @NonNull
    public final RadioButton chatTab;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout helpFragment;

    @NonNull
    public final RadioButton helpTab;

    @NonNull
    public final RadioButton homeTab;

    @NonNull
    public final FrameLayout participantsFragment;

    @NonNull
    public final RadioButton participantsTab;

    @NonNull
    public final ProgressBar progressCircular;

    @NonNull
    public final FrameLayout surveyFragment;

    @NonNull
    public final RadioGroup tabs;

    @NonNull
    public final View toolbar;

    @NonNull
    public final View videoContentLayout;

    @NonNull
    public final CoordinatorLayout videoLayout;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout workFragmentLayout;

    /**
     * The first three parameters go to ViewDataBinding, and the views follow in field-declaration
     * order. Many share a type (four FrameLayouts, four RadioButtons, three plain Views), so a
     * subclass that passes two of them in the wrong positions still compiles but binds the wrong
     * views.
     */
    public ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View audioContentLayout, FrameLayout chatFragment, RadioButton chatTab,
            ConstraintLayout contentLayout, FrameLayout helpFragment, RadioButton helpTab,
            RadioButton homeTab, FrameLayout participantsFragment, RadioButton participantsTab,
            ProgressBar progressCircular, FrameLayout surveyFragment, RadioGroup tabs,
            View toolbar, View videoContentLayout, CoordinatorLayout videoLayout,
            AppBarLayout appBarLayout, FrameLayout workFragmentLayout) {
        // The superclass call must come first. The assignments that follow only store references
        // and never touch the views.
        super(_bindingComponent, _root, _localFieldCount);
        this.audioContentLayout = audioContentLayout;
        this.chatFragment = chatFragment;
        this.chatTab = chatTab;
        this.contentLayout = contentLayout;
        this.helpFragment = helpFragment;
        this.helpTab = helpTab;
        this.homeTab = homeTab;
        this.participantsFragment = participantsFragment;
        this.participantsTab = participantsTab;
        this.progressCircular = progressCircular;
        this.surveyFragment = surveyFragment;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.videoContentLayout = videoContentLayout;
        this.videoLayout = videoLayout;
        this.appBarLayout = appBarLayout;
        this.workFragmentLayout = workFragmentLayout;
    }

    /**
     * Uses whatever component DataBindingUtil currently holds as its default, which is null when
     * none has been set.
     */
    public static ActivityVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the activity_video layout id so the library knows which binding to create, and the
     * cast assumes the result is an ActivityVideoBinding. The one-argument overload reaches this
     * method with the default component.
     */
    @Deprecated
    public static ActivityVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVideoBinding) bind(component, view, R.layout.activity_video);
    }
}
