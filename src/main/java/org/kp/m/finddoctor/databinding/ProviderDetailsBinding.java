/*
 * Binds a provider's DoctorInfoItemState and a ProviderDetailViewModel to the provider detail
 * layout, and routes clicks on four views and taps on phone numbers or links back to the view
 * model. The setters mark dirty bits (0x1 for item state, 0x2 for view model) and request a
 * rebind, and invalidateAll sets 0x4. executeBindings takes a snapshot of those bits, reads every
 * item field when 0x1 or 0x4 is set, and derives the choose-me button visibility. It attaches the
 * click listeners only on a full rebind, then pushes text, visibility, image, rating and
 * phone-link state into the views. Click callbacks read mViewModel at click time.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel;
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.DoctorInfoItemState;
import org.kp.m.finddoctor.doctorsearch.view.DoctorSearchBindingAdaptersKt;
import org.kp.m.finddoctor.generated.callback.StringClickListener;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;
import org.kp.m.finddoctor.presentation.view.RatingsView;

public class ProviderDetailsBinding extends ProviderInfoBinding implements ViewClickListener.ViewClickHandler, StringClickListener.StringClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the separator in slot 19, the last of the 20 slots. Slot 0 is the root and slots 1
        // to 18 are the views with binding expressions.
        sViewsWithIds.put(R.id.seperator_view, 19);
    }


    public final ConstraintLayout mboundView0;
    /**
     * Each view listener carries a source id that _internalCallbackOnClick switches on: mCallback2
     * is 1, mCallback3 is 2, mCallback6 is 4 and mCallback5 is 5. mCallback4 (id 3) is a string
     * listener and goes to _internalCallbackOnClick1 instead.
     */
    public final View.OnClickListener mCallback2;

    public final View.OnClickListener mCallback3;

    public final StringClickListener mCallback4;

    public final View.OnClickListener mCallback5;

    public final View.OnClickListener mCallback6;


    /**
     * Bit 0x1 means item state changed, 0x2 view model changed and 0x4 full rebind. Bits 0x8 and
     * 0x10 are set only on executeBindings' local copy, to record which branch of
     * isChooseMeEnabled applies, and never reach this field.
     */
    public long mDirtyFlags = -1L;

    public ProviderDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 20 slots that the next constructor casts one by one. Changing the
        // layout's view count or order means changing both the count and every cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public ProviderDetailsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The views go to ProviderInfoBinding in its declared parameter order. What each view
        // shows is decided in executeBindings, not by its field name: for example, nameText
        // receives the affiliation heading and networkText the display name.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[12], (View) bindings[16], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[15], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[2], (RatingsView) bindings[3], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (View) bindings[19]);

        // Clears the tags that were used to find each bound view during mapping, so the views
        // carry no binding markers afterward.
        this.actionButton.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.specialtyText.setTag(null);
        this.addressText.setTag(null);
        this.phoneText.setTag(null);
        this.distanceText.setTag(null);
        this.genderText.setTag(null);
        this.languageText.setTag(null);
        this.ratingText.setTag(null);
        this.ratingImage.setTag(null);
        this.ratingCountText.setTag(null);
        this.acceptingText.setTag(null);
        this.networkText.setTag(null);
        this.ratingsView.setTag(null);
        this.bookButtonText.setTag(null);
        this.hospitalText.setTag(null);
        this.teamText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ViewClickListener(this, 5);
        mCallback2 = new ViewClickListener(this, 1);
        mCallback3 = new ViewClickListener(this, 2);
        mCallback4 = new StringClickListener(this, 3);
        mCallback6 = new ViewClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 rather than ORing it drops the 0x1 and 0x2 bits. That is harmless
            // because 0x4 alone makes executeBindings reread the item state and attach listeners.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit, including 0x2 which executeBindings never tests on its own, counts
            // as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The layout's providerInfo variable feeds the mItemState field. Any other id returns
        // false without touching state.
        if (BR.providerInfo == variableId) {
            setProviderInfo((DoctorInfoItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ProviderDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item state, then marks bit 0x1. executeBindings tests that bit through mask 0x5
     * and rereads every field of the new item.
     */
    public void setProviderInfo(@Nullable DoctorInfoItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.providerInfo);
        super.requestRebind();
    }

    /**
     * Marks 0x2, but no view update tests that bit on its own, so a change of view model alone
     * rebinds nothing. The click handlers still reach the new model because they read mViewModel
     * when a click happens.
     */
    public void setViewModel(@Nullable ProviderDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields (local field count 0), so this is never asked
        // to trigger a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during the rest of
        // this method marks a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemStateDepartment = null;
        String itemStateDisplayName = null;
        DoctorInfoItemState itemState = this.mItemState;
        String itemStateChooseDoctorButtonText = null;
        String itemStateGenderHeading = null;
        String itemStateEmpanelmentMessage = null;
        boolean itemStateIsChooseMeEnabled = false;
        String itemStateImageURL = null;
        boolean ImageURLIsEmpty = false;
        String itemStateRatingText = null;
        String itemStateOverallRating = null;
        String itemStateAffiliation = null;
        String itemStateMedicalSpecialtyHeading = null;
        String itemStateLanguage = null;
        String itemStateLanguageHeading = null;
        String itemStateDepartmentHeading = null;
        String itemStateMedicalSpecialty = null;
        boolean viewModelSingleProfileViewAndGoToChooseMeEnabled = false;
        String itemStateGoToMedicalGroupsText = null;

        boolean viewModelIsChooseMeEnabledViewModelSingleProfileToBeShown2 = false;
        String itemStateAffiliationHeading = null;
        String itemStateGender = null;
        String itemStateImageADA = null;

        // Mask 0x5 means item state changed or full rebind. With a null item state every string
        // stays null and every boolean false, so the views below are cleared or hidden rather than
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                if (itemState != null) {
                    // read itemState.department
                    itemStateDepartment = itemState.getDepartment();
                    // read itemState.displayName
                    itemStateDisplayName = itemState.getDisplayName();
                    // read itemState.chooseDoctorButtonText
                    itemStateChooseDoctorButtonText = itemState.getChooseDoctorButtonText();
                    // read itemState.genderHeading
                    itemStateGenderHeading = itemState.getGenderHeading();
                    // read itemState.empanelmentMessage
                    itemStateEmpanelmentMessage = itemState.getEmpanelmentMessage();
                    // read itemState.imageURL
                    itemStateImageURL = itemState.getImageURL();
                    // read itemState.languageHeading
                    itemStateLanguageHeading = itemState.getLanguageHeading();
                    // read itemState.ratingText
                    itemStateRatingText = itemState.getRatingText();
                    // read itemState.medicalSpecialtyHeading
                    itemStateMedicalSpecialtyHeading = itemState.getMedicalSpecialtyHeading();
                    // read itemState.goToMedicalGroupsText
                    itemStateGoToMedicalGroupsText = itemState.getGoToMedicalGroupsText();
                    // read itemState.affiliation
                    itemStateAffiliation = itemState.getAffiliation();
                    // read itemState.affiliationHeading
                    itemStateAffiliationHeading = itemState.getAffiliationHeading();
                    // read itemState.overallRating
                    itemStateOverallRating = itemState.getOverallRating();
                    // read itemState.language
                    itemStateLanguage = itemState.getLanguage();
                    // read itemState.departmentHeading
                    itemStateDepartmentHeading = itemState.getDepartmentHeading();
                    // read itemState.gender
                    itemStateGender = itemState.getGender();
                    // read itemState.medicalSpecialty
                    itemStateMedicalSpecialty = itemState.getMedicalSpecialty();
                    // read itemState.isChooseMeEnabled()
                    itemStateIsChooseMeEnabled = itemState.isChooseMeEnabled();
                    // read itemState.imageADA
                    itemStateImageADA = itemState.getImageADA();
                }


                // read ImageURL.isEmpty()
                if (itemStateImageURL != null) { ImageURLIsEmpty = itemStateImageURL.isEmpty();}




                // Records the branch on the local flags: 0x10 when choose-me is enabled, which
                // lets the singleProfileToBeShown read below run, and 0x8 otherwise.
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemStateIsChooseMeEnabled) {
                            dirtyFlags |= 0x10L;
                        }
                        else {
                            dirtyFlags |= 0x8L;
                        }
                }
        }

        // Example: isChooseMeEnabled is true and singleProfileToBeShown is false, which gives
        // !false = true. If singleProfileToBeShown is true, the result is false.
        if ((dirtyFlags & 0x10L) != 0) {

                    // read !itemState.singleProfileToBeShown
                    viewModelIsChooseMeEnabledViewModelSingleProfileToBeShown2 = !((itemState != null)
                            ? (itemState.getSingleProfileToBeShown())
                            : (false));
        }

        // The button is visible only when choose-me is enabled and a single profile is not being
        // shown. Example: enabled with a single profile gives false and hides the button; disabled
        // gives false whatever the profile flag is.
        if ((dirtyFlags & 0x5L) != 0) {

            // read itemState.isChooseMeEnabled() ? !itemState.singleProfileToBeShown : false
            viewModelSingleProfileViewAndGoToChooseMeEnabled = ((itemStateIsChooseMeEnabled)
                    ? (viewModelIsChooseMeEnabledViewModelSingleProfileToBeShown2)
                    : (false));
        }

        // Listeners are attached only on a full rebind. The constructor's invalidateAll guarantees
        // that once, and the callback objects are final, so they never need reattaching.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(mCallback6);
            this.distanceText.setOnClickListener(mCallback3);
            this.ratingsView.setOnClickListener(mCallback2);
            this.bookButtonText.setOnClickListener(mCallback5);
        }
        // Most fields are applied as a heading/value pair. The heading is set on one view, that
        // view is shown or hidden by the value, and the value is shown in the next view through
        // setVisibleWithTextOrGone. Example: addressText gets the department heading and is shown
        // or hidden by the department, and phoneText shows the department itself.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, itemStateChooseDoctorButtonText);
            ViewBindingsKt.setVisibleOrGone(this.actionButton, viewModelSingleProfileViewAndGoToChooseMeEnabled);
            ViewBindingsKt.setVisibleOrGone(this.divider, itemStateLanguage);
            TextViewBindingAdapter.setText(this.nameText, itemStateAffiliationHeading);
            ViewBindingsKt.setVisibleOrGone(this.nameText, itemStateAffiliation);
            ViewBindingsKt.setVisibleWithTextOrGone(this.specialtyText, itemStateAffiliation);
            TextViewBindingAdapter.setText(this.addressText, itemStateDepartmentHeading);
            ViewBindingsKt.setVisibleOrGone(this.addressText, itemStateDepartment);
            ViewBindingsKt.setVisibleWithTextOrGone(this.phoneText, itemStateDepartment);
            ViewBindingsKt.setVisibleWithTextOrGone(this.distanceText, itemStateRatingText);
            ViewBindingsKt.setVisibleOrGone(this.genderText, itemStateEmpanelmentMessage);
            // mCallback4 is handed to autoPhoneLink, so a tapped phone number or link in the
            // empanelment message arrives at _internalCallbackOnClick1 with the tapped string.
            DoctorSearchBindingAdaptersKt.autoPhoneLink(this.genderText, itemStateEmpanelmentMessage, false, mCallback4);
            TextViewBindingAdapter.setText(this.languageText, itemStateGenderHeading);
            ViewBindingsKt.setVisibleOrGone(this.languageText, itemStateGender);
            ViewBindingsKt.setVisibleWithTextOrGone(this.ratingText, itemStateGender);
            // ImageURLIsEmpty is true only for a non-null empty URL. A null URL leaves it false,
            // so the image view is passed true for a null URL and false only for an empty one.
            ViewBindingsKt.setVisibleOrGone(this.ratingImage, !ImageURLIsEmpty);
            // The corner radius comes from a dimension resource on every rebind, converted to
            // pixels by getDimension.
            DoctorSearchBindingAdaptersKt.loadImageWithRoundedCornersOrDefault(this.ratingImage, itemStateImageURL, null, this.ratingImage.getResources().getDimension(R.dimen.provider_details_image_radius));
            TextViewBindingAdapter.setText(this.ratingCountText, itemStateLanguageHeading);
            ViewBindingsKt.setVisibleOrGone(this.ratingCountText, itemStateLanguage);
            ViewBindingsKt.setVisibleWithTextOrGone(this.acceptingText, itemStateLanguage);
            TextViewBindingAdapter.setText(this.networkText, itemStateDisplayName);
            DoctorSearchBindingAdaptersKt.setRatingIfAvailable(this.ratingsView, itemStateOverallRating, true);
            ViewBindingsKt.setVisibleWithTextOrGone(this.bookButtonText, itemStateGoToMedicalGroupsText);
            TextViewBindingAdapter.setText(this.hospitalText, itemStateMedicalSpecialtyHeading);
            ViewBindingsKt.setVisibleOrGone(this.hospitalText, itemStateMedicalSpecialty);
            ViewBindingsKt.setVisibleWithTextOrGone(this.teamText, itemStateMedicalSpecialty);
            // The content description for the image is set from the item's imageADA text only when
            // the build SDK level reported by the binding is at least 4.
            if(getBuildSdkInt() >= 4) {
            this.ratingImage.setContentDescription(itemStateImageADA);
            }
        }
    }
    /**
     * Ids 1 (ratings view) and 2 (distance text) both call onRatingsClick, id 4 (action button)
     * calls onChooseMeClicked and id 5 (bookButtonText) calls onMyLocationsLinkClick. Id 3 belongs
     * to the string listener and never arrives here, and an unmatched id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ProviderDetailViewModel viewModel = this.mViewModel;



        switch(sourceId) {
            case 1: {
                // A click that arrives before a view model has been set is dropped rather than
                // raising an exception.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // callback bound method
                    viewModel.onRatingsClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // callback bound method
                    viewModel.onRatingsClick();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // callback bound method
                    viewModel.onChooseMeClicked();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // callback bound method
                    viewModel.onMyLocationsLinkClick();
                }
                break;
            }
        }
    }
    /**
     * Receives the string tapped in the empanelment message and passes it unchanged to
     * onPhoneOrLinkClicked. sourceId is not consulted, because mCallback4 is the only listener
     * routed here.
     */
    @Override
    public final void _internalCallbackOnClick1(int sourceId , String callbackArg_0) {
        // localize variables for thread safety
        // callbackArg_0
        String callbackArg_0JavaLangObjectNull = null;
        // viewModel
        ProviderDetailViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;



        callbackArg_0JavaLangObjectNull = callbackArg_0;

        // With no view model set, the tapped string is discarded.
        viewModelJavaLangObjectNull1 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull1) {
            // callback bound method
            viewModel.onPhoneOrLinkClicked(callbackArg_0JavaLangObjectNull);
        }
    }
}
