/*
 * Robolectric tests for the app shell on a 360×640 dp xhdpi screen: bottom tabs, the back-to-exit
 * prompt, the subject dialog, the web pages opened from home, the question screen's answer sheet,
 * modes and settings popup, and the My tab's update and rate rows. Each test launches the
 * manifest's launcher activity or a question screen through TestSupport, drives it with clicks
 * that idle the main looper, then reads views, stored preferences, toasts, dialogs or the next
 * started intent. The private helpers at the end locate question pages and option rows, open web
 * pages, pick subjects and press back.
 */
package com.lorvonex.cproject;

import static com.lorvonex.cproject.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvonex.cproject.activity.ComputerActivity;
import com.lorvonex.cproject.activity.RandomSelectAct;
import com.lorvonex.cproject.activity.SettingActivity;
import com.lorvonex.cproject.activity.VideoActivity;
import com.lorvonex.cproject.base.BaseWebActivity;
import com.lorvonex.cproject.constant.URL;
import com.lorvonex.cproject.mode.Exam;
import com.lorvonex.cproject.utils.SpUtils;
import com.suke.widget.SwitchButton;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app-shell jobs: tabs, back, subject switch, web pages, the question screen's tools and the My tab's rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShellJobsTest {

    /**
     * Runs before every test because ButterKnife's click debounce, EventBus's default instance and
     * Glide keep static state across tests in one JVM; without this reset a later test's clicks
     * could be ignored.
     */
    @Before
    public void reset() throws ReflectiveOperationException {
        TestSupport.resetStatics();
    }

    /**
     * The my tab moves the home pager to page 1, selects tv_my and colours the status bar
     * custom_blue. The index tab returns to page 0 with custom_blue3. The computer and video tabs
     * start activities instead, so the pager stays on 0.
     */
    @Test
    public void bottomTabsSwitchPagesColourStatusBarAndOpenComputerAndVideo() throws Exception {
        Activity home = TestSupport.launch();
        click(home, R.id.tab_my);
        assertEquals(1, shown(home, R.id.view_pager));
        assertTrue(home.findViewById(R.id.tv_my).isSelected());
        assertEquals(color(R.color.custom_blue), home.getWindow().getStatusBarColor());
        click(home, R.id.tab_index);
        assertEquals(0, shown(home, R.id.view_pager));
        assertFalse(home.findViewById(R.id.tv_my).isSelected());
        assertEquals(color(R.color.custom_blue3), home.getWindow().getStatusBarColor());
        click(home, R.id.tab_computer);
        // next() consumes the started intent, so the following next() sees only the intent the
        // video tab started.
        TestSupport.next(home, ComputerActivity.class);
        click(home, R.id.tab_video);
        TestSupport.next(home, VideoActivity.class);
        assertEquals(0, shown(home, R.id.view_pager));
    }

    @Test
    public void twoBackPressesWithinTwoSecondsLeaveTheApp() throws Exception {
        Activity home = TestSupport.launch();
        // A second activity is open so the test can check that the exit finishes it as well, not
        // only home.
        Activity other = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The first press only shows the exit toast and finishes nothing.
        pressBack(home);
        assertEquals("再按一次退出计算机二级题库", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        assertFalse(other.isFinishing());
        pressBack(home);
        assertTrue(home.isFinishing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void subjectSwitchRelabelsHomeTabAndShowsOrHidesVideoTab() throws Exception {
        Activity home = TestSupport.launch();
        // A fresh launch starts with the video tab hidden.
        assertEquals(View.GONE, home.findViewById(R.id.tab_video).getVisibility());
        // Choosing minebj_xc stores level 12, relabels the subject and download entries and shows
        // the video tab; choosing minebj_pz reverses all three.
        pickSubject(home, R.id.minebj_xc);
        assertEquals(12, SpUtils.getLevel(home));
        assertEquals("计算机二级MS Office", text(home, R.id.xx_dialog));
        assertEquals("Office下载", text(home, R.id.btv));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tab_video).getVisibility());
        pickSubject(home, R.id.minebj_pz);
        assertEquals("计算机二级C语言", text(home, R.id.xx_dialog));
        assertEquals("Visual下载", text(home, R.id.btv));
        assertEquals(View.GONE, home.findViewById(R.id.tab_video).getVisibility());
    }

    @Test
    public void homeWebPagesOpenWithTheirTitles() throws Exception {
        Activity home = TestSupport.launch();
        click(home, R.id.rl_dagang);
        // The intent extra can be a key such as local2 while the WebView loads an asset URL. web()
        // also opens that asset, so a missing file fails the test.
        assertEquals("file:///android_asset/c_syllabus.html", web(home, "local2", "考试大纲"));
        ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0).performClick();
        assertEquals("file:///android_asset/c_notice.html", web(home, "local4", "考生须知"));
        click(home, R.id.rl_office_down);
        assertEquals(URL.DOWNLOAD_OFFICE_URL, web(home, URL.DOWNLOAD_OFFICE_URL, "Visual 2010下载安装"));
        // performClick is called directly, so unlike click() this does not require the view to
        // report that it handled the click; idle() then runs its posted work.
        home.findViewById(R.id.rl_zhuanti).performClick();
        String files = SpUtils.getFilesDownUrl(home);
        idle();
        assertEquals(files, web(home, files, "资料领取"));
    }

    @Test
    public void answerSheetJumpsToTheTappedQuestion() throws Exception {
        TestSupport.launch();
        // questions() builds the question screen with type 3, classType 5 and pos 0.
        RandomSelectAct q = questions(3, 5, 0);
        click(q, R.id.tv_pay_deposit);
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        RecyclerView grid = sheet.getContentView().findViewById(R.id.recyview);
        // Adapter position 4 of the sheet's grid is labelled "4". Tapping it shows pager item 3
        // and dismisses the sheet.
        View fourth = row(grid, 4);
        assertEquals("4", text(fourth, R.id.tv_title));
        fourth.performClick();
        assertEquals(3, shown(q, R.id.index_viewpager));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void studyModeMarksPagesReadOnlyAndAnswerModeLetsThemBeAnswered() throws Exception {
        TestSupport.launch();
        RandomSelectAct q = questions(3, 5, 0);
        Fragment page = page(q, 0);
        // Study mode shows rl_mode on the page, and a tap on an option leaves the practice count
        // at 0. After switching to answer mode the same tap raises it to 1.
        click(q, R.id.tv_study_mode);
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.rl_mode).getVisibility());
        option(page, 0).performClick();
        assertEquals("我已经做过0次", text(page.getView(), R.id.tv_pratcise));
        click(q, R.id.tv_anwer_mode);
        assertEquals(View.GONE, page.getView().findViewById(R.id.rl_mode).getVisibility());
        option(page, 0).performClick();
        assertEquals("我已经做过1次", text(page.getView(), R.id.tv_pratcise));
    }

    @Test
    public void settingsPopupStoresChoicesAndActsOnPages() throws Exception {
        TestSupport.launch();
        RandomSelectAct q = questions(3, 5, 0);
        Fragment page = page(q, 0);
        click(q, R.id.rightbtn);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((SwitchButton) popup.findViewById(R.id.switch_zidong)).toggle(false);
        ((SwitchButton) popup.findViewById(R.id.switch_cuoti)).toggle(false);
        ((SwitchButton) popup.findViewById(R.id.switch_yejian)).toggle(false);
        // tv_big stores font size 3, marks itself selected and clears tv_mid.
        popup.findViewById(R.id.tv_big).performClick();
        idle();
        assertTrue(SpUtils.getIsJeep(q));
        assertFalse(SpUtils.getSaveCuoti(q));
        assertTrue(SpUtils.getNightMode(q));
        assertEquals(3, SpUtils.getFontSize(q));
        assertTrue(popup.findViewById(R.id.tv_big).isSelected());
        assertFalse(popup.findViewById(R.id.tv_mid).isSelected());
        int night = color(R.color.night_mode_bg);
        // Night mode repaints both the activity's action area and the page's ll_parent with
        // night_mode_bg.
        assertEquals(night, ((ColorDrawable) q.findViewById(R.id.activity_selection_action).getBackground()).getColor());
        assertEquals(night, ((ColorDrawable) page.getView().findViewById(R.id.ll_parent).getBackground()).getColor());
        TextView title = page.getView().findViewById(R.id.tv_title);
        // The large size renders the question title at 15 sp, converted to pixels for this screen
        // density and compared within 0.01 px.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, q.getResources().getDisplayMetrics()),
                title.getTextSize(), 0.01f);
        String answer = ((Exam) page.getArguments().getSerializable("exam")).getAnswer();
        // The letter maps to a zero-based option: for an answer of 'C', 'C' - 'A' = 2, which
        // option() shifts to row 3. With the auto switch on, the correct tap advances the pager to
        // item 1.
        option(page, answer.charAt(0) - 'A').performClick();
        assertEquals(1, shown(q, R.id.index_viewpager));
    }

    @Test
    public void checkUpdateShowsProgressThenNoUpdate() throws Exception {
        Activity home = TestSupport.launch();
        click(home, R.id.rl_check_update);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        assertEquals("检查更新中", shadowOf((ProgressDialog) progress).getMessage().toString());
        // The update reply arrives off the main thread, so the main looper is idled for up to 15 s
        // until the no-update toast appears. The progress dialog must be dismissed by then.
        TestSupport.idleUntil(() -> "暂无更新".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progress.isShowing());
    }

    @Test
    public void rateOpensTheMarketPageOfThisApp() throws Exception {
        Activity home = TestSupport.launch();
        click(home, R.id.rl_prase);
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.lorvonex.cproject", market.getDataString());
        // Tapping the rate row also stores the gethp flag as true.
        assertTrue(SpUtils.gethp(home));
    }

    /**
     * Pages carry a one-based "position" argument, so index 0 matches position 1. Only fragments
     * the manager holds are searched; a page not yet created ends in an AssertionError.
     */
    private static Fragment page(RandomSelectAct q, int index) {
        for (Fragment f : q.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("position") == index + 1) {
                return f;
            }
        }
        throw new AssertionError("no page " + index);
    }

    private static View option(Fragment page, int index) {
        // The +1 skips the list's header at adapter position 0, so index 0 is option A.
        return row(page.getView().findViewById(R.id.recyview), index + 1).findViewById(R.id.tv_title);
    }

    private static final String ASSET = "file:///android_asset/";

    /** Starts the page the activity asked for last and returns the url its WebView loaded. */
    private static String web(Activity from, String url, String title) throws IOException {
        BaseWebActivity page = TestSupport.next(from, BaseWebActivity.class);
        assertEquals(url, page.getIntent().getStringExtra("url"));
        assertEquals(title, text(page, R.id.title_text));
        String loaded = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // Only asset URLs are checked against the APK's assets; remote URLs are returned as
        // loaded.
        if (loaded.startsWith(ASSET)) {
            page.getAssets().open(loaded.substring(ASSET.length())).close();
        }
        return loaded;
    }

    private static void pickSubject(Activity home, int choice) {
        click(home, R.id.xx_dialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(choice).performClick();
        // Picking a subject must also close the dialog.
        assertFalse(dialog.isShowing());
    }

    private static void pressBack(Activity a) {
        // Both the down and the up event of one back key are sent, as a real press delivers them.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static int shown(Activity a, int pagerId) {
        return ((ViewPager) a.findViewById(pagerId)).getCurrentItem();
    }

    private static int color(int res) {
        // Resolves the colour resource to an ARGB int so it can be compared with the window's
        // status bar colour.
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), res);
    }
}
