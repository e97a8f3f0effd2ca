/*
 * Holds one question record together with its answer, its options, the chosen positions, a count
 * and a date, and makes it Parcelable. The Parcel constructor and writeToParcel must handle the
 * same fields in the same order, because a Parcel has no field names and every value is read by
 * position. CREATOR is how the platform, and ErrorListMode's list decoding, rebuild instances from
 * a Parcel. The two public value constructors leave selectPos2 at its eight zeros, and the shorter
 * one also leaves date null.
 */
package com.lorvonex.cproject.mode;

import android.os.Parcel;
import android.os.Parcelable;

public class ErrorExam implements Parcelable {

    /**
     * Boxed Long, so it may be null; it is written with writeValue and read with readValue, which
     * record the value's type so that a null survives the round trip.
     */
    private Long errorId;
    private int id;//试题ID
    private String title;//标题
    private String desc;//答案解析
    private String  answer;//答案
    private int type;//试题类型:1判断题;2选择题
    private String img;//图片
    private int level;//级别:1一星;2两星;3三星
    private String selection;//选项和答案

    public Integer[] getSelectPos2() {
        return selectPos2;
    }

    public void setSelectPos2(Integer[] selectPos2) {
        this.selectPos2 = selectPos2;
    }

    /**
     * Each instance starts with its own eight-element array of zeros; the getter returns and the
     * setter stores this array itself, so a caller that changes it changes this object's state.
     */
    private Integer[] selectPos2 = {0,0,0,0,0,0,0,0};

    private String selectPos;//选项位置：1，4，6，3
    private int count;
    private String date;//日期

    public ErrorExam(){

    }

    /**
     * Reads in exactly the order writeToParcel writes; moving or adding a field on one side only
     * shifts every later read and corrupts the object. The last value comes back from Java
     * serialization and is cast to Integer[].
     */
    protected ErrorExam(Parcel in) {
        errorId = (Long) in.readValue(Long.class.getClassLoader());
        id = in.readInt();
        title = in.readString();
        desc = in.readString();
        answer = in.readString();
        type = in.readInt();
        img = in.readString();
        level = in.readInt();
        selection = in.readString();
        selectPos = in.readString();
        count = in.readInt();
        date = in.readString();
        selectPos2 = (Integer[]) in.readSerializable();
    }

    /**
     * Does not set date, which stays null, or selectPos2, which keeps its default zeros.
     */
    public ErrorExam(Long errorId, int id, String title, String desc, String answer, int type, String img, int level,
                     String selection, String selectPos,int count) {
        this.errorId = errorId;
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.answer = answer;
        this.type = type;
        this.img = img;
        this.level = level;
        this.selection = selection;
        this.selectPos = selectPos;
        this.count = count;
    }

    /**
     * Same as the shorter constructor, but also sets date; selectPos2 still keeps its default
     * zeros.
     */
    public ErrorExam(Long errorId, int id, String title, String desc, String answer, int type, String img, int level, String selection, String selectPos,
                     int count,String date) {
        this.errorId = errorId;
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.answer = answer;
        this.type = type;
        this.img = img;
        this.level = level;
        this.selection = selection;
        this.selectPos = selectPos;
        this.count = count;
        this.date = date;
    }

    public Long getErrorId() {
        return errorId;
    }

    public void setErrorId(Long errorId) {
        this.errorId = errorId;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public String getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(String selectPos) {
        this.selectPos = selectPos;
    }

    /**
     * The write order here is the read order in the Parcel constructor. errorId uses writeValue
     * because it may be null, and selectPos2 goes through writeSerializable because it is an
     * Integer[] rather than an int[].
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(errorId);
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(answer);
        dest.writeInt(type);
        dest.writeString(img);
        dest.writeInt(level);
        dest.writeString(selection);
        dest.writeString(selectPos);
        dest.writeInt(count);
        dest.writeString(date);
        dest.writeSerializable(selectPos2);
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray only allocates an array of
     * null slots of the requested size.
     */
    public static final Creator<ErrorExam> CREATOR = new Creator<ErrorExam>() {
        @Override
        public ErrorExam createFromParcel(Parcel in) {
            return new ErrorExam(in);
        }

        @Override
        public ErrorExam[] newArray(int size) {
            return new ErrorExam[size];
        }
    };

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
