/*
 * Builds an annual health assessment card. The title, link text and accessibility text are
 * computed from region, medicare status, gender, age and the card content, and a click on the link
 * is forwarded to a view model together with a proxy. Each of the seven setters stores its value,
 * sets its own dirty bit (0x1 to 0x40) and requests a rebind, and invalidateAll sets 0x80.
 * executeBindings recomputes the three strings whenever a bit in 0xaf is set. It attaches the
 * click listener only on a full invalidation. The view model and proxy bits do not trigger text
 * work; both values are read when the click happens.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.aem.CareTeamCard;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.CareTeamSlottingUtilsKt;

public class CareTeamCardBinding3 extends ProxyInfoBinding implements org.kp.m.finddoctor.generated.callback.ViewClickListener.ViewClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;


    /**
     * Bits: 0x1 card, 0x2 region, 0x4 medicare status, 0x8 gender, 0x10 view model, 0x20 age, 0x40
     * proxy and 0x80 full invalidation.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    // Listeners
    public final android.view.View.OnClickListener mCallback1;

    public CareTeamCardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three mapped views: index 0 is the root layout, and indices 1 and 2 go to the superclass
        // as the name and subtitle TextViews.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public CareTeamCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.patientName.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.finddoctor.generated.callback.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with 0x80. This bit falls inside 0xaf and also passes
            // the 0x80 check, so one pass recomputes the text and attaches the listener.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each variable id routes to its typed setter through an unchecked cast; an id not listed
        // returns false.
        boolean variableSet = true;
        if (BindingVariables.careTeamCard == variableId) {
            setCareTeamCard((CareTeamCard) variable);
        } else if (BindingVariables.region == variableId) {
            setRegion((String) variable);
        } else if (BindingVariables.medicareStatus == variableId) {
            setMedicareStatus((Boolean) variable);
        } else if (BindingVariables.patientGender == variableId) {
            setPatientGender((String) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((HowCanWeHelpYouViewModel) variable);
        } else if (BindingVariables.patientAge == variableId) {
            setPatientAge((Integer) variable);
        } else if (BindingVariables.proxy == variableId) {
            setProxy((Proxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // None of the inputs are observable objects, so field changes never mark this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CareTeamCard careTeamCard = this.mCareTeamCard;
        String patientNameAndroidStringAnnualHealthAssessmentTitle = null;
        String region = this.mRegion;
        String subtitleAndroidStringAnnualHealthAssessmentUrl = null;
        Boolean medicareStatus = this.mMedicareStatus;
        String patientGender = this.mPatientGender;
        Integer patientAge = this.mPatientAge;
        String subtitleAndroidStringAnnualHealthAssessmentADAUrl = null;

        // Mask 0xaf is 0x80 | 0x20 | 0x8 | 0x4 | 0x2 | 0x1, covering all five inputs to the helper
        // calls. For example, setRegion leaves 0x2, and 0x2 & 0xaf is non-zero, so all three
        // strings are recomputed. setProxy leaves 0x40, and 0x40 & 0xaf is zero, so the text is
        // left alone.
        if ((dirtyFlags & 0xafL) != 0) {
            // read CareTeamSlottingUtilsKt.setAnnualHealthAssessmentTitle(region, medicareStatus, patientGender, patientAge, careTeamCard)
            patientNameAndroidStringAnnualHealthAssessmentTitle = CareTeamSlottingUtilsKt.setAnnualHealthAssessmentTitle(region, medicareStatus, patientGender, patientAge, careTeamCard);
            // read CareTeamSlottingUtilsKt.setAnnualHealthAssessmentUrl(region, medicareStatus, patientGender, patientAge, careTeamCard)
            subtitleAndroidStringAnnualHealthAssessmentUrl = CareTeamSlottingUtilsKt.setAnnualHealthAssessmentUrl(region, medicareStatus, patientGender, patientAge, careTeamCard);
            // read CareTeamSlottingUtilsKt.setAnnualHealthAssessmentADAUrl(region, medicareStatus, patientGender, patientAge, careTeamCard)
            subtitleAndroidStringAnnualHealthAssessmentADAUrl = CareTeamSlottingUtilsKt.setAnnualHealthAssessmentADAUrl(region, medicareStatus, patientGender, patientAge, careTeamCard);
        }
        if ((dirtyFlags & 0xafL) != 0) {

            TextViewBindingAdapter.setText(this.patientName, patientNameAndroidStringAnnualHealthAssessmentTitle);
            TextViewBindingAdapter.setText(this.subtitle, subtitleAndroidStringAnnualHealthAssessmentUrl);
            // Called after setText with the same string, so the underline is applied to the text
            // just shown.
            CareTeamBindingAdapters.addUnderLine(this.subtitle, subtitleAndroidStringAnnualHealthAssessmentUrl);
            // The content description call is guarded by the SDK level reported by the binding.
            if (getBuildSdkInt() >= 4) {
                this.subtitle.setContentDescription(subtitleAndroidStringAnnualHealthAssessmentADAUrl);
            }
        }
        // The listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {

            this.subtitle.setOnClickListener(mCallback1);
        }
    }

    @Override
    public void setCareTeamCard(@Nullable CareTeamCard CareTeamCard) {
        this.mCareTeamCard = CareTeamCard;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.careTeamCard);
        super.requestRebind();
    }

    @Override
    public void setRegion(@Nullable String Region) {
        this.mRegion = Region;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.region);
        super.requestRebind();
    }

    @Override
    public void setMedicareStatus(@Nullable Boolean MedicareStatus) {
        this.mMedicareStatus = MedicareStatus;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.medicareStatus);
        super.requestRebind();
    }

    @Override
    public void setPatientGender(@Nullable String PatientGender) {
        this.mPatientGender = PatientGender;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.patientGender);
        super.requestRebind();
    }

    /**
     * Sets 0x10, which no mask in executeBindings tests. The rebind does no view work, and the new
     * view model is picked up on the next click.
     */
    @Override
    public void setViewModel(@Nullable HowCanWeHelpYouViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPatientAge(@Nullable Integer PatientAge) {
        this.mPatientAge = PatientAge;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.patientAge);
        super.requestRebind();
    }

    /**
     * Sets 0x40, which is also unused by the view updates; the proxy matters only when the click
     * handler reads it.
     */
    @Override
    public void setProxy(@Nullable Proxy Proxy) {
        this.mProxy = Proxy;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.proxy);
        super.requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both fields are read at click time, so the latest view model and proxy are used even
        // without a rebind.
        HowCanWeHelpYouViewModel viewModel = this.mViewModel;
        Proxy proxy = this.mProxy;

        boolean viewModelJavaLangObjectNull = false;


        // With no view model set, the click is ignored; the proxy is passed as is and may be null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onHealthAssessmentClick(proxy);
        }
    }
}
