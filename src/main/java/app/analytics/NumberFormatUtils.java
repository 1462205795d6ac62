/*
 * Shortens counts to units of ten thousand ("w") and ten million ("kw").
 */
package app.analytics;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Description :
 *      数字格式化工具类
 */
public class NumberFormatUtils {


    /**
     * Integer division truncates: 12345 gives "1w", 25000000 gives "2kw"; values under 10000,
     * negatives included, print unchanged.
     */
    public static String formatCount(int count) {
        String countStr = "";
        if (count < 10000) {
            countStr = count + "";
        } else if (count < 10000 * 1000){
            countStr = count / 10000 + "w";
        } else if (count >= 10000 * 1000) {
            countStr = count / (1000000 * 10)+"kw";
        }
        return countStr;
    }

    /**
     * Keeps up to two decimals rounded toward zero: 12345 gives "1.23w", 25000000 gives "2.5kw";
     * negative counts give "0".
     */
    public static String formatCount(long count){
        double num = count * 1.0;
        DecimalFormat format = new DecimalFormat("0.##");
        format.setRoundingMode(RoundingMode.DOWN);
        String countStr = "";
        if (num < 0) {
            countStr = "0";
        } else if (num < 10000) {
            countStr = format.format(num) + "";
        } else if (num >= 10000 && num < 1000 * 10000) {
            countStr = format.format(num / 10000) + "w";
        } else {
            countStr = format.format(num / (1000 * 10000))+"kw";
        }
        return countStr;
    }


}
