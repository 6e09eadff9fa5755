package com.talvovan.njsecurityhouse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs the app in Robolectric against the backend's stand-in (stubs/), started on loopback once;
 * the app's server setting points at it before Constants is read. -Dbackend.data names other data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * -Dbackend.data selects another data file; the default path is relative to the working
     * directory.
     */
    private static final String DATA = System.getProperty("backend.data", "stubs/data.json");
    private static final int PORT;
    private static BackendServer backend;
    private static boolean otherData;

    static {
        try {
            // Port 0 takes a free port. PORT keeps it so that every restart reuses the address the
            // app already holds.
            backend = BackendServer.start(0, DATA);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        PORT = backend.getPort();
        // This must run before Constants is first read, or the app keeps its own server address.
        System.setProperty("njsecurityhouse.server", "http://127.0.0.1:" + PORT);
    }

    /** Restarts the backend on its port with other data, or stopped when json is null. */
    protected static void restartBackend(String json) throws IOException {
        backend.stop();
        // Null marks the backend as stopped, so restoreBackend does not stop it twice.
        backend = null;
        // Set even when json is null, so the default data comes back after the test.
        otherData = true;
        if (json != null) {
            File file = File.createTempFile("backend", ".json");
            file.deleteOnExit();
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
            backend = BackendServer.start(PORT, file.getPath());
        }
    }

    @After
    public void restoreBackend() throws IOException {
        if (otherData) {
            otherData = false;
            if (backend != null) {
                backend.stop();
            }
            // Restarts on the same PORT, which must still be free by then.
            backend = BackendServer.start(PORT, DATA);
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Idles the main looper, where Volley hands its replies, until done. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // The wait is capped at 10 seconds; a reply that never arrives fails with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // The pause gives Volley's network threads time to post their replies.
            Thread.sleep(10);
        }
    }

    /** The screen that the given one started last, created as Android would create it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        // Robolectric removes the intent it returns, so a second call sees the next start. If
        // nothing was started this throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
