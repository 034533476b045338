/*
 * Builds a care team's primary, secondary and in-room lists once, when the object is created, and
 * rebuilds the visible list from the primary one whenever the filter flag, descending flag or sort
 * option changes. The constructor fills the lists from the member array and then calls refresh,
 * which every setter also calls. refresh chooses which primary members are visible and sorts the
 * visible, secondary and in-room lists with the current option's comparator. Sort options come
 * from the first member, and the getters return copies, so callers cannot change the stored lists.
 */
package com.brivitra.patientengagement.careteam.models;

import android.content.Context;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * Splits a care team's members into primary, secondary and in-room lists and keeps a
 * filtered, sorted list of the visible primary members.
 */
public class CareTeamList {

    public boolean filtered = false;
    public boolean descending = false;
    /**
     * Never null after construction, because a null argument becomes an empty array. The array's
     * runtime type, not the type of its elements, decides whether sort options, grouping and
     * header sections apply.
     */
    public final CareTeamMemberInfo[] sources;
    public SortOption sortOption;

    /**
     * Raw lists that hold CareTeamMemberInfo entries. When the members are CareTeamProvider, each
     * one is placed in either the primary or the secondary list.
     */
    public ArrayList primaryProviders = new ArrayList();
    public ArrayList secondaryProviders = new ArrayList();
    public ArrayList visibleProviders = new ArrayList();
    /**
     * Members currently in the room. Each is also in primaryProviders or secondaryProviders, so
     * callers use withoutHeaders to avoid showing it twice.
     */
    public ArrayList headerProviders = new ArrayList();

    public static class SortOption {
        public final int id;
        public final String label;
        public final Comparator comparator;

        /**
         * Static accessor that refresh uses to get the comparator of the current option.
         */
        public static Comparator getComparator(SortOption item) {
            return item.comparator;
        }

        @IdRes public int getId() { return id; }
        public @NonNull String getLabel() { return label; }

        public SortOption(int id, String label, Comparator comparator){
            this.label = label;
            this.id = id;
            this.comparator = comparator;
        }
    }

    /**
     * Labels follow the order of getOptions, so index i here matches option i there.
     */
    public ArrayList<CharSequence> getOptionLabels(@NonNull Context context) {
        ArrayList<SortOption> options = getOptions(context);
        ArrayList<CharSequence> labels = new ArrayList<>();
        for (SortOption option : options) {
            labels.add(option.getLabel());
        }

        return labels;
    }

    public @NonNull ArrayList<SortOption> getOptions(@NonNull Context context) {
        // instanceof on an array tests the array's runtime type. An array created as
        // CareTeamMemberInfo[] fails both tests even if its elements are providers, and no options
        // are offered.
        if(sources.length > 0 && (sources instanceof CareTeamProvider[] || sources instanceof CareTeamProvider2[])) {
            return sources[0].getDetails(context);
        }

        return new ArrayList<>();
    }

    /**
     * Keeps the input order and drops every entry that contains finds among the in-room members,
     * which compares with equals. The cost grows with the product of the two list sizes.
     */
    public @NonNull ArrayList<CareTeamMemberInfo> withoutHeaders(@NonNull ArrayList<CareTeamMemberInfo> providers) {
        ArrayList<CareTeamMemberInfo> filtered = new ArrayList<>();
        ArrayList<CareTeamMemberInfo> headers = getHeaders();

        for(CareTeamMemberInfo item : providers) {
            if(!headers.contains(item)) {
                filtered.add(item);
            }
        }

        return filtered;
    }

    /**
     * Each setter rebuilds and resorts at once, so changing several settings in a row runs refresh
     * once per call.
     */
    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
        refresh();
    }

    public void setDescending(boolean descending) {
        this.descending = descending;
        refresh();
    }

    public void setSortOption(@NonNull SortOption option){
        this.sortOption = option;
        refresh();
    }

    public @NonNull ArrayList<CareTeamMemberInfo> getHeaders() {
        return new ArrayList<>(headerProviders);
    }

    /**
     * Returns a copy, so edits by the caller do not reach the list that refresh rebuilds.
     */
    public @NonNull ArrayList<CareTeamMemberInfo> getVisibleProviders() {
        return new ArrayList<>(visibleProviders);
    }

    public boolean hasProviders() {
        // In-room members are not counted on their own. When the members are CareTeamProvider,
        // each of them is in the primary or secondary list, though it may be filtered out of the
        // visible list.
        return getVisibleProviders().size() > 0 || getSecondaryProviders().size() > 0;
    }

    public @NonNull ArrayList<CareTeamMemberInfo> getSecondaryProviders() {
        return new ArrayList<>(secondaryProviders);
    }

    /**
     * Returns true for any CareTeamProvider with a non-null nickname, whether it is permitted or
     * not. Other member types are ignored.
     */
    public boolean hasNicknamedEntry() {
        for(CareTeamMemberInfo item : sources) {
            if(item instanceof CareTeamProvider) {
                CareTeamProvider provider = (CareTeamProvider)item;
                if(provider.getNickname() != null) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean isDescending() { return descending; }
    public boolean isFiltered() { return filtered; }
    public @NonNull SortOption getSortOption() { return sortOption; }
    /**
     * True only for a non-empty CareTeamProvider[] array with at least one member that is not
     * permitted. In that case refresh drops members that are neither permitted nor featured,
     * unless filtered is set.
     */
    public boolean isGrouped() { return sources.length > 0 && !allPermitted() && sources instanceof CareTeamProvider[]; }
    public boolean hasHeaderSections(){
        // Applies only to a CareTeamProvider2[] array and is true as soon as one member can be
        // hidden.
        if(sources.length > 0 && sources instanceof CareTeamProvider2[]) {
            for(CareTeamMemberInfo member : sources) {
                CareTeamProvider2 provider = (CareTeamProvider2) member;
                if (provider.isCanHideProvider()) {
                    return true;
                }
            }
        }

        return false;
    }

    public CareTeamList(Context context, CareTeamMemberInfo[] providers) {
        if(providers == null) {
            sources = new CareTeamMemberInfo[0];
        } else {
            sources = providers;
        }

        // Only the first element's type is tested, and the loop then casts every element, so all
        // of them must be CareTeamProvider.
        if(sources.length > 0 && sources[0] instanceof CareTeamProvider) {
            // First, populate various lists:
            for(CareTeamMemberInfo item : sources) {
                CareTeamProvider provider = (CareTeamProvider) item;
                boolean hasNickname = !provider.isPermitted() && (provider.getNickname() != null);

                // A member goes to the secondary list when it was added via RTLS, or when it is
                // not permitted and has a nickname. For example, an unpermitted member with a
                // nickname and thereNow true ends up in both secondaryProviders and
                // headerProviders.
                ArrayList parent = (provider.getAddedViaRtls() || hasNickname) ? secondaryProviders : primaryProviders;
                parent.add(item);

                if(provider.getThereNow()) {
                    headerProviders.add(item);
                }
            }
        } else {
            // Any other member type goes entirely to the primary list in source order, and the
            // secondary and in-room lists stay empty.
            primaryProviders = new ArrayList<CareTeamMemberInfo>(Arrays.asList(sources));
        }

        // Set the initial sort option; without options the original order is kept:
        ArrayList<SortOption> options = getOptions(context);
        // The fallback comparator treats every pair as equal, and Collections.sort is stable, so
        // the lists keep their source order.
        sortOption = options.size() > 0 ? options.get(0) : new SortOption(0, "", new Comparator<CareTeamMemberInfo>() {
            @Override
            public int compare(CareTeamMemberInfo first, CareTeamMemberInfo second) {
                return 0;
            }
        });

        // Builds the initial visible list:
        refresh();
    }

    /**
     * Members that are not CareTeamProvider are skipped, so an empty array, or one holding only
     * other types, counts as all permitted.
     */
    public final boolean allPermitted() {
        for(CareTeamMemberInfo item : sources) {
            if(item instanceof CareTeamProvider) {
                CareTeamProvider provider = (CareTeamProvider) item;
                if(!provider.isPermitted()) {
                    return false;
                }
            }
        }

        return true;
    }

    public void refresh() {
        visibleProviders.clear();

        // The branches are tried in order, so grouping takes precedence over header sections. The
        // descending flag is read only here, to decide whether hidden members are dropped.
        if(isGrouped() && !isFiltered()) {
            // Skip providers that are neither permitted nor featured:
            for(CareTeamMemberInfo item : (ArrayList<CareTeamMemberInfo>) primaryProviders) {
                if(item instanceof CareTeamProvider) {
                    CareTeamProvider provider = (CareTeamProvider) item;
                    if(!provider.isPermitted() && !provider.getFeatured()) {
                        continue;
                    }
                }
                visibleProviders.add(item);
            }
        } else if (hasHeaderSections() && !isDescending()) {
            // Skip hidden providers.
            for(CareTeamMemberInfo item : (ArrayList<CareTeamMemberInfo>) primaryProviders) {
                if(item instanceof CareTeamProvider2 && ((CareTeamProvider2) item).isHidden()) {
                    continue;
                }
                visibleProviders.add(item);
            }
        } else {
            // Replaces the list object with a new copy of every primary member.
            visibleProviders = new ArrayList<>(primaryProviders);
        }

        // All three lists are resorted on every call. The secondary and in-room lists are sorted
        // in place, so only their order changes.
        Collections.sort(visibleProviders, SortOption.getComparator(sortOption));
        Collections.sort(secondaryProviders, SortOption.getComparator(sortOption));
        Collections.sort(headerProviders, SortOption.getComparator(sortOption));
    }
}
