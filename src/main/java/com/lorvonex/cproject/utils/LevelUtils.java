/*
 * Maps levels 1 to 3 to fixed course titles; any other level returns an empty string, never null.
 */
package com.lorvonex.cproject.utils;

public class LevelUtils {


    public static String getCourseByLevel(int level) {
        String course = "";
        switch (level) {
            case 1:
                course = "计算机基础及MS Office应用";
                break;
            case 2:
                course = "计算机基础及WPS Office";
                break;
            case 3:
                course = "计算机基础及Photoshop应用";
                break;
        }
        return course;
    }


}
