/*
 * Holds one question for a single practice page, with its options, counters, note and picture,
 * plus the option the user picked. Apart from level, the counters and selectPos, the fields are
 * set only by the full constructor and have no setters.
 */
package com.lorvonex.cproject.mode;

import java.io.Serializable;
import java.util.List;

/**
 * A question as shown on one practice page (built from a OneLevelExam, passed to
 * SelectionDetailFragment as a Serializable). Posted with only the level set, it is also the
 * "subject changed" event.
 */
public class Exam implements Serializable {

    private int level;//科目：5或12
    private int id;//试题ID
    private String title;
    private String desc;
    private String answer;//A-D
    private String selection;//选项：JSON数组字符串
    private int practice_times;
    private int error_count;
    private int correct_count;
    /**
     * Kept by reference as passed to the constructor; it is null for an Exam made with the
     * no-argument constructor.
     */
    private List<SelectionInfo> selectionInfos;
    private String note;
    private String img;

    /**
     * The picked option, slot 0 one-based (0 = nothing picked). Eight slots, never null; callers
     * change this array in place.
     */
    private Integer[] selectPos = {0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Leaves every field except selectPos at its default: level 0, and the strings and
     * selectionInfos null.
     */
    public Exam() {
    }

    /**
     * selectPos is not a parameter, so every Exam starts with all eight slots at 0, and the pick
     * must be marked after construction.
     */
    public Exam(int level, int id, String title, String desc, String answer, String selection, int practice_times,
                int error_count, int correct_count, List<SelectionInfo> selectionInfos, String note, String img) {
        this.level = level;
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.answer = answer;
        this.selection = selection;
        this.practice_times = practice_times;
        this.error_count = error_count;
        this.correct_count = correct_count;
        this.selectionInfos = selectionInfos;
        this.note = note;
        this.img = img;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getAnswer() {
        return answer;
    }

    public String getSelection() {
        return selection;
    }

    public int getPractice_times() {
        return practice_times;
    }

    /**
     * The counters change only on this object; nothing here writes them back to a database row.
     */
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

    public List<SelectionInfo> getSelectionInfos() {
        return selectionInfos;
    }

    public String getNote() {
        return note;
    }

    public String getImg() {
        return img;
    }

    /**
     * Returns the live array, not a copy, so writing a slot through the result changes this Exam.
     */
    public Integer[] getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }
}
