/*
 * Turns a tree of previously generated R sources and a resource tree into an aapt public.xml, then
 * scans included sources and unpacked AAR manifests for R packages. It works in one pass of four
 * stages: collect old ids keyed "type/name", collect every resource the resource tree defines
 * under the same keys, write the declarations for their intersection, then gather and write the
 * package list. The same "type/name" key format is what lets the first two stages meet; both maps
 * are sorted, so output order is stable between runs.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Run by the build before aapt, as:
 * PrepareBuild SRC_JAVA INCLUDED_SRC RES PUBLIC_RES AARS R_PACKAGES_OUT
 * <ul>
 *   <li>writes PUBLIC_RES/values/public.xml: for every resource that RES defines, the id that the first
 *       commit's R files (R.java, R$type.java under SRC_JAVA) give it, so that each keeps its value (attrs and
 *       anims excepted: aapt v1 numbers attr as the first type, which anim was in the first commit);</li>
 *   <li>writes R_PACKAGES_OUT: the packages that need an R class (aapt --extra-packages), joined with ':':
 *       those whose included code says R.x.y or imports an R, and every AAR's package.</li>
 * </ul>
 */
public class PrepareBuild {
    private static final Pattern PACKAGE = Pattern.compile("^\\s*package\\s+([\\w.]+)", Pattern.MULTILINE);
    /**
     * Long.decode in the readers accepts both alternatives, so "0x7f040001" and "-1" each parse;
     * int[] styleable arrays have no "= number;" and do not match.
     */
    private static final Pattern FIELD = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;");
    /**
     * Used line by line: the last class name seen other than R becomes the current type for
     * following fields.
     */
    private static final Pattern NESTED = Pattern.compile("class\\s+(\\w+)");
    /**
     * Group 2 catches a Kotlin alias such as "import a.b.R as AR"; an aliased import leaves a bare
     * R pointing at the file's own package.
     */
    private static final Pattern IMPORT_R = Pattern.compile("^\\s*import\\s+([\\w.]+)\\.R(\\s+as\\s+\\w+)?\\s*;?\\s*$",
            Pattern.MULTILINE);
    /**
     * Needs lowercase-starting segments before .R.type., so "com.foo.R.string.x" yields "com.foo"
     * while a class-qualified "Foo.R" does not.
     */
    private static final Pattern QUALIFIED_R = Pattern.compile("\\b((?:[a-z_][\\w]*\\.)+[a-z_]\\w*)\\.R\\.[a-z]+\\.");
    /**
     * The lookbehind rejects R preceded by a dot or identifier character, so only an unqualified
     * R.type.name counts.
     */
    private static final Pattern BARE_R = Pattern.compile("(?<![\\w.])R\\.[a-z]+\\.\\w");
    private static final Pattern VALUE = Pattern.compile(
            "<(string|color|dimen|style|plurals|bool|integer|array|string-array|integer-array|attr|drawable|fraction)"
                    + "\\s+[^>]*?name=\"([^\"]+)\"");
    /**
     * The two alternatives cover name before type and type before name; the reader checks group 1
     * to know which matched.
     */
    private static final Pattern ITEM = Pattern.compile("<item\\s+[^>]*?(?:name=\"([^\"]+)\"[^>]*?type=\"(\\w+)\""
            + "|type=\"(\\w+)\"[^>]*?name=\"([^\"]+)\")");
    private static final Pattern NEW_ID = Pattern.compile("@\\+id/([\\w.]+)");
    private static final Pattern MANIFEST_PACKAGE = Pattern.compile("\\spackage=\"([^\"]+)\"");

    public static void main(String[] args) throws IOException {
        Path src = Paths.get(args[0]), included = Paths.get(args[1]), res = Paths.get(args[2]);
        Path publicRes = Paths.get(args[3]), aars = Paths.get(args[4]), out = Paths.get(args[5]);

        // Keys look like "string/app_name"; a later duplicate key overwrites the earlier value.
        Map<String, Long> ids = new TreeMap<>();
        try (Stream<Path> files = Files.walk(src)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                String name = p.getFileName().toString();
                if (name.equals("R.java")) {
                    String type = null;
                    for (String line : Files.readAllLines(p, StandardCharsets.UTF_8)) {
                        Matcher c = NESTED.matcher(line);
                        // Fields that appear before any nested class line are skipped because type
                        // is still null.
                        if (c.find() && !c.group(1).equals("R")) type = c.group(1);
                        Matcher f = FIELD.matcher(line);
                        if (type != null && f.find()) ids.put(type + "/" + f.group(1), Long.decode(f.group(2)));
                    }
                } else if (name.startsWith("R$") && name.endsWith(".java")) {
                    // "R$string.java" gives type "string" by cutting "R$" and ".java".
                    String type = name.substring(2, name.length() - 5);
                    Matcher f = FIELD.matcher(Files.readString(p));
                    while (f.find()) ids.put(type + "/" + f.group(1), Long.decode(f.group(2)));
                }
            }
        }

        Set<String> defined = new TreeSet<>();
        if (Files.isDirectory(res)) {
            try (Stream<Path> files = Files.walk(res)) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    if (!Files.isRegularFile(p)) continue;
                    // The type is the folder name before its first hyphen: "drawable-hdpi" gives
                    // "drawable" and "values-fr" gives "values".
                    String dir = p.getParent().getFileName().toString(), type = dir.split("-")[0];
                    String file = p.getFileName().toString();
                    if (type.equals("values")) {
                        String text = Files.readString(p);
                        Matcher v = VALUE.matcher(text);
                        while (v.find()) {
                            // string-array and integer-array collapse to "array", the single type
                            // aapt uses for them.
                            String t = v.group(1).endsWith("array") ? "array" : v.group(1);
                            // Dots become underscores to match R field names: a style "Theme.App"
                            // becomes "style/Theme_App".
                            defined.add(t + "/" + v.group(2).replace('.', '_'));
                        }
                        Matcher i = ITEM.matcher(text);
                        while (i.find()) {
                            if (i.group(1) != null) defined.add(i.group(2) + "/" + i.group(1).replace('.', '_'));
                            else defined.add(i.group(3) + "/" + i.group(4).replace('.', '_'));
                        }
                    } else {
                        // The name ends at the first dot, so "icon.9.png" gives "drawable/icon"
                        // and a file with no dot keeps its full name.
                        defined.add(type + "/" + file.substring(0, file.indexOf('.') < 0 ? file.length() : file.indexOf('.')));
                        if (file.endsWith(".xml")) {
                            Matcher n = NEW_ID.matcher(Files.readString(p));
                            while (n.find()) defined.add("id/" + n.group(1).replace('.', '_'));
                        }
                    }
                }
            }
        }

        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // aapt v1 reads public.xml before the layouts' @+id: declare every id here first
        for (String d : defined) {
            if (d.startsWith("id/")) xml.append(String.format("  <item type=\"id\" name=\"%s\"/>%n", d.substring(3)));
        }
        for (Map.Entry<String, Long> e : ids.entrySet()) {
            // aapt v1 wants attr as the first type (0x7f01): attr ids of the first commit (0x7f04), and ids of the
            // type that stood first there (anim, 0x7f01), can't be kept
            if (!defined.contains(e.getKey()) || e.getKey().startsWith("styleable/") || e.getKey().startsWith("attr/")
                    || ((e.getValue() >> 16) & 0xff) == 1) continue;
            String[] tn = e.getKey().split("/");
            // %08x keeps the full 0xPPTTEEEE form, e.g. 0x7f0a0001.
            xml.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", tn[0], tn[1], e.getValue()));
        }
        xml.append("</resources>\n");
        Files.createDirectories(publicRes.resolve("values"));
        Files.writeString(publicRes.resolve("values/public.xml"), xml);

        Set<String> packages = new TreeSet<>();
        try (Stream<Path> files = Files.walk(included)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                String name = p.getFileName().toString();
                if (!name.endsWith(".java") && !name.endsWith(".kt")) continue;
                String text = Files.readString(p);
                Matcher pk = PACKAGE.matcher(text);
                boolean importsR = false;
                Matcher im = IMPORT_R.matcher(text);
                while (im.find()) {
                    // The platform's own android.R is never added.
                    if (!im.group(1).equals("android")) packages.add(im.group(1));
                    // An unaliased R import means bare R in this file names the imported class, so
                    // the file's package is not needed for it.
                    if (im.group(2) == null) importsR = true;
                }
                Matcher q = QUALIFIED_R.matcher(text);
                while (q.find()) if (!q.group(1).equals("android")) packages.add(q.group(1));
                // pk.find fails for a file without a package line, which then adds nothing for
                // bare R use.
                if (!importsR && pk.find() && BARE_R.matcher(text).find()) packages.add(pk.group(1));
            }
        }
        // Only the keys are read; the map works as an ordered set of manifest packages.
        Map<String, Boolean> aarPackages = new LinkedHashMap<>();
        // Only direct children are checked, each expected to be an unpacked AAR folder holding
        // AndroidManifest.xml.
        try (Stream<Path> manifests = Files.list(aars)) {
            for (Path m : (Iterable<Path>) manifests::iterator) {
                Path manifest = m.resolve("AndroidManifest.xml");
                if (!Files.isRegularFile(manifest)) continue;
                Matcher pm = MANIFEST_PACKAGE.matcher(Files.readString(manifest));
                if (pm.find()) aarPackages.put(pm.group(1), true);
            }
        }
        packages.addAll(aarPackages.keySet());
        // This package is removed even if sources or AARs named it.
        packages.remove("org.kp.m");
        // No trailing newline is written; an empty set writes an empty file.
        Files.writeString(out, String.join(":", packages));
    }
}
