/*
 * Lets the user edit per-person preferences for everyone in the user context passed in the
 * arguments, shown as a grid of items. The main flow changes a person's photo. A photo-options
 * dialog leads to FileUtil's chooser-type selection, then onUserChoseType, then the camera or
 * gallery launcher, then the cropper, and finally a decoded bitmap applied to photoUpdateItem.
 * photoUpdateItem and temporaryPhotoFile carry that flow across activity results and are written
 * to and read from the saved-state bundle. The save menu item is enabled only while some item
 * reports changes. A successful save marks items saved, broadcasts locally and finishes the
 * activity, and the back action is intercepted while changes exist.
 */
package epic.mychart.android.library.personalize;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brivitra.patientengagement.core.component.BackNavigationHandler;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption;
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.LoadingDialog;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.AlertFragments;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.file.FileChooserType;
import com.brivitra.patientengagement.core.utilities.file.FileUtil;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

import epic.mychart.android.library.R;
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier;
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult;
import epic.mychart.android.library.customobjects.AttachmentDetails;
import epic.mychart.android.library.customobjects.StoredFile;
import epic.mychart.android.library.dialogs.DialogHelper;
import epic.mychart.android.library.fragments.ProgressDialogFragment;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.general.DeepLink;
import epic.mychart.android.library.general.DeepLinkHandler;
import epic.mychart.android.library.messages.Attachment;
import epic.mychart.android.library.utilities.DeviceUtil;
import epic.mychart.android.library.utilities.IntentFactory;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Fragment displayed when choosing personal settings
 */
public class PersonalizeFragment extends Fragment implements BackNavigationHandler, FileUtil.FileChooserListener {

    /**
     * Holds one item per person in the user context, built in onCreate; the adapter reads it
     * directly, and saveState stores positions in it, so its order must match between instances
     * for a restored index to find the same person.
     */
    private final ArrayList<PersonalPreferenceItem> personalPreferenceItems = new ArrayList<>();
    /**
     * Created in the constructor so it exists before any view; each bind uses the fragment's
     * current context and user context.
     */
    private final RecyclerView.Adapter<PersonalizeViewHolder> adapter;
    private final PersonalizeActionListener actionListener;
    private ComponentHost componentHost;

    /**
     * The item whose photo is being changed; set when the options dialog opens and read when an
     * image arrives or deletion is picked, long after the click that chose it.
     */
    @Nullable
    private PersonalPreferenceItem photoUpdateItem;

    /**
     * Each launcher is registered in the constructor because AndroidX requires result callers to
     * be registered before the fragment is created; the three handle gallery, camera and crop
     * results respectively.
     */
    ActivityResultLauncher<Intent> imageChooserLauncher;

    ActivityResultLauncher<Intent> imageTakerLauncher;

    ActivityResultLauncher<Intent> cropLauncher;

    /**
     * The file the camera writes into, or a copy of the picked image; the cropper reads from it,
     * and it is saved to the state bundle so a result delivered after recreation still finds it.
     */
    @Nullable
    protected StoredFile temporaryPhotoFile;

    /**
     * Limits the photo disclaimer to once per fragment instance; it is not written by saveState,
     * so a recreated fragment may show it again.
     */
    private boolean disclaimerShown;

    private RecyclerView recyclerView;

    /**
     * The user context is stored under "userContext", the key getUserContext reads; onCreate
     * builds the grid from its person list, so without it the grid stays empty.
     */
    public static PersonalizeFragment newInstance(UserContext userContext) {
        PersonalizeFragment fragment = new PersonalizeFragment();

        Bundle args = new Bundle();
        args.putParcelable("userContext", userContext);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Returning true consumes the back action and shows the save or discard dialog instead; false
     * lets the host navigate as usual.
     */
    @Override
    public boolean handleBackNavigation() {
        if (hasUnsavedChanges()) {
            showUnsavedChangesDialog();
            return true;
        }
        return false;
    }

    public PersonalizeFragment() {
        super();
        this.imageChooserLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::handleImageChooserResult);
        this.imageTakerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::handleImageTakerResult);
        this.cropLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::handleCropResult);
        this.adapter = new RecyclerView.Adapter<PersonalizeViewHolder>() {
            @NonNull
            @Override
            public PersonalizeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflating with a null parent means layout attributes on the item's root are not
                // applied by inflation.
                View view = View.inflate(getContext(), R.layout.wp_personal_preferences_item, null);
                return new PersonalizeViewHolder(getContext(), view);
            }

            @Override
            public void onBindViewHolder(@NonNull PersonalizeViewHolder holder, int position) {
                // Binding needs a context for resources, so a detached fragment leaves the holder
                // unbound.
                if (getContext() == null) {
                    return;
                }
                PersonalPreferenceItem preferenceItem = getItems().get(position);
                holder.bind(getContext(), preferenceItem, getUserContext());
                // The listener is set on every bind because recycled holders are rebound to other
                // items.
                holder.setListener(getActionListener());
            }

            @Override
            public int getItemCount() {
                return getItems().size();
            }
        };
        this.actionListener = new PersonalizeActionListener() {
            @Override
            public void onItemsChanged() {
                // Forces onPrepareOptionsMenu to run again so the save item's enabled state
                // follows the latest edits.
                if (getActivity() != null) {
                    getActivity().invalidateOptionsMenu();
                }
            }

            @Override
            public void onShortcutsClick(@Nullable PersonalPreferenceItem item) {
                if (item == null) {
                    return;
                }
                // The deep link names the tapped person through WprId and asks for
                // SwitchPersonContext, so the shortcuts screen opens for that person; nothing
                // happens when no URL is available.
                Person person = item.getSession();
                Map<DeepLinkParam, Object> deepLinkParams = new HashMap<>();
                deepLinkParams.put(DeepLinkParam.WprId, person.getIdentifier());
                Set<DeepLinkOption> options = new HashSet<>();
                options.add(DeepLinkOption.SwitchPersonContext);
                String changeShortcutsDeepLinkUrl =
                        new WPAPIActivityIdentifier.ChangeShortcuts().deepLinkUrl();
                if (changeShortcutsDeepLinkUrl != null) {
                    DeepLink deepLink = new DeepLink(changeShortcutsDeepLinkUrl, deepLinkParams, options);
                    openDeepLink(getContext(), deepLink);
                }
            }

            @Override
            public void onPhotoClick(PersonalPreferenceItem item) {
                if (item == null) {
                    return;
                }
                triggerPhotoOptions(item);
            }
        };
    }

    /**
     * Offers only what the device supports. Select is listed only with external storage mounted,
     * take only with storage plus a camera, and delete only when the photo status is PHOTO_SET.
     * Example: storage, camera and a photo give select, take, delete in that order, while no
     * storage and no photo give only cancel. The builder is applied to a ProgressDialogFragment
     * that the host shows as an alert.
     */
    private void showPhotoOptions(PersonalPreferenceItem personalPreferenceItem) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (componentHost == null) {
            return;
        }
        ProgressDialogFragment progressDialog = ProgressDialogFragment.newInstance();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        progressDialog.applyTo(dialogBuilder);
        dialogBuilder.setTitle(R.string.wp_personalize_photo_options_alert_title);

        ArrayList<PersonalizeFragment.EditPhotoPromptItem> photoOptions = new ArrayList<>();
        if (DeviceUtil.isExternalStorageMounted()) {
            photoOptions.add(EditPhotoPromptItem.SELECT_EXISTING_PHOTO);
            if (DeviceUtil.hasCamera(context)) {
                photoOptions.add(EditPhotoPromptItem.TAKE_NEW_PHOTO);
            }
        }
        if (personalPreferenceItem.getPhotoStatus() == PersonalPhotoStatus.PHOTO_SET) {
            photoOptions.add(EditPhotoPromptItem.DELETE_PHOTO);
        }
        dialogBuilder.setNegativeButton(getString(R.string.wp_generic_cancel), null);
        // Saved before the dialog appears because the click handler and the later activity results
        // read this field, not the argument.
        photoUpdateItem = personalPreferenceItem;
        DialogInterface.OnClickListener clickListener = (dialog, which) -> onPhotoOptionSelected(photoOptions, dialog, which);
        // Labels come from the same list in the same order, so the tapped index maps straight back
        // through photoOptions.get(which).
        dialogBuilder.setItems(photoOptions.stream().map(x -> x.getString(context)).toArray(CharSequence[]::new), clickListener);

        componentHost.launchComponentFragment(progressDialog, NavigationType.ALERT);
    }

    /**
     * Take and select go through FileUtil's chooser-type selection, which returns through
     * onUserChoseType; delete acts at once on photoUpdateItem.
     */
    private void onPhotoOptionSelected(ArrayList<EditPhotoPromptItem> photoOptions, DialogInterface dialog, int which) {
        EditPhotoPromptItem item = photoOptions.get(which);
        switch (item) {
            case TAKE_NEW_PHOTO: {
                Set<FileChooserType> chooserTypeSet = Collections.singleton(FileChooserType.ImageTaker);
                FileUtil.getFileChooserTypeSelectionForFragment(this, chooserTypeSet);
                break;
            }
            case SELECT_EXISTING_PHOTO: {
                Set<FileChooserType> chooserTypeSet = Collections.singleton(FileChooserType.ImageChooser);
                FileUtil.getFileChooserTypeSelectionForFragment(this, chooserTypeSet);
                break;
            }
            case DELETE_PHOTO: {
                deletePhoto(photoUpdateItem);
                break;
            }
        }
    }

    /**
     * Speaks a confirmation through TalkBack after a photo is cleared.
     */
    private static void announceDeletion(Context context) {
        AccessibilityUtil.announceWithTalkBack(context, R.string.wp_personalize_delete_photo_accessibility_text);
    }

    /**
     * Returns the items that report changes, in list order; null when detached, an empty list when
     * nothing changed.
     */
    private List<PersonalPreferenceItem> getVisibleItems() {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        ArrayList<PersonalPreferenceItem> changedItems = new ArrayList<>();
        for (PersonalPreferenceItem item : personalPreferenceItems) {
            if (item.hasChanges(context)) {
                changedItems.add(item);
            }
        }
        return changedItems;
    }

    /**
     * The host is captured only if the activity implements ComponentHost; otherwise the title, the
     * photo options and the unsaved-changes dialog are skipped.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof ComponentHost) {
            componentHost = (ComponentHost) context;
        }
    }

    /**
     * Rebuilds the layout manager so the column count follows the new orientation when the
     * activity handles rotation itself.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutColumns(newConfig.orientation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When sessions are not allowed, no items or menu are set up, so the screen shows nothing
        // to edit.
        if (!SessionUtil.isAllowed()) {
            return;
        }

        setHasOptionsMenu(true);
        if (getUserContext() != null && getUserContext().getPersonList() != null) {
            for (Person linkedPerson : getUserContext().getPersonList()) {
                PersonalPreferenceItem item = new PersonalPreferenceItem(getContext(), linkedPerson);
                personalPreferenceItems.add(item);
            }
        }
        // Must run after the items are built, since the saved photo target is resolved as an index
        // into that list.
        restoreState(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Supplies the save item that onPrepareOptionsMenu enables or disables.
        inflater.inflate(R.menu.wp_personalize, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wp_personalize_fragment, container, false);
        // Assigned first because setupRecyclerView and updateLayoutColumns both use it.
        recyclerView = view.findViewById(R.id.wp_recycler_view);
        updateTitle();
        applyBackgroundColor(view);
        setupRecyclerView();
        return view;
    }

    private void updateTitle() {
        if (componentHost != null) {
            componentHost.setComponentTitle(getString(R.string.wp_personalize_title));
        }
    }

    /**
     * Each side gets half the spacing, so neighbouring items add up to the full gap. Example: a 10
     * dp horizontal gap becomes 5 dp per side, and a 20 dp vertical gap becomes 10 dp above and
     * below, while the outer edges keep half.
     */
    private void setupRecyclerView() {
        recyclerView.setAdapter(adapter);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            private final int itemSpacing = (int) UiHelpers.convertDPtoPX(getContext(), 10f);
            private final int itemVerticalSpacing = (int) UiHelpers.convertDPtoPX(getContext(), 20f);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = itemSpacing / 2;
                outRect.right = itemSpacing / 2;
                outRect.top = itemVerticalSpacing / 2;
                outRect.bottom = itemVerticalSpacing / 2;
            }
        };
        recyclerView.addItemDecoration(itemDecoration);
        if (getContext() != null) {
            // Sets the first column count from the current orientation; later changes come through
            // onConfigurationChanged.
            updateLayoutColumns(getContext().getResources().getConfiguration().orientation);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.wp_menu_personalize_save) {
            // Saves only the items that report changes.
            savePreferences(getVisibleItems());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Enabled only while some item has changes; onItemsChanged invalidates the menu so this is
        // re-evaluated after each edit.
        menu.findItem(R.id.wp_menu_personalize_save).setEnabled(hasUnsavedChanges());
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        UiHelpers.applyThemeToMenuItems(getContext(), menu, theme);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (getUserContext() != null) {
            // Forwards permission results so FileUtil can resume a chooser selection that waited
            // on a permission; skipped without a user context.
            FileUtil.onRequestPermissionsResultForFragment(requestCode, permissions, grantResults, this, getUserContext());
        }
    }

    /**
     * Nothing needs rebuilding here; layout changes are handled in onConfigurationChanged.
     */
    @Override
    public void onRetainedConfigurationChange() {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the photo target and temporary file so a pending camera, gallery or crop result
        // can complete after recreation.
        saveState(outState);
    }

    /**
     * No loading indicator has been shown at this point, so cancelling leaves nothing to undo.
     */
    @Override
    public void onUserCanceledTypeSelection() {

    }

    @Override
    public void onUserChoseType(FileChooserType fileChooserType) {
        // Only the two image types are handled; any other type is ignored.
        switch (fileChooserType) {
            case ImageChooser: {
                launchImageChooser();
                break;
            }
            case ImageTaker: {
                launchImageTaker();
                break;
            }
        }
    }

    private void launchImageTaker() {
        // Does nothing when detached.
        Optional.ofNullable(getContext()).ifPresent(this::launchPhotoTaker);
    }

    private void launchPhotoTaker(Context context) {
        // The indicator stays up until a result handler or onPhotoReady dismisses it, or until the
        // storage check below fails.
        LoadingDialog.showLoadingIndicator(this);
        // A fresh temporary jpg file; the camera intent gets its URI and writes the full image
        // there.
        temporaryPhotoFile = new StoredFile(context, FileUtil.FileType.MYCHART_EXTERNAL_TEMPORARY,
                "jpg");

        if (!temporaryPhotoFile.isStorageAvailable()) {
            hideLoadingIndicator();
            ToastUtils.makeText(context,
                    getString(R.string.wp_generic_toast_extstoragenotavailable), Toast.LENGTH_LONG).show();
            return;
        }

        imageTakerLauncher.launch(FileUtil.getImageTakerIntent(temporaryPhotoFile.getUri(context)));
    }

    /**
     * The camera writes into temporaryPhotoFile rather than returning the image, so on success the
     * cropper is started on that file; a cancelled capture only hides the indicator.
     */
    private void handleImageTakerResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            hideLoadingIndicator();
            return;
        }
        launchCropper();
    }

    private void handleCropResult(ActivityResult result) {
        Context context = getContext();
        if (result.getResultCode() != Activity.RESULT_OK || context == null) {
            hideLoadingIndicator();
            return;
        }
        // A bitmap in the "data" extra wins; otherwise the URI in the result data is decoded, and
        // if both are absent the bitmap is null and onPhotoReady only hides the indicator.
        Optional<Bitmap> thumbnailBitmap = extractThumbnail(result);
        Optional<Uri> fullImageUri = Optional.ofNullable(result.getData()).map(Intent::getData);
        Bitmap bitmap = thumbnailBitmap.orElseGet(() -> loadBitmap(context, fullImageUri.orElse(null)));
        onPhotoReady(context, bitmap);
    }

    /**
     * A null bitmap leaves the item unchanged; the disclaimer is shown before the photo is
     * applied, at most once.
     */
    private void onPhotoReady(@NonNull Context context, @Nullable Bitmap bitmap) {
        if (bitmap != null) {
            showPhotoDisclaimer(context);
            applyPhoto(photoUpdateItem, bitmap);
        }

        hideLoadingIndicator();
    }

    private void launchCropper() {
        Context context = getContext();
        Optional.ofNullable(context).ifPresent(this::startCrop);
    }

    /**
     * Asks for a 1024 by 1024 crop of temporaryPhotoFile. If building or launching the intent
     * throws, the uncropped image is decoded and applied instead, so the user still gets a photo.
     */
    private void startCrop(Context context) {
        AttachmentDetails attachmentDetails = new AttachmentDetails(context, temporaryPhotoFile);
        attachmentDetails.setAttachmentType(Attachment.AttachmentType.IMAGE);
        AccessibilityUtil.announceWithTalkBack(context, R.string.wp_personalize_crop_photo_accessibility_text);
        try {
            Intent cropIntent = IntentFactory.createCropIntent(context, attachmentDetails, 1024, 1024,
                    null, true);
            cropLauncher.launch(cropIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
            applyPickedImage(context, attachmentDetails.getUri(context));
        }
    }

    /**
     * Sets the bitmap on the item, then redraws only that row.
     */
    private void applyPhoto(@NonNull PersonalPreferenceItem target, @NonNull Bitmap bitmap) {
        target.setPhoto(bitmap);
        refreshItem(target);
    }

    /**
     * The position is found with indexOf, so only that row is rebound; onItemsChanged then
     * refreshes the save item.
     */
    private void refreshItem(@NonNull PersonalPreferenceItem target) {
        int index = personalPreferenceItems.indexOf(target);
        adapter.notifyItemChanged(index);
        actionListener.onItemsChanged();
    }

    /**
     * Clears the photo, redraws the row and, when attached, announces the deletion.
     */
    private void deletePhoto(@NonNull PersonalPreferenceItem target) {
        target.clearPhoto();
        refreshItem(target);
        Optional.ofNullable(getContext()).ifPresent(PersonalizeFragment::announceDeletion);
    }

    /**
     * The dialog's save button takes the same path as the menu save.
     */
    private void onSaveChanges(DialogInterface dialogInterface, int i) {
        savePreferences(getVisibleItems());
    }

    /**
     * Discarding finishes the host activity without calling savePreferences.
     */
    private void onDiscardChanges(DialogInterface dialogInterface, int i) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Portrait uses one column and every other orientation two; a new layout manager is set each
     * time because the span count is fixed when it is built.
     */
    private void updateLayoutColumns(int orientation) {
        int columnCount = (orientation == Configuration.ORIENTATION_PORTRAIT)
                ? 1 : 2;
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    private List<PersonalPreferenceItem> getItems() {
        return personalPreferenceItems;
    }

    private PersonalizeActionListener getActionListener() {
        return actionListener;
    }

    @Nullable
    private UserContext getUserContext() {
        // Null when the arguments or the "userContext" key are missing, so callers check for null.
        if (getArguments() != null && getArguments().containsKey("userContext")) {
            return getArguments().getParcelable("userContext");
        }
        return null;
    }

    /**
     * Uses the organization theme's background color; if any link from context to organization to
     * theme is missing, the layout keeps its own background.
     */
    private void applyBackgroundColor(@NonNull View view) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        OrganizationContext userContext = getUserContext();
        if (userContext == null) {
            return;
        }
        IPEOrganization organization = userContext.getOrganization();
        if (organization == null) {
            return;
        }
        IPETheme theme = organization.getTheme();
        if (theme == null) {
            return;
        }

        int backgroundColor = theme.getBrandedColor(context, IPETheme.BrandedColor.BACKGROUND_COLOR);
        view.setBackgroundColor(backgroundColor);
    }

    /**
     * Forces a software-backed bitmap so its pixels stay in ordinary memory and can be read by
     * code; the default allocator may choose a hardware bitmap.
     */
    private static void configureDecoder(ImageDecoder decoder,
                                         ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    /**
     * Below API 28 it uses MediaStore's getBitmap, and from API 28 ImageDecoder. Any exception,
     * such as a missing file or an unreadable format, yields empty, so callers treat a failed
     * decode like no image.
     */
    private static Optional<Bitmap> decodeBitmap(@NonNull Context context, @Nullable Uri uri) {
        if (uri == null) {
            return Optional.empty(); // no source -> no result
        }
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                return Optional.of(bitmap);
            }
            ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), uri);
            Bitmap bitmap = ImageDecoder.decodeBitmap(source, PersonalizeFragment::configureDecoder);
            return Optional.of(bitmap);
        } catch (Exception ignored) {
            return Optional.empty();
        }
    }

    /**
     * Null-returning form of decodeBitmap, used as the fallback in handleCropResult.
     */
    private static Bitmap loadBitmap(Context context, Uri uri) {
        return decodeBitmap(context, uri).orElse(null);
    }

    /**
     * Returns empty when there is no result intent, no extras or no "data" bitmap, because
     * Optional.map turns a null result into empty.
     */
    private static Optional<Bitmap> extractThumbnail(@NonNull ActivityResult result) {
        return Optional.ofNullable(result.getData())
                .map(Intent::getExtras)
                .map(PersonalizeFragment::getBitmapFromExtras);
    }

    /**
     * API 33 added the typed getParcelable; older versions use the untyped call.
     */
    private static Bitmap getBitmapFromExtras(Bundle extras) {
        if (Build.VERSION.SDK_INT < 33) {
            return extras.getParcelable("data");
        }
        return extras.getParcelable("data", Bitmap.class);
    }

    private void handleImageChooserResult(ActivityResult result) {
        Context context = getContext();
        if (result.getResultCode() != Activity.RESULT_OK || context == null) {
            hideLoadingIndicator();
            return;
        }
        // The picker returns a content URI; a missing URI ends the flow and hides the indicator.
        Optional<Uri> pickedImageUri = Optional.ofNullable(result.getData()).map(Intent::getData);
        if (result.getResultCode() != Activity.RESULT_OK || !pickedImageUri.isPresent()) {
            hideLoadingIndicator();
            return;
        }
        // Copies the picked image into a temporary file so the cropper reads it the same way as a
        // camera photo; a failed copy returns null and ends the flow.
        temporaryPhotoFile = StoredFile.fromUri(context, FileUtil.FileType.MYCHART_EXTERNAL_TEMPORARY, pickedImageUri.get());
        if (temporaryPhotoFile == null) {
            hideLoadingIndicator();
            return;
        }
        launchCropper();
    }

    /**
     * Used when cropping cannot start, so the picked or captured image is applied as it is.
     */
    private void applyPickedImage(@NonNull Context context, @Nullable Uri uri) {
        Bitmap bitmap = decodeBitmap(context, uri).orElse(null);
        onPhotoReady(context, bitmap);
    }

    private void launchImageChooser() {
        // Shown before launching; handleImageChooserResult or onPhotoReady dismisses it.
        LoadingDialog.showLoadingIndicator(this);
        Intent imageChooserIntent = FileUtil.getImageChooserIntent(new String[0]);
        imageChooserLauncher.launch(imageChooserIntent);
    }

    private void hideLoadingIndicator() {
        LoadingDialog.dismissLoadingIndicator(this);
    }

    /**
     * False when detached, because getVisibleItems then returns null.
     */
    private boolean hasUnsavedChanges() {
        List<PersonalPreferenceItem> changes = getVisibleItems();
        if (changes == null) {
            return false;
        }
        return getVisibleItems().size() > 0;
    }

    private void savePreferences(List<PersonalPreferenceItem> visibleItems) {
        // On success or failure the callbacks dismiss the loading indicator shown below and then
        // either close the screen or show an error.
        PersonalPreferencesService.PersonalPreferencesSaver.savePreferences(visibleItems,
                new PersonalPreferencesService.SaveCallback() {
                    @Override
                    public void onSuccess() {
                        onSaveSucceeded(PersonalizeFragment.this);
                    }

                    @Override
                    public void onFailure() {
                        onSaveFailed(PersonalizeFragment.this);
                    }
                });
        LoadingDialog.showLoadingIndicator(this);
    }

    private void saveState(@NonNull Bundle outState) {
        if (photoUpdateItem != null) {
            // Stored as a position, not the object; indexOf gives -1 if the item is no longer in
            // the list.
            int indexOfTarget = personalPreferenceItems.indexOf(photoUpdateItem);
            outState.putInt("personalPreferencesIndexUndergoingPhotoUpdate", indexOfTarget);
        }
        if (temporaryPhotoFile != null) {
            outState.putParcelable("temporaryPhotoFile", temporaryPhotoFile);
        }
    }

    private void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        int savedPersonalPreferencesIndex =
                savedInstanceState.getInt("personalPreferencesIndexUndergoingPhotoUpdate", -1);
        if (savedPersonalPreferencesIndex >= 0 && savedPersonalPreferencesIndex < personalPreferenceItems.size()) {
            photoUpdateItem = personalPreferenceItems.get(savedPersonalPreferencesIndex);
        }
        // Overwritten from the bundle, so it becomes null when no file was saved.
        temporaryPhotoFile =
                savedInstanceState.getParcelable("temporaryPhotoFile");
    }

    private void triggerPhotoOptions(PersonalPreferenceItem item) {
        showPhotoOptions(item);
    }

    /**
     * Static helpers take the fragment explicitly, so the save callbacks reach this instance
     * through one parameter.
     */
    private static void onSaveFailed(PersonalizeFragment fragment) {
        fragment.showSaveError();
    }

    private static void onSaveSucceeded(PersonalizeFragment fragment) {
        fragment.onPreferencesSaved();
    }

    /**
     * Dismisses the indicator, then marks each changed item saved so it no longer counts as a
     * change.
     */
    private void onPreferencesSaved() {
        LoadingDialog.dismissLoadingIndicator(this);
        List<PersonalPreferenceItem> changes = getVisibleItems();

        if (changes != null) {
            for (PersonalPreferenceItem item : changes) {
                item.markSaved();
            }
        }

        if (getContext() != null) {
            // Sends "personalPreferencesUpdated" through the in-process LocalBroadcastManager so
            // registered receivers can refresh.
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
            Intent intent = new Intent();
            intent.setAction("personalPreferencesUpdated");
            localBroadcastManager.sendBroadcast(intent);
        }

        // Closes the screen once the save has finished.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Keeps every edit in place so the user can try saving again after the toast.
     */
    private void showSaveError() {
        LoadingDialog.dismissLoadingIndicator(this);
        ToastUtils.makeText(
                getContext(),
                getString(R.string.wp_personalize_error_failed_save),
                Toast.LENGTH_LONG
        ).show();
    }

    /**
     * Runs the deep link; see showDeepLinkError for how failures are reported.
     */
    private void openDeepLink(Context context, DeepLink deepLink) {
        showDeepLinkError(context, deepLink);
    }

    private void showDeepLinkError(Context context, DeepLink deepLink) {
        // Executes the deep link and shows an error dialog only for a non-success result whose
        // message is not empty.
        WPAPIDeepLinkExecuteResult result = DeepLinkHandler.executeDeepLink(context, deepLink);
        if (result != WPAPIDeepLinkExecuteResult.ExecuteSuccess) {
            String errorMessage = result.getErrorMessage(context);
            if (!TextHelper.isEmpty(errorMessage)) {
                DialogHelper.showErrorDialog(context, context.getString(R.string.wp_generic_failure_title), errorMessage);
            }
        }
    }

    /**
     * The text comes from the custom strings. A blank value shows nothing and leaves
     * disclaimerShown false, so the check runs again on the next photo.
     */
    private void showPhotoDisclaimer(@NonNull Context context) {
        if (disclaimerShown) {
            return;
        }
        String disclaimer = CustomStrings.getString(context,
                CustomStrings.StringType.PERSONALIZE_PHOTO_DISCLAIMER);
        if (StringUtils2.isNullOrWhiteSpace(disclaimer)) {
            return;
        }

        AlertFragments.AlertFragment fragment = AlertFragments.makeAlertFragment(context,
                SessionManager.getThemeForCurrentOrganization(), null, disclaimer, Boolean.TRUE);
        fragment.addOKButton(context, null);
        fragment.show(getChildFragmentManager(), null);

        disclaimerShown = true;
    }

    /**
     * Themed from the user context. Save runs savePreferences and discard finishes the activity,
     * and nothing appears when no host was captured on attach.
     */
    private void showUnsavedChangesDialog() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        String title = getString(R.string.wp_personalize_unsaved_updates_title);
        String message = getString(R.string.wp_personalize_unsaved_updates_message);
        AlertFragments.AlertFragment fragment = AlertFragments.makeAlertFragment(context,
                getUserContext(), title, message, Boolean.TRUE);
        fragment.addPositiveButton(
                getString(R.string.wp_personalize_unsaved_updates_save_button),
                this::onSaveChanges);
        fragment.addNegativeButton(
                getString(R.string.wp_personalize_unsaved_updates_discard_button),
                this::onDiscardChanges);

        if (componentHost != null) {
            componentHost.launchComponentFragment(fragment, NavigationType.ALERT);
        }
    }


    /**
     * Labels for the photo-options dialog. Which items are shown, and their order, are decided in
     * showPhotoOptions, not by the declaration order here.
     */
    public enum EditPhotoPromptItem {
        TAKE_NEW_PHOTO(R.string.wp_personalize_take_photo_button),
        SELECT_EXISTING_PHOTO(R.string.wp_personalize_select_photo_button),
        DELETE_PHOTO(R.string.wp_personalize_delete_photo_button);

        @StringRes
        final int stringResource;

        EditPhotoPromptItem(@StringRes int stringResource) {
            this.stringResource = stringResource;
        }

        public String getString(@NonNull Context context) {
            return context.getString(stringResource);
        }
    }
}
