/*
 * Regression tests across the home screen, the notes screen and the share callback. One test
 * stores subject level 12 and checks that practice, the exam, counters and the home rows all use
 * it. Another deletes the note on the first of three noted questions and checks that the pager and
 * its question list stay aligned, so collect acts on the page shown. A third feeds a share
 * response and expects the screen to finish with no toast. Database rows are read through db(),
 * which clears the DAO cache first.
 */
package com.lorvonex.cproject;

import static com.lorvonex.cproject.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.lorvonex.cproject.activity.MainActivity;
import com.lorvonex.cproject.activity.PulibcListAct;
import com.lorvonex.cproject.activity.RandomSelectAct;
import com.lorvonex.cproject.activity.tab.IndexFragment;
import com.lorvonex.cproject.greendao.CollectExamDao;
import com.lorvonex.cproject.greendao.OneLevelExamDao;
import com.lorvonex.cproject.mode.Exam;
import com.lorvonex.cproject.mode.OneLevelExam;
import com.lorvonex.cproject.utils.SpUtils;
import com.lorvonex.cproject.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Home entries follow the stored subject, deleting a note keeps the pages and their questions
 * aligned, and a share response closes its screen quietly.
 */
@RunWith(RobolectricTestRunner.class)
public class SlipsTest {
    /**
     * The test application, used as the context for stored preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetStatics();
    }

    /**
     * An empty list passes, so each caller first checks the list's size.
     */
    private static void levelsAre(int level, List<Exam> exams) {
        for (Exam e : exams) {
            assertEquals(level, e.getLevel());
        }
    }

    @Test
    public void homeEntriesFollowTheStoredSubject() {
        // The level is stored before MainActivity is built, so home reads subject 12 when it is
        // created.
        SpUtils.setLevelt(12, app);
        ActivityController<MainActivity> home = home();
        View index = fragment(home.get(), IndexFragment.class).getView();

        index.findViewById(R.id.tv_start).performClick();
        PulibcListAct chapters = TestSupport.next(home.get(), PulibcListAct.class);
        idle();
        row(chapters, 0).performClick();
        RandomSelectAct practice = TestSupport.next(chapters, RandomSelectAct.class);
        idle();
        // The first chapter of subject 12 holds 41 questions, all at level 12.
        assertEquals(41, exams(practice).size());
        levelsAre(12, exams(practice));
        answer(practice, 0, true);
        // Pausing and resuming home makes the index fragment recount. One correct answer gives
        // done 1 and rate 1/720 out of a total of 720.
        home.pause().resume();
        idle();
        List<String> texts = TestSupport.texts(index);
        // Passing the text list as the message shows every visible text if the check fails.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("总题量：720", "完成：1", "刷题率：1/720")));

        // tv_exam switches the start button to the exam; this time tv_start opens the question
        // screen directly, with 20 questions of level 12.
        index.findViewById(R.id.tv_exam).performClick();
        idle();
        index.findViewById(R.id.tv_start).performClick();
        RandomSelectAct exam = TestSupport.next(home.get(), RandomSelectAct.class);
        idle();
        assertEquals(20, exams(exam).size());
        levelsAre(12, exams(exam));

        // One level-12 question gets a note so the notes entry has something to show.
        OneLevelExam noted = db().getOneLevelExamDao().queryBuilder()
                .where(OneLevelExamDao.Properties.Level.eq(12)).limit(1).unique();
        noted.setNote("mail merge");
        db().getOneLevelExamDao().update(noted);
        for (int id : new int[]{R.id.rl_cuoti, R.id.rl_shouchang, R.id.rl_exam_record, R.id.rl_note}) {
            index.findViewById(id).performClick();
            idle();
            Intent started = shadowOf(home.get()).getNextStartedActivity();
            // Each of the four entries must pass classType 12. The started class name is the
            // failure message, which names the entry that failed.
            assertEquals(started.getComponent().getClassName(), 12, started.getIntExtra("classType", 0));
            if (id == R.id.rl_note) {
                // Only the notes intent is built, to check that its first question carries the
                // stored note.
                RandomSelectAct notes = Robolectric.buildActivity(RandomSelectAct.class, started).setup().get();
                assertEquals("mail merge", exams(notes).get(0).getNote());
            }
        }
    }

    @Test
    public void afterDeletingANoteCollectActsOnThePageShown() {
        home();
        OneLevelExamDao dao = db().getOneLevelExamDao();
        // Questions 10001 to 10003 get notes, so the notes screen opens on 10001.
        for (long id = 10001; id <= 10003; id++) {
            OneLevelExam q = dao.load(id);
            q.setNote("note " + id);
            dao.update(q);
        }
        RandomSelectAct notes = questions(4, 5, 0);
        click(notes, R.id.tv_delete);
        assertNull(db().getOneLevelExamDao().load(10001L).getNote());
        // After the note on 10001 is deleted, the current pager item must map to 10002 in the page
        // list.
        int shown = exams(notes).get(pager(notes).getCurrentItem()).getId();
        assertEquals(10002, shown);

        // Collect must store the question on the page shown: one row for 10002 and one row in all.
        click(notes, R.id.tv_collect);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db().getCollectExamDao().queryBuilder().where(CollectExamDao.Properties.Id.eq(shown)).count());
        assertEquals(1, db().getCollectExamDao().count());
    }

    @Test
    public void shareResponseClosesTheScreenWithoutError() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // A default response object is enough to finish the activity without any toast.
        entry.onResp(new SendMessageToWX.Resp());
        assertTrue(entry.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
