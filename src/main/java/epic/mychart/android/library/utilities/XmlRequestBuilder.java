package epic.mychart.android.library.utilities;

import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

/**
 * Writes the XML body of a web service request: the first element carries the service namespace.
 */
public class XmlRequestBuilder {
    private final CustomAsyncTask.Namespace namespace;
    private final StringWriter writer = new StringWriter();
    private final XmlSerializer serializer = Xml.newSerializer();

    public XmlRequestBuilder(CustomAsyncTask.Namespace namespace) {
        this.namespace = namespace;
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
