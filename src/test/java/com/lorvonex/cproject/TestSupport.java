package com.lorvonex.cproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvonex.cproject.activity.MainActivity;
import com.lorvonex.cproject.activity.RandomSelectAct;
import com.lorvonex.cproject.activity.user.LoginActivity;
import com.lorvonex.cproject.base.AppApplication;
import com.lorvonex.cproject.constant.URL;
import com.lorvonex.cproject.greendao.DaoSession;
import com.lorvonex.cproject.mode.Exam;
import com.lorvonex.cproject.utils.JsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Test helpers: the backend stand-in, waiting for background work, starting, clicking and reading screens. */
public final class TestSupport {
    /** The password of the accounts account() registers. */
    public static final String PW = "secret1";
    /**
     * Written by server threads and read by the test thread, so every access holds its lock.
     */
    private static final ByteArrayOutputStream CONSOLE = new ByteArrayOutputStream();
    /**
     * The real System.out, which stopBackend() puts back.
     */
    private static PrintStream stdout;
    private static BackendServer server;

    private TestSupport() {
    }

    /** Starts the backend stand-in on 8765 and copies System.out for console(); call it in @BeforeClass. */
    public static BackendServer startBackend() {
        synchronized (CONSOLE) {
            // Output from an earlier class could otherwise match a later captcha search.
            CONSOLE.reset();
        }
        stdout = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                // Single bytes take the array path, so both paths hold the same lock.
                write(new byte[] {(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                synchronized (CONSOLE) {
                    CONSOLE.write(b, off, len);
                }
                stdout.write(b, off, len);
            }
        }, true));
        // Port 8765 is fixed; a second start while the first still runs would need the same port.
        server = BackendServer.start(8765);
        return server;
    }

    /** Stops the backend stand-in and restores System.out; call it in @AfterClass. */
    public static void stopBackend() {
        server.stop();
        System.setOut(stdout);
    }

    /** What System.out printed since startBackend(), e.g. the stand-in's captcha codes. */
    public static String console() {
        synchronized (CONSOLE) {
            return new String(CONSOLE.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** Posts the form name, value, ... to url as a second client would; the reply body. */
    public static String post(String url, String... kv) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // kv holds name, value pairs; an odd count throws ArrayIndexOutOfBoundsException on the
        // last name.
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        // try-with-resources closes the response once the body is read.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            return r.body().string();
        }
    }

    /** Registers phone with PW (habit 足球) as a second client would, reading the captcha from console(). */
    public static void account(String phone) throws Exception {
        String uid = new JSONObject(JsonUtils.getData(post(URL.GET_VALIDATE_CODE))).getString("uid");
        // The uid in the pattern keeps codes printed for earlier registrations from matching;
        // find() takes the first match.
        Matcher m = Pattern.compile("captcha " + uid + ": (\\d{4})").matcher(console());
        assertTrue(m.find());
        // Status 1 is the only accepted registration result.
        assertEquals(1, JsonUtils.getStatus(post(URL.USER_REGISTER_URL,
                "phone", phone, "password", PW, "habit", "足球", "uid", uid, "code", m.group(1))));
    }

    /** Registers phone and logs it in on LoginActivity, which has then asked for MainActivity. */
    public static LoginActivity loggedIn(String phone) throws Exception {
        account(phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, R.id.editText_tel, phone);
        fill(login, R.id.editText_password, PW);
        click(login, R.id.btn_login);
        // Login finishes only after the background reply, so the looper is idled until then.
        idleUntil(login::isFinishing);
        // peek, not get, so the caller can still start MainActivity with next().
        assertEquals(MainActivity.class.getName(), shadowOf(login).peekNextStartedActivity().getComponent().getClassName());
        return login;
    }

    /** Idles the main looper until the condition holds (background replies reach it only this way). */
    public static void idleUntil(BooleanSupplier condition) {
        // A 15 s deadline, with 20 ms sleeps so background threads can progress between idles.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition met on the last pass still returns.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper's tasks due within 50 ms (layout passes, ButterKnife's click re-enable). */
    public static void idle() {
        // Moves the looper clock 50 ms forward and runs what falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The launcher activity named in the manifest, started the way the host starts it. */
    public static Activity launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The first launcher match is used; with none, get(0) throws.
        Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // The explicit component makes the intent match what buildActivity starts.
        return Robolectric.buildActivity(cls, main.setClassName(RuntimeEnvironment.getApplication(), cls.getName())).setup().get();
    }

    /** Starts the activity that the given activity asked for last. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity consumes the intent; a second call returns the one after it, or
        // null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** MainActivity built directly and idled. */
    public static ActivityController<MainActivity> home() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return c;
    }

    /** Opens the question screen with the extras its callers pass. */
    public static RandomSelectAct questions(int type, int classType, int pos) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RandomSelectAct.class)
                .putExtra("type", type).putExtra("classType", classType).putExtra("pos", pos);
        RandomSelectAct a = Robolectric.buildActivity(RandomSelectAct.class, i).setup().get();
        idle();
        return a;
    }

    /** The app's DaoSession with its cache cleared, so loads read the database. */
    public static DaoSession db() {
        AppApplication.getDaoSession().clear();
        return AppApplication.getDaoSession();
    }

    /** The fragment of class cls that home shows. */
    public static <T extends Fragment> T fragment(MainActivity home, Class<T> cls) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls);
    }

    /** Shows page i and taps its option (0 = A); right picks the answer, otherwise the next letter. */
    public static Exam answer(Activity a, int i, boolean right) {
        pager(a).setCurrentItem(i);
        idle();
        Exam e = exams(a).get(i);
        // The answer must be one letter of A-D. E.g. "C" picks 2 and wrong picks 3; wrong on "D"
        // wraps to 0 (A).
        int option = ("ABCD".indexOf(e.getAnswer()) + (right ? 0 : 1)) % 4;
        // The +1 skips the list header at adapter position 0.
        click(row(page(a, i).getView().findViewById(R.id.recyview), option + 1).findViewById(R.id.tv_title));
        return e;
    }

    /** The question pager of a question screen. */
    public static ViewPager pager(Activity a) {
        return a.findViewById(R.id.index_viewpager);
    }

    /** Page i of the question pager. */
    public static Fragment page(Activity a, int i) {
        return ((FragmentStatePagerAdapter) pager(a).getAdapter()).getItem(i);
    }

    /** The questions of the pager's pages, in order. */
    public static List<Exam> exams(Activity a) {
        List<Exam> out = new ArrayList<>();
        for (int i = 0; i < pager(a).getAdapter().getCount(); i++) {
            out.add((Exam) page(a, i).getArguments().getSerializable("exam"));
        }
        return out;
    }

    /** Clicks the view with id, which must handle it, and idles. */
    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Clicks v, which must handle it, and idles (ButterKnife ignores clicks until its re-enable ran). */
    public static void click(View v) {
        // performClick is true only when a listener took the click.
        assertTrue(v.performClick());
        idle();
    }

    /** Types s into the EditText with id. */
    public static void fill(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** The text of the TextView with id. */
    public static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    /** The text of the TextView with id under parent. */
    public static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    /** The text of TextView v. */
    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The row at adapter position i of the activity's list R.id.recyview (an XRecyclerView's header is 0). */
    public static View row(Activity a, int i) {
        return row((RecyclerView) a.findViewById(R.id.recyview), i);
    }

    /** The row at adapter position i of list, scrolled into view (an XRecyclerView's header is 0). */
    public static View row(RecyclerView list, int i) {
        // A holder exists only for rows laid out; the scroll and idle lay row i out first.
        list.scrollToPosition(i);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i, holder);
        return holder.itemView;
    }

    /** The texts of the visible TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden or gone view hides its whole subtree, so its children are skipped too.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window to target/name.png and returns that file. */
    public static File shot(Activity a, String name) throws IOException {
        View root = a.getWindow().getDecorView().getRootView();
        // The window must have been laid out; a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // Relative to the working directory; if target does not exist, opening the stream fails.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 is ignored.
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        return file;
    }

    /**
     * Clears static state an earlier test of the same JVM leaves behind: ButterKnife ignores every
     * click until a task posted by the last click re-enables it (a new test's looper drops that
     * task), and EventBus still holds the screens of earlier tests, and
     * Glide the main thread of an earlier test. Call it in @Before.
     */
    public static void resetStatics() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // A static field, so the target object is null.
        enabled.setBoolean(null, true);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the default instance gone, the next getDefault() builds a bus that holds no earlier
        // screens.
        bus.set(null, null);
        Method glide = Glide.class.getDeclaredMethod("tearDown");
        glide.setAccessible(true);
        // tearDown is static, hence invoke(null).
        glide.invoke(null);
    }
}
