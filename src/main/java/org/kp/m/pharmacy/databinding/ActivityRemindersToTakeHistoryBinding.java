/*
 * Declares the binding contract for the reminders-to-take history screen, exposing the included
 * toolbar binding, the root ConstraintLayout, the reminders RecyclerView and an empty-state text
 * view, with the view model bound through setViewModel. Inflation goes through the three-argument
 * inflate, which adds the default component and delegates to the four-argument form that inflates
 * R.layout.activity_reminders_to_take_history and casts the result.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.reminderhistory.viewmodel.RemindersToTakeHistoryViewModel;

public abstract class ActivityRemindersToTakeHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ReminderHistoryBinding includeToolbar;
    @NonNull
    public final ConstraintLayout mRootView;
    @NonNull
    public final RecyclerView recyclerReminders;
    @NonNull
    public final AppCompatTextView textEmpty;
    public RemindersToTakeHistoryViewModel mViewModel;

    /**
     * Argument order differs from field order, so a subclass must pass the toolbar binding, root,
     * RecyclerView and empty text in exactly this sequence; i is the observed local field count
     * handed to ViewDataBinding.
     */
    public ActivityRemindersToTakeHistoryBinding(Object obj, View view, int i, ReminderHistoryBinding reminderHistoryBinding, ConstraintLayout constraintLayout, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.includeToolbar = reminderHistoryBinding;
        this.mRootView = constraintLayout;
        this.recyclerReminders = recyclerView;
        this.textEmpty = appCompatTextView;
    }

    @NonNull
    @Deprecated
    public static ActivityRemindersToTakeHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // The cast holds only when the layout's generated binding extends this class.
        return (ActivityRemindersToTakeHistoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_reminders_to_take_history, viewGroup, attachToParent, obj);
    }

    public abstract void setViewModel(@Nullable RemindersToTakeHistoryViewModel remindersToTakeHistoryViewModel);

    @NonNull
    public static ActivityRemindersToTakeHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
