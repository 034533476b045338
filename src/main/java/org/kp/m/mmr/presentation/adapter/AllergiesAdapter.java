/*
 * Shows allergy rows from a List of Allergy objects that MedicalRecordBusiness builds from a
 * cursor, instead of reading the cursor row by row. The constructor and swapCursor are the only
 * places that rebuild that list, and getCount and getView read only from it, so the cursor field
 * and the list must change together. getView inflates or reuses a row, caches its three TextViews
 * in an AllergyViewHolder, and fills in the name, the reactions and the optional learn-more link.
 * A learn-more tap goes through onLearnMoreClicked, which wraps the call to the
 * LearnMoreClickListener in Dynatrace Callback enter and exit calls.
 */
package org.kp.m.mmr.presentation.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.dynatrace.android.callback.Callback;

import java.util.List;

import org.kp.m.commons.util.AccessibilityUtils;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.medicalrecords.R;
import org.kp.m.mmr.business.MedicalRecordBusiness;
import org.kp.m.mmr.data.model.Allergy;
import org.kp.m.mmr.learnmore.model.MMRLearnMoreRouting;
import org.kp.m.mmr.learnmore.view.LearnMoreClickListener;

/**
 * Adapter which takes a {@link MedicalRecordBusiness} and a cursor, and displays the sorted list of
 * allergies
 */
public class AllergiesAdapter extends SimpleCursorAdapter {

	public Context context;
	public LearnMoreClickListener learnMoreListener;
	public MedicalRecordBusiness business;
	public Cursor cursor;
	public int layoutResId;
	/**
	 * Target view ids from the constructor; getView reads index 0 as the name, 1 as the reactions
	 * and 2 as the learn-more view, so at least three ids are required.
	 */
	public int[] viewIds;
	/**
	 * Built by business.getSortedAllergiesList; it may be null, which getCount treats as zero
	 * rows, and it is the source of every row getView binds.
	 */
	public List allergies;

	/**
	 * Constructor which sets parameters that are used in getView
	 *
	 * @param context context from which this is extended
	 * @param layout layout for view
	 * @param c data cursor
	 * @param from columns
	 * @param to view id's
	 * @param flags passed on to superclass
	 */
	public AllergiesAdapter(Context context, int layout, Cursor c, String[] from,
	                        int[] to, int flags, MedicalRecordBusiness business,
	                        LearnMoreClickListener learnMoreListener) {
		// The superclass gets layout 0 because getView is overridden and inflates layoutResId
		// itself.
		super(context, 0, c, from, to, flags);
		this.context = context;
		cursor = c;
		layoutResId = layout;
		this.learnMoreListener = learnMoreListener;
		this.business = business;
		viewIds = to;
		allergies = business.getSortedAllergiesList(c);
	}

	@Override
	public int getCount() {
		if (allergies == null) {
			return 0;
		}
		return allergies.size();
	}

	@Override
	public Cursor getCursor() {
		// Returns the cursor stored here, which swapCursor keeps in step with the superclass.
		return cursor;
	}

	@Override
	public View getView(final int position, View convertView,
	                    ViewGroup parent) {
		AllergyViewHolder holder;
		// The row comes from the prepared list, not from the cursor position, so position must be
		// below getCount.
		Allergy allergy = (Allergy) allergies.get(position);

		// A recycled row already carries the holder that was attached as its tag when it was first
		// inflated below.
		if (convertView != null) {
			holder = (AllergyViewHolder) convertView.getTag();
		} else {
			holder = new AllergyViewHolder();
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);

			View view = inflater.inflate(layoutResId, parent, false);

			holder.nameView =
					(TextView) view.findViewById(viewIds[0]);
			holder.reactionsView =
					(TextView) view.findViewById(viewIds[1]);
			holder.learnMoreView =
					(TextView) view.findViewById(viewIds[2]);

			view.setTag(holder);
			convertView = view;
		}

		holder.nameView.setText(allergy.getName());

		setLearnMoreDescription(holder.learnMoreView, allergy.getName());

		String reactionsIn = allergy.getReactions();
		// Both branches set the text and focusability because a recycled row still shows the
		// previous allergy's values; an empty or null reaction clears the text and keeps the blank
		// view out of focus order.
		if (!TextUtils.isEmpty(reactionsIn)) {
			holder.reactionsView.setText(context.getResources().getString(R.string.allergies_causes_label, reactionsIn));
			holder.reactionsView.setFocusable(true);
		} else {
			holder.reactionsView.setText("");
			holder.reactionsView.setFocusable(false);
		}

		String learnMoreLink = allergy.getLearnMoreLink();
		// Visibility is set in both branches for the same recycling reason, and the link is bound
		// only when StringUtil2.isKpNull returns false for it.
		if (!StringUtil2.isKpNull(learnMoreLink)) {
			holder.learnMoreView.setVisibility(View.VISIBLE);
			bindLearnMore(learnMoreLink, holder);
		} else {
			holder.learnMoreView.setVisibility(View.GONE);
		}

		// The row itself can take focus from keyboard or accessibility navigation, but not from a
		// touch.
		convertView.setFocusable(true);
		convertView.setFocusableInTouchMode(false);

		return convertView;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Cursor swapCursor(Cursor cursor) {
		super.swapCursor(cursor);
		this.cursor = cursor;
		// The list is rebuilt from the new cursor before notifyDataSetChanged, so redrawn rows use
		// the new allergies.
		allergies = business.getSortedAllergiesList(cursor);
		notifyDataSetChanged();
		return cursor;
	}

	public class AllergyViewHolder {
		public TextView nameView;
		public TextView reactionsView;
		public TextView learnMoreView;
	}

	/*
	 * Name: Learn more about Allergy
	 * Role: No role specific
	 * Description: Learn more about {Allergy Name}
	 * Example for Fluticasone propionate: 'Learn more about Fluticasone propionate'
	 */
	public final void setLearnMoreDescription(TextView learnMoreView, String allergyName) {
		// The learn_more_about string and the name are joined with no separator added here, so any
		// space must come from the string resource.
		String content_desc = context.getString(R.string.learn_more_about) + allergyName;
		AccessibilityUtils.setCustomContentDescription(learnMoreView, content_desc);
	}

	/**
	 * Sets the label and a listener that captures this row's link, replacing any listener left
	 * from the row's earlier use.
	 */
	public final void bindLearnMore(String learnMoreLink, AllergyViewHolder holder) {
		holder.learnMoreView.setText(context.getString(R.string.learn_more));
		holder.learnMoreView.setOnClickListener(view -> onLearnMoreClicked(AllergiesAdapter.this, learnMoreLink, view));
	}

	/**
	 * The try/finally makes Callback.onClick_exit run even when the listener throws, so each enter
	 * call gets its exit.
	 */
	public static void onLearnMoreClicked(AllergiesAdapter allergiesAdapter, String learnMoreLink, View view) {
		Callback.onClick_enter(view);
		try {
			allergiesAdapter.openLearnMore(learnMoreLink, view);
		} finally {
			Callback.onClick_exit();
		}
	}

	private void openLearnMore(String learnMoreLink, View view) {
		// Passes the link with the ALLERGIES routing value as a string.
		learnMoreListener.onLearnMoreClick(learnMoreLink, MMRLearnMoreRouting.ALLERGIES.toString());
	}

}
