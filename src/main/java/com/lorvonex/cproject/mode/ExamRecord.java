package com.lorvonex.cproject.mode;

/**
 * One mock-exam result, kept as Gson JSON in SharedPreferences ("examrecord"), so the field names
 * are the stored format.
 */
public class ExamRecord {

    private String record;//如"2020年01月01日 10时00分得分：90分"
    /**
     * Whole points only: a 2.5 result is stored here as 2, while record keeps the exact text.
     */
    private int score;//得分
    private int level;//科目：5或12

    public ExamRecord() {
    }

    public ExamRecord(String record, int score, int level) {
        this.record = record;
        this.score = score;
        this.level = level;
    }

    public String getRecord() {
        return record;
    }

    public int getScore() {
        return score;
    }

    public int getLevel() {
        return level;
    }
}
