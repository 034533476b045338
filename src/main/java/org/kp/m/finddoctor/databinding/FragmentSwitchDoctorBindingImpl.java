/*
 * Binds one variable, a SwitchDoctorViewModel, to a switch-doctor screen and uses it only to load
 * the profile image. The view model's viewState LiveData is observed as local field 0. When it
 * changes, onFieldChange routes to onViewStateChanged, which sets bit 0x1. Setting the view model
 * sets 0x2, and invalidateAll sets 0x4. Any of these bits makes executeBindings read the current
 * SwitchDoctorViewState and reload the image. The other views are only located by id and captured
 * for callers; nothing here writes to them.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctorsearch.view.DoctorSearchBindingAdaptersKt;
import org.kp.m.finddoctor.presentation.view.CircleImageView;
import org.kp.m.finddoctor.switchdoctor.viewmodel.SwitchDoctorViewModel;
import org.kp.m.finddoctor.switchdoctor.viewmodel.SwitchDoctorViewState;

public class FragmentSwitchDoctorBindingImpl extends FindDoctorSwitchDoctorActivityBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  static {
    sIncludes = null;
    // Maps layout ids to slots 2 to 20; slots 0 and 1, the coordinator layout and the profile
    // image, are found by tag instead and are the views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.switch_doctor_primary_layout, 2);
    sViewsWithIds.put(R.id.selected_doctor_for_tv, 3);
    sViewsWithIds.put(R.id.switch_selected_doctor_info_layout, 4);
    sViewsWithIds.put(R.id.selected_doctor_photo_layout, 5);
    sViewsWithIds.put(R.id.switch_selected_doctor_photo, 6);
    sViewsWithIds.put(R.id.switch_selected_doctor_text_layout, 7);
    sViewsWithIds.put(R.id.switch_selected_doctor_name, 8);
    sViewsWithIds.put(R.id.switch_selected_doctor_speciality, 9);
    sViewsWithIds.put(R.id.switch_selected_doctor_office_name, 10);
    sViewsWithIds.put(R.id.row_divider, 11);
    sViewsWithIds.put(R.id.switching_from_tv, 12);
    sViewsWithIds.put(R.id.switch_current_doctor_info_layout, 13);
    sViewsWithIds.put(R.id.switch_current_doctor_name, 14);
    sViewsWithIds.put(R.id.switch_current_doctor_speciality, 15);
    sViewsWithIds.put(R.id.termination_reasons_layout, 16);
    sViewsWithIds.put(R.id.termination_reasons_row_divider, 17);
    sViewsWithIds.put(R.id.termination_reasons_switching_label, 18);
    sViewsWithIds.put(R.id.termination_reasons_recycler_view, 19);
    sViewsWithIds.put(R.id.find_doctor_switch_continue_button, 20);
  }

  public FragmentSwitchDoctorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 21 slots covers indices 0 to 20, matching the highest id slot above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  public FragmentSwitchDoctorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed fields: the viewState LiveData, watched as local field 0.
    super(bindingComponent, root, 1
        , (Button) bindings[20]
        , (View) bindings[11]
        , (TextView) bindings[3]
        , (RelativeLayout) bindings[5]
        , (LinearLayout) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (CoordinatorLayout) bindings[0]
        , (LinearLayout) bindings[2]
        , (CircleImageView) bindings[1]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[8]
        , (TextView) bindings[10]
        , (CircleImageView) bindings[6]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[12]
        , (LinearLayout) bindings[16]
        , (RecyclerView) bindings[19]
        , (View) bindings[17]
        , (TextView) bindings[18]
        );
    this.coordinatorLayout.setTag(null);
    this.profileImageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the refresh bit; it falls inside mask 0x7, so the next pass reloads the image.
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
    if (BR.switchDoctorViewModel == variableId) {
      setSwitchDoctorViewModel((SwitchDoctorViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setSwitchDoctorViewModel(@Nullable SwitchDoctorViewModel SwitchDoctorViewModel) {
    this.mSwitchDoctorViewModel = SwitchDoctorViewModel;
    synchronized(this) {
      // Bit 0x2 marks a new view model, so executeBindings re-reads viewState from it and
      // re-registers the observer.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.switchDoctorViewModel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock keeps a LiveData change that arrives mid-pass
      // from being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SwitchDoctorViewModel switchDoctorViewModel = mSwitchDoctorViewModel;
    java.lang.String switchDoctorViewModelExistingPcpImageUrl = null;
    int switchDoctorViewModelDefaultExistingPcpImage = 0;
    LiveData switchDoctorViewModelViewState = null;
    SwitchDoctorViewState switchDoctorViewModelViewStateGetValue = null;

    // 0x7 matches any of the LiveData change (0x1), a new view model (0x2) or a full refresh
    // (0x4).
    if ((dirtyFlags & 0x7L) != 0) {
                if (switchDoctorViewModel != null) {
                    // read switchDoctorViewModel.viewState
                    switchDoctorViewModelViewState = switchDoctorViewModel.getViewState();
                }
        // Runs even when the LiveData is null, so replacing the view model with null or with one
        // whose viewState differs replaces whatever was observed in slot 0.
        updateLiveDataRegistration(0, switchDoctorViewModelViewState);

                if (switchDoctorViewModelViewState != null) {
                    // read switchDoctorViewModel.viewState.getValue()
                    switchDoctorViewModelViewStateGetValue = (SwitchDoctorViewState) switchDoctorViewModelViewState.getValue();
                }

                // With no view model, no LiveData or no value yet, the URL stays null and the
                // default image stays 0, and both are still passed to the image loader below.
                if (switchDoctorViewModelViewStateGetValue != null) {
                    // read switchDoctorViewModel.viewState.getValue().existingPcpImageUrl
                    switchDoctorViewModelExistingPcpImageUrl = switchDoctorViewModelViewStateGetValue.getExistingPcpImageUrl();
                    // read switchDoctorViewModel.viewState.getValue().defaultExistingPcpImage
                    switchDoctorViewModelDefaultExistingPcpImage = switchDoctorViewModelViewStateGetValue.getDefaultExistingPcpImage();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // The corner radius is read from the proxy_label_round_edge dimension on each pass and
        // passed with the URL and default image.
        DoctorSearchBindingAdaptersKt.loadImageWithRoundedCornersOrDefault(this.profileImageView, switchDoctorViewModelExistingPcpImageUrl, switchDoctorViewModelDefaultExistingPcpImage, this.profileImageView.getResources().getDimension(R.dimen.proxy_label_round_edge));
    }
  }

  public final boolean onViewStateChanged(LiveData ViewState, int fieldId) {
    switch (fieldId) {
      // Only BR._all marks the state dirty; any other field id returns false and schedules no
      // rebind.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered field; any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onViewStateChanged((LiveData) object, fieldId);
    }
    return false;
  }

}
