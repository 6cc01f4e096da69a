/*
 * Keeps app-wide settings in one private preferences file, named from the app package plus
 * ".common", reached through a lazily created singleton. Each put opens a fresh editor, writes one
 * key and commits it. Each get returns the stored value, or the caller's default when the key is
 * absent. Two static helpers convert between byte arrays and upper-case hex text.
 */
package music.commonlibrary.utils.globalpref;

import android.content.ContentResolver;
import android.content.Context;

import com.baron.MPSharedPreferences.MPPreferenceManager;
import com.baron.MPSharedPreferences.MPSharedPreferences;

public class GlobalPref {


    private final String TAG = "GlobalPref";

    /**
     * Volatile, so the double-checked lock in getIns hands other threads a fully built instance.
     */
    private static volatile GlobalPref pref = null;
    private ContentResolver mCR = null;
    private MPSharedPreferences mpSharedPreferences;

    /**
     * Only the package name is read from the context, so any context of the app opens the same
     * file.
     */
    private GlobalPref(Context context) {
        mpSharedPreferences = MPPreferenceManager.getSharedPreferences(context.getPackageName() + ".common", Context.MODE_PRIVATE);
    }

    /**
     * The context matters only on the first call. Later calls return the existing instance
     * whatever context they pass.
     */
    public static GlobalPref getIns(Context context) {
        if (pref == null) {
            synchronized (GlobalPref.class) {
                if (pref == null) {
                    pref = new GlobalPref(context);
                }
            }
        }
        return pref;
    }


    /**
     * Each put commits just its own key, so writing several values means one commit per value.
     */
    public void putStringValue(String attr, String value) {
        mpSharedPreferences.edit().putString(attr, value).commit();
    }

    public String getStringValue(String attr, String default_value) {
        return mpSharedPreferences.getString(attr, default_value);
    }


    public void putBooleanValue(String attr, Boolean value) {
        mpSharedPreferences.edit().putBoolean(attr, value).commit();
    }

    public Boolean getBooleanValue(String attr, Boolean default_value) {
        return mpSharedPreferences.getBoolean(attr, default_value);
    }


    public void putLongValue(String attr, long value) {
        mpSharedPreferences.edit().putLong(attr, value).commit();
    }

    public long getLongValue(String attr, long default_value) {
        return mpSharedPreferences.getLong(attr, default_value);
    }


    public void putIntValue(String attr, int value) {
        mpSharedPreferences.edit().putInt(attr, value).commit();
    }

    public int getIntValue(String attr, int default_value) {
        return mpSharedPreferences.getInt(attr, default_value);
    }


    /**
     * Each byte becomes exactly two upper-case hex digits, so the output length is twice the input
     * length. Null input returns null and an empty array returns an empty string.
     */
    public static String bytesToHexString(byte[] bArray) {
        if (bArray == null) {
            return null;
        }
        if (bArray.length == 0) {
            return "";
        }
        // The capacity is only a starting size; the buffer grows as the two digits per byte are
        // appended.
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            // Masking with 0xFF turns negative bytes into 0..255. For example, {0x0A, -1}: 10
            // gives "a", which is padded to "0A", and -1 gives 255, "ff", so the result is "0AFF".
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() < 2)
                sb.append(0);
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * Reverse of bytesToHexString. The input is upper-cased and trimmed, then read two characters
     * per byte. An odd length, or any character outside 0-9 and A-F, returns null. For example,
     * "1a" becomes "1A": '1' gives (49-48)*16 = 16 and 'A' gives 65-55 = 10, so the byte is 26;
     * "FF" gives 255, stored as -1.
     */
    public static byte[] StringToBytes(String data) {
        String hexString = data.toUpperCase().trim();
        if (hexString.length() % 2 != 0) {
            return null;
        }
        byte[] retData = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length(); i++) {
            int int_ch; // 两位16进制数转化后的10进制数
            Character hex_char1 = hexString.charAt(i); // 两位16进制数中的第一位(高位*16)
            int int_ch1;
            if (hex_char1 >= '0' && hex_char1 <= '9')
                int_ch1 = (hex_char1 - 48) * 16; // 0 的Ascll - 48
            else if (hex_char1 >= 'A' && hex_char1 <= 'F')
                int_ch1 = (hex_char1 - 55) * 16; // A 的Ascll - 65
            else
                return null;
            // This step plus the loop's own increment moves two characters per pass, so i/2 below
            // is the byte index (i=1 gives 0, i=3 gives 1).
            i++;
            Character hex_char2 = hexString.charAt(i); // 两位16进制数中的第二位(低位)
            int int_ch2;
            if (hex_char2 >= '0' && hex_char2 <= '9')
                int_ch2 = (hex_char2 - 48); // 0 的Ascll - 48
            else if (hex_char2 >= 'A' && hex_char2 <= 'F')
                int_ch2 = hex_char2 - 55; // A 的Ascll - 65
            else
                return null;
            int_ch = int_ch1 + int_ch2;
            retData[i / 2] = (byte) int_ch;// 将转化后的数放入Byte里
        }
        return retData;
    }


}
