/*
 * Turns either an appointment or a surgery record into one ordered list of AdapterItem rows and
 * shows it in a RecyclerView. Once built, the list starts with a single header row bound to the
 * event. Procedures, providers and instructions follow, each under its own section-header row, and
 * the appointment is used whenever both records are set. Each row's viewType chooses the layout in
 * onCreateViewHolder and the binding branch in onBindViewHolder, so the AdapterItem constants, its
 * factory methods and both of these methods must stay in step. setAppointment and setSurgery store
 * the new record and rebuild the whole list.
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
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.happeningsoon.R;
import com.brivitra.patientengagement.happeningsoon.inpatient.interfaces.ProviderClickListener;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.AppointmentDetails;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.Procedure;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.HappeningSoonEvent;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.Provider2;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.EventDetails;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.InlineEducationProcedure;
import com.brivitra.patientengagement.happeningsoon.inpatient.views.InstructionsViewHolder;
import com.brivitra.patientengagement.happeningsoon.inpatient.views.ProcedureViewHolder;
import com.brivitra.patientengagement.happeningsoon.inpatient.views.ProviderViewHolder;
import com.brivitra.patientengagement.happeningsoon.inpatient.views.SectionHeaderViewHolder;
import com.brivitra.patientengagement.happeningsoon.views.HeaderViewHolder;

import java.util.ArrayList;

/**
 * An adapter for the appointment details view
 */
public class AppointmentDetailsAdapter extends RecyclerView.Adapter {
    public Context context;
    public EncounterContext encounterContext;
    /**
     * Replaced by a new list on every rebuildItems call, so a RecyclerView position indexes
     * straight into it. It is null until the first build that has a non-null context.
     */
    public ArrayList<AdapterItem> items;
    /**
     * Takes precedence over surgery in rebuildItems. Setting one record does not clear the other,
     * so once an appointment is set, surgery rows are not built.
     */
    public AppointmentDetails appointment;
    public EventDetails surgery;
    public HappeningSoonEvent event;
    public ProviderClickListener providerListener;
    public ComponentHost componentHost;
    public Fragment fragment;

    /**
     * Both records are still null at this point, so the first build holds only the header row.
     */
    public AppointmentDetailsAdapter(EncounterContext encounterContext, Context context, HappeningSoonEvent event, ProviderClickListener providerListener, ComponentHost componentHost, Fragment fragment) {
        this.encounterContext = encounterContext;
        this.context = context;
        this.event = event;
        this.providerListener = providerListener;
        this.componentHost = componentHost;
        this.fragment = fragment;
        // Without a context the section titles cannot be resolved, so items stays null and
        // getItemCount reports 0, and the setters leave the list unbuilt.
        if (context == null) {
            return;
        }
        rebuildItems();
    }

    public void setAppointment(AppointmentDetails appt) {
        appointment = appt;
        rebuildItems();
        notifyDataSetChanged();
    }

    public void setSurgery(EventDetails surg) {
        surgery = surg;
        rebuildItems();
        notifyDataSetChanged();
    }

    /**
     * Discards the old rows and builds a fresh list: the header, then sections from appointment,
     * or from surgery only when appointment is null. For example, an appointment with 2
     * procedures, 1 provider and no instructions yields 1 header, 1 section header, 2 procedures,
     * 1 section header and 1 provider, which is 6 rows.
     */
    public final void rebuildItems() {
        if (context == null) {
            return;
        }
        items = new ArrayList<>();
        items.add(AdapterItem.createHeader());
        if (appointment != null) {
            addAppointmentItems();
        } else if (surgery != null) {
            addSurgeryItems();
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns -1 when no list is built. getItemCount reports 0 in that case, and -1 matches no
        // type in onCreateViewHolder.
        return items != null ? items.get(position).viewType : -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Each view type maps to one layout and holder. PROCEDURE and PROCEDURE_TEXT share the
        // procedure layout and ProcedureViewHolder and differ only in how onBindViewHolder fills
        // them. Any other value throws.
        if (viewType == AdapterItem.HEADER_VIEW_TYPE) {
            view = inflater.inflate(R.layout.event_details_header_view_holder, parent, false);
            return new HeaderViewHolder(view);
        }
        if (viewType == AdapterItem.SECTION_HEADER_VIEW_TYPE) {
            view = inflater.inflate(R.layout.event_details_section_header, parent, false);
            return new SectionHeaderViewHolder(view);
        }
        if (viewType == AdapterItem.PROCEDURE_VIEW_TYPE || viewType == AdapterItem.PROCEDURE_TEXT_VIEW_TYPE) {
            view = inflater.inflate(R.layout.event_details_appointment_procedure, parent, false);
            return new ProcedureViewHolder(view);
        }
        if (viewType == AdapterItem.PROVIDER_VIEW_TYPE) {
            view = inflater.inflate(R.layout.event_details_appointment_provider, parent, false);
            return new ProviderViewHolder(view);
        }
        if (viewType == AdapterItem.INSTRUCTIONS_VIEW_TYPE) {
            view = inflater.inflate(R.layout.event_details_appointment_instructions_view_holder, parent, false);
            return new InstructionsViewHolder(view);
        }
        throw new IllegalArgumentException("Invalid Viewtype");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each link in the organization chain may be null, so theme can be null and is passed to
        // SectionHeaderViewHolder as it is. The theme is looked up on every bind.
        OrganizationContext orgContext = SessionManager.get().getContext();
        IPEOrganization org = orgContext != null ? orgContext.getOrganization() : null;
        IPETheme theme = org != null ? org.getTheme() : null;
        // Resets the background for every bound row, because a recycled holder may still carry
        // state from the position it showed before.
        holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.wp_White));
        int viewType = items.get(position).viewType;
        if (viewType == AdapterItem.HEADER_VIEW_TYPE) {
            ((HeaderViewHolder) holder).bind(event);
        } else if (viewType == AdapterItem.SECTION_HEADER_VIEW_TYPE) {
            ((SectionHeaderViewHolder) holder).bindTitle(items.get(position).sectionTitle, theme);
        }  else if (viewType == AdapterItem.INSTRUCTIONS_VIEW_TYPE) {
            InstructionsViewHolder instructionsHolder = (InstructionsViewHolder) holder;
            AdapterItem item = items.get(position);
            // HTML wins over plain text. createInstructions fills only one of the two fields, and
            // if it was given null, both are null and the holder is not bound here.
            if (item.boldInstructions != null) {
                instructionsHolder.showHtml(item.boldInstructions, encounterContext);
            } else if (item.plainInstructions != null) {
                instructionsHolder.showPlainText(item.plainInstructions);
            }
        } else if (viewType == AdapterItem.PROVIDER_VIEW_TYPE) {
            ((ProviderViewHolder) holder).bindProvider(items.get(position).provider, encounterContext, providerListener);
        } else if (viewType == AdapterItem.PROCEDURE_VIEW_TYPE || viewType == AdapterItem.PROCEDURE_TEXT_VIEW_TYPE) {
            ProcedureViewHolder procedureHolder = (ProcedureViewHolder) holder;
            Procedure procedure = items.get(position).procedure;
            InlineEducationProcedure surgProcedure = items.get(position).surgeryProcedure;
            // An item carries a Procedure for appointments or an InlineEducationProcedure for
            // surgeries, and both use PROCEDURE_VIEW_TYPE. Inline education is bound before the
            // item itself, and only when the procedure reports an education source. Procedure-text
            // items carry neither object, so only setProcedureName below runs for them.
            if (procedure != null) {
                if (procedure.hasEducationSource()) {
                    procedureHolder.bindInlineEducation(procedure, componentHost, encounterContext, fragment);
                }
                procedureHolder.bindItem(procedure);
            }
            if (surgProcedure != null) {
                if (surgProcedure.hasEducationSource()) {
                    procedureHolder.bindInlineEducation(surgProcedure, componentHost, encounterContext, fragment);
                }
                procedureHolder.bindProcedure(surgProcedure);
            }
            // Text-only rows get their name from procedureText, which is the unstructured name
            // added by addAppointmentItems.
            if (viewType == AdapterItem.PROCEDURE_TEXT_VIEW_TYPE) {
                procedureHolder.setProcedureName(items.get(position).procedureText);
            }
        } else {
            throw new IllegalArgumentException("Invalid Viewtype");
        }
    }

    /**
     * Must run only from rebuildItems, after appointment is known to be non-null and items is
     * freshly created. Structured procedures win over unstructured names, so at most one
     * procedures section is added.
     */
    public final void addAppointmentItems() {
        if (appointment.hasProcedures()) {
            items.add(AdapterItem.createSectionHeader(context.getString(R.string.wp_happening_soon_appointment_details_procedures)));
            for (Procedure proc : appointment.getProcedures()) {
                items.add(AdapterItem.createProcedure(proc));
            }
        } else if (appointment.hasUnstructuredProcedures()) { //Show all the unstructured procedures
            items.add(AdapterItem.createSectionHeader(context.getString(R.string.wp_happening_soon_appointment_details_procedures)));
            for (String unstructProcedureName : appointment.getUnstructuredProcedureNames()) {
                items.add(AdapterItem.createProcedureText(unstructProcedureName));
            }
        }
        // Providers are added in the order the appointment returns them, each as its own clickable
        // row.
        if (appointment.hasProviders()) {
            items.add(AdapterItem.createSectionHeader(context.getString(R.string.wp_happening_soon_appointment_details_providers)));
            for (Provider2 provider : appointment.getProviders()) {
                items.add(AdapterItem.createProvider(provider));
            }
        }

        if (appointment.hasInstructions() || appointment.hasAdditionalInstructions()) { // If any instructions are present, show section
            items.add(AdapterItem.createSectionHeader((context.getString(R.string.wp_happening_soon_appointment_details_instructions))));

            // The additional instructions come first as a plain-text row, then the main
            // instructions as HTML if present, otherwise as plain text. With both kinds and HTML
            // main text, the section is a header, a plain row and an HTML row, so it can hold up
            // to two instruction rows.
            if (appointment.hasAdditionalInstructions()) {
                items.add(AdapterItem.createInstructions(appointment.getAdditionalInstructions(), false));
            }

            if (appointment.hasInstructions()) {
                if (appointment.getHtmlInstructions() != null) {
                    items.add(AdapterItem.createInstructions(appointment.getHtmlInstructions(), true));
                } else if (appointment.getPlainInstructions() != null) {
                    items.add(AdapterItem.createInstructions(appointment.getPlainInstructions(), false));
                }
            }
        }
    }

    /**
     * Mirrors addAppointmentItems for surgeries, with three differences: there is no
     * unstructured-procedure fallback, providers come from getUniqueProviders, and at most one
     * instruction row is added. It has the same preconditions, with surgery non-null.
     */
    public final void addSurgeryItems() {
        if (surgery.hasProcedures()) {
            items.add(AdapterItem.createSectionHeader(context.getString(R.string.wp_happening_soon_appointment_details_procedures)));
            for (InlineEducationProcedure proc : surgery.getProcedures()) {
                items.add(AdapterItem.createSurgeryProcedure(proc));
            }
        }

        if (surgery.hasProviders()) {
            items.add(AdapterItem.createSectionHeader(context.getString(R.string.wp_happening_soon_appointment_details_providers)));

            for (Provider2 provider : surgery.getUniqueProviders()) {
                items.add(AdapterItem.createProvider(provider));
            }
        }

        if (surgery.hasInstructions()) {
            items.add(AdapterItem.createSectionHeader(context.getString(R.string.wp_happening_soon_appointment_details_instructions)));

            if (surgery.hasInstructions()) {
                if (surgery.getInstructionsHtml() != null) {
                    items.add(AdapterItem.createInstructions(surgery.getInstructionsHtml(), true));
                } else if (surgery.getInstructionsPlainText() != null) {
                    items.add(AdapterItem.createInstructions(surgery.getInstructionsPlainText(), false));
                } else {
                    return; //return early if there is no instructions text.
                }
            }
        }
    }

    /**
     * One list row. The row's viewType picks its layout and binding, and each factory sets the
     * viewType plus at most one payload field, leaving the other fields null.
     */
    public static class AdapterItem {
        /**
         * These values are used directly as RecyclerView view types, so they must stay distinct
         * from each other and from the -1 returned by getItemViewType.
         */
        static final int HEADER_VIEW_TYPE = 0;
        static final int SECTION_HEADER_VIEW_TYPE = 1;
        static final int PROCEDURE_VIEW_TYPE = 2;
        static final int PROCEDURE_TEXT_VIEW_TYPE = 3;
        static final int PROVIDER_VIEW_TYPE = 4;
        static final int INSTRUCTIONS_VIEW_TYPE = 5;

        public Procedure procedure;
        public InlineEducationProcedure surgeryProcedure;
        public String procedureText;
        public Provider2 provider;
        public String sectionTitle;
        public int viewType;
        public String plainInstructions;
        /**
         * Holds HTML text, set when createInstructions is called with isHTML true, and rendered
         * through showHtml with the encounter context.
         */
        public String boldInstructions;

        public static AdapterItem createHeader() {
            AdapterItem item = new AdapterItem();
            item.viewType = HEADER_VIEW_TYPE;
            return item;
        }

        public static AdapterItem createProcedure(Procedure procedure) {
            AdapterItem item = new AdapterItem();
            item.viewType = PROCEDURE_VIEW_TYPE;
            item.procedure = procedure;
            return item;
        }

        public static AdapterItem createProvider(Provider2 prov) {
            AdapterItem item = new AdapterItem();
            item.viewType = PROVIDER_VIEW_TYPE;
            item.provider = prov;
            return item;
        }

        public static AdapterItem createSurgeryProcedure(InlineEducationProcedure proc) {
            AdapterItem item = new AdapterItem();
            item.viewType = PROCEDURE_VIEW_TYPE;
            item.surgeryProcedure = proc;
            return item;
        }

        public static AdapterItem createSectionHeader(String title) {
            AdapterItem item = new AdapterItem();
            item.viewType = SECTION_HEADER_VIEW_TYPE;
            item.sectionTitle = title;
            return item;
        }

        /**
         * Stores the text in exactly one of the two instruction fields, and onBindViewHolder
         * checks that field to choose HTML or plain rendering.
         */
        public static AdapterItem createInstructions(String instructions, boolean isHTML) {
            AdapterItem item = new AdapterItem();
            item.viewType = INSTRUCTIONS_VIEW_TYPE;
            if (isHTML) {
                item.boldInstructions = instructions;
            } else {
                item.plainInstructions = instructions;
            }
            return item;
        }

        /**
         * Used for unstructured procedure names, which have no Procedure object, so the row shows
         * only this text.
         */
        public static AdapterItem createProcedureText(String procedureText) {
            AdapterItem item = new AdapterItem();
            item.viewType = PROCEDURE_TEXT_VIEW_TYPE;
            item.procedureText = procedureText;
            return item;
        }
    }
}
