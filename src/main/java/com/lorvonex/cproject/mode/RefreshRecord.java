package com.lorvonex.cproject.mode;

/**
 * Holds two boolean flags. The no-argument constructor leaves both false, and the one-argument
 * constructor sets only isRefresh, so isUpdateDays stays false until setUpdateDays is called.
 */
public class RefreshRecord {

    private boolean isRefresh;
    private boolean isUpdateDays;

    public boolean isUpdateDays() {
        return isUpdateDays;
    }

    public void setUpdateDays(boolean updateDays) {
        isUpdateDays = updateDays;
    }

    public RefreshRecord() {

    }

    public RefreshRecord(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
