package epic.mychart.android.library.general;

import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.XmlParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This is an class accumulator for audit log entries that are to be logged later.
 */
public class AuditLogQueue
{
    /**
     * Not synchronized; callers share this list with sendLog, which clears it.
     */
    private final ArrayList<AuditLogEntry> entries = new ArrayList<>();

    /**
     * Add an entry to the modify queue.
     *
     * @param ale The entry to add.
     */
    public void addEntry(AuditLogEntry ale)
    {
        // Every add is sent at once, so on a single thread the list is empty again when this
        // returns.
        entries.add(ale);
        sendLog();
    }

    /**
     * @return Returns the current list of Audit Log entries and empties the local list.
     */
    public List<AuditLogEntry> drainEntries()
    {
        ArrayList<AuditLogEntry> returnEntries = new ArrayList<>(entries);
        entries.clear();
        return returnEntries;
    }

    /**
     * @return Returns the AuditLog XML element
     */
    private String buildAuditXml()
    {

        StringBuilder xmlTagBuilder = new StringBuilder(XmlParser.namespacedOpenTag("AuditLog", CustomAsyncTask.Namespace.MyChart_2010_Service));

        xmlTagBuilder.append(XmlParser.openTag("Logs"));

        for(AuditLogEntry entry : entries){
            xmlTagBuilder.append(entry.toXmlString());
        }

        xmlTagBuilder.append(XmlParser.closeTag("Logs"));

        // This timestamp marks when the batch is built, separate from each entry's own creation
        // time.
        String timeStamp = DateUtil.formatDate(null, new Date(),DateUtil.DateFormatType.SERVER);
        xmlTagBuilder.append(XmlParser.element("TimeStamp", timeStamp));

        xmlTagBuilder.append(XmlParser.closeTag("AuditLog"));

        return xmlTagBuilder.toString();
    }

    /**
     * @return Returns the number of entries in the queue.
     */
    public int getEntryCount()
    {
        return entries.size();
    }

    /**
     * Sends the queued audit log entries to the server and clears the queue
     */
    public void sendLog(){
        if (getEntryCount() > 0) {
            String xml = buildAuditXml();
            // The null argument and setInteractive(false) send this in the background.
            CustomAsyncTask<Object> at = new CustomAsyncTask<Object>(null);
            at.setInteractive(false);
            at.execute("logAudit", xml);
            // Entries are cleared once the request is handed off, whatever its outcome, so they
            // are never resent.
            entries.clear();
        }
    }
}
