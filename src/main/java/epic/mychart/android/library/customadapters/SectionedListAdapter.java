/*
 * Merges several child adapters into one list in which each section shows a header row followed by
 * that section's own rows. Every position lookup walks the sections in the order they were added.
 * Offset 0 inside a section is its header and offset k is child item k-1. Otherwise the section's
 * count plus one is subtracted and the walk moves on to the next section. Headers are inflated
 * again on each request and can open an organization info dialog. View types number the header 0
 * and item types from 1.
 */
package epic.mychart.android.library.customadapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.sharedcontrol.OrganizationInfoDialog;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.ThemeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SectionedListAdapter extends BaseAdapter {
	/**
	 * Keyed by section title; the LinkedHashMap keeps insertion order, which every position walk
	 * depends on.
	 */
	private final Map<String, BaseAdapter> sectionAdapters;
	private final Map<String, List<OrganizationInfo>> sectionOrganizations;
	/**
	 * Titles kept in the same order as the map and indexed by section number when headers are
	 * built.
	 */
	final private List<String> sectionTitles;
	private Context context;
	// When true, every section item shares a single view type
	private final boolean singleViewType;

	public SectionedListAdapter(Context context) {
		this(context, true);
	}

	public SectionedListAdapter(Context context, boolean singleViewType) {
		this.context = context;
		sectionTitles = new ArrayList<>();
		sectionAdapters = new LinkedHashMap<>(2);
		this.singleViewType = singleViewType;
		sectionOrganizations = new LinkedHashMap<>();
	}

	/**
	 * The name serves both as the map key and as the header text.
	 */
	public void addSection(String name, BaseAdapter adapter) {
		sectionAdapters.put(name, adapter);
		sectionTitles.add(name);
	}

	private void showOrganizationInfo(final String sectionTitle, final View sectionHeader) {
		String dialogTitle = context.getString(R.string.wp_community_apt_popup_title);
		List<OrganizationInfo> orgInfo = sectionOrganizations.get(sectionTitle);
		// The cast requires the adapter's context to be a FragmentActivity.
		FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
		OrganizationInfoDialog.create(orgInfo, dialogTitle).show(fm, "OrganizationInfoPopup");
	}

	@NonNull
	private View createSectionHeader(View convertView, ViewGroup parent, int sectionPosition) {
		// convertView is not reused, so a new header view is inflated for every request.
		LinearLayout sectionView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.wp_section_header, parent, false);
		final String sectionTitle = sectionTitles.get(sectionPosition);
		TextView textView = sectionView.findViewById(R.id.wp_section_header_title);
		textView.setText(sectionTitle);
		List<OrganizationInfo> orgInfo = sectionOrganizations.get(sectionTitle);
		// The info icon and click handler appear only when at least one organization is recorded
		// for this title; otherwise the header does nothing on tap.
		if (orgInfo != null && orgInfo.size() > 0) {
			ImageView infoIcon = sectionView.findViewById(R.id.wp_section_header_icon);
			infoIcon.setVisibility(View.VISIBLE);
			sectionView.setOnClickListener(v -> showOrganizationInfo(sectionTitle, v));
			IPETheme theme = SessionManager.getThemeForCurrentOrganization();
			if (theme != null) {
				infoIcon.setColorFilter(theme.getBrandedColor(parent.getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
			}
		}
		Resources resources = context.getResources();
		if (resources.getBoolean(R.bool.wp_is_right_to_left)){
			textView.setTextDirection(View.TEXT_DIRECTION_RTL);
		}
		ThemeUtils.applyHeaderTheme(textView);
		return sectionView;
	}

	public void clear(){
		sectionTitles.clear();
		sectionAdapters.clear();
	}

	@Override
	public boolean areAllItemsEnabled() {
		// Header rows are disabled, so not all items are enabled.
		return false;
	}

	@Override
	public int getCount() {
		int total = 0;
		// Each section adds one header row plus its items; for sections of 2 and 1 items the total
		// is 3 + 2 = 5.
		for (Adapter adapter : sectionAdapters.values())
			total += adapter.getCount() + 1;
		return total;
	}

	@Override
	public Object getItem(int position) {
		// With section A (2 items) and section B (1 item), position 3 skips A's 3 rows and reaches
		// 0, returning the title B; position 4 returns B's item 0.
		for (String section : sectionAdapters.keySet()) {
			if (position == 0)
				return section;

			Adapter adapter = sectionAdapters.get(section);
			int size = adapter.getCount() + 1;

			if (position < size)
				return adapter.getItem(position - 1);

			// otherwise jump into next section
			position -= size;
		}
		// Positions past the last row return null.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
        // type starts at 1 and grows by each earlier adapter's type count, so if A has 2 types and
        // B has 1, A's items map to 1 and 2 and B's to 3.
        int type = 1;
        for (BaseAdapter adapter : sectionAdapters.values()) {
            if (position == 0){
				return 0;
			}
			int size = adapter.getCount() + 1;
			if (position < size) {
				return singleViewType ? 1 : type + adapter.getItemViewType(position - 1);
			}
			position -= size;
			type += adapter.getViewTypeCount();
        }

		// Positions past the last row return -1.
		return -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int sectionPosition = 0;
		for (BaseAdapter adapter : sectionAdapters.values()) {
			if (position == 0) {
				// sectionPosition counts the sections walked so far and indexes sectionTitles,
				// which lines up with map order because addSection adds to both.
				return createSectionHeader(convertView, parent, sectionPosition);
			}
			int size = adapter.getCount() + 1;
			if (position < size) {
				// The child adapter receives its own local position along with the recycled view.
				return adapter.getView(position - 1, convertView, parent);
			}
			// otherwise jump into next section
			position -= size;
			sectionPosition++;
		}
		return null;
	}

	@Override
	public int getViewTypeCount() {
		if (singleViewType) {
			// One type for headers and one shared by all items.
			return 2;
		}
		int total = 1; // Needs to include Section header view type
		// The result equals one more than the highest item type that getItemViewType can return.
		for (BaseAdapter adapter : sectionAdapters.values())
			total += adapter.getViewTypeCount();
		return total;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isEmpty() {
		// Counts sections, not rows, so a list whose only sections are empty is not reported as
		// empty.
		return sectionTitles.isEmpty();
	}

	@Override
	public boolean isEnabled(int position) {
		for (String section : sectionAdapters.keySet()) {
			if (position == 0)
				return false; // Section header

			Adapter adapter = sectionAdapters.get(section);
			int size = adapter.getCount() + 1;

			if (position < size)
				return adapter.isEnabled(position - 1);

			// otherwise jump into next section
			position -= size;
		}
		return false;
	}

	@Override
	public void notifyDataSetChanged() {
		// Children are notified first so that the combined counts are current when the list reads
		// them.
		for (BaseAdapter adapter : sectionAdapters.values()) {
			adapter.notifyDataSetChanged();
		}
		super.notifyDataSetChanged();
	}
}
