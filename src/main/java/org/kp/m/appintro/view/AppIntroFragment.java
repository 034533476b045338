/*
 * Shows one page of the app introduction. It reads a serialized content object from its arguments
 * and plays that object's Lottie animation. It sets header and subheader text, picked by index
 * from two string-array resources, then slides and fades both lines in. initUI reruns from
 * onCreateView, from onStart and whenever the page becomes the visible one, each time hiding the
 * text first and animating it back in. onStop rewinds the animation and hides the text, while
 * losing menu visibility hides the whole root view.
 */
package org.kp.m.appintro.view;

import org.kp.app.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import org.kp.m.core.view.BaseFragment;

public class AppIntroFragment extends BaseFragment {

    public View rootView;
    public TextView headerView;
    public TextView subHeaderView;
    public LottieAnimationView animationView;

    /**
     * Slides the view up from one parent height below its place over 200 ms while fading it from
     * transparent to opaque over 500 ms; fill-after keeps it at the end state. Offsets of 200 and
     * 500 ms make the subheader start 300 ms after the header.
     */
    public final void animateIn(View view, long offset) {

        TranslateAnimation translateAnimateIn = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F,
                Animation.RELATIVE_TO_PARENT,
                0.0F, Animation.RELATIVE_TO_PARENT,
                1.0F, Animation.RELATIVE_TO_PARENT,
                0.0F);
        translateAnimateIn.setDuration(200);

        AlphaAnimation fadeAnimationIn = new AlphaAnimation(0F, 1F);
        fadeAnimationIn.setDuration(500);

        AnimationSet animationSetIn = new AnimationSet(true);
        animationSetIn.addAnimation(translateAnimateIn);
        animationSetIn.addAnimation(fadeAnimationIn);
        animationSetIn.setFillAfter(true);
        animationSetIn.setStartOffset(offset);

        view.setAnimation(animationSetIn);
        view.setVisibility(View.VISIBLE);


    }

    public void initUI(View rootView) {
        Bundle args = getArguments();
        if(args != null) {
            // The key must match the one the pager adapter writes. With no content, the views are
            // found and hidden but nothing plays.
            AppIntroContent introContent = (AppIntroContent) args.getSerializable("INTRO_CONTENT");

            animationView = rootView.findViewById(R.id.animation_view);

            headerView = rootView.findViewById(R.id.app_intro_header);
            headerView.setVisibility(View.GONE);

            subHeaderView = rootView.findViewById(R.id.app_intro_subheader);
            subHeaderView.setVisibility(View.GONE);

            if (introContent != null) {

                animationView.setAnimation(introContent.getAnimationContent());

                animationView.playAnimation();

                String[] headerContents = getResources().getStringArray(R.array.app_intro_header_content_array);
                String[] subHeaderContents = getResources().getStringArray(R.array.app_intro_subheader_content_array);

                // An index beyond a resource array's length throws ArrayIndexOutOfBoundsException.
                headerView.setText(headerContents[introContent.getHeaderResPosition()]);
                subHeaderView.setText(subHeaderContents[introContent.getSubHeaderResPosition()]);

                animateIn(headerView, 200L);
                animateIn(subHeaderView, 500L);
            }
        }

    }

    public final void showView(View rootView) {

        this.animationView = rootView.findViewById(R.id.animation_view);
        animationView.playAnimation();

        rootView.setVisibility(View.VISIBLE);
    }


    public final void hideView(View rootView) {

        // Clearing first drops the filled-after end state, so the next animateIn starts from
        // scratch.
        rootView.clearAnimation();
        rootView.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_app_intro, container, false);
        initUI(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        initUI(rootView);
    }

    @Override
    public void onStop() {
        super.onStop();
        // These fields are set only once initUI has run with arguments, so the reset is skipped
        // before then.
        if(animationView != null && headerView != null && subHeaderView != null) {
            animationView.setFrame(0);
            animationView.setProgress(0.0f);
            hideView(headerView);
            hideView(subHeaderView);
        }

    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            initUI(rootView);
            showView(rootView);
        } else {
            hideView(rootView);
        }
    }
}
