/*
 * Declares the binding contract for the pager screen. It holds references to the close button, the
 * page number text, the tab indicator and the ViewPager2, plus one bindable view model variable
 * that the concrete binding observes.
 */
package org.kp.m.whatsnew.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.kp.m.whatsnew.viewmodel.WhatsNewViewModel;

public abstract class WhatsNewPagerBinding extends ViewDataBinding {
    @Bindable
    public WhatsNewViewModel mVm;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final TextView pageNumberText;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 whatsNewViewPager;

    /**
     * Takes the local field count from the subclass, which passes 1 for the observed state
     * LiveData.
     */
    public WhatsNewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, TextView pageNumberText, Button closeButton, ViewPager2 whatsNewViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.pageNumberText = pageNumberText;
        this.closeButton = closeButton;
        this.whatsNewViewPager = whatsNewViewPager;
    }

    public abstract void setVm(@Nullable WhatsNewViewModel vm);
}
