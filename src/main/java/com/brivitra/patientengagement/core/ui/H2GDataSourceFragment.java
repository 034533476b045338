/*
 * Builds an alert dialog that lists organizations, with each row showing a logo and either a
 * refresh status or an error message. The static factories pack the list, title and three flags
 * into the fragment's arguments Bundle; onCreate copies them into fields, and onCreateDialog reads
 * those fields, so it relies on onCreate having run first. For each organization, onCreateDialog
 * inflates a row, starts an asynchronous logo load that later swaps in a circular avatar, and
 * builds the row text. In dedup mode the text adds a refresh line; otherwise the row shows an
 * error badge and may wrap the name in an error string.
 */
package com.brivitra.patientengagement.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageLoader;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.utilities.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows a simple dialog with a list of data sources.
 */
public class H2GDataSourceFragment extends DialogFragment {
    //
    // Fragment arguments
    //
    protected static final String ARG_ORGINFO = "ARG_ORGINFO";
    protected static final String ARG_TITLE = "ARG_TITLE";
    protected static final String ARG_DEDUP_DATA_SOURCE = "ARG_DEDUP_DATA_SOURCE";
    protected static final String ARG_SHOULD_SHOW_UPTODATE_STRING = "ARG_SHOULD_SHOW_UPTODATE_STRING";
    protected static final String ARG_SHOULD_SHOW_ORG_ERROR_TEXT = "ARG_SHOULD_SHOW_ORG_ERROR_TEXT";

    /**
     * These mirror the fragment arguments and are filled only in onCreate; without arguments they
     * stay null or false.
     */
    private List<PEOrganizationInfo> _organizations;
    private String _title;
    private boolean _dedupDataSource;
    private boolean _shouldShowUpToDate;
    private boolean _shouldShowOrgErrorText;

    /**
     * Numeric link status codes, compared against the int returned by getLinkStatus(); only
     * MissingDataDueToInactiveAccount (1000) is checked in this class.
     */
    public enum CommunityLinkStatus {
        Blank(0),
        Success(1),
        SessionTokenRequested(2),
        SessionTokenObtained(3),
        SessionTokenFailed(4),
        TicketObtained(5),
        TicketFailed(6),
        DataRequestFailed(7),
        MissingDataDueToInactiveAccount(1000);
        private int _value;

        CommunityLinkStatus(int Value) {
            this._value = Value;
        }

        /**
         * Linear scan over all constants; any code without a match falls back to Blank, so
         * getEnum(8) or getEnum(-1) returns Blank.
         */
        public static CommunityLinkStatus getEnum(int value) {
            for (CommunityLinkStatus v : values()) {
                if (v.getValue() == value) {
                    return v;
                }
            }
            return CommunityLinkStatus.Blank;
        }

        public int getValue() {
            return _value;
        }
    }

    public H2GDataSourceFragment() {
        // Required empty public constructor
    }

    /**
     * Both display flags default to true through the longer overloads.
     */
    public static H2GDataSourceFragment newInstance(final List<PEOrganizationInfo> organizations, final String title, final boolean dedupDataSource) {
        return newInstance(organizations, title, dedupDataSource, true);
    }

    public static H2GDataSourceFragment newInstance(final List<PEOrganizationInfo> organizations, final String title, final boolean dedupDataSource, final boolean shouldShowUpToDate) {
        return newInstance(organizations,title,dedupDataSource,shouldShowUpToDate,true);
    }

    public static H2GDataSourceFragment newInstance(final List<PEOrganizationInfo> organizations, final String title, final boolean dedupDataSource, final boolean shouldShowUpToDate, final boolean shouldShowOrgErrorText) {
        H2GDataSourceFragment fragment = new H2GDataSourceFragment();
        Bundle args = new Bundle();
        // Bundle stores parcelable lists only as ArrayList, so the list passed in must be an
        // ArrayList at runtime or this cast throws ClassCastException.
        args.putParcelableArrayList(ARG_ORGINFO, (ArrayList) organizations);
        args.putString(ARG_TITLE, title);
        args.putBoolean(ARG_DEDUP_DATA_SOURCE, dedupDataSource);
        args.putBoolean(ARG_SHOULD_SHOW_UPTODATE_STRING, shouldShowUpToDate);
        args.putBoolean(ARG_SHOULD_SHOW_ORG_ERROR_TEXT, shouldShowOrgErrorText);
        fragment.setArguments(args);
        return fragment;
    }

    // Load org logo into ImageView
    private void loadOrgLogo(final PEOrganizationInfo orgInfo, final ImageView imageView) {
        int defaultColor = getContext().getResources().getColor(R.color.wp_portrait_default_background);
        // The load is asynchronous, so the row is shown first and its logo is replaced when the
        // callback fires.
        ImageLoader.loadImage(getContext(), orgInfo, new ImageLoadListener() {
            @Override
            public void onImageLoadFailed(@NonNull ImageSource imageSource) {

            }

            @Override
            public void onImageLoaded(@NonNull BitmapDrawable bitmapDrawable, @NonNull ImageSource imageSource) {
                CircleAvatarDrawable avatarDrawable = new CircleAvatarDrawable(getContext(), bitmapDrawable.getBitmap(), ' ', defaultColor, 1.0f);
                imageView.setImageDrawable(avatarDrawable);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // A missing Bundle leaves _organizations null, which onCreateDialog iterates without a
        // check.
        if (args != null) {
            _organizations = args.getParcelableArrayList(ARG_ORGINFO);
            _title = args.getString(ARG_TITLE);
            _dedupDataSource = args.getBoolean(ARG_DEDUP_DATA_SOURCE);
            _shouldShowUpToDate = args.getBoolean(ARG_SHOULD_SHOW_UPTODATE_STRING);
            _shouldShowOrgErrorText = args.getBoolean(ARG_SHOULD_SHOW_ORG_ERROR_TEXT);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflate the layout
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.wp_h2g_datasource_fragment, null);

        // Title
        TextView titleTextView = contentView.findViewById(R.id.wp_community_datasource_title);
        titleTextView.setText(_title);

        // List of organizations
        final LinearLayout datasourceList = contentView.findViewById(R.id.wp_community_datasource_listroot);
        // Rows are added in list order; an empty list gives a dialog with only the title and the
        // OK button.
        for (PEOrganizationInfo orgInfo : _organizations) {
            // Inflated with attachToRoot false so the row gets the parent's layout params but is
            // added explicitly further down.
            LinearLayout listItem = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.wp_h2g_datasource_item, datasourceList, false);

            // Load organization logo
            ImageView logoImageView = listItem.findViewById(R.id.wp_community_datasource_logo);
            loadOrgLogo(orgInfo, logoImageView);

            //Setup organization name with refresh status or error text
            TextView orgNameTextView = listItem.findViewById(R.id.wp_community_datasource_name);
            String orgNameOrRefreshDateString = orgInfo.getOrganizationName();
            // Dedup mode always adds a second line, even if it ends up empty: a non-Dxr
            // organization with _shouldShowUpToDate false renders as "Name\n".
            if(_dedupDataSource) {
                Date refreshDate =  orgInfo.getLastRefreshDate();

                orgNameOrRefreshDateString += "\n";
                // Only Dxr-linked organizations show a refresh date; a null date switches to the
                // out-of-date message instead.
                if(orgInfo.getOrganizationLinkType() == PEOrganizationInfo.OrganizationLinkType.Dxr.getValue()){
                    if(refreshDate != null) {
                        orgNameOrRefreshDateString += getString(R.string.wp_community_organization_last_refresh_date,
                            DateUtil.getDateString(refreshDate, DateUtil.DateFormatStyle.LONG_MONTH_DATE_YEAR));
                    } else {
                        orgNameOrRefreshDateString += getString(R.string.wp_community_organization_out_of_date_missing);
                    }

                } else {
                    orgNameOrRefreshDateString += _shouldShowUpToDate ? getString(R.string.wp_community_organization_up_to_date) : "";
                }
            } else {

                // In non-dedup mode every row is treated as an error and its indicator is made
                // visible.
                ImageView errorIndicator = listItem.findViewById(R.id.wp_community_datasource_error_indicator);
                int errorDrawableResourceId;

                // An inactive account always gets its name wrapped in the inactive-account text
                // and the broken-link badge, keeping the indicator's layout alignment.
                if(orgInfo.getLinkStatus() == CommunityLinkStatus.MissingDataDueToInactiveAccount.getValue()){
                    //Inactive Account
                    orgNameOrRefreshDateString = getString(R.string.wp_community_inactive_account_error, orgNameOrRefreshDateString);
                    errorDrawableResourceId = R.drawable.wp_brokenlink_badge;
                } else {
                    //Generic Community Error
                    if(_shouldShowOrgErrorText) {
                        orgNameOrRefreshDateString = getString(R.string.wp_community_generic_connection_error, orgNameOrRefreshDateString);
                    }
                    errorDrawableResourceId = R.drawable.yield_yellow;
                    //Align the icon with the top of the logo instead of its bottom
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) errorIndicator.getLayoutParams();
                    params.addRule(RelativeLayout.ALIGN_TOP, R.id.wp_community_datasource_logo);
                    params.removeRule(RelativeLayout.ALIGN_BOTTOM);
                    errorIndicator.setLayoutParams(params);
                }
                errorIndicator.setImageResource(errorDrawableResourceId);

                errorIndicator.setVisibility(View.VISIBLE);
            }
            orgNameTextView.setText(orgNameOrRefreshDateString);
            datasourceList.addView(listItem);
        }


        // Construct the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // OK only dismisses; the dialog reports nothing back to the caller.
        builder.setPositiveButton(R.string.wp_generic_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setView(contentView);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
