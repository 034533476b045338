/*
 * Declares the views shared by the profile hub screens: an app bar with its title, a toolbar, a
 * scroll view, and two lists with their headers. It binds no variables and has no inflate method.
 * A subclass such as ProfileHubSetupBinding looks the views up and passes them to the constructor.
 */
package org.kp.m.gmw.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ProfileHubBaseBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final TextView appBarTitle;
    public final NestedScrollView scrollView;
    public final RecyclerView conditionList;
    public final RecyclerView notesList;
    public final TextView conditionHeader;
    public final TextView notesHeader;
    public final TextView titleText;
    public final Toolbar toolbar;

    /**
     * Parameter order differs from field order, so callers must match positions exactly; a swapped
     * TextView would still compile but put the view in the wrong field.
     */
    public ProfileHubBaseBinding(Object obj, View view, int i, AppBarLayout appBarLayout, TextView appBarTitle, TextView titleText, Toolbar toolbar, NestedScrollView scrollView,
                                 RecyclerView conditionList, RecyclerView notesList, TextView conditionHeader, TextView notesHeader) {

        super(obj, view, i);

        this.appBarLayout = appBarLayout;
        this.appBarTitle = appBarTitle;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.conditionList = conditionList;
        this.notesList = notesList;
        this.conditionHeader = conditionHeader;
        this.notesHeader = notesHeader;
    }
}
