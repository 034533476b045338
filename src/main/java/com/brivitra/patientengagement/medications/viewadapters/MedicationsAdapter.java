package com.brivitra.patientengagement.medications.viewadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.medications.R;
import com.brivitra.patientengagement.medications.models.LinkedMedication;
import com.brivitra.patientengagement.medications.models.Medication2;
import com.brivitra.patientengagement.medications.models.service.EncounterMedicationsResponse;
import com.brivitra.patientengagement.medications.views.LinkedMedicationViewHolder;
import com.brivitra.patientengagement.medications.views.MedicationCellViewHolder;
import com.brivitra.patientengagement.medications.views.MedicationViewHolder;
import com.brivitra.patientengagement.medications.views.SectionHeaderViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter is responsible for setting up the recycler view and binding the data based on the conditions
 */
public class MedicationsAdapter extends RecyclerView.Adapter {

    /**
     * Contains the medication data that needs to be displayed
     */
    public List items = new ArrayList<>();

    /**
     * ComponentHost used to display and bind educational material
     */
    public ComponentHost inlineEducationSource;

    /**
     * Contains the theme of the organization
     */
    public IPETheme theme;

    /**
     * Contains the encounter context
     */
    public EncounterContext encounterContext;

    /**
     * Contains the fragment
     */
    public Fragment fragment;

    /**
     * Contains whether medication is confidential or not
     */
    public boolean hideConfidential;

    /**
     * List of proxy names that the medication will be hidden from
     */
    public List proxyNames;

    /**
     * Represents the different lists the recycler view can display in the view holder
     */
    public enum ViewType {
        /**
         * Nothing
         */
        UNKNOWN(0),
        /**
         * Represents the medications header type
         */
        SECTION_HEADER(1),
        /**
         * Represents the view card for non linked medication
         */
        MEDICATION_CARD_CELL(2),
        /**
         * Represents the view card for linked medication
         */
        LINKED_MEDICATION_CARD_CELL(3);

        /**
         * Contains the value for each view type used by the recycler view
         */
        private final int value;

        ViewType(int value) {
            this.value = value;
        }

        /**
         * @param viewType the {@link ViewType} object you want the value of
         * @return the View Type Value
         */
        public static int getValue(ViewType viewType) {
            return viewType.value;
        }

        /**
         * Returns the correct {@link ViewType} view type value
         * @param paramValue The type of the data
         * @return View Type
         */
        public static ViewType fromInt(int paramValue) {
            // Inverse of getValue, so these cases must match the constructor values. Any unmatched
            // int, including 0, maps to UNKNOWN.
            switch (paramValue) {
                case 1:
                    return SECTION_HEADER;
                case 2:
                    return MEDICATION_CARD_CELL;
                case 3:
                    return LINKED_MEDICATION_CARD_CELL;
                default:
                    return UNKNOWN;
            }
        }
    }

    /**
     *
     * @param context The current context for the adapter
     * @param encounterContext The current encounter context for the adapter
     * @param data The medications data for the adapter
     * @param inlineEducationSource The inline educational view for the adapter
     * @param fragment The current fragment for the adapter
     */
    public MedicationsAdapter(@NonNull Context context, EncounterContext encounterContext, EncounterMedicationsResponse data, ComponentHost inlineEducationSource, Fragment fragment) {
        this.inlineEducationSource = inlineEducationSource;
        this.fragment = fragment;
        this.encounterContext = encounterContext;
        // Without an organization the theme stays null. Header holders then keep the text color
        // from their layout.
        if (encounterContext.getOrganization() != null) {
            this.theme = encounterContext.getOrganization().getTheme();
        }
        // Runs in the constructor so items is filled before RecyclerView first asks for the count.
        loadMedications(context, data);
    }

    /**
     * Gets the total number of medication items to display that the recycler view will display
     * @return Total number of cards in the recycler view
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Gets the view type value of the medications data item
     * @param position Position of the data item
     * @return View type value of the medications view item
     */
    @Override
    public int getItemViewType(int position) {
        // The item's class decides its view type. Strings are the header labels inserted by
        // setSections, and any other class maps to UNKNOWN.
        Object item = items.get(position);
        ViewType viewType = ViewType.UNKNOWN;

        if (item instanceof String) {
            viewType = ViewType.SECTION_HEADER;
        } else if (item instanceof Medication2) {
            viewType = ViewType.MEDICATION_CARD_CELL;
        } else if (item instanceof LinkedMedication) {
            viewType = ViewType.LINKED_MEDICATION_CARD_CELL;
        }

        return ViewType.getValue(viewType);
    }

    /**
     * Based on the viewType, it will inflate the layout accordingly and return the appropiate view holder for each card
     * @param viewGroup The collection of viewHolders
     * @param viewType The type of view to display
     * @return The view holder
     */
    @NonNull
    @Override
    public MedicationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        MedicationViewHolder holder;

        ViewType type = ViewType.fromInt(viewType);
        switch (type) {
            case LINKED_MEDICATION_CARD_CELL:
                View linkedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wp_med_encounterspecific_linked_cell,
                        viewGroup, false);
                holder = new LinkedMedicationViewHolder(linkedView, viewGroup.getContext());
                break;
            case SECTION_HEADER:
                View sectionHeaderView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wp_med_encounterspecific_sectionheader,
                        viewGroup, false);
                holder = new SectionHeaderViewHolder(sectionHeaderView, theme, viewGroup.getContext());
                break;
            case MEDICATION_CARD_CELL:
                View cellView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout
                        .wp_med_encounterspecific_standard_cell, viewGroup, false);
                holder = new MedicationCellViewHolder(cellView, viewGroup.getContext());
                break;
            // Unknown types fall back to the header layout so a holder is always returned.
            // bindItem only binds it if the item is a String.
            case UNKNOWN:
            default:
                View defaultView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout
                        .wp_med_encounterspecific_sectionheader, viewGroup, false);
                holder = new SectionHeaderViewHolder(defaultView, theme, viewGroup.getContext());
                break;
        }

        return holder;
    }

    /**
     * Called by RecyclerView to display the data at the specified position
     * @param holder Represents the view holder for the adapter
     * @param position Represents the position of the view holder for the adapter
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which only returns MedicationViewHolder
        // subclasses.
        bindItem((MedicationViewHolder) holder, position);
    }

    /**
     * Extracts data if it needs for validations and conditions and enforces viewholder data types
     * @param holder Represents the view holder for the adapter
     * @param position Represents the position of the view holder for the adapter
     */
    public void bindItem(@NonNull MedicationViewHolder holder, int position) {
        boolean showTopPadding;
        final Object item = items.get(position);
        // Both the holder class and the item class are checked. If they don't match, nothing is
        // bound.
        if (holder instanceof SectionHeaderViewHolder && item instanceof String) {
            // The first row gets no extra top padding. A header further down, such as the PRN
            // header after regular medications, gets double padding.
            showTopPadding = position != 0;
            ((SectionHeaderViewHolder) holder).bindHeader((String) items.get(position), showTopPadding);
        } else if (holder instanceof MedicationCellViewHolder && item instanceof Medication2) {
            final Medication2 med = (Medication2) item;
            MedicationCellViewHolder cellViewHolder = (MedicationCellViewHolder) holder;
            cellViewHolder.bind(new MedicationCellViewHolder.MedicationData(med, hideConfidential, proxyNames));

            if (med.hasEducationSource()) {
                cellViewHolder.setInlineEducation(med, inlineEducationSource, encounterContext, fragment);
            }
        } else if (holder instanceof LinkedMedicationViewHolder && item instanceof LinkedMedication) {
            LinkedMedicationViewHolder linkedMedicationVewHolder = (LinkedMedicationViewHolder) holder;
            // Must come before bindMedications, which hands these values to every child cell it
            // creates.
            linkedMedicationVewHolder.setEducationSource(inlineEducationSource, fragment, encounterContext);
            linkedMedicationVewHolder.bindMedications(new LinkedMedicationViewHolder.LinkedMedicationData((LinkedMedication) items.get(position), hideConfidential, proxyNames));
        }
    }

    /**
     * Contains the view information needed to display the medications inside the recycler view. Medications
     * are categorized by their section names.
     * @param context The context used to load the section header strings
     * @param nonPRNMeds The normal list of medications
     * @param linkedNonPRNMeds The link non prn (as needed) lists of medications
     * @param prnMeds The prn (as needed) medications
     * @param linkedPRNMeds The link prn list of medications
     * @param hideConfidential The boolean state if medications should be filtered by confidential or not
     * @param proxyNames The names to filter based on the medication conditions
     */
    public void setSections(@NonNull Context context, @NonNull ArrayList<Medication2> nonPRNMeds, @NonNull ArrayList<LinkedMedication> linkedNonPRNMeds, @NonNull ArrayList<Medication2> prnMeds, @NonNull ArrayList<LinkedMedication> linkedPRNMeds, boolean hideConfidential, @Nullable List<String> proxyNames) {
        // Replaces the list without notifying RecyclerView. A caller that re-sections after the
        // adapter is attached has to notify it.
        items = new ArrayList<>();
        items.addAll(nonPRNMeds);
        items.addAll(linkedNonPRNMeds);
        // Add PRN subheader
        if (nonPRNMeds.isEmpty() && linkedNonPRNMeds.isEmpty()) {
            items.add(context.getResources().getString(R.string.wp_medications_encounterspecific_prn_only_header_label));
        } else if (!prnMeds.isEmpty() || !linkedPRNMeds.isEmpty()) {
            items.add(context.getResources().getString(R.string.wp_medications_encounterspecific_prn_header_label));
        }
        items.addAll(prnMeds);
        items.addAll(linkedPRNMeds);
        // These two values apply to every cell and are read at bind time, not stored per item.
        this.hideConfidential = hideConfidential;
        this.proxyNames = proxyNames;
    }

    /**
     * Sets the sections of the medication from the response data
     * @param context contains the state information of the views
     * @param data contains the medications data that needs to be displayed
     */
    public void loadMedications(@NonNull Context context, @NonNull EncounterMedicationsResponse data) {
        setSections(context, data.getNonPrnMedications(), data.getLinkedNonPrnMedications(), data.getPrnMedications(), data.getLinkedPrnMedications(), data.shouldHideConfidential(), data.getProxyNames());
    }
}
