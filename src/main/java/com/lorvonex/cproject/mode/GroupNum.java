/*
 * Plain holder for an int id and the qqstr string, with getters and setters and no other logic.
 */
package com.lorvonex.cproject.mode;

public class GroupNum {
    private int id;
    private String qqstr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQqstr() {
        return qqstr;
    }

    public void setQqstr(String qqstr) {
        this.qqstr = qqstr;
    }
}
