/*
 * Holds an option string, an image status, a style mode and a font-size flag. It implements
 * Serializable so whole instances can be stored or passed through Java serialization, for example
 * as an Intent extra.
 */
package com.lorvonex.cproject.mode;

import java.io.Serializable;

public class SelectionInfo implements Serializable{
    private String selection;
    private int imgStatus;
    private int mode;//样式:0默认样式;1滑动样式

    public boolean isSettingFontSize() {
        return isSettingFontSize;
    }

    public void setSettingFontSize(boolean settingFontSize) {
        isSettingFontSize = settingFontSize;
    }

    /**
     * Not set by the constructor, so it is false until setSettingFontSize is called.
     */
    private boolean isSettingFontSize;//是否是设置字号

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Sets three of the four fields; isSettingFontSize keeps its default of false.
     */
    public SelectionInfo(String selection, int imgStatus,int mode) {
        this.selection = selection;
        this.imgStatus = imgStatus;
        this.mode = mode;
    }

    public String getSelection() {
        return selection;
    }


    public void setSelection(String selection) {
        this.selection = selection;
    }

    public int getImgStatus() {
        return imgStatus;
    }

    public void setImgStatus(int imgStatus) {
        this.imgStatus = imgStatus;
    }
}
