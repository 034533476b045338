/*
 * Shows a list of country strings as rows, each with a display name and a flag image, both looked
 * up through ViewUtils from the same string.
 */
package epic.mychart.android.library.prelogin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import epic.mychart.android.library.R;
import epic.mychart.android.library.utilities.ViewUtils;

import java.util.ArrayList;

/**
 * A connection between the country data of our organizations and the view layer.
 */
public class CountryAdapter extends ArrayAdapter<String> {
    private final Context context;
    private final ArrayList<String> countries;

    public CountryAdapter(Context context, ArrayList<String> countries) {
        // The same layout and list go to ArrayAdapter, so its item count matches the list that
        // getView indexes below.
        super(context, R.layout.wp_web_server_countries, countries);
        this.context = context;
        this.countries = countries;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // the list to attach the row itself.
        View contentView = inflater.inflate(R.layout.wp_web_server_countries, parent, false);
        TextView countryLabelText = contentView.findViewById(R.id.wp_countryLabel);
        ImageView countryFlag = contentView.findViewById(R.id.wp_countryFlag);

        // Position comes from ArrayAdapter's count over the constructor's list, so it stays within
        // range.
        String country = countries.get(position);
        countryLabelText.setText(ViewUtils.getCountryDisplayName(country)); //The Country text itself
        countryFlag.setImageResource(ViewUtils.getCountryFlagResId(country)); //The flag to the left of the text

        return contentView;
    }
}
