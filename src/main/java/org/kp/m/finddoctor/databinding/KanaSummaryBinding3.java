/*
 * Shows a summary of a doctor-change form. Labels and yes/no text come from the view state's
 * SwitchDoctorViewOptions content, while the answers and the termination reason come from its
 * ProxyEmpanelmentForm. The view model is the only variable: executeBindings takes the view state
 * LiveData from it and registers that LiveData in observable slot 0, so each new value reaches
 * onFieldChange, sets bit 1 and requests another pass. Each pass reads the current value, works
 * out which answers are yes, fetches only the yes or no text it needs, and updates the text and
 * visibility of six text views.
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
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.viewmodel.BaseViewModel2;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel.SwitchDoctorViewOptions;
import org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel.TerminationReason;
import org.kp.m.finddoctor.kanaempanelement.viewmodel.OptionalAnswer;
import org.kp.m.finddoctor.kanasummary.viewmodel.KanaSummaryViewModel;
import org.kp.m.finddoctor.kanasummary.viewmodel.KanaSummaryViewState;
import org.kp.m.finddoctor.model.ProxyEmpanelmentForm;

public class KanaSummaryBinding3 extends KanaSummaryBinding2 {

    /**
     * There are no included layouts and no id-only views, so mapBindings captures only the seven
     * tagged views.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    public static final SparseIntArray viewsWithIds = null;

    // Dirty bits: 1 = view state LiveData, 2 = viewModel, 4 = full rebind,
    // 8/16 = ongoing health answer no/yes, 32/64 = taking medication answer no/yes
    public long dirtyFlags = -1L;

    public KanaSummaryBinding3(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Seven slots: index 0 is the root ConstraintLayout and indices 1 to 6 are text views,
        // cast in the other constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, includedLayouts, viewsWithIds));
    }

    public KanaSummaryBinding3(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.actionText.setTag(null);
        this.containerLayout.setTag(null);
        this.footerText.setTag(null);
        this.footerLinkText.setTag(null);
        setRootTag(view);
        // Sets only the full-rebind bit, so the first pass reads everything from the view model.
        invalidateAll();
    }

    /**
     * Called for slot 0, the view state LiveData: a whole-object change sets bit 1 and returns
     * true, and any other id is ignored.
     */
    public final boolean onViewStateChanged(LiveData liveData, int i) {
        if (i == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseViewModel2 baseViewModel = this.viewModel;
        // Mask 7 covers bits 1, 2 and 4, so a LiveData change, a new view model or a full rebind
        // recomputes every value below; otherwise all values keep their defaults and no view is
        // touched.
        long j2 = 7 & j;
        SwitchDoctorViewOptions aemContent = null;
        String ongoingHealthLabel = null;
        String reasonOfChange = null;
        String takingMedicationLabel = null;
        String takingMedicationValue = null;
        String ongoingHealthValue = null;
        String reasonLabel = null;
        boolean takingMedicationYes = false;
        boolean ongoingHealthYes = false;
        boolean hasReason = false;
        if (j2 != 0) {
            LiveData<Object> viewState = baseViewModel != null ? baseViewModel.getViewState() : null;
            // Re-registering on each pass keeps slot 0 pointing at the current view model's
            // LiveData; changes are delivered only while a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, viewState);
            // The cast assumes the state is a KanaSummaryViewState; a missing view model or an
            // empty LiveData leaves every derived value null or false.
            KanaSummaryViewState value = viewState != null ? (KanaSummaryViewState) viewState.getValue() : null;
            ProxyEmpanelmentForm proxyEmpanelmentForm = null;
            if (value != null) {
                proxyEmpanelmentForm = value.getProxyEmpanelmentInfo();
                aemContent = value.getAemContent();
            }
            OptionalAnswer takingMedicationAnswer = null;
            TerminationReason terminationReason = null;
            OptionalAnswer ongoingHealthAnswer = null;
            if (proxyEmpanelmentForm != null) {
                takingMedicationAnswer = proxyEmpanelmentForm.getTakingMedicationAnswer();
                terminationReason = proxyEmpanelmentForm.getTerminationReason();
                ongoingHealthAnswer = proxyEmpanelmentForm.getOngoingHealthAnswer();
            }
            if (aemContent != null) {
                ongoingHealthLabel = aemContent.getSummaryOngoingHealthLabel();
                reasonOfChange = aemContent.getReasonOfChange();
                takingMedicationLabel = aemContent.getSummaryTakingMedLabel();
            }
            Boolean takingMedicationSelected = null;
            if (takingMedicationAnswer != null) {
                takingMedicationSelected = takingMedicationAnswer.isSelected();
                takingMedicationValue = takingMedicationAnswer.getSelectedValue();
            }
            if (terminationReason != null) {
                reasonLabel = terminationReason.getReasonLabel();
            }
            Boolean ongoingHealthSelected = null;
            if (ongoingHealthAnswer != null) {
                ongoingHealthSelected = ongoingHealthAnswer.isSelected();
                ongoingHealthValue = ongoingHealthAnswer.getSelectedValue();
            }
            // safeUnbox turns a missing answer (a null Boolean) into false, so an unanswered
            // question counts as no.
            takingMedicationYes = ViewDataBinding.safeUnbox(takingMedicationSelected);
            hasReason = reasonLabel != null;
            ongoingHealthYes = ViewDataBinding.safeUnbox(ongoingHealthSelected);
            // Records the medication answer as bit 64 for yes or 32 for no; the next check records
            // the ongoing-health answer as 16 or 8. These bits only decide which shared yes/no
            // texts are fetched.
            if (j2 != 0) {
                j |= takingMedicationYes ? 64L : 32L;
            }
            if ((j & 7) != 0) {
                j |= ongoingHealthYes ? 16L : 8L;
            }
        }
        String yesText = null;
        // Mask 80 covers bits 16 and 64, so the yes text is read only if at least one answer is
        // yes. Example: ongoing health yes and medication no gives bits 16 and 32, so both the yes
        // text (80 matches 16) and the no text (40 matches 32) are fetched.
        if ((j & 80) != 0 && aemContent != null) {
            yesText = aemContent.getYesText();
        }
        String noText = null;
        // Mask 40 covers bits 8 and 32, so the no text is read only if at least one answer is no.
        if ((j & 40) != 0 && aemContent != null) {
            noText = aemContent.getNoText();
        }
        String ongoingHealthText;
        String takingMedicationText;
        if ((j & 7) != 0) {
            // Each answer picks its own text from the shared pair; with no content, both texts are
            // null.
            ongoingHealthText = ongoingHealthYes ? yesText : noText;
            takingMedicationText = takingMedicationYes ? yesText : noText;
        } else {
            ongoingHealthText = null;
            takingMedicationText = null;
        }
        if ((j & 7) != 0) {
            // Visibility of the ongoing-health pair follows the answer's selected value, not its
            // label, while the shown text is the label plus the yes/no text.
            ViewBindingsKt.setVisibleOrGone(this.titleText, ongoingHealthValue);
            TextViewBindingAdapter.setText(this.titleText, ongoingHealthLabel);
            TextViewBindingAdapter.setText(this.subtitleText, ongoingHealthText);
            ViewBindingsKt.setVisibleOrGone(this.subtitleText, ongoingHealthValue);
            // The reason-of-change heading shows only when a termination reason label exists, and
            // that label itself is written into actionText.
            ViewBindingsKt.setVisibleOrGone(this.descriptionText, hasReason);
            TextViewBindingAdapter.setText(this.descriptionText, reasonOfChange);
            ViewBindingsKt.setVisibleWithTextOrGone(this.actionText, reasonLabel);
            // The medication pair works like the ongoing-health pair, keyed on
            // takingMedicationValue.
            ViewBindingsKt.setVisibleOrGone(this.footerText, takingMedicationValue);
            TextViewBindingAdapter.setText(this.footerText, takingMedicationLabel);
            TextViewBindingAdapter.setText(this.footerLinkText, takingMedicationText);
            ViewBindingsKt.setVisibleOrGone(this.footerLinkText, takingMedicationValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so the dirty bits alone decide.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 4 (full rebind) rather than adding to them.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only the view state LiveData is observed, in slot 0.
        if (i != 0) {
            return false;
        }
        return onViewStateChanged((LiveData) obj, i2);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only viewModel belongs to this layout; any other id returns false.
        if (BR.viewModel != i) {
            return false;
        }
        setViewModel((KanaSummaryViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable KanaSummaryViewModel kanaSummaryViewModel) {
        // The field is written before bit 2 is set, so the requested pass sees the new view model
        // and re-registers its LiveData.
        this.viewModel = kanaSummaryViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
