/*
 * Shows the share screen, where the user requests a share token that is then displayed in a child
 * fragment until it expires or is dismissed. The request button opens a confirmation dialog child.
 * Confirming sends the web request built by ShareTokenRequests, and its success or error callback
 * either swaps the button for the token view or restores the button. The patient context travels
 * in the arguments bundle, while the component host taken from the attaching context handles
 * failed requests and toolbar collapse. An activity-scoped view model supplies an optional how-to
 * video card, delivered through onChanged.
 */
package com.brivitra.patientengagement.shareeverywhere;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.model.VideoLinkViewModel;
import com.brivitra.patientengagement.core.model.VideoResponse;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.LoadingDialog;
import com.brivitra.patientengagement.core.ui.VideoCardView;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.core.utilities.ViewAnimator2;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

import java.util.Date;

@Keep
public class ShareEverywhereFragment extends Fragment implements ShareEverywhereRequestTokenFragment.TokenRequestListener, ShareEverywhereTokenFragment.ShareTokenListener, Observer<VideoResponse>{

    private static final String KEY_PATIENT_CONTEXT = "ShareEverywhereFragment_PatientContext";

    /**
     * The same tag adds the token child and later finds it again when it is removed.
     */
    private static final String TAG_FRAGMENT_SHARE_EVERYWHERE_TOKEN = ".shareeverywhere.ShareEverywhereFragment#TAG_FRAGMENT_SHARE_EVERYWHERE_TOKEN";
    private static final String TAG_FRAGMENT_SHARE_EVERYWHERE_REQUEST_TOKEN_ALERT = ".shareeverywhere.ShareEverywhereFragment#TAG_FRAGMENT_SHARE_EVERYWHERE_REQUEST_TOKEN_ALERT";

    private NestedScrollView _scrollView;
    private LinearLayout _scrollViewContent;
    private CoreButton _requestShareTokenButton;
    private VideoCardView _videoCardView;
    /**
     * Set only when the attaching context implements ComponentHost and null otherwise; the error
     * handling and toolbar collapse below check for that.
     */
    private ComponentHost _componentHost;

    @Nullable
    private PatientContext getPatientContext() {
        // Returns null when there are no arguments or they lack the context key.
        if (getArguments() != null && getArguments().containsKey(KEY_PATIENT_CONTEXT)) {
            return getArguments().getParcelable(KEY_PATIENT_CONTEXT);
        }
        return null;
    }

    /**
     * Storing the context in the arguments lets it come back with the fragment when the fragment
     * is recreated.
     */
    public static Fragment getInstance(PatientContext patientContext) {
        Fragment fragment = new ShareEverywhereFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_PATIENT_CONTEXT, patientContext);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Starts empty, so the built-in title is used unless the session's organization supplies a
        // custom one; this reads the session's organization, not the one in the arguments.
        String orgSpecificFragmentTitle = "";
        if (getContext() != null && SessionManager.get().getContext() != null && SessionManager.get().getContext().getOrganization() != null) {
            orgSpecificFragmentTitle = SessionManager.get().getContext().getOrganization().getCustomString(getContext(), IPEOrganization.OrganizationCustomString.SHARE_EVERYWHERE);
        }
        // Example: with a context and a blank custom string, the title is the
        // wp_share_everywhere_title resource; with a non-blank custom string, that string wins.
        // Without a context the empty string is kept.
        String fragmentTitle = getContext() != null && StringUtils2.isNullOrWhiteSpace(orgSpecificFragmentTitle) ?
                getContext().getString(R.string.wp_share_everywhere_title) :
                orgSpecificFragmentTitle;
        getActivity().setTitle(fragmentTitle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ComponentHost) {
            _componentHost = (ComponentHost) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.wp_sew2_fragment, container, false);

        _videoCardView = view.findViewById(R.id.wp_video_card_container);
        _videoCardView.setComponentHost(_componentHost);
        // The view model is scoped to the activity, so other fragments of that activity share it;
        // observing with the view lifecycle owner stops updates when this view is destroyed.
        VideoLinkViewModel videoLinkViewModel = ViewModelProviders.of(getActivity()).get(VideoLinkViewModel.class);
        videoLinkViewModel.loadVideoLink(getPatientContext(), "ShareEverywhereHowToMobile").observe(getViewLifecycleOwner(), this);
        TextView descriptionText = view.findViewById(R.id.wp_share_everywhere_description_text);

        // Background color, description and disclaimer are themed only when an organization is known.
        String orgSpecificDisclaimerText = null;
        if (getPatientContext() != null && getPatientContext().getOrganization() != null) {
            view.setBackgroundColor(getPatientContext().getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
            descriptionText.setText(getContext().getString(R.string.wp_share_everywhere_description_text, getPatientContext().getOrganization().getMyChartBrandName()));
            //Set organization specific text for the disclaimer
            orgSpecificDisclaimerText = getPatientContext().getOrganization().getCustomString(getActivity(), IPEOrganization.OrganizationCustomString.SHARE_EVERYWHERE_ADDITIONAL_TEXT);
        }

        TextView disclaimerText = view.findViewById(R.id.wp_custom_disclaimer_text);
        // The disclaimer stays hidden when no organization is known, because the text is still
        // null then.
        if(StringUtils2.isNullOrWhiteSpace(orgSpecificDisclaimerText)) {
            disclaimerText.setVisibility(View.GONE);
        } else {
            disclaimerText.setVisibility(View.VISIBLE);
            disclaimerText.setText(orgSpecificDisclaimerText);
        }

        _scrollView = view.findViewById(R.id.wp_share_everywhere_scroll_view);
        _scrollViewContent = view.findViewById(R.id.wp_share_everywhere_scroll_view_content);
        _requestShareTokenButton = view.findViewById(R.id.wp_share_everywhere_request_token_button);
        _requestShareTokenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickRequestShareTokenButton();
            }
        });

        // Posted so the padding is worked out after layout, when the button has a real height; run
        // directly, getHeight would still be 0.
        _scrollViewContent.post(new Runnable() {
            @Override
            public void run() {
                updateScrollViewContentPadding(true);
            }
        });

        return view;
    }

    private void onClickRequestShareTokenButton() {
        // The button stays disabled until the dialog is cancelled or the request finishes, so
        // repeated taps cannot stack dialogs.
        _requestShareTokenButton.setEnabled(false);
        FragmentManager fragmentManager = getChildFragmentManager();
        ShareEverywhereRequestTokenFragment shareEverywhereRequestTokenFragment = ShareEverywhereRequestTokenFragment.newInstance();
        shareEverywhereRequestTokenFragment.setListener(this);
        // The dialog is shown through the child manager, so it belongs to this fragment, and this
        // fragment is set as its listener for confirm and cancel.
        shareEverywhereRequestTokenFragment.show(fragmentManager, TAG_FRAGMENT_SHARE_EVERYWHERE_REQUEST_TOKEN_ALERT);
    }

    @Override
    public void onConfirmTokenRequest(final String accessorName) {
        // The indicator stays up until one of the callbacks below dismisses it.
        LoadingDialog.showLoadingIndicator(this);
        // The factory can be replaced through ShareTokenRequests.instance; the default builds an
        // HTTP request carrying the accessor name.
        WebServiceRequest request = ShareTokenRequests.getInstance().createShareTokenRequest(getPatientContext(), accessorName);
        request.setCompleteListener(new CompleteListener() {
            @Override
            public void onWebServiceComplete(Object output) {
                // The cast matches the response processor the default factory sets, which parses
                // into ShareTokenResponse.
                handleShareToken((ShareTokenResponse) output);
            }

            private void handleShareToken(ShareTokenResponse response) {
                // accessorName is captured from the confirm call and passed on with the token and
                // its expiration.
                onObtainedShareToken(response.getShareToken(), response.getExpiration(), accessorName);
            }
        })
                .setErrorListener(new ErrorListener() {
                    @Override
                    public void onWebServiceError(WebServiceException error) {
                        onFailedToObtainShareToken(error);
                    }
                })
                .run();
    }

    @Override
    public void onCancelTokenRequest() {
        _requestShareTokenButton.setEnabled(true);
    }

    public void onObtainedShareToken(String tokenValue, Date tokenExpiration, String accessorName) {
        // If the response arrives while the fragment is not resumed, the token is dropped and the
        // button is re-enabled so the user can request again.
        if (!isResumed()) {
            // The state may already be saved while the user is away, so the indicator is
            // dismissed allowing state loss.
            Fragment loadingDialog = getFragmentManager() != null ? getFragmentManager().findFragmentByTag(LoadingDialog.tagKey) : null;
            if (loadingDialog instanceof LoadingDialog) {
                ((LoadingDialog) loadingDialog).dismissAllowingStateLoss();
            }
            _requestShareTokenButton.setEnabled(true);
            return;
        }
        // Hiding the button also clears the bottom padding; the token view is then added below.
        LoadingDialog.dismissLoadingIndicator(this);
        setRequestShareTokenButtonVisible(false);
        addShareTokenFragment(tokenValue, tokenExpiration, accessorName);
    }

    public void onFailedToObtainShareToken(WebServiceException error) {
        LoadingDialog.dismissLoadingIndicator(this);
        // The host gets the first chance to handle the error, and the toast appears only when
        // there is no host or the host declines.
        if (_componentHost == null || !_componentHost.handleWebServiceTaskFailed(error)) {
            showGenericErrorAlert();
        }
        _requestShareTokenButton.setEnabled(true);
    }

    @Override
    public void onShareTokenExpired(String token) {
        // Expiry and dismissal reset the screen the same way: the token view is removed, then the
        // button fades back in and is re-enabled.
        removeShareTokenFragment();
        setRequestShareTokenButtonVisible(true);
        _requestShareTokenButton.setEnabled(true);
    }

    @Override
    public void onShareTokenDismissed(String token) {
        removeShareTokenFragment();
        setRequestShareTokenButtonVisible(true);
        _requestShareTokenButton.setEnabled(true);
    }

    private void setRequestShareTokenButtonVisible(boolean requestShareButtonVisible) {
        Context context = getContext();
        if (requestShareButtonVisible) {
            ViewAnimator2.doFadeIn(context, _requestShareTokenButton, -1);
        } else {
            ViewAnimator2.doFadeOut(context, _requestShareTokenButton, -1);
        }
        // The padding follows the button's visibility: there is room for the button when it is
        // shown, and none when it is hidden.
        updateScrollViewContentPadding(requestShareButtonVisible);
    }

    private void showGenericErrorAlert() {
        ToastUtils.makeText(getActivity(), R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
    }

    private void addShareTokenFragment(String tokenValue, Date tokenExpiration, String accessorName) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.wp_in_bottom, 0);
        ShareEverywhereTokenFragment fragment = ShareEverywhereTokenFragment.newInstance(tokenValue, tokenExpiration, accessorName, getPatientContext());
        // When newInstance returns null nothing is added and the empty transaction is not
        // committed, though the posted scroll below still runs.
        if (fragment != null) {
            fragment.setListener(this);
            transaction.add(R.id.wp_share_everywhere_token_fragment_container, fragment, TAG_FRAGMENT_SHARE_EVERYWHERE_TOKEN);
        }
        if(!transaction.isEmpty()) {
            // commitNow adds the token fragment right away, before the posted scroll measures the
            // content.
            transaction.commitNow();
        }

        //Scroll to the bottom of the page and collapse the toolbar if the content is taller than the scroll view.
        _scrollView.post(new Runnable() {
            @Override
            public void run() {
                _scrollView.fullScroll(ScrollView.FOCUS_DOWN);

                // Example: a scroll view 800 px tall holding content 1000 px tall gives 800 - 1000
                // = -200, below zero, so the toolbar collapses; a 1200 px scroll view gives 200
                // and leaves the toolbar alone.
                if(_componentHost != null && _scrollView.getChildAt(0) != null && ((_scrollView.getMeasuredHeight() - _scrollView.getChildAt(0).getHeight()) < 0)) {
                    _componentHost.setToolBarExpanded(false);
                }
            }
        });
    }

    private void removeShareTokenFragment() {
        final FragmentManager fragmentManager = getChildFragmentManager();
        final Fragment tokenFragment = fragmentManager.findFragmentByTag(TAG_FRAGMENT_SHARE_EVERYWHERE_TOKEN);
        // With no token view showing, nothing is scrolled or animated.
        if (tokenFragment == null) {
            return;
        }

        //scroll to the top of the page.
        _scrollView.post(new Runnable() {
            @Override
            public void run() {
                _scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        // The fragment is removed only when the slide-out animation ends, so its view stays
        // visible while it animates.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.wp_out_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(tokenFragment);
                if(!transaction.isEmpty()) {
                    transaction.commitNow();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        tokenFragment.getView().startAnimation(animation);
    }

    private void updateScrollViewContentPadding(boolean animate) {
        // Example: a 48 px button and 16 px general padding give 64 px of bottom padding, enough
        // to keep the content clear of the button; a false flag forces 0.
        int padding = _requestShareTokenButton.getHeight() + (int) getContext().getResources().getDimension(R.dimen.wp_general_padding);
        if (!animate) {
            padding = 0;
        }
        _scrollViewContent.setPadding(0, 0, 0, padding);
    }

    @Override
    public void onChanged(VideoResponse videoResponse) {
        // The card is shown only when setupContext returns true for the response, and is hidden
        // otherwise.
        if(_videoCardView.setupContext(videoResponse)) {
            _videoCardView.setVisibility(View.VISIBLE);
        } else {
            _videoCardView.setVisibility(View.GONE);
        }
    }
}
