package epic.mychart.android.library.custominterfaces;

import androidx.annotation.Nullable;

import epic.mychart.android.library.customobjects.AttachmentDetails;

import java.io.IOException;

/**
 * Told how loading a picked file went: loaded (then complete) or failed.
 */
public interface AttachmentSaveCallback {
    void onLoaded(AttachmentDetails attachment);

    void onLoadFailed(@Nullable IOException exception);

    void onComplete(AttachmentDetails attachment);
}
