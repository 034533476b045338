package org.kp.m.commons.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * HtmlDecoder class handles decoding of html character entities
 * <p>
 */

public abstract class HtmlDecoder {

    /**
     * Null or empty input gives "". The map is a LinkedHashMap so replacements run in insertion
     * order, one pass per key. "&amp;" is applied last, so "&amp;lt;" becomes "&lt;" and not "<".
     * Moving it earlier would decode twice.
     */
    public static String decodeHtmlCharacters(String textFromApi) {
        if(StringUtil2.isEmpty(textFromApi)){
            return "";
        } else {
            Map<String, String> htmlCodes = new LinkedHashMap<String, String>();

            htmlCodes.put("&nbsp;", " ");
            htmlCodes.put("&cent;", "\u00A2");
            htmlCodes.put("&copy;", "\u00A9");
            htmlCodes.put("&reg;", "\u00AE");
            htmlCodes.put("&quot;", "\"");
            htmlCodes.put("&plusmn;", "\u00B1");
            htmlCodes.put("&#033;", "!");
            htmlCodes.put("&#034;", "\"");
            htmlCodes.put("&#035;", "#");
            htmlCodes.put("&#036;", "$");
            htmlCodes.put("&#037;", "%");
            htmlCodes.put("&#039;", "'");
            htmlCodes.put("&#040;", "(");
            htmlCodes.put("&#041;", ")");
            htmlCodes.put("&#042;", "*");
            htmlCodes.put("&#043;", "+");
            htmlCodes.put("&#060;", "<");
            htmlCodes.put("&#061;", "=");
            htmlCodes.put("&#062;", ">");
            htmlCodes.put("&#063;", "?");
            htmlCodes.put("&#064;", "@");
            htmlCodes.put("&#091;", "[");
            htmlCodes.put("&#092;", "\\");
            htmlCodes.put("&#093;", "]");
            htmlCodes.put("&#123;", "{");
            htmlCodes.put("&#124;", "|");
            htmlCodes.put("&#125;", "}");
            htmlCodes.put("&#126;", "~");
            htmlCodes.put("&micro;", "\u00B5");

            // Runs before the "&lt;" and "&gt;" keys, so encoded brackets decoded later sit beside
            // the inserted tags.
            htmlCodes.put("\n", "<br/>"); // New line to <br> tag

            htmlCodes.put("&lt;", "<");
            htmlCodes.put("&gt;", ">");
            htmlCodes.put("&apos;", "'");
            htmlCodes.put("&amp;", "&");

            Set<String> keys = htmlCodes.keySet();
            for (String key : keys) {
                textFromApi = textFromApi.replace(key, htmlCodes.get(key));
            }

            return textFromApi;
        }
    }
}
