/*
 * Maps a sign string to a drawable resource id, giving 0 when no case matches.
 */
package com.lorvonex.cproject.utils;

import com.lorvonex.cproject.R;

public class ImageUtils {


    public static int getImageDrawable(String sign) {
        int drawable = 0;
        // Only the exact strings "1" to "13" match. "14", " 1" or "01" leave 0, which is not a
        // valid resource id, and a null sign throws NullPointerException from the string switch.
        switch (sign) {
            case "1":
                drawable = R.drawable.ms9_6_1;
                break;
            case "2":
                drawable = R.drawable.m9_6;
                break;
            case "3":
                drawable = R.drawable.m3_10;
                break;
            case "4":
                drawable = R.drawable.ms4_7_1;
                break;
            case "5":
                drawable = R.drawable.ms8_9_1;
                break;
            case "6":
                drawable = R.drawable.ms10_3_1;
                break;
            case "7":
                drawable = R.drawable.ms15_6_1;
                break;
            case "8":
                drawable = R.drawable.ms3_9_1;
                break;
            case "9":
                drawable = R.drawable.m7_7;
                break;
            case "10":
                drawable = R.drawable.ms15_10_1;
                break;
            case "11":
                drawable = R.drawable.ms6_5_1;
                break;
            case "12":
                drawable = R.drawable.m11_6;
                break;
            case "13":
                drawable = R.drawable.ms16_9_1;
                break;
        }
        return drawable;
    }

}
