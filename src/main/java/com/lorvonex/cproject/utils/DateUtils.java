/*
 * Formats a millisecond epoch timestamp as year-month-day hour:minute text in the default time
 * zone, returning an empty string if formatting throws.
 */
package com.lorvonex.cproject.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * long时间转为yyyy-MM-dd HH:mm 格式的日期
     */
    public static String  getFormatDate(long date){
        try{
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date dates = new Date(date);
            return sdf.format(dates);
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
}
