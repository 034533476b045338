/*
 * Lists the people who can view a message in a dialog and, unless the confidentiality setting is
 * NO, lets the user check or uncheck them. newInstance puts the viewer lists and the setting into
 * the fragment arguments. onCreateDialog reads them back into parallel arrays of labels and
 * checked flags, indexed by row position. Row clicks flip a flag, with row 0 locked. OK gathers
 * the checked viewers and passes them to the hosting activity, which onAttach requires to
 * implement ViewersCallback.
 */
package epic.mychart.android.library.messages;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dynatrace.android.callback.Callback;

import epic.mychart.android.library.R;

import java.util.ArrayList;

public class ViewersDialogFragment extends DialogFragment {

    /**
     * displayableViewers, checkedStates and viewerLabels line up by index: entry i of each
     * describes row i.
     */
    private ArrayList<MessageViewer> displayableViewers;
    private GetMessageViewersResponse.ConfidentialitySetting confidentialitySetting;
    private boolean[] checkedStates;
    private CharSequence[] viewerLabels;

    private ViewersCallback callback;
    //Containing Activity must implements this interface
    public interface ViewersCallback {
        void onViewersSelected(ArrayList<MessageViewer> viewersSelected);
    }

    /**
     * Keeping the inputs in the arguments Bundle lets them survive fragment re-creation. The
     * setting is stored as its int type and converted back in onCreateDialog.
     */
    public static ViewersDialogFragment newInstance(ArrayList<MessageViewer> displayableViewers, ArrayList<MessageViewer> viewersSelected, GetMessageViewersResponse.ConfidentialitySetting confidentialitySetting) {
        ViewersDialogFragment f = new ViewersDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("displayableViewers", displayableViewers);
        args.putParcelableArrayList("selectedViewers", viewersSelected);
        args.putInt("confidentialitySetting",confidentialitySetting.getType());

        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Fails fast at attach time when the host cannot receive the result.
        if (context instanceof ViewersCallback) {
            callback = (ViewersCallback)context;
        } else {
            throw new ClassCastException(context.toString() + " must implement " + ViewersCallback.class.getName());
        }
        super.onAttach(context);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        displayableViewers = getArguments().getParcelableArrayList("displayableViewers");
        confidentialitySetting = GetMessageViewersResponse.ConfidentialitySetting.toConfidentialitySetting(getArguments().getInt("confidentialitySetting"));
        // A viewer starts checked when it appears in the selected list.
        checkedStates = computeCheckedStates(getArguments().getParcelableArrayList("selectedViewers"), displayableViewers);
        viewerLabels = MessageNameFormatter.formatViewerLabels(displayableViewers);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // NO shows the labels as plain items with no click handler, so nothing can be toggled. OK
        // then returns the initial selection unchanged.
        if (confidentialitySetting == GetMessageViewersResponse.ConfidentialitySetting.NO) {
            builder.setTitle(getString(R.string.wp_messages_viewers_title_non_selectable));
            builder.setItems(viewerLabels, null);
        } else {
            builder.setTitle(getString(R.string.wp_message_viewers_alert_title));
            ListView modeList = new ListView(getActivity());
            ArrayAdapter<CharSequence> modeAdapter = new ArrayAdapter<CharSequence>(getActivity(), android.R.layout.simple_list_item_multiple_choice, viewerLabels) {
                @NonNull
                @Override
                public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                    CheckedTextView v;
                    // Builds a new row only when there is no recycled row, and then uses the
                    // CheckedTextView inside the inflated layout. Recycled rows are cast directly
                    // to CheckedTextView.
                    if (convertView == null) {
                        LayoutInflater inflater = getActivity().getLayoutInflater();
                        View listItemLayout = inflater.inflate(android.R.layout.simple_list_item_multiple_choice, null);
                        v = (CheckedTextView) listItemLayout.findViewById(android.R.id.text1);
                    } else {
                        v = (CheckedTextView) convertView;
                    }
                    // only entries after the first one are selectable
                    if (position == 0) {
                        // Row 0 is drawn disabled to match onItemToggled, which ignores it.
                        v.setEnabled(false);
                    } else {
                        v.setEnabled(true);
                    }
                    v.setText(viewerLabels[position]);
                    // The check mark always comes from checkedStates, so a recycled row shows the
                    // correct state for its position.
                    v.setChecked(checkedStates[position]);
                    return v;
                }
            };
            modeList.setAdapter(modeAdapter);
            modeList.setOnItemClickListener((parent, view, position, id) -> handleItemClick(this, modeAdapter, parent, view, position, id));
            builder.setView(modeList);
        }

        builder.setPositiveButton(R.string.wp_generic_ok, new DialogInterface.OnClickListener() {
            // set new result on the confirm button click
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((ViewersCallback)getActivity()).onViewersSelected(getSelectedViewers());
                dismiss();
            }
        });

        return builder.create();
    }

    /**
     * Row 0 never changes. For any other row, the flag is flipped and the adapter is refreshed so
     * getView redraws the check mark.
     */
    private void onItemToggled(ArrayAdapter<CharSequence> modeAdapter, AdapterView<?> parent, View view, int position, long id) {
        // the first entry cannot be toggled
        if (position == 0) {
            return;
        }

        view.setSelected(!checkedStates[position]);
        checkedStates[position] = !checkedStates[position];
        modeAdapter.notifyDataSetChanged();
    }

    private boolean[] computeCheckedStates(ArrayList<MessageViewer> selectedViewers, ArrayList<MessageViewer> displayableViewers) {
        boolean[] retVal = new boolean[displayableViewers.size()];
        for (int i = 0; i < displayableViewers.size(); i++) {
            // Matching relies on MessageViewer.equals, since the selected list is a different
            // object from the displayable list.
            retVal[i] = selectedViewers.contains(displayableViewers.get(i));
        }
        return retVal;
    }

    private ArrayList<MessageViewer> getSelectedViewers() {
        ArrayList<MessageViewer> selectedViewers = new ArrayList<>();
        for (int i = 0; i < displayableViewers.size(); i++) {
            if (checkedStates[i]) {
                selectedViewers.add(displayableViewers.get(i));
            }
        }
        return selectedViewers;
    }
    /**
     * Wraps the toggle in enter/exit monitoring calls. try/finally makes sure the exit call runs
     * even if the toggle throws.
     */
    private static void handleItemClick(ViewersDialogFragment fragment, ArrayAdapter<CharSequence> modeAdapter, AdapterView<?> parent, View view, int position, long id) {
            Callback.onItemClick_enter(view, position);
            try {
                fragment.onItemToggled(modeAdapter, parent, view, position, id);
            } finally {
                Callback.onItemClick_exit();
            }
        }
}
