package com.lorvonex.cproject.mode;

/**
 * Holds four int values, each with a getter and setter. All of them are 0 until set, and nothing
 * here checks, combines or derives them.
 */
public class PayInfo {
    private int c;
    private int oneMs;
    private int twoMs;
    private int wps;

    public int getOneMs() {
        return oneMs;
    }

    public void setOneMs(int oneMs) {
        this.oneMs = oneMs;
    }

    public int getC() {
        return c;
    }

    public void setC(int c) {
        this.c = c;
    }

    public int getTwoMs() {
        return twoMs;
    }

    public void setTwoMs(int twoMs) {
        this.twoMs = twoMs;
    }

    public int getWps() {
        return wps;
    }

    public void setWps(int wps) {
        this.wps = wps;
    }
}
