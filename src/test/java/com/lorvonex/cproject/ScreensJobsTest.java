/*
 * Runs user jobs across the question, note, exam-record, operation, PC, video, VIP, password,
 * feedback and profile screens. Taps are driven from the launcher activity, and each started
 * activity is followed with TestSupport.next. The backend is started once per class and kept in a
 * field so a test can set an account's paid state, and statics are reset before every test. Most
 * tests begin with home(), which waits until the start-up settings and download URLs are in
 * preferences, because several screens read them from there. Notes and exam records are checked
 * both on screen and in storage, through question row 10000 and SpUtils.
 */
package com.lorvonex.cproject;

import static com.lorvonex.cproject.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvonex.cproject.activity.AboutActivity;
import com.lorvonex.cproject.activity.ComprehensiveListAct;
import com.lorvonex.cproject.activity.ComputerActivity;
import com.lorvonex.cproject.activity.ComputertwoActivity;
import com.lorvonex.cproject.activity.EditActivity;
import com.lorvonex.cproject.activity.ExamListActivity;
import com.lorvonex.cproject.activity.FeedbackActivity;
import com.lorvonex.cproject.activity.OperationActivity;
import com.lorvonex.cproject.activity.PulibcListAct;
import com.lorvonex.cproject.activity.QuestionActivity;
import com.lorvonex.cproject.activity.RandomSelectAct;
import com.lorvonex.cproject.activity.ResultActivity;
import com.lorvonex.cproject.activity.SettingActivity;
import com.lorvonex.cproject.activity.StudyActivity;
import com.lorvonex.cproject.activity.VideoActivity;
import com.lorvonex.cproject.activity.VipActivity;
import com.lorvonex.cproject.activity.user.FindPasswordActivity;
import com.lorvonex.cproject.activity.user.LoginActivity;
import com.lorvonex.cproject.base.BaseWebActivity;
import com.lorvonex.cproject.constant.URL;
import com.lorvonex.cproject.mode.Exam;
import com.lorvonex.cproject.mode.ExamRecord;
import com.lorvonex.cproject.mode.PaySuccess;
import com.lorvonex.cproject.utils.SpUtils;

import java.util.List;

import backend.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs of the chapter list, notes, exam records, operation questions, PC-version and video pages,
 * VIP, find password, feedback, study group and customer service, with the backend stand-in on.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensJobsTest {
    /**
     * Kept so paySuccessReloadsThePaidStateFromTheBackend can mark the account as paid on the
     * server before posting the event.
     */
    private static BackendServer server;
    /**
     * The application context used for every SpUtils read and write in these tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        server = TestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        TestSupport.stopBackend();
    }

    @Before
    public void clearStatics() throws Exception {
        TestSupport.resetStatics();
    }

    @Test
    public void randomAndMemoriseModesOpenTheTappedChapter() throws Exception {
        Activity home = home();
        // Choosing a mode and then tapping start opens PulibcListAct. In random mode the list has
        // two rows.
        click(home, R.id.tv_suiji);
        click(home, R.id.tv_start);
        PulibcListAct list = TestSupport.next(home, PulibcListAct.class);
        assertEquals("随机练习", text(list, R.id.title_text));
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recyview)).getAdapter().getItemCount());
        click(row(list, 0));
        // The first row opens a RandomSelectAct with 50 questions, all of level 5.
        List<Exam> random = exams(TestSupport.next(list, RandomSelectAct.class));
        assertEquals(50, random.size());
        assertTrue(random.stream().allMatch(e -> e.getLevel() == 5));

        click(home, R.id.tv_beiti);
        click(home, R.id.tv_start);
        list = TestSupport.next(home, PulibcListAct.class);
        assertEquals("背题模式", text(list, R.id.title_text));
        // In memorise mode, the second row is chapter 2, covering questions 51 to 81, which is 31
        // questions. Its first id is 10050, so question n has id 10000 + n - 1, and question 1 is
        // row 10000.
        assertEquals("[第2章 (51-81题)]", TestSupport.texts(row(list, 1)).toString());
        click(row(list, 1));
        List<Exam> chapter = exams(TestSupport.next(list, RandomSelectAct.class));
        assertEquals(31, chapter.size());
        assertEquals(10050, chapter.get(0).getId());
    }

    @Test
    public void chapterResumesAtTheStoredPageAndStoresWhereItWasLeft() throws Exception {
        Activity home = home();
        // Index 1 of the stored progress list belongs to the second chapter row. Storing 9, a
        // zero-based page, makes the dialog offer question 10.
        List<Integer> reached = SpUtils.getPrePos(app);
        reached.set(1, 9);
        SpUtils.savePrePos(reached, app);
        click(home, R.id.tv_beiti);
        click(home, R.id.tv_start);
        PulibcListAct list = TestSupport.next(home, PulibcListAct.class);
        click(row(list, 1));
        RandomSelectAct chapter = TestSupport.next(list, RandomSelectAct.class);
        assertEquals("你上次做到第10道，是否继续练习？", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)));
        // The left dialog button resumes the chapter, so the pager opens on page 9.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.text_left));
        assertEquals(9, pager(chapter).getCurrentItem());

        // Moving to page 20 and leaving through the back button must store 20 as chapter 2's
        // progress.
        pager(chapter).setCurrentItem(20);
        click(chapter, R.id.leftbtn);
        assertTrue(chapter.isFinishing());
        assertEquals(20, (int) SpUtils.getPrePos(app).get(1));
    }

    @Test
    public void noteAddedEditedAndDeletedFromTheQuestionScreen() throws Exception {
        home();
        RandomSelectAct practice = questions(3, 5, 0);
        View page = page(practice, 0).getView();
        // Saving a note finishes EditActivity and updates the page in place. The note shows, the
        // link changes to the edit label, and question row 10000 stores the text.
        EditActivity edit = note(practice, page, "指针要初始化");
        assertTrue(edit.isFinishing());
        assertEquals("指针要初始化", text(page, R.id.tv_note));
        assertEquals("编辑笔记", text(page, R.id.tv_notice));
        assertEquals("指针要初始化", storedNote());

        // With a first argument of 4 instead of 3, the screen holds only the question that has a
        // note, which is one question.
        RandomSelectAct notes = questions(4, 5, 0);
        assertEquals(1, exams(notes).size());
        page = page(notes, 0).getView();
        assertEquals("指针要初始化", text(page, R.id.tv_note));
        click(page.findViewById(R.id.tv_notice));
        EditActivity again = TestSupport.next(notes, EditActivity.class);
        assertEquals("指针要初始化", text(again, R.id.et_note));
        fill(again, R.id.et_note, "指针要先初始化");
        click(again, R.id.btn_save);
        assertEquals("指针要先初始化", storedNote());

        // Saving an empty text clears the note: the stored note becomes null and the page returns
        // to the no-note prompt. A fresh screen of the same kind then shows its empty text.
        note(notes, page, "");
        assertNull(storedNote());
        assertEquals("暂无笔记，点击添加笔记", text(page, R.id.tv_notice));
        assertTrue(TestSupport.texts(questions(4, 5, 0).getWindow().getDecorView()).contains("暂无笔记"));
    }

    @Test
    public void examRecordsListBothMockExams() throws Exception {
        Activity home = home();
        click(home, R.id.tv_exam);
        click(home, R.id.tv_start);
        // Two mock exams are submitted, the second started from the result screen's button, so two
        // records are stored.
        ResultActivity result = submit(TestSupport.next(home, RandomSelectAct.class));
        click(result, R.id.btn_sus_center);
        submit(TestSupport.next(result, RandomSelectAct.class));

        click(home, R.id.rl_exam_record);
        ExamListActivity list = TestSupport.next(home, ExamListActivity.class);
        assertEquals("考试记录", text(list, R.id.title_text));
        List<ExamRecord> records = SpUtils.getExamInfo(app);
        assertEquals(2, records.size());
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recyview)).getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            // Each row title equals the stored record at the same index, so the list follows
            // storage order.
            assertEquals(records.get(i).getRecord(), text(row(list, i), R.id.tv_title));
        }
        assertEquals(View.GONE, list.findViewById(R.id.noitemview).getVisibility());
    }

    @Test
    public void operationQuestionsRevealTheAnswerThroughTheTrialCount() throws Exception {
        Activity home = home();
        click(home, R.id.rl_xuzhi);
        ComprehensiveListAct sets = TestSupport.next(home, ComprehensiveListAct.class);
        // The second row's start button opens a set with 10 pages whose first title begins with
        // question 1.
        click(row(sets, 1).findViewById(R.id.tv_start));
        OperationActivity first = TestSupport.next(sets, OperationActivity.class);
        assertEquals("综合题练习1", text(first, R.id.title_text));
        assertEquals(10, pager(first).getAdapter().getCount());
        View page = page(first, 0).getView();
        assertTrue(text(page, R.id.tv_title).startsWith("第1题："));
        assertEquals(View.GONE, page.findViewById(R.id.tv_jixie).getVisibility());
        // Tapping the explanation button shows a non-empty explanation, after which the stored
        // comment time reads 5.
        click(page.findViewById(R.id.btn_jiexi));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_jixie).getVisibility());
        assertFalse(text(page, R.id.tv_jixie).isEmpty());
        assertEquals(5, SpUtils.getCommentTime(app));

        // The third row opens a set with no questions, so the empty view and its no-questions text
        // show.
        click(row(sets, 2).findViewById(R.id.tv_start));
        OperationActivity second = TestSupport.next(sets, OperationActivity.class);
        assertEquals(View.VISIBLE, second.findViewById(R.id.noitemview).getVisibility());
        assertEquals("暂无题目", text(second, R.id.noitem_text));
    }

    @Test
    public void pcVersionPagesLinkToTheStoredDownloadAddress() throws Exception {
        Activity home = home();
        // The download address is stored directly. Both PC pages must open BaseWebActivity with
        // exactly that URL, and their back button must finish the page.
        SpUtils.saveComputerDownUrl(app, URL.BASE_URL + "page/pc.html");
        click(home, R.id.tab_computer);
        Activity computer = TestSupport.next(home, ComputerActivity.class);
        Activity two = Robolectric.buildActivity(ComputertwoActivity.class).setup().get();
        for (Activity page : new Activity[]{computer, two}) {
            click(page, R.id.btn_down);
            Intent web = shadowOf(page).getNextStartedActivity();
            assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(URL.BASE_URL + "page/pc.html", web.getStringExtra("url"));
            click(page, R.id.leftbtn);
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void videoTabOfOfficeWithoutVideoVipOffersVip() throws Exception {
        // Level 12 is set before launch. The video page then stays open and offers VIP, with
        // comeFromType 2, and the VIP screen names the Office subject at the 29.9 price.
        SpUtils.setLevelt(12, app);
        Activity home = home();
        click(home, R.id.tab_video);
        VideoActivity video = TestSupport.next(home, VideoActivity.class);
        assertFalse(video.isFinishing());
        click(video, R.id.btn_vip);
        VipActivity vip = TestSupport.next(video, VipActivity.class);
        assertEquals(2, vip.getIntent().getIntExtra("comeFromType", 0));
        assertEquals("开通科目：计算机二级MS Office VIP", text(vip, R.id.tv_subject));
        assertEquals("价格：29.9元", text(vip, R.id.tv_money));
    }

    @Test
    public void vipPayEndsInWeChatNotInstalledAndTheUserStaysUnpaid() throws Exception {
        Activity home = home();
        loggedIn("13700000001");
        click(home, R.id.tab_my);
        click(home, R.id.rl_user);
        VipActivity vip = TestSupport.next(home, VipActivity.class);
        assertEquals("开通科目：计算机二级C语言 VIP", text(vip, R.id.tv_subject));
        // Paying ends with the string_weichat_unintail toast, and the screen stays open with no
        // VIP. A later PaySuccess event finishes the screen, but the server still has the account
        // unpaid, so VIP stays false.
        click(vip, R.id.btn_pay);
        TestSupport.idleUntil(() -> app.getString(R.string.string_weichat_unintail).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(vip.isFinishing());
        assertFalse(SpUtils.getVip(app));

        EventBus.getDefault().post(new PaySuccess(1));
        TestSupport.idleUntil(vip::isFinishing);
        assertFalse(SpUtils.getVip(app));
    }

    @Test
    public void paySuccessReloadsThePaidStateFromTheBackend() throws Exception {
        loggedIn("13700000002");
        Intent intent = new Intent(app, VipActivity.class).putExtra("comeFromType", 5);
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, intent).setup().get();
        // setPaid must report true for the known account. After PaySuccess, the screen finishes
        // and the stored VIP flag turns true, since it is read back from the server.
        assertTrue(server.setPaid("13700000002", 1, 0, 0, 0));
        EventBus.getDefault().post(new PaySuccess(1));
        TestSupport.idleUntil(vip::isFinishing);
        assertTrue(SpUtils.getVip(app));
    }

    @Test
    public void findPasswordThenLogInWithTheNewOne() throws Exception {
        account("13700000003");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.textView_forget_password);
        FindPasswordActivity find = TestSupport.next(login, FindPasswordActivity.class);
        // Success finishes the screen, then a new LoginActivity opens with the phone filled in,
        // and the new password logs the account in.
        reset(find, "13700000003", "足球", "newpass1");
        TestSupport.idleUntil(find::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        LoginActivity again = TestSupport.next(find, LoginActivity.class);
        assertEquals("13700000003", text(again, R.id.editText_tel));
        fill(again, R.id.editText_password, "newpass1");
        click(again, R.id.btn_login);
        TestSupport.idleUntil(again::isFinishing);
        assertTrue(SpUtils.getLoginState(app));
        assertEquals("13700000003", SpUtils.getPhone(app));
    }

    @Test
    public void findPasswordRefusesBadFieldsAndAWrongHabit() throws Exception {
        account("13700000004");
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        // The first three cases are refused with a toast right after the click: a 10-digit phone,
        // an empty habit and a 5-character password. A wrong habit needs a reply, so that toast is
        // awaited, and the screen stays open.
        reset(find, "1370000000", "足球", "newpass1");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        reset(find, "13700000004", "", "newpass1");
        assertEquals("请输入最爱的运动", ShadowToast.getTextOfLatestToast());
        reset(find, "13700000004", "足球", "12345");
        assertEquals("密码长度应为6~20位", ShadowToast.getTextOfLatestToast());
        reset(find, "13700000004", "篮球", "newpass1");
        TestSupport.idleUntil(() -> "密保答案不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(find.isFinishing());
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() throws Exception {
        Activity home = home();
        loggedIn("13700000005");
        click(home, R.id.tab_my);
        click(home, R.id.rl_feedback);
        FeedbackActivity feedback = TestSupport.next(home, FeedbackActivity.class);
        // Content of two spaces counts as empty, so it is refused and the screen stays open.
        fill(feedback, R.id.et_content, "  ");
        click(feedback, R.id.btn_submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        fill(feedback, R.id.et_content, "希望增加更多操作题");
        click(feedback, R.id.btn_submit);
        TestSupport.idleUntil(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Sent feedback appears in the console output, tagged with the logged-in phone number.
        assertTrue(console().contains("feedback 13700000005: 希望增加更多操作题"));
    }

    @Test
    public void studyGroupShowsTheQqGroupOfTheBackend() throws Exception {
        Activity home = home();
        click(home, R.id.tab_my);
        click(home, R.id.rl_tjxxq);
        StudyActivity study = TestSupport.next(home, StudyActivity.class);
        // The QQ text is filled after the screen opens, so the test waits for it before comparing.
        TestSupport.idleUntil(() -> !text(study, R.id.tv_qq).isEmpty());
        assertEquals("计算机二级学习交流QQ群：123456789", text(study, R.id.tv_qq));
    }

    @Test
    public void customerServiceShowsTheOfficialAccountAndAboutTheVersion() throws Exception {
        Activity home = home();
        click(home, R.id.tab_my);
        click(home, R.id.rl_customer2);
        QuestionActivity service = TestSupport.next(home, QuestionActivity.class);
        // The official account name comes from the stored settings, and the customer service
        // screen shows the same name.
        assertEquals("计算机二级题库", SpUtils.getOfficialName(app));
        assertEquals("计算机二级题库", text(service, R.id.tv_of1));
        click(service, R.id.leftbtn);
        assertTrue(service.isFinishing());

        click(home, R.id.rl_setting);
        SettingActivity settings = TestSupport.next(home, SettingActivity.class);
        click(settings, R.id.rl_about_us);
        AboutActivity about = TestSupport.next(settings, AboutActivity.class);
        assertEquals(app.getString(R.string.app_name), text(about, R.id.tv_app_name));
        assertEquals("版本号：V1.0", text(about, R.id.tv_version));
    }

    /** The launcher activity once the settings and URLs fetched at start have been stored. */
    private Activity home() throws Exception {
        Activity home = TestSupport.launch();
        // Waits for the limit flag and the computerDownUrl key, which covers both the settings and
        // the URL set stored at start.
        TestSupport.idleUntil(() -> SpUtils.getLimit(app)
                && app.getSharedPreferences("userdata", 0).contains("computerDownUrl"));
        return home;
    }

    /** Taps the page's note link and saves the text in the EditActivity it opens. */
    private static EditActivity note(Activity questions, View page, String note) {
        // The page's note link opens EditActivity. The text is saved with the save button, and the
        // editor is returned so callers can check that it finished.
        click(page.findViewById(R.id.tv_notice));
        EditActivity edit = TestSupport.next(questions, EditActivity.class);
        fill(edit, R.id.et_note, note);
        click(edit, R.id.btn_save);
        return edit;
    }

    private static String storedNote() {
        // Row 10000 is question 1, the question on page 0 of the note screens.
        return db().getOneLevelExamDao().load(10000L).getNote();
    }

    private static ResultActivity submit(RandomSelectAct exam) {
        // Tapping join and then the dialog's right button submits the exam, which opens
        // ResultActivity.
        click(exam, R.id.tv_join);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.text_right));
        return TestSupport.next(exam, ResultActivity.class);
    }

    private static void reset(FindPasswordActivity find, String phone, String habit, String password) {
        // Fills phone, habit and new password, then confirms. Each caller checks the toast or the
        // finish that follows.
        fill(find, R.id.et_phone, phone);
        fill(find, R.id.et_habit, habit);
        fill(find, R.id.et_password, password);
        click(find, R.id.btn_confirm);
    }
}
