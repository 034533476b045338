/*
 * Plays a video file named by a device path in the launching intent, with standard playback
 * controls and the file name as the title. onCreate reads the intent extras, loads the file's
 * bytes into the inherited fileData, and starts playback at once. A one-time pre-draw listener and
 * later app bar offset callbacks keep the container's bottom margin tied to the app bar's visible
 * height. onPause stores the playback position and onResume seeks back to it. When the intent
 * allows it, a save menu item copies the file to the device through DeviceUtil, and a successful
 * save marks patient documents as viewed.
 */
package epic.mychart.android.library.customviews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;

import epic.mychart.android.library.R;
import epic.mychart.android.library.utilities.DeviceUtil;
import epic.mychart.android.library.utilities.ViewUtils;

import java.io.File;
import java.io.IOException;

/**
 * Activity to play a video stored on the device.
 */
public class VideoPlayerActivity extends MediaDownloadActivity {
    private FrameLayout container;
    private VideoView videoView;
    private String videoPath;
    /**
     * Playback position in milliseconds captured in onPause; zero means there is nothing to
     * restore.
     */
    private int savedPosition;
    private boolean allowDownload;
    private boolean isPatientDocument;
    private String dcsId;

    /**
     * Create the intent
     * @param context The context
     * @param videoPath The path to the video on the device
     * @return The intent
     */
    public static Intent createIntent(Context context, String videoPath) {
        // Only the path is set here, so the activity reads every other extra at its default:
        // download off and not a patient document.
        Intent videoPlayerIntent = new Intent(context, VideoPlayerActivity.class);
        videoPlayerIntent.putExtra("keyvideopath", videoPath);
        return videoPlayerIntent;
    }

    public static Intent createIntent(Context context, String videoPath, boolean allowDownload, boolean isPatientDocument, String dcsId) {
        Intent videoPlayerIntent = createIntent(context, videoPath);
        videoPlayerIntent.putExtra("keyallowdownload", allowDownload);
        videoPlayerIntent.putExtra("keyispatientdocument", isPatientDocument);
        videoPlayerIntent.putExtra("keydcsid", dcsId);
        return videoPlayerIntent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wp_video_player;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        videoView = (VideoView) findViewById(R.id.wp_video_view);
        container = (FrameLayout) findViewById(R.id.wp_video_view_container);
        // Before the first draw the app bar may not be available yet, so this listener keeps
        // waiting until it is.
        container.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Returning true while the app bar is missing keeps the listener attached
                        // and lets the frame draw, so the check runs again on the next frame.
                        if (VideoPlayerActivity.this.getAppBarLayout(VideoPlayerActivity.this) == null) {
                            return true;
                        } else {
                            // The listener removes itself first so the initial margin is applied
                            // once; later changes come through onOffsetChanged.
                            getContainer(VideoPlayerActivity.this).getViewTreeObserver().removeOnPreDrawListener(this);
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getContainer(VideoPlayerActivity.this).getLayoutParams();
                            params.setMargins(0,0,0,getAppBarLayoutForMargin(VideoPlayerActivity.this).getMeasuredHeight());
                            getContainer(VideoPlayerActivity.this).requestLayout();
                            return true;
                        }
                    }
                });
        videoPath = getIntent().getStringExtra("keyvideopath");
        allowDownload = getIntent().getBooleanExtra("keyallowdownload", false);
        isPatientDocument = getIntent().getBooleanExtra("keyispatientdocument", false);
        dcsId = getIntent().getStringExtra("keydcsid");

        // Update the file data
        File videoFile = new File(videoPath);
        try {
            byte[] videoData = DeviceUtil.readFileBytes(videoFile);
            // On a read failure fileData is left untouched, but playback below still uses the path
            // directly.
            fileData = videoData;
        } catch (IOException e) {
            // Do nothing
        }

        MediaController vidControl = new MediaController(this);
        videoView.setMediaController(vidControl);
        videoView.setVideoPath(videoFile.getAbsolutePath());
        videoView.requestFocus();
        videoView.start();
        // Cleared so that the first onResume after creation does not seek.
        savedPosition = 0;
        //Set the file name as the title
        String fileName = videoPath.substring(videoPath.lastIndexOf("/"));
        // "/sdcard/clip.mp4" gives "/clip.mp4" and then the title "clip". The path needs a "/";
        // otherwise substring throws. A last segment with no "." is used whole as the title.
        int dotIndex = fileName.lastIndexOf('.');
        if (dotIndex < 0) {
            dotIndex = fileName.length();
        }
        setTitle(fileName.substring(1,dotIndex));
    }

    /**
     * Display the menu options for VideoPlayerActivity. Determine whether to display the option
     * to save by checking if downloading is allowed.
     *
     * @param menu1 The menu to option.
     * @return boolean indicating whether the menu options were displayed successfully.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu1)
    {
        // The lookup stops a second save item from being added when the options menu is built
        // again.
        if (allowDownload && menu1.findItem(R.id.wp_menu_save) == null) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.wp_save_option, menu1);
        }

        return super.onCreateOptionsMenu(menu1);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
    {
        super.onOffsetChanged(appBarLayout,verticalOffset);

        if(container!=null && appBarLayout!=null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            // verticalOffset is zero when the app bar is fully expanded and negative as it
            // collapses; a height of 168 with offset -56 gives a bottom margin of 112.
            params.setMargins(0,0,0,appBarLayout.getMeasuredHeight()+verticalOffset);
            container.requestLayout();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.wp_menu_save)
        {
            downloadVideo();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            // Read before pausing so onResume can return to the same spot.
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            // A stored position of zero is skipped, because seeking to the start would change
            // nothing.
            if (savedPosition != 0) {
                videoView.seekTo(savedPosition);
                // Reset after seeking so a later resume with no pause in between does not jump
                // back again.
                savedPosition = 0;
            }
        }
    }

    /**
     * Saves the video file displayed in the player to the device.
     */
    public void downloadVideo(){
        int slashIndex = videoPath.lastIndexOf("/");
        int extIndex = videoPath.lastIndexOf('.');
        // A path without any "/" is treated as a bare file name, so the name starts at index 0;
        // otherwise it starts just past the slash.
        if (slashIndex < 0) {
            slashIndex = 0;
        } else {
            slashIndex++;
        }
        // For "/sdcard/clip.mp4", slashIndex goes from 7 to 8 and extIndex is 12, which gives the
        // name "clip" and the extension "mp4".
        String filename = videoPath.substring(slashIndex, extIndex);
        String fileExtension = videoPath.substring(extIndex + 1);
        File inputFile = new File(videoPath);
        // The bytes are copied straight from the file on disk, not from fileData, so a failed read
        // in onCreate does not stop the save.
        DeviceUtil.saveFileFromDisk(this,filename, fileExtension, inputFile, new DeviceUtil.DownloadCallback() {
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
                ToastUtils.makeErrorText(VideoPlayerActivity.this, R.string.wp_file_download_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Records document viewing if applicable.
     */
    public void recordDocumentView(){
        // Only patient documents are reported, and they are reported by their dcsId.
        if (this.isPatientDocument){
            ViewUtils.markDocumentViewed(dcsId);
        }
    }

    public static FrameLayout getContainer(VideoPlayerActivity activity) {
        return activity.container;
    }

    public static AppBarLayout getAppBarLayout(VideoPlayerActivity activity) {
        return activity.appBarLayout;
    }

    public static AppBarLayout getAppBarLayoutForMargin(VideoPlayerActivity activity) {
        return activity.appBarLayout;
    }
}
