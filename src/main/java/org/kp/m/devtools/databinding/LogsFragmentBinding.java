/*
 * Abstract binding for the logs screen: it holds the list, the empty text, the filter button, a
 * radio group with seven radio buttons, the app bar, the toolbar and the view model fields. There
 * are two view model fields, the public viewModel and the protected mLogsViewModel.
 * getLogsViewModel reads only mLogsViewModel, and setLogsViewModel is left to subclasses.
 */
package org.kp.m.devtools.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.devtools.logs.viewmodel.LogsViewModel;

public abstract class LogsFragmentBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final AppCompatRadioButton radioButtonOne;
    public final AppCompatButton filterButton;
    public final AppCompatRadioButton radioButtonTwo;
    public final AppCompatRadioButton radioButtonThree;
    public final AppCompatRadioButton radioButtonFour;
    public final AppCompatTextView emptyTextView;
    public final RadioGroup filterRadioGroup;
    public final AppCompatRadioButton radioButtonFive;
    public final Toolbar toolbar;
    public final AppCompatRadioButton radioButtonSix;
    public final AppCompatRadioButton radioButtonSeven;
    public LogsViewModel viewModel;
    public final RecyclerView logsRecyclerView;

    /**
     * The recycler comes first here although it is declared last among the fields, so subclasses
     * must pass views in exactly this parameter order.
     */
    public LogsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               RecyclerView logsRecyclerView,
                               AppBarLayout appBarLayout,
                               AppCompatRadioButton radioButtonOne,
                               AppCompatButton filterButton,
                               AppCompatRadioButton radioButtonTwo,
                               AppCompatRadioButton radioButtonThree,
                               AppCompatRadioButton radioButtonFour,
                               AppCompatTextView emptyTextView,
                               RadioGroup filterRadioGroup,
                               AppCompatRadioButton radioButtonFive,
                               Toolbar toolbar,
                               AppCompatRadioButton radioButtonSix,
                               AppCompatRadioButton radioButtonSeven) {

        super(_bindingComponent, _root, _localFieldCount);
        this.logsRecyclerView = logsRecyclerView;
        this.appBarLayout = appBarLayout;
        this.radioButtonOne = radioButtonOne;
        this.filterButton = filterButton;
        this.radioButtonTwo = radioButtonTwo;
        this.radioButtonThree = radioButtonThree;
        this.radioButtonFour = radioButtonFour;
        this.emptyTextView = emptyTextView;
        this.filterRadioGroup = filterRadioGroup;
        this.radioButtonFive = radioButtonFive;
        this.toolbar = toolbar;
        this.radioButtonSix = radioButtonSix;
        this.radioButtonSeven = radioButtonSeven;
    }

    /**
     * This is the field getLogsViewModel returns; it holds nothing until a subclass's
     * setLogsViewModel stores a value.
     */
    protected LogsViewModel mLogsViewModel;

    /**
     * Subclasses decide which of the two view model fields this setter fills and whether it
     * schedules a rebind.
     */
    public abstract void setLogsViewModel(@Nullable LogsViewModel viewModel);

  @Nullable
  public LogsViewModel getLogsViewModel() {
    return mLogsViewModel;
  }
}
