/*
 * Binds one immunization row from an ImmunizationUiModel and routes two link taps to an
 * ImmunizationViewModel. setVariable stores either object and marks the binding dirty.
 * executeBindings then copies the model's texts into the five views and decides which views are
 * visible. A dirty flag, guarded by the binding's own lock, tracks whether a rebind is still owed.
 */
package org.kp.mmr.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.AdditionalDatesBindings;
import org.kp.m.medicalrecords.BindingVariables;
import org.kp.m.medicalrecords.R;
import org.kp.m.mmr.immunization.viewmodel.ImmunizationViewModel;
import org.kp.m.mmr.immunization.viewmodel.itemstate.ImmunizationUiModel;

/**
 * One immunization row (item_immunization_item): the name, the first date, the "more dates" link that
 * opens the other dates, and the learn-more link when the row has one. The links go to the view model.
 */
public class ImmunizationListItemBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; the slots run from 1 to
     * 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the name; the slots must match the indexes read in the private constructor.
        sViewsWithIds.put(R.id.immunization_row_name_textview, 1);
        sViewsWithIds.put(R.id.immunization_row_date_textview, 2);
        sViewsWithIds.put(R.id.immunization_row_additional_dates_textview, 3);
        sViewsWithIds.put(R.id.multiple_date_textview, 4);
        sViewsWithIds.put(R.id.immunization_learn_more_textview, 5);
    }

    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView moreDatesText;
    @NonNull
    public final TextView additionalDatesText;
    @NonNull
    public final TextView learnMoreText;

    @Nullable
    public ImmunizationViewModel mViewModel;
    @Nullable
    public ImmunizationUiModel mImmunizationUiModel;

    /**
     * Starts true, so the first executeBindings always runs; it is cleared when bindings execute.
     */
    private boolean dirty = true;

    public ImmunizationListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 6 slots. Slot 0 is never read, and slots 1 to 5 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ImmunizationListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // These casts depend on the slot numbers in sViewsWithIds; moving an id there moves the
        // view that lands here.
        nameText = (TextView) bindings[1];
        dateText = (TextView) bindings[2];
        moreDatesText = (TextView) bindings[3];
        additionalDatesText = (TextView) bindings[4];
        learnMoreText = (TextView) bindings[5];
        // Clears the root's tag after the views were found, then tags the root with this binding.
        root.setTag(null);
        setRootTag(root);
        // The tap does nothing until both the view model and the row model are set, so an early
        // click is ignored.
        moreDatesText.setOnClickListener(v -> {
            if (mViewModel != null && mImmunizationUiModel != null) {
                mViewModel.onDateLinkClick(mImmunizationUiModel);
            }
        });
        learnMoreText.setOnClickListener(v -> {
            if (mViewModel != null && mImmunizationUiModel != null) {
                // Passes only the row's learn-more value, not the whole row model.
                mViewModel.learnMoreClick(mImmunizationUiModel.getLearnMore());
            }
        });
        // Schedules the first bind for when the variables arrive.
        invalidateAll();
    }

    @NonNull
    public static ImmunizationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ImmunizationListItemBinding>inflateInternal(inflater, R.layout.item_immunization_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the lock, because invalidateAll and executeBindings may run on
        // different threads. requestRebind is called outside the lock.
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports the flag under the same lock that invalidateAll and executeBindings use.
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Matches the id against the two BindingVariables ids; any other id is refused with false
        // and nothing is invalidated.
        if (BindingVariables.viewModel == variableId) {
            mViewModel = (ImmunizationViewModel) variable;
        } else if (BindingVariables.immunizationUiModel == variableId) {
            mImmunizationUiModel = (ImmunizationUiModel) variable;
        } else {
            return false;
        }
        // Each accepted variable marks the binding dirty and schedules a rebind, so setting both
        // variables gives two requests.
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared first. A null model then leaves the views as they are, and the
            // binding still counts as clean.
            dirty = false;
        }
        ImmunizationUiModel model = mImmunizationUiModel;
        if (model == null) {
            return;
        }
        nameText.setText(model.getName());
        dateText.setText(model.getSingleDate());
        String moreDates = model.loadImmunizedDatesView(getRoot().getContext());
        moreDatesText.setText(moreDates);
        // An empty string from loadImmunizedDatesView hides the link; for example, "" gives GONE.
        moreDatesText.setVisibility(moreDates.isEmpty() ? View.GONE : View.VISIBLE);
        // AdditionalDatesBindings fills this view from the model's date list, even while the view
        // is hidden.
        AdditionalDatesBindings.addViews(additionalDatesText, model.dateList());
        // The view shows only if the model allows dates and there is link text. For example,
        // isDateVisible true with an empty link text still gives GONE.
        additionalDatesText.setVisibility(model.isDateVisible() && !moreDates.isEmpty() ? View.VISIBLE : View.GONE);
        learnMoreText.setVisibility(model.learnMoreVisibility() ? View.VISIBLE : View.GONE);
    }
}
