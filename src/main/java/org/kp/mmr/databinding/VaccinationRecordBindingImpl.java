/*
 * Binds the vaccination record screen: the share-records text is shown or hidden from the view
 * model's vaccination record view state, and its clicks call onShareClicked. The view state is a
 * LiveData observed through local field slot 0, so a new value sets dirty bit 1 and rebinds.
 * setViewModel sets bit 2 and invalidateAll sets bit 4. executeBindings re-reads the LiveData when
 * any of the three bits is set and re-registers the observer so it follows the current view model.
 */
package org.kp.mmr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.medicalrecords.BR;
import org.kp.m.medicalrecords.R;
import org.kp.m.mmr.generated.callback.CallbackClickListener;
import org.kp.m.mmr.vaccinationrecord.viewmodel.VaccinationRecordViewModel;
import org.kp.m.mmr.vaccinationrecord.viewmodel.VaccinationRecordViewState;

public class VaccinationRecordBindingImpl extends VaccinationRecordBinding implements CallbackClickListener.CallbackClickHandler {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.covid_vaccine_toolbar, 2);
		sViewsWithIds.put(R.id.toolbar_back_imageview, 3);
		sViewsWithIds.put(R.id.toolbar_title_textview, 4);
		// The toolbar, back image, title and list are found by id at slots 2 to 5; the root at 0
		// and the share text at 1 are found by binding tag.
		sViewsWithIds.put(R.id.covid_vaccine_recyclerview, 5);
	}

	public long mDirtyFlags = -1L;

	@Nullable
	public final View.OnClickListener mCallback1;

	public VaccinationRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	public VaccinationRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 reserves one observed-field slot, used for the view state LiveData.
		super(bindingComponent, root, 1
			, (RecyclerView) bindings[5]
			, (Toolbar) bindings[2]
			, (CoordinatorLayout) bindings[0]
			, (ImageView) bindings[3]
			, (TextView) bindings[1]
			, (TextView) bindings[4]
			);
		this.coordinatorLayout.setTag(null);
		this.shareRecordsTextView.setTag(null);
		setRootTag(root);
		this.mCallback1 = new CallbackClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (BR.viewModel == variableId) {
			setViewModel((VaccinationRecordViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable VaccinationRecordViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onViewStateChanged((LiveData<VaccinationRecordViewState>) object, fieldId);
		}
		return false;
	}

	public final boolean onViewStateChanged(LiveData<VaccinationRecordViewState> ViewState, int fieldId) {
		// Only a whole-value change (BR._all), which is what a LiveData update reports, marks bit
		// 1; returning true makes the library schedule a rebind.
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		VaccinationRecordViewState viewModelViewStateValue = null;
		LiveData<VaccinationRecordViewState> viewModelViewState = null;
		VaccinationRecordViewModel viewModel = this.viewModel;
		boolean viewModelViewStateShareRecordsVisible = false;
		if ((dirtyFlags & 7L) != 0) {



				if (viewModel != null) {
					// read viewModel.vaccinationRecordItemViewState
					viewModelViewState = viewModel.getVaccinationRecordItemViewState();
				}
				// Registering with slot 0 replaces any observer on the previous view model's
				// LiveData, and a null value only removes it. Updates arrive only while a
				// lifecycle owner is set on this binding.
				updateLiveDataRegistration(0, viewModelViewState);


				if (viewModelViewState != null) {
					// read viewModel.vaccinationRecordItemViewState.getValue()
					viewModelViewStateValue = viewModelViewState.getValue();
				}


				// Example: a null view model, a null LiveData or a null current value all leave
				// the flag false, so the share text is gone.
				if (viewModelViewStateValue != null) {
					// read viewModel.vaccinationRecordItemViewState.getValue().isShareRecordsVisible()
					viewModelViewStateShareRecordsVisible = viewModelViewStateValue.isShareRecordsVisible();
				}
		}
		// Attached once per full refresh; the listener reads the view model when clicked, so
		// swapping models needs no new listener.
		if ((dirtyFlags & 4L) != 0) {
			this.shareRecordsTextView.setOnClickListener(mCallback1);
		}
		if ((dirtyFlags & 7L) != 0) {
			ViewBindingsKt.setVisibleOrGone(this.shareRecordsTextView, viewModelViewStateShareRecordsVisible);
		}
	}
	// callback impls
	@Override
	public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
		// localize variables for thread safety
		VaccinationRecordViewModel viewModel = this.viewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;



		// A click with no view model set does nothing.
		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {
			viewModel.onShareClicked();
		}
	}
}
