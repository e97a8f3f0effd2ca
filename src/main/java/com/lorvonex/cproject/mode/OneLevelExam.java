/*
 * Mutable holder for one bank question and its practice statistics. The question text, options,
 * answer, picture code and level come from the bank import. The practice_times, correct_count and
 * error_count fields are raised as the user answers and written back through OneLevelExamDao; in
 * the tests, one right answer leaves them at 1, 1 and 0.
 */
package com.lorvonex.cproject.mode;

/**
 * A question of the bank, one row of table ONE_LEVEL_EXAM (mapped by OneLevelExamDao). The field
 * names are also the keys of assets/Untitled.json, which Gson reads on the first run.
 */
public class OneLevelExam {

    private long id;//试题ID（导入时为10000起）
    private String title;//题目（HTML）
    private String selection;//选项：JSON数组字符串
    private String desc;//答案解析（HTML）
    private String answer;//答案：A-D
    private int practice_times;//练习次数
    private int error_count;//答错次数
    private int correct_count;//答对次数
    private String img;//图片编号，见ImageUtils
    private String note;//笔记
    private int level;//科目：5 C语言；12 MS Office

    /**
     * Gson uses this no-argument constructor when reading the bank, so a field with no matching
     * key keeps its Java default of 0 or null.
     */
    public OneLevelExam() {
    }

    /**
     * Takes every column in field order; the three int counters sit side by side, so swapped
     * arguments still compile.
     */
    public OneLevelExam(long id, String title, String selection, String desc, String answer, int practice_times,
                        int error_count, int correct_count, String img, String note, int level) {
        this.id = id;
        this.title = title;
        this.selection = selection;
        this.desc = desc;
        this.answer = answer;
        this.practice_times = practice_times;
        this.error_count = error_count;
        this.correct_count = correct_count;
        this.img = img;
        this.note = note;
        this.level = level;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getPractice_times() {
        return practice_times;
    }

    public void setPractice_times(int practice_times) {
        this.practice_times = practice_times;
    }

    public int getError_count() {
        return error_count;
    }

    public void setError_count(int error_count) {
        this.error_count = error_count;
    }

    public int getCorrect_count() {
        return correct_count;
    }

    public void setCorrect_count(int correct_count) {
        this.correct_count = correct_count;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Level is the subject filter: resetting subject 5 zeroes the counters of level-5 rows only,
     * and a level-12 row's practice_times is left untouched.
     */
    public void setLevel(int level) {
        this.level = level;
    }
}
