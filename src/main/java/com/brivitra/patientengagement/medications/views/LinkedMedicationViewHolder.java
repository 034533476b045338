package com.brivitra.patientengagement.medications.views;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.medications.R;
import com.brivitra.patientengagement.medications.models.LinkedMedication;
import com.brivitra.patientengagement.medications.models.Medication2;
import com.brivitra.patientengagement.medications.models.OrderLinkType;

import java.util.List;

/**
 * Represents how the bottom linked medications card should be displayed
 */
public class LinkedMedicationViewHolder extends MedicationViewHolder {

    /**
     * Contains the context used to inflate views and load strings
     */
    public final Context context;

    /**
     * Contains the linked medication view card
     */
    public final LinearLayout container;

    /**
     * Contains the linked medication label to determine where the linked medication belong to
     */
    public final TextView label;

    /**
     * Represents the source where the inline education exists
     */
    public ComponentHost educationSource;

    /**
     * Represents the encounter context for the linked medications
     */
    public EncounterContext encounterContext;

    /**
     * Represents the fragment for the linked medications
     */
    public Fragment fragment;

    /**
     * Contains the inline education source, the encounter context and the fragment to be set to build and display
     * the inline education view
     * @param educationSource Contains the component host and education context information to resolve the InlineEducationCreator
     * @param fragment A page, used for resolving permissions
     * @param encounterContext the encounter context of the linked medication
     */
    public void setEducationSource(ComponentHost educationSource, Fragment fragment, EncounterContext encounterContext) {
        // Call before bindMedications. Otherwise child cells receive null education source,
        // fragment and encounter context.
        this.educationSource = educationSource;
        this.fragment = fragment;
        this.encounterContext = encounterContext;
    }

    /**
     * Represents the data to display in the linked medicaiton UI card
     */
    public static class LinkedMedicationData {
        /**
         * Contains the linked medication details
         */
        public final LinkedMedication medication;

        /**
         * Contains the boolean state of the confidentiality of the medication
         */
        public final boolean isHidden;

        /**
         * List of proxy names that the medication will be hidden from.
         */
        public final List proxyNames;

        /**
         * The constructor of LinkedMedicationData
         * @param medication linked medications data
         * @param isHidden if medication is confidential
         * @param proxyNames List of proxy names that the medication will be hidden from.
         */
        public LinkedMedicationData(LinkedMedication medication, boolean isHidden, @Nullable List<String> proxyNames) {
            this.medication = medication;
            this.isHidden = isHidden;
            this.proxyNames = proxyNames;
        }

        /**
         * Get the linked medication data
         * @return Linked medication information
         */
        public LinkedMedication getMedication() {
            return medication;
        }

        /**
         * Get the proxy names
         * @return Proxy names information
         */
        public List getProxyNames() {
            return proxyNames;
        }

        /**
         * @return If medication is confidential or not
         */
        public boolean isHidden() {
            return isHidden;
        }
    }

    /**
     * @param itemView Represent the view card for displaying the linked medications
     * @param ctx Contains the information of the device and application status
     */
    public LinkedMedicationViewHolder(View itemView, Context ctx) {
        super(itemView);
        label = itemView.findViewById(R.id.wp_linked_cell_label);
        // Fixed dark gray; the connector label does not follow the organization theme.
        label.setTextColor(Color.DKGRAY);
        container = itemView.findViewById(R.id.wp_linked_cell_container);
        context = ctx;
    }

    /**
     *  Send updates to the UI components to show that the medications are confidential
     * @param data Contains the linked medication, its confidentiality state and the proxy names
     */
    public void bindMedications(LinkedMedicationData data) {
        LinkedMedication linkedMedication = data.getMedication();
        boolean isHidden = data.isHidden();
        List proxyNames = data.getProxyNames();

        // A null linked medication returns before the label or cells are touched, so the holder
        // keeps what it showed before.
        if (linkedMedication == null) return;

        OrderLinkType linkRelationship = linkedMedication.getOrderLinkType();
        // One connector label per group, shown above the stacked medication cells.
        this.setConnectorLabel(linkRelationship);

        // Drop cells left from an earlier binding of this recycled holder
        container.removeAllViews();
        // Each bind inflates fresh child cells; they are not reused. A group with no medications
        // shows only the connector label.
        for (Medication2 medication : linkedMedication.getMedications()) {
            View cellView = LayoutInflater.from(context).inflate(R.layout.wp_med_encounterspecific_standard_constraintlayout,
                    container, false);
            MedicationCellViewHolder cellViewHolder = new MedicationCellViewHolder(cellView, context);
            cellViewHolder.bind(new MedicationCellViewHolder.MedicationData(medication, isHidden, proxyNames));
            if (medication.hasEducationSource()) {
                cellViewHolder.setInlineEducation(medication, educationSource, encounterContext, fragment);
            }

            container.addView(cellView);
        }
    }

    /**
     * Set the relationship between the medications (not linked or OR/AND linked)
     * @param linkRelationship Word used to define the relationship
     */
    public final void setConnectorLabel(OrderLinkType linkRelationship) {
        String connectorLabel = "";
        // Switching on a null enum throws NullPointerException, so the link type must not be null.
        switch(linkRelationship) {
            case BLANK:
                // no associated linkRelationship, so leave connector blank.
                break;
            case OR:
                connectorLabel = context.getString(R.string.wp_medications_encounterspecific_linked_medication_or_label);
                break;
            case AND:
                connectorLabel = context.getString(R.string.wp_medications_encounterspecific_linked_medication_and_label);
                break;
            default:
                // no associated linkRelationship, so leave connector blank.
                break;
        }

        // A blank label is hidden with GONE so it takes no space. This covers BLANK, unlisted
        // types and any blank string resource.
        if (StringUtils2.isNullOrWhiteSpace(connectorLabel)) {
            label.setVisibility(View.GONE);
        } else {
            label.setVisibility(View.VISIBLE);
            label.setText(connectorLabel);
        }
    }
}
