package epic.mychart.android.library.testresults.views;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.testresults.interfaces.TestResultActionListener;

import java.lang.ref.WeakReference;

/**
 * A view for the section headers, shown on the Test results details page.
 */
public class TestResultDetailSectionHeader extends LinearLayout {

    /**
     * Weak, so the header does not keep the listener alive. A tap does nothing if no listener was
     * set or it has been collected.
     */
    private WeakReference<TestResultActionListener> listenerRef;

    private ImageView abnormalIcon;
    private TextView sectionName;

    public TestResultDetailSectionHeader(Context context,
                                         @Nullable TestResultActionListener listener) {
        super(context);
        if (listener != null) {
            listenerRef = new WeakReference<>(listener);
        }
        initViews();
    }

    public TestResultDetailSectionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View view = inflate(getContext(), getLayoutId(), this);

        abnormalIcon = view.findViewById(R.id.wp_testdetail_abnormal_icon);
        sectionName = view.findViewById(R.id.wp_testdetail_section_name);

        // The whole header is the tap target, and the header itself is passed so the listener can
        // tell which section was tapped.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Callback.onClick_enter(v);
                try {
                    TestResultActionListener listener = listenerRef != null ? listenerRef.get() : null;
                    if (listener != null) {
                        listener.onSectionHeaderTapped(TestResultDetailSectionHeader.this);
                    }
                } finally {
                    Callback.onClick_exit();
                }
            }
        });
    }

    /**
     * Set the section name, and hide the abnormal icon if the section is not abnormal.
     * @param sectionName The section name
     * @param isAbnormal False if the abnormal icon should be hidden
     */
    public void setSectionName(CharSequence sectionName, boolean isAbnormal) {
        // The icon is only ever hidden here, never shown again, so a header that was once
        // non-abnormal keeps it hidden.
        if (!isAbnormal) {
            abnormalIcon.setVisibility(View.GONE);
        }
        // The style is applied before the branded color so the theme color overrides the style's
        // color.
        this.sectionName.setTextAppearance(getContext(), R.style.WP_Text_Callout_Header);

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            this.sectionName.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
        }

        this.sectionName.setText(sectionName);
    }

    /**
     * Set the section name, and hide the abnormal icon if the section is not abnormal.
     * @param sectionName The section name
     * @param isAbnormal False if the abnormal icon should be hidden
     */
    public void setSectionName(SpannableStringBuilder sectionName, boolean isAbnormal) {
        // This overload applies no style or theme color, so any styling must come from the spans.
        // SPANNABLE stores the text as a Spannable.
        if (!isAbnormal) {
            abnormalIcon.setVisibility(View.GONE);
        }

        this.sectionName.setText(sectionName, TextView.BufferType.SPANNABLE);
    }

    private int getLayoutId() {
        return R.layout.wp_tes_test_detail_section_header;
    }

    /**
     * Returns a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public int getAbnormalVisibility() {
        return abnormalIcon.getVisibility();
    }

    public CharSequence getSectionName() {
        return sectionName.getText();
    }

    /**
     * Replaces any earlier listener. Passing null makes taps do nothing.
     */
    public void setListener(TestResultActionListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    /**
     * Set how many lines of text is allowed for the section name to take up.
     * @param maximumLines The maximum number of lines
     */
    public void setMaxLines(int maximumLines) {
        sectionName.setMaxLines(maximumLines);
    }
}
