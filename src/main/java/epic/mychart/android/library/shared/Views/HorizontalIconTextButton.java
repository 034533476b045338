package epic.mychart.android.library.shared.Views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.UnreadIndicatorView;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

import epic.mychart.android.library.R;
import epic.mychart.android.library.shared.ViewModels.IconTextButtonViewModel;

/**
 * Shows text beside either a tinted icon or an unread indicator, filled from an
 * IconTextButtonViewModel.
 */
public class HorizontalIconTextButton extends LinearLayout
{
    private ImageView iconView;
    private TextView textView;
    private UnreadIndicatorView unreadIndicatorView;

    public HorizontalIconTextButton(Context context){
        super(context);
        initViews();
    }

    public HorizontalIconTextButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HorizontalIconTextButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        View mainView = View.inflate(getContext(), R.layout.wp_horizontal_icon_text_button, this);
        // Clipping is turned off so children can draw beyond this layout's bounds and padding.
        setClipChildren(false);
        setClipToPadding(false);
        iconView = mainView.findViewById(R.id.wp_icon_text_button_image_view);
        unreadIndicatorView = mainView.findViewById(R.id.wp_icon_text_button_unread_indicator_view);
        textView = mainView.findViewById(R.id.wp_icon_text_button_text_view);
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if(theme != null){
            int tintColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR);
            textView.setTextColor(tintColor);
        }
        // Starts with no text and no image until a view model is set.
        setText(null);
        setImageDrawable(null);
    }

    private void setImageBitmap(@Nullable Bitmap bitmap){
        iconView.setImageBitmap(bitmap);
    }

    private void setImageDrawable(@Nullable Drawable drawable){
        UiHelpers.colorifyDrawable(getContext(), drawable);
        iconView.setImageDrawable(drawable);
        // An animated drawable is started as soon as it is shown.
        if(drawable instanceof Animatable){
            ((Animatable)drawable).start();
        }
    }

    private void setText(@Nullable String text){
        textView.setText(text);
    }

    public void setUnread(boolean unread){
        unreadIndicatorView.setUnread(unread);
    }

    public void setViewModel(@Nullable IconTextButtonViewModel viewModel){
        // A null model clears the text and image only. Indicator state and view visibility are
        // left as they were.
        if(viewModel == null){
            textView.setText(null);
            setImageDrawable(null);
            return;
        }

        textView.setText(viewModel.getText(this.getContext()));
        UnreadIndicatorView.UnreadIndicatorStyle unreadIndicatorStyle = viewModel.getUnreadStyle();
        // A style means indicator mode, so the icon view is hidden. This method only hides views
        // and never makes them visible again.
        if(unreadIndicatorStyle != null){
            unreadIndicatorView.setStyle(unreadIndicatorStyle);
            iconView.setVisibility(GONE);
        }
        else{
            Drawable drawable = viewModel.getIconDrawable(this.getContext());
            // A resource icon takes precedence over a bitmap. With neither set, the image is
            // cleared with a null bitmap.
            if(drawable != null){
                setImageDrawable(drawable);
            }
            else{
                setImageBitmap(viewModel.getIcon());
            }
            unreadIndicatorView.setVisibility(GONE);
        }

        // The button role is applied to the text view, not to this layout.
        AccessibilityUtil.setAccessibilityRole(textView, AccessibilityUtil.Role.BUTTON);
    }
}
