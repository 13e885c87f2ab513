package com.demo.kuting.bluetooth;

/**
 * Conversions between the lock's byte frames and the hex strings used by LockUtil and
 * BluetoothConfig.
 */
public class Utils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * Bytes to upper-case hex, two characters per byte, e.g. {0x48, 0x59} gives "4859".
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            stringBuilder.append(HEX[v >> 4]);
            stringBuilder.append(HEX[v & 0x0F]);
        }
        return stringBuilder.toString();
    }

    /**
     * Hex text (either case, two characters per byte) to bytes, e.g. "48593C" gives
     * {0x48, 0x59, 0x3C}.
     */
    public static byte[] hexStringToBytes(String hex) {
        int len = hex.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            int high = Character.digit(hex.charAt(i * 2), 16);
            int low = Character.digit(hex.charAt(i * 2 + 1), 16);
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
