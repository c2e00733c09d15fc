package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager2.widget.ViewPager2;
import app.config2.AppConstants;
import backend.BackendServer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the program as a user would: starts the backend stand-in, launches the launcher activity
 * of the manifest, follows the activities it starts, and plays steps (tap, type, back, swipe,
 * wait). Used by the start command (ProgramStart) and the start test.
 */
public final class Driver {
    private static BackendServer server;
    public final BackendServer backend = server;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /**
     * Starts the backend stand-in and points the app's one setting at it. Call it before App is
     * created (a test class's @BeforeClass), as App reads the address when it starts.
     */
    public static void startBackend() {
        server = BackendServer.start(0);
        System.setProperty(AppConstants.API_BASE_URL_PROPERTY, server.baseUrl());
    }

    public static void stopBackend() {
        server.stop();
    }

    public Driver() {
        // Robolectric starts no manifest provider: androidx.startup (ProcessLifecycleOwner), TheRouter.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                app.getPackageName() + ".androidx-startup");
        Robolectric.setupContentProvider(com.therouter.InnerTheRouterContentProvider.class,
                app.getPackageName() + ".therouter.TheRouteContentProvider");
    }

    /** Launches the launcher activity and lets it settle for the given time. */
    public Driver launch(long settleMillis) {
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return waitFor(settleMillis);
    }

    public Activity activity() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    /** Runs one step: tap <id|"text">, type <id> <text>, back, swipe <up|down|left|right>, wait <ms>. */
    public Driver step(String line) {
        String[] parts = line.trim().split("\\s+", 3);
        switch (parts[0]) {
            case "tap":
                find(line.trim().substring(4).trim()).performClick();
                return waitFor(500);
            case "type":
                ((EditText) find(parts[1])).setText(parts.length > 2 ? parts[2] : "");
                return waitFor(200);
            case "back":
                Dialog dialog = topDialog();
                if (dialog != null) dialog.onBackPressed();
                else activity().onBackPressed();
                return waitFor(500);
            case "swipe":
                swipe(parts[1]);
                return waitFor(500);
            case "wait":
                return waitFor(Long.parseLong(parts[1]));
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    /** Lets the main looper and the network threads run for about this long, in real time. */
    public Driver waitFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            followStartedActivities();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        ShadowLooper.idleMainLooper();
        followStartedActivities();
        return this;
    }

    /** The visible texts of the screen and its dialogs, in layout order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : roots()) collectTexts(root, out);
        return out;
    }

    /** Draws the screen and, over it, its dialogs into a PNG. */
    public void screenshot(File file) throws IOException {
        View decor = activity().getWindow().getDecorView();
        int width = Math.max(decor.getWidth(), 1), height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (Dialog dialog : dialogs()) {
            View view = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((width - view.getWidth()) / 2f, (height - view.getHeight()) / 2f);
            view.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void followStartedActivities() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) start(next);
        }
    }

    private List<Dialog> dialogs() {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) out.add(d);
        return out;
    }

    private Dialog topDialog() {
        List<Dialog> shown = dialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    private List<View> roots() {
        List<View> out = new ArrayList<>();
        out.add(activity().getWindow().getDecorView());
        for (Dialog d : dialogs()) out.add(d.getWindow().getDecorView());
        return out;
    }

    /** A shown view by id name or by its quoted text; dialogs first, as they lie on top. */
    private View find(String target) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = target.startsWith("\"")
                    ? findText(roots.get(i), target.substring(1, target.length() - 1))
                    : roots.get(i).findViewById(app.getResources().getIdentifier(target, "id", app.getPackageName()));
            if (found != null && found.isShown()) return found;
        }
        throw new IllegalStateException("no shown view " + target + " on " + activity() + "; texts: " + texts());
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // A label inside a clickable row taps the row.
            View v = view;
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v.isClickable() ? v : view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) out.add(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Pages the first shown pager, or scrolls the first shown list, by one screen. */
    private void swipe(String direction) {
        boolean forward = direction.equals("up") || direction.equals("left");
        View scrollable = findScrollable(activity().getWindow().getDecorView());
        if (scrollable instanceof ViewPager2) {
            ViewPager2 pager = (ViewPager2) scrollable;
            pager.setCurrentItem(pager.getCurrentItem() + (forward ? 1 : -1), false);
        } else if (scrollable instanceof RecyclerView) {
            boolean vertical = direction.equals("up") || direction.equals("down");
            int distance = (forward ? 1 : -1) * (vertical ? scrollable.getHeight() : scrollable.getWidth());
            scrollable.scrollBy(vertical ? 0 : distance, vertical ? distance : 0);
        }
    }

    private static View findScrollable(View view) {
        if (!view.isShown()) return null;
        if (view instanceof ViewPager2 && ((ViewPager2) view).isUserInputEnabled()) return view;
        if (view instanceof RecyclerView && !(view.getParent() instanceof ViewPager2)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findScrollable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
