package com.lorvonex.cproject.mode;

/**
 * Event for the question screen's mode: 0 answer mode, 1 study (recite) mode.
 */
public class SelectMode {

    private int position;

    /**
     * position is the mode code, 0 or 1, not a page index.
     */
    public SelectMode(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
