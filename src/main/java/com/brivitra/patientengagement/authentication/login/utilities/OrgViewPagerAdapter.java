/*
 * Feeds a ViewPager2 with one page per organization, followed by an optional add-org page at the
 * end. Positions inside the org list map to OrgFragment pages, each told whether it sits at
 * position 0. Any later position maps to AddOrgFragment. Stable item ids come from a map that
 * hands each org id a long the first time it is seen, so an org keeps its id when setOrgs replaces
 * the list. The add-org page uses id -1, and containsItem reads the map in reverse so the pager
 * can tell which saved fragments still match a current page.
 */
package com.brivitra.patientengagement.authentication.login.utilities;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.brivitra.patientengagement.authentication.login.fragments.AddOrgFragment;
import com.brivitra.patientengagement.authentication.login.fragments.OrgFragment;
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapts OrganizationLogin objects onto a Fragment
 */
public class OrgViewPagerAdapter extends FragmentStateAdapter {

    /**
     * Null until setOrgs is called; every lookup treats null as an empty list.
     */
    private List<OrganizationLogin> _orgs = null;

    /**
     * Entries are only ever added. An org that leaves the list keeps its id, so if it comes back
     * it gets the same id again.
     */
    private final Map<String, Long> _orgIds = new HashMap<>();

    private boolean _showAddOrg;

    /**
     * @param fragment The Fragment that this adapter will run on.
     */
    public OrgViewPagerAdapter(@NonNull Fragment fragment, boolean showAddOrg) {
        super(fragment);
        _showAddOrg = showAddOrg;
    }

    /**
     * A new id is one more than the largest id handed out so far, starting at 0. For example, with
     * ids 0 and 3 in use the next one is 4, so ids are not reused and never equal -1.
     */
    private long getIdForOrg(OrganizationLogin org){
        if(_orgIds.containsKey(org.getOrgId())){
            return _orgIds.get(org.getOrgId());
        }

        long id = 0;

        for(String key: _orgIds.keySet()){
            if(_orgIds.get(key) >= id){
                id = _orgIds.get(key) + 1;
            }
        }

        _orgIds.put(org.getOrgId(), id);
        return id;
    }

    /**
     * Reverse lookup from item id to org id, then checks that the org is still in the current
     * list. The add-org page's -1 is never assigned, so it reports whether the add-org page is shown.
     */
    @Override
    public boolean containsItem(long itemId) {
        if(itemId == -1){
            return _showAddOrg;
        }
        String orgId = null;
        for(String key: _orgIds.keySet()){
            if(_orgIds.get(key) == itemId){
                orgId = key;
            }
        }

        // An id that was never handed out, or an adapter with no org list yet, means no such page.
        if(orgId == null || _orgs == null){
            return false;
        }

        for(OrganizationLogin organizationLogin: _orgs){
            if(StringUtils2.isEqual(organizationLogin.getOrgId(), orgId)){
                return true;
            }
        }

        return false;
    }

    public boolean containsOrg(String orgId){
        // -1 is the not-found result, so any real position, including 0, counts as present.
        return getPositionOfOrg(orgId) > -1;
    }

    @Override
    public Fragment createFragment(int position) {
        // Null here means the position is past the org list, which is the add-org slot.
        OrganizationLogin org = getOrgAtPosition(position);
        if(org == null){
            return new AddOrgFragment();
        }
        else{
            return OrgFragment.getInstance(org, position == 0);
        }
    }

    @Override
    public int getItemCount() {
        if(_orgs == null){
            return _showAddOrg ? 1 : 0;
        }
        // For example, 3 orgs with the add-org page shown gives 4 pages, and the add-org page sits
        // at position 3.
        return _orgs.size() + (_showAddOrg ? 1 : 0);
    }

    @Override
    public long getItemId(int position) {
        OrganizationLogin org = getOrgAtPosition(position);
        if(org == null){
            return -1;
        }
        return getIdForOrg(org);
    }

    public OrganizationLogin getOrgAtPosition(int position){
        if(_orgs == null){
            return null;
        }

        if(position < _orgs.size()){
            return _orgs.get(position);
        }
        else{
            return null;
        }
    }

    public int getPositionOfOrg(String orgId){
        if(_orgs == null){
            return -1;
        }

        for(int i = 0; i < _orgs.size(); i++){
            // Returns the index of the first org whose id matches.
            if(_orgs.get(i).getOrgId().equals(orgId)){
                return i;
            }
        }
        return -1;
    }

    public void setOrgs(List<OrganizationLogin> orgs) {
        _orgs = orgs;
        // Full refresh; FragmentStateAdapter then consults getItemId and containsItem to decide
        // which existing fragments to keep.
        notifyDataSetChanged();
    }

    public void setShowAddOrg(boolean showAddOrg) {
        // Only stores the flag, which getItemCount and containsItem read on their next call.
        _showAddOrg = showAddOrg;
    }
}
