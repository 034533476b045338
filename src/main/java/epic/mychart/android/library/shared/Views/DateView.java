/*
 * Lays out a date as separate month, day and year text views, choosing which layout to inflate
 * from the locale: month-day-year, day-month-year or year-month-day. Every constructor runs
 * initViews, which inflates that layout, finds the three views and tints them with the current
 * organization's theme when one exists. setViewModel then copies the strings from a
 * DateTextViewModel into the views.
 */
package epic.mychart.android.library.shared.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.locales.NumberFormatUtil;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import epic.mychart.android.library.R;
import epic.mychart.android.library.shared.ViewModels.DateTextViewModel;
import epic.mychart.android.library.utilities.DateUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class DateView extends LinearLayout
{
    private TextView monthView;
    private TextView yearView;
    private TextView dayView;

    public DateView(Context context)
    {
        super(context);
        initViews();
    }

    public DateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        // Inflates with this view as root, so the layout's children are attached here and the
        // lookups below find them.
        View dateView = View.inflate(getContext(), getDateOrder(), this);
        monthView = dateView.findViewById(R.id.wp_date_view_month);
        yearView = dateView.findViewById(R.id.wp_date_view_year);
        dayView = dateView.findViewById(R.id.wp_date_view_day);
        // The day view is forced visible whatever the layout declares.
        dayView.setVisibility(View.VISIBLE);
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if(theme != null){
            int tintColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR);
            monthView.setTextColor(tintColor);
            dayView.setTextColor(tintColor);
            yearView.setTextColor(tintColor);
        }
    }

    private @LayoutRes int getDateOrder(){
        // Arabic language and region always get day-month-year, skipping the pattern check.
        if(NumberFormatUtil.isArabicLangAndRegion()) return R.layout.wp_general_card_date_dmy;
        int defStyleRes = R.layout.wp_general_card_date_mdy;

        DateFormat mediumDateFormat = DateUtil.getDateFormat(DateUtil.DateFormatStringType.MEDIUM_DATE);
        if (mediumDateFormat instanceof SimpleDateFormat)
        {
            String formatString = ((SimpleDateFormat) mediumDateFormat).toPattern();

            if (!StringUtils2.isNullOrWhiteSpace(formatString))
            {
                // Only the first letter of the medium date pattern counts, ignoring case. For
                // example, "dd MMM yyyy" gives day-month-year, "y MMM d" gives year-month-day, and
                // "MMM d, y" or any other start keeps month-day-year, as do a non-SimpleDateFormat
                // and a blank pattern.
                switch (formatString.substring(0, 1).toLowerCase())
                {
                    case "d":
                        defStyleRes = R.layout.wp_general_card_date_dmy;
                        break;
                    case "y":
                        defStyleRes = R.layout.wp_general_card_date_ymd;
                        break;
                }
            }
        }
        return defStyleRes;
    }

    public String getDayText(){
        return dayView.getText().toString();
    }

    public String getMonthText(){
        return monthView.getText().toString();
    }

    public void setViewModel(@NonNull DateTextViewModel viewModel){
        monthView.setText(viewModel.getMonthText());
        // Only the month view receives the accessibility description.
        monthView.setContentDescription(viewModel.getContentDescription());
        dayView.setText(viewModel.getDayText());
        yearView.setText(viewModel.getYearText());
    }
}
