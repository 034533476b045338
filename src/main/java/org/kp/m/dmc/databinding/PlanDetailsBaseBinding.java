/*
 * Declares the six views of the plan details layout and the DmcFrontCardViewState they show. It
 * leaves setState abstract, so a subclass decides how a new state reaches those views.
 */
package org.kp.m.dmc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewState;

public abstract class PlanDetailsBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView medicalPlanName;
    public final TextView medicalPlanName2;
    public final TextView kaiserEntityName;
    public final TextView kaiserEntityName2;
    public final TextView pharmacyPlanName;

    /**
     * Holds the last state passed to setState. PlanDetailsBinding reads it in executeBindings.
     */
    public DmcFrontCardViewState state;

    /**
     * Keeps the views that the subclass picks out of its bindings array. They stay fixed for the
     * life of the binding, while state may be replaced.
     */
    public PlanDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView medicalPlanName, TextView medicalPlanName2, TextView kaiserEntityName, TextView kaiserEntityName2, TextView pharmacyPlanName) {
        super(_bindingComponent, _root, _localFieldCount);

        this.recyclerView = recyclerView;
        this.medicalPlanName = medicalPlanName;
        this.medicalPlanName2 = medicalPlanName2;
        this.kaiserEntityName = kaiserEntityName;
        this.kaiserEntityName2 = kaiserEntityName2;
        this.pharmacyPlanName = pharmacyPlanName;
    }

    public abstract void setState(@Nullable DmcFrontCardViewState dmcFrontCardViewState);
}
