package org.kp.stubs.backend;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The member services chat service (stand-in, the Genesys chat REST paths under {@code .../genesyschat/v1/chat}): a
 * chat started at {@code ChatInbound} keeps its transcript, first the lines of its data files (ChatInbound.json, then
 * the chat's refresh.json: the agent joining and greeting). {@code ChatInbound/ID/refresh} answers the transcript from
 * the position asked for; {@code .../send} keeps the member's line and the agent's answer to it (the chat's
 * reply.json), which the next refresh brings; {@code .../disconnect} adds the chat's disconnect.json lines and ends
 * the chat. Each line takes the time it enters the transcript, as the service stamps it. Each answer is the path's
 * data file with the transcript's lines and next position put in.
 */
final class MemberChatStandIn {
    private static final String CHAT = "/genesyschat/v1/chat/ChatInbound";
    private static final Pattern CHAT_PATH = Pattern.compile(".*" + CHAT + "/([^/]+)/(refresh|send|disconnect)");

    private final AppointmentsStandIn.DataFiles data;
    private final Map<String, List<String>> transcripts = new ConcurrentHashMap<>();

    MemberChatStandIn(AppointmentsStandIn.DataFiles data) {
        this.data = data;
    }

    /** The answer to a request on the chat's paths, or null for any other request. */
    synchronized String answer(String method, String path, String body) throws IOException {
        if (!"POST".equals(method)) {
            return null;
        }
        if (path.endsWith(CHAT)) {
            String started = data.read(path);
            String id = field(started, "chatId");
            List<String> lines = new ArrayList<>(messages(started));
            lines.addAll(messages(data.read(path + "/" + id + "/refresh")));
            transcripts.put(id, lines);
            return started;
        }
        Matcher m = CHAT_PATH.matcher(path);
        List<String> lines = m.matches() ? transcripts.get(m.group(1)) : null;
        if (lines == null) {
            return null;
        }
        String file = data.read(path);
        int from = lines.size() + 1;
        if ("send".equals(m.group(2))) {
            String text = form(body, "message").replace("\\", "\\\\").replace("\"", "\\\"");
            lines.add("{\"from\":{\"nickname\":\"You\",\"participantId\":1,\"type\":\"Client\"},\"index\":0,\"type\":\"Message\",\"text\":\""
                + text + "\",\"utcTime\":" + System.currentTimeMillis() + "}");
            lines.addAll(messages(data.read(path.replaceFirst("send$", "reply"))));
        } else if ("disconnect".equals(m.group(2))) {
            lines.addAll(messages(file));
        } else {
            from = Integer.parseInt("0" + form(body, "transcriptPosition").replaceAll("\\D", ""));
        }
        StringBuilder out = new StringBuilder();
        for (int i = Math.max(from, 1); i <= lines.size(); i++) {
            out.append(out.length() > 0 ? "," : "").append(lines.get(i - 1).replaceFirst("\"index\"\\s*:\\s*\\d+", "\"index\":" + i));
        }
        String answer = file.replaceFirst("\"messages\"\\s*:\\s*\\[.*?\\](?=\\s*,\\s*\"chatEnded\")", Matcher.quoteReplacement("\"messages\":[" + out + "]"));
        return answer.replaceFirst("\"nextPosition\"\\s*:\\s*\\d+", "\"nextPosition\":" + (lines.size() + 1));
    }

    /** The top-level objects of the file's messages list, as written, each stamped now. */
    private static List<String> messages(String file) {
        List<String> found = new ArrayList<>();
        int start = file == null ? -1 : file.indexOf("\"messages\"");
        if (start < 0) {
            return found;
        }
        int depth = 0;
        int from = -1;
        for (int i = file.indexOf('[', start) + 1; i < file.length() && depth >= 0; i++) {
            char c = file.charAt(i);
            if (c == '{' && depth++ == 0) {
                from = i;
            } else if (c == '}' && --depth == 0) {
                found.add(file.substring(from, i + 1).replaceFirst("\"utcTime\"\\s*:\\s*\\d+", "\"utcTime\":" + System.currentTimeMillis()));
            } else if (c == ']' && depth == 0) {
                break;
            }
        }
        return found;
    }

    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : "";
    }

    private static String form(String body, String name) {
        for (String pair : (body == null ? "" : body).split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}
