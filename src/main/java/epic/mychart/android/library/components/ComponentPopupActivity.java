package epic.mychart.android.library.components;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;

/**
 * This class represents an Activity which hosts a component in a popup.
 */
public class ComponentPopupActivity extends ComponentActivity {
    //To build a theme which will fit the separated action bar, we use a view of the same height and width as the regular action bar which
    // we will apply our theme to.
    private View actionBarView;
    private ImageView actionBarIcon2;
    private TextView actionBarTitle2;

    @Override
    public int getLayoutResId() {
        return R.layout.wp_com_component_popup_activity;
    }

    /**
     * Builds the intent to launch this component activity with a component fragment. Automatically attaches the fragment's state and arguments to the intent.
     */
    @SuppressWarnings("SameParameterValue")
    public static Intent createIntent(Context context, Fragment fragment) {
        // Unlike ComponentActivity.createIntent, there is no null check, and no title-bar, photo
        // or transition extras are set, so those read as false.
        Intent intent = new Intent(context, ComponentPopupActivity.class);
        intent.putExtra(FRAGMENT_ARGUMENTS, fragment.getArguments());
        intent.putExtra(FRAGMENT_CLASS, fragment.getClass());
        return intent;
    }

    private void applyTheme2() {
        //Tint the action bar with the current organization's bar color; the title text is always white.
        IPETheme theme = null;
        // A null theme leaves the layout's own bar color.
        theme = SessionManager.getThemeForCurrentOrganization();

        if (theme != null) {
            actionBarView.setBackgroundColor(theme.getBrandedColor(this, IPETheme.BrandedColor.BAR_TINT_COLOR));
        }
        // The title is white whatever the organization's theme.
        actionBarTitle2.setTextColor(getResources().getColor(R.color.wp_White));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These views must be assigned before applyTheme2, which uses them.
        actionBarView = findViewById(R.id.wp_component_popup_action_bar);
        actionBarIcon2 = (ImageView) findViewById(R.id.wp_actionbar_icon);
        actionBarTitle2 = (TextView) findViewById(R.id.wp_actionbar_title);
        applyTheme2();
        refreshHeader();
    }

    @Override
    public void launchComponentFragment(Fragment fragment, NavigationType navigationType) {
        launchComponentFragment(fragment, navigationType, null);
    }

    @Override
    public void launchComponentFragment(Fragment fragment, NavigationType navigationType, @Nullable Pair<View, String>[] sharedViews) {
        //Intercept INFORMATION_POPOVER to route it to a DRILLDOWN so popups are not stacked on top of each other.
        if (navigationType == NavigationType.INFORMATION_POPOVER) {
            // Inside a popup a popover becomes a drilldown in the same activity, so popups never
            // open other popups.
            super.launchComponentFragment(fragment, NavigationType.DRILLDOWN, sharedViews);
        } else {
            super.launchComponentFragment(fragment, navigationType, sharedViews);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // setTitle can run before onCreate looks up the title view. This override does not call
        // super, so only the custom title view changes.
        if (actionBarTitle2 != null) {
            actionBarTitle2.setText(title);
        }
    }

    @Override
    public void setComponentTitle(String title) {
        setTitle(title);
    }
}
