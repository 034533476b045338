/*
 * Data-binding holder for a proxy-picker screen built from a collapsing app bar with a toolbar, an
 * image, and title, subtitle, header and footer texts. It also holds a RecyclerView inside a
 * NestedScrollView and a nested SingleButtonBinding for the content section. The layout reads the
 * activity and a ProxyPickerViewModel, which are set through abstract setters that a concrete
 * subclass implements.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.m.vucproxypicker.view.VucProxyPickerActivity;
import org.kp.m.vucproxypicker.viewmodel.ProxyPickerViewModel;

public abstract class VucProxyPickerBinding extends ViewDataBinding {

	public final AppBarLayout appBarLayout;

	public final TextView titleText;

	public final TextView subtitleText;

	public final TextView headerText;

	public final TextView footerText;

	/**
	 * A nested binding for the included content section, reached through this parent rather than
	 * as a plain view.
	 */
	public final SingleButtonBinding contentLayout;

	/**
	 * The field is named nestedScrollview, while the constructor parameter for it is named
	 * scrollView.
	 */
	public final NestedScrollView nestedScrollview;

	public final RecyclerView recyclerView;

	public final CollapsingToolbarLayout collapsingToolbar;

	public final Toolbar toolbar;

	public final ImageView imageView;

	public VucProxyPickerActivity activity;

	public ProxyPickerViewModel viewmodel;

	/**
	 * Stores each already-found view or child binding unchanged; all of them are final afterwards.
	 */
	public VucProxyPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AppBarLayout appBarLayout, TextView titleText, TextView subtitleText, TextView headerText, TextView footerText,
			SingleButtonBinding contentLayout, NestedScrollView scrollView, RecyclerView recyclerView,
			CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar, ImageView imageView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appBarLayout = appBarLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.headerText = headerText;
		this.footerText = footerText;
		this.contentLayout = contentLayout;
		this.nestedScrollview = scrollView;
		this.recyclerView = recyclerView;
		this.collapsingToolbar = collapsingToolbar;
		this.toolbar = toolbar;
		this.imageView = imageView;
	}

	public abstract void setActivity(@Nullable VucProxyPickerActivity activity);

	public abstract void setViewmodel(@Nullable ProxyPickerViewModel viewmodel);
}
