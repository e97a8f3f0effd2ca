package com.lorvonex.cproject.mode;

import java.io.Serializable;

/**
 * An operation (comprehensive) question: its title and its explanation.
 */
public class ExamOperation implements Serializable {

    private String title;
    private String desc;

    public ExamOperation() {
    }

    public ExamOperation(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
