package com.lorvonex.cproject.mode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A collected question, one row of table COLLECT_EXAM (mapped by CollectExamDao). collectId is the
 * key; id is the question id. It is passed to CollectDetialFragment as a Parcelable.
 */
public class CollectExam implements Parcelable {

    /**
     * collectId is a Long so it can be null before the row is inserted, letting SQLite assign it.
     */
    private Long collectId;//收藏ID（主键）
    private int id;//试题ID
    private String title;//题目
    private String desc;//答案解析
    private String answer;//答案
    private String img;//图片编号
    private String selection;//选项：JSON数组字符串
    private int level;//科目：5或12

    /**
     * The option picked on screen, slot 0 one-based (0 = none). Not a column: every instance, also
     * one read from the database or a Parcel, starts with eight zeros.
     */
    private Integer[] selectPos = {0, 0, 0, 0, 0, 0, 0, 0};

    public CollectExam() {
    }

    public CollectExam(Long collectId, int id, String title, String desc, String answer, String img,
                       String selection, int level) {
        this.collectId = collectId;
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.answer = answer;
        this.img = img;
        this.selection = selection;
        this.level = level;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CollectExam(Parcel in) {
        // readValue is used so that a null collectId survives the round trip, which readLong
        // cannot do. Reads must follow writeToParcel's order exactly, or every later field is
        // misread.
        collectId = (Long) in.readValue(Long.class.getClassLoader());
        id = in.readInt();
        title = in.readString();
        desc = in.readString();
        answer = in.readString();
        img = in.readString();
        selection = in.readString();
        // selectPos is not read back, so the Parcel copy keeps its initial zeros whatever the
        // sender had picked.
        level = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue pairs with readValue in the Parcel constructor. Adding or reordering a field
        // needs the same change on both sides.
        dest.writeValue(collectId);
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(answer);
        dest.writeString(img);
        dest.writeString(selection);
        dest.writeInt(level);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<CollectExam> CREATOR = new Creator<CollectExam>() {
        @Override
        public CollectExam createFromParcel(Parcel in) {
            return new CollectExam(in);
        }

        @Override
        public CollectExam[] newArray(int size) {
            return new CollectExam[size];
        }
    };

    public Long getCollectId() {
        return collectId;
    }

    public void setCollectId(Long collectId) {
        this.collectId = collectId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * This returns the stored array itself, so changes made through it show up in this entity.
     */
    public Integer[] getSelectPos() {
        return selectPos;
    }

    /**
     * The array is kept as given, not copied, so the caller and the entity share it.
     */
    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }
}
