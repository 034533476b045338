/*
 * Turns plain message text into HTML with anchor tags. addMissingUrlTags walks the text line by
 * line and word by word. formAnchorTextFromSquareBracketContent first rewrites each word of the
 * form url[text] into an anchor, using the bracket and anchor helpers. A word that then passes as
 * a URL is wrapped directly, and other words go to linkifyWebUrls. When a bracket pair spans two
 * words, the closing word is dropped because its text is already in the previous anchor.
 */
package org.kp.m.messages.utils;

import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.kp.m.commons.util.StringUtil2;
import org.kp.m.domain.TextUtils2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class MessageLinkUtils {

    public static String prependHttps(String url) {
        String httpsUrl = url;

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            httpsUrl = "https://" + url;
        }

        return httpsUrl;
    }

    public static String addMissingUrlTags(String messageText,  KaiserDeviceLog kaiserDeviceLog) {

        if (StringUtil2.isEmpty(messageText)) {
            return "";
        }

        String[] linesFromMessage = messageText.split("\\r?\\n", -1); // -1 implies no trailing stripping

        StringBuilder outputString = new StringBuilder();

        for (int i = 0; i < linesFromMessage.length; i++) {
            String line = linesFromMessage[i];

            // Runs of spaces yield empty words, and the join below puts one space back between
            // each, so the original spacing is preserved.
            String[] wordsInLine = line.split(" ");

            for (int j = 0; j <wordsInLine.length; j++) {
                String lineElement = formAnchorTextFromSquareBracketContent(wordsInLine[j], wordsInLine, j, kaiserDeviceLog);

                if (StringUtil2.isAValidUrl(lineElement)) {

                    outputString.append("<a href=\"");

                    // A URL without // gets a protocol-relative // prefix so the href is not read
                    // as a path relative to the page.
                    if (!lineElement.contains("//")) {
                        outputString.append("//");
                    }

                    outputString.append(lineElement);
                    outputString.append("\">");
                    outputString.append(lineElement);
                    outputString.append("</a>");

                } else if ("]".equals(lineElement) || !lineElement.contains("]") || j == 0) {

                    // This branch covers words without ], a lone ], and the first word of a line,
                    // none of which can close a bracket pair from an earlier word.
                    outputString.append(linkifyWebUrls(linesFromMessage[i],lineElement));
                } else {

                    if (!wordsInLine[j - 1].contains("[") || !validateForUrlWithoutSquareBrackets(wordsInLine[j - 1])) {

                        outputString.append(linkifyWebUrls(linesFromMessage[i],lineElement));
                    }
                }
                if (j != wordsInLine.length - 1) {
                    outputString.append(" ");
                }
            }
            if (i != linesFromMessage.length - 1) {
                // Lines are rejoined with \r\n, so input with bare \n line endings comes out with
                // \r\n.
                outputString.append("\r\n");
            }
        }
        return outputString.toString();
    }

    public static String buildAnchorTag(String urlAddr, String url, String anchorText) {
        String outputString ;

        // The visible text is the bracket content, a space, then the next word's text. An empty
        // anchorText leaves a trailing space.
        String urlContent = url + " " + anchorText;

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<a href=\"");
        stringBuilder.append(urlAddr);
        stringBuilder.append("\">");
        stringBuilder.append(urlContent);
        stringBuilder.append("</a>");

        outputString = stringBuilder.toString();

        return outputString;
    }

    public static String linkifyWebUrls(String linesWithUrls, String wordsWithUrls) {

        final Pattern urlPattern = Patterns.WEB_URL;

        Matcher matcher = urlPattern.matcher(wordsWithUrls);

        // Only the first match is used, and only when the original line has no anchor yet and the
        // word is not an email. replace then wraps every copy of that match in the word.
        if (matcher.find() && !linesWithUrls.contains("<a href=\"")
                && !StringUtil2.isValidEmail(wordsWithUrls)) {
            wordsWithUrls = wordsWithUrls.replace(matcher.group(), "<a href=\"" + matcher.group()+ "\">" + matcher.group() + "</a>");
        }

        return wordsWithUrls;

    }

    public static String extractBracketContent(String lineElement) {

        boolean first = lineElement.contains("[");
        boolean next = lineElement.contains("]");

        // For example, "a[b]c" gives "b", "b]" gives "b", "a[b" gives "b", and text without
        // brackets is returned unchanged. If ] comes before [, substring throws.
        if (next && first) {
            lineElement = lineElement.substring(lineElement.indexOf("[") + 1, lineElement.indexOf("]"));
        } else if (next) {
            lineElement = lineElement.substring(0, lineElement.indexOf("]"));
        } else if (first) {
            lineElement = lineElement.substring(lineElement.indexOf("[") + 1, lineElement.length());
        }

        return lineElement;
    }

    /**
     * Finds where the bracket content starts in the element; falls back to the last
     * occurrence when no "[" precedes the first one.
     */
    public static int locateAnchorText(String inputString, String anchorText) {

        int result = anchorText.indexOf(inputString);

        // The check skips the character just before the match, normally the [ itself. For example,
        // in "xb[b" with "b", the first hit at 1 has nothing before it, so the last hit at 3 is
        // returned. No match (-1) makes substring throw.
        if (result == 0 || anchorText.substring(0,result-1).contains("[")) {
            return result;
        } else {

            return anchorText.lastIndexOf(inputString);
        }
    }

    public static String formAnchorTextFromSquareBracketContent(String lineElement, String[] splitLine,
                                                            int currentIndex,  KaiserDeviceLog kaiserDeviceLog) {
        String stringWithSquareBracketRemoved = null;
        String urlAddress = null;
        String validUrlString = null;
        String anchorText = "";
        int index = 0;
        String outputString = lineElement;

        try {
            stringWithSquareBracketRemoved = MessageLinkUtils.extractBracketContent(outputString);

            if (stringWithSquareBracketRemoved.contentEquals(outputString)) {
                return outputString;
            }

            index = MessageLinkUtils.locateAnchorText(stringWithSquareBracketRemoved, outputString);

            // Index 0 occurs for a word such as "here]", whose content starts the word; such a
            // word is returned unchanged.
            if (index!=0) {
            String temporaryUrl =
                    outputString.substring(0, index - 1);

                String temporaryString = temporaryUrl.trim();

                if (StringUtil2.isKpNull(temporaryString)) {
                    return outputString;
                }


                validUrlString = temporaryUrl.replace("\"", "");

                if (StringUtil2.isAValidUrl(validUrlString)) {
                    urlAddress = MessageLinkUtils.prependHttps(validUrlString);
                } else {
                    return outputString;
                }

                // an opening bracket without a closing one continues in the next word
                if (!outputString.contains("]") && outputString.contains("[")) {
                    // If there is no next word, anchorText stays empty and the anchor shows only
                    // the bracket content.
                    if ((currentIndex + 1) < splitLine.length) {
                        String splitLineElement = splitLine[currentIndex + 1];

                        if (splitLineElement.contains("]")) {
                            anchorText = splitLineElement.substring(0, splitLine[currentIndex + 1].indexOf("]"));
                        } else {
                            return outputString;
                        }
                    }
                }

                if (urlAddress != null) {
                    outputString = MessageLinkUtils.buildAnchorTag(urlAddress, stringWithSquareBracketRemoved,
                            !StringUtil2.isKpNull(anchorText) ? anchorText : "");
                }
            }

        } catch (Exception ex) {
            // Any failure, such as a bound error from reversed brackets, is logged. The word is
            // then returned as it was, because outputString is reassigned only on success.
            kaiserDeviceLog.e("Messages:GetMessageDetailsUtil","Exception during formation of anchor text " + ex.toString());
        }

        return outputString;
    }

    public static boolean validateForUrlWithoutSquareBrackets(String splitLineElement) {

        if (TextUtils2.isKpBlank(splitLineElement)) {
            return false;
        }

        // Takes the text before the first [. The caller reaches this only when the word contains
        // [, since with none indexOf gives -1 and substring throws.
        String validUrlWithoutSquareBrackets = splitLineElement.substring(0, splitLineElement.indexOf(splitLineElement.substring(splitLineElement.indexOf("["), splitLineElement.length())));

        return StringUtil2.isAValidUrl(validUrlWithoutSquareBrackets.replace("\"", ""));
    }
}
