/*
 * Holds the views of the vaccination record screen (list, toolbar with back image and title,
 * coordinator layout and share-records text) plus the bound view model. The concrete class
 * implements setViewModel, which stores the model and schedules a rebind that ties the
 * share-records text to the model's view state.
 */
package org.kp.mmr.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.mmr.vaccinationrecord.viewmodel.VaccinationRecordViewModel;

public abstract class VaccinationRecordBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final CoordinatorLayout coordinatorLayout;

	@NonNull
	public final ImageView toolbarBackImageView;

	@NonNull
	public final TextView shareRecordsTextView;

	@NonNull
	public final TextView toolbarTitleTextView;

	/**
	 * View model whose vaccination record view state decides whether share records is shown, and
	 * which receives share clicks; null hides the share text and makes clicks do nothing.
	 */
	public VaccinationRecordViewModel viewModel;

	public VaccinationRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView toolbarBackImageView, @NonNull TextView shareRecordsTextView, @NonNull TextView toolbarTitleTextView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
		this.toolbar = toolbar;
		this.coordinatorLayout = coordinatorLayout;
		this.toolbarBackImageView = toolbarBackImageView;
		this.shareRecordsTextView = shareRecordsTextView;
		this.toolbarTitleTextView = toolbarTitleTextView;
	}

	public abstract void setViewModel(@Nullable VaccinationRecordViewModel viewModel);
}
