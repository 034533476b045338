/*
 * Shared constants: enums for dialog, message and tile kinds, the file-provider authority, and two
 * character filters.
 */
package org.kp.app.messages;

import java.util.regex.Pattern;

import org.kp.m.messages.data.provider.MessageProviderConstants;

public interface IMessageConstant {
    enum DialogType {
        SUBJECT,
        TO,
        FROM
    }

    enum MessageType {
        NONE,
        EPIC,
        KANA
    }

    enum NewTileType {
        NONE,
        ADVICE_NURSE,
        MANAGING_MY_CARE,
        HEALTHY_LIVING_CLASS,
        MEDICAL_RECORDS
    }

    String FILE_PROVIDER_AUTHORITY = MessageProviderConstants.FILEPROVIDER_AUTHORITY;
    /**
     * Both classes are negated, so a match is a run of characters outside the set: "a^b" yields
     * "^". The SIMPLE set also rejects "@", "&" and brackets.
     */
    Pattern ALLOWED_CHARACTERS_PATTERN = Pattern.compile("[^\\-A-Za-z0-9 .,'\"?\n\\[\\]*@#$%&+=)({}_:;<>~`|\\\\/!]+");
    Pattern SIMPLE_CHARACTERS_PATTERN = Pattern.compile("[^\\-A-Za-z0-9 .,'\"?\n$%)(:\\\\/!]+");
}
