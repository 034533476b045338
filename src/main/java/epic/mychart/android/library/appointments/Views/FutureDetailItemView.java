/*
 * Row with a header label, a detail label and an accessory area that shows at most one of a
 * completion image, a loading spinner or an action button. Binding to a FutureDetailItemViewModel
 * attaches observers to its title, detail, state and button values. The state observer picks the
 * accessory through applyActionCompleteState, applyLoadingState or applyButtonState. The button
 * observer refreshes the button's icon and text, and shows the button when the state is
 * DISPLAYING_BUTTON. currentAccessory records which accessory is showing, so repeated updates do
 * not re-wire the button, and subclasses receive taps by overriding onButtonClicked.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.images.LocalDrawableImage;
import com.brivitra.patientengagement.core.mvvmObserver.BindingRegistry;
import com.brivitra.patientengagement.core.mvvmObserver.ChangeObserver;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.ActionStateHandler;
import epic.mychart.android.library.appointments.ViewModels.FutureDetailItemViewModel;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.shared.ViewModels.IconTextButtonViewModel;

import java.util.Objects;

/**
 * View for the header and "detail" row of a FeatureDetailView
 */
public class FutureDetailItemView extends FrameLayout implements ExtraDetailBindable
{

    @Keep
    public FutureDetailItemView(Context context)
    {
        super(context);
        initViews();
    }

    public FutureDetailItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public FutureDetailItemView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private TextView headerLabel;
    private TextView detailLabel;
    private RelativeLayout accessoryContainer;
    private ImageView completeImageView;
    private CoreButton actionButton;
    private ProgressBar loadingIndicator;

    /**
     * Kept so that showButton and the button observer can check the current button and state; it
     * is set before any bindings are made.
     */
    @Nullable
    private FutureDetailItemViewModel viewModel;
    /**
     * Records which accessory child is visible: the complete image, the loading indicator, the
     * action button, or null when the container is hidden.
     */
    @Nullable
    private View currentAccessory;

    /**
     * Empty hook run on every action-button tap, from either click listener; EcheckinDetailView
     * overrides it.
     */
    public void onButtonClicked(){
    }

    /**
     * Other handler types are ignored, and the existing bindings stay.
     */
    @Override
    public void setViewModel(@NonNull ActionStateHandler handler)
    {
        if (handler instanceof FutureDetailItemViewModel){
            setViewModel((FutureDetailItemViewModel) handler);
        }
    }

    public void setViewModel(FutureDetailItemViewModel viewModel)
    {
        // Stored before binding, because the button observer reads it back through getViewModel to
        // check the state.
        this.viewModel = viewModel;

        // Drops bindings registered with this view as observer, so a model bound earlier no longer
        // updates it.
        BindingRegistry.removeBindingsFromObserver(this);

        viewModel.getTitle().bindAndFire(this, new ChangeObserver<FutureDetailItemView, DisplayText>(){
            @Override
            public void onChange(@NonNull FutureDetailItemView futureDetailItemView, @Nullable DisplayText r, @Nullable DisplayText nullableNewTitle)
            {
                // A null title clears the header text.
                String text = null;
                if (nullableNewTitle != null){
                    text = nullableNewTitle.getString(futureDetailItemView.getContext());
                }

                TextView headerView = getHeaderLabel(futureDetailItemView);
                headerView.setText(text);
            }

        });

        viewModel.getDetail().bindAndFire(this, new ChangeObserver<FutureDetailItemView, DisplayText>(){
            @Override
            public void onChange(@NonNull FutureDetailItemView featureDetailView, @Nullable DisplayText r, @Nullable DisplayText nullableDetail)
            {
                String text = null;
                if (nullableDetail != null){
                    text = nullableDetail.getString(getContext());
                }

                TextView detailLabelView = FutureDetailItemView.getDetailLabel(featureDetailView);
                detailLabelView.setText(text);
            }

        });

        viewModel.getState().bindAndFire(this, new ChangeObserver<FutureDetailItemView, FutureDetailItemViewModel.State>(){
            @Override
            public void onChange(@NonNull FutureDetailItemView featureDetailView, @Nullable FutureDetailItemViewModel.State old, @Nullable FutureDetailItemViewModel.State state)
            {
                // A null state is treated like LOADING and shows the spinner. A state value
                // outside the three handled cases leaves the accessories as they are.
                if (state == null){
                    FutureDetailItemView.applyLoadingState(featureDetailView);
                } else {
                    switch (state){
                        case ACTION_COMPLETE:
                            FutureDetailItemView.applyActionCompleteState(featureDetailView);
                            break;
                        case LOADING:
                            FutureDetailItemView.applyLoadingState(featureDetailView);
                            break;
                        case DISPLAYING_BUTTON:
                            FutureDetailItemView.applyButtonState(featureDetailView);
                            break;
                    }
                }

            }

        });

        viewModel.getButton().bindAndFire(this, new ChangeObserver<FutureDetailItemView, IconTextButtonViewModel>(){
            @Override
            public void onChange(@NonNull FutureDetailItemView featureDetailView, @Nullable IconTextButtonViewModel old, @Nullable IconTextButtonViewModel iconTextButtonViewModel)
            {
                // Icon and text are refreshed whenever a button model exists, even outside
                // DISPLAYING_BUTTON, so they are already current when the state later switches to
                // it.
                if (iconTextButtonViewModel != null){

                    Drawable iconDrawable = iconTextButtonViewModel.getIconDrawable(getContext());

                    // A resource drawable is preferred. Otherwise the bitmap icon is wrapped with
                    // this view's resources and passed along with the unread flag.
                    if (iconDrawable == null){
                        Bitmap iconImage = iconTextButtonViewModel.getIcon();
                        BitmapDrawable drawable = new BitmapDrawable(getResources(), iconImage);

                        FutureDetailItemView.getActionButton(featureDetailView).setIcon(new LocalDrawableImage(drawable), iconTextButtonViewModel.isUnread(), null);
                    } else {
                        FutureDetailItemView.getActionButton(featureDetailView).setIcon(iconDrawable);
                    }

                    CoreButton featureActionButton = FutureDetailItemView.getActionButton(featureDetailView);
                    String text = iconTextButtonViewModel.getText(getContext());
                    // The text must resolve to non-null; a null text throws NullPointerException
                    // here, before setText runs.
                    Objects.requireNonNull(text);
                    featureActionButton.setText(text);

                }

                FutureDetailItemViewModel viewModel = FutureDetailItemView.getViewModel(featureDetailView);
                // Visibility is changed only in the button state, so a button change during
                // loading or completion does not override those accessories.
                if (viewModel == null || viewModel.getState().getValue() != FutureDetailItemViewModel.State.DISPLAYING_BUTTON){
                    return;
                }

                // If the feature is in the state to display a button, then the iconTextButtonViewModel shouldn't be null.
                // If it is, then we should not display the button.
                if (iconTextButtonViewModel == null){
                    FutureDetailItemView.getAccessoryContainer(featureDetailView).setVisibility(GONE);

                    FutureDetailItemView.getActionButton(featureDetailView).setVisibility(GONE);
                    FutureDetailItemView.setCurrentAccessory(featureDetailView, null);
                } else {
                    // Display the action button
                    FutureDetailItemView.getAccessoryContainer(featureDetailView).setVisibility(VISIBLE);

                    // If the button is already the current accessory, its listener is already set
                    // and only the text and icon changed. Otherwise the button is shown, wired to
                    // onButtonClicked and recorded as current.
                    if (FutureDetailItemView.getCurrentAccessory(featureDetailView) != FutureDetailItemView.getActionButton(featureDetailView)){
                        FutureDetailItemView.getActionButton(featureDetailView).setVisibility(VISIBLE);
                        FutureDetailItemView.getActionButton(featureDetailView).setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                featureDetailView.onButtonClicked();
                            }
                        });
                        FutureDetailItemView.setCurrentAccessory(featureDetailView, FutureDetailItemView.getActionButton(featureDetailView));
                    }

                }

            }

        });
    }


    /**
     * Inflates the detail item layout into this frame and caches the labels, the accessory views
     * and their container. Every constructor runs this, so these fields are set before any show
     * method uses them.
     */
    private void initViews(){
        View futureDetailView = inflate(getContext(), R.layout.wp_future_appointment_detail_item_view, this);

        headerLabel = futureDetailView.findViewById(R.id.wp_header_label);
        detailLabel = futureDetailView.findViewById(R.id.wp_detail_label);
        completeImageView = futureDetailView.findViewById(R.id.wp_action_complete_image_view);
        actionButton = futureDetailView.findViewById(R.id.wp_icon_text_button);
        loadingIndicator = futureDetailView.findViewById(R.id.wp_loading_indicator);

        accessoryContainer = futureDetailView.findViewById(R.id.wp_accessory_view_container);
    }

    /**
     * Each show method hides the other accessories and clears the button's listener wherever the
     * button is hidden, so a hidden button cannot fire onButtonClicked.
     */
    private void showActionComplete(){
        accessoryContainer.setVisibility(VISIBLE);
        actionButton.setVisibility(GONE);
        actionButton.setOnClickListener(null);
        loadingIndicator.setVisibility(GONE);

        completeImageView.setVisibility(VISIBLE);

        currentAccessory = completeImageView;
    }

    private void showLoading(){
        accessoryContainer.setVisibility(VISIBLE);
        actionButton.setVisibility(GONE);
        actionButton.setOnClickListener(null);
        completeImageView.setVisibility(GONE);

        loadingIndicator.setVisibility(VISIBLE);

        currentAccessory = loadingIndicator;
    }

    private void showButton(){

        // With no model, or no button value, the whole accessory container is hidden and
        // currentAccessory becomes null.
        boolean hasButton = viewModel != null && viewModel.getButton().getValue() != null;

        accessoryContainer.setVisibility(hasButton ? VISIBLE : GONE);

        completeImageView.setVisibility(View.GONE);
        loadingIndicator.setVisibility(GONE);

        if (hasButton){
            actionButton.setVisibility(VISIBLE);
            actionButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onButtonClicked();
                }
            });
            currentAccessory = actionButton;
        } else {
            actionButton.setVisibility(GONE);
            actionButton.setOnClickListener(null);
            currentAccessory = null;
        }
    }

    /**
     * These static accessors give the observers, which receive the view as a parameter, access to
     * its private fields and show methods.
     */
    @Nullable
    public static FutureDetailItemViewModel getViewModel(FutureDetailItemView view){
        return view.viewModel;
    }

    public static View getCurrentAccessory(FutureDetailItemView view){
        return view.currentAccessory;
    }

    public static void setCurrentAccessory(FutureDetailItemView view, View accessory){
        view.currentAccessory = accessory;
    }

    public static RelativeLayout getAccessoryContainer(FutureDetailItemView view){
        return view.accessoryContainer;
    }

    public static CoreButton getActionButton(FutureDetailItemView view){
        return view.actionButton;
    }

    public static TextView getHeaderLabel(FutureDetailItemView view){
        return view.headerLabel;
    }

    public static TextView getDetailLabel(FutureDetailItemView view){
        return view.detailLabel;
    }

    public static void applyActionCompleteState(FutureDetailItemView view){
        view.showActionComplete();
    }

    public static void applyLoadingState(FutureDetailItemView view){
        view.showLoading();
    }

    public static void applyButtonState(FutureDetailItemView view){
        view.showButton();
    }
}
