/*
 * Binds a clinician info bottom sheet to a ClinicianInfoViewState and a ClinicianInfoViewModel.
 * From the state it fills the action button text, the title from enterPriseAemData, the provider
 * name and an image loaded from appointmentData's image URL, together with that image view's
 * content description. The view model is used only when the action button is clicked, to dismiss
 * the sheet. A shared LayoutBaseBinding is included inside the inner ConstraintLayout, and every
 * invalidate, pending check, lifecycle owner change and binding pass is forwarded to it. Dirty
 * bits are 0x1 for the state, 0x2 for the view model and 0x4 for invalidation.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;
import org.kp.m.sharedfeatures.databinding.LayoutBaseBinding;

public class ClinicianBottomSheetBinding extends FragmentClinicianInfoBottomSheetBinding
  implements ViewClickListener.ViewClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final NestedScrollView mboundView0;
    public final ConstraintLayout mboundView1;
    // include
    @NonNull
    public final LayoutBaseBinding mContainedBinding6;

    @NonNull
    public final View.OnClickListener mCallback7;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Places the include_empty_textview layout at slot 6, nested in the view at slot 1.
        sIncludes.setIncludes(1,
          new String[] {
            "include_empty_textview"},
          new int[] {
            6},
          new int[] {
            org.kp.m.sharedfeatures.R.layout.include_empty_textview});
        // Views that have ids but no expressions: the header at 7, the two guidelines at 8 and 9,
        // and the list at 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.kp.m.finddoctor.R.id.info_header_viewgroup, 7);
        sViewsWithIds.put(org.kp.m.finddoctor.R.id.start_guide_line, 8);
        sViewsWithIds.put(org.kp.m.finddoctor.R.id.end_guide_line, 9);
        sViewsWithIds.put(org.kp.m.finddoctor.R.id.info_list, 10);
    }

    public ClinicianBottomSheetBinding(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // Eleven slots: 0 is the scroll view root, 1 the inner ConstraintLayout, 2 to 5 the bound
        // views, 6 the include and 7 to 10 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ClinicianBottomSheetBinding(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        super(bindingComponent, root, 0
          , (androidx.appcompat.widget.AppCompatButton) bindings[3]
          , (androidx.constraintlayout.widget.Guideline) bindings[9]
          , (android.widget.TextView) bindings[2]
          , (android.view.View) bindings[7]
          , (androidx.recyclerview.widget.RecyclerView) bindings[10]
          , (android.widget.ImageView) bindings[4]
          , (android.widget.TextView) bindings[5]
          , (androidx.constraintlayout.widget.Guideline) bindings[8]
          );
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mContainedBinding6 = (org.kp.m.sharedfeatures.databinding.LayoutBaseBinding) bindings[6];
        // Registers the include as a child of this binding.
        setContainedBinding(this.mContainedBinding6);
        this.closeIcon.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated as well, so a full refresh also rebinds the shared layout.
        mContainedBinding6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the include counts as pending here even when this binding's own flags
        // are clear.
        if (mContainedBinding6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The state id is checked first and the view model id second; any other id returns false.
        if (BindingVariables.state == variableId) {
            setState((org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel.ClinicianInfoViewState) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel.ClinicianInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel.ClinicianInfoViewState State) {
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel.ClinicianInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 is outside both masks in executeBindings, so a new view model changes no view;
            // it is read when the button is next clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the include follows the same lifecycle as this binding.
        mContainedBinding6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateClinicianPhotoADA = null;
        java.lang.String stateClose = null;
        java.lang.String appointmentDataProviderName = null;
        java.lang.String enterPriseAemDataTitle = null;
        java.lang.String appointmentDataImageUrl = null;
        org.kp.mobile.core.aem.CareTeamClinicianInfoPage enterPriseAemData = null;
        org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel.ClinicianInfoViewState state = this.state;
        org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData appointmentData = null;

        // 0x5 covers the state bit and the invalidate bit. A null state, or a null
        // enterPriseAemData or appointmentData, leaves the values read from it null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (state != null) {
                    // read state.enterPriseAemData
                    enterPriseAemData = state.getEnterPriseAemData();
                    // read state.appointmentData
                    appointmentData = state.getAppointmentData();
                    // read state.close
                    stateClose = state.getClose();
                    // read state.clinicianPhotoADA
                    stateClinicianPhotoADA = state.getClinicianPhotoADA();
                }


                if (enterPriseAemData != null) {
                    // read state.enterPriseAemData.title
                    enterPriseAemDataTitle = enterPriseAemData.getTitle();
                }
                if (appointmentData != null) {
                    // read state.appointmentData.providerName
                    appointmentDataProviderName = appointmentData.getProviderName();
                    // read state.appointmentData.imageUrl
                    appointmentDataImageUrl = appointmentData.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, stateClose);
            TextViewBindingAdapter.setText(this.titleText, enterPriseAemDataTitle);
            // The clinician image is loaded into closeIcon from appointmentData's imageUrl, which
            // is null when appointmentData is null.
            org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters.loadEBDoctorImage(this.closeIcon, appointmentDataImageUrl);
            TextViewBindingAdapter.setText(this.subtitleText, appointmentDataProviderName);
            // setContentDescription exists from API level 4, so older builds skip it.
            if(getBuildSdkInt() >= 4) {
                this.closeIcon.setContentDescription(stateClinicianPhotoADA);
            }
        }
        // Bound only on the invalidate bit, so the listener is attached on the first pass and not
        // again on later state changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(mCallback7);
        }
        // Runs on every pass, whatever the flags, so the include's own pending changes are applied
        // together with this binding's.
        executeBindingsOn(mContainedBinding6);
    }
    /**
     * viewModel is read when the click happens. With no view model set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel
        org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel.ClinicianInfoViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.dismissBottomSheet();
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
