/*
 * Carries an int position and an Integer[] of selected positions; the array is stored and returned
 * as the same reference, not copied.
 */
package com.lorvonex.cproject.mode;

public class Event {

    private int position;

    public Integer[] getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }

    private Integer[] selectPos;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
