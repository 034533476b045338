/*
 * Reads an iBeacon frame from a Bluetooth advertisement byte array into a raw HashMap with string
 * keys. It finds the four-byte prefix, then reads the UUID, major, minor and measured power at
 * fixed distances from it. After that it reads optional name, firmware, battery and TX power
 * fields from a 32-byte block at absolute index 30. It returns null when no prefix is found or too
 * few bytes follow it; otherwise the UUID, major and minor keys are always present.
 */
package com.brabevel;

import com.brabevel.core.nativecore.wrappers.Plog;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;

public final class IBeaconParser {
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static HashMap parseIBeacon(byte[] data) {
        int found;
        HashMap hashMap = new HashMap();
        int offset = 0;
        // Look for the iBeacon prefix 0x4C 0x00 0x02 0x15 within the first six offsets
        while (true) {
            if (offset <= 5) {
                // Masking with 255 compares bytes as unsigned values.
                if (offset + 3 < data.length && (data[offset] & 255) == 76 && (data[offset + 1] & 255) == 0 && (data[offset + 2] & 255) == 2 && (data[offset + 3] & 255) == 21) {
                    found = 1;
                    break;
                }
                offset++;
            } else {
                found = 0;
                offset = -1;
                break;
            }
        }
        if (found == 0) {
            return null;
        }
        // Prefix, UUID, major and minor need 24 bytes from the prefix start.
        if (data.length < offset + 24) {
            return null;
        }
        // Major and minor are big-endian and kept as signed shorts, so bytes 0x80 0x01 give -32767
        // rather than 32769.
        short major = (short) ((((short) ((data[offset + 20] & 255) << 8)) | ((short) (data[offset + 21] & 255))) & 65535);
        int minorOffset = offset + 22;
        short minor = (short) ((((short) ((data[minorOffset] & 255) << 8)) | ((short) (data[minorOffset + 1] & 255))) & 65535);
        byte[] uuidBytes = new byte[16];
        System.arraycopy(data, offset + 4, uuidBytes, 0, 16);
        char[] uuidChars = new char[32];
        for (int index = 0; index < 16; index++) {
            int value = uuidBytes[index] & 255;
            char[] digits = HEX_DIGITS;
            uuidChars[index * 2] = digits[value >>> 4];
            uuidChars[(index * 2) + 1] = digits[value & 15];
        }
        String uuidHex = new String(uuidChars);
        hashMap.put("kPTRMajorKey", Short.valueOf(major));
        hashMap.put("kPTRMinorKey", Short.valueOf(minor));
        // The 32 hex characters are split 8-4-4-4-12 and uppercased into the usual dashed UUID
        // text.
        hashMap.put("kPTRUuidKey", (uuidHex.substring(0, 8) + "-" + uuidHex.substring(8, 12) + "-" + uuidHex.substring(12, 16) + "-" + uuidHex.substring(16, 20) + "-" + uuidHex.substring(20, 32)).toUpperCase());
        int powerOffset = offset + 24;
        if (data.length > powerOffset) {
            // The byte is widened with its sign, so 0xC5 is stored as -59.
            hashMap.put("kMeasuredPower", Integer.valueOf(data[powerOffset]));
        } else {
            Plog.w("Can't extract the measured power value for beacon");
        }
        if (data.length < 30) {
            Plog.w("Packet layout does not match expected layout. Cannot get maintenance data for this beacon");
            return hashMap;
        }
        // The block starts at absolute index 30 whatever the prefix offset is. Arrays.copyOfRange
        // pads with zeros past the end, so a 40-byte packet yields 10 real bytes and 22 zeros.
        byte[] maintenanceData = Arrays.copyOfRange(data, 30, 62);
        // A first block byte of 5 puts TX power at index 8; values below -3 or above 28 fall
        // outside the block.
        int txPowerIndex = maintenanceData[0] + 3;
        if (txPowerIndex >= 0 && txPowerIndex < maintenanceData.length) {
            String txPower = Integer.toString(maintenanceData[txPowerIndex]);
            // Bytes 21 to 28 of the block split into a 4-byte name, a 2-byte firmware field and
            // one battery byte.
            byte[] infoBytes = Arrays.copyOfRange(maintenanceData, 21, 29);
            byte[] uniqueNameBytes = Arrays.copyOfRange(infoBytes, 0, 4);
            byte[] firmwareBytes = Arrays.copyOfRange(infoBytes, 4, 6);
            byte[] batteryBytes = Arrays.copyOfRange(infoBytes, 6, 7);
            boolean uniqueNameEmpty = true;
            // A field whose bytes are all zero is treated as absent and its key is left out.
            for (byte value : uniqueNameBytes) {
                if (value != 0) {
                    uniqueNameEmpty = false;
                }
            }
            if (!uniqueNameEmpty) {
                hashMap.put("kPTRUniqueNameKey", new String(uniqueNameBytes, StandardCharsets.UTF_8));
            }
            boolean firmwareEmpty = true;
            for (byte value : firmwareBytes) {
                if (value != 0) {
                    firmwareEmpty = false;
                }
            }
            if (!firmwareEmpty) {
                hashMap.put("kPTRFirmwareKey", new String(firmwareBytes, StandardCharsets.UTF_8));
            }
            boolean batteryEmpty = true;
            for (byte value : batteryBytes) {
                if (value != 0) {
                    batteryEmpty = false;
                }
            }
            if (!batteryEmpty) {
                char[] batteryChars = new char[batteryBytes.length * 2];
                for (int index = 0; index < batteryBytes.length; index++) {
                    int value = batteryBytes[index] & 255;
                    char[] digits = HEX_DIGITS;
                    batteryChars[index * 2] = digits[value >>> 4];
                    batteryChars[(index * 2) + 1] = digits[value & 15];
                }
                String batteryHex = new String(batteryChars);
                try {
                    // Battery text is kept only when it reads as 0 to 100 in base 16: byte 0x50
                    // gives "50", which is 80, so "50" is stored.
                    int battery = Integer.parseInt(batteryHex, 16);
                    if (battery <= 100 && battery >= 0) {
                        hashMap.put("kPTRBatteryKey", batteryHex);
                    }
                } catch (NumberFormatException e) {
                    Plog.w("Could not convert battery: " + batteryHex);
                }
            }
            hashMap.put("kPTRTxPowerKey", txPower);
            return hashMap;
        }
        Plog.w("Packet layout does not match expected layout. Cannot get maintenance data for this beacon");
        return hashMap;
    }
}
