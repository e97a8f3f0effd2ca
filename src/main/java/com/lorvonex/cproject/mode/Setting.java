/*
 * Holds one set of setting values with getters and setters. The first six fields are public, so
 * they can be read or written directly without the accessors; the others can only be reached
 * through the accessors. The no-argument constructor leaves every int at 0, money at 0.0 and every
 * string null.
 */
package com.lorvonex.cproject.mode;

public class Setting {

    /**
     * Public, so direct writes skip the setter; the setters here do nothing but assign, so both
     * paths give the same result.
     */
    public int id;
    public int level;
    /**
     * Kept as text; nothing in this class parses or checks it as a date.
     */
    public String endDateStr;
    public int isCheck;
    public int isLimit;
    /**
     * Stored as a double, so values like 0.1 are not held exactly; any rounding for display is
     * done outside this class.
     */
    public double money;
    private int times;
    /**
     * An int, not a boolean; the class puts no limit on its value, and the same holds for isCheck,
     * isLimit and isOpenComent.
     */
    private int isShowComputerAlert;
    /**
     * Kept as a String, so any numeric use needs parsing outside this class.
     */
    private String commentRate;
    private int isOpenComent;
    private int mode;//标题栏样式:0默认样式;1滑动样式
    private String officialName;//标题栏官方显示名称

    public String getOfficialName() {
        return officialName;
    }

    public void setOfficialName(String officialName) {
        this.officialName = officialName;
    }

    public Setting() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public void setEndDateStr(String endDateStr) {
        this.endDateStr = endDateStr;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getIsShowComputerAlert() {
        return isShowComputerAlert;
    }

    public void setIsShowComputerAlert(int isShowComputerAlert) {
        this.isShowComputerAlert = isShowComputerAlert;
    }

    public String getCommentRate() {
        return commentRate;
    }

    public void setCommentRate(String commentRate) {
        this.commentRate = commentRate;
    }

    public int getIsOpenComent() {
        return isOpenComent;
    }

    public void setIsOpenComent(int isOpenComent) {
        this.isOpenComent = isOpenComent;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
