/*
 * Shows screening details in a JavaScript web view. readIntentExtras takes the parameter list
 * passed by the parent, picks a page title from the "type" parameter and launches the
 * "screeningdetails" page with those parameters, and onFirstLoad then shows that title. Back
 * presses step through the web history before falling back to checkPopup.
 */
package epic.mychart.android.library.screenings;

import android.content.Intent;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.JavaScriptWebViewActivity;
import epic.mychart.android.library.healthsummary.Screening;
import epic.mychart.android.library.webapp.Parameter;

import java.util.List;

/**
 * Activity for displaying screenings within a web view.
 */
public class WebScreeningsActivity extends JavaScriptWebViewActivity
{
    /**
     * Gets the title string for the given Screening.ScreeningType.
     */
    private String getScreeningTitle(int screeningType)
    {
        // Maps the numeric type to the enum; only TB and Immunizations have titles, and every
        // other type yields an empty string.
        Screening.ScreeningType enumType = Screening.ScreeningType.getEnum(screeningType);
        switch (enumType)
        {
            case TB:
                return getString(R.string.wp_screening_title_tb);
            case Immunizations:
                return getString(R.string.wp_screening_title_immhx);
        }
        return "";
    }

    @Override
    public void logout2()
    {
        // Reports RESULT_OK to the launching activity before the base logout runs.
        setResult(RESULT_OK);
        super.logout2();
    }

    @Override
    public void goBackOrExit()
    {
        if (webView.canGoBack())
        {
            webView.goBack();
            // Clears backHandled once the web view has taken the back press itself.
            backHandled.set(false);
        }
        else
        {
            checkPopup();
        }
    }

    @Override
    public void onFirstLoad()
    {
        setTitle(pageTitle);
    }

    @Override
    public void readIntentExtras(Intent extras)
    {
        super.readIntentExtras(extras);

        buttonType = 1;
        loadingContainer = findViewById(R.id.Loading_Container);
        // Starts empty, so when no "type" parameter is found the title shown on first load is
        // empty.
        pageTitle = "";

        //Get the intent parameters passed in from the parent activity
        if (extras != null)
        {
            List<Parameter> parameters = extras.getParcelableArrayListExtra("ExtraParameters");

            //Find the type parameter
            for (Parameter parameter : parameters)
            {
                // The value is parsed as a decimal integer; if several "type" parameters occur,
                // the last one sets the title.
                if (parameter != null && "type".equals(parameter.getName()))
                {
                    pageTitle = getScreeningTitle(Integer.parseInt(parameter.getValue()));
                }
            }

            // Runs only when extras exist, and the whole parameter list, including the type, is
            // forwarded to the page.
            launch2("screeningdetails", parameters, true);
        }
    }
}
