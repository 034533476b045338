/*
 * Shows an appointment barcode image, a title and a key label inside a section that opens and
 * closes when the user taps the header or the chevron. setViewModel accepts only a
 * BarcodeViewModel. It applies the theme and click listeners, clears earlier bindings, then binds
 * four observables. The bitmap observer sizes a square bitmap to a fixed side. It scales any other
 * bitmap to the image view's laid-out width at a fixed height. The section's open or closed state
 * is stored only in the holder's visibility: syncExpansion reads it, and setExpanded changes it
 * together with the chevron's rotation and content description.
 */
package epic.mychart.android.library.appointments.Views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mvvmObserver.BindingRegistry;
import com.brivitra.patientengagement.core.mvvmObserver.ChangeObserver;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.ViewModels.AppointmentStateHandler;
import epic.mychart.android.library.appointments.ViewModels.BarcodeViewModel;
import epic.mychart.android.library.customobjects.DisplayText;
import epic.mychart.android.library.utilities.ViewUtils;

/**
 * A view that displays an appointment's 1D or 2D barcode in an expandable section.
 * <p>
 * To use this view, pass a {@link BarcodeViewModel} to {@link BarcodeView#setViewModel(AppointmentStateHandler)}.
 *
 */
public class BarcodeView extends FrameLayout implements AppointmentInfoBindable {

    /**
     * Looked up once by initViews; the chevron and header also get click listeners from
     * applyTheme.
     */
    private TextView detailLabel;
    private ImageView barcodeImage;
    private TextView keyLabel;
    private FrameLayout rootView;
    private TextView headerLabel;
    private ImageView chevronIcon;
    private LinearLayout holder;

    @Keep
    public BarcodeView(Context context) {
        super(context);
        initViews();
    }

    public BarcodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BarcodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public void setViewModel(@NonNull AppointmentStateHandler viewModel) {
        if (!(viewModel instanceof BarcodeViewModel)) {
            return;
        }
        // Runs on every setViewModel call. Each setOnClickListener call replaces the earlier
        // listener rather than adding a second one.
        applyTheme();
        final BarcodeViewModel barcodeViewModel = (BarcodeViewModel)viewModel;
        BindingRegistry.removeBindingsFromObserver(this);

        barcodeViewModel.barcodeTitle.bindAndFire(this, new ChangeObserver<BarcodeView, DisplayText>() {
            @Override
            public void onChange(@NonNull BarcodeView barcodeView, @Nullable DisplayText oldValue, @Nullable DisplayText newValue) {
                String titleText = newValue == null ? null : newValue.getString(barcodeView.getContext());
                ViewUtils.setText(barcodeView.detailLabel, titleText);
            }
        });
        barcodeViewModel.locationAddress.bindAndFire(this, new ChangeObserver<BarcodeView, Bitmap>() {
            @Override
            public void onChange(@NonNull final BarcodeView barcodeView, @Nullable Bitmap oldValue, @Nullable final Bitmap newValue) {
                // A null bitmap hides the image entirely instead of clearing it.
                if (newValue == null) {
                    barcodeView.barcodeImage.setVisibility(GONE);
                }
                else {
                    barcodeView.barcodeImage.setVisibility(VISIBLE);

                    //Check if a 2D (square) or 1D (rectangular) barcode
                    if (newValue.getHeight() == newValue.getWidth()) { //2D barcode
                        //Standard 2D barcode side size in dp * display density
                        final int barcodeSide = (int)(getResources().getDimension(R.dimen.wp_appointment_2dbarcodeside) + 0.5f);
                        // Adding 0.5f before the int cast rounds the pixel dimension to the
                        // nearest whole pixel, e.g. 150.6 becomes 151. Passing false to
                        // createScaledBitmap skips bilinear filtering.
                        barcodeView.barcodeImage.setImageBitmap(Bitmap.createScaledBitmap(newValue, barcodeSide, barcodeSide, false));
                    }
                    else { //1D barcode
                        // The width is changed on the existing layout params before the listener
                        // is added, so the next layout pass gives the image its full parent width.
                        barcodeView.barcodeImage.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
                        //Scale based on the barcode image's laid out width
                        barcodeView.barcodeImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // This waits until the image has a width, then scales the bitmap
                                // once from the original and stops listening.
                                final int barcodeWidth = barcodeView.barcodeImage.getWidth();
                                // Before layout the width is 0. Returning keeps the listener
                                // registered, so it tries again on the next layout pass.
                                if (barcodeWidth <= 0) {
                                    return;
                                }
                                // The listener removes itself before scaling. Later layout passes,
                                // including any triggered by setImageBitmap, then do not scale the
                                // bitmap again.
                                barcodeView.barcodeImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                //Standard 1D barcode height in dp * display density
                                final int barcodeHeight = (int)(getResources().getDimension(R.dimen.wp_appointment_1dbarcodeheight) + 0.5f);
                                // Scales from the captured original bitmap. For example, a 1080 px
                                // wide view gets a 1080 px wide bitmap whose height comes from the
                                // 1D barcode dimension.
                                barcodeView.barcodeImage.setImageBitmap(Bitmap.createScaledBitmap(newValue, barcodeWidth, barcodeHeight, false));
                            }
                        });
                    }
                }
            }
        });
        barcodeViewModel.locationName.bindAndFire(this, new ChangeObserver<BarcodeView, DisplayText>() {
            @Override
            public void onChange(@NonNull BarcodeView barcodeView, @Nullable DisplayText oldValue, @Nullable DisplayText newValue) {
                String keyLabelText = newValue == null ? null : newValue.getString(barcodeView.getContext());
                ViewUtils.setText(barcodeView.keyLabel, keyLabelText);
            }
        });
        barcodeViewModel.isArrivalMonitored.bindAndFire(this, new ChangeObserver<BarcodeView, Boolean>() {
            @Override
            public void onChange(@NonNull BarcodeView barcodeView, @Nullable Boolean oldValue, @Nullable final Boolean newValue) {
                // Passing false for animated means binding only updates the visible state and
                // makes no accessibility announcement.
                setExpanded(newValue, false);
            }
        });
    }

    private void initViews() {
        // Inflating with this as root returns this view, so view.findViewById searches the
        // children attached here.
        View view = inflate(getContext(), R.layout.wp_barcode_view, this);

        rootView = (FrameLayout)view.findViewById(R.id.wp_barcode_root_view);
        detailLabel = (TextView)view.findViewById(R.id.wp_barcode_detail_label);
        barcodeImage = (ImageView)view.findViewById(R.id.wp_barcode_image_view);
        keyLabel = view.findViewById(R.id.wp_barcode_key_label);
        headerLabel = view.findViewById(R.id.wp_barcode_header_label);
        chevronIcon = view.findViewById(R.id.wp_chevron_icon);
        holder = view.findViewById(R.id.wp_barcode_holder);
    }

    private void applyTheme() {
        IPETheme pETheme = SessionManager.getThemeForCurrentOrganization();
        // When there is no theme, the chevron keeps the tint defined in the layout.
        if (pETheme != null) {
            chevronIcon.setColorFilter(pETheme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR));
        }

        headerLabel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                syncExpansion();
            }
        });
        chevronIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                syncExpansion();
            }
        });
    }

    /**
     * A true flag sets the holder to GONE, the chevron rotation to 0 and the collapsed
     * description. A false flag sets the holder to VISIBLE, the rotation to 180 and the expanded
     * description. Only animated calls announce the new state.
     */
    private void setExpanded(boolean expand, boolean animated) {
        if (expand) {
            holder.setVisibility(GONE);
            chevronIcon.setRotation(0);
            String collapsedString = getResources().getString(R.string.wp_core_ax_section_collapsed);
            chevronIcon.setContentDescription(collapsedString);
            if (animated) {
                announceForAccessibility(collapsedString);
            }
        }
        else {
            holder.setVisibility(VISIBLE);
            chevronIcon.setRotation(180);
            String expandedString = getResources().getString(R.string.wp_core_ax_section_expanded);
            chevronIcon.setContentDescription(expandedString);
            if (animated) {
                announceForAccessibility(expandedString);
            }
        }
    }

    private void syncExpansion() {
        // Passes true while the holder is visible and false while it is hidden, so each tap flips
        // it. A visible holder becomes GONE, and a hidden one becomes VISIBLE.
        boolean shouldExpand = holder.getVisibility() == VISIBLE;
        setExpanded(shouldExpand, true);
    }
}
