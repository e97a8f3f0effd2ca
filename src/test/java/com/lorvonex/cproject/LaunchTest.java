/*
 * Boots the app under Robolectric on a fixed 360x640dp xhdpi screen. A backend is started once for
 * the class, and the app's static state is reset before each test. The single test checks the
 * launcher screen after the start-up settings have stored a notice and the question bank is in the
 * database. It then writes a screenshot and prints every text in the window, so a run shows what
 * the screen looked like.
 */
package com.lorvonex.cproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvonex.cproject.activity.MainActivity;
import com.lorvonex.cproject.base.AppApplication;
import com.lorvonex.cproject.utils.SpUtils;

import java.io.File;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the host does (AppApplication, then the launcher activity of the manifest) with
 * the backend stand-in running; saves target/screen.png and prints the texts shown. The README's
 * start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchTest {
    @BeforeClass
    public static void startBackend() {
        TestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        TestSupport.stopBackend();
    }

    @Before
    public void reset() throws ReflectiveOperationException {
        TestSupport.resetStatics();
    }

    @Test
    public void launcherShowsHomeTabWithTheBankImported() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        Activity home = TestSupport.launch();
        assertTrue(home instanceof MainActivity);
        // the settings fetched at start reach SharedPreferences and the home notice
        TestSupport.idleUntil(() -> !SpUtils.getNotice(home).isEmpty());
        // The exam table is counted only after the notice wait has idled the app, and it must then
        // hold 122 imported rows.
        assertEquals(122, AppApplication.getDaoSession().getOneLevelExamDao().count());
        // The banner's first child is the image view of its first slide. Waiting for its drawable
        // keeps the screenshot from capturing an empty banner.
        ImageView banner = (ImageView) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        TestSupport.idleUntil(() -> banner.getDrawable() != null);

        File out = TestSupport.shot(home, "screen");
        // Texts are gathered from the root of the decor view, so everything drawn in the window is
        // searched, not only the content frame.
        List<String> texts = TestSupport.texts(home.getWindow().getDecorView().getRootView());
        System.out.println("SCREEN " + out.getAbsolutePath());
        System.out.println("TEXTS " + texts);
        // The whole text list is passed as the failure message, so a missing subject name or
        // question total shows what was on screen instead.
        assertTrue(texts.toString(), texts.contains("计算机二级C语言"));
        assertTrue(texts.toString(), texts.contains("总题量：2850"));
    }
}
