/*
 * Displays one coverage's ID card as HTML in a WebView. newInstance stores the coverage ID and any
 * HTML already known in the fragment arguments. onActivityCreated either shows that HTML or, when
 * it is null, fetches the card through InsuranceService and shows it from the callback. showIdCard
 * chooses between a no-card message and the WebView. loadHtmlContent sends every link tap out of
 * the WebView: tel: links go to the dialer and all others to a browser.
 */
package epic.mychart.android.library.insurance;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.WebUtil;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.MyChartActivity;
import epic.mychart.android.library.customobjects.ServiceError;

import java.util.Locale;

/**
 * Shows the ID card for the chosen coverage.
 *
 */
public class CoverageIdCardFragment extends Fragment
{
    private MyChartActivity activity;
    private String htmlContent;

    /**
     * htmlContent may be null; the fragment then fetches the card itself using coverageId.
     */
    public static CoverageIdCardFragment newInstance(String coverageId, String htmlContent)
    {
        CoverageIdCardFragment fragment = new CoverageIdCardFragment();
        Bundle args = new Bundle();
        args.putString("coverageId", coverageId);
        args.putString("htmlContent", htmlContent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.wp_ins_coverage_id_card, container, false);

        // The web view stays hidden until the card content is ready.
        root.findViewById(R.id.wp_idCard).setVisibility(View.GONE);

        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A retained instance keeps the same object, including htmlContent and activity, when the
        // host is recreated; onActivityCreated still rereads htmlContent from the arguments each
        // time.
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The host must be a MyChartActivity because fetch errors go to its onDeviceError and it
        // serves as the Toast context.
        if (!(activity instanceof MyChartActivity))
        {
            throw new ClassCastException("This fragment must be hosted in a MyChartActivity activity.");
        }
        this.activity = (MyChartActivity) activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        htmlContent = getArguments().getString("htmlContent");
        if (htmlContent == null)
        {
            fetchIdCard(getArguments().getString("coverageId"));
        }
        else
        {
            showIdCard();
        }
    }

    private void fetchIdCard(String coverageId)
    {
        InsuranceService.fetchIdCard(coverageId, new InsuranceService.IdCardCallback()
        {
            @Override
            public void onIdCardLoaded(IdCard idCard)
            {
                htmlContent = idCard.getHtmlString();
                showIdCard();
            }

            @Override
            public void onError(ServiceError error)
            {
                // The host handles the failure; showIdCard is not called, so the loading container
                // stays visible.
                activity.onDeviceError(error, true);
            }
        });
    }

    private void showIdCard()
    {
        View root = getView();
        // The response can arrive after the view has been destroyed, and there is then nothing to
        // update.
        if (root == null)
        {
            return;
        }

        root.findViewById(R.id.Loading_Container).setVisibility(View.GONE);

        // A null, empty or whitespace-only card shows the no-card message and leaves the WebView
        // hidden.
        if (StringUtils2.isNullOrWhiteSpace(htmlContent))
        {
            ((TextView) root.findViewById(R.id.wp_idCard_no_card)).setVisibility(View.VISIBLE);
            return;
        }

        WebView idCard = (WebView)root.findViewById(R.id.wp_idCard);
        idCard.setVisibility(View.VISIBLE);
        loadHtmlContent(idCard);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadHtmlContent(WebView idCard)
    {
        idCard.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Lowercasing with Locale.US makes the scheme check case-insensitive, so TEL: and
                // Tel: links also open the dialer.
                if (url.toLowerCase(Locale.US).startsWith("tel:")) // Allow phone number links to work
                {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    try
                    {
                        startActivity(intent);
                    }
                    catch (Exception e)
                    {
                        Toast.makeText(activity, R.string.wp_generic_toast_nophoneavailable, Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    WebUtil.launchBrowser(getActivity(), url);
                }

                // Returning true for every URL stops the WebView itself from ever navigating away
                // from the card.
                return true;
            }
        });

        idCard.getSettings().setJavaScriptEnabled(true);
        idCard.loadData(WebUtil.safeEncode(htmlContent), "text/html", null);
    }
}
