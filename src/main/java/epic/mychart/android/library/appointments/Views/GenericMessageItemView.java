/*
 * Shows one centered line of message text on a white background, built in code with no layout
 * file. setViewModel copies the text once from a TextSourceViewModel and does not observe it
 * afterwards.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.AppointmentBannerListener;
import epic.mychart.android.library.appointments.ViewModels.TextSourceViewModel;

/**
 * A View representing a generic message.
 */
public class GenericMessageItemView extends FrameLayout implements SimpleDetailBindable {

    private TextView messageView;

    @Keep
    public GenericMessageItemView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public GenericMessageItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GenericMessageItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        messageView = new TextView(getContext());
        messageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageView.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        messageView.setBackgroundColor(Color.WHITE);
        //noinspection deprecation
        messageView.setTextAppearance(getContext(), R.style.WP_Text_Subhead_Secondary);
        // The padding dimension is rounded to whole pixels and applied on all four sides.
        int padding = Math.round(getContext().getResources().getDimension(R.dimen.wp_general_padding));
        messageView.setPadding(padding, padding, padding, padding);
        addView(messageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setViewModel(@NonNull AppointmentBannerListener viewModel) {
        // Models that are not a TextSourceViewModel are ignored and the current text stays.
        if (!(viewModel instanceof TextSourceViewModel)) {
            return;
        }

        TextSourceViewModel textSource = (TextSourceViewModel) viewModel;
        // Read once when the model is set; later changes in the model are not reflected until
        // setViewModel is called again.
        messageView.setText(textSource.getText(getContext()));
    }

}
