package com.lorvonex.cproject.utils;

import android.content.Context;
import android.util.TypedValue;

import java.util.regex.Pattern;

/**
 * Small helpers: sp to px, the official account name in hint texts, and the email check.
 */
public class Utils {

    private static final String PLACEHOLDER_NAME = "示例资料站";
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * Converts a size in sp to pixels, for setTextSize(TypedValue.COMPLEX_UNIT_PX, ...).
     */
    public static float sp2px(Context context, float sp) {
        // Scales by density and the user's font size: 14sp at density 2 and font scale 1 gives
        // 28px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Puts the stored official account name (SpUtils.getOfficialName) in place of the placeholder
     * name "示例资料站".
     */
    public static String replaceString(String text, Context context) {
        return text.replace(PLACEHOLDER_NAME, SpUtils.getOfficialName(context));
    }

    /**
     * True when the text is an email address such as name@example.com.
     */
    public static boolean emailFormat(String email) {
        return EMAIL.matcher(email).matches();
    }
}
