package com.lorvonex.cproject.mode;

/**
 * Holds a note string and an int position. The one-argument constructor sets only the note, so pos
 * stays 0 until setPos is called.
 */
public class NoteInfo {
    private String note;
    private int pos;

    public NoteInfo(String note, int pos) {
        this.note = note;
        this.pos = pos;
    }

    public String getNote() {
        return note;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public NoteInfo(String note){
        this.note = note;
    }
}
