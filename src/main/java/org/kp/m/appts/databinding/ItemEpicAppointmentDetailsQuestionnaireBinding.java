/*
 * Abstract data-binding base for the questionnaire row in Epic appointment details. It exposes
 * four text views, an icon, a root layout and an action image button. It binds two variables: the
 * details view model and the questionnaire item state. Inflation goes through inflateInternal with
 * the item_epic_appointment_details_questionnaire layout, and the result is cast to this type.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentQuestionnaireItemState;

public abstract class ItemEpicAppointmentDetailsQuestionnaireBinding extends ViewDataBinding {
    
    /**
     * Text views are named by position, so the layout's expressions, not this class, decide which
     * one shows which value.
     */
    public final TextView firstTextView;

    public final TextView secondTextView;

    public final TextView thirdTextView;

    public final TextView fourthTextView;

    public final ImageView iconImageView;

    public final ConstraintLayout rootLayout;

    public final ImageButton actionImageButton;

    /**
     * Screen-wide view model, set alongside the per-row questionnaire item state below. Both start
     * null.
     */
    public EpicAppointmentDetailsViewModel mViewModel;
    public EpicAppointmentQuestionnaireItemState mQuestionnaireItemState;

    public ItemEpicAppointmentDetailsQuestionnaireBinding(Object __bindingComponent, View __root, int __localFieldCount
        , TextView firstTextView, TextView secondTextView, TextView thirdTextView
        , TextView fourthTextView, ImageView iconImageView, ConstraintLayout rootLayout
        , ImageButton actionImageButton) {
        super(__bindingComponent, __root, __localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.iconImageView = iconImageView;
        this.rootLayout = rootLayout;
        this.actionImageButton = actionImageButton;
    }

    
    /**
     * Convenience overload that fills in the default binding component.
     */
    @NonNull
    public static ItemEpicAppointmentDetailsQuestionnaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    
    /**
     * The cast succeeds only because the layout is generated as this binding type.
     */
    @Deprecated
    @NonNull
    public static ItemEpicAppointmentDetailsQuestionnaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemEpicAppointmentDetailsQuestionnaireBinding)inflateInternal(inflater, R.layout.item_epic_appointment_details_questionnaire, root, attachToRoot, component);
    }
}
