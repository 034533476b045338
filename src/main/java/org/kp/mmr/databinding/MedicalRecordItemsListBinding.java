/*
 * Holds the views of the medical record items list screen: the coordinator layout, the app bar,
 * its title text, the item RecyclerView and the toolbar. It also inflates that screen's layout
 * into a concrete binding. The class declares no data variables, so it gives typed access to views
 * and leaves the concrete class to run its one layout setup step. The three-argument inflate uses
 * the default binding component and passes the call to the four-argument one.
 */
package org.kp.mmr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.medicalrecords.R;

public abstract class MedicalRecordItemsListBinding extends ViewDataBinding {
	@NonNull
	public final CoordinatorLayout coordinatorLayout;

	@NonNull
	public final AppBarLayout appBarLayout;

	@NonNull
	public final TextView appBarTitleTextView;

	@NonNull
	public final RecyclerView itemRecyclerView;

	@NonNull
	public final Toolbar toolbar;

	public MedicalRecordItemsListBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout, @NonNull TextView appBarTitleTextView, @NonNull RecyclerView itemRecyclerView, @NonNull Toolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.coordinatorLayout = coordinatorLayout;
		this.appBarLayout = appBarLayout;
		this.appBarTitleTextView = appBarTitleTextView;
		this.itemRecyclerView = itemRecyclerView;
		this.toolbar = toolbar;
	}

	@NonNull
	public static MedicalRecordItemsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static MedicalRecordItemsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates the medical record items list fragment layout; with a null root and
		// attachToRoot false the returned binding's root view is not attached to any parent.
		return ViewDataBinding.<MedicalRecordItemsListBinding>inflateInternal(inflater, R.layout.fragment_medical_record_items_list, root, attachToRoot, component);
	}
}
