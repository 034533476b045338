package epic.mychart.android.library.customobjects;

import android.content.Context;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.brivitra.patientengagement.core.utilities.file.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A copy, in the app's own storage of its type, of a file the user picked; the picked address is
 * kept alongside.
 */
public class StoredFile {

    private final File file;
    private final Uri sourceUri;

    private StoredFile(File file, Uri sourceUri) {
        this.file = file;
        this.sourceUri = sourceUri;
    }

    /**
     * Copies the content at the address into the app's storage for the type. Null when it can't be
     * read.
     */
    @Nullable
    public static StoredFile fromUri(@NonNull Context context, @NonNull FileUtil.FileType fileType, @Nullable Uri uri) {
        if (uri == null) {
            return null;
        }
        File target = FileUtil.getFilePath(context, fileType, displayName(context, uri));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
        return new StoredFile(target, uri);
    }

    private static String displayName(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // the address's last segment is used instead
        }
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "attachment";
        }
        return name;
    }

    /** Whether the copy holds content. */
    public boolean isValid() {
        return file.isFile() && file.length() > 0;
    }

    public File getFile() {
        return file;
    }

    /** The address the file was picked from. */
    public Uri getFileUri() {
        return sourceUri;
    }

    /** The app's own (shareable) address of the copy. */
    public Uri getUri(@NonNull Context context) {
        return FileProvider.getUriForFile(context, FileUtil.getMyChartAuthority(context), file);
    }
}
