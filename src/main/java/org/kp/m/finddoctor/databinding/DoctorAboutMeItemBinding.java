/*
 * Holds the views of a provider detail about-me row: a title and body, six detail texts
 * (specialty, languages, education, hospital, awards and membership), and an AccordionView, along
 * with nullable slots for the provider detail view model and the AboutMeItemState. Both inflate
 * overloads load item_doctor_about_me through ViewDataBinding.inflateInternal. The constructor
 * only stores the views, and this class never reads either bound object.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel;
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.AboutMeItemState;
import org.kp.m.widget.accordion.AccordionView;

public abstract class DoctorAboutMeItemBinding extends ViewDataBinding {

    public final AppCompatTextView aboutTitle;
    public final AppCompatTextView aboutBody;
    public final AppCompatTextView specialtyText;
    public final AppCompatTextView languagesText;
    public final AppCompatTextView educationText;
    public final AppCompatTextView hospitalText;
    public final AppCompatTextView awardsText;
    public final AppCompatTextView membershipText;
    /**
     * The only view here that is not a text view, so any code that iterates over the text fields
     * has to handle it separately.
     */
    public final AccordionView accordion;

    /**
     * The view model.
     */
    @Nullable
    public ProviderDetailViewModel viewModel;
    /**
     * Like viewModel, this is never assigned inside this class. It stays null until a caller or
     * the implementing binding sets it.
     */
    @Nullable
    public AboutMeItemState itemState;

    /**
     * Inflate layout and bind
     */
    @NonNull
    public static DoctorAboutMeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup viewGroup, boolean attachToRoot) {

        // Delegates to the four-argument overload with the app's default DataBindingComponent from
        // DataBindingUtil.
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    @NonNull
    public static DoctorAboutMeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {

        // attachToRoot follows LayoutInflater rules: true adds the row to viewGroup, while false
        // uses viewGroup only for layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_doctor_about_me, viewGroup, attachToRoot, component);

    }

    /**
     * Eight AppCompatTextView parameters in a row means a swapped pair still compiles and silently
     * shows, for example, awards under the membership heading. Keep the argument order in step
     * with the field order.
     */
    public DoctorAboutMeItemBinding(Object fieldId, View targetView, int localFieldCount,
                                       AppCompatTextView aboutTitle, AppCompatTextView aboutBody, AppCompatTextView specialtyText,
                                       AppCompatTextView languagesText, AppCompatTextView educationText,
                                       AppCompatTextView hospitalText, AppCompatTextView awardsText, AppCompatTextView membershipText, AccordionView accordion) {

        super(fieldId, targetView, localFieldCount);
        this.aboutTitle = aboutTitle;
        this.aboutBody = aboutBody;
        this.specialtyText = specialtyText;
        this.languagesText = languagesText;
        this.educationText = educationText;
        this.hospitalText = hospitalText;
        this.awardsText = awardsText;
        this.membershipText = membershipText;
        this.accordion = accordion;
    }

}
