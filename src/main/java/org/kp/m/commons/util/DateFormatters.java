/*
 * Supplies SimpleDateFormat instances for the app's date and time patterns. Most patterns sit in
 * static ThreadLocal fields because a SimpleDateFormat holds mutable calendar state and cannot be
 * shared between threads; each thread builds its own instance on its first get() and keeps it.
 * Getters that return a ThreadLocal hand back the shared holder, so callers call get(), and any
 * change they make to that instance's zone or pattern carries over to later users on the same
 * thread. Getters that return a SimpleDateFormat build a new instance on every call, which the
 * caller owns. Locale and default zone are fixed when each instance is built.
 */
package org.kp.m.commons.util;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.kp.m.core.time.datetimeformats.DateTimeFormats;

/**
 * DateFormatters class handles date formatters
 * <p>
 */

public abstract class DateFormatters {
    /**
     * Day comes before month, both zero-padded to two digits, then a four-digit year, so a parse
     * reads the first field as the day.
     */
    public static final ThreadLocal<SimpleDateFormat> ddMmYyyy =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("dd/MM/yyyy", Locale
                            .getDefault());
                }
            };
    /**
     * Pattern text comes from DateTimeFormats; Locale.US keeps month, day and am/pm text in
     * English whatever the device locale.
     */
    public static final ThreadLocal<SimpleDateFormat> iso8601 =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return new SimpleDateFormat(DateTimeFormats
                            .YearMonthDayTime.ISO_8601.getText(), Locale.US);
                }
            };
    /**
     * Three-letter month and two-digit day; monDYear differs in its single d, which drops the
     * leading zero, and in following the device locale.
     */
    public static final ThreadLocal<SimpleDateFormat> monthDayYear =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("MMM dd, yyyy", Locale.US);
                }
            };
    /**
     * Local date-time with no fraction or offset, read and written in the device default zone;
     * isoLocalDateTime builds the same pattern and locale, so both give identical text.
     */
    public static final ThreadLocal<SimpleDateFormat> outOfOffice =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                }
            };
    /**
     * Single M, d and h leave those fields unpadded while mm stays two digits, so 21:05 prints as
     * 9:05 PM after the quoted word at.
     */
    public static final ThreadLocal<SimpleDateFormat> mdYearWithTime =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("M/d/yyyy 'at' h:mm a",
                            Locale.US);
                }
            };
    /**
     * Month abbreviation follows the device locale, so the same instant prints differently on
     * devices set to different languages.
     */
    public static ThreadLocal<SimpleDateFormat> monDYear =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("MMM d, yyyy", Locale
                            .getDefault());
                }
            };

    /**
     * aa behaves as a single a; with the unpadded h, 09:05 prints as 9:05 AM, where time's hh
     * prints 09:05 AM.
     */
    public static final ThreadLocal<SimpleDateFormat> hMmAa =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("h:mm aa", Locale
                            .getDefault());
                }
            };

    public static final ThreadLocal<SimpleDateFormat> mmDdYear =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("MM-dd-yyyy", Locale
                            .getDefault());
                }
            };

    /**
     * Two-digit year: on parse, SimpleDateFormat places yy within 80 years before and 20 years
     * after the moment the instance was built.
     */
    public static final ThreadLocal<SimpleDateFormat> mmDdYy =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("MM/dd/yy", Locale.US);
                }
            };

    /**
     * Padded twelve-hour time with seconds, marker and the zone's short name from z, taken in the
     * device default zone fixed when the instance is built.
     */
    public static final ThreadLocal<SimpleDateFormat> hhMmSsAZ =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("hh:mm:ss a z", Locale
                            .getDefault());
                }
            };

    public static final ThreadLocal<SimpleDateFormat> mmDdYyyy =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return new SimpleDateFormat(DateTimeFormats.MonthDayYear.MM_DD_YYYY_SLASH.getText(),
                            Locale.getDefault());
                }
            };

    /**
     * Shares its pattern text with inputDayFloor, inputDayFloorNoZone and yyyyMmDdDefaultLocale;
     * this one uses Locale.US and the device default zone.
     */
    public static final ThreadLocal<SimpleDateFormat> yearMonthDay =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return new SimpleDateFormat(DateTimeFormats
                            .YearMonthDay.YYYY_MM_DD_DASH.getText(), Locale.US);
                }
            };

    /**
     * With the zone set to UTC, a parsed date-only string yields midnight UTC of that day, and
     * formatting prints the UTC calendar day, which near midnight can differ from the local day.
     */
    public static final ThreadLocal<SimpleDateFormat> inputDayFloor =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    SimpleDateFormat format = new SimpleDateFormat(DateTimeFormats
                            .YearMonthDay.YYYY_MM_DD_DASH.getText(), Locale.getDefault());
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    return format;
                }
            };

    /**
     * Same pattern and locale as inputDayFloor but no zone is set, so a parsed day starts at local
     * midnight; at -08:00 the two parses of one string differ by eight hours.
     */
    public static final ThreadLocal<SimpleDateFormat> inputDayFloorNoZone =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return new SimpleDateFormat(DateTimeFormats
                            .YearMonthDay.YYYY_MM_DD_DASH.getText(), Locale.getDefault());
                }
            };

    /**
     * No am/pm marker, so 13:05 and 01:05 both print 1:05.
     */
    public static final ThreadLocal<SimpleDateFormat> hMm =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("h:mm", Locale.getDefault
                            ());
                }
            };

    /**
     * Month text follows the device locale, while mmmmDayYear below is fixed to Locale.US.
     */
    public static final ThreadLocal<SimpleDateFormat> mmmmmDdYyyy =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("MMMMM dd, yyyy", Locale
                            .getDefault());
                }
            };


    public static final ThreadLocal<SimpleDateFormat> mmmmDayYear =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
                }
            };

    /**
     * Full day and month names and an unpadded day, with no year; names follow the device locale.
     */
    public static final ThreadLocal<SimpleDateFormat> eeeeMmmmD =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("EEEE, MMMM d", Locale
                            .getDefault());
                }
            };

    /**
     * Two-digit year then two-digit month with no separator, the reverse order of mmYy; a parse
     * reads the first two digits as the year.
     */
    public static final ThreadLocal<SimpleDateFormat> yyMm = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyMM", Locale.getDefault());
        }
    };

    /**
     * Month then two-digit year split by a slash; the year is resolved with the same century
     * window as mmDdYy.
     */
    public static final ThreadLocal<SimpleDateFormat> mmYy =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("MM/yy", Locale.getDefault());
                }
            };

    /**
     * Same pattern and locale as inputDayFloorNoZone, so both read and write in the device default
     * zone.
     */
    public static final ThreadLocal<SimpleDateFormat> yyyyMmDdDefaultLocale =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return new SimpleDateFormat(DateTimeFormats
                            .YearMonthDay.YYYY_MM_DD_DASH.getText(), Locale.getDefault());
                }
            };

    /**
     * Only yyyy, MM, dd and the final Z are pattern letters; the quoted T, the digits and the
     * punctuation are copied as text, so every output ends T00:00:00.000 whatever the time, and Z
     * appends the Los Angeles offset such as -0800 or -0700.
     */
    public static final ThreadLocal<SimpleDateFormat> yyyyMmDd00 =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00.000Z", Locale.US);
                    // The day printed is the Los Angeles calendar day, so an instant at 03:00 UTC
                    // prints the previous day, as that zone runs seven or eight hours behind.
                    format.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
                    return format;
                }
            };

    /**
     * z prints the name of the device default zone, while eeeDdMmmYyyyZ uses Z and prints a
     * numeric offset such as -0800.
     */
    public static final ThreadLocal<SimpleDateFormat> rfc1123Zone = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        }
    };
    /**
     * Short day name, month abbreviation and zero-padded day, then an unpadded twelve-hour time,
     * all in the device locale's text.
     */
    public static final ThreadLocal<SimpleDateFormat> output =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("E, MMM dd, 'at' h:mm a",
                            Locale.getDefault());
                }
            };

    public static final ThreadLocal<SimpleDateFormat> isoLocalDateTime =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                }
            };

    /**
     * Unpadded hour with an English marker: 21:05 prints 9:05 PM.
     */
    public static final ThreadLocal<SimpleDateFormat> outputAmPm =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("h:mm a", Locale.US);
                }
            };

    /**
     * Formats in UTC, so 09:05 local in a zone at -08:00 prints 05:05 PM.
     */
    public static final ThreadLocal<SimpleDateFormat> outputUtc =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    return format;
                }
            };


    /**
     * Padded hour, so 09:05 prints 09:05 AM.
     */
    public static final ThreadLocal<SimpleDateFormat> time =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("hh:mm aa", Locale.getDefault());
                }
            };

    /**
     * Formatted in UTC, so the weekday and day shown are those of the instant's UTC calendar day.
     */
    public static final ThreadLocal<SimpleDateFormat> eMmmDd =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    SimpleDateFormat format =
                            new SimpleDateFormat("E, MMM dd", Locale.getDefault());
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    return format;
                }
            };


    /**
     * Z writes a numeric offset such as -0800 for the device default zone and reads that same form
     * on parse.
     */
    public static final ThreadLocal<SimpleDateFormat> eeeDdMmmYyyyZ =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
                }
            };


    /**
     * Built fresh on each call; the leading space is literal, so the result can be appended
     * straight after other formatted text.
     */
    public static SimpleDateFormat getZFormatter(){
        return new SimpleDateFormat(" z", Locale.US);
    }

    /**
     * Returns the holder, not a formatter; callers call get() for this thread's instance.
     */
    public static ThreadLocal<SimpleDateFormat> getTimeFormatter() {
        return time;
    }

    /**
     * A new instance per call; the text carries no offset, so parse treats it as UTC and format
     * prints UTC clock time with milliseconds.
     */
    public static SimpleDateFormat getInputFormatterNCAL() {
        SimpleDateFormat format =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
    /**
     * setTimeZone governs formatting. When parsing, an offset present in the text overrides UTC.
     * The offset is the ISO form (-08:00), which ZZZZZ means on Android; the JVM's ZZZZZ reads -0800 only.
     */
    public static SimpleDateFormat getInputFormatterUtcNCAL() {
        // XXX is a field the text must supply, so input with no offset fails with a
        // ParseException.
        SimpleDateFormat format =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }


    public static ThreadLocal<SimpleDateFormat> getISO8601Formatter() {
        return iso8601;
    }

    public static ThreadLocal<SimpleDateFormat> getMonthDayYearFormatter() {
        return monthDayYear;
    }

    public static ThreadLocal<SimpleDateFormat> getOutOfOfficeFormatter() {
        return outOfOffice;
    }


    public static ThreadLocal<SimpleDateFormat> getMDYearWithTimeFormatter() {
        return mdYearWithTime;
    }


    public static ThreadLocal<SimpleDateFormat> getMonDYearFormatter() {
        return monDYear;
    }

    public static ThreadLocal<SimpleDateFormat> getHMmAaFormater() {
        return hMmAa;
    }


    public static ThreadLocal<SimpleDateFormat> getMmDdYearFormatter() {
        return mmDdYear;
    }

    public static ThreadLocal<SimpleDateFormat> getMmDdYyFormatter() {
        return mmDdYy;
    }


    public static ThreadLocal<SimpleDateFormat> getHhMmSsAZFormatter() {
        return hhMmSsAZ;
    }

    public static ThreadLocal<SimpleDateFormat> getMmDdYyyyFormatter() {
        return mmDdYyyy;
    }

    public static ThreadLocal<SimpleDateFormat> getEeeDdMmmYyyyHhMmSsZFormatter() {
        return eeeDdMmmYyyyZ;
    }

    public static ThreadLocal<SimpleDateFormat> getYearMonthDayFormatter() {
        return yearMonthDay;
    }

    public static ThreadLocal<SimpleDateFormat> getInputFormatterDayFloor() {
        return inputDayFloor;
    }

    public static ThreadLocal<SimpleDateFormat> getInputFormatterDayFloorWithoutTimeZone() {
        return inputDayFloorNoZone;
    }

    public static ThreadLocal<SimpleDateFormat> getHMmFormatter() {
        return hMm;
    }

    public static ThreadLocal<SimpleDateFormat> getMmmmmDdYyyyFormatter() {
        return mmmmmDdYyyy;
    }

    public static ThreadLocal<SimpleDateFormat> getMmmmDayYearFormatter() {
        return mmmmDayYear;
    }

    public static ThreadLocal<SimpleDateFormat> getEeeeMmmmDFormatter() {
        return eeeeMmmmD;
    }

    public static ThreadLocal<SimpleDateFormat> getyyMMFormatter() {
        return yyMm;
    }

    public static ThreadLocal<SimpleDateFormat> getMMyyFormatter() {
        return mmYy;
    }

    public static ThreadLocal<SimpleDateFormat> getYyyyMmDdDefaultLocaleFormatter() {
        return yyyyMmDdDefaultLocale;
    }

    public static ThreadLocal<SimpleDateFormat> getYyyyMmDd00DateFormatter() {
        return yyyyMmDd00;
    }

    @NonNull
    public static SimpleDateFormat getInputFormatterEPIC() {
        // The quoted Z is matched as a literal letter and sets no zone; UTC comes only from
        // setTimeZone below, so text ending in an offset such as +01:00 does not parse.
        SimpleDateFormat inputFormatter =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        inputFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return inputFormatter;
    }

    /**
     * Returns outputAmPm, the Locale.US h:mm a formatter, not output.
     */
    public static ThreadLocal<SimpleDateFormat> getOutputtFormatter() {
        return outputAmPm;
    }

    public static ThreadLocal<SimpleDateFormat> getOutputFormatter() {
        return output;
    }

    public static ThreadLocal<SimpleDateFormat> getOutputUTCFormatter() {
        return outputUtc;
    }

    /**
     * Unlike getInputFormatterEPIC no zone is set, so times are read and written in the device
     * default zone while the quoted Z is printed as plain text.
     */
    public static SimpleDateFormat getISO8601NoOffsetFormatter() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    }

    public static SimpleDateFormat getEEEEMmmDdFormatterWithoutTime() {
        // EEEE gives the full day name where eMmmDd uses the short one; UTC is set, so the day
        // shown is the UTC calendar day.
        SimpleDateFormat EEEE_COMMA_MMM_DD = new SimpleDateFormat("EEEE, MMM dd", Locale.getDefault());
        EEEE_COMMA_MMM_DD.setTimeZone(TimeZone.getTimeZone("UTC"));
        return EEEE_COMMA_MMM_DD;
    }
    public static ThreadLocal<SimpleDateFormat> getDdMmYyyyFormatter() {
        return ddMmYyyy;
    }
    public static SimpleDateFormat getyyyyMMddHHmmssZFormatter() {
        // New instance per call in the device default zone; Z writes a numeric offset such as
        // -0800 with no colon.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
    }

    public static ThreadLocal<SimpleDateFormat> getEMmmDdFormatterWithoutTime() {
        return eMmmDd;
    }


}
