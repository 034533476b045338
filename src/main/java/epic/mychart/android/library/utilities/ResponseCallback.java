package epic.mychart.android.library.utilities;

import epic.mychart.android.library.customobjects.ServiceError;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Answer of a {@link CustomAsyncTask}: the response read as the task's result type, or the error. Both
 * arrive on the main thread.
 */
public interface ResponseCallback<T> {
    void onSuccess(T response) throws XmlPullParserException, IOException;

    void onError(ServiceError error);
}
