/*
 * Converts between byte arrays and hex text, comma-separated decimal text and ASCII code lists,
 * and packs and unpacks big- and little-endian integers and scaled temperature values. Every
 * method is static and keeps no state apart from the public NUMBER pattern that isStr2Num
 * compiles.
 */
package com.nordetra.filecloud.common.tools;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @des 字节工具类
 */

public class BytesUtils {
    private static final String TAG = BytesUtils.class.getSimpleName();

    /**
     * Lookup table indexed by a nibble value from 0 to 15.
     */
    private static final char[] hexCode = "0123456789ABCDEF".toCharArray();

    /**
     * Public and not final, so reassigning it changes what isStr2Num and stringToByte accept. As
     * written it also matches the empty string.
     */
    public static String NUMBER = "^[0-9]*$";

    /**
     * 把字节数组转换成16进制字符串
     *
     * @param bArray   字节数组
     * @param splitStr 分割符
     * @return String 16进制字符串
     */
    public static String bytes2HexStr(byte[] bArray, String splitStr) {
        if (bArray == null || bArray.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        byte h;
        // The separator goes only between bytes. For example, {0x0A, 0xFF} with "," gives "0A,FF".
        boolean isSplit = (splitStr != null && splitStr.length() > 0);
        for (int i = 0, j = bArray.length; i < j; i++) {
            h = bArray[i];
            // Masking with 0x0f after the shift discards the sign extension of negative bytes, so
            // 0xFF gives index 15 instead of a negative one.
            sb.append(hexCode[(h >> 4) & 0x0f]);
            sb.append(hexCode[h & 0x0f]);
            if (isSplit && i + 1 < j) {
                sb.append(splitStr);
            }
        }
        return sb.toString();
    }

    /**
     * 把16进制字符串转换成字节数组
     *
     * @param hexStr   16进制字符串
     * @param splitStr 分割符
     * @return byte[] 字节数组
     */
    public static byte[] hexStr2Bytes(String hexStr, String splitStr) {
        if (hexStr == null || hexStr.trim().length() == 0) {
            return null;
        }
        // Trimming and upper-casing happen only when a separator is given; with a null or empty
        // separator the string is parsed as passed.
        if (splitStr != null && splitStr.length() > 0) {
            hexStr = hexStr.trim().replace(splitStr, "").toUpperCase(Locale.US);
        }
        // An odd-length string drops its last digit, so "ABC" yields one byte, 0xAB. A non-hex
        // pair makes Integer.decode throw NumberFormatException.
        byte[] bRet = new byte[hexStr.length() / 2];
        for (int i = 0, j = bRet.length; i < j; i++) {
            int x = i << 1;
            bRet[i] = (byte) (Integer.decode("0x" + hexStr.substring(x, x + 1) + hexStr.substring(x + 1, x + 2)) & 0xFF);
        }
        return bRet;
    }

    /**
     * 把字节数组转换成16进制字符串(逗号分隔)
     *
     * @param bArray 字节数组
     * @return String 16进制字符串
     */
    public static String bytesToHexStringWithComma(byte[] bArray) {
        return BytesUtils.bytes2HexStr(bArray, ",");
    }

    /**
     * 把字节数组转换成16进制字符串(以空格分隔)
     *
     * @param bArray 字节数组
     * @return String 16进制字符串
     */
    public static String bytesToHexStringWithSpace(byte[] bArray) {
        return BytesUtils.bytes2HexStr(bArray, " ");
    }

    /**
     * 把字节数组转换成16进制字符串(无分隔)
     *
     * @param bArray 字节数组
     * @return String 16进制字符串
     */
    public static String bytesToHexStringWithNothing(byte[] bArray) {
        return BytesUtils.bytes2HexStr(bArray, null);
    }

    /**
     * 把带逗号的16进制字符串转换成字节数组
     *
     * @param hexStr 16进制字符串
     * @return byte[] 字节数组
     */
    public static byte[] commaHexStringToBytes(String hexStr) {
        return BytesUtils.hexStr2Bytes(hexStr, ",");
    }

    /**
     * 把带空格的16进制字符串转换成字节数组
     *
     * @param hexStr 16进制字符串
     * @return byte[] 字节数组
     */
    public static byte[] spaceHexStringToBytes(String hexStr) {
        return BytesUtils.hexStr2Bytes(hexStr, " ");
    }

    /**
     * 把无分隔的16进制字符串转换成字节数组
     *
     * @param hexStr 16进制字符串
     * @return byte[] 字节数组
     */
    public static byte[] hexStrToBytes(String hexStr) {
        return BytesUtils.hexStr2Bytes(hexStr, null);
    }

    public static byte[] stringToByte(String str) {
        try {
            if (str == null) {
                return new byte[0];
            } else if ("".equals(str)) {
                return new byte[0];
            } else {
                // Trailing empty fields are dropped by split, but an empty field between commas
                // matches NUMBER, and parseInt on it throws, so "1,,2" returns null.
                String[] sRet = str.split(",");
                byte[] bRet = new byte[sRet.length];
                for (int i = 0; i < sRet.length; i++) {
                    String s = sRet[i];
                    if (BytesUtils.isStr2Num(s)) {
                        // Fields that are not plain digits, such as "-1", stay 0. Values above 255
                        // keep only the low 8 bits, so "300" becomes 44.
                        bRet[i] = (byte) (Integer.parseInt(s) & 0xff);
                    }
                }
                return bRet;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e, "stringToByte");
            return null;
        }
    }

    public static boolean isStr2Num(String str) {
        // The pattern is compiled on every call. A null argument throws from matcher.
        Pattern p = Pattern.compile(NUMBER);
        Matcher m = p.matcher(str);
        return m.matches();
    }


    /**
     * Reads 1 byte unsigned, or 2 or 4 bytes big-endian and signed, then divides by 10^point. For
     * example, {0x01, 0x2C}, point 1, width 2 gives 300, then 30.0. Null or empty gives 32.0; any
     * other width gives 0.0. An array shorter than the width throws.
     */
    public static double parseTemperature(byte[] response, int point, int byteCount){
        if(response==null|| response.length==0){
            return 32.0;
        }
        int[] buf = new int[response.length];
        for(int i=0;i<buf.length;i++){
            // Copying into ints sign-extends each byte, which makes the top byte of a 2- or 4-byte
            // value carry the sign.
            buf[i] = response[i];
        }
        int value = 0;
        if(byteCount == 1){
            value = buf[0]&0xff;
        }else if(byteCount == 2){
            // For example, {0xFF, 0x38} gives -200, and with point 1 that is -20.0.
            value = (buf[0]<<8)|(buf[1]&0xff);
        }else if(byteCount == 4){
            // The masks clear the sign-extended high bits of the lower bytes, so only the first
            // byte sets the sign.
            value = (buf[0]<<24)|((buf[1]<<16)&0xffffff)|((buf[2]<<8)&0xffff)|(buf[3]&0xff);
        }
        Log.i(TAG, "parseTemperature: value => " + value);

        return value/ Math.pow(10,point);
    }
    public static byte[] generateTemperatureData(double temp,int point, int byteCount){
        // The cast truncates toward zero, and floating-point scaling can land just below a whole
        // number, so a result may come out one unit low.
        int temp1 = (int)(temp*Math.pow(10,point));
        Log.i(TAG, "generateTemperatureData: temp => " + temp1);

        byte[] buf = new byte[byteCount];

        // Only widths 1, 2 and 4 are filled. Any other width returns a zero-filled array of that
        // length, and a negative width throws.
        if(byteCount == 1){
            buf[0] = (byte) (temp1 & 0xff);
        }else if(byteCount == 2){
            // The byte cast keeps just the low 8 bits, so the masks do not change the result. 30.0
            // with point 1 and width 2 gives 300, that is {0x01, 0x2C}, which parseTemperature
            // reads back.
            buf[0] = (byte) (temp1 >> 8 & 0x7fff);
            buf[1] = (byte) (temp1 & 0xff);
        }else if(byteCount == 4){
            buf[0] = (byte) (temp1 >> 24 & 0x7fffffff);
            buf[1] = (byte) (temp1 >> 16 & 0xffffff);
            buf[2] = (byte) (temp1 >> 8 & 0xffff);
            buf[3] = (byte) (temp1 & 0xff);
        }
        for(int i=0;i<byteCount;i++){
            Log.i(TAG, "generateTemperatureData: data[" +i + "] => " + buf[i]);
        }
        return buf;
    }

    public static String asciiToString(String value)
    {
        StringBuilder sbu = new StringBuilder();
        // Each space-separated token is a decimal character code, and runs of spaces give empty
        // tokens that are skipped. For example, "72  105" gives "Hi". A non-numeric token throws.
        String[] chars = value.split(" ");
        for (int i = 0; i < chars.length; i++) {
            if(chars[i].length()>0){
                sbu.append((char) Integer.parseInt(chars[i]));
            }
        }
        return sbu.toString();
    }


    /**
     * Reads 1 to 4 bytes as an unsigned big-endian value. A 4-byte array with its top bit set
     * comes out negative, for example {0xFF, 0xFF, 0xFF, 0xFF} gives -1.
     */
    public static  int byteArrayToInt_Big(byte[] b) {
        if(b.length==1){
            return  b[0] & 0xFF ;
        }else if(b.length==2){
            return (b[0] & 0xFF) << 8
                    | (b[1] & 0xFF);
        }else if(b.length==3){
            return (b[0] & 0xFF) << 16
                    | (b[1] & 0xFF) << 8 |
                    ((b[2] & 0xFF));
        }else if(b.length==4){
            return (b[0] & 0xFF) << 24
                    | (b[1] & 0xFF) << 16
                    | (b[2] & 0xFF) << 8
                    | (b[3] & 0xFF);
        }
        // Any other length, including 0, yields 0.
        return 0;
    }

    /**
     * Only lengths 1, 2 and 4 are read; a 3-byte array returns 0 here, unlike the big-endian
     * version.
     */
    public static  int byteArrayToInt_Little(byte[] b) {
        if(b.length==1){
            return  b[0] & 0xFF ;
        }else if(b.length==2){
            return (b[0] & 0xFF)
                    | (b[1] & 0xFF) << 8;
        }else if(b.length==4){
            return (b[0] & 0xFF)
                    | (b[1] & 0xFF) << 8
                    | (b[2] & 0xFF) << 16
                    | (b[3] & 0xFF) << 24;
        }
        return 0;
    }

    public static int bytesToInt(byte[] b) {
        int ret = 0;
        for (byte x : b) {
            // Accepts any length. Earlier bytes are shifted out, so only the last four count:
            // {0x01, 0x02} gives 258, and an empty array gives 0.
            ret = (ret << 8) | (x & 0xff);
        }
        return ret;
    }

    public static byte[] intToByteArray_Big(int a) {

        // The inverse of the 4-byte big-endian read; 258 gives {0, 0, 1, 2}.
        return new byte[]{
                (byte) ((a >>> 24)),
                (byte) ((a >>> 16)),
                (byte) ((a >>> 8)),
                (byte) (a)};
    }

}
