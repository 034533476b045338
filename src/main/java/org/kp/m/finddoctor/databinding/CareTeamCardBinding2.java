/*
 * Binds the footer of a care-team card. A state object supplies the footer text and whether the
 * "show all" text is visible, and tapping that text asks the view model to open the full care-team
 * list using data from the state. Setters record the variable, set a dirty bit and request a
 * rebind, and executeBindings consumes those bits under the object lock. Bit 1 marks a view-model
 * change, bit 2 a state change and bit 4 a full invalidation. The recycler view is only located,
 * never bound here.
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
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.CareTeamCard;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouCareTeamAccordionState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData;

public class CareTeamCardBinding2 extends ItemHowCanWeHelpYouCareTeamBinding implements ViewClickListener.ViewClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Holds the care-team recycler view at slot 2, since it has no binding expression in this
     * class.
     */
    @NonNull
    public static final SparseIntArray viewIds = new SparseIntArray();
    // Bit flags of pending binding changes
    public long dirtyFlags = -1L;
    @NonNull
    public final View.OnClickListener clickCallback;

    public CareTeamCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: the root layout at 0, the title text at 1 and the recycler view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    public CareTeamCardBinding2(DataBindingComponent root0, View root1, Object[] bindings) {
        super(root0, root1, 0, (TextView)bindings[1], (RecyclerView)bindings[2], (ConstraintLayout)bindings[0]);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.setRootTag(root1);
        // Source id 1; this listener is attached to the title text, not to the root.
        this.clickCallback = new ViewClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 satisfies both the 6 mask and the 4 mask, so the first pass sets the text, the
            // visibility and the listener.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object state) {
        boolean variableSet = true;
        // Each known id goes to exactly one setter, and unknown ids return false.
        if (BindingVariables.viewModel == variableId) {
            this.setViewModel((HowCanWeHelpYouViewModel) state);
        } else if (BindingVariables.state == variableId) {
            this.setState((HowCanWeHelpYouCareTeamAccordionState) state);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setState(@Nullable HowCanWeHelpYouCareTeamAccordionState state) {
        this.itemState = state;
        synchronized(this) {
            // Bit 2 lies within mask 6, so the footer text and its visibility refresh on the next
            // pass.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HowCanWeHelpYouViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 1 lies outside both masks; no view depends on the view model until a click reads
            // it.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        HowCanWeHelpYouCareTeamAccordionState howmuchCostCardItemState = this.itemState;
        boolean showAllCareVisible = false;
        // Mask 6 is state bit 2 plus invalidate bit 4. Example: setState gives 2 & 6 = 2, so the
        // views rebind; setViewModel gives 1 & 6 = 0, so they are skipped.
        boolean aemCondition = (dirtyFlags & 6L) != 0L;
        CareTeamCard aem = null;
        String aemSectionFooter = null;
        if (aemCondition) {
            // A null state leaves aem null and the visibility false, and a null card leaves the
            // footer null; both cases still reach the setters below.
            if (howmuchCostCardItemState != null) {
                aem = howmuchCostCardItemState.getCareTeamCard();
                showAllCareVisible = howmuchCostCardItemState.isShowAllCareTeamVisible();
            }

            if (aem != null) {
                aemSectionFooter = aem.getSectionFooter();
            }
        }

        // Only a full invalidation attaches the listener, and that happens before the text update.
        if ((dirtyFlags & 4L) != 0L) {
            this.titleText.setOnClickListener(this.clickCallback);
        }

        if (aemCondition) {
            TextViewBindingAdapter.setText(this.titleText, aemSectionFooter);
            // With no state this receives false, which hides the title text.
            ViewBindingsKt.setVisibleOrGone(this.titleText, showAllCareVisible);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        HowCanWeHelpYouCareTeamAccordionState howCanWeHelpYouViewModel = this.itemState;
        HowCanWeHelpYouViewModel _howCanWeHelpYouViewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = _howCanWeHelpYouViewModel != null;
        boolean howCanWeHelpYouViewModelJavaLangObjectNull = howCanWeHelpYouViewModel != null;
        // The click is dropped unless the view model and the state are both set, and dropped again
        // below if the state carries no proxy.
        if (viewModelJavaLangObjectNull && howCanWeHelpYouViewModelJavaLangObjectNull) {
            List<AppointmentData> careTeamMembersList = howCanWeHelpYouViewModel.getCareTeamMembersList();
            Proxy proxy = howCanWeHelpYouViewModel.getProxy();
            boolean proxyJavaLangObjectNull = proxy != null;
            if (proxyJavaLangObjectNull) {
                String proxyId = proxy.getProxyId();
                String patientGender = howCanWeHelpYouViewModel.getPatientGender();
                Integer patientAge = howCanWeHelpYouViewModel.getPatientAge();
                boolean medicareStatus = howCanWeHelpYouViewModel.getMedicareStatus();
                org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData facilityName = howCanWeHelpYouViewModel.getPtPrimaryFacility();
                // Passes the whole member list plus patient details read at tap time, so later
                // state changes take effect without a rebind.
                _howCanWeHelpYouViewModel.onShowAllCareTeamClick(careTeamMembersList, proxyId, patientGender, patientAge, medicareStatus, facilityName);
            }
        }
    }

    static {
        viewIds.put(R.id.care_team_recyclerview, 2);
    }
}
