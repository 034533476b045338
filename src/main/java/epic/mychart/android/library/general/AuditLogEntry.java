package epic.mychart.android.library.general;

import android.os.Build;

import com.brivitra.patientengagement.core.utilities.AuditUtil;

import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.XmlParser;
import epic.mychart.android.library.utilities.XmlRequestBuilder;

import java.io.IOException;
import java.util.Date;

/**
 * Class for storing and converting audit log entries to the format specified by the Audit Log schema
 */
public class AuditLogEntry
{
    private final String accountId;
    private final String timeStamp;
    private final AuditUtil.CommandActionType actionType;
    private final AuditUtil.LogType logType;
    private final String comment;


    /**
     * Constructor
     *
     * @param logType - The type of log
     * @param actionType - The type of action taken
     * @param comment - Any comments that should be added
     * @param useImplicitAccountId - Whether to log against the current account ID
     */
    public AuditLogEntry(AuditUtil.LogType logType, AuditUtil.CommandActionType actionType, String comment, boolean useImplicitAccountId)
    {
        // Set the appropriate account ID
        if (useImplicitAccountId)
        {
            accountId = SessionUtil.getCurrentAccountId();
        }
        else
        {
            accountId = SessionUtil.getAccountId();
        }

        // Set the remainder of the variables
        timeStamp = DateUtil.formatDate(null, new Date(), DateUtil.DateFormatType.SERVER);
        this.actionType = actionType;
        this.logType = logType;
        // For example, release "13", model "ModelA" and comment "opened" give "Android 13 ModelA
        // opened". A null comment becomes the text "null".
        this.comment = String.format("Android %s %s %s", Build.VERSION.RELEASE, Build.MODEL, comment);
    }

    public AuditLogEntry(AuditUtil.LogType logType, AuditUtil.CommandActionType actionType, String comment)
    {
        // Defaults to the account from SessionUtil.getAccountId rather than the current one.
        this(logType, actionType, comment, false);
    }

    /**
     * Getter for the WPRID of the patient to which the log entry refers
     */
    public String getAccountId()
    {
        return accountId;
    }

    /**
     * Convert the audit log entry to XML for purposes of sending it to the server.
     */
    public String toXmlString()
    {
        // Element names and order must stay in step with writeToXml. This form carries no
        // namespace on the child elements, leaving that to the enclosing AuditLog tag.
        StringBuilder xmlBuilder = new StringBuilder();

        xmlBuilder.append(XmlParser.openTag("WPLog"));

        xmlBuilder.append(XmlParser.element("AccountID", accountId));
        xmlBuilder.append(XmlParser.element("TimeStamp", timeStamp));
        // Type and Action are sent as the enums' numeric values, not their names.
        xmlBuilder.append(XmlParser.element("Type", String.valueOf(logType.getValue())));
        xmlBuilder.append(XmlParser.element("Action", String.valueOf(actionType.getValue())));
        xmlBuilder.append(XmlParser.element("Comment", comment));

        xmlBuilder.append(XmlParser.closeTag("WPLog"));

        return xmlBuilder.toString();
    }

    /**
     * Write this object to an XML request object.
     *
     * @param b The request object into which to write this object
     */
    public void writeToXml(XmlRequestBuilder b) throws IOException
    {
        // Every element is namespaced individually, unlike toXmlString.
        b.startElement("WPLog", CustomAsyncTask.Namespace.MyChart_2010_Service);
        b.addElement("AccountID", accountId, CustomAsyncTask.Namespace.MyChart_2010_Service);
        b.addElement("TimeStamp", timeStamp, CustomAsyncTask.Namespace.MyChart_2010_Service);
        b.addElement("Type", String.valueOf(logType.getValue()), CustomAsyncTask.Namespace.MyChart_2010_Service);
        b.addElement("Action", String.valueOf(actionType.getValue()), CustomAsyncTask.Namespace.MyChart_2010_Service);
        b.addElement("Comment", comment, CustomAsyncTask.Namespace.MyChart_2010_Service);
        b.endElement("WPLog", CustomAsyncTask.Namespace.MyChart_2010_Service);
    }
}
