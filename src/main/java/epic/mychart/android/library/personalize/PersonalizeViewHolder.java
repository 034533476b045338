/*
 * Binds one person's personalization settings to a list row: the name, access expiration and
 * refusal notices, a circular photo or initials image, a nickname field, a row of color buttons
 * and an optional shortcuts button. The constructor finds the views, collects the color buttons
 * and wires listeners once. bind then fills those views for whichever item the row shows now.
 * Nickname and color edits are written straight into the bound item and reported through the
 * listener. Photo and shortcut taps hand the item to the listener. The item and the listener are
 * held only through weak references.
 */
package epic.mychart.android.library.personalize;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI;
import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.SpecialCharacterFilter;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.general.AccessStatus;
import epic.mychart.android.library.general.PatientAccess;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A row can be rebound to a different item, so bind sets every view it touches in both branches,
 * clearing text and hiding views when an item has no message.
 */
public class PersonalizeViewHolder extends RecyclerView.ViewHolder {
    private final TextView nameTextView;
    private final LinearLayout expirationContainer;
    private final TextView expirationTextView;
    private final TextView refusalTextView;
    private final ImageView photoImageView;
    private final CoreButton photoButton;
    private final TextView nicknameTextView;
    private final EditText nicknameEditText;
    private final TextView colorTextView;
    private final LinearLayout colorPickerView;
    private final CoreButton changeShortcutsButton;

    /**
     * Color buttons in the order they appear in the picker layout; updateColorSelection picks the
     * checked button by position, treating palette index n as position n-1.
     */
    private List<ImageButton> colorButtons;

    /**
     * Created on the first bind and reused after that; bind detaches it while setting the field's
     * text so that filling the row does not save a nickname.
     */
    private TextWatcher nicknameWatcher;

    /**
     * The row does not keep the item or the listener alive, so each use reads them through get();
     * once the listener has been collected elsewhere it stops receiving events.
     */
    private WeakReference<PersonalPreferenceItem> modelRef;
    private WeakReference<PersonalizeListener> listenerRef;

    public PersonalizeViewHolder(@NonNull Context context, @NonNull View itemView) {
        super(itemView);

        nameTextView = itemView.findViewById(R.id.wp_name_text_view);
        expirationContainer = itemView.findViewById(R.id.wp_expiration_message_container);
        expirationTextView = itemView.findViewById(R.id.wp_expiration_message_text_view);
        refusalTextView = itemView.findViewById(R.id.wp_refusal_message_text_view);
        photoImageView = itemView.findViewById(R.id.wp_photo_image_view);
        photoButton = itemView.findViewById(R.id.wp_photo_button);
        nicknameTextView = itemView.findViewById(R.id.wp_nickname_text_view);
        nicknameEditText = itemView.findViewById(R.id.wp_nickname_edit_text);
        colorTextView = itemView.findViewById(R.id.wp_color_text_view);
        colorPickerView = itemView.findViewById(R.id.wp_color_picker_view);
        changeShortcutsButton = itemView.findViewById(R.id.wp_change_shortcuts_button);

        setLabelText();

        applyThemeColor(context);

        // Must run before setupClickListeners, which iterates colorButtons; if the order were
        // swapped that list would still be null there.
        setupColorPicker(context);

        setupClickListeners(context);
        // Nicknames pass through the special-character filter and are capped at 20 characters.
        nicknameEditText.setFilters(new InputFilter[] {new SpecialCharacterFilter(context), new InputFilter.LengthFilter(20)});
        // Stays hidden until bind checks whether shortcut personalization is allowed.
        changeShortcutsButton.setVisibility(View.GONE);
    }

    public void setListener(PersonalizeListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    public void bind(@NonNull Context context, PersonalPreferenceItem model, UserContext userContext) {
        // Stored before the helpers below run, because updatePhoto, updatePhotoButtonText and
        // updateColorSelection all read the item through this reference.
        modelRef = new WeakReference<>(model);

        String fullname = model.getPerson().getFullname();
        nameTextView.setText(fullname);
        nameTextView.setContentDescription(context.getString(R.string.wp_personalize_name_accessibility_label, fullname));

        // A null message means no notice applies; the container is then emptied and collapsed so
        // text from a previously bound item does not linger.
        String expString = getExpirationMessage(context, model.getPerson());
        if (expString != null) {
            expirationTextView.setText(expString);
            expirationContainer.setVisibility(View.VISIBLE);
        } else {
            expirationTextView.setText("");
            expirationContainer.setVisibility(View.GONE);
        }

        String refusalString = getRefusalMessage(context, model.getPerson());
        if (refusalString != null) {
            refusalTextView.setText(refusalString);
            refusalTextView.setVisibility(View.VISIBLE);
        } else {
            refusalTextView.setText("");
            refusalTextView.setVisibility(View.GONE);
        }

        updatePhoto(context);
        // The photo button appears only when the current user has the photo upload feature; its
        // label then shows whether a photo is already set.
        if (SessionUtil.isFeatureEnabled("PHOTOUPLOAD", SessionUtil.getCurrentUser())) {
            photoButton.setVisibility(View.VISIBLE);
            updatePhotoButtonText();
        } else {
            photoButton.setVisibility(View.GONE);
        }

        String displayName = model.getDisplayName();
        String fullName = model.getPerson().getFullname();
        // Detach the watcher first, or the setText calls below would fire onTextChanged and save
        // that text back as a nickname.
        if (nicknameWatcher != null) nicknameEditText.removeTextChangedListener(nicknameWatcher);
        // The field shows a nickname only when it differs from the full name: a display name "Jo"
        // with full name "Jo Smith" shows "Jo", while a display name equal to the full name leaves
        // the field empty with the full name as its hint.
        if (displayName != null && !displayName.equals(fullName)) {
            nicknameEditText.setText(model.getDisplayName());
        } else {
            nicknameEditText.setText("");
        }
        nicknameEditText.setHint(model.getPerson().getFullname());
        addNicknameWatcher();

        updateColorSelection(context);

        IHomePageComponentAPI homePageComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);
        WebServer server = SessionUtil.getServer();
        // The shortcuts button needs the home page component, a current server and allowed access
        // for this user context; in a self-submitted app it also needs the home page enabled on
        // the server.
        if (homePageComponentAPI != null && server != null &&
                homePageComponentAPI.hasAccessForPersonalizeShortcuts(userContext) == ComponentAccessResult.ACCESS_ALLOWED &&
                !(MyChartManager.isSelfSubmittedApp() && !server.isHomePageEnabled())) { //Do not show this button if it is SS and HP not available on server.
            changeShortcutsButton.setVisibility(View.VISIBLE);

            // Only a Patient2 person gets a session patient context; any other person type passes
            // null to the title lookup.
            PatientContext patientContext = null;
            Person selectedPerson = model.getPerson();
            if (selectedPerson instanceof Patient2) {
                patientContext = SessionManager.get().getContext(userContext.getOrganization(), userContext.getUser(), (Patient2) selectedPerson);
            }
            changeShortcutsButton.setText(homePageComponentAPI.getPersonalizeShortcutsActivityTitle(patientContext, context));
        } else {
            changeShortcutsButton.setVisibility(View.GONE);
        }
    }

    private void setLabelText() {
        nicknameTextView.setText(R.string.wp_personalize_nickname_label);
        colorTextView.setText(R.string.wp_personalize_color_label);
    }

    /**
     * Called on every keystroke with the whole field text, so clearing the field stores an empty
     * nickname; the listener, if still alive, is told the item changed.
     */
    private void saveNickname(String nickname) {
        modelRef.get().setNickname(nickname);
        if (listenerRef.get() != null) listenerRef.get().onItemChanged();
    }
    /**
     * Returns null unless the person is a PatientAccess that has refused access and lists at least
     * one refused item; otherwise those items are formatted into the refusal sentence.
     */
    private String getRefusalMessage(@NonNull Context context, Person person) {
        if (!(person instanceof PatientAccess) || !((PatientAccess) person).hasRefusedAccess()) return null;
        PatientAccess access = ((PatientAccess) person);

        if (access.getRefusedItems().size() == 0) return null;
        return context.getString(R.string.wp_personalize_refusal_message, ViewUtils.getRefusedItemsText(context, (PatientAccess) person));
    }

    /**
     * Returns null unless access is EXPIRING_SOON and the expiration date string is not blank, so
     * an expiring person with no date shows no notice.
     */
    private String getExpirationMessage(@NonNull Context context, Person person) {
        if (!(person instanceof PatientAccess) || ((PatientAccess) person).getAccessStatus() != AccessStatus.EXPIRING_SOON) return null;
        PatientAccess access = ((PatientAccess) person);

        if (StringUtils2.isNullOrWhiteSpace(access.getExpirationDateString(context))) return null;
        return context.getString(R.string.wp_personalize_access_expiration_message, access.getExpirationDateString(context));
    }

    /**
     * PHOTO_SET gets the edit label and every other status gets the add label; nothing changes if
     * the item has been collected.
     */
    private void updatePhotoButtonText() {
        PersonalPreferenceItem item = modelRef.get();
        if (item == null) return;
        if (item.getPhotoStatus() == PersonalPhotoStatus.PHOTO_SET) {
            photoButton.setText(R.string.wp_personalize_edit_photo_button);
        } else {
            photoButton.setText(R.string.wp_personalize_add_photo_button);
        }
    }

    private void onPhotoButtonClick(View view) {
        if (listenerRef.get() != null) listenerRef.get().onEditPhotoClicked(modelRef.get());
    }

    /**
     * Each color button's tag is its palette index as a string; for example, a tag of "3" selects
     * palette index 3.
     */
    private void onColorClick(Context context, View view) {
        selectColor(context, Integer.parseInt((String) view.getTag()));
    }
    /**
     * Order matters: the color is stored first, so the checkmark and the initials image, which
     * both read the item's color, redraw with the new value before the listener is notified.
     */
    private void selectColor(@NonNull Context context, int color) {
        modelRef.get().setColor(Integer.valueOf(color));
        updateColorSelection(context);
        updatePhoto(context);
        if (listenerRef.get() != null) listenerRef.get().onItemChanged();
    }

    private void addNicknameWatcher() {
        // Built once per holder; later binds re-add this same instance after bind has removed it.
        if (nicknameWatcher == null) nicknameWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires on every change except bind's own setText, and saves the whole field
                // text as the nickname.
                saveNickname(charSequence.toString());
            }

            @Override public void afterTextChanged(Editable editable) {}
        };
        nicknameEditText.addTextChangedListener(nicknameWatcher);
    }

    private void onShortcutsButtonClick(View view) {
        if (listenerRef.get() != null) listenerRef.get().onChangeShortcutsClicked(modelRef.get());
    }

    /**
     * Sets up the click listeners for everything needed in this view holder
     */
    private void setupClickListeners(@NonNull Context context) {
        photoButton.setOnClickListener(this::onPhotoButtonClick);
        changeShortcutsButton.setOnClickListener(this::onShortcutsButtonClick);
        // All color buttons share one listener, and the tag of the clicked view tells them apart.
        View.OnClickListener colorClickListener = (v) -> onColorClick(context, v);
        for (ImageButton button : colorButtons) {
            button.setOnClickListener(colorClickListener);
        }
    }

    /**
     * Sets the expiration message text color when the organization has a theme
     */
    private void applyThemeColor(@NonNull Context context) {
        // The error color is applied only when the current session has an organization with a
        // theme; otherwise the layout's own text color stays.
        if (SessionManager.get().getContext() == null || SessionManager.get().getContext().getOrganization() == null)
            return;
        if (SessionManager.get().getContext().getOrganization().getTheme() == null)
            return;

        int errorColor = context.getColor(R.color.wp_ErrorTextColor);
        expirationTextView.setTextColor(errorColor);
    }

    /**
     * Sets up the color picker for this view
     */
    private void setupColorPicker(@NonNull Context context) {
        // Collects only ImageButton children, in layout order; other children of the picker are
        // skipped.
        colorButtons = new ArrayList<>();
        for (int i = 0; i < colorPickerView.getChildCount(); i++) {
            View v = colorPickerView.getChildAt(i);
            if (v instanceof ImageButton) {
                ImageButton button = (ImageButton) v;
                colorButtons.add(button);
            }
        }

        // Without a server the buttons are still collected and clickable, but they get no tint or
        // accessibility description.
        if (SessionUtil.getServer() == null) return;
        int limit = colorButtons.size();
        for (ImageButton colorButton : colorButtons) {
            int buttonColor = Integer.parseInt((String) colorButton.getTag());
            int color = SessionUtil.getServer().getBrandingConfiguration().getColorForIndex(context, buttonColor);

            // mutate() gives this button its own drawable state, so tinting one button does not
            // tint other buttons that share the same background resource.
            colorButton.getBackground().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            // The label is filled with the button's index and the button count; for example, tag 3
            // among 8 buttons passes "3" and "8".
            String contentDesc = context.getString(R.string.wp_personalize_color_accessibility_label, String.valueOf(buttonColor), String.valueOf(limit));

            colorButton.setContentDescription(contentDesc);
        }
    }

    private void updateColorSelection(@NonNull Context context) {
        WebServer server = SessionUtil.getServer();
        if (server == null) return;
        // Maps the item's current color back to its palette index.
        int selectedColorPaletteIndex = server.getBrandingConfiguration().getIndexForColor(context, modelRef.get().getColor(context));

        //Remove current checks
        for (ImageButton button : colorButtons) {
            // Every button is cleared first so that only one checkmark remains after the color
            // changes.
            button.setSelected(false);
            button.setImageDrawable(null);
        }

        //Add checks based on selected color
        if (selectedColorPaletteIndex > 0) {
            // Palette indexes start at 1 while the list starts at 0, so index 3 checks
            // colorButtons.get(2); a non-positive index leaves every button unchecked.
            ImageButton currentButton = colorButtons.get(selectedColorPaletteIndex - 1);
            currentButton.setSelected(true);
            currentButton.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.wp_checkmark));
        }
    }

    /**
     * Updates the person's photo, falling back to an image with their initials
     */
    private void updatePhoto(@NonNull Context context) {
        PersonalPreferenceItem item = modelRef.get();
        if (item == null)
            return;

        Bitmap bitmap;

        // Uses the stored photo when there is one; otherwise draws the display name's initials on
        // the item's color at 150dp converted to pixels.
        if (item.getPhoto(context) != null) {
            bitmap = item.getPhoto(context);
        } else {
            String name = item.getDisplayName();
            int size = (int) UiHelpers.convertDPtoPX(context, 150.0F);
            bitmap = UiHelpers.getImageWithInitials(context, null, item.getColor(context), name, size);
        }

        RoundedBitmapDrawable drawable;
        drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        // Either bitmap is shown clipped to a circle.
        drawable.setCircular(true);
        photoImageView.setImageDrawable(drawable);
    }
}
