/*
 * Lists pharmacies as radio rows and, when enabled, appends one free-text row where the patient
 * can type a pharmacy that is not listed. The list selection and the free text exclude each other:
 * setSelectedIndex clears the typed text, and confirming non-blank text sets the selection to -1
 * and redraws the rows. The free-text EditText is kept in freeTextEntry once its row is first
 * built, and getFreeTextPharmacy turns its text into a new Pharmacy. freeTextActive records that
 * the text was confirmed from the keyboard and is read by commitFreeText, and reset drops both so
 * that a later bind starts fresh.
 */
package epic.mychart.android.library.medications;

import android.content.Context;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brivitra.patientengagement.core.utilities.SpecialCharacterFilter;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;

import java.util.ArrayList;

public class PharmacyAdapter extends ArrayAdapter<Pharmacy>
{
    public static class PharmacyRowHolder
    {
        TextView nameText;
        TextView detailText;
        TextView hoursText;
        RadioButton selectRadio;
    }

    private final Context context;
    private final ArrayList<Pharmacy> pharmacies;
    /**
     * Position of the checked pharmacy row, or -1 after clearSelection, which matches no row.
     */
    private int selectedIndex;
    private EditText freeTextEntry;
    /**
     * Set at construction; it decides whether getCount and getViewTypeCount include the extra row.
     */
    private boolean showFreeTextRow;
    private boolean freeTextActive;

    public PharmacyAdapter(Context context, int textViewResourceId, ArrayList<Pharmacy> Pharmacies, int initialIndex, boolean showfreeText)
    {
        super(context, textViewResourceId, Pharmacies);
        this.context = context;
        pharmacies = Pharmacies;
        selectedIndex = initialIndex;
        showFreeTextRow = showfreeText;
    }

    /**
     * Sets the row index that is selected
     * @param index
     */
    public void setSelectedIndex(int index)
    {
        selectedIndex = index;
        // Picking a listed pharmacy discards any typed free text.
        clearFreeText();
    }

    public void reset()
    {
        freeTextEntry = null;
        freeTextActive = false;
    }

    public Pharmacy getFreeTextPharmacy()
    {
        if(hasFreeText() && (freeTextEntry != null))
        {
            // Builds a new Pharmacy from the typed text on each call; returns null when there is
            // no free-text row or its text is blank.
            return new Pharmacy(freeTextEntry.getText().toString());
        }
        else
        {
            return null;
        }
    }

    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    public boolean hasFreeText()
    {
        boolean result = (freeTextEntry != null) && !StringUtils2.isNullOrWhiteSpace(freeTextEntry.getText());
        return result;
    }

    public void clearSelection()
    {
        selectedIndex = -1;
    }

    @Override
    public int getCount()
    {
        if(showFreeTextRow)
        {
            // The free-text row comes after the pharmacies: with 3 pharmacies the count is 4, and
            // position 3 is that row.
            return pharmacies.size() + 1;
        }
        else
        {
            return pharmacies.size();
        }
    }

    @Override
    public int getViewTypeCount()
    {
        if(showFreeTextRow)
        {
            // Two view types make the list hand each row only a recycled view of its own kind, so
            // the pharmacy layout and the free-text EditText are never swapped.
            return 2;
        }
        else
        {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // A position equal to the pharmacy count is the free-text row (type 1); every earlier
        // position is a pharmacy row (type 0).
        if (position == pharmacies.size())
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        int rowType = getItemViewType(position);

        switch(rowType)
        {
            case 0: {
                return getPharmacyRowView(position, convertView, parent);
            }
            case 1: {
                return getFreeTextRowView(convertView, parent);
            }
            default: {
                return convertView;
            }
        }
    }

    private View getPharmacyRowView(int position, View convertView, ViewGroup parent)
    {
        View rowView = convertView;
        PharmacyRowHolder holder = null;

        if (rowView == null)
        {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.wp_med_pharmacy_row, parent, false);

            holder = new PharmacyRowHolder();
            holder.nameText = ((TextView)rowView.findViewById(R.id.medicationpharmacyrow_text));
            holder.detailText = ((TextView)rowView.findViewById(R.id.medicationpharmacyrow_detailedText));
            holder.hoursText = (TextView)rowView.findViewById(R.id.medicationpharmacyrow_hours);
            holder.selectRadio = ((RadioButton)rowView.findViewById(R.id.medicationpharmacyrow_selectRadioButton));

            rowView.setTag(holder);
        }
        else
        {
            holder = (PharmacyRowHolder)rowView.getTag();
        }

        Pharmacy item = pharmacies.get(position);
        holder.nameText.setText(item.getName());
        String hours = item.getHours();
        String detailText = item.getDetailText();
        // Missing hours fall back to a placeholder string, which is shown only for pharmacies the
        // user did not enter.
        if (StringUtils2.isNullOrWhiteSpace(hours)) {
            hours = context.getString(R.string.wp_medicationrefill_noPharmacyHour);
        }
        // A user-entered pharmacy shows a fixed label in the detail line and hides the hours;
        // other pharmacies show their detail text when present and always show the hours line.
        if (!item.isUserPharmacy())
        {
            if (!StringUtils2.isNullOrWhiteSpace(detailText))
            {
                holder.detailText.setVisibility(View.VISIBLE);
                holder.detailText.setText(detailText);
            }
            else
            {
                holder.detailText.setVisibility(View.GONE);
            }
            holder.hoursText.setVisibility(View.VISIBLE);
            holder.hoursText.setText(hours);
        }
        else
        {
            holder.detailText.setText(R.string.wp_medicationrefill_userPharmacy);
            holder.detailText.setVisibility(View.VISIBLE);
            holder.hoursText.setVisibility(View.GONE);
        }
        // While selectedIndex is -1, no radio button is checked.
        holder.selectRadio.setChecked(position == selectedIndex);

        return rowView;
    }

    private View getFreeTextRowView(View convertView, ViewGroup parent)
    {
        View rowView = convertView;

        if (rowView == null)
        {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.wp_med_pharmacy_free_text_row, parent, false);
        }

        if(freeTextEntry == null)
        {
            // The row's root view is itself the EditText; the listener and filter are attached
            // only while no entry is held yet.
            freeTextEntry = (EditText)rowView;
            freeTextEntry.setOnEditorActionListener(new TextView.OnEditorActionListener()
            {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
                {
                    // Runs on the Enter key or the IME Done action; returning false lets the
                    // default editor handling go on.
                    if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE))
                    {
                        freeTextActive = true;
                        String newText = v.getText().toString();
                        if (!StringUtils2.isNullOrWhiteSpace(newText))
                        {
                            // Non-blank free text clears the listed selection, and the refresh
                            // redraws the radio buttons unchecked.
                            clearSelection();
                            notifyDataSetChanged();
                            freeTextEntry.setText(newText);
                        }
                    }

                    return false;
                }
            });

            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new SpecialCharacterFilter(context);
            freeTextEntry.setFilters(filterArray);
        }

        return rowView;
    }

    public void clearFreeText()
    {
        if(freeTextEntry != null)
        {
            freeTextEntry.getText().clear();
        }
    }

    /**
     * Applies confirmed free text: when the entry exists and was confirmed, non-blank text clears
     * the list selection. Otherwise the confirmed flag is set back to false. Unlike the editor
     * listener, this path does not call notifyDataSetChanged.
     */
    public void commitFreeText()
    {
        if(freeTextEntry != null && freeTextActive)
        {
            String newText = freeTextEntry.getText().toString();
            if (!StringUtils2.isNullOrWhiteSpace(newText))
            {
                clearSelection();
                freeTextEntry.setText(newText);
            }
        }
        else
        {
            freeTextActive = false;
        }
    }
}
