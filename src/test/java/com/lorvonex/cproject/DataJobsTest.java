/*
 * Robolectric tests that start the real activities against the question database and
 * SharedPreferences, using the statically imported TestSupport helpers. Each test starts from
 * resetStatics, drives the screens by clicks and answers, then checks DAO rows, stored
 * preferences, toasts and the texts on screen. Dialogs are confirmed through the two helpers
 * below, which act on whichever dialog was shown last.
 */
package com.lorvonex.cproject;

import static com.lorvonex.cproject.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvonex.cproject.activity.CollectActivity;
import com.lorvonex.cproject.activity.ErrorActivity;
import com.lorvonex.cproject.activity.ErrorListAct;
import com.lorvonex.cproject.activity.MainActivity;
import com.lorvonex.cproject.activity.RandomSelectAct;
import com.lorvonex.cproject.activity.ResultActivity;
import com.lorvonex.cproject.activity.tab.IndexFragment;
import com.lorvonex.cproject.activity.tab.MyFragment;
import com.lorvonex.cproject.greendao.CollectExamDao;
import com.lorvonex.cproject.greendao.ErrorExamDao;
import com.lorvonex.cproject.greendao.OneLevelExamDao;
import com.lorvonex.cproject.mode.CollectExam;
import com.lorvonex.cproject.mode.ErrorExam;
import com.lorvonex.cproject.mode.ErrorListMode;
import com.lorvonex.cproject.mode.Exam;
import com.lorvonex.cproject.mode.ExamRecord;
import com.lorvonex.cproject.mode.OneLevelExam;
import com.lorvonex.cproject.utils.SpUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The question database and the bundled bank, driven through the screens that use them. */
@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before every test; the exact counts asserted below depend on no rows or preferences
        // carrying over from an earlier test.
        TestSupport.resetStatics();
    }

    private static String dialogTitle() {
        return text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_title));
    }

    /**
     * The right button confirms most dialogs here, but the reset dialog is confirmed with the left
     * one.
     */
    private static void dialogButton(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    @Test
    public void firstRunImportsTheBankOnce() throws Exception {
        TestSupport.launch();
        OneLevelExamDao dao = db().getOneLevelExamDao();
        assertEquals(122, dao.count());
        assertFalse(SpUtils.getFirst2(app));
        assertEquals(Collections.nCopies(59, 0), SpUtils.getPrePos(app));
        OneLevelExam first = dao.load(10000L);
        first.setPractice_times(3);
        dao.update(first);
        // One row is changed and another deleted before the second launch, so a repeated import
        // would show.
        dao.deleteByKey(10121L);

        // A second import would bring back row 10121 or reset the practice count; expecting 121
        // rows and 3 practices shows the bank is read only on the first run.
        TestSupport.launch();
        assertEquals(121, db().getOneLevelExamDao().count());
        assertEquals(3, db().getOneLevelExamDao().load(10000L).getPractice_times());
    }

    @Test
    public void homeCountersFollowPractice() {
        ActivityController<MainActivity> home = home();
        RandomSelectAct practice = questions(1, 5, 0);
        answer(practice, 0, false);
        click(practice, R.id.tv_collect);
        click(practice, R.id.leftbtn);
        // The counters asserted next appear only if the index tab reloads them on resume, after
        // the practice screen has closed.
        home.pause().resume();
        idle();
        View index = fragment(home.get(), IndexFragment.class).getView();
        List<String> texts = TestSupport.texts(index);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
                "总题量：2850", "完成：1", "刷题率：1/2850", "收藏：1", "错题：1")));

        // Only the two level-5 records count: the average (90+85)/2 = 87.5 shows as 87 and the
        // count as 2, while the level-12 score of 40 is left out.
        SpUtils.saveExamInfo(Arrays.asList(new ExamRecord("a", 90, 5), new ExamRecord("b", 85, 5),
                new ExamRecord("c", 40, 12)), app);
        index.findViewById(R.id.tv_exam).performClick();
        idle();
        texts = TestSupport.texts(index);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("总分：100", "平均成绩：87", "考试次数：2")));
    }

    @Test
    public void answeringUpdatesTheQuestionCounts() {
        home();
        RandomSelectAct a = questions(1, 5, 0);
        Exam right = answer(a, 0, true);
        // The second call on page 0 must not count again; the assertions expect 1 practice, 1
        // correct and 0 errors for that question.
        answer(a, 0, false);
        Exam wrong = answer(a, 1, false);

        OneLevelExam r = db().getOneLevelExamDao().load((long) right.getId());
        assertEquals(Arrays.asList(1, 1, 0), Arrays.asList(r.getPractice_times(), r.getCorrect_count(), r.getError_count()));
        OneLevelExam w = db().getOneLevelExamDao().load((long) wrong.getId());
        assertEquals(Arrays.asList(1, 0, 1), Arrays.asList(w.getPractice_times(), w.getCorrect_count(), w.getError_count()));
        assertEquals("1", text(a, R.id.tv_right));
        assertEquals("1", text(a, R.id.tv_error));
    }

    @Test
    public void collectThenCollectAgainUncollects() {
        home();
        RandomSelectAct a = questions(1, 5, 0);
        Exam shown = exams(a).get(0);
        // The same button toggles: the first click inserts a CollectExam row with the shown
        // question's id, title and level, and the second click deletes it.
        click(a, R.id.tv_collect);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        List<CollectExam> rows = db().getCollectExamDao().queryBuilder()
                .where(CollectExamDao.Properties.Id.eq(shown.getId())).list();
        assertEquals(1, rows.size());
        assertEquals(shown.getTitle(), rows.get(0).getTitle());
        assertEquals(5, rows.get(0).getLevel());

        click(a, R.id.tv_collect);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, db().getCollectExamDao().count());
    }

    @Test
    public void wrongAnswersReachTheWrongBookGroupedByDate() {
        home();
        // Two older rows with error ids 1 and 2 share one date, so the list shows a second group
        // of two questions.
        for (long id = 1; id <= 2; id++) {
            ErrorExam older = new ErrorExam();
            older.setErrorId(id);
            older.setLevel(5);
            older.setDate("2020-01-01 10:00");
            db().getErrorExamDao().insert(older);
        }
        RandomSelectAct a = questions(1, 5, 0);
        Exam wrong = answer(a, 0, false);
        answer(a, 1, true);
        click(a, R.id.leftbtn);
        assertTrue(a.isFinishing());
        // Filtering on errorId above 2 skips the seeded rows; only the wrongly answered question
        // is saved, not the right one.
        List<ErrorExam> saved = db().getErrorExamDao().queryBuilder().where(ErrorExamDao.Properties.ErrorId.gt(2L)).list();
        assertEquals(1, saved.size());
        assertEquals(wrong.getId(), saved.get(0).getId());

        Intent i = new Intent(app, ErrorListAct.class).putExtra("level", 5).putExtra("classType", 5);
        ErrorListAct list = Robolectric.buildActivity(ErrorListAct.class, i).setup().get();
        idle();
        RecyclerView rows = list.findViewById(R.id.recyview);
        // Groups are listed newest first, each as a number, the date with its count, and an arrow.
        assertEquals(Arrays.asList("1", saved.get(0).getDate() + "错题数量1道", ">", "2", "2020-01-01 10:00错题数量2道", ">"),
                TestSupport.texts(rows));

        row(rows, 1).performClick();
        ErrorActivity book = TestSupport.next(list, ErrorActivity.class);
        idle();
        ErrorExam sent = book.getIntent().<ErrorListMode>getParcelableExtra("mode").getErrorList().get(0);
        // Count and selectPos2 are changed before writing, to check that ErrorExam carries them
        // and the date through a Parcel round trip.
        sent.setCount(3);
        sent.getSelectPos2()[0] = 2;
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(sent, 0);
        parcel.setDataPosition(0);
        ErrorExam received = parcel.readParcelable(ErrorExam.class.getClassLoader());
        assertEquals(Arrays.asList(3, saved.get(0).getDate(), 2),
                Arrays.asList(received.getCount(), received.getDate(), received.getSelectPos2()[0]));
        View shown = page(book, 0).getView();
        // The expected wrong pick is the option after the right one, wrapping round: for answer D,
        // index 3 gives (3+1)%4 = 0, so A is shown.
        char picked = "ABCD".charAt(("ABCD".indexOf(wrong.getAnswer()) + 1) % 4);
        assertTrue(TestSupport.texts(shown).contains("您选择的错误答案：" + picked));
        assertEquals(View.GONE, shown.findViewById(R.id.tv_jixie).getVisibility());
        // tv_pay_deposit reveals the explanation; tv_jiaojuan then deletes the shown question,
        // taking the rows from 3 to 2, and the screen finishes.
        click(book, R.id.tv_pay_deposit);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.tv_jixie).getVisibility());
        click(book, R.id.tv_jiaojuan);
        assertEquals(2, db().getErrorExamDao().count());
        assertTrue(book.isFinishing());

        ErrorExam office = new ErrorExam();
        office.setErrorId(100L);
        office.setLevel(12);
        db().getErrorExamDao().insert(office);
        // Storing 12 with setLevelt just before clearing checks that the clear goes by the list's
        // level 5; the only row left is the level-12 one.
        SpUtils.setLevelt(12, app);
        click(list, R.id.tv_edit);
        dialogButton(R.id.text_right);
        assertEquals(12, db().getErrorExamDao().queryBuilder().unique().getLevel());
        assertEquals("清空成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.texts(list.getWindow().getDecorView()).contains("暂无错题信息"));
    }

    @Test
    public void collectionRevealsDeletesAndClears() {
        home();
        RandomSelectAct a = questions(1, 5, 0);
        click(a, R.id.tv_collect);
        pager(a).setCurrentItem(1);
        idle();
        click(a, R.id.tv_collect);
        // A level-12 row makes the subject filter visible: the collection screen for class type 5
        // shows only the two level-5 pages.
        db().getCollectExamDao().insert(new CollectExam(2L, 10100, "office", "", "A", "", "[]", 12));

        CollectActivity c = Robolectric.buildActivity(CollectActivity.class,
                new Intent(app, CollectActivity.class).putExtra("classType", 5)).setup().get();
        idle();
        assertEquals(2, pager(c).getAdapter().getCount());
        View shown = page(c, 0).getView();
        assertEquals(View.GONE, shown.findViewById(R.id.tv_jixie).getVisibility());
        click(c, R.id.tv_pay_deposit);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.tv_jixie).getVisibility());
        // Deleting the shown page removes one of the three rows, leaving 2.
        click(c, R.id.tv_jiaojuan);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, db().getCollectExamDao().count());

        click(c, R.id.tv_edit);
        // Clearing removes the level-5 rows and keeps the level-12 one, after which the empty text
        // appears.
        dialogButton(R.id.text_right);
        List<CollectExam> left = db().getCollectExamDao().loadAll();
        assertEquals(1, left.size());
        assertEquals(12, left.get(0).getLevel());
        assertTrue(TestSupport.texts(c.getWindow().getDecorView()).contains("暂无收藏信息"));
    }

    @Test
    public void resetClearsTheStoredSubjectOnly() {
        ActivityController<MainActivity> home = home();
        RandomSelectAct a = questions(3, 5, 0);
        answer(a, 2, false);
        click(a, R.id.tv_collect);
        click(a, R.id.leftbtn);
        OneLevelExamDao dao = db().getOneLevelExamDao();
        // Subject-12 state is set up so the reset can be seen to spare it: a practised level-12
        // row, and 3 as the first position in getPrePosoff.
        OneLevelExam office = dao.load(10100L);
        office.setPractice_times(2);
        dao.update(office);
        List<Integer> reached = SpUtils.getPrePosoff(app);
        reached.set(0, 3);
        SpUtils.savePrePosoff(reached, app);
        SpUtils.saveExamInfo(Collections.singletonList(new ExamRecord("a", 90, 5)), app);
        // Leaving after an answer on page 2 stored 2 as the first subject-5 position.
        assertEquals(2, (int) SpUtils.getPrePos(app).get(0));

        fragment(home.get(), MyFragment.class).getView().findViewById(R.id.rl_reset).performClick();
        dialogButton(R.id.text_left);
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        // After the reset, no level-5 row has practices and the level-12 row keeps its 2. The
        // subject-5 positions return to 59 zeros while the subject-12 list keeps 3, and the
        // level-5 error, collection and exam records are gone.
        assertEquals(0, db().getOneLevelExamDao().queryBuilder().where(OneLevelExamDao.Properties.Level.eq(5),
                OneLevelExamDao.Properties.Practice_times.notEq(0)).count());
        assertEquals(2, db().getOneLevelExamDao().load(10100L).getPractice_times());
        assertEquals(Collections.nCopies(59, 0), SpUtils.getPrePos(app));
        assertEquals(3, (int) SpUtils.getPrePosoff(app).get(0));
        assertEquals(0, db().getErrorExamDao().count() + db().getCollectExamDao().count());
        assertTrue(SpUtils.getExamInfo(app).isEmpty());
        assertTrue(TestSupport.texts(fragment(home.get(), IndexFragment.class).getView()).contains("完成： 0"));
    }

    @Test
    public void mockExamSubmitScoresStoresAndShowsResult() {
        home();
        RandomSelectAct a = questions(2, 5, 0);
        answer(a, 0, true);
        Exam wrong = answer(a, 1, false);
        click(a, R.id.tv_join);
        // One right and one wrong answer on a 40-question paper leave 38 unanswered, hence this
        // dialog text.
        assertEquals("您还有38道题未做，是否确定交卷", dialogTitle());
        dialogButton(R.id.text_right);

        ResultActivity result = TestSupport.next(a, ResultActivity.class);
        assertEquals(40, result.getIntent().getIntExtra("totalNum", 0));
        // Unanswered questions count as errors: 38 + 1 gives errorNum 39.
        assertEquals(39, result.getIntent().getIntExtra("errorNum", 0));
        List<String> texts = TestSupport.texts(result.getWindow().getDecorView());
        // Each right answer is worth 2.5: (40 - 39) * 2.5 = 2.5, which fails.
        assertTrue(texts.toString(), texts.contains("2.5分") && texts.contains("考试未通过"));
        List<ExamRecord> records = SpUtils.getExamInfo(app);
        assertEquals(1, records.size());
        // The stored score is the int 2 while the record text keeps 2.5.
        assertEquals(2, records.get(0).getScore());
        assertTrue(records.get(0).getRecord().endsWith("得分：2.5分"));
        List<ErrorExam> errors = db().getErrorExamDao().loadAll();
        assertEquals(1, errors.size());
        // Only the answered wrong question reaches the wrong book; the 38 unanswered ones do not.
        assertEquals(wrong.getId(), errors.get(0).getId());

        // Opened with only the extras, ResultActivity still scores and stores a record: (20 - 4) *
        // 2.5 = 40.0, appended as the second record.
        ResultActivity shortPaper = Robolectric.buildActivity(ResultActivity.class, new Intent(app, ResultActivity.class)
                .putExtra("totalNum", 20).putExtra("errorNum", 4)).setup().get();
        assertTrue(TestSupport.texts(shortPaper.getWindow().getDecorView()).contains("40.0分"));
        assertEquals(40, SpUtils.getExamInfo(app).get(1).getScore());
        assertTrue(SpUtils.getExamInfo(app).get(1).getRecord().endsWith("得分：40.0分"));
    }
}
