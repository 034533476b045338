/*
 * Configures Gson for the server's JSON formats and provides helpers for parsing dates and colors.
 * getGson registers adapters that turn "/Date(ms±hhmm)/" strings, or an ISO 8601 fallback, into
 * Date and CopiedDate, and write Date back as "/Date(ms)/". Only CopiedDate shifts the parsed
 * instant by the difference between the JSON offset and the device time zone. The color adapter
 * parses color strings, falling back to a plain hex parser. ListToMapAdapter converts between a
 * Map and a JSON array of Key/Value objects, using a fresh getGson instance for each key and
 * value.
 */
package com.brivitra.patientengagement.core.utilities;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.brivitra.patientengagement.core.model.CopiedDate;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

abstract public class GsonUtil {
    /**
     * Plain parsing ignores any offset in the string and returns the instant exactly as sent.
     */
    public static Date parseDate(JsonElement json) {
        return parseDateWithoutAdjustment(json);
    }

    public static Date parseDateWithAdjustment(JsonElement json, boolean applyTimeZoneOffset) {
        return parseDateFromJson(json, applyTimeZoneOffset);
    }

    public static Date parseDateWithoutAdjustment(JsonElement json) {
        return parseDateFromJson(json, false);
    }

    /**
     * A new Gson is built on every call. The two registrations for Date coexist because one is a
     * deserializer and the other a serializer.
     */
    public static Gson getGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
        gsonBuilder.registerTypeAdapter(Date.class, new DateSerializer());
        gsonBuilder.registerTypeAdapter(CopiedDate.class, new AdjustedLocalDateDeserializer());
        // Without this, characters such as '<', '>', '=' and '&' would be written as unicode
        // escapes.
        gsonBuilder.disableHtmlEscaping();
        return gsonBuilder.create();
    }

    public static class ColorJsonAdapter implements JsonDeserializer<Integer> {
        @Override
        public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A null or blank string yields 0, not an exception.
            return parseColorForUnitTest(json.getAsString());
        }

        /**
         * Accepts only "#RRGGBB" or "#AARRGGBB". For example "#336699" parses to 0x336699, and the
         * OR makes it fully opaque, 0xFF336699. Non-hex digits throw NumberFormatException before
         * the length check runs, and lengths other than 7 or 9 throw IllegalArgumentException.
         */
        public static int parseHexColor(String colorString) {
            long color;
            if (colorString.charAt(0) == '#') {
                color = Long.parseLong(colorString.substring(1), 16);
                if (colorString.length() == 7) {
                    color |= 0x00000000ff000000;
                } else if (colorString.length() != 9) {
                    throw new IllegalArgumentException("Unknown color");
                }
            } else {
                throw new IllegalArgumentException("Unknown color");
            }
            return (int) color;
        }

        @ColorInt
        public static int parseColorForUnitTest(String colorString) {
            int parsedColor = 0;
            if (StringUtils2.isNullOrWhiteSpace(colorString)) {
                return parsedColor;
            }
            try {
                // android.graphics.Color.parseColor() is not available in unit tests
                parsedColor = Color.parseColor(colorString);
            } catch (Exception e) {
                // A RuntimeException from the platform parser falls back to the plain hex parser,
                // which can itself throw for an unsupported string.
                if (e instanceof RuntimeException) {
                    parsedColor = parseHexColor(colorString);
                } else {
                    throw e;
                }
            }
            return parsedColor;
        }
    }

    public static Date parseDateFromJson(JsonElement json, boolean applyTimeZoneOffset) {
        // Group 1 holds the signed millisecond count, while groups 4 and 5 hold the offset hours
        // and minutes and are empty when there is no offset. The escaped slashes are optional, so
        // both "/Date(0)/" and "\/Date(0)\/" match.
        Pattern datePattern = Pattern.compile("\\\\?/Date\\((([+-])?\\d+)(([+-]\\d{2})(\\d{2}))?\\)\\\\?/");
        Matcher dateMatcher = datePattern.matcher(json.getAsJsonPrimitive().getAsString());
        if (dateMatcher.matches()) {
            // Since the whole input matched, replaceAll with "$1" returns just the text of group
            // 1.
            long date = Long.valueOf(dateMatcher.replaceAll("$1"));

            if (applyTimeZoneOffset) {
                String offsetHours = dateMatcher.replaceAll("$4");
                String offsetMinutes = dateMatcher.replaceAll("$5");

                // Without an offset, groups 4 and 5 are empty and the date is returned unchanged.
                if (offsetHours != null && offsetMinutes != null && !offsetHours.isEmpty() && !offsetMinutes.isEmpty()) {
                    int hours = Integer.parseInt(offsetHours);
                    int minutes = Integer.parseInt(offsetMinutes);
                    // Give the minutes the same sign as the hours so that below totalTimeZoneOffset can be calculated correctly.
                    if (hours < 0) {
                        minutes *= -1;
                    }
                    long totalTimeZoneOffset = ((hours * 60 * 60) + (minutes * 60)) * 1000;
                    // The device offset is taken at that instant, so daylight saving is included.
                    // For "/Date(0+0130)/" on a device at UTC+0, the result is 0 + 5,400,000 - 0 =
                    // 5,400,000 ms.
                    long localTimeZoneOffset = Calendar.getInstance().getTimeZone().getOffset(date);
                    long timeZoneOffsetDiff = totalTimeZoneOffset - localTimeZoneOffset;

                    date = date + timeZoneOffsetDiff;
                }
            }

            return new Date(date);
        } else {

            // If the Date element doesn't match the pattern /Date(xxxxxxxxxx+xxxx)/
            // as expected try to parse it as an ISO 8601 date which is another
            // format we expect.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
            // Throws deserialization exception
            try {
                return format.parse(json.getAsString());
            } catch (ParseException e) {
                throw new JsonParseException(e);
            }
        }
    }

    public static class DateDeserializer implements JsonDeserializer<Date> {
        private DateDeserializer() {}

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseDate(json);
        }
    }

    public static class AdjustedLocalDateDeserializer implements JsonDeserializer<CopiedDate> {
        private AdjustedLocalDateDeserializer() {}

        @Override
        public CopiedDate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Only CopiedDate applies the time zone adjustment; plain Date fields go through
            // parseDate without it.
            return new CopiedDate(parseDateWithAdjustment(json, true));
        }
    }

    public static class DateSerializer implements JsonSerializer<Date> {
        private DateSerializer() {}

        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            // Writes milliseconds without an offset, so reading the value back with
            // DateDeserializer returns the same instant.
            return new JsonPrimitive(String.format("/Date(%s)/", src.getTime()));
        }
    }

    /**
     * A Gson JSON adapter for collections that convert from a list of objects into a HashMap
     */
    public static class ListToMapAdapter<K, V> implements JsonDeserializer<Map<K, V>>, JsonSerializer<Map<K, V>> {
        @Override
        public Map<K, V> deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            final JsonArray jsonArray;
            // Input that is not an array, including JSON null, deserializes to a null map rather
            // than an empty one.
            if (json instanceof JsonArray) {
                jsonArray = (JsonArray) json;
            } else {
                return null;
            }

            final Map<K, V> map = new HashMap<>();

            for (JsonElement jsonElement : jsonArray) {
                if (jsonElement instanceof JsonObject) {
                    JsonObject jsonObj = (JsonObject) jsonElement;
                    JsonElement keyElement = jsonObj.get(getKeyName());
                    JsonElement valueElement = jsonObj.get(getValueName());

                    // Elements that are not objects or lack the Key or Value property are skipped.
                    // A repeated key keeps the last value, because HashMap.put replaces it.
                    if (keyElement != null && valueElement != null) {
                        // typeOfT must be a parameterized Map type such as Map<String, Integer>,
                        // since the key and value types are read from its type arguments.
                        java.lang.reflect.Type keyType = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
                        java.lang.reflect.Type valueType = ((ParameterizedType) typeOfT).getActualTypeArguments()[1];
                        // Keys and values are converted with a fresh getGson instance rather than
                        // the caller's context, so the date adapters registered there apply to
                        // them.
                        K key = GsonUtil.getGson().fromJson(keyElement, keyType);
                        V value = GsonUtil.getGson().fromJson(valueElement, valueType);
                        map.put(key, value);
                    }
                }
            }

            return map;
        }

        @Override
        public JsonElement serialize(Map<K, V> src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context) {
            JsonArray jsonArray = new JsonArray();

            // A null map is written as an empty array.
            if (src != null) {
                for (K key : src.keySet()) {
                    V value = src.get(key);

                    JsonObject jsonObj = new JsonObject();
                    jsonObj.add(getKeyName(), GsonUtil.getGson().toJsonTree(key));
                    jsonObj.add(getValueName(), GsonUtil.getGson().toJsonTree(value));

                    jsonArray.add(jsonObj);
                }
            }

            return jsonArray;
        }

        /**
         * A subclass can override these two names to match other property names for the entries.
         */
        public String getKeyName() {
            return "Key";
        }

        public String getValueName() {
            return "Value";
        }
    }
}
