/*
 * Declares the binding contract for the reminder-method fragment layout, exposing the root, icon,
 * title, divider, two guidelines, the methods RecyclerView and two included bindings for the
 * reminder time button and the reminder list item. A subclass resolves the views and binds a
 * ReminderMethodViewModel via setViewModel; the three-argument inflate adds the default component
 * and delegates to the four-argument form that inflates R.layout.fragment_reminder_method and
 * casts the result.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewModel;

public abstract class FragmentReminderMethodBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final AppCompatImageView imageIcon;
    @NonNull
    public final RemindersToTakeItemBinding includeReminderList;
    @NonNull
    public final ReminderToTakeButtonBinding includeReminderTime;
    @NonNull
    public final ConstraintLayout mRootView;
    @NonNull
    public final RecyclerView recyclerMethods;
    @NonNull
    public final TextView textTitle;
    public ReminderMethodViewModel mViewModel;

    /**
     * Parameters arrive in the order root, icon, start guideline, divider, time button, title,
     * reminder list, RecyclerView, end guideline, which differs from the field order, so a
     * subclass must follow this sequence; swapping the two Guideline arguments still compiles but
     * exchanges guidelineStart and guidelineEnd.
     */
    public FragmentReminderMethodBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, Guideline guidelineStart, View dividerView, ReminderToTakeButtonBinding reminderToTakeButtonBinding, TextView textView, RemindersToTakeItemBinding remindersToTakeItemBinding, RecyclerView recyclerView, Guideline guidelineEnd) {
        super(obj, view, i);
        this.mRootView = constraintLayout;
        this.imageIcon = appCompatImageView;
        this.guidelineStart = guidelineStart;
        this.dividerView = dividerView;
        this.includeReminderTime = reminderToTakeButtonBinding;
        this.textTitle = textView;
        this.includeReminderList = remindersToTakeItemBinding;
        this.recyclerMethods = recyclerView;
        this.guidelineEnd = guidelineEnd;
    }

    @NonNull
    @Deprecated
    public static FragmentReminderMethodBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // The cast holds only if the inflated layout's generated binding extends this class.
        return (FragmentReminderMethodBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_reminder_method, viewGroup, attachToParent, obj);
    }

    public abstract void setViewModel(@Nullable ReminderMethodViewModel reminderMethodViewModel);

    @NonNull
    public static FragmentReminderMethodBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // getDefaultComponent supplies whatever DataBindingComponent the app registered, which may
        // be null.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
