package com.lorvonex.cproject.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvonex.cproject.R;
import com.lorvonex.cproject.base.BaseActivity;
import com.lorvonex.cproject.mode.NoteInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits the note of question page "pos", starting from the "note" extra. Saving posts
 * NoteInfo(note, pos), with a null note when the text was emptied, and closes the screen.
 */
public class EditActivity extends BaseActivity {
    private EditText mEtNote;
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        ((TextView) findViewById(R.id.title_text)).setText("编辑笔记");
        mEtNote = (EditText) findViewById(R.id.et_note);
        // Sent back unchanged in NoteInfo so the receiver knows which page the note belongs to; it
        // is 0 when the extra is missing.
        pos = getIntent().getIntExtra("pos", 0);
        String note = getIntent().getStringExtra("note");
        if (!TextUtils.isEmpty(note)) {
            mEtNote.setText(note);
            // Puts the cursor after the existing note.
            mEtNote.setSelection(note.length());
        }
        findViewById(R.id.leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so whitespace-only text counts as empty and deletes the note.
                String note = mEtNote.getText().toString().trim();
                // null deletes the note: the notes list selects rows whose note is not null.
                EventBus.getDefault().post(new NoteInfo(TextUtils.isEmpty(note) ? null : note, pos));
                finish();
            }
        });
    }
}
