/*
 * Abstract binding for the fragment_survey_bottom_sheet layout. The static inflate methods build
 * the concrete binding from that layout id, and the constructor stores typed references to its
 * animation, buttons, comment field, texts, image, group and five radio buttons. The binding
 * carries two variables, a GmwSurveyViewState and a GmwHubSurveyViewModel; their setters are left
 * to a subclass, which decides how each variable reaches the views.
 */
package org.kp.m.gmw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.gmw.viewmodel.GmwHubSurveyViewModel;
import org.kp.m.gmw.viewmodel.itemstate.GmwSurveyViewState;

public abstract class SurveyBottomSheetBinding extends ViewDataBinding {
    /**
     * Uses DataBindingUtil's default component and delegates to the four-argument overload.
     */
    @NonNull
    public static SurveyBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_survey_bottom_sheet through inflateInternal; the view joins root only when
     * attachToRoot is true.
     */
    @Deprecated
    @NonNull
    public static SurveyBottomSheetBinding inflate(@NonNull LayoutInflater i, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SurveyBottomSheetBinding>inflateInternal(i, org.kp.m.gmw.R.layout.fragment_survey_bottom_sheet, root, attachToRoot, component);
    }

    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final androidx.appcompat.widget.AppCompatEditText commentEditText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.constraintlayout.widget.Group optionsGroup;
    public final androidx.appcompat.widget.AppCompatRadioButton firstRadio;
    public final androidx.appcompat.widget.AppCompatRadioButton secondRadio;
    public final android.widget.RadioGroup radioGroup;
    public final androidx.appcompat.widget.AppCompatRadioButton thirdRadio;
    public final android.widget.TextView promptText;
    public final androidx.appcompat.widget.AppCompatButton skipButton;
    public final android.widget.TextView questionText;
    public final android.widget.TextView hintText;
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final android.widget.TextView footerText;
    public final androidx.appcompat.widget.AppCompatRadioButton fourthRadio;
    public final androidx.appcompat.widget.AppCompatRadioButton fifthRadio;
    /**
     * Holds the view state last given to setGmwSurveyViewState; null until a subclass setter
     * stores one.
     */
    public GmwSurveyViewState mGmwSurveyViewState;
    /**
     * Holds the view model last given to setGmwSurveyViewModel; null until a subclass setter
     * stores one.
     */
    public GmwHubSurveyViewModel mGmwSurveyViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass tracks; the
     * seventeen view references are stored exactly as passed, in parameter order.
     */
    public SurveyBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView animationView, androidx.appcompat.widget.AppCompatButton actionButton, androidx.appcompat.widget.AppCompatEditText commentEditText, androidx.appcompat.widget.AppCompatTextView titleText, androidx.constraintlayout.widget.Group optionsGroup, androidx.appcompat.widget.AppCompatRadioButton firstRadio, androidx.appcompat.widget.AppCompatRadioButton secondRadio, android.widget.RadioGroup radioGroup, androidx.appcompat.widget.AppCompatRadioButton thirdRadio, android.widget.TextView promptText, androidx.appcompat.widget.AppCompatButton skipButton, android.widget.TextView questionText, android.widget.TextView hintText, androidx.appcompat.widget.AppCompatImageView iconImage, android.widget.TextView footerText, androidx.appcompat.widget.AppCompatRadioButton fourthRadio, androidx.appcompat.widget.AppCompatRadioButton fifthRadio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.actionButton = actionButton;
        this.commentEditText = commentEditText;
        this.titleText = titleText;
        this.optionsGroup = optionsGroup;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
        this.thirdRadio = thirdRadio;
        this.promptText = promptText;
        this.skipButton = skipButton;
        this.questionText = questionText;
        this.hintText = hintText;
        this.iconImage = iconImage;
        this.footerText = footerText;
        this.fourthRadio = fourthRadio;
        this.fifthRadio = fifthRadio;
    }
    /**
     * Left to the subclass, which decides how the state is stored and when a rebind is requested.
     */
    public abstract void setGmwSurveyViewState(@Nullable GmwSurveyViewState gmwSurveyViewState);
    /**
     * Left to the subclass, which decides how the model is stored and when a rebind is requested.
     */
    public abstract void setGmwSurveyViewModel(@Nullable GmwHubSurveyViewModel gmwSurveyViewModel);
}
