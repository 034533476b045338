package org.kp.stubs.backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The message center's sent folder (stand-in): a message posted to {@code .../mc-bff-kpmobilecomposemsg/v1/createmessage}
 * is kept (its subject, recipient, system, KANA or EPIC as the {@code messagetype} parameter says, and when it came)
 * and answered with a new message id; a later list of the SENT folder ({@code .../mc-bff-kpmobilemsg/v1/messages?folder=SENT})
 * answers the folder's data file with the kept messages first, member services' among its own messages and the
 * doctor's office ones in a block of their own. Each access token (each member) has its own sent messages.
 */
final class MessageCenterStandIn {
    private static final Pattern SUBJECT = Pattern.compile("\"subjectLine\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern TO = Pattern.compile("\"toAddress\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"", Pattern.CASE_INSENSITIVE);

    private final AppointmentsStandIn.DataFiles data;
    private final Map<String, List<String[]>> sentBy = new ConcurrentHashMap<>();

    MessageCenterStandIn(AppointmentsStandIn.DataFiles data) {
        this.data = data;
    }

    /** The answer to a request on the send and sent-list paths, or null for any other request. */
    synchronized String answer(String method, String path, String query, String body, String token) throws IOException {
        boolean send = path.endsWith("/mc-bff-kpmobilecomposemsg/v1/createmessage") && "POST".equals(method);
        if (!send && !path.endsWith("/mc-bff-kpmobilemsg/v1/messages")) {
            return null;
        }
        List<String[]> sent = sentBy.computeIfAbsent(String.valueOf(token), k -> new ArrayList<>());
        if (send) {
            String system = query != null && query.contains("messagetype=EPIC") ? "EPIC" : "KANA";
            sent.add(new String[] {system, String.valueOf(4001 + sent.size()), find(SUBJECT, body), find(TO, body),
                java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.now())});
            return "{\"status\":true,\"messageID\":" + sent.get(sent.size() - 1)[1] + "}";
        }
        if (query == null || !query.contains("folder=SENT") || sent.isEmpty()) {
            return null;
        }
        String file = data.read(path + "@folder=SENT");
        StringBuilder kana = new StringBuilder();
        StringBuilder epic = new StringBuilder();
        for (String[] m : sent) {
            StringBuilder to = "EPIC".equals(m[0]) ? epic : kana;
            to.append("{\"created\":\"").append(m[4]).append("\",\"firstRead\":\"\",\"folder\":\"SENT\",\"messageId\":\"")
                .append(m[1]).append("\",\"numberOfAttachments\":\"0\",\"toAddress\":\"").append(m[3])
                .append("\",\"fromAddress\":\"Test Member\",\"subject\":\"").append(m[2])
                .append("\",\"transactionType\":\"MESSAGE\",\"messageType\":\"").append(m[0]).append("\"},");
        }
        if (epic.length() > 0) {
            epic.setLength(epic.length() - 1);
            file = file.replaceFirst("\"docOfficeMsg\"\\s*:\\s*\\[", Matcher.quoteReplacement("\"docOfficeMsg\":[{\"userInfo\":"
                + "{\"delegateId\":\"self\",\"userId\":\"stand-in-user\",\"mailboxId\":\"OUTBOX\"},\"hasMoreMessages\":false,"
                + "\"messages\":[" + epic + "]},"));
        }
        // the kept messages go first in their lists (a comma after each, dropped where the list was empty)
        return file.replaceFirst("\"messages\"\\s*:\\s*\\[", Matcher.quoteReplacement("\"messages\":[" + kana)).replace(",]", "]");
    }

    private static String find(Pattern pattern, String body) {
        Matcher m = pattern.matcher(body == null ? "" : body);
        return m.find() ? m.group(1) : "";
    }
}
