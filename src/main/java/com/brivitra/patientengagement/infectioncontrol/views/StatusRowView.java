/*
 * Base row for the history lists. It inflates an icon, a primary text, a subtext and an
 * external-data icon. bindRow fills the text, icon and tint. setOrg shows the external icon when
 * the organization is external; tapping it opens an H2GDataSourceFragment dialog listing just that
 * organization. ScreeningStatusRow and TestResultRow each compute their label and colour, then
 * call bindRow.
 */
package com.brivitra.patientengagement.infectioncontrol.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.ui.H2GDataSourceFragment;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.infectioncontrol.R;

import java.util.ArrayList;
import java.util.List;

public class StatusRowView extends LinearLayout {
    public ImageView icon;
    public TextView primaryText;
    public TextView subText;
    public ImageView externalIcon;

    public StatusRowView(Context context) {
        super(context);
        // getLayoutId is called from here, so an override runs before a subclass constructor body.
        initViews(context);
    }

    public final void initViews(Context context) {
        View view = inflate(context, getLayoutId(), this);

        icon = view.findViewById(R.id.wp_covid_status_hx_status_icon);
        primaryText = view.findViewById(R.id.wp_covid_status_hx_status_primary_text);
        subText = view.findViewById(R.id.wp_covid_status_hx_status_subtext);
        externalIcon= view.findViewById(R.id.wp_external_data_icon);
    }

    public int getLayoutId() {
        return R.layout.covid_status_hx_status_row;
    }

    public void setOrg(PEOrganizationInfo org) {
        // A null organization or a non-external one hides the icon and sets no click handler.
        if (org != null && org.isExternal()) {
            externalIcon.setVisibility(VISIBLE);
            externalIcon.setOnClickListener(v -> {
                Callback.onClick_enter(v);
                try {
                    showOrganizationInfo(getContext(), org);
                } finally {
                    Callback.onClick_exit();
                }
            });
        }
        else {
            externalIcon.setVisibility(GONE);
        }
    }

    public void showOrganizationInfo(Context context, PEOrganizationInfo org) {
        List<PEOrganizationInfo> orgList = new ArrayList<>();
        orgList.add(org);
        DialogFragment dialog = H2GDataSourceFragment.newInstance(orgList, getResources().getString(R.string.wp_infection_control_information_from), true, false);
        FragmentManager fragmentManager = null;
        // The dialog appears only when the context is a FragmentActivity. Any other context
        // returns with nothing shown.
        if (context instanceof FragmentActivity) {
            fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        }
        if (fragmentManager != null) {
            dialog.show(fragmentManager, "h2g_pop_up");
        }
    }

    public void bindRow(@NonNull String primaryText,
                        @NonNull String subText,
                        @Nullable Integer drawableId,
                        @Nullable Integer color) {
        this.primaryText.setText(primaryText);

        this.subText.setText(subText);
        // Only ever hides the subtext here. A reused row that was hidden stays hidden even when
        // given a non-blank subtext later.
        if (StringUtils2.isNullOrWhiteSpace(subText)) {
            this.subText.setVisibility(GONE);
        }

        if (drawableId != null) {
            icon.setImageResource(drawableId);
        }
        else {
            // INVISIBLE, unlike GONE, keeps the icon's space in the layout, so text stays aligned
            // with rows that have an icon.
            icon.setVisibility(INVISIBLE);
        }

        // A null colour leaves the current text colour and icon filter as they are.
        if (color != null) {
            this.primaryText.setTextColor(color);
            icon.setColorFilter(color);
        }
    }
}
