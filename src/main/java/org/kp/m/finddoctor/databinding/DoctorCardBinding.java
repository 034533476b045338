/*
 * Keeps typed references to the twenty views of a doctor card: name, specialty, address, distance,
 * phone and identifier texts, a thumbnail and its frame, layout containers, a scroll view, a
 * divider, an icon, a save-and-share row and an appointment button. It declares no inflate helper
 * and no binding-variable setters; the only data field is the public mDisplayName string. The
 * constructor stores each view once, so these references are final for the life of the binding.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.presentation.view.CircleImageView;

public abstract class DoctorCardBinding extends ViewDataBinding {

    @NonNull
    public final TextView addressText;
    /**
     * A ScrollView held alongside the card's layouts; content inside it scrolls independently of
     * the surrounding screen.
     */
    @NonNull
    public final ScrollView cardScroll;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ImageView dirIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView distText;
    @NonNull
    public final TextView doctorNameText;
    /**
     * An AppCompatButton despite its condition-like name; its visibility or handling is left to
     * whoever uses the binding.
     */
    @NonNull
    public final AppCompatButton ifBookAppointmentAvailable;
    /**
     * One of three ConstraintLayout containers on the card, next to containerLayout and
     * physicianinfoLayout.
     */
    @NonNull
    public final ConstraintLayout iflayoutImges;
    @NonNull
    public final LinearLayout llSaveShareLayout;
    @NonNull
    public final TextView officePhoneText;
    @NonNull
    public final TextView physicianNPI;
    @NonNull
    public final TextView physicianSpecialtiesImgText;
    @NonNull
    public final TextView physicianSpecialtiesText;
    /**
     * The project's CircleImageView, a custom view type rather than a plain ImageView, so
     * image-loading code must target that type.
     */
    @NonNull
    public final CircleImageView physicianThumbnail;
    @NonNull
    public final FrameLayout physicianThumbnailFrame;
    @NonNull
    public final ConstraintLayout physicianinfoLayout;
    @NonNull
    public final TextView stateAbbrev;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView title;


    /**
     * Public and settable from outside; nothing in this class reads it or triggers a rebind when
     * it changes.
     */
    public String mDisplayName;

    /**
     * Arguments arrive in an order that does not follow the field declarations, starting with
     * address, distance and name texts, then divider, containers and scroll view, and ending with
     * stateAbbrev, subTitle and title. Each argument is stored in the same-named field. Adding a
     * view means adding a parameter in the matching position used by the creator of this binding.
     */
    public DoctorCardBinding(Object localFieldCount,
            View root,
            int mDetailBackground,
            TextView addressText,
            TextView distText,
            TextView doctorNameText,
            View divider,
            ConstraintLayout containerLayout,
            ScrollView cardScroll,
            ConstraintLayout iflayoutImges,
            ImageView dirIcon,
            TextView officePhoneText,
            LinearLayout llSaveShareLayout,
            AppCompatButton ifBookAppointmentAvailable,
            TextView physicianNPI,
            CircleImageView physicianThumbnail,
            FrameLayout physicianThumbnailFrame,
            TextView physicianSpecialtiesImgText,
            TextView physicianSpecialtiesText,
            ConstraintLayout physicianinfoLayout,
            TextView stateAbbrev,
            TextView subTitle,
            TextView title) {
        // The Object is handed to ViewDataBinding as its binding component and the int as its
        // local field count.
        super(localFieldCount, root, mDetailBackground);
        this.addressText = addressText;
        this.distText = distText;
        this.doctorNameText = doctorNameText;
        this.divider = divider;
        this.containerLayout = containerLayout;
        this.cardScroll = cardScroll;
        this.iflayoutImges = iflayoutImges;
        this.dirIcon = dirIcon;
        this.officePhoneText = officePhoneText;
        this.llSaveShareLayout = llSaveShareLayout;
        this.ifBookAppointmentAvailable = ifBookAppointmentAvailable;
        this.physicianNPI = physicianNPI;
        this.physicianThumbnail = physicianThumbnail;
        this.physicianThumbnailFrame = physicianThumbnailFrame;
        this.physicianSpecialtiesImgText = physicianSpecialtiesImgText;
        this.physicianSpecialtiesText = physicianSpecialtiesText;
        this.physicianinfoLayout = physicianinfoLayout;
        this.stateAbbrev = stateAbbrev;
        this.subTitle = subTitle;
        this.title = title;
    }
}
