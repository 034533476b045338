/*
 * Shows a modal list of organizations and reports which one the user taps. newInstance packs the
 * organization list and title into the fragment arguments, onCreate reads them back into fields,
 * and onCreateDialog inflates one clickable row per organization inside an AlertDialog. Each row
 * stores its list index as its view tag, and the click handler uses that index to pick the
 * organization passed to the listener set through setListener. The listener should be set before
 * rows are tapped.
 */
package epic.mychart.android.library.community;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dynatrace.android.callback.Callback;

import epic.mychart.android.library.R;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.CommunityUtil;

import java.util.ArrayList;
import java.util.List;

/** Dialog to select from the list of available organizations */
public class CommunityDataSourceDialog extends DialogFragment {
    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them.
     */
    private static final String ARG_ORGINFO = "ARG_ORGINFO";
    private static final String ARG_TITLE = "ARG_TITLE";

    /**
     * Filled only from the fragment arguments in onCreate, so the dialog must be created through
     * newInstance or onCreateDialog has no list to iterate.
     */
    private List<OrganizationInfo> organizations;
    private String title;

    /** Listener for user selection */
    public interface OrganizationSelectListener {
        void onOrganizationSelected(OrganizationInfo organization);
    }

    /**
     * May stay null, in which case tapping a row does nothing and the dialog stays open.
     */
    private OrganizationSelectListener listener;

    public void setListener(OrganizationSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Create new instance of this dialog with given input.
     * @param organizations list of available organizations for user selection
     * @param title string to be displayed as the modal title
     * @return new instance of this dialog
     */
    public static CommunityDataSourceDialog newInstance(List<OrganizationInfo> organizations,
                                                        String title) {
        Bundle args = new Bundle();
        // The cast requires the caller to pass an actual ArrayList; any other List implementation
        // throws ClassCastException here. The elements must be Parcelable to be stored in the
        // Bundle.
        args.putParcelableArrayList(ARG_ORGINFO, (ArrayList<OrganizationInfo>) organizations);
        args.putString(ARG_TITLE, title);

        CommunityDataSourceDialog fragment = new CommunityDataSourceDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read in onCreate, which runs before onCreateDialog, so both fields are set
        // by the time the view is built.
        Bundle args = getArguments();
        if (args != null) {
            organizations = args.getParcelableArrayList(ARG_ORGINFO);
            title = args.getString(ARG_TITLE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because the AlertDialog becomes the container once setView is
        // called below.
        View dialogContent = getActivity().getLayoutInflater().inflate(R.layout.wp_community_datasource_fragment, null);

        ((TextView) dialogContent.findViewById(R.id.wp_community_datasource_title)).setText(title);

        // Create child views (linearlayouts) of view group and add to parent.
        ViewGroup listRoot = (LinearLayout) dialogContent.findViewById(R.id.wp_community_datasource_listroot);
        // Rows are added in list order, so the row at position ix always corresponds to
        // organizations.get(ix).
        for (int ix = 0; ix < organizations.size(); ix++) {
            ViewGroup go = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.wp_community_datasource_item, listRoot, false);
            // The tag carries the row's index to the click handler, e.g. the third row gets tag 2
            // and a tap on it selects organizations.get(2).
            go.setTag(Integer.valueOf(ix));

            ImageView iconView = (ImageView) go.findViewById(R.id.wp_community_datasource_logo);
            CommunityUtil.loadOrganizationIcon(getContext(), organizations.get(ix), iconView);
            ((TextView) go.findViewById(R.id.wp_community_datasource_name)).setText(organizations.get(ix).getOrganizationName());
            go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The enter and exit calls bracket the click; the finally block makes sure
                    // exit runs even if the listener throws.
                    Callback.onClick_enter(v);
                    try {
                        if (listener != null) {
                            // Selecting an organization does not dismiss the dialog; closing it
                            // after a choice is up to the listener.
                            listener.onOrganizationSelected(organizations.get((Integer)v.getTag()));
                        }
                    } finally {
                        Callback.onClick_exit();
                    }
                }
            });
            listRoot.addView(go);
        }

        // Build the dialog with a cancel button around the content view.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The positive button is labelled as cancel and only dismisses; it never calls the
        // listener.
        builder.setPositiveButton(R.string.wp_generic_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setView(dialogContent);

        return builder.create();
    }
}
