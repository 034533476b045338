package org.kp.stubs.backend;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The member-welcome task tracker: {@code .../tasktracker/v1/tasks} answers a member's (X-guid) welcome
 * tasks, those of data/memberwelcome/tasks.json (one task a line) with the status each was last given;
 * {@code .../tasktracker/v1/updateTasks} keeps the statuses of the tasks its body names ("C" completed,
 * "S" skipped) and answers the member's tasks as they stand then.
 */
final class MemberWelcomeStandIn {
    private static final Pattern TASK = Pattern.compile(
        "\\{\\s*\"id\"\\s*:\\s*\"([^\"]*)\"\\s*,\\s*\"name\"\\s*:\\s*\"([^\"]*)\"\\s*,\\s*\"status\"\\s*:\\s*\"([^\"]*)\"\\s*}");

    private final Path tasks;
    private final Map<String, Map<String, String>> statuses = new ConcurrentHashMap<>();

    MemberWelcomeStandIn(Path data) {
        this.tasks = data.resolve("memberwelcome").resolve("tasks.json");
    }

    /** The answer to a request on the task tracker's paths, or null for any other path. */
    String answer(String path, String method, Function<String, String> header, String body) throws IOException {
        String member = String.valueOf(header.apply("X-guid"));
        if (path.endsWith("/tasktracker/v1/updateTasks") && !"GET".equals(method)) {
            Map<String, String> kept = statuses.computeIfAbsent(member, k -> new ConcurrentHashMap<>());
            Matcher m = TASK.matcher(body == null ? "" : body);
            while (m.find()) {
                kept.put(m.group(2), m.group(3));
            }
            return tasks(member, true);
        }
        if (path.endsWith("/tasktracker/v1/tasks")) {
            return tasks(member, false);
        }
        return null;
    }

    private String tasks(String member, boolean updated) throws IOException {
        Map<String, String> kept = statuses.getOrDefault(member, Map.of());
        Map<String, String[]> all = new LinkedHashMap<>();
        for (String line : Files.isRegularFile(tasks) ? Files.readAllLines(tasks) : java.util.List.<String>of()) {
            Matcher m = TASK.matcher(line);
            if (m.find()) {
                all.put(m.group(2), new String[] {m.group(1), m.group(2), kept.getOrDefault(m.group(2), m.group(3))});
            }
        }
        StringBuilder out = new StringBuilder("{\"overallStatus\":\"");
        boolean done = !all.isEmpty() && all.values().stream().allMatch(t -> !t[2].isEmpty());
        out.append(done ? "C" : "I").append("\",\"tasks\":[");
        boolean first = true;
        for (String[] task : all.values()) {
            out.append(first ? "" : ",").append("{\"id\":\"").append(task[0]).append("\",\"name\":\"").append(task[1])
                .append("\",\"status\":\"").append(task[2]).append("\"}");
            first = false;
        }
        out.append(']');
        if (updated) {
            out.append(",\"task-update-success\":true");
        }
        return out.append('}').toString();
    }
}
