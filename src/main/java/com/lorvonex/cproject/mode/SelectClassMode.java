package com.lorvonex.cproject.mode;

/**
 * One course in the course-choice dialog: name, icon, type (1 MS Office, 2 WPS) and whether it is
 * selected (1) or not (0).
 */
public class SelectClassMode {

    private String className;
    private int img;
    private int type;
    private int isSelected;

    public SelectClassMode(String className, int img, int type, int isSelected) {
        this.className = className;
        this.img = img;
        this.type = type;
        this.isSelected = isSelected;
    }

    public String getClassName() {
        return className;
    }

    public int getImg() {
        return img;
    }

    public int getIsSelected() {
        return isSelected;
    }

    /**
     * Expects 1 or 0 as described above; nothing rejects other values, so callers must keep to
     * these two.
     */
    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
