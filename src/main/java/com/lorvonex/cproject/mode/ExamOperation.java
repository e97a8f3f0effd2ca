package com.lorvonex.cproject.mode;

import java.io.Serializable;

/**
 * An operation (comprehensive) question of the bundled assets/operation.json: its title, its
 * explanation and its subject level.
 */
public class ExamOperation implements Serializable {

    /**
     * No setters: values come only from the bundled JSON, so the field names must match its keys.
     */
    private String title;
    private String desc;
    private int level;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getLevel() {
        return level;
    }
}
