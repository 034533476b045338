/*
 * Shows office details from a MyOfficeItemState. Three source strings, languageSpoken,
 * providerType and referralText, each go to the visibility calls of a group of views, while label
 * strings fill the texts. setMyOffice stores the state, marks bit 1 and requests a rebind.
 * executeBindings clears the mask under the lock and rebinds every view whenever bit 1 or the
 * invalidate bit is set.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel;
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.MyOfficeItemState;

/**
 * Binds the my-office details from one item mState. Bit 1 = item mState, bit 4 = full invalidate;
 * bit 2 is never set or read.
 */
public class DoctorDetailInfoBinding extends DoctorMyOfficeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = null;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public DoctorDetailInfoBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // viewIds is null, so all ten slots come from the layout's binding tags, with the root
        // layout in slot 0.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, includes, viewIds));
    }

    public DoctorDetailInfoBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 0 means no observable fields are tracked, so onFieldChange has nothing to handle and
        // returns false.
        super(dataBindingComponent, view, 0, (AppCompatTextView) objArr[5],
                (AppCompatTextView) objArr[6],
                (AppCompatTextView) objArr[1],
                (AppCompatTextView) objArr[8],
                (View) objArr[7],
                (AppCompatTextView) objArr[9],
                (AppCompatTextView) objArr[3],
                (View) objArr[4],
                (AppCompatTextView) objArr[2]);

        // All bits are set until invalidateAll below replaces the mask with 4.
        this.dirtyFlags = -1L;
        // Clears the tags mapBindings used to find each view. setRootTag then attaches this
        // binding to the root.
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag((Object) null);
        this.addressText.setTag((Object) null);
        this.phoneText.setTag((Object) null);
        this.phoneDivider.setTag((Object) null);
        this.faxText.setTag((Object) null);
        this.emailText.setTag((Object) null);
        this.emailDivider.setTag((Object) null);
        this.websiteText.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MyOfficeItemState myOfficeItemState = this.mState;
        // 5 = mState bit 1 | invalidate bit 4.
        long j2 = j & 5;
        String referralText = null;
        String providerType = null;
        String referralLabel = null;
        String languageLabel = null;
        String languageSpokenADA = null;
        String providerTypeLabel = null;
        String languageSpoken = null;
        String myOfficeText = null;

        // With a null mState, every value stays null and all views are still rebound with those
        // nulls.
        if (j2 != 0 && myOfficeItemState != null) {
            referralText = myOfficeItemState.getReferralText();
            providerType = myOfficeItemState.getProviderType();
            referralLabel = myOfficeItemState.getReferralLabel();
            languageLabel = myOfficeItemState.getLanguageLabel();
            languageSpokenADA = myOfficeItemState.getLanguageSpokenADA();
            providerTypeLabel = myOfficeItemState.getProviderTypeLabel();
            languageSpoken = myOfficeItemState.getLanguageSpoken();
            myOfficeText = myOfficeItemState.getMyOfficeText();
        }

        // Values are read in the block above and applied here under the same j2 test. The views
        // are therefore either all rebound or all left as they are.
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleText, languageLabel);
            // Grouping: languageSpoken drives titleText and subtitleText, providerType drives
            // phoneText, phoneDivider and faxText, and referralText drives emailText, emailDivider
            // and websiteText.
            ViewBindingsKt.setVisibleOrGone(this.titleText, languageSpoken);
            ViewBindingsKt.setVisibleOrGone(this.subtitleText, languageSpoken);
            ViewBindingsKt.setClickEventOnText(this.subtitleText, languageSpoken, null, null, true, true);
            TextViewBindingAdapter.setText(this.addressText, myOfficeText);
            TextViewBindingAdapter.setText(this.phoneText, providerTypeLabel);
            ViewBindingsKt.setVisibleOrGone(this.phoneText, providerType);
            ViewBindingsKt.setVisibleOrGone(this.phoneDivider, providerType);
            // faxText receives providerType itself through setVisibleWithTextOrGone rather than
            // through a separate setText.
            ViewBindingsKt.setVisibleWithTextOrGone(this.faxText, providerType);
            ViewBindingsKt.setVisibleOrGone(this.emailText, referralText);
            ViewBindingsKt.setClickEventOnText(this.emailText, referralText, null, null, true, true);
            ViewBindingsKt.setVisibleOrGone(this.emailDivider, referralText);
            TextViewBindingAdapter.setText(this.websiteText, referralLabel);
            ViewBindingsKt.setVisibleOrGone(this.websiteText, referralText);

            // View.setContentDescription exists only from API level 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                subtitleText.setContentDescription(languageSpokenADA);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The mask drops to 0 only when executeBindings takes it, so this is true from any
            // setter or invalidate until the next pass.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces a pending bit 1. Nothing is lost, because 4 alone passes the j &
            // 5 test.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public void setMyOffice(@Nullable MyOfficeItemState myOffice) {
        // The state is stored before the bit is set, so the pass reads it. Example: two calls
        // before a pass set bit 1 once, and only the last state is bound.
        this.mState = myOffice;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.myOffice);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts the myOffice and mViewModel ids. Any other id returns false.
        if (BindingVariables.myOffice == i) {
            setMyOffice((MyOfficeItemState) obj);
            return true;
        } else if (BindingVariables.viewModel != i) {
            return false;
        } else {
            setViewModel((ProviderDetailViewModel) obj);
            return true;
        }
    }

    public void setViewModel(@Nullable ProviderDetailViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }
}
