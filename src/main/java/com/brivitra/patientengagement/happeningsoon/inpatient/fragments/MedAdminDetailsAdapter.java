/*
 * Turns one medication-administration event's MedicationDetails into a flat RecyclerView list.
 * rebuildSections groups RowType values into Section2 lists: a header section, then the top-level
 * medications, then one group per linked order. Every position lookup walks those sections and
 * adds up their sizes. getItemViewType picks the holder type from the RowType at a position, while
 * getMedInfoAt and getLinkedMedicationAt replay the same ordering over medAdminDetails to find the
 * model object behind a row. sections and headerCount are shared state and must be rebuilt
 * whenever medAdminDetails changes, which the constructor and setMedAdminDetails both do.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.happeningsoon.R;
import com.brivitra.patientengagement.happeningsoon.views.HeaderViewHolder;
import com.brivitra.patientengagement.happeningsoon.inpatient.interfaces.EventActionListener;
import com.brivitra.patientengagement.happeningsoon.inpatient.interfaces.ProviderClickListener;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.HappeningSoonEvent;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.MedicationDetails;
import com.brivitra.patientengagement.happeningsoon.inpatient.views.HiddenMedicationsViewHolder;
import com.brivitra.patientengagement.happeningsoon.inpatient.views.MedicationViewHolder;
import com.brivitra.patientengagement.happeningsoon.inpatient.views.SectionHeaderViewHolder;

import java.util.ArrayList;

public class MedAdminDetailsAdapter extends RecyclerView.Adapter {

    /**
     * Number of rows in the header section: 1 normally, or 2 when the hidden-medications banner is
     * added. Set by rebuildSections; getMedInfoAt uses it as the first medication position and
     * shouldShowDivider as its cutoff.
     */
    public int headerCount;

    public Context context;

    public HappeningSoonEvent event;

    public ProviderClickListener listener;

    public ComponentHost componentHost;

    public EncounterContext encounterContext;

    public MedicationDetails medAdminDetails;

    public Fragment fragment;

    /**
     * Sections in display order. Index 0 is always the header section, which is why the model
     * lookups start at index 1.
     */
    public ArrayList<Section2> sections;

    public MedAdminDetailsAdapter(EncounterContext encounterContext,
                                  MedicationDetails medAdminDetails,
                                  Context context, HappeningSoonEvent event, ProviderClickListener listener,
                                  ComponentHost componentHost, Fragment fragment) {
        this.encounterContext = encounterContext;
        this.medAdminDetails = medAdminDetails;
        this.context = context;
        this.event = event;
        this.listener = listener;
        this.componentHost = componentHost;
        this.fragment = fragment;
        // Runs here so that sections exists before RecyclerView asks for counts. With null details
        // it yields only the header rows.
        rebuildSections();
    }

    @Override
    public int getItemViewType(int position) {
        int count = 0;

        for (Section2 s : sections) {
            count += s.getItems().size();
            if (count > position) {
                RowType item = s.getItems().get(position - (count - s.getItems().size()));
                switch (item) {
                    case HEADER:
                        return 0;
                    case MED_INFO:
                        return 1;
                    case LINKED_MEDICATIONS_HEADER:
                        return 4;
                    case HIDDEN_MED_HEADER:
                        return 5;
                }
            }
        }

        throw new IllegalStateException("Unable to determine viewtype for position");
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section2 s : sections) {
            count += s.getItems().size();
        }

        return count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.event_details_header_view_holder, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == 5) {
            View view = inflater.inflate(R.layout.event_details_med_admin_hidden_header, parent, false);
            return new HiddenMedicationsViewHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.event_details_med_admin_info, parent, false);
            return new MedicationViewHolder(view);
        } else if (viewType == 4) {
            View view = inflater.inflate(R.layout.event_details_section_header, parent, false);
            return new SectionHeaderViewHolder(view);
        } else {
            throw new IllegalArgumentException("Invalid Viewtype");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Theme stays null when the session has no context or organization, and the holders
        // receive that null.
        IPEOrganization organization = SessionManager.get().getContext() != null ? SessionManager.get().getContext().getOrganization() : null;
        IPETheme theme = organization != null ? organization.getTheme() : null;

        // Set on every bind so a recycled holder always starts from the same white background.
        holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.wp_White));

        if (holder instanceof MedicationViewHolder) {
            // The cast requires MedicationViewHolder to implement EventActionListener. The group
            // flag and divider flag come from the section lookups for the same position.
            EventActionListener dataSetter = ((EventActionListener) holder);
            MedicationDetails.Medication2 medInfo = getMedInfoAt(position);
            dataSetter.onEventAction(medInfo, encounterContext, isGroupAt(position), theme, listener, shouldShowDivider(position), medAdminDetails);

            if (medInfo.hasEducationSource()) {
                ((MedicationViewHolder) holder).bindInlineEducation(medInfo, this.componentHost, encounterContext, fragment);
            }
        }

        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(event);
        }

        if (holder instanceof SectionHeaderViewHolder) {
            ((SectionHeaderViewHolder) holder).bind(getLinkedMedicationAt(position), theme);
        }

        if (holder instanceof HiddenMedicationsViewHolder) {
            ((HiddenMedicationsViewHolder) holder).bindHiddenMedications(medAdminDetails.isHighlightConfMeds(), medAdminDetails.getProxiesWhoCantAccessConfMeds(), theme);
        }
    }

    /**
     * Sections are rebuilt before notifying, so the next layout pass reads counts and types for
     * the new details.
     */
    public void setMedAdminDetails(MedicationDetails details) {
        this.medAdminDetails = details;
        rebuildSections();
        notifyDataSetChanged();
    }

    /**
     * Row kinds placed in sections. rebuildSections only produces HEADER, HIDDEN_MED_HEADER,
     * MED_INFO and LINKED_MEDICATIONS_HEADER, the four kinds that getItemViewType maps.
     */
    public enum RowType {
        HEADER,
        HIDDEN_MED_HEADER,
        MED_INFO,
        ORDERING_PROVIDER,
        STATUS,
        LINKED_MEDICATIONS_HEADER
    }

    /**
     * One run of consecutive rows. isGroup is true only for sections built from a linked
     * medication; it changes where dividers go and is passed to each medication holder.
     */
    public class Section2 {
        public String title;
        public ArrayList<RowType> items;
        public Boolean isGroup;

        public Section2(String title, ArrayList<RowType> items, Boolean isGroup) {
            this.title = title;
            this.items = items;
            this.isGroup = isGroup;
        }

        public Boolean isGroup() {
            return isGroup;
        }

        public ArrayList<RowType> getItems() {
            return items;
        }
    }

    /**
     * Walks the rows after the header section in display order. Each LINKED_MEDICATIONS_HEADER
     * advances i to the next linked medication that has a link type and a non-empty medication
     * list. Those are the same entries that rebuildSections gave a header, so the nth header row
     * maps to the nth such entry. Returns the entry last reached when the position is hit, or null
     * if no header row came before it.
     */
    public final MedicationDetails.LinkedMedication getLinkedMedicationAt(int position) {
        int currentPosition = 1;
        int i = 0;
        MedicationDetails.LinkedMedication linkedMedication = null;

        for (int currentSection = 1; currentSection < sections.size(); currentSection++) {
            for (RowType rowType : sections.get(currentSection).getItems()) {
                if (rowType == RowType.LINKED_MEDICATIONS_HEADER) {
                    do {
                        linkedMedication = medAdminDetails.getLinkedMedications().get(i++);
                    } while (linkedMedication.getOrderLinkType() == null || linkedMedication.getMedications() == null
                            || linkedMedication.getMedications().isEmpty());
                }
                if (position == currentPosition) {
                    return linkedMedication;
                }
                currentPosition++;
            }
        }

        return linkedMedication;
    }

    /**
     * Flattens the top-level medications, then each linked list's medications, which is the order
     * in which rebuildSections emits MED_INFO rows. It consumes one medication per MED_INFO while
     * counting positions from headerCount. Example: headerCount 1, medications [A, B], and one
     * typed linked order holding [C]. The rows are 1 A, 2 B, 3 linked header, 4 C, so position 4
     * returns C and position 3 returns B, the last one consumed.
     */
    public final MedicationDetails.Medication2 getMedInfoAt(int position) {
        int i = 0;
        int currentPosition = headerCount;
        MedicationDetails.Medication2 medInfo = null;

        ArrayList<MedicationDetails.Medication2> medications = new ArrayList<>();
        if (medAdminDetails.getMedications() != null) {
            medications.addAll(medAdminDetails.getMedications());
        }
        if (medAdminDetails.getLinkedMedications() != null) {
            for (MedicationDetails.LinkedMedication lm : medAdminDetails.getLinkedMedications()) {
                if (lm.getMedications() != null) {
                    medications.addAll(lm.getMedications());
                }
            }
        }

        for (int currentSection = 1; currentSection < sections.size(); currentSection++) {
            Section2 section = sections.get(currentSection);
            for (int itemIndex = 0; itemIndex < section.getItems().size(); itemIndex++) {
                RowType rowType = section.getItems().get(itemIndex);
                if (rowType == RowType.MED_INFO) {
                    medInfo = medications.get(i++);
                }
                if (position == currentPosition) {
                    return medInfo;
                }

                currentPosition++;
            }
        }

        return medInfo;
    }

    /**
     * Returns the isGroup flag of the section containing the position, found by the same running
     * total as getItemViewType. Positions past the end throw.
     */
    public final Boolean isGroupAt(int position) {
        int count = 0;
        for (Section2 s : sections) {
            count += s.getItems().size();
            if (count > position) {
                return s.isGroup();
            }
        }

        throw new IllegalStateException("Unable to determine IsGroup for position");
    }

    /**
     * Rows up to and including the first row after the header never get a divider. In a group
     * section the first two rows get none either: if a section starts at 4, position 5 satisfies 5
     * <= 4 + 1 and returns false, while position 6 returns true. In other sections every row gets
     * a divider unless the section holds a single row.
     */
    public final Boolean shouldShowDivider(int position) {
        if (position < headerCount + 1) {
            return false;
        }

        int count = 0;
        for (Section2 s : sections) {
            count += s.getItems().size();
            if (count > position) {
                if (s.isGroup()) {
                    return !(position <= count - s.getItems().size() + 1);
                } else {
                    return !(s.getItems().size() <= 1);
                }
            }
        }

        return true;
    }

    /**
     * Replaces the previous sections entirely. Null details leave only the header section, which
     * is the state the fragment shows before loading finishes.
     */
    public final void rebuildSections() {
        sections = new ArrayList<>();
        ArrayList<RowType> header = new ArrayList<>();
        header.add(RowType.HEADER);

        // The banner row joins the header only when confidential medications are highlighted,
        // which is what makes headerCount 2.
        if (medAdminDetails != null && medAdminDetails.isHighlightConfMeds()) {
            header.add(RowType.HIDDEN_MED_HEADER);
        }

        headerCount = header.size();
        sections.add(new Section2(null, header, false));

        if (medAdminDetails == null) {
            return;
        }

        if (medAdminDetails.getMedications() != null) {
            ArrayList<RowType> medAdminItems = new ArrayList<>();

            for (MedicationDetails.Medication2 medInfo : medAdminDetails.getMedications()) {
                addMedInfoItem(medInfo, medAdminItems);
            }

            // An empty top-level list adds no section.
            if (medAdminItems.size() > 0) {
                sections.add(new Section2(null, medAdminItems, false));
            }
        }

        if (medAdminDetails.getLinkedMedications() != null) {
            for (MedicationDetails.LinkedMedication lm : medAdminDetails.getLinkedMedications()) {
                // Linked entries with null or empty medication lists get no section. getMedInfoAt
                // skips the same null lists, and empty lists add nothing to either.
                if (lm.getMedications() != null) {
                    ArrayList<RowType> linkedMedAdminItems = new ArrayList<>();
                    for (MedicationDetails.Medication2 linkedMedInfo : lm.getMedications()) {
                        addMedInfoItem(linkedMedInfo, linkedMedAdminItems);
                    }

                    if (linkedMedAdminItems.size() > 0) {
                        String title = null;
                        // Only entries with a link type get a titled header row, inserted at index
                        // 0 so it comes before their medications. Untitled groups are still marked
                        // as groups.
                        if (lm.getOrderLinkType() != null) {
                            title = lm.getOrderLinkType().getName(context);
                            linkedMedAdminItems.add(0, RowType.LINKED_MEDICATIONS_HEADER);
                        }

                        sections.add(new Section2(title, linkedMedAdminItems, true));
                    }
                }
            }
        }
    }

    /**
     * Each medication yields exactly one MED_INFO row, which is what lets getMedInfoAt consume one
     * medication per MED_INFO.
     */
    public final void addMedInfoItem(MedicationDetails.Medication2 medInfo, ArrayList<RowType> destination) {
        destination.add(RowType.MED_INFO);
    }
}
