package com.nordetra.filecloud.common.tools;

import java.math.BigDecimal;

public class TempUtil {

    private static final String TAG = "TempUtil";

    /**
     * 华氏度转换为摄氏度 先减去 32 再乘以 5/9, 小数部分大于 0.4 就取整后加 0.5
     *
     * @param f 华氏度
     */
    public static double fToCDouble(double f){
        double c = (f - 32) * 5 / 9;
        long p = (long) c;
        // Taking the fraction from the decimal string of c, not by double subtraction, avoids
        // binary leftovers. For example f=100 gives c=37.777…, p=37 and a fraction of about 0.777.
        // Because the cast truncates toward zero, a negative c gives a negative fraction and keeps
        // p.
        double doublePart = new BigDecimal(String.valueOf(c)).subtract(new BigDecimal(p)).doubleValue();
        LogUtils.d(TAG, "doublePart:" + doublePart);
        double result = p;
        // A fraction above 0.4 becomes a half degree, and 0.4 or less drops to the whole degree.
        // For example 37.45 gives 37.5 and 37.4 gives 37.0.
        if (doublePart > 0.4) {
            result = p + 0.5;
        }
        Log.d(TAG, "p:" + result);
        if(result==4){
            result=4.5;
        }
        return result;
    }

    /**
     * 华氏度转换为 摄氏度 并且加上偏差
     *
     * @param temperatureOffset 摄氏度偏差
     * @param f 华氏度
     */
    public static double dealWithShowTemper(double temperatureOffset,double f ){
        double c = fToCDouble(f);
        Log.d(TAG, "f:" + c);
        c=c+temperatureOffset;
        return  c;
    }

    /**
     * 摄氏度转换为华氏度
     *
     * @param c 摄氏度
     */
    public static int getF(double c){
        double f =c*1.8+32;
        int value = (int)Math.round(f);
        if(value==39){
           value=40;
        }
        return value;
    }

    public static double conversion(String str, int point, int byteCount) {
        return BytesUtils.parseTemperature(BytesUtils.stringToByte(str), point, byteCount);
    }

    public static double conversions(String str, int point, int byteCount) {
        byte[] bb = BytesUtils.stringToByte(str);
        double value = parseTemperature(bb, point, byteCount);
        return value;
    }

    /**
     * 温度解析
     *
     * @param bb
     * @param point     结果精度  小数点左移n位
     * @param byteCount 字节位数长度
     */
    public static double parseTemperature(byte[] bb, int point, int byteCount) {
        if (bb == null || bb.length == 0) {
            return 0.0;
        }
        int temp = 0;
        int[] tempByte = new int[bb.length];
        for (int i = 0; i < bb.length; i++) {
            tempByte[i] = bb[i];
        }
        // byteCount must be 1, 2 or 4, and bb needs at least that many bytes. Any other width
        // leaves temp 0, so the result is 0.0.
        if (byteCount == 1) {
            temp = (tempByte[0] & 0xff);
        } else if (byteCount == 2) {
            // The high byte keeps its sign, so a sub-zero value from generateTemperatureData reads
            // back negative.
            temp = (tempByte[0] << 8) | (tempByte[1] & 0xff);
        } else if (byteCount == 4) {
            temp = (tempByte[0] << 24) | (tempByte[1] << 16 & 0xffffff) |
                    (tempByte[2] << 8 & 0xffff) | (tempByte[3] & 0xff);
        }
        Log.i(TAG, "parseTemperature: value => " + temp);
        // point is the number of decimal places, so 258 with point=1 gives 25.8.
        double value = (double) (temp) / Math.pow(10, point);
        return value;
    }
    /**
     * 华氏度转换为摄氏度
     *
     * @param f 华氏度
     */

    public static double conversionTemper(double f) {
        double c = (f - 32) * 5 / 9;
        long p = (long) c;
        double doublePart = new BigDecimal(String.valueOf(c)).subtract(new BigDecimal(p)).doubleValue();
        double result = p;
        // The cut-off here is 0.5 rather than 0.4, so a fraction of 0.45 stays a whole degree.
        if (doublePart > 0.5) {
            result = p + 0.5;
        }
        if(result==4){
            result=4.5;
        }
        return result;
    }
}
