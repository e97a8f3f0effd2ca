package com.lorvonex.cproject.mode;

import java.io.Serializable;

/**
 * One set of comprehensive questions: its title, level and the start and limit of its rows.
 */
public class PageMode implements Serializable {

    /**
     * Serializable: every added field must also be primitive or serializable, or writing the
     * object fails.
     */
    private String title;
    private int level;
    /**
     * start and limit stay 0 until their setters are called.
     */
    private int start;
    private int limit;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
