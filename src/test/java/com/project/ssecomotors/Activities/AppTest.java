package com.project.ssecomotors.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.project.ssecomotors.RestAPI.BaseService;
import com.project.ssecomotors.RestAPI.UserServices;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import standin.ApiServer;

/**
 * Base of the tests: each starts with the stand-in API in its seeded state and nobody logged in,
 * and drives the app's own screens as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The seeded member (see stubs/api/standin/seed.json). */
    static final String USER = "SSE10001", PASSWORD = "pass1234";

    static {
        // A spinner reports its selection at layout, as on a device, rather than from within
        // setSelection to whatever listener it still holds (Robolectric's default).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @Before
    public void startApi() {
        ApiServer.start(URI.create(BaseService.BASE_URL).getPort());
        ApiServer.reset();
    }

    /**
     * Lets the calls still on their way finish and runs their replies, so that none reaches the
     * next test's looper. The client is the one Retrofit built for UserServices.
     */
    @After
    public void finishCalls() {
        Dispatcher calls = calls();
        do {
            await(() -> calls.runningCallsCount() == 0);
            idle();
        } while (calls.runningCallsCount() != 0);
    }

    /** The dispatcher of the client that Retrofit built for UserServices. */
    static Dispatcher calls() {
        try {
            Object handler = Proxy.getInvocationHandler(UserServices.apinterface);
            Field retrofit = handler.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            return ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the steps before the API can reply: the stand-in answers under its class lock, held
     * here meanwhile. With lost set, the calls still waiting then fail, as on a lost network.
     */
    static <T> T beforeReply(boolean lost, Supplier<T> steps) {
        synchronized (ApiServer.class) {
            T result = steps.get();
            if (lost) {
                Dispatcher calls = calls();
                calls.cancelAll();
                await(() -> calls.runningCallsCount() == 0);
                idle();
            }
            return result;
        }
    }

    /** Runs the main looper, where the API's replies arrive, until the condition holds. */
    static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs what is queued on the main looper, such as a dialog button's click. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the API to answer with a toast and returns its text. */
    static String awaitToast() {
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The cells of a table's row i (0 is the header). */
    static List<String> row(TableLayout table, int i) {
        TableRow r = (TableRow) table.getChildAt(i);
        List<String> cells = new ArrayList<>();
        for (int c = 0; c < r.getChildCount(); c++) {
            cells.add(((TextView) r.getChildAt(c)).getText().toString());
        }
        return cells;
    }

    /** The cells of row i of the screen's table_main. */
    static List<String> row(Activity a, int i) {
        return row((TableLayout) a.findViewById(com.project.ssecomotors.R.id.table_main), i);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Picks the spinner's item at the position and lets its listener fire at layout. */
    static void pick(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        idle();
    }

    /** Waits until the activity starts another one of the class given, and opens that one. */
    static <T extends Activity> T started(Activity from, Class<T> cls) {
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent[0]).setup().get();
    }

    /** Logs the seeded member in from the Login screen and opens the MainActivity it starts. */
    static MainActivity login() {
        return login(USER, PASSWORD);
    }

    static MainActivity login(String user, String password) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        type(login, com.project.ssecomotors.R.id.etUserId, user);
        type(login, com.project.ssecomotors.R.id.etPassword, password);
        click(login, com.project.ssecomotors.R.id.tvLogin);
        return started(login, MainActivity.class);
    }

    /** Logs in, opens the Account tab and taps one of its rows, which opens the screen given. */
    static <T extends Activity> T fromAccount(int row, Class<T> cls) {
        return fromAccount(login(), row, cls);
    }

    /** Opens the Account tab of the main screen and taps one of its rows. */
    static <T extends Activity> T fromAccount(MainActivity main, int row, Class<T> cls) {
        click(main, com.project.ssecomotors.R.id.account);
        click(main, row);
        return started(main, cls);
    }
}
