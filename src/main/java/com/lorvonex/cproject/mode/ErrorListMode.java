/*
 * Pairs a title with a list of ErrorExam entries and makes the pair Parcelable. The list is
 * written with writeTypedList and rebuilt with ErrorExam.CREATOR, so each element is flattened and
 * restored by ErrorExam's own Parcel code. The title is written first and must be read first.
 */
package com.lorvonex.cproject.mode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ErrorListMode implements Parcelable{

    private String title;
    private List<ErrorExam> errorList;

    public ErrorListMode(){

    }

    public ErrorListMode(String title,List<ErrorExam> errorList){
        this.title = title;
        this.errorList = errorList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ErrorExam> getErrorList() {
        return errorList;
    }

    public void setErrorList(List<ErrorExam> errorList) {
        this.errorList = errorList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // writeTypedList writes the element count, then each element through its own
        // writeToParcel; a null list is written as a count of -1.
        dest.writeTypedList(this.errorList);
    }

    protected ErrorListMode(Parcel in) {
        this.title = in.readString();
        // Builds a new ArrayList from the Parcel, so the receiver never gets the sender's list
        // instance; a list written as null comes back as null.
        this.errorList = in.createTypedArrayList(ErrorExam.CREATOR);
    }

    public static final Creator<ErrorListMode> CREATOR = new Creator<ErrorListMode>() {
        @Override
        public ErrorListMode createFromParcel(Parcel source) {
            return new ErrorListMode(source);
        }

        @Override
        public ErrorListMode[] newArray(int size) {
            return new ErrorListMode[size];
        }
    };
}
