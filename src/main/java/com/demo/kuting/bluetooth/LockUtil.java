/*
 * Builds the lock's command strings as hex text and computes their check byte. getComand writes a
 * fixed six-character header and then a body for each command type, usually a fixed code plus the
 * password passed through numTo3Hex. It then appends checkSum of the body alone.
 */
package com.demo.kuting.bluetooth;

public class LockUtil {
    /**
     * For UP with psw "12" the body is 0E0631 followed by 3132, and the XOR of 0E, 06, 31, 31 and
     * 32 is 3A, giving 48593C0E063131323A. Types without a case, such as reply types, return only
     * the header.
     */
    public String getComand(String psw, CommandType commandType){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("48593C");
        switch (commandType){
            case BIND:
                stringBuilder.append("0EAA"+numTo3Hex(psw)+"55");
                // substring(6) skips the six header characters, so the header is never part of the
                // checksum.
                stringBuilder.append(checkSum(stringBuilder.substring(6)));
                break;
            case UNBIND:
                stringBuilder.append("0E0658"+numTo3Hex(psw));
                stringBuilder.append(checkSum(stringBuilder.substring(6)));
                break;
            case REQUEST_COMMAND:
                stringBuilder.append("0E0643"+numTo3Hex(psw));
                stringBuilder.append(checkSum(stringBuilder.substring(6)));
                break;
            case POWER:
                stringBuilder.append("0E0650"+numTo3Hex(psw));
                stringBuilder.append(checkSum(stringBuilder.substring(6)));
                break;
            case UP:
                stringBuilder.append("0E0631"+numTo3Hex(psw));
                stringBuilder.append(checkSum(stringBuilder.substring(6)));
                break;
            case DOWN:
                stringBuilder.append("0E0630"+numTo3Hex(psw));
                stringBuilder.append(checkSum(stringBuilder.substring(6)));
                break;
            case SHENG_JIANG_STATE:
                stringBuilder.append("0E0653"+numTo3Hex(psw));
                stringBuilder.append(checkSum(stringBuilder.substring(6)));
                break;
            case CHECK_TIME_COMMAND:
                // psw is appended unchanged here, so it must already be even-length uppercase hex.
                stringBuilder.append("09AA"+psw+"55");
                stringBuilder.append(checkSum(stringBuilder.substring(6)));
                break;
            default:
                break;
        }
        return stringBuilder.toString();
    }

    /**
     * Reads pairs of uppercase hex digits as bytes, XORs them all and returns the result as two
     * hex digits. An empty string gives 00, and an odd trailing character is ignored.
     */
    public String checkSum(String string){
        byte[] bytes = new byte[string.length()/2];
        for (int i = 0; i < string.length()/2; i++) {
            bytes[i] = (byte) ((byte) "0123456789ABCDEF".indexOf(string.charAt(i*2)) << 4 | (byte) "0123456789ABCDEF".indexOf(string.charAt(i*2 +1)));
        }

        byte checksum = 0;
        for (int i = 0; i < bytes.length; i++) {
            checksum ^= bytes[i];
        }
        StringBuilder stringBuilder = new StringBuilder();
        // The & 15 mask keeps the index within 0..15 even when the byte is negative and the shift
        // sign-extends.
        stringBuilder.append("0123456789ABCDEF".charAt((checksum >> 4) & 15));
        stringBuilder.append("0123456789ABCDEF".charAt(checksum & 15));
        return stringBuilder.toString();
    }

    /**
     * Prefixes each character with '3', so "123" becomes "313233", which is the ASCII code of each
     * digit in hex.
     */
    public String numTo3Hex(String string){
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < string.length(); i++) {
            stringBuilder.append('3');
            stringBuilder.append(string.charAt(i));
        }
        return stringBuilder.toString();
    }
}
