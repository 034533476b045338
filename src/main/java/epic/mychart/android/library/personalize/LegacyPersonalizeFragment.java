package epic.mychart.android.library.personalize;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.SmartGridLayout;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.core.utilities.file.FileChooserType;
import com.brivitra.patientengagement.core.utilities.file.FileUtil;
import com.brivitra.patientengagement.core.utilities.SpecialCharacterFilter;

import epic.mychart.android.library.R;
import epic.mychart.android.library.custominterfaces.AttachmentSaveCallback;
import epic.mychart.android.library.customobjects.AttachmentDetails;
import epic.mychart.android.library.customobjects.InitialsAvatarDrawable;
import epic.mychart.android.library.customobjects.StoredFile;
import epic.mychart.android.library.dialogs.CustomAlertDialog;
import epic.mychart.android.library.fragments.MyChartBaseFragment;
import epic.mychart.android.library.fragments.ProgressDialogFragment;
import epic.mychart.android.library.general.AccessStatus;
import epic.mychart.android.library.general.PatientAccess;
import epic.mychart.android.library.messages.Attachment;
import epic.mychart.android.library.utilities.ColorUtil;
import epic.mychart.android.library.utilities.DeviceUtil;
import epic.mychart.android.library.utilities.IntentFactory;
import epic.mychart.android.library.utilities.PrefsStore;
import epic.mychart.android.library.utilities.ResourceResolver;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ViewUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Lets the user personalize the photo, nickname and color of each patient they can access.
 */
public class LegacyPersonalizeFragment extends MyChartBaseFragment implements View.OnClickListener, DialogInterface.OnClickListener, FileUtil.FileChooserListener
{
    /**
     * Bundle keys for the instance state. Each must be distinct, or one value would overwrite
     * another.
     */
    private static final String _isDialogAdded = ".springboard.LegacyPersonalizeFragment#_isDialogAdded";
    private static final String _isProgressAdded = ".springboard.LegacyPersonalizeFragment#_isProgressAdded";
    private static final String _selectedPt = ".springboard.LegacyPersonalizeFragment#_selectedPt";
    private static final String _ptNdxChangedColor = ".springboard.LegacyPersonalizeFragment#_ptNdxChangedColor";
    private static final String _ptNdxChangedImage = ".springboard.LegacyPersonalizeFragment#_ptNdxChangedImage";
    private static final String _ptNdxChangedNickname = ".springboard.LegacyPersonalizeFragment#_ptNdxChangedNickname";
    private static final String _patientAccessList = ".springboard.LegacyPersonalizeFragment#_patientAccessList";
    private static final String _newImages = ".springboard.LegacyPersonalizeFragment#_newImages";
    private static final String _nicknameIds = ".springboard.LegacyPersonalizeFragment#_nicknameIds";
    private static final String _colorIndices = ".springboard.LegacyPersonalizeFragment#_colorIndices";
    private static final String _dialogFragment = ".springboard.LegacyPersonalizeFragment#_dialogFragment";
    private static final String _progressFragment = ".springboard.LegacyPersonalizeFragment#_progressFragment";
    private static final String _isFinishAfterSave = ".springboard.LegacyPersonalizeFragment#_isFinishAfterSave";
    private static final String _uriExternalFileMap = ".springboard.LegacyPersonalizeFragment#_uriExternalFileMap";

    /**
     * Preference keys for the camera output and the crop output. These values outlive the process,
     * unlike the instance state.
     */
    private static final String _croppedUserIconLocationKey = "croppedusericonlocation";
    private static final String _userIconLocationKey = "usericonlocation";

    /**
     * onPostLoginActivityResult tells the results apart by these codes, so they must stay
     * distinct.
     */
    private static final int _REQUESTCODE_IMAGEFILETAKER = 1;
    private static final int _REQUESTCODE_IMAGEFILESELECTOR = 2;
    private static final int _REQUESTCODE_IMAGECROP = 3;

    /**
     * Provides a callback by which changes can be saved
     */
    public interface SaveListener
    {
        /**
         * Called when changes to patient information have been successfully saved.
         *
         * @param savedPatients The indexes of the patients that had their information changed before being saved.
         */
        void onChangesSaved(HashSet<Integer> savedPatients);
    }

    private SaveListener saveListener;
    private LinearLayout patientContainer;
    boolean cameraAvailable;

    private String takePhotoLabel;
    private String choosePhotoLabel;
    private String deletePhotoLabel;

    private int[] nicknameViewIds; //The view IDs of the nickname field for each patient

    private int[] colorIndices; //The color indices for each patient. This allows overriding the account's color ID.

    /**
     * Sets of patient indexes waiting to be saved. A patient appears at most once in each set.
     */
    private final Set<Integer> changedNicknameIndices = new HashSet<>(SessionUtil.getPatientAccessCount());
    private final Set<Integer> changedImageIndices = new HashSet<>(SessionUtil.getPatientAccessCount());
    private final Set<Integer> changedColorIndices = new HashSet<>(SessionUtil.getPatientAccessCount());
    private int pendingSaveCount;
    private boolean wasDialogAdded = false;
    private boolean wasProgressAdded = false;
    private ArrayList<PatientAccess> patientAccessList;
    boolean hasCustomPhoto;
    private ProgressDialogFragment optionsDialog;
    private ProgressDialogFragment progressDialog;
    private PatientAccess selectedPatient;
    private boolean finishAfterSave = false;
    private boolean saveFailed = false;
    private Uri[] newImageUris; //An array containing any new images selected by the user for each patient
    /**
     * Maps a URI string to its stored copy. It resolves camera results and is passed to the crop
     * intent.
     */
    private HashMap<String, StoredFile> uriExternalFileMap = new HashMap<>();
    /**
     * The number of callbacks received for the save currently in progress.
     */
    private final AtomicInteger completedSaveCount = new AtomicInteger();

    /**
     * Holds the views of a single patient item
     */
    public static class PatientItemHolder
    {
        private final ImageView photoView;
        private final View addButton;
        private final Button editButton;
        private final TextView nicknameField;
        private final TextView patientNameField;
        private final TextView selfProxyMessage;
        private final SmartGridLayout colorGrid;
        private final TextView colorLabel;
        private final RelativeLayout warningLayout;
        private final TextView expiresText;

        /**
         * Returns an existing {@code PatientItemHolder} for this view, or creates one and
         * saves it as the tag of the view
         */
        private static PatientItemHolder getOrCreateHolder(View patientItemView)
        {
            // The holder is cached as a tag of the card, so the views are looked up only once per
            // card.
            PatientItemHolder holder = (PatientItemHolder)patientItemView.getTag(R.id.wp_key_tag_viewholder);
            if (holder == null)
            {
                holder = new PatientItemHolder(patientItemView);
                patientItemView.setTag(R.id.wp_key_tag_viewholder, holder);
            }
            return holder;
        }

        private PatientItemHolder(View patientItemView)
        {
            photoView = patientItemView.findViewById(R.id.wp_fragment_personalize_item_ptphoto);
            addButton = patientItemView.findViewById(R.id.wp_fragment_personalize_item_btnadd);
            editButton = patientItemView.findViewById(R.id.wp_fragment_personalize_item_btnedit);
            nicknameField = patientItemView.findViewById(R.id.wp_fragment_personalize_item_nickname);
            patientNameField = patientItemView.findViewById(R.id.wp_fragment_personalize_item_patientname);
            selfProxyMessage = patientItemView.findViewById(R.id.wp_fragment_personalize_item_selfproxymessage);
            colorGrid = patientItemView.findViewById(R.id.wp_fragment_personalize_item_colors);
            colorLabel = patientItemView.findViewById(R.id.wp_fragment_personalize_item_colorlabel);
            warningLayout = patientItemView.findViewById(R.id.wp_patient_access_warning);
            expiresText = patientItemView.findViewById(R.id.wp_patient_access_expires_text);
        }

        /**
         * Returns the <code>ImageView</code> that displays the patient's photo
         */
        public static ImageView getPhotoView(PatientItemHolder holder)
        {
            return holder.photoView;
        }

        /**
         * Returns the <code>View</code> that is used to add a patient photo
         */
        public static View getAddButton(PatientItemHolder holder)
        {
            return holder.addButton;
        }

        /**
         * Returns the <code>View</code> that is used to edit a patient photo
         */
        public static Button getEditButton(PatientItemHolder holder)
        {
            return holder.editButton;
        }

        /**
         * Returns the <code>TextView</code> where the patient's nickname is entered
         */
        public static TextView getNicknameField(PatientItemHolder holder)
        {
            return holder.nicknameField;
        }

        /**
         * Returns the <code>TextView</code> that displays the name of the patient
         */
        public static TextView getPatientNameField(PatientItemHolder holder)
        {
            return holder.patientNameField;
        }

        /**
         * Returns the <code>TextView</code> that displays the refusal message for the patient
         */
        public static TextView getSelfProxyMessage(PatientItemHolder holder)
        {
            return holder.selfProxyMessage;
        }

        /**
         * Returns the <code>SmartGridLayout</code> that displays available icon colors
         */
        public static SmartGridLayout getColorGrid(PatientItemHolder holder)
        {
            return holder.colorGrid;
        }

        /**
         * Returns the <code>TextView</code> that displays the text above the icon colors,
         * if there is more than one choice
         */
        public static TextView getColorLabel(PatientItemHolder holder)
        {
            return holder.colorLabel;
        }

        /**
         * Returns the <code>RelativeLayout</code> that displays the warning about the patient's account
         */
        public static RelativeLayout getWarningLayout(PatientItemHolder holder)
        {
            return holder.warningLayout;
        }

        /**
         * Returns the <code>TextView</code> that displays the expiration date warning
         */
        public static TextView getExpiresText(PatientItemHolder holder)
        {
            return holder.expiresText;
        }

        /**
         * Gets a <code>PatientItemHolder</code> corresponding to the given view
         */
        public static PatientItemHolder holderOf(View view)
        {
            return getOrCreateHolder(view);
        }
    }

    /**
     * Required empty public constructor
     */
    public LegacyPersonalizeFragment()
    {
    }

    /**
     * Use this factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment LegacyPersonalizeFragment.
     */
    public static LegacyPersonalizeFragment newInstance()
    {
        Bundle args = new Bundle();

        LegacyPersonalizeFragment fragment = new LegacyPersonalizeFragment();
        fragment.setArguments(args);
        // A retained instance keeps its fields across configuration changes. onSaveInstanceState
        // still covers the case where the fragment is recreated from scratch.
        fragment.setRetainInstance(true);
        return fragment;
    }

    /**
     * Starts cropping the given image on behalf of the fragment
     */
    public static void applyCroppedPhoto(LegacyPersonalizeFragment fragment, AttachmentDetails image)
    {
        fragment.cropAndSetPhoto(image);
    }

    /**
     * Counts one finished save request on behalf of the fragment
     */
    public static void notifySaveFinished(LegacyPersonalizeFragment fragment)
    {
        fragment.onSaveFinished();
    }

    /**
     * Returns the indexes of the patients whose nickname has changed
     */
    public static Set<Integer> getChangedNicknameIndices(LegacyPersonalizeFragment fragment)
    {
        return fragment.changedNicknameIndices;
    }

    /**
     * Marks whether any save request has failed
     */
    public static void setSaveFailed(LegacyPersonalizeFragment fragment, boolean saveFailed)
    {
        fragment.saveFailed = saveFailed;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        //Make sure the context calling this fragment implements the interface
        if (context instanceof SaveListener)
        {
            // The host must implement SaveListener. Otherwise attaching throws, so a missing
            // callback shows up at once rather than after a save.
            saveListener = (SaveListener)context;
        }
        else
        {
            @SuppressWarnings("ConstantConditions")
            RuntimeException e = new IllegalArgumentException(context.toString() + " must implement " + SaveListener.class.getName());
            throw e;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //We need to let Android know that we have menu items to add
        setHasOptionsMenu(true);

        //Reset the dialog added flag
        wasDialogAdded = false;

        //Initialize state data
        restoreState(savedInstanceState);
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem)
    {
        int id = menuItem.getItemId();

        if (id == R.id.wp_menu_personalize_save)
        {
            savePersonalization();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater)
    {
        //Retrieve this user's theme so we can apply it
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();

        //Add the menu from xml
        menuInflater.inflate(R.menu.wp_personalize, menu);

        //Apply the theme to the menu items
        UiHelpers.applyThemeToMenuItems(getContext(), menu, theme);

        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.wp_legacy_personalize_fragment, container, false);
        patientContainer = rootView.findViewById(R.id.wp_fragment_personalize_container);

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null)
        {
            rootView.findViewById(R.id.wp_fragment_personalize_root).setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        //Populate the UI for accounts of current patient
        for (PatientAccess patientAccess : patientAccessList)
        {
            // Cards are added in list order. Other methods find a patient's card with
            // getChildAt(getPatientIndex()), so a card's position must equal its patient's index.
            addPatientItem(patientContainer, inflater, patientAccess);
        }
        return rootView;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        //Since when the device's orientation changes, the dialog gets recreated, we need to see if there's a dialog waiting and if so, show it to focus the user back on the dialog.
        if (optionsDialog != null && wasDialogAdded && !optionsDialog.isAdded())
        {
            //Show dialog
            optionsDialog.show(getActivity().getSupportFragmentManager(), _dialogFragment);
        }

        //We do the same for the progress dialog.
        if (progressDialog != null && wasProgressAdded && !progressDialog.isAdded())
        {
            //Show dialog
            progressDialog.show(getActivity().getSupportFragmentManager(), _progressFragment);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);

        //Store the added boolean so that we can restore the dialog properly.
        outState.putBoolean(_isDialogAdded, optionsDialog != null && optionsDialog.isAdded());
        outState.putBoolean(_isProgressAdded, progressDialog != null && progressDialog.isAdded());

        //Store data in the bundle to restore the fragment state later
        outState.putParcelable(_selectedPt, selectedPatient);
        outState.putIntegerArrayList(_ptNdxChangedColor, new ArrayList<>(changedColorIndices));
        outState.putIntegerArrayList(_ptNdxChangedImage, new ArrayList<>(changedImageIndices));
        outState.putIntegerArrayList(_ptNdxChangedNickname, new ArrayList<>(changedNicknameIndices));
        outState.putParcelableArrayList(_patientAccessList, patientAccessList);
        outState.putParcelableArray(_newImages, newImageUris);
        outState.putIntArray(_nicknameIds, nicknameViewIds);
        outState.putIntArray(_colorIndices, colorIndices);
        outState.putBoolean(_isFinishAfterSave, finishAfterSave);
        outState.putSerializable(_uriExternalFileMap, uriExternalFileMap);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Cleared so a save that finishes after detaching does not call the old host.
        // onSaveFinished checks for null.
        saveListener = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        //Get the current user's environment
        UserContext userContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser());
        // Without a user context, the result is dropped and no picker opens.
        if (userContext != null)
        {
            //Let the file picker know we're done, so it can take care of launching the proper file picker intent
            FileUtil.onRequestPermissionsResultForFragment(requestCode, permissions, grantResults, this, userContext);
        }
    }

    @Override
    public void onPostLoginActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onPostLoginActivityResult(requestCode, resultCode, intent);

        //If the user at least didn't cancel whatever they did, continue with processing
        if (resultCode == Activity.RESULT_OK)
        {
            // Both the camera and the chooser path end in a crop. The crop itself comes back later
            // under _REQUESTCODE_IMAGECROP.
            if (requestCode == _REQUESTCODE_IMAGEFILETAKER || requestCode == _REQUESTCODE_IMAGEFILESELECTOR)
            {
                //Make sure there's an external storage area available to use for the files before doing anything
                if (!DeviceUtil.isExternalStorageWritable())
                {
                    Toast.makeText(getContext(), R.string.wp_generic_toast_extstoragenotavailable, Toast.LENGTH_SHORT).show();
                    return;
                }
                StoredFile imageFile;

                if (requestCode == _REQUESTCODE_IMAGEFILESELECTOR)
                {
                    //An image has been selected.  Make a copy of it in the external temp directory
                    Uri imageFileUri = intent.getData();
                    //noinspection ConstantConditions
                    imageFile = StoredFile.createFromUri(getContext(), FileUtil.FileType.MYCHART_EXTERNAL_TEMPORARY, imageFileUri);
                    // Only a valid copy is recorded, keyed by its URI string. The same map is
                    // handed to createCropIntent.
                    if (imageFile != null && imageFile.isValid())
                    {
                        //We have successfully established the copy, so add it to the map
                        //noinspection ConstantConditions
                        uriExternalFileMap.put(imageFile.getUri(getContext()).toString(), imageFile);
                    }
                }
                else
                {
                    //It was a camera-based image.  Retrieve the temp file URI.
                    String storedFileLocationStr = PrefsStore.getString(_userIconLocationKey, "");
                    // The camera writes into the file created in onUserChoseType. Its URI string
                    // was kept in a preference so it outlives the process, and the StoredFile
                    // itself is looked up in uriExternalFileMap, which is saved with the instance
                    // state. The preference is removed once read, so each camera result uses it
                    // only once.
                    if (!TextHelper.isEmpty(storedFileLocationStr))
                    {
                        //It exists.  We don't need this in the pref anymore
                        imageFile = uriExternalFileMap.get(storedFileLocationStr);
                        PrefsStore.remove(_userIconLocationKey);
                    }
                    else
                    {
                        //For some reason, it doesn't exist.  In this case, we'll abort the process
                        imageFile = null;
                    }
                }

                //Only proceed if we have a file
                if (imageFile != null && imageFile.isValid())
                {
                    final AttachmentDetails imageAttachment = new AttachmentDetails(getContext(), imageFile);
                    imageAttachment.setAttachmentType(Attachment.AttachmentType.IMAGE);
                    // An empty path means the file is not ready yet. In that case cropping starts
                    // from onFileLoaded once loading finishes, not here.
                    if (TextHelper.isEmpty(imageAttachment.getPath()))
                    {
                        //The image attachment path isn't ready, so we need to use the utility that loads the image asynchronously
                        DeviceUtil.loadFileInBackground(getActivity(), imageAttachment, FileUtil.FileType.MYCHART_EXTERNAL_TEMPORARY, new AttachmentSaveCallback()
                        {
                            @Override
                            public void onFileStored(AttachmentDetails attachment)
                            {
                            }

                            @Override
                            public void onFileLoaded(AttachmentDetails attachment)
                            {
                                //The file has been loaded.  Now we can crop it.
                                LegacyPersonalizeFragment.applyCroppedPhoto(LegacyPersonalizeFragment.this, attachment);
                            }

                            @Override
                            public void onLoadFailed(IOException ex)
                            {
                                Toast.makeText(getContext(), R.string.wp_main_toast_couldntretrieveimage, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    else
                    {
                        //The image attachment path is ready.  We can continue
                        cropAndSetPhoto(imageAttachment);
                    }
                }
            }
            else if (requestCode == _REQUESTCODE_IMAGECROP)
            {
                //Our image is ready for us to use
                final Uri croppedImageUri = Uri.parse(PrefsStore.getString(_croppedUserIconLocationKey, ""));

                //Set it in the view
                setPhotoFromUri(croppedImageUri);

                //Once the file is loaded, we should remove the temp file pref
                PrefsStore.remove(_croppedUserIconLocationKey);
            }
        }
    }

    /**
     * Handles clicks on the photo buttons and the color buttons of a patient item
     */
    @Override
    public void onClick(View view)
    {
        // Add and edit open the same options. Every color icon shares this listener and carries
        // its patient and color index as tags.
        if (view.getId() == R.id.wp_fragment_personalize_item_btnadd || view.getId() == R.id.wp_fragment_personalize_item_btnedit)
        {
            showPhotoOptions(view);
        }
        else if (view.getId() == R.id.wp_fragment_personalize_item_color)
        {
            onColorSelected(view);
        }
    }

    /**
     * Selects the color of the clicked color button for its patient and updates the avatar
     */
    private void onColorSelected(View view)
    {
        PatientAccess patient = (PatientAccess)view.getTag(R.id.wp_key_tag_patient);
        int newColorIndex = (Integer)view.getTag(R.id.wp_key_tag_colorindex);
        // colorIndices holds a position in the proxy color array, not a color, and getProxyColor
        // converts it. Clicking the color that is already selected does nothing, so the animations
        // don't replay.
        int oldColorIndex = colorIndices[patient.getPatientIndex()];
        if (newColorIndex != oldColorIndex)
        {
            int newColor = ResourceResolver.getProxyColor(getContext(), newColorIndex);
            int oldColor = ResourceResolver.getProxyColor(getContext(), oldColorIndex);

            //Flag this pt as changed for later processing
            changedColorIndices.add(patient.getPatientIndex());
            colorIndices[patient.getPatientIndex()] = newColorIndex;

            // The card is found by patient index and the old icon by color index. This relies on
            // cards being added in patient order and on color icons being added in color index
            // order.
            PatientItemHolder holder = PatientItemHolder.holderOf(patientContainer.getChildAt(patient.getPatientIndex()));
            ImageView oldColorIcon = (ImageView)PatientItemHolder.getColorGrid(holder).getChildAt(oldColorIndex);
            showSelectedColor((ImageView)view, newColor);
            showColorUnselected(oldColorIcon, oldColor);
            // The avatar is redrawn in the new color, keeping the chosen photo and the nickname.
            PatientItemHolder.getPhotoView(holder).setImageDrawable(ResourceResolver.createAvatar(getContext(), getPatientPhoto(patient), ResourceResolver.getProxyColor(getContext(), newColorIndex), patient.getNickname()));
        }
    }

    /**
     * Displays options to user when editing a photo on a patient
     */
    private void showPhotoOptions(View view)
    {
        //Retrieve the patient associated with the button
        PatientAccess patient = (PatientAccess)view.getTag(R.id.wp_key_tag_patient);
        // Every later photo result is applied to this patient: camera, chooser, crop and delete.
        // Those results arrive after this method returns, so the patient is kept in a field and
        // saved with the instance state.
        selectedPatient = patient;

        //Note whether it has a photo
        Bitmap existingPhoto = getPatientPhoto(patient);
        // This decides whether delete is offered. onClick rebuilds the same list from it, so it
        // must not change while the options dialog is open.
        hasCustomPhoto = (existingPhoto != null);

        //Set up a dialog that displays a list of options for picking the photo
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setItems(getPhotoOptionLabels(), this);
        optionsDialog = ProgressDialogFragment.newInstance();
        optionsDialog.setDialogBuilder(builder);

        //Attach the dialog to the activity
        getActivity().getSupportFragmentManager().beginTransaction().add(optionsDialog, _dialogFragment).commit();
    }

    @NonNull
    private CharSequence[] getPhotoOptionLabels()
    {
        CharSequence[] options;

        // The order is always take, choose, delete. Take is offered only with a camera, and delete
        // only when the patient has a custom photo.
        if (cameraAvailable)
        {
            //Set up has options for with or without delete option
            options = hasCustomPhoto ? new CharSequence[]{takePhotoLabel, choosePhotoLabel, deletePhotoLabel} : new CharSequence[]{takePhotoLabel, choosePhotoLabel};
        }
        else
        {
            //Set up has options for with or without delete option
            options = hasCustomPhoto ? new CharSequence[]{choosePhotoLabel, deletePhotoLabel} : new CharSequence[]{choosePhotoLabel};
        }
        return options;
    }

    /**
     * Invoked when the user picks a photo option or answers the unsaved changes dialog.
     *
     * @param dialogInterface the dialog interface
     * @param viewId          index of the item or the dialog button clicked
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int viewId)
    {
        CharSequence[] photoOptions = getPhotoOptionLabels();
        // The same listener serves the photo options list and the unsaved-changes dialog. List
        // items arrive as indexes from zero upward, while dialog buttons arrive as the negative
        // BUTTON_ constants, so the two never overlap.
        if (viewId >= 0 && viewId < photoOptions.length)
        {
            // The option is matched by its label, not its position, because the list shown depends
            // on cameraAvailable and hasCustomPhoto. Example: with no camera and an existing
            // photo, index 0 is choose and 1 is delete. The labels are rebuilt here from the same
            // flags, so the index maps back to what was shown.
            String choice = photoOptions[viewId].toString();
            if (choice.equals(takePhotoLabel))
            {
                //If user wants to take a picture, launch camera
                FileUtil.getFileChooserTypeSelectionForFragment(this, Collections.singleton(FileChooserType.ImageTaker));
            }
            else if (choice.equals(choosePhotoLabel))
            {
                //If user wants to choose a photo, launch picker
                FileUtil.getFileChooserTypeSelectionForFragment(this, Collections.singleton(FileChooserType.ImageChooser));
            }
            else if (choice.equals(deletePhotoLabel))
            {
                //If user wants to delete a photo, clear it
                setPhotoFromUri(Uri.EMPTY);
            }
        }
        else if (viewId == DialogInterface.BUTTON_POSITIVE)
        {
            // The flag is set before saving and is kept with the instance state.
            finishAfterSave = true;
            savePersonalization();
        }
        else if (viewId == DialogInterface.BUTTON_NEGATIVE)
        {
            //The user chose to discard, so we'll just finish
            getActivity().finish();
        }
        dialogInterface.dismiss();
    }

    /**
     * Returns the photo to show for a patient.
     *
     * @param patient The PatientAccess which owns the image
     * @return The newly chosen photo if there is one, otherwise the patient's current photo.
     */
    private Bitmap getPatientPhoto(PatientAccess patient)
    {
        // null means no new photo was chosen for this patient. Any other value, including the
        // Uri.EMPTY stored by a delete, is loaded in place of the patient's own photo.
        Uri photoUri = newImageUris[patient.getPatientIndex()];
        if (photoUri == null)
        {
            //No new photo has been chosen, so use the patient's own
            return patient.getPhoto(getContext(), false, (ImageLoadListener)null);
        }
        else
        {
            return ViewUtils.loadBitmap(getContext(), photoUri);
        }
    }

    /**
     * Greys out a selected color icon to show that it is no longer selected
     *
     * @param colorIcon the icon to change
     * @param color     the underlying color of the icon
     */
    private void showColorUnselected(ImageView colorIcon, @ColorInt int color)
    {
        Drawable d = getContext().getDrawable(R.drawable.wp_legacy_personalize_item_color_unselected);
        d = ResourceResolver.tintDrawable(d, color);
        colorIcon.setImageDrawable(d);
        colorIcon.setSelected(false);
        //Animate the contraction for the deselection
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.wp_contract);
        // Fill-after keeps the icon at its contracted size once the animation ends.
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        // setAnimation attaches the animation without starting it at once, unlike startAnimation
        // in showSelectedColor.
        colorIcon.setAnimation(animation);
    }

    /**
     * Sets the photo of this item from a URI (usually a file where the photo is stored)
     *
     * @param photoUri the uri to load
     */
    private void setPhotoFromUri(Uri photoUri)
    {
        Bitmap image = ViewUtils.loadBitmap(getContext(), photoUri);

        //Set the avatar on the view and patient object
        PatientItemHolder holder = PatientItemHolder.holderOf((CardView)patientContainer.getChildAt(selectedPatient.getPatientIndex()));
        int avatarColor = ResourceResolver.getProxyColor(getContext(), colorIndices[selectedPatient.getPatientIndex()]);
        PatientItemHolder.getPhotoView(holder).setImageDrawable(ResourceResolver.createAvatar(getContext(), image, avatarColor, selectedPatient.getNickname()));
        updatePhotoState(holder, image);

        //Flag this pt as changed for later processing
        if (!changedImageIndices.contains(selectedPatient.getPatientIndex()))
        {
            changedImageIndices.add(selectedPatient.getPatientIndex());
        }
        newImageUris[selectedPatient.getPatientIndex()] = photoUri;
    }

    /**
     * Builds the refusal message to show for the patient.
     *
     * @param patient the patient to set the refusal label for
     * @return The refusal message, or an empty string if not applicable.
     */
    private String getRefusalMessage(PatientAccess patient)
    {
        //Set the disclaimer message, if applicable.
        if (patient != null && patient.hasAllowedServiceAreas())
        {
            return getContext().getString(R.string.wp_personalize_refusal_message, ViewUtils.getRefusalDetail(getContext(), patient));
        }

        //Return empty so the label isn't visible at all in the event where proxy data isn't available.
        return "";
    }

    /**
     * Queries the views to figure out what the ideal nickname for each pt is when we're saving.
     *
     * @param patientIndex the index of the patient to retrieve a display nickname for
     * @return The display nickname to use for this patient.
     */
    @NonNull
    private String getDisplayNickname(int patientIndex)
    {
        //Take what they typed
        String nickname = PatientItemHolder.getNicknameField(PatientItemHolder.holderOf(patientContainer.getChildAt(patientIndex))).getText().toString().trim();

        //If it's blank, use the patient's name
        if (nickname.isEmpty())
        {
            nickname = PatientItemHolder.getPatientNameField(PatientItemHolder.holderOf(patientContainer.getChildAt(patientIndex))).getText().toString().trim();
            // The fallback is capped at 20 characters, the same limit the nickname field's
            // LengthFilter applies while typing. Example: a 24-character name keeps its first 20
            // characters and is trimmed again in case the cut ends on a space. A typed nickname is
            // only trimmed, since the field already limits its length.
            if (nickname.length() > 20)
            {
                nickname = nickname.substring(0, 20).trim();
            }
        }

        return nickname;
    }

    private void restoreState(@Nullable Bundle savedState)
    {
        // With saved state, every field is read back from the bundle. Otherwise the starting
        // values come from the session's patient accesses. In both cases the per-patient arrays
        // are indexed by patient index.
        if (savedState != null)
        {
            wasDialogAdded = savedState.getBoolean(_isDialogAdded);
            wasProgressAdded = savedState.getBoolean(_isProgressAdded);
            selectedPatient = savedState.getParcelable(_selectedPt);
            changedColorIndices.clear();
            changedImageIndices.clear();
            changedNicknameIndices.clear();
            // The sets are cleared first, so they hold exactly what was saved.
            changedColorIndices.addAll(savedState.getIntegerArrayList(_ptNdxChangedColor));
            changedNicknameIndices.addAll(savedState.getIntegerArrayList(_ptNdxChangedNickname));
            changedImageIndices.addAll(savedState.getIntegerArrayList(_ptNdxChangedImage));
            patientAccessList = savedState.getParcelableArrayList(_patientAccessList);
            // getParcelableArray returns Parcelable[], which cannot be cast to Uri[], so the
            // elements are copied into a new Uri array.
            Parcelable[] cachedImages = savedState.getParcelableArray(_newImages);
            if (cachedImages != null)
            {
                newImageUris = new Uri[cachedImages.length];
                System.arraycopy(cachedImages, 0, newImageUris, 0, cachedImages.length);
            }
            else
            {
                // All entries start as null, meaning no new photos.
                newImageUris = new Uri[SessionUtil.getPatientAccessCount()];
            }
            nicknameViewIds = savedState.getIntArray(_nicknameIds);
            colorIndices = savedState.getIntArray(_colorIndices);
            finishAfterSave = savedState.getBoolean(_isFinishAfterSave);
            //noinspection unchecked
            uriExternalFileMap = (HashMap<String, StoredFile>)savedState.getSerializable(_uriExternalFileMap);
        }
        else
        {
            //If we have a brand new instance, then make a copy of the patient accesses in a new list
            patientAccessList = new ArrayList<>(SessionUtil.getPatientAccesses());

            //Initialize dynamic arrays
            newImageUris = new Uri[SessionUtil.getPatientAccessCount()];
            nicknameViewIds = new int[SessionUtil.getPatientAccessCount()];
            // 0 tells addPatientItem that no view ID has been assigned yet.
            Arrays.fill(nicknameViewIds, 0);
            colorIndices = new int[SessionUtil.getPatientAccessCount()];
            //Set the color indices from each account's color
            for (PatientAccess patientAccess : SessionUtil.getPatientAccesses())
            {
                int colorId = ResourceResolver.resolveColorIndex(getContext(), patientAccess.getAccountId());
                // Each patient starts with its account's color, converted to a position in the
                // proxy color array.
                colorIndices[patientAccess.getPatientIndex()] = ResourceResolver.indexOfProxyColor(getContext(), colorId);
            }
            uriExternalFileMap = new HashMap<>();
        }
        // The camera flag and the labels are not stored in the bundle, so they are recomputed on
        // every call.
        cameraAvailable = DeviceUtil.hasCamera(getContext()) && DeviceUtil.isExternalStorageMounted();
        takePhotoLabel = getString(R.string.wp_titledmychartactivity_iconmenuphoto);
        choosePhotoLabel = getString(R.string.wp_titledmychartactivity_iconmenuchoose);
        deletePhotoLabel = getString(R.string.wp_fragment_patientinfo_deletephoto);

        //Restore dialogs if available
        optionsDialog = (ProgressDialogFragment)getActivity().getSupportFragmentManager().findFragmentByTag(_dialogFragment);
        progressDialog = (ProgressDialogFragment)getActivity().getSupportFragmentManager().findFragmentByTag(_progressFragment);
    }

    /**
     * Adds the given PatientAccess as an item to the LinearLayout.
     */
    private void addPatientItem(LinearLayout container, LayoutInflater inflater, PatientAccess patientAccess)
    {
        CardView itemView = (CardView)inflater.inflate(R.layout.wp_legacy_patient_preference_item, container, false);
        PatientItemHolder patientItemHolder = PatientItemHolder.holderOf(itemView);

        //Set the view ID of the nickname field so we can persist it after the view is remade
        int resourceId = nicknameViewIds[patientAccess.getPatientIndex()];
        // 0 marks a patient whose field has no ID yet. Keeping the generated ID in
        // nicknameViewIds, which is saved with the instance state, gives the field the same ID
        // when the view is rebuilt. Android can then restore the typed text by that ID.
        if (resourceId == 0)
        {
            //Generate new ID
            resourceId = ColorUtil.generateViewId(getActivity());
        }
        PatientItemHolder.getNicknameField(patientItemHolder).setId(resourceId);
        nicknameViewIds[patientAccess.getPatientIndex()] = resourceId;

        //Restrict nickname input
        PatientItemHolder.getNicknameField(patientItemHolder).setFilters(new InputFilter[]{new SpecialCharacterFilter(getContext()), new InputFilter.LengthFilter(20)});

        //Set the nickname, or hide it, based on whether the feature is enabled or not
        if (PersonalizeUpdater.isPreferencesEditAvailable())
        {
            PatientItemHolder.getNicknameField(patientItemHolder).setVisibility(View.VISIBLE);
            PatientItemHolder.getNicknameField(patientItemHolder).setText(patientAccess.getNickname());
            //Add text change listener to take note of the changed PT nicknames. This must be done *after* the text is set
            PatientItemHolder.getNicknameField(patientItemHolder).addTextChangedListener(new TextWatcher()
            {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                }

                // Any edit marks the patient, even one that ends with the original text. The set
                // keeps each index only once.
                @Override
                public void afterTextChanged(Editable s)
                {
                    //Take note of the change
                    getChangedNicknameIndices(LegacyPersonalizeFragment.this).add(patientAccess.getPatientIndex());
                }
            });
        }
        else
        {
            PatientItemHolder.getNicknameField(patientItemHolder).setVisibility(View.GONE);
        }

        PatientItemHolder.getPatientNameField(patientItemHolder).setText(patientAccess.getName());

        //If there's a refusal message, display it
        String refusalMessage = getRefusalMessage(patientAccess);
        // getRefusalMessage returns an empty string when there is no patient or no allowed service
        // areas, which hides the label.
        if (!StringUtils2.isNullOrWhiteSpace(refusalMessage))
        {
            //If it was successfully generated, set it
            PatientItemHolder.getSelfProxyMessage(patientItemHolder).setVisibility(View.VISIBLE);
            PatientItemHolder.getSelfProxyMessage(patientItemHolder).setText(refusalMessage);
        }
        else
        {
            //Otherwise, make it not visible
            PatientItemHolder.getSelfProxyMessage(patientItemHolder).setVisibility(View.GONE);
        }

        //Set the theme, if we have one
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null)
        {
            int accentColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.TINT_COLOR);
            PatientItemHolder.getEditButton(patientItemHolder).setTextColor(accentColor);
        }

        Bitmap selectedImageBitmap;
        if (newImageUris[patientAccess.getPatientIndex()] != null)
        {
            Uri newImageUri = newImageUris[patientAccess.getPatientIndex()];
            selectedImageBitmap = ViewUtils.loadBitmap(getContext(), newImageUri);
        }
        else
        {
            selectedImageBitmap = ViewUtils.getPatientPhoto(getContext(), patientAccess.getPatientIndex());
        }
        InitialsAvatarDrawable avatar = ResourceResolver.createAvatar(getContext(), selectedImageBitmap, ResourceResolver.getProxyColor(getContext(), colorIndices[patientAccess.getPatientIndex()]), patientAccess.getNickname());
        PatientItemHolder.getPhotoView(patientItemHolder).setImageDrawable(avatar);
        updatePhotoState(patientItemHolder, avatar.getSourceBitmap());

        PatientItemHolder.getAddButton(patientItemHolder).setOnClickListener(this);
        PatientItemHolder.getEditButton(patientItemHolder).setOnClickListener(this);
        PatientItemHolder.getNicknameField(patientItemHolder).clearFocus();

        //Save this patient object so we will have a reference to modify the patient's custom settings
        PatientItemHolder.getAddButton(patientItemHolder).setTag(R.id.wp_key_tag_patient, patientAccess);
        PatientItemHolder.getEditButton(patientItemHolder).setTag(R.id.wp_key_tag_patient, patientAccess);

        //Populate proxy color selection
        populateColorPicker(patientItemHolder, inflater, patientAccess);

        // The expiry warning shows only for EXPIRING_SOON accesses and is hidden for all others.
        if (patientAccess.getStatus() == AccessStatus.EXPIRING_SOON)
        {
            PatientItemHolder.getWarningLayout(patientItemHolder).setVisibility(View.VISIBLE);
            PatientItemHolder.getExpiresText(patientItemHolder).setText(getContext().getString(R.string.wp_personalize_access_expiration_message, patientAccess.getTillDateText(getContext())));
        }
        else
        {
            PatientItemHolder.getWarningLayout(patientItemHolder).setVisibility(View.GONE);
        }

        //Populate the view with this Patient item
        container.addView(itemView);
    }

    /**
     * Fills out the proxy color selection drawable with colors
     *
     * @param patientItemHolder the holder to populate
     * @param inflater          the inflater to inflate new views
     * @param patientAccess     the patient account to write the color for
     */
    private void populateColorPicker(PatientItemHolder patientItemHolder, LayoutInflater inflater, PatientAccess patientAccess)
    {
        int maxColors = ResourceResolver.getProxyColorArray(getContext()).length();
        // With a single color there is nothing to choose, so both the grid and its label are
        // hidden.
        if (maxColors == 1)
        {
            //There is no choice of color, so don't display a color picker
            PatientItemHolder.getColorGrid(patientItemHolder).setVisibility(View.GONE);
            PatientItemHolder.getColorLabel(patientItemHolder).setVisibility(View.GONE);
        }
        else
        {
            //Do a dp to px conversion for the smartgrid width
            PatientItemHolder.getColorGrid(patientItemHolder).setItemWidth(Math.round(getResources().getDimension(R.dimen.wp_personalize_button_size)));

            //Add a view for each color pick button. Each button listens to the click so we reference it dynamically to retrieve the patient and corresponding color
            final TypedArray proxyColors = ResourceResolver.getProxyColorArray(getContext());
            ArrayList<Integer> proxyColorIds = new ArrayList<>(maxColors);
            for (int colorIndex = 0; colorIndex < maxColors; colorIndex++)
            {
                int color = proxyColors.getColor(colorIndex, 0);
                // Entries that resolve to 0 are skipped. The index stored on each icon therefore
                // counts only the colors that were kept.
                if (color != 0)
                {
                    proxyColorIds.add(color);
                }
            }
            int selectedColor = colorIndices[patientAccess.getPatientIndex()];
            //Now add views for each color
            int colorIndex = 0;
            for (int color : proxyColorIds)
            {
                ImageView childImage = (ImageView)inflater.inflate(R.layout.wp_legacy_patient_preference_colorpicker, PatientItemHolder.getColorGrid(patientItemHolder), false);
                childImage.setTag(R.id.wp_key_tag_patient, patientAccess); //Save the patient associated with the button in the tag so we can easily look up patient by button when clicked
                // The accessibility label counts from 1 out of maxColors, which is the full array
                // length. Example: the third icon in an array of eight reads "3" of "8".
                childImage.setTag(R.id.wp_key_tag_colorindex, colorIndex);
                childImage.setOnClickListener(this);
                //Set the accessibility text
                childImage.setContentDescription(getContext().getString(R.string.wp_personalize_color_accessibility_label, String.valueOf(colorIndex + 1), String.valueOf(maxColors)));
                // The current color starts expanded and the others contracted, using the same
                // methods a click uses.
                if (colorIndex == selectedColor)
                {
                    showSelectedColor(childImage, color);
                }
                else
                {
                    showColorUnselected(childImage, color);
                }
                PatientItemHolder.getColorGrid(patientItemHolder).addView(childImage);
                colorIndex++;
            }
        }
    }

    /**
     * Un-grays out a selected color icon, and animates the change to "selected" status
     *
     * @param colorIcon the icon to change
     * @param color     the underlying color of the icon
     */
    private void showSelectedColor(ImageView colorIcon, @ColorInt int color)
    {
        Drawable d = getContext().getDrawable(R.drawable.wp_legacy_personalize_item_color_selected);
        d = ResourceResolver.tintDrawable(d, color);
        colorIcon.setSelected(true);
        colorIcon.setImageDrawable(d);
        //Animate the expanding for the selection
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.wp_expand);
        // Fill-after keeps the end state of the animation, so the icon stays expanded instead of
        // snapping back to its original size.
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        // A tension of 4 makes the icon swing past its final size before settling.
        animation.setInterpolator(new OvershootInterpolator(4));
        colorIcon.startAnimation(animation);
    }

    /**
     * Sets the alpha of the photo and the visibility of the "add" and "edit" buttons, depending on whether the patient has a photo and whether photos may be changed.
     *
     * @param photoHolder the holder for this patient item
     * @param photo       the photo
     */
    private void updatePhotoState(PatientItemHolder photoHolder, Bitmap photo)
    {
        boolean canModifyPhoto = SessionUtil.hasAccountValue("PHOTOUPLOAD", SessionUtil.getCurrentPatient());
        // Photo controls are allowed when the current patient's account has the PHOTOUPLOAD value,
        // or when provider photos are off.
        boolean isEnablePhotoControls = canModifyPhoto || !SessionUtil.hasProviderPhotos();
        float alpha;
        int addButtonVisibility = View.GONE;
        int editButtonVisibility = View.GONE;
        // At most one button shows: add when there is no photo, edit when there is one. Neither
        // shows when controls are not allowed. A missing photo is dimmed to 0.75 alpha.
        if (photo == null)
        {
            //Dim the placeholder and, if allowed, show the add button
            alpha = 0.75f;
            if (isEnablePhotoControls)
            {
                addButtonVisibility = View.VISIBLE;
            }
        }
        else
        {
            //Show the photo fully and, if allowed, show the edit button
            alpha = 1f;
            if (isEnablePhotoControls)
            {
                editButtonVisibility = View.VISIBLE;
            }
        }
        //Now set it on the associated views
        PatientItemHolder.getPhotoView(photoHolder).setAlpha(alpha);
        PatientItemHolder.getEditButton(photoHolder).setVisibility(editButtonVisibility);
        PatientItemHolder.getAddButton(photoHolder).setVisibility(addButtonVisibility);
    }

    /**
     * Launches a crop of the user's newly-saved image, or applies it directly if it can't be cropped
     */
    private void cropAndSetPhoto(AttachmentDetails image)
    {
        int imageSize = getContext().getResources().getInteger(R.integer.wp_croppedpatientside);
        // The crop is square, and each side is taken from wp_croppedpatientside.
        Intent cropIntent = IntentFactory.createCropIntent(getContext(), image, imageSize, imageSize, uriExternalFileMap, false);

        boolean cropIntentSucceeded = false;
        if (cropIntent != null)
        {
            // Any exception from launching, or from reading the output URI, lands in the catch
            // below. The uncropped image is then applied directly.
            try
            {
                //We have an intent that can resolve, so launch it
                startActivityForResult(cropIntent, _REQUESTCODE_IMAGECROP);

                //The URL for the data should be present in the output the user chose. Store this URL in case the app dies
                PrefsStore.putString(_croppedUserIconLocationKey, cropIntent.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString());
                cropIntentSucceeded = true;
            }
            catch (Exception ignored)
            {
                //Fall back to setting the photo directly
            }
        }

        //If a crop intent was not found, at least allow the user to set the photo
        if (!cropIntentSucceeded)
        {
            // The image's own file URI becomes the new photo for selectedPatient.
            setPhotoFromUri(image.getFileUri());
        }
    }

    /**
     * Called when one save request has finished. Once all have finished, reports the result.
     */
    private void onSaveFinished()
    {
        // Each request sent by savePersonalization calls back exactly once, on success or on
        // failure. Only the callback that brings the count up to pendingSaveCount reports the
        // result. Example: two color changes, one nickname and one photo give 4 pending, so the
        // fourth callback, whatever its kind, shows the toast or the error.
        if (completedSaveCount.incrementAndGet() == pendingSaveCount)
        {
            if (!saveFailed)
            {
                if (getContext() != null)
                {
                    Toast.makeText(getContext(), R.string.wp_fragment_personalize_changessaved, Toast.LENGTH_SHORT).show();
                }
                // The progress dialog is dismissed only if it is still added, which it may not be
                // after recreation.
                if (progressDialog != null && progressDialog.isAdded())
                {
                    progressDialog.dismiss();
                }
                // The union names each changed patient once, even if it changed in several ways.
                // The sets are cleared only after the listener has been told, and only when a
                // listener is attached.
                if (saveListener != null)
                {
                    HashSet<Integer> savedPatients = new HashSet<>();
                    savedPatients.addAll(changedColorIndices);
                    savedPatients.addAll(changedImageIndices);
                    savedPatients.addAll(changedNicknameIndices);
                    saveListener.onChangesSaved(savedPatients);
                    changedColorIndices.clear();
                    changedNicknameIndices.clear();
                    changedImageIndices.clear();
                }
                // Success closes the activity whether or not finishAfterSave was set.
                if (getActivity() != null)
                {
                    getActivity().finish();
                }
            }
            else
            {
                // The changed sets are left as they are, so hasUnsavedChanges stays true. Saving
                // again resends every change, including the ones that went through this time.
                if (progressDialog != null && progressDialog.isAdded())
                {
                    progressDialog.dismiss();
                }
                displayOkAlertForFragment(R.string.wp_personalize_error_failed_save, 0, false, new Object[0]);
            }
        }
    }

    /**
     * Persist changes to server
     */
    private void savePersonalization()
    {
        // Both are reset before any request is sent. This keeps a failure from an earlier attempt
        // from marking this one as failed, and makes the counter start from zero against the new
        // total.
        saveFailed = false;
        // One request goes out for each index in each set, so a patient changed in two ways counts
        // twice. Example: patient 0 with a new color and a new nickname, plus patient 2 with a new
        // photo, gives 1 + 1 + 1 = 3.
        pendingSaveCount = changedColorIndices.size() + changedNicknameIndices.size() + changedImageIndices.size();
        completedSaveCount.set(0);
        // With nothing changed, no request is sent and no callback would ever arrive. The activity
        // is closed here instead of waiting in onSaveFinished.
        if (pendingSaveCount == 0)
        {
            getActivity().finish();
            return;
        }
        showProgressDialog();
        PersonalizeUpdater.PhotoCallback photoCallback = new PersonalizeUpdater.PhotoCallback()
        {
            @Override
            public void onSucceeded()
            {
                notifySaveFinished(LegacyPersonalizeFragment.this);
            }

            @Override
            public void onFailed()
            {
                setSaveFailed(LegacyPersonalizeFragment.this, true);
                notifySaveFinished(LegacyPersonalizeFragment.this);
            }
        };
        for (int patientIdx : changedImageIndices)
        {
            PatientAccess patientAccess = SessionUtil.getPatientAccess(patientIdx);
            Uri newPhotoUri = newImageUris[patientIdx];
            PersonalizeUpdater.setPhoto(getContext(), patientAccess, newPhotoUri, photoCallback);
        }
        PersonalizeUpdater.DisplayNameCallback displayNameCallback = new PersonalizeUpdater.DisplayNameCallback()
        {
            @Override
            public void onSucceeded()
            {
                notifySaveFinished(LegacyPersonalizeFragment.this);
            }

            @Override
            public void onFailed()
            {
                setSaveFailed(LegacyPersonalizeFragment.this, true);
                notifySaveFinished(LegacyPersonalizeFragment.this);
            }
        };
        for (int patientIndex : changedNicknameIndices)
        {
            // The nickname is read from the patient's card at save time, not from a stored value.
            String nickname = getDisplayNickname(patientIndex);
            PatientAccess patient = SessionUtil.getPatientAccess(patientIndex);
            PersonalizeUpdater.setDisplayName(patient, nickname, displayNameCallback);
        }

        PersonalizeUpdater.ColorCallback colorCallback = new PersonalizeUpdater.ColorCallback()
        {
            @Override
            public void onSucceeded()
            {
                notifySaveFinished(LegacyPersonalizeFragment.this);
            }

            @Override
            public void onFailed()
            {
                setSaveFailed(LegacyPersonalizeFragment.this, true);
                notifySaveFinished(LegacyPersonalizeFragment.this);
            }
        };
        for (int patientIndex : changedColorIndices)
        {
            PatientAccess patient = SessionUtil.getPatientAccess(patientIndex);
            int chosenColor = colorIndices[patientIndex];
            // The color value is sent, not its position in the array.
            int colorVal = ResourceResolver.getProxyColor(getContext(), chosenColor);
            PersonalizeUpdater.setColorIndex(patient, colorVal, colorCallback);
        }
    }

    /**
     * Displays the progress dialog while processing is occurring
     */
    private void showProgressDialog()
    {
        if (progressDialog == null)
        {
            progressDialog = ProgressDialogFragment.newInstance();
            AlertDialog.Builder builder = new CustomAlertDialog(getContext());
            builder.setCancelable(false);
            progressDialog.setDialogBuilder(builder);
        }
        progressDialog.show(getActivity().getSupportFragmentManager(), _progressFragment);
    }

    /**
     * Returns `true` if and only if the user has any changes
     */
    public boolean hasUnsavedChanges()
    {
        return !changedColorIndices.isEmpty() || !changedImageIndices.isEmpty() || !changedNicknameIndices.isEmpty();
    }

    /**
     * Checks if the user has any unsaved changes, and if so, displays a dialog asking if
     * they want to discard the changes or save them
     *
     * @return {@code true} if there are no unsaved changes, {@code false} if the dialog was shown.
     */
    public boolean checkUnsavedChanges()
    {
        if (hasUnsavedChanges())
        {
            // This fragment is the listener, so both buttons lead to onClick(DialogInterface,
            // int). The caller must not finish while false is returned.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(R.string.wp_personalize_unsaved_updates_message)
                    .setPositiveButton(R.string.wp_personalize_unsaved_updates_save_button, this)
                    .setNegativeButton(R.string.wp_personalize_unsaved_updates_discard_button, this);
            ProgressDialogFragment saveDialog = ProgressDialogFragment.newInstance();
            saveDialog.setDialogBuilder(builder);
            saveDialog.show(getActivity().getSupportFragmentManager(), ".springboard.LegacyPersonalizeFragment#saveDialog");
            return false;
        }
        return true;
    }

    @Override
    public void onUserChoseType(FileChooserType fileChooserType)
    {
        // Nothing is launched once the fragment has no context.
        if(getContext() == null){
            return;
        }

        //Decide what to do with the type of file that the user has requested
        if (fileChooserType == FileChooserType.ImageTaker)
        {
            //Create a file for the image to be stored in
            StoredFile imageFile = new StoredFile(getContext(), FileUtil.FileType.MYCHART_EXTERNAL_TEMPORARY, "jpg");

            if (!imageFile.isValid())
            {
                //We can't make a new photo because of a problem with the storage area, so let the user know and abort
                Toast.makeText(getContext(), R.string.wp_generic_toast_extstoragenotavailable, Toast.LENGTH_SHORT).show();
                return;
            }

            //Store the URL in a preference in case the activity gets destroyed
            Uri imageUri = imageFile.getUri(getContext());
            String imageUriStr = imageUri.toString();
            // The StoredFile is mapped by its URI string before the camera starts, so
            // onPostLoginActivityResult can find it by the string kept in the preference.
            uriExternalFileMap.put(imageUriStr, imageFile);
            PrefsStore.putString(_userIconLocationKey, imageUriStr);

            //Launch the image taker, if possible
            Intent imageTakerIntent = FileUtil.getImageTakerIntent(imageUri);
            // If the launch fails, the preference and the map entry stay in place. The next camera
            // choice overwrites the preference.
            try
            {
                startActivityForResult(imageTakerIntent, _REQUESTCODE_IMAGEFILETAKER);
            }
            catch (Exception ignored)
            {
                //Failing to launch the camera is ignored
            }
        }
        else if (fileChooserType == FileChooserType.ImageChooser)
        {
            //Launch the image chooser, if possible
            Intent imageChooserIntent = FileUtil.getImageChooserIntent(new String[0]);
            // If no chooser intent is returned, the choice is dropped without a message.
            if (imageChooserIntent != null)
            {
                startActivityForResult(imageChooserIntent, _REQUESTCODE_IMAGEFILESELECTOR);
            }
        }
    }

    @Override
    public void onUserCanceledTypeSelection()
    {
        //This no-op implementation is to comply with the interface contract
    }
}
