/*
 * Exposes a button, a ConstraintLayout and a title text for the doctor search screen, with the
 * search view model as a nullable binding variable written by the abstract setViewModel. It has no
 * inflate helper, so instances are produced elsewhere by the data binding library.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewModel;

public abstract class SearchDoctorBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatButton isHomePage;
    @NonNull
    public final ConstraintLayout labelSearchByLocation;
    @NonNull
    public final AppCompatTextView titleTextView;
    public SearchDoctorViewModel mViewModel;

    /**
     * Stored by position: the button becomes isHomePage, the ConstraintLayout
     * labelSearchByLocation and the AppCompatTextView titleTextView, whatever the parameter names;
     * the int is the local field count.
     */
    public SearchDoctorBinding2(Object localFieldCount,
            View root,
            int mTvCheckboxesHeader2,
            AppCompatButton mSelectZipCode,
            ConstraintLayout mAlertText2,
            AppCompatTextView mAlertClose2) {
        super(localFieldCount, root, mTvCheckboxesHeader2);
        this.isHomePage = mSelectZipCode;
        this.labelSearchByLocation = mAlertText2;
        this.titleTextView = mAlertClose2;
    }

    public abstract void setViewModel(@Nullable SearchDoctorViewModel viewModel);

  @Nullable public SearchDoctorViewModel getViewModel() { return mViewModel; }
}
