/*
 * Flattens a CareTeamList into a single RecyclerView item list in which String entries are section
 * titles and every other entry is a member. setCareTeam builds that list in a fixed order of
 * in-room, standard and RTLS sections, getting proxy or plain title strings through getHeader. It
 * then sets a span lookup on a grid layout so titles fill a whole row. getItemViewType tells
 * titles from members by type, so onCreateViewHolder can inflate the matching row, and
 * onBindViewHolder hands each entry, with the patient context, to its holder.
 */
package com.brivitra.patientengagement.careteam.viewadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.careteam.R;
import com.brivitra.patientengagement.careteam.models.CareTeamList;
import com.brivitra.patientengagement.careteam.models.CareTeamMemberInfo;
import com.brivitra.patientengagement.careteam.views.CareTeamViewHolder;
import com.brivitra.patientengagement.careteam.views.ProviderListItemViewHolder;
import com.brivitra.patientengagement.careteam.views.SectionHeaderViewHolder;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class CareTeamAdapter extends RecyclerView.Adapter<CareTeamViewHolder> {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    public static int HEADER_VIEW_TYPE = 0;
    public static int ITEM_VIEW_TYPE = 1;

    public final Context context;
    public final View.OnClickListener clickListener;
    public final PatientContext patientContext;
    public CareTeamList careTeam;
    /**
     * Mixed list of String titles and CareTeamMemberInfo entries. setCareTeam replaces it with a
     * new list rather than clearing it.
     */
    public List items;
    /**
     * Stays null unless the constructor received a GridLayoutManager, and span sizing is skipped
     * without one.
     */
    public GridLayoutManager layoutManager;

    @Override
    public @NonNull CareTeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == HEADER_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wp_careteam_sectionheader, parent, false);
            return new SectionHeaderViewHolder(view);
        } else if(viewType != ITEM_VIEW_TYPE) {
            throw new IllegalArgumentException("Unexpected viewType parameter");
        }

        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.wp_careteam_providerlist_item, parent, false);
        // Only member rows get the click listener; title rows do not.
        row.setOnClickListener(clickListener);

        if(careTeam != null) {
            // A holder reads the filter flag when it is created, so a recycled holder keeps the
            // flag of the team that was set at that time. When no team is set, true is passed.
            return new ProviderListItemViewHolder(row, careTeam.isFiltered());
        }

        return new ProviderListItemViewHolder(row, true);
    }

    @Override
    public void onBindViewHolder(@NonNull CareTeamViewHolder holder, int position) {
        holder.bind(items.get(position), patientContext);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(items.get(position) instanceof String) {
            return HEADER_VIEW_TYPE;
        }

        return ITEM_VIEW_TYPE;
    }

    // Uses the proxy form with the patient's nickname when a proxy views a patient that has one.
    public final String getHeader(int proxyHeaderId, int headerId) {
        String nickname;
        boolean hasNickname;
        // A blank or whitespace-only nickname counts as none. A proxy viewing a patient with a
        // nickname gets the proxy string formatted with that nickname, and every other viewer gets
        // the plain string.
        if(patientContext.isPatientProxy() && patientContext.getPatient() != null) {
            nickname = patientContext.getPatient().getNickname();
            hasNickname = !StringUtils2.isNullOrWhiteSpace(nickname);
        } else {
            nickname = null;
            hasNickname = false;
        }
        if(hasNickname) {
            return context.getString(proxyHeaderId, nickname);
        }
        return context.getString(headerId);
    }

    public final String getStandardHeader() {
        return getHeader(R.string.wp_care_team_list_providers_standard_care_team_header_proxy,
                R.string.wp_care_team_list_providers_standard_care_team_header);
    }

    public final String getInRoomHeader() {
        return getHeader(R.string.wp_care_team_list_providers_currently_in_room_header_proxy,
                R.string.wp_care_team_list_providers_currently_in_room_header);
    }

    public final String getRtlsHeader() {
        return getHeader(R.string.wp_care_team_list_providers_added_via_rtls_header_proxy,
                R.string.wp_care_team_list_providers_added_via_rtls_header);
    }

    @NonNull
    public List<Object> getItemList() {
        // Returns the list the adapter itself holds, not a copy.
        return items;
    }

    /**
     * Stores the provided CareTeamList and rebuilds the items list from it.
     *
     * If the provided list is null, the items list is cleared and the list is updated.
     * Otherwise the items list is populated from the provided CareTeamList and the list is updated.
     *
     * @param careTeamList The CareTeamList containing the providers to be added.
     */
    public void setCareTeam(@Nullable CareTeamList careTeamList){
        careTeam = careTeamList;
        items = new ArrayList<>();

        // A null team leaves the list empty and does not change the span lookup.
        if(careTeam == null) {
            notifyDataSetChanged();
            return;
        }

        ArrayList<CareTeamMemberInfo> headers = careTeam.getHeaders();
        // In-room members are removed from the other two lists, so each appears only once, under
        // the in-room title.
        ArrayList<CareTeamMemberInfo> providers = careTeam.withoutHeaders(careTeam.getVisibleProviders());
        ArrayList<CareTeamMemberInfo> rtlsProviders = careTeam.withoutHeaders(careTeam.getSecondaryProviders());

        boolean hasHeaders = !headers.isEmpty();
        boolean hasProviders = !providers.isEmpty();
        boolean hasRtls = !rtlsProviders.isEmpty();

        if(hasHeaders) {
            items.add(getInRoomHeader());
            items.addAll(headers);
        }

        if(hasProviders) {
            // The standard title appears only when another section is present. With in-room A and
            // visible A and B, the items are: in-room title, A, standard title, B. A team with
            // only visible members gets no titles at all.
            if(hasHeaders || hasRtls) {
                items.add(getStandardHeader());
            }
            items.addAll(providers);
        }

        // A non-empty RTLS section always gets its title.
        if(hasRtls) {
            // RTLS header here
            items.add(getRtlsHeader());
            items.addAll(rtlsProviders);
        }

        // The span lookup is set again after every rebuild.
        if(layoutManager != null) {
            configureSpanSizes();
        }
        notifyDataSetChanged();
    }

    public final void configureSpanSizes() {
        if(layoutManager != null && careTeam != null) {
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Titles take the full row width from getSpanCount and members take one cell.
                    // The lookup reads items each time it is called, so it follows later rebuilds.
                    return careTeam != null && items.get(position) instanceof String ? layoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Constructor for the CareTeamAdapter. The provided OnClickListener will be attached to all
     * the Providers in the list.
     *
     * @param patientContext PatientContext containing the Patient for whom the list of Providers
     * should be shown.
     * @param onClickListener OnClickListener to be attached to all the Providers in the list.
     */
    public CareTeamAdapter(@NonNull PatientContext patientContext, @NonNull View.OnClickListener onClickListener, @Nullable RecyclerView.LayoutManager layoutManager, @NonNull Context context){
        this.patientContext = patientContext;
        clickListener = onClickListener;
        items = new ArrayList<>();
        this.context = context;
        // Any other layout manager type is dropped here, which turns off full-width titles.
        this.layoutManager = null;

        if(layoutManager instanceof GridLayoutManager) {
            this.layoutManager = (GridLayoutManager) layoutManager;
        }
    }
}
