package epic.mychart.android.library.utilities;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.xmlpull.v1.XmlSerializer;

/**
 * Writes the XML body of a web service request: the first element carries the service namespace.
 */
public class XmlRequestBuilder {
    private final CustomAsyncTask.Namespace namespace;
    private Writer writer = new StringWriter();
    private final XmlSerializer serializer = Xml.newSerializer();

    public XmlRequestBuilder(CustomAsyncTask.Namespace namespace) {
        this.namespace = namespace;
    }

    /** Writes the request to the given writer (a body streamed to the server) instead of into this builder's text. */
    public void setWriter(Writer writer) {
        this.writer = writer;
    }

    /** Writes the contents of the file at uri as the current element's text, Base64-encoded when base64 is set. */
    public void writeFileContents(Context context, Uri uri, boolean base64) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            serializer.text(base64 ? Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP) : new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    public void startDocument() throws IOException {
        serializer.setOutput(writer);
        serializer.setPrefix("", namespace.getUri());
    }

    public void startElement(String name) throws IOException {
        serializer.startTag(namespace.getUri(), name);
    }

    /**
     * A whole element with its text; a null value gives an empty element.
     */
    public void addElement(String name, String value) throws IOException {
        serializer.startTag(namespace.getUri(), name);
        if (value != null) {
            serializer.text(value);
        }
        serializer.endTag(namespace.getUri(), name);
    }

    public void endElement(String name) throws IOException {
        serializer.endTag(namespace.getUri(), name);
    }

    public void startElement(String name, CustomAsyncTask.Namespace elementNamespace) throws IOException {
        serializer.startTag(elementNamespace.getUri(), name);
    }

    public void addElement(String name, String value, CustomAsyncTask.Namespace elementNamespace) throws IOException {
        serializer.startTag(elementNamespace.getUri(), name);
        if (value != null) {
            serializer.text(value);
        }
        serializer.endTag(elementNamespace.getUri(), name);
    }

    public void endElement(String name, CustomAsyncTask.Namespace elementNamespace) throws IOException {
        serializer.endTag(elementNamespace.getUri(), name);
    }

    public void endDocument() throws IOException {
        serializer.endDocument();
    }

    @Override
    public String toString() {
        return writer.toString();
    }
}
