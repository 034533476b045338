/*
 * Binds a doctor's about section whose root is an accordion. An about-me item state supplies four
 * pairs of heading and body strings, and each pair feeds two text views. setAboutMe sets bit 0x2
 * and requests a rebind, invalidateAll sets 0x4, and executeBindings runs its updates when either
 * is set. setViewModel only stores the view model: it sets no bit, requests no rebind, and no view
 * below reads it.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.finddoctor.BR;

public class DoctorAboutBinding extends DoctorAboutMeItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public DoctorAboutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 is the accordion root and 1 to 8 are the text views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DoctorAboutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (org.kp.m.widget.accordion.AccordionView) bindings[0]
            );
        this.aboutTitle.setTag(null);
        this.aboutBody.setTag(null);
        this.specialtyText.setTag(null);
        this.languagesText.setTag(null);
        this.educationText.setTag(null);
        this.hospitalText.setTag(null);
        this.awardsText.setTag(null);
        this.membershipText.setTag(null);
        // The accordion is the root itself (bindings[0]), so its tag is cleared here before
        // setRootTag marks it.
        this.accordion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x6 mask in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than viewModel and aboutMe is reported back as not set.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel) variable);
        }
        else
        if (BR.aboutMe == variableId) {
            setAboutMe((org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.AboutMeItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel ViewModel) {
        // A view model set after the last pass changes nothing on screen, because only the field
        // is updated.
        this.viewModel = ViewModel;
    }
    public void setAboutMe(@Nullable org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.AboutMeItemState AboutMe) {
        // Stored in the parent's itemState field and read back at the start of executeBindings.
        this.itemState = AboutMe;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.aboutMe);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setAboutMe during this pass sets bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String aboutMeAboutMyPractice = null;
        java.lang.String aboutMeAboutMeTitle = null;
        java.lang.String aboutMeHowIThrive = null;
        java.lang.String aboutMeAboutMeText = null;
        java.lang.String aboutMeHowIThriveTitle = null;
        java.lang.String aboutMeAboutMyPracticeTitle = null;
        java.lang.String aboutMeBiography = null;
        java.lang.String aboutMeBiographyTitle = null;
        org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.AboutMeItemState aboutMe = this.itemState;



        // Mask 0x6 matches a new item state (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item state all eight strings stay null, and every view receives
                // null.
                if (aboutMe != null) {
                    // read aboutMe.aboutMyPractice
                    aboutMeAboutMyPractice = aboutMe.getAboutMyPractice();
                    // read aboutMe.aboutMeText
                    aboutMeAboutMeText = aboutMe.getAboutMeText();
                    // read aboutMe.aboutMeTitle
                    aboutMeAboutMeTitle = aboutMe.getAboutMeTitle();
                    // read aboutMe.howIThrive
                    aboutMeHowIThrive = aboutMe.getHowIThrive();
                    // read aboutMe.howIThriveTitle
                    aboutMeHowIThriveTitle = aboutMe.getHowIThriveTitle();
                    // read aboutMe.aboutMyPracticeTitle
                    aboutMeAboutMyPracticeTitle = aboutMe.getAboutMyPracticeTitle();
                    // read aboutMe.biography
                    aboutMeBiography = aboutMe.getBiography();
                    // read aboutMe.biographyTitle
                    aboutMeBiographyTitle = aboutMe.getBiographyTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The about pair: aboutTitle takes both its visibility and its clickable text from
            // aboutMeText, while aboutBody shows aboutMeTitle.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.aboutTitle, aboutMeAboutMeText);
            org.kp.mobile.core.ViewBindingsKt.setClickEventOnText(this.aboutTitle, aboutMeAboutMeText, null, null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutBody, aboutMeAboutMeTitle);
            // Each later pair follows one pattern: the first view shows the heading string, and
            // both views are shown or hidden by the body string. For example, educationText shows
            // biographyTitle, and educationText and hospitalText both follow biography.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specialtyText, aboutMeAboutMyPracticeTitle);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.specialtyText, aboutMeAboutMyPractice);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.languagesText, aboutMeAboutMyPractice);
            // setClickEventOnText receives the body string plus null, null, false, false, the same
            // arguments used for every body view here.
            org.kp.mobile.core.ViewBindingsKt.setClickEventOnText(this.languagesText, aboutMeAboutMyPractice, null, null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.educationText, aboutMeBiographyTitle);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.educationText, aboutMeBiography);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.hospitalText, aboutMeBiography);
            org.kp.mobile.core.ViewBindingsKt.setClickEventOnText(this.hospitalText, aboutMeBiography, null, null, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awardsText, aboutMeHowIThriveTitle);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.awardsText, aboutMeHowIThrive);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.membershipText, aboutMeHowIThrive);
            org.kp.mobile.core.ViewBindingsKt.setClickEventOnText(this.membershipText, aboutMeHowIThrive, null, null, false, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
