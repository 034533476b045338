/*
 * Binds one doctor search result row: it copies text, image, visibility and content descriptions
 * from a DoctorSearchProfileItemState into the row's views, and sends a tap on the whole row to
 * DoctorSearchResultViewModel.openDoctorDetail. Each setter ORs a bit into dirtyFlags (1 for the
 * item state, 2 for the view model) and requests a rebind, and invalidateAll sets bit 4.
 * executeBindings later takes and clears those bits under the object lock, then updates only what
 * the bits call for, so views change on the rebind rather than inside the setters. The click path
 * reads the current fields at tap time, not values captured during binding.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctorsearch.view.DoctorSearchBindingAdaptersKt;
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel;
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchProfileItemState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;
import org.kp.m.finddoctor.presentation.view.RatingsView;

public class DoctorSearchProfileItemBinding extends SearchDoctorProfileBinding
        implements ViewClickListener.ViewClickHandler {

    /**
     * Passed to mapBindings as null, so no included layouts are resolved for this row.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to their slot in the bindings array; such
     * views are located here but not bound by this class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 10 has to stay below the 11 slots requested from mapBindings, or it would fall
        // outside the bindings array.
        sViewsWithIds.put(R.id.guideline_center, 10);
    }

    /**
     * Row root taken from slot 0 and held here rather than in the base class; it receives the
     * click listener, so the whole row is the tap target.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The only listener built here, with source id 1, which is why _internalCallbackOnClick never
     * looks at sourceId.
     */
    @NonNull
    public final View.OnClickListener clickListener;

    /**
     * Pending-change bits: 1 item state, 2 view model, 4 full rebind. The constructor's
     * invalidateAll replaces the initial -1 with 4, which still passes every mask tested in
     * executeBindings.
     */
    public long dirtyFlags = -1;

    public DoctorSearchProfileItemBinding(@Nullable final DataBindingComponent bindingComponent,
                                          @NonNull final View root) {
        // Asks mapBindings for 11 slots (indices 0 to 10), filled from tagged views and
        // sViewsWithIds, then hands the array to the main constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public DoctorSearchProfileItemBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Each cast pulls a view from a fixed slot, and the arguments are positional and mostly
        // share a type, so swapping two TextView slots would compile but bind text to the wrong
        // view. The 0 is the local field count: no observable fields are tracked, which matches
        // onFieldChange.
        super(bindingComponent,
                root,
                0,
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[2],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3],
                (AppCompatImageView) bindings[9],
                (Guideline) bindings[10],
                (RatingsView) bindings[5]);

        // Clears the tags that identified these views during mapping, now that each view is held
        // in a field.
        nameText.setTag(null);
        ageText.setTag(null);
        genderText.setTag(null);
        specialtyText.setTag(null);
        starIcon.setTag(null);
        ratingText.setTag(null);
        reviewCountText.setTag(null);
        chevronIcon.setTag(null);
        // The root is not passed to the base constructor, so it is cast and tag-cleared here like
        // the others.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        ratingsView.setTag(null);

        // Registers this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        clickListener = new ViewClickListener(this, 1);

        // Sets the full-rebind bit and schedules the first executeBindings, which is also where
        // the click listener gets installed.
        invalidateAll();
    }

    /**
     * Runs when the row is tapped. A null viewModel makes the tap do nothing, while a null item
     * state is passed to openDoctorDetail as it is; either way the values are whatever is bound at
     * the moment of the tap.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // profileItemState
        final DoctorSearchProfileItemState profileItemState = this.itemState;
        // viewModel
        final DoctorSearchResultViewModel viewModel = this.viewModel;

        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;

        viewModelJavaLangObjectNull1 = (viewModel) != (null);
        if(viewModelJavaLangObjectNull1) {
            viewModel.openDoctorDetail(profileItemState);
        }
    }

    /**
     * Copies and zeroes dirtyFlags inside the lock, so a setter running at the same time adds its
     * bit for the next pass instead of having it lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field declarations
        boolean showProvider = false;
        java.lang.String imageURL = null;
        java.lang.String provider = null;
        java.lang.String acceptingPlans = null;
        java.lang.String briefPanelMessage = null;
        boolean isRegionHAWorKNW = false;
        java.lang.String gotoDoctorDetailsADA = null;
        java.lang.String doctorRatingADA = null;
        java.lang.String doctorDetailsADA = null;
        int imageRes = 0;
        java.lang.String medicalSpecialty = null;
        java.lang.String name = null;
        java.lang.String acceptingPlansADA = null;
        java.lang.String overallRating = null;

        // variable declarations
        // profileItemState
        final DoctorSearchProfileItemState profileItemState = this.itemState;

        // Mask 5 is bits 1 and 4: a new item state or a full rebind. A view model change alone
        // (bit 2) updates no views, because the view model is only read on tap. With a null state
        // every local keeps its default: null text, false flags and image resource 0.
        if((dirtyFlags & 5) != 0) {
            if(profileItemState != null) {
                // profileItemState.getImageURL()
                imageURL = profileItemState.getImageURL();
                // profileItemState.getShowProvider()
                showProvider = profileItemState.getShowProvider();
                // profileItemState.getBriefPanelMessage()
                briefPanelMessage = profileItemState.getBriefPanelMessage();
                // profileItemState.isRegionHAWorKNW()
                isRegionHAWorKNW = profileItemState.isRegionHAWorKNW();
                // profileItemState.getGotoDoctorDetailsADA()
                gotoDoctorDetailsADA = profileItemState.getGotoDoctorDetailsADA();
                // profileItemState.getDoctorDetailsADA()
                doctorDetailsADA = profileItemState.getDoctorDetailsADA();
                // profileItemState.getDoctorRatingADA()
                doctorRatingADA = profileItemState.getDoctorRatingADA();
                // profileItemState.getMedicalSpecialty()
                medicalSpecialty = profileItemState.getMedicalSpecialty();
                // profileItemState.getName()
                name = profileItemState.getName();
                // profileItemState.getOverallRating()
                overallRating = profileItemState.getOverallRating();
                // profileItemState.getDefaultDoctorImage()
                imageRes = profileItemState.getDefaultDoctorImage();
                // profileItemState.getProvider()
                provider = profileItemState.getProvider();
                // profileItemState.getAcceptingPlanList()
                acceptingPlans = profileItemState.getAcceptingPlanList();
                // profileItemState.getAcceptingPlanTitle()
                acceptingPlansADA = profileItemState.getAcceptingPlanTitle();
            }
        }
        // nameText and ageText receive the accepting-plan list and title and are both shown or
        // hidden by isRegionHAWorKNW; specialtyText receives the name; starIcon loads imageURL
        // with imageRes as fallback and the R.dimen.image_radius corner radius; ratingText shows
        // the provider only when showProvider is true.
        if((dirtyFlags & 5) != 0) {
            // profileItemState.isRegionHAWorKNW()
            ViewBindingsKt.setVisibleOrGone(nameText, isRegionHAWorKNW);
            // profileItemState.getAcceptingPlanList()
            TextViewBindingAdapter.setText(nameText, acceptingPlans);
            // profileItemState.getAcceptingPlanTitle()
            TextViewBindingAdapter.setText(ageText, acceptingPlansADA);
            // profileItemState.isRegionHAWorKNW()
            ViewBindingsKt.setVisibleOrGone(ageText, isRegionHAWorKNW);
            // profileItemState.getBriefPanelMessage()
            ViewBindingsKt.setVisibleWithTextOrGone(genderText, briefPanelMessage);
            // profileItemState.getName()
            TextViewBindingAdapter.setText(specialtyText, name);
            // profileItemState.getImageURL()
            // profileItemState.getDefaultDoctorImage()
            DoctorSearchBindingAdaptersKt.loadImageWithRoundedCornersOrDefault(starIcon, imageURL, imageRes, starIcon.getResources().getDimension(R.dimen.image_radius));
            // profileItemState.getProvider()
            TextViewBindingAdapter.setText(ratingText, provider);
            // profileItemState.getShowProvider()
            ViewBindingsKt.setVisibleOrGone(ratingText, showProvider);
            // profileItemState.getMedicalSpecialty()
            ViewBindingsKt.setVisibleWithTextOrGone(reviewCountText, medicalSpecialty);
            // The rating string is handed over with a true flag; how a missing rating is displayed
            // is decided inside setRatingIfAvailable.
            DoctorSearchBindingAdaptersKt.setRatingIfAvailable(ratingsView, overallRating, true);

            // Content descriptions are set only when getBuildSdkInt reports a level of at least 4.
            if(getBuildSdkInt() >= 4) {
                // profileItemState.getDoctorDetailsADA()
                specialtyText.setContentDescription(doctorDetailsADA);
                // profileItemState.getGotoDoctorDetailsADA()
                chevronIcon.setContentDescription(gotoDoctorDetailsADA);
                // profileItemState.getDoctorRatingADA()
                ratingsView.setContentDescription(doctorRatingADA);
            }
        }
        // _internalCallbackOnClick Handler Setup
        if((dirtyFlags & 4) != 0) {
            // Installed only on a full rebind (bit 4); the listener field is final, so later
            // passes have nothing new to attach.
            rootLayout.setOnClickListener(this.clickListener);
        }
    }

    /**
     * Assigns rather than ORs, so pending bits 1 and 2 are dropped; bit 4 alone still passes the
     * mask-5 test and rebinds every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        if (BindingVariables.profileItemState == variableId) {
            setProfileItemState((DoctorSearchProfileItemState) variable);
        } else {
            if (BindingVariables.viewModel != variableId) {
                return false;
            }
            setViewModel((DoctorSearchResultViewModel) variable);
        }
        return true;
    }

    /**
     * Stores the state before setting bit 1, so the rebind it requests reads the new value;
     * notifyPropertyChanged tells anyone observing this binding that the variable changed.
     */
    public void setProfileItemState(
            @Nullable final DoctorSearchProfileItemState profileItemState) {
        this.itemState = profileItemState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.profileItemState);
        super.requestRebind();
    }
    /**
     * Bit 2 triggers no view work in executeBindings; a new view model takes effect at the next
     * tap, when _internalCallbackOnClick reads the field.
     */
    public void setViewModel(
            @Nullable final DoctorSearchResultViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
