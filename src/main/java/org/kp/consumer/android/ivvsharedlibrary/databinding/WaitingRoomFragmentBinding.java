/*
 * Exposes the views of the waiting_room_fragment layout as typed final fields. These include two
 * RecyclerViews, a ViewPager2, an AutoFitTextureView inside a FrameLayout, a ScrollView, several
 * TextViews, an ImageView and a Button. A subclass maps the inflated tree and passes each view to
 * the constructor, which only stores them. The static bind methods wrap an already inflated view
 * through the data binding library.
 */
package org.kp.consumer.android.ivvsharedlibrary.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.consumer.android.ivvsharedlibrary.R;
import org.kp.consumer.android.ivvsharedlibrary.util.AutoFitTextureView;

public abstract class WaitingRoomFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 aemViewpager;

    /**
     * A custom type from this library rather than a platform widget, so the inflated view must be
     * an AutoFitTextureView for the subclass's cast to succeed.
     */
    @NonNull
    public final AutoFitTextureView cameraSelfView;

    @NonNull
    public final FrameLayout cameraViewContainer;

    @NonNull
    public final FrameLayout preferredNameContainer;

    @NonNull
    public final TextView prlAdditionalMsg;

    /**
     * Declared as a plain View, like the two border views, so callers must cast before using any
     * type-specific methods.
     */
    @NonNull
    public final View toolbar;

    @NonNull
    public final LinearLayout waitingAppointmentLayout;

    @NonNull
    public final View waitingBorderView;

    @NonNull
    public final View waitingBorderViewTwo;

    @NonNull
    public final ImageView waitingIcon;

    @NonNull
    public final ConstraintLayout waitingLayout;

    @NonNull
    public final TextView waitingLeaveScroll;

    @NonNull
    public final TextView waitingParticipantsText;

    @NonNull
    public final RecyclerView waitingPatientList;

    @NonNull
    public final RecyclerView waitingProviderList;

    @NonNull
    public final Button waitingRoomLeave;

    @NonNull
    public final ScrollView waitingRoomScrollview;

    @NonNull
    public final TextView waitingTimeText;

    @NonNull
    public final TextView waitingTitle;

    @NonNull
    public final TextView waitingTopScroll;

    /**
     * Last in both the field list and the constructor, even though the subclass maps it to slot 1.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Twenty-one views follow the three ViewDataBinding arguments, in field order. Many share a
     * type (six TextViews, three plain Views, two RecyclerViews, two FrameLayouts), so a
     * positional mistake compiles and binds the wrong view.
     */
    public WaitingRoomFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewPager2 aemViewpager, AutoFitTextureView cameraSelfView,
            FrameLayout cameraViewContainer, FrameLayout preferredNameContainer,
            TextView prlAdditionalMsg, View toolbar, LinearLayout waitingAppointmentLayout,
            View waitingBorderView, View waitingBorderViewTwo, ImageView waitingIcon,
            ConstraintLayout waitingLayout, TextView waitingLeaveScroll,
            TextView waitingParticipantsText, RecyclerView waitingPatientList,
            RecyclerView waitingProviderList, Button waitingRoomLeave,
            ScrollView waitingRoomScrollview, TextView waitingTimeText, TextView waitingTitle,
            TextView waitingTopScroll, AppBarLayout appBarLayout) {
        // Stores references only; nothing here reads from or changes the views.
        super(_bindingComponent, _root, _localFieldCount);
        this.aemViewpager = aemViewpager;
        this.cameraSelfView = cameraSelfView;
        this.cameraViewContainer = cameraViewContainer;
        this.preferredNameContainer = preferredNameContainer;
        this.prlAdditionalMsg = prlAdditionalMsg;
        this.toolbar = toolbar;
        this.waitingAppointmentLayout = waitingAppointmentLayout;
        this.waitingBorderView = waitingBorderView;
        this.waitingBorderViewTwo = waitingBorderViewTwo;
        this.waitingIcon = waitingIcon;
        this.waitingLayout = waitingLayout;
        this.waitingLeaveScroll = waitingLeaveScroll;
        this.waitingParticipantsText = waitingParticipantsText;
        this.waitingPatientList = waitingPatientList;
        this.waitingProviderList = waitingProviderList;
        this.waitingRoomLeave = waitingRoomLeave;
        this.waitingRoomScrollview = waitingRoomScrollview;
        this.waitingTimeText = waitingTimeText;
        this.waitingTitle = waitingTitle;
        this.waitingTopScroll = waitingTopScroll;
        this.appBarLayout = appBarLayout;
    }

    /**
     * Uses DataBindingUtil's current default component, which is null when none has been set.
     */
    public static WaitingRoomFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The waiting_room_fragment layout id selects which binding the library builds, and the cast
     * assumes the result is this type.
     */
    @Deprecated
    public static WaitingRoomFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (WaitingRoomFragmentBinding) bind(component, view, R.layout.waiting_room_fragment);
    }
}
