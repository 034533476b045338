package epic.mychart.android.library.custominterfaces;

import java.io.OutputStream;

/**
 * Writes a request body straight to the request's stream (a body, such as a photo, read while the
 * request is sent rather than built as text first).
 */
public interface ComposeHost {
    void writeTo(OutputStream os);
}
