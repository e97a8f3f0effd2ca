/*
 * Carries either a font-size choice or a background toggle; each constructor fills one of these
 * two groups and leaves the other at its defaults. The overloads differ only in their second
 * parameter, int versus boolean, so the argument types decide which group is set.
 */
package com.lorvonex.cproject.mode;

public class SettingInfo {
    private boolean isSettingSize;//设置字号
    /**
     * Paired with isSettingBackgroud and set only by the two-boolean constructor or setOPen.
     */
    private boolean isOPen;

    public boolean isOPen() {
        return isOPen;
    }

    public void setOPen(boolean OPen) {
        isOPen = OPen;
    }

    private int size;//0->未选择;1->标准;2->大中;3->大号
    private boolean isSettingBackgroud;//切换背景色;

    /**
     * Sets only the size group; isSettingBackgroud and isOPen stay false.
     */
    public SettingInfo(boolean isSettingSize, int size) {
        this.isSettingSize = isSettingSize;
        this.size = size;
    }

    /**
     * Sets only the background group; size stays 0 and isSettingSize stays false.
     */
    public SettingInfo(boolean isSettingBackgroud, boolean isOPen) {
        this.isSettingBackgroud = isSettingBackgroud;
        this.isOPen = isOPen;

    }

    public boolean isSettingSize() {
        return isSettingSize;
    }

    public void setSettingSize(boolean settingSize) {
        isSettingSize = settingSize;
    }

    public boolean isSettingBackgroud() {
        return isSettingBackgroud;
    }

    public void setSettingBackgroud(boolean settingBackgroud) {
        isSettingBackgroud = settingBackgroud;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
