package com.lorvonex.cproject.mode;

/**
 * Event asking the page at a 0-based position to reveal its answer.
 */
public class OpenEvent {

    private int isOpen;
    private int position;

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Set this before posting; an unset position stays 0, the first page.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
