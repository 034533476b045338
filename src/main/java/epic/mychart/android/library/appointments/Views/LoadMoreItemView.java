/*
 * A clickable row that shows a centred load-more message and, when tapped, calls select on the
 * SelectableViewModel it was given. initViews builds the TextView in code rather than inflating a
 * layout. It sets the padding from a dimension resource and colours the text with the session
 * theme when one exists. The click handler reads the stored model at tap time.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.AppointmentBannerListener;
import epic.mychart.android.library.appointments.ViewModels.SelectableViewModel;

public class LoadMoreItemView extends FrameLayout implements SimpleDetailBindable
{
    /**
     * Stays null until setViewModel receives a SelectableViewModel; taps before then do nothing.
     */
    @Nullable
    private SelectableViewModel viewModel;

    /**
     * Creates a load more item view in the provided context
     */
    @Keep
    public LoadMoreItemView(@NonNull Context context)
    {
        super(context);
        initViews();
    }

    /**
     * Creates a load more item view in the provided context with the provided attribute set
     */
    public LoadMoreItemView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    /**
     * Creates a load more item view in the provided context with the provided attribute set and default style attribute
     */
    public LoadMoreItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public void setViewModel(@NonNull AppointmentBannerListener viewModel)
    {
        // Other listener types are ignored and leave any earlier model in place.
        if(viewModel instanceof SelectableViewModel)
        {
            this.viewModel = (SelectableViewModel) viewModel;
        }
    }

    /**
     * Initializes all the views and their listeners in this load more item view
     */
    private void initViews()
    {
        TextView message = new TextView(getContext());
        message.setText(getContext().getString(R.string.wp_generic_load_more_message));
        message.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        message.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        // getDimension returns a float pixel size, and Math.round turns it into the int padding
        // used on all four sides; for example, 10.5f becomes 11.
        int padding = Math.round(getContext().getResources().getDimension(R.dimen.wp_general_padding));
        message.setPadding(padding, padding, padding, padding);
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The listener is on the whole frame, not only the message, so a tap anywhere in the row
        // triggers select.
        setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                SelectableViewModel viewModel = LoadMoreItemView.this.viewModel;
                if (viewModel == null)
                {
                    return;
                }

                viewModel.select();
            }
        });

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        // Without a theme, the message keeps the default TextView text colour.
        if (theme != null)
        {
            message.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
        }
    }
}
