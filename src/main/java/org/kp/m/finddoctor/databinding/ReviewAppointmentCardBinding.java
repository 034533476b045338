/*
 * Holds the sixteen views of the appointment card on the review-and-book step: date, time,
 * physician title lines and specialty texts, thumbnail, insurance and arrow images, dividers,
 * footer separators and label, a cancel text and a division group. It also carries the
 * review-and-book view model and the appointment-details item state. inflate builds
 * item_review_appointment_card through the data binding library, the abstract setViewModel stores
 * the view model, and getViewModel returns it.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.AppointmentDetailsItemState;

public abstract class ReviewAppointmentCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final View divider;
    /**
     * A ConstraintLayout Group, so one visibility change applies to every view it references.
     */
    @NonNull
    public final Group divisionGroup;
    @NonNull
    public final TextView footerLabel;
    @NonNull
    public final View footerSeparatorMedium;
    @NonNull
    public final View footerSeparatorThick;
    @NonNull
    public final ImageView imgThumbnail;
    @NonNull
    public final ImageView insuranceImg;
    @NonNull
    public final ImageView ivEditArrow;
    @NonNull
    public final TextView physicianSpecialtiesText;
    /**
     * The title appears three times, as a single text and as a first and a second line, so code
     * that changes the title must decide which of these views to update.
     */
    @NonNull
    public final TextView physicianTitleText;
    @NonNull
    public final TextView physicianTitleTextFirstLine;
    @NonNull
    public final TextView physicianTitleTextSeconLine;
    @NonNull
    public final TextView timeText;
    /**
     * mState has no setter declared here; it stays null unless written directly or by the concrete
     * subclass.
     */
    public ReviewAndBookViewModel mViewModel;
    public AppointmentDetailsItemState mState;

    /**
     * Arguments do not follow field order: they begin with arrow image, cancel text, thumbnail and
     * insurance image, and end with the medium separator, time text and thick separator. Each is
     * stored in the field of the same name, so a new view needs a parameter in the position its
     * creator passes it. The int is ViewDataBinding's local field count.
     */
    public ReviewAppointmentCardBinding(Object localFieldCount,
                                        View root,
                                        int mCptCode,
                                        ImageView arrowImage,
                                        TextView cancelText,
                                        ImageView imgThumbnail,
                                        ImageView insuranceImg,
                                        TextView dateText,
                                        TextView footerLabel,
                                        TextView physicianSpecialtiesText,
                                        TextView physicianTitleText,
                                        Group divisionGroup,
                                        View divider,
                                        TextView physicianTitleTextFirstLine,
                                        ImageView ivEditArrow,
                                        TextView physicianTitleTextSeconLine,
                                        View footerSeparatorMedium,
                                        TextView timeText,
                                        View footerSeparatorThick) {
        super(localFieldCount, root, mCptCode);
        this.arrowImage = arrowImage;
        this.cancelText = cancelText;
        this.imgThumbnail = imgThumbnail;
        this.insuranceImg = insuranceImg;
        this.dateText = dateText;
        this.footerLabel = footerLabel;
        this.physicianSpecialtiesText = physicianSpecialtiesText;
        this.physicianTitleText = physicianTitleText;
        this.divisionGroup = divisionGroup;
        this.divider = divider;
        this.physicianTitleTextFirstLine = physicianTitleTextFirstLine;
        this.ivEditArrow = ivEditArrow;
        this.physicianTitleTextSeconLine = physicianTitleTextSeconLine;
        this.footerSeparatorMedium = footerSeparatorMedium;
        this.timeText = timeText;
        this.footerSeparatorThick = footerSeparatorThick;
    }

    @NonNull
    public static ReviewAppointmentCardBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReviewAppointmentCardBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root,
                                                       boolean attachToRoot,
                                                       @Nullable Object component) {
        // With attachToRoot false the card is inflated with root's layout parameters but is not
        // attached.
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.item_review_appointment_card, root, attachToRoot, component);
    }

    @Nullable
    public ReviewAndBookViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ReviewAndBookViewModel viewModel);
}
