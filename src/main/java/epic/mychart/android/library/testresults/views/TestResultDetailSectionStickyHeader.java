package epic.mychart.android.library.testresults.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.testresults.interfaces.TestResultActionListener;

import java.lang.ref.WeakReference;

/**
 * A view for the sticky section headers, shown on the Test results details page.
 */
public class TestResultDetailSectionStickyHeader extends LinearLayout {

    /**
     * Weak, so the view does not keep the listener alive. Both constructors leave it null until
     * setListener is called, so taps do nothing before then.
     */
    private WeakReference<TestResultActionListener> listenerRef;

    private ImageView abnormalIcon;
    private TextView nameView;
    private TextView unitsView;

    public TestResultDetailSectionStickyHeader(Context context) {
        super(context);
        initViews();
    }

    public TestResultDetailSectionStickyHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View view = inflate(getContext(), getLayoutId(), this);

        abnormalIcon = view.findViewById(R.id.wp_testdetail_abnormal_icon);
        nameView = view.findViewById(R.id.wp_testdetail_section_name);
        unitsView = view.findViewById(R.id.wp_testdetail_section_units);

        // Without a theme, the name keeps the color from the layout.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            nameView.setTextColor(
                    theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
        }

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Callback.onClick_enter(v);
                try {
                    notifyListener();
                } finally {
                    Callback.onClick_exit();
                }
            }
        });
    }

    /**
     * Set the section name, and set the abnormal icon to be shown or hidden.
     * @param name The section name
     * @param isAbnormal True if the abnormal icon should be shown
     */
    public void setSectionName(String name, boolean isAbnormal) {
        // Units are treated as absent, so the units view is hidden.
        setSectionName(name, null, isAbnormal);
    }

    /**
     * Set the section name, and set the abnormal icon to be shown or hidden.
     *
     * @param name       The section name
     * @param units      The units of the section, or null/empty string if there are no units.
     * @param isAbnormal True if the abnormal icon should be shown
     */
    public void setSectionName(String name, String units, boolean isAbnormal) {
        // Unlike TestResultDetailSectionHeader, the icon is set both ways, so a reused header
        // shows the current state.
        if (!isAbnormal) {
            abnormalIcon.setVisibility(View.GONE);
        } else {
            abnormalIcon.setVisibility(View.VISIBLE);
        }
        nameView.setText(name);

        // Whitespace-only units count as none and hide the units view.
        if (!StringUtils2.isNullOrWhiteSpace(units)) {
            unitsView.setText(units);
            unitsView.setVisibility(View.VISIBLE);
        } else {
            unitsView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing if no listener was set or it has been collected.
     */
    private void notifyListener() {
        TestResultActionListener listener = listenerRef != null ? listenerRef.get() : null;
        if (listener != null) {
            listener.onSectionHeaderTapped(TestResultDetailSectionStickyHeader.this);
        }
    }

    private int getLayoutId() {
        return R.layout.wp_tes_test_detail_section_sticky_header;
    }

    /**
     * Replaces any earlier listener. Passing null makes taps do nothing.
     */
    public void setListener(TestResultActionListener listener) {
        listenerRef = new WeakReference<>(listener);
    }
}
