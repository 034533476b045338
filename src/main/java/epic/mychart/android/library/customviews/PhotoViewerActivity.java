package epic.mychart.android.library.customviews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.brivitra.patientengagement.core.ui.ZoomableImageView;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;

import epic.mychart.android.library.R;
import epic.mychart.android.library.utilities.DeviceUtil;
import epic.mychart.android.library.utilities.ViewUtils;
import epic.mychart.android.library.utilities.TextHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Activity to display a photo stored on the device.
 */
public class PhotoViewerActivity extends MediaDownloadActivity {
    private String photoPath;
    private RelativeLayout container;
    private String photoFileName;
    private String photoTitle;
    private boolean allowDownload;
    private boolean isPatientDocument;
    private String dcsId;

    /**
     * Create the intent
     * @param context The context
     * @param photoPath The path to the photo on the device
     * @return The intent
     */
    public static Intent createIntent(Context context, String photoPath) {
        // Only the path is set; the other extras fall back to false or null, and the file name is
        // then taken from the path.
        Intent photoViewerIntent = new Intent(context, PhotoViewerActivity.class);
        photoViewerIntent.putExtra("keyphotopath", photoPath);
        return photoViewerIntent;
    }

    /**
     * Create the intent
     * @param context The context
     * @param photoPath The path to the photo on the device
     * @param photoFileName The file name for the photo, also used as its title
     * @return The intent
     */
    public static Intent createIntent(Context context, String photoPath, boolean allowDownload, boolean isPatientDocument, String dcsId, String photoFileName) {
        // The file name doubles as the title.
        return PhotoViewerActivity.createIntent(context, photoPath, allowDownload, isPatientDocument, dcsId, photoFileName, photoFileName);
    }

    /**
     * Create the intent
     * @param context The context
     * @param photoPath The path to the photo on the device
     * @param photoFileName The file name for the photo
     * @param photoTitle The title for the photo
     * @return The intent
     */
    public static Intent createIntent(Context context, String photoPath, boolean allowDownload, boolean isPatientDocument, String dcsId, String photoFileName, String photoTitle) {
        Intent photoViewerIntent = PhotoViewerActivity.createIntent(context, photoPath);
        photoViewerIntent.putExtra("keyallowdownload", allowDownload);
        photoViewerIntent.putExtra("keyispatientdocument", isPatientDocument);
        photoViewerIntent.putExtra("keydcsid", dcsId);
        photoViewerIntent.putExtra("keyphotofilename", photoFileName);
        photoViewerIntent.putExtra("keyphototitle", photoTitle);
        return photoViewerIntent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.wp_photo_viewer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatImageView photoImageView;

        // The layout must hold a ZoomableImageView with this id, or the cast throws.
        photoImageView = (ZoomableImageView) findViewById(R.id.wp_photo_viewer_imageview);

        container = (RelativeLayout) findViewById(R.id.wp_photo_viewer_container);
        // All setup, including reading the intent, runs only when the container exists. Otherwise
        // photoPath stays null and no title is set.
        if(container!=null) {
            if (container.getViewTreeObserver() != null) {
                // Fires before every draw until the app bar is available. Returning true lets each
                // frame draw; once the bar exists, the listener removes itself and applies the
                // margin a single time.
                container.getViewTreeObserver().addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                if (PhotoViewerActivity.this.getAppBarLayout(PhotoViewerActivity.this) == null) {
                                    return true;
                                } else {
                                    getContainer(PhotoViewerActivity.this).getViewTreeObserver().removeOnPreDrawListener(this);
                                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getContainer(PhotoViewerActivity.this).getLayoutParams();
                                    // The starting bottom margin equals the full app bar height;
                                    // onOffsetChanged adjusts it from then on.
                                    params.setMargins(0, 0, 0, getAppBarLayoutForMargin(PhotoViewerActivity.this).getMeasuredHeight());
                                    getContainer(PhotoViewerActivity.this).requestLayout();
                                    return true;
                                }
                            }
                        });
                photoPath = getIntent().getStringExtra("keyphotopath");
                photoFileName = getIntent().getStringExtra("keyphotofilename");
                photoTitle = getIntent().getStringExtra("keyphototitle");

                // Derives the name from the path: "/a/b/photo.jpg" gives "photo.jpg", and a path
                // with no slash is used whole. photoPath must be non-null here.
                if (TextHelper.isEmpty(photoFileName)) {
                    int slashIndex = photoPath.lastIndexOf("/");
                    if (slashIndex < 0) {
                        photoFileName = photoPath;
                    } else {
                        photoFileName = photoPath.substring(slashIndex + 1);
                    }
                }

                if (TextHelper.isEmpty(photoTitle)) {
                    photoTitle = photoFileName;
                }

                allowDownload = getIntent().getBooleanExtra("keyallowdownload", false);
                isPatientDocument = getIntent().getBooleanExtra("keyispatientdocument", false);
                dcsId = getIntent().getStringExtra("keydcsid");

                //Try loading in the image
                try {
                    // A failed byte read is ignored; the decode below still tries the file
                    // directly.
                    File photoFile = new File(photoPath);
                    try {
                        fileData = DeviceUtil.readFileBytes(photoFile);
                    } catch (IOException e) {
                        // Do nothing
                    }
                    //Get the dimensions of the bitmap
                    BitmapFactory.Options bmOptions = ViewUtils.getImageBounds(photoPath);
                    //Determine how much to scale down the image
                    bmOptions.inSampleSize = ViewUtils.calculateInSampleSize(bmOptions, 2000, 2000);
                    //Decode the image file into a Bitmap sized to fill the view
                    bmOptions.inJustDecodeBounds = false;
                    //If the image can be decoded as a bitmap, display it
                    try (FileInputStream photoStream = new FileInputStream(photoFile)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(photoStream, null, bmOptions);
                        // decodeStream returns null for data it cannot decode, which leaves the view
                        // empty. Exceptions such as a missing file close the activity instead.
                        photoImageView.setImageBitmap(bitmap);
                    }
                } catch (Exception e) {
                    //The file was unable to be loaded, terminate this activity
                    finish();
                }
                // Set the title
                setTitle(photoTitle);
            }
        }

    }

    /**
     * Display the menu options for PhotoViewerActivity. Determine whether to display the option
     * to save by checking if downloading is allowed.
     *
     * @param menu The menu to option.
     * @return boolean indicating whether the menu options were displayed successfully.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The findItem check keeps the save item from being added twice when the menu is rebuilt.
        if (allowDownload && menu.findItem(R.id.wp_menu_save) == null) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.wp_save_option, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset runs from 0 when expanded down to minus the bar height when collapsed.
        // With a 168 px bar and an offset of -56, the bottom margin becomes 112.
        super.onOffsetChanged(appBarLayout,verticalOffset);
        if(container!=null && appBarLayout!=null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            params.setMargins(0,0,0,appBarLayout.getMeasuredHeight()+verticalOffset);
            container.requestLayout();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.wp_menu_save)
        {
            // Unlike the PDF viewer, the event still goes on to super after saving.
            downloadPhoto();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves the photo to the device.
     */
    public void downloadPhoto() {
        // Copies from the file at photoPath rather than from fileData.
        File inputFile = new File(photoPath);
        DeviceUtil.saveFileFromDisk(this, getPhotoBaseName(), getPhotoExtension(), inputFile, new DeviceUtil.DownloadCallback() {
            @Override
            public void onSuccess() {
                recordDocumentView();
            }
            @Override
            public void onCancel() {
                // Do nothing
            }
            @Override
            public void onFailure() {
                ToastUtils.makeErrorText(PhotoViewerActivity.this, R.string.wp_file_download_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Records document viewing if applicable.
     */
    public void recordDocumentView(){
        if (this.isPatientDocument){
            ViewUtils.markDocumentViewed(dcsId);
        }
    }

    /**
     * @return The file extension for the photo
     */
    private String getPhotoExtension() {
        // Defaults to "PNG" when the name has no dot: "scan" gives "PNG" and "x.jpeg" gives
        // "jpeg". The case of a real extension is kept.
        int index = photoFileName.lastIndexOf('.');
        if (index < 0) {
            return "PNG";
        }
        return photoFileName.substring(index + 1);
    }

    /**
     * @return The file name without an extension
     */
    private String getPhotoBaseName() {
        // "photo.jpg" gives "photo"; a name with no dot is returned whole; ".jpg" gives an empty
        // string.
        int index = photoFileName.lastIndexOf('.');
        if (index < 0) {
            return photoFileName;
        }
        return photoFileName.substring(0, index);
    }

    public static RelativeLayout getContainer(PhotoViewerActivity activity) {
        return activity.container;
    }

    /**
     * getAppBarLayout and getAppBarLayoutForMargin return the same field.
     */
    public static AppBarLayout getAppBarLayout(PhotoViewerActivity activity) {
        return activity.appBarLayout;
    }

    public static AppBarLayout getAppBarLayoutForMargin(PhotoViewerActivity activity) {
        return activity.appBarLayout;
    }
}
