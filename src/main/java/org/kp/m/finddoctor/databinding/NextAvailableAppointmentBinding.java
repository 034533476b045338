/*
 * Fills a next-available-appointment card from a HowCanWeHelpYouCareTeamFeatureItemState. The
 * CareTeamCard's appointment header goes into titleText, and its nextAvailableAppointmentADA
 * string becomes the icon's content description. setState stores the state, sets bit 0x2 and
 * requests a rebind; invalidateAll sets 0x4; setViewModel only stores the view model.
 * executeBindings copies and clears the flags and, when 0x2 or 0x4 is set, walks from state to
 * card to strings with a null check at each step. The RecyclerView at slot 3 goes to the
 * superclass but gets no binding here.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.mobile.core.aem.CareTeamCard;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouCareTeamFeatureItemState;

public class NextAvailableAppointmentBinding extends HowCanWeHelpYouBinding5 {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 3 must equal the RecyclerView cast passed in the constructor.
        sViewsWithIds.put(R.id.next_available_appointment_recyclerView, 3);
    }

    /**
     * setState sets 0x2 and invalidateAll 0x4; every mask here is 0x6, so bit 0x1 never decides
     * which bindings run.
     */
    public long mDirtyFlags = -1L;

    public NextAvailableAppointmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[3]
                , (ConstraintLayout) bindings[0]
        );
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public NextAvailableAppointmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (BindingVariables.state == variableId) {
            setState((HowCanWeHelpYouCareTeamFeatureItemState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((HowCanWeHelpYouViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable HowCanWeHelpYouCareTeamFeatureItemState State) {
        this.mState = State;
        synchronized (this) {
            // Bit 0x2 falls inside mask 0x6, which guards every block of executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HowCanWeHelpYouViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, and executeBindings never reads this field.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // state != null
        boolean stateJavaLangObjectNull = false;
        // state.getCareTeamCard()
        CareTeamCard stateGetCareTeamCard = null;
        // state
        HowCanWeHelpYouCareTeamFeatureItemState state = mState;
        // state.getCareTeamCard().getAppointmentHeader()
        String stateGetCareTeamCardAppointmentHeader = null;
        // state.getCareTeamCard().getNextAvailableAppointmentADA()
        String stateGetCareTeamCardNextAvailableAppointmentADA = null;

        // Mask 0x6 matches a state change (0x2) or a full refresh (0x4); the initial -1 & 0x6 = 6,
        // so the first pass binds.
        if ((dirtyFlags & 0x6L) != 0) {

            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {


                stateGetCareTeamCard = state.getCareTeamCard();

            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null state leaves the card null, so both strings stay null and the title and
            // description are cleared.
            if (stateGetCareTeamCard != null) {


                stateGetCareTeamCardAppointmentHeader = stateGetCareTeamCard.getAppointmentHeader();
                stateGetCareTeamCardNextAvailableAppointmentADA = stateGetCareTeamCard.getNextAvailableAppointmentADA();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Title and description are written together, so they always come from the same card.
            TextViewBindingAdapter.setText(this.titleText, stateGetCareTeamCardAppointmentHeader);
            if(getBuildSdkInt() >= 4) {
                this.iconImage.setContentDescription(stateGetCareTeamCardNextAvailableAppointmentADA);
            }
        }
    }
}
