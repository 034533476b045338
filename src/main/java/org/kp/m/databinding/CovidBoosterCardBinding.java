/*
 * Binds a booster card made of a header text and two included option items. The first item takes
 * the ui model's schedule-booster values and the second its vaccination-record values, and each
 * has its own click listener. Setters for the ui model and the view model set dirty bits and
 * request a rebind. executeBindings splits the bits into a ui-model section (mask 20), a listener
 * section (bit 16) and a view-model section (mask 24), then runs both included bindings.
 * Invalidation, pending checks and the lifecycle owner are passed on to both items, so the card
 * and its children rebind together.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import org.kp.app.R;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.ScheduleBooster;
import org.kp.mobile.core.aem.ViewVaccinationRecord;
import org.kp.m.dashboard.caregaps.viewmodel.CovidBoosterItemType;
import org.kp.m.dashboard.caregaps.viewmodel.CovidBoosterViewModel;
import org.kp.m.dashboard.caregaps.viewmodel.model.CovidBoosterUiModel;
import org.kp.m.generated.callback.ClickCallback;

public class CovidBoosterCardBinding extends CovidBoosterBinding2 implements ClickCallback.ClickHandler {
    /**
     * Registers two includes of the same options layout under the view at index 1, placing their
     * bindings in slots 3 and 4 of the five-slot array that the constructor reads.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    // 1, 2: included option bindings changed; 4: ui model; 8: view model; 16: initial bind
    public long dirtyFlags;
    /**
     * Source id 2 in _internalCallbackOnClick; it is attached to the second item's root, so it
     * drives the record-view path.
     */
    public final View.OnClickListener viewRecordClickListener;
    public final CardView cardView;
    /**
     * Source id 1; it is attached to the first item's root, so it drives the schedule path.
     */
    public final View.OnClickListener scheduleBoosterClickListener;
    public final ConstraintLayout contentLayout;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includes = includedLayouts;
        String[] strArr = {"include_covid_booster_options", "include_covid_booster_options"};
        int[] iArr = {3, 4};
        int[] iArr2 = new int[2];
        iArr2[1] = R.layout.include_covid_booster_options;
        iArr2[0] = R.layout.include_covid_booster_options;
        includedLayouts.setIncludes(1, strArr, iArr, iArr2);
        viewIds = null;
    }

    public CovidBoosterCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    public CovidBoosterCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the header text and slots 3 and 4 are the two option items; the local field
        // count 2 matches the two local field ids that onFieldChange handles.
        super(bindingComponent, root, 2, (TextView) bindings[2], (CovidBoosterItemBinding) bindings[3], (CovidBoosterItemBinding) bindings[4]);
        this.dirtyFlags = -1;
        this.covidBoosterText.setTag(null);
        // Registers each included binding as contained in this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.firstStatusItem);
        setContainedBinding(this.secondStatusItem);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // These source ids must match the branches in _internalCallbackOnClick: 1 schedules a
        // booster and 2 opens the record.
        this.viewRecordClickListener = new ClickCallback(this, 2);
        this.scheduleBoosterClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 on its own is enough for a full pass, because masks 20 and 24 both contain
            // 16, so the ui-model, listener and view-model sections all run.
            this.dirtyFlags = 16;
        }
        // The children are invalidated as well, so the executeBindingsOn calls at the end of
        // executeBindings rebind them in full.
        this.firstStatusItem.invalidateAll();
        this.secondStatusItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either item counts as pending for the card, because the card's
        // executeBindings is what runs theirs.
        if (this.firstStatusItem.hasPendingBindings()) {
            return true;
        }
        if (this.secondStatusItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 55 sets the ui model and id 282 the view model; any other id returns false.
        if (55 == variableId) {
            setCovidBoosterUiModel((CovidBoosterUiModel) variable);
        } else if (282 != variableId) {
            return false;
        } else {
            setViewModel((CovidBoosterViewModel) variable);
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstStatusItem.setLifecycleOwner(lifecycleOwner);
        this.secondStatusItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is routed to the schedule handler and field 1 to the record handler. Each
        // handler sets a bit only when fieldId is 0. Those bits, 1 and 2, fall outside masks 20
        // and 24, so they only mark the card pending and cause a pass in which the children run
        // their own bindings.
        if (localFieldId == 0) {
            return onScheduleBoosterChanged((CovidBoosterItemBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onViewRecordChanged((CovidBoosterItemBinding) object, fieldId);
    }

    public final boolean onScheduleBoosterChanged(CovidBoosterItemBinding localFieldObj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onViewRecordChanged(CovidBoosterItemBinding localFieldObj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        boolean scheduleBoosterVisible;
        boolean viewVaccinationRecordVisible;
        String header;
        String recordHeader;
        String recordAccessLabel;
        String boosterHeader;
        String boosterAccessLabel;
        long dirty;
        CovidBoosterItemType scheduleBoosterType;
        CovidBoosterItemType viewVaccinationRecordType;
        // The bits are copied and cleared under the lock, so setters racing with this pass keep
        // their bits for the next one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CovidBoosterUiModel covidBoosterUiModel = this.covidBoosterUiModel;
        CovidBoosterViewModel covidBoosterViewModel = this.mViewModel;
        // Mask 20 combines bit 4 (ui model) and bit 16 (full rebind). Example: after
        // setCovidBoosterUiModel alone, dirty is 4; 4 & 20 = 4, so this section runs, while 4 & 24
        // = 0 skips the view-model section.
        long uiModelDirty = dirty & 20;
        if (uiModelDirty != 0) {
            ViewVaccinationRecord viewVaccinationRecord;
            ScheduleBooster scheduleBooster;
            // With a null ui model, every derived value falls back to null or false, so both items
            // get false visibility and null labels and types.
            if (covidBoosterUiModel != null) {
                viewVaccinationRecord = covidBoosterUiModel.getViewVaccinationRecord();
                header = covidBoosterUiModel.getHeader();
                scheduleBoosterVisible = covidBoosterUiModel.isScheduleBoosterVisible();
                scheduleBoosterType = covidBoosterUiModel.getScheduleBoosterType();
                viewVaccinationRecordType = covidBoosterUiModel.getViewVaccinationRecordType();
                viewVaccinationRecordVisible = covidBoosterUiModel.isViewVaccinationRecordVisible();
                scheduleBooster = covidBoosterUiModel.getScheduleBooster();
            } else {
                scheduleBoosterVisible = false;
                viewVaccinationRecordVisible = false;
                scheduleBooster = null;
                viewVaccinationRecord = null;
                header = null;
                scheduleBoosterType = null;
                viewVaccinationRecordType = null;
            }
            // The nested record and booster objects are null-checked separately; a missing one
            // leaves that item's header and access label null, while its type and visibility still
            // come from the model.
            if (viewVaccinationRecord != null) {
                recordHeader = viewVaccinationRecord.getHeader();
                recordAccessLabel = viewVaccinationRecord.getAccessLabel();
            } else {
                recordAccessLabel = null;
                recordHeader = null;
            }
            if (scheduleBooster != null) {
                boosterHeader = scheduleBooster.getHeader();
                boosterAccessLabel = scheduleBooster.getAccessLabel();
            } else {
                boosterAccessLabel = null;
                boosterHeader = null;
            }
        } else {
            scheduleBoosterVisible = false;
            viewVaccinationRecordVisible = false;
            boosterAccessLabel = null;
            boosterHeader = null;
            recordAccessLabel = null;
            scheduleBoosterType = null;
            viewVaccinationRecordType = null;
            recordHeader = null;
            header = null;
        }
        long viewModelDirty = dirty & 24;
        // Header, labels, item types and visibility are all pushed under the same condition, so
        // the two items always reflect one ui model.
        if (uiModelDirty != 0) {
            TextViewBindingAdapter.setText(this.covidBoosterText, header);
            this.firstStatusItem.setAccessLabel(boosterAccessLabel);
            this.firstStatusItem.setHeader(boosterHeader);
            this.firstStatusItem.setItemType(scheduleBoosterType);
            ViewBindingsKt.setVisibleOrGone(this.firstStatusItem.getRoot(), scheduleBoosterVisible);
            this.secondStatusItem.setAccessLabel(recordAccessLabel);
            this.secondStatusItem.setHeader(recordHeader);
            this.secondStatusItem.setItemType(viewVaccinationRecordType);
            ViewBindingsKt.setVisibleOrGone(this.secondStatusItem.getRoot(), viewVaccinationRecordVisible);
        }
        // Click listeners are attached only on a full rebind; they are final fields, so later
        // passes have no need to reattach them.
        if ((dirty & 16) != 0) {
            this.firstStatusItem.getRoot().setOnClickListener(this.scheduleBoosterClickListener);
            this.secondStatusItem.getRoot().setOnClickListener(this.viewRecordClickListener);
        }
        // Mask 24 combines bit 8 (view model) and bit 16; both items receive the same view model.
        if (viewModelDirty != 0) {
            this.firstStatusItem.setViewModel(covidBoosterViewModel);
            this.secondStatusItem.setViewModel(covidBoosterViewModel);
        }
        // Runs each child's pending bindings now, so the values just pushed into them reach their
        // views in this same pass.
        ViewDataBinding.executeBindingsOn(this.firstStatusItem);
        ViewDataBinding.executeBindingsOn(this.secondStatusItem);
    }

    @Override
    public void setCovidBoosterUiModel(@Nullable CovidBoosterUiModel covidBoosterUiModel) {
        // The model is stored before bit 4 is set and the rebind is requested, so the pass reads
        // the new value.
        this.covidBoosterUiModel = covidBoosterUiModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CovidBoosterViewModel covidBoosterViewModel) {
        // The same order applies with bit 8: store first, then mark and request the rebind.
        this.mViewModel = covidBoosterViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        CovidBoosterUiModel covidBoosterUiModel;
        CovidBoosterViewModel covidBoosterViewModel;
        boolean modelPresent = false;
        // Source 1 needs only the view model. Source 2 needs both the view model and the ui model,
        // because the record passed on comes from the ui model. In either branch, a missing object
        // means the click does nothing.
        if (sourceId == 1) {
            CovidBoosterViewModel scheduleViewModel = this.mViewModel;
            if (scheduleViewModel != null) {
                modelPresent = true;
            }
            if (modelPresent) {
                scheduleViewModel.onScheduleCovidBoosterClick();
            }
        } else if (sourceId == 2 && (covidBoosterViewModel = this.mViewModel) != null) {
            boolean viewModelPresent = covidBoosterViewModel != null;
            covidBoosterUiModel = this.covidBoosterUiModel;
            if (covidBoosterUiModel != null) {
                modelPresent = true;
            }
            if (viewModelPresent && modelPresent) {
                covidBoosterViewModel.onViewCovidBoosterRecordClick(covidBoosterUiModel.getViewVaccinationRecord());
            }
        }
    }
}
