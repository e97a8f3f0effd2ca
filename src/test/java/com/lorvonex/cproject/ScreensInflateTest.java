/*
 * Checks that every activity, several dialogs and a popup inflate and bind without throwing, and
 * that GlideUtils loads call back their listener. The main test launches the app and seeds one
 * wrong-answer row and one collected row from the first imported question. It then starts each
 * activity that the manifest declares, using the intent built by open. Statics are reset before
 * each test. The field q must be set before wrong() runs, because both the seeded rows and
 * ErrorActivity's intent are built from it.
 */
package com.lorvonex.cproject;

import static com.lorvonex.cproject.TestSupport.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvonex.cproject.activity.AboutActivity;
import com.lorvonex.cproject.activity.OperationActivity;
import com.lorvonex.cproject.activity.RandomSelectAct;
import com.lorvonex.cproject.base.AppApplication;
import com.lorvonex.cproject.fragment.ErrorFragment;
import com.lorvonex.cproject.fragment.OperationFragment;
import com.lorvonex.cproject.mode.CollectExam;
import com.lorvonex.cproject.mode.ErrorExam;
import com.lorvonex.cproject.mode.ErrorListMode;
import com.lorvonex.cproject.mode.OneLevelExam;
import com.lorvonex.cproject.mode.PageMode;
import com.lorvonex.cproject.utils.GlideUtils;
import com.lorvonex.cproject.view.CustomDialog;
import com.lorvonex.cproject.view.TipsToast;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Every screen, page, dialog and popup inflates and binds its views; picture loads tell their listener. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreensInflateTest {
    /**
     * Set at the start of eachScreenInflatesAndBinds. wrong() reads it, and so does open when it
     * builds ErrorActivity's extras.
     */
    private OneLevelExam q;

    @Before
    public void reset() throws ReflectiveOperationException {
        TestSupport.resetStatics();
    }

    @Test
    public void eachScreenInflatesAndBinds() throws Exception {
        Activity main = TestSupport.launch();
        // limit(1).unique() returns the first imported question, which the seeded rows then copy.
        q = AppApplication.getDaoSession().getOneLevelExamDao().queryBuilder().limit(1).unique();
        AppApplication.getDaoSession().getErrorExamDao().insert(wrong());
        AppApplication.getDaoSession().getCollectExamDao().insert(new CollectExam(1L, (int) q.getId(), q.getTitle(),
                q.getDesc(), q.getAnswer(), q.getImg(), q.getSelection(), 5));
        ImageView banner = (ImageView) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        TestSupport.idleUntil(() -> banner.getDrawable() != null);
        // shows taps a control and requires a dialog to be showing, then dismisses it so the next
        // check starts with no dialog open.
        click(main, R.id.tab_my);
        shows(main, R.id.rl_user);
        shows(main, R.id.rl_reset);
        click(main, R.id.tab_index);
        shows(main, R.id.xx_dialog);
        shows(main, R.id.iv_share);
        TipsToast.makeText(main, "分享成功", 1).show();
        // The custom toast and dialog are built and shown directly. The dialog's right button must
        // be visible once it is shown.
        new CustomDialog(main, R.style.DialogStyle).show();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.text_right).isShown());

        PackageManager pm = main.getPackageManager();
        // GET_ACTIVITIES returns every activity that the manifest declares, so a screen added
        // there is covered here without editing the test.
        for (ActivityInfo info : pm.getPackageInfo(main.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            Activity a;
            try {
                a = Robolectric.buildActivity(cls, open(cls)).setup().get();
                idle();
            } catch (RuntimeException e) {
                // Any runtime error while creating or idling a screen is rethrown with the
                // activity's class name, so the failure names the screen.
                throw new AssertionError(info.name, e);
            }
            // A non-empty content frame shows that the screen set its layout.
            assertTrue(info.name, ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount() > 0);
            if (a instanceof RandomSelectAct) {
                // In RandomSelectAct, these two taps must leave the application's latest popup
                // window showing.
                click(a, R.id.tv_pay_deposit);
                click(a, R.id.rightbtn);
                assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
            } else if (a instanceof OperationActivity) {
                ((OperationFragment) ((FragmentActivity) a).getSupportFragmentManager().getFragments().get(0)).showEditDialog();
                assertTrue(ShadowDialog.getLatestDialog().isShowing());
            } else if (a instanceof AboutActivity) {
                ((FragmentActivity) a).getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, new ErrorFragment()).commitNow();
            }
        }
    }

    @Test
    public void pictureLoadsTellTheirListener() throws Exception {
        Activity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // A real 4x4 PNG in a temp file gives the loads a local path that can be decoded.
        File png = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<Object> told = new ArrayList<>();
        // Both callbacks record the model and return false, so a load adds one entry whether it
        // succeeds or fails.
        RequestListener<Object, Object> listener = new RequestListener<Object, Object>() {
            @Override
            public boolean onException(Exception e, Object model, Target<Object> target, boolean first) {
                told.add(model);
                return false;
            }

            @Override
            public boolean onResourceReady(Object picture, Object model, Target<Object> target, boolean cached, boolean first) {
                told.add(model);
                return false;
            }
        };
        GlideUtils.intoCenterCrop(a, png.getPath(), sized(a), listener);
        GlideUtils.intoDefault2(a, png.getPath(), sized(a), listener);
        // The third load passes null as its first argument, and the test still expects a callback
        // from it. The list must therefore reach three entries.
        GlideUtils.intoDefault2(null, png.getPath(), sized(a), listener);
        TestSupport.idleUntil(() -> told.size() == 3);
    }

    private static ImageView sized(Activity a) {
        ImageView view = new ImageView(a);
        // Lays the view out at 40x40 so the load target has a size.
        view.layout(0, 0, 40, 40);
        return view;
    }

    /** The intent each screen's callers start it with. */
    private Intent open(Class<?> cls) {
        // Every intent carries classType 5. The switch, keyed on the simple class name, adds the
        // extras that each named screen reads, and any other screen gets only classType.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("classType", 5);
        switch (cls.getSimpleName()) {
            case "ResultActivity":
                return i.putExtra("totalNum", 40).putExtra("errorNum", 4);
            case "ErrorListAct":
                return i.putExtra("level", 5);
            case "ErrorActivity":
                // ErrorActivity receives one group holding a wrong-answer row built like the one
                // inserted into the database.
                return i.putExtra("mode", new ErrorListMode("其它", Collections.singletonList(wrong()))).putExtra("position", 0);
            case "RandomSelectAct":
            case "PulibcListAct":
                return i.putExtra("type", 1).putExtra("title", "随机练习");
            case "OperationActivity":
                PageMode page = new PageMode();
                page.setTitle("综合题练习1");
                page.setLevel(5);
                page.setLimit(10);
                return i.putExtra("pageMode", page).putExtra("pos", 0);
            case "EditActivity":
                return i.putExtra("pos", 1).putExtra("note", "笔记");
            case "VipActivity":
                return i.putExtra("comeFromType", 5);
            case "BaseWebActivity":
                return i.putExtra("url", "local").putExtra("title", "用户协议");
            case "LoginActivity":
                return i.putExtra("phone", "13800000000");
            default:
                return i;
        }
    }

    private ErrorExam wrong() {
        // The null first argument leaves the row's id unset. The other values are copied from q,
        // so the row refers to the seeded question.
        return new ErrorExam(null, (int) q.getId(), q.getTitle(), q.getDesc(), q.getAnswer(), 0, q.getImg(), 5,
                q.getSelection(), "[2,0,0,0,0,0,0,0]", 1, "");
    }

    /**
     * Taps the control, asserts that the latest dialog is showing, then dismisses it.
     */
    private static void shows(Activity a, int id) {
        click(a, id);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
    }
}
