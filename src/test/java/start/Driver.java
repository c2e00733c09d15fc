/*
 * Runs the app inside Robolectric as a user and the system would, one textual step at a time.
 * Every step ends in waitFor, which idles the main looper in slices and calls followActivities.
 * That call builds the activities the app started through the instrumentation into stack and ends
 * the finishing ones, resuming the one uncovered and handing it its result. Each Screen's stopped
 * flag records whether its controller was paused and stopped, and launch, home, start and end read
 * it so no lifecycle call is made twice. startBackend and stored are static and must run before
 * the application object exists; the constructor then registers the content providers.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager2.widget.ViewPager2;
import androidx.test.platform.app.InstrumentationRegistry;
import app.config2.AppConstants;
import backend.BackendServer;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Drives the program as a user would: starts the backend stand-in, launches the launcher activity
 * of the manifest, follows the activities it starts as Android would (the covered one paused and
 * stopped, resumed on return with the result it asked for, launch modes), and plays steps (tap,
 * type, back, home, launch, swipe, wait, link, push, tap notification). Used by the start command (ProgramStart)
 * and the tests.
 */
public final class Driver {
    /**
     * Set by startBackend and copied into each Driver's backend field at construction, so a Driver
     * made before startBackend keeps null there.
     */
    private static BackendServer server;
    public final BackendServer backend = server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The task's activities, bottom first; the last entry is the top that gets keys, taps and
     * links.
     */
    private final List<Screen> stack = new ArrayList<>();
    /**
     * How many toasts toast() has already accounted for, compared with ShadowToast's running count
     * to tell whether a new one appeared.
     */
    private int toastsSeen;

    /** An activity of the task: its controller, how it was started and by whom. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        /**
         * Kept so end can match the request code and the caller when it delivers a result.
         */
        final IntentForResult started;
        final Activity caller;
        /**
         * True once the controller was paused and stopped, either while covered or after home;
         * cleared when it is restarted and resumed.
         */
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, IntentForResult started, Activity caller) {
            this.controller = controller;
            this.started = started;
            this.caller = caller;
        }

        Activity activity() {
            return controller.get();
        }
    }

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

    /**
     * Values an earlier session left in one of the app's preference files, for a later start. Call
     * it before App is created: in a class marked @LazyApplication(LazyLoad.ON), before the first Driver.
     */
    public static void stored(String file, String entries) throws IOException {
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.quatetix.playlet-dataDir").resolve("shared_prefs");
        Files.createDirectories(prefs);
        // Entries must be ready-made elements of the preferences map format, such as a string
        // element with a name attribute; they go between the map tags unescaped.
        Files.writeString(prefs.resolve(file + ".xml"), "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>" + entries + "</map>\n");
    }

    public Driver() {
        // Robolectric starts no manifest provider: androidx.startup (ProcessLifecycleOwner), TheRouter.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                app.getPackageName() + ".androidx-startup");
        Robolectric.setupContentProvider(com.therouter.InnerTheRouterContentProvider.class,
                app.getPackageName() + ".therouter.TheRouteContentProvider");
    }

    /**
     * The launcher icon: starts the launcher activity, or brings the task back from the background
     * as it was left (its top activity restarted and resumed); then lets it settle for the given time.
     */
    public Driver launch(long settleMillis) {
        // Only a stopped top is brought back in place. An empty stack, or a top still running,
        // gets a fresh launcher intent, which followActivities turns into a new Screen during the
        // wait.
        if (!stack.isEmpty() && top().stopped) {
            top().controller.restart().resume();
            top().stopped = false;
        } else {
            // The intent is started from the application context rather than from an activity,
            // which Android allows only with NEW_TASK.
            app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return waitFor(settleMillis);
    }

    /** The top activity of the task, or null when none is left. */
    public Activity activity() {
        return stack.isEmpty() ? null : top().activity();
    }

    /** The text of the newest toast shown since the last call, or null. */
    public String toast() {
        // Equal counts mean nothing new was shown. Otherwise the counter advances, so the same
        // toast is never reported twice.
        if (ShadowToast.shownToastCount() == toastsSeen) return null;
        toastsSeen = ShadowToast.shownToastCount();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // A toast with a custom view has no plain text in the shadow, so its TextViews are
        // gathered, hidden ones included, and joined with spaces.
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        List<String> texts = new ArrayList<>();
        collectTexts(toast.getView(), texts, false);
        return String.join(" ", texts);
    }

    /**
     * Runs one step: tap <id|"text">, tap notification, type <id> <text>, back, home, launch, swipe
     * <up|down|left|right> (down at the top pulls), wait <ms>, link <uri>, push <title> | <body> | <key=value,...>.
     */
    public Driver step(String line) {
        // At most three parts keeps the text of type whole: "type name John Smith" gives type,
        // name and "John Smith". tap and push cut their argument by substring instead, so quoted
        // labels and push fields keep their spaces.
        String[] parts = line.trim().split("\\s+", 3);
        switch (parts[0]) {
            case "tap":
                if (line.trim().equals("tap notification")) tapNotification();
                else tapTarget(find(line.trim().substring(4).trim())).performClick();
                return waitFor(500);
            case "link":
                link(parts[1]);
                return waitFor(1000);
            case "push":
                push(line.trim().substring(4));
                return waitFor(500);
            case "type":
                ((EditText) find(parts[1])).setText(parts.length > 2 ? parts[2] : "");
                return waitFor(200);
            case "back":
                // The key goes to the top window of the top activity, as on a device.
                Dialog dialog = topDialog();
                // An activity or dialog acts on back only at a key-up that follows a tracked
                // key-down, so both events are sent.
                for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                    if (dialog != null) dialog.dispatchKeyEvent(key);
                    else activity().dispatchKeyEvent(key);
                }
                return waitFor(500);
            case "swipe":
                swipe(parts[1]);
                return waitFor(500);
            case "home":
                // The Home key: the top activity is paused and stopped; the wait lets the app's process
                // lifecycle see it in the background (it waits 700 ms after the last pause).
                if (!top().stopped) {
                    top().controller.pause().stop();
                    top().stopped = true;
                }
                return waitFor(2000);
            case "launch":
                return launch(1000);
            case "wait":
                return waitFor(Long.parseLong(parts[1]));
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    /** Lets the main looper and the network threads run for about this long, in real time. */
    public Driver waitFor(long millis) {
        // The loop is bounded by wall-clock time so that network threads off the main looper get
        // real time to answer. Each pass idles at most 50 ms of looper time, follows activity
        // starts and ends, then sleeps 20 ms.
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            followActivities();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        // The do-while runs at least once, and this final full idle runs everything already
        // posted. Even zero or negative millis therefore gives one pass plus a drain.
        ShadowLooper.idleMainLooper();
        followActivities();
        return this;
    }

    /** Waits until done holds, 30 s at most, as a slow machine's answers come late; says whether it does. */
    public boolean waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) waitFor(250);
        // Re-evaluated so the answer reflects the state at the timeout, not the last loop test.
        return done.getAsBoolean();
    }

    /** The visible texts of the screen and its dialogs, in layout order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : roots()) collectTexts(root, out, true);
        return out;
    }

    /** Draws the screen and, over it, its dialogs into a PNG. */
    public void screenshot(File file) throws IOException {
        View decor = activity().getWindow().getDecorView();
        // A decor not yet laid out has zero size, and createBitmap rejects a zero dimension; the
        // minimum of 1 avoids that.
        int width = Math.max(decor.getWidth(), 1), height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (Dialog dialog : dialogs()) {
            View view = dialog.getWindow().getDecorView();
            canvas.save();
            // Each dialog is centred over the screen. On a 1080x1920 screen a 900x600 dialog is
            // drawn at offset (90, 660).
            canvas.translate((width - view.getWidth()) / 2f, (height - view.getHeight()) / 2f);
            view.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private Screen top() {
        return stack.get(stack.size() - 1);
    }

    /** Starts the activities asked for since the last look, then ends the finished ones. */
    private void followActivities() {
        Object instrumentation = Shadow.extract(InstrumentationRegistry.getInstrumentation());
        // The shadow instrumentation's two lists of started intents are read by field name and
        // consumed here, so each start is acted on only once.
        List<IntentForResult> started = ReflectionHelpers.getField(instrumentation, "startedActivitiesForResults");
        List<Intent> plain = ReflectionHelpers.getField(instrumentation, "startedActivities");
        while (!started.isEmpty()) {
            IntentForResult next = started.remove(0);
            // Only the for-result list, which carries the request code, drives starts; the plain
            // list is cleared so it does not grow.
            plain.clear();
            // An intent without a component is dropped. link therefore sets the class name before
            // it starts an intent.
            if (next.intent.getComponent() != null) start(next);
        }
        // Walking from the top down keeps removals from shifting the indices still to visit.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen screen = stack.get(i);
            if (screen.activity().isFinishing()) end(screen);
        }
    }

    private void start(IntentForResult started) {
        Intent intent = started.intent;
        int flags = intent.getFlags();
        ActivityInfo info;
        Class<? extends Activity> type;
        try {
            // Both are needed: the class to build the activity, and the manifest info for its
            // launch mode.
            info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            // These screens are only marked finishing here. The loop below skips finishing
            // screens, and followActivities ends them after the new activity is built on top.
            for (Screen screen : stack) screen.activity().finish();
        }
        // singleTask / CLEAR_TOP: the existing one comes to the front; singleTop: the top one is reused
        Screen existing = null;
        // The loop keeps the last match, so among several instances the one nearest the top is
        // reused.
        for (Screen screen : stack) {
            boolean sameType = type.isInstance(screen.activity()) && !screen.activity().isFinishing();
            if (sameType && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                    || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                    || (screen == top() && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
                            || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0)))) existing = screen;
        }
        if (existing != null) {
            // Screens above the reused one are only marked finishing; followActivities ends them
            // top first, which brings the reused one back to the front.
            for (int i = stack.indexOf(existing) + 1; i < stack.size(); i++) stack.get(i).activity().finish();
            existing.controller.newIntent(intent);
            return;
        }
        Screen below = stack.isEmpty() ? null : top();
        // The covered activity pauses before the new one is created and resumed by setup(), and it
        // stops only afterwards, as on a device.
        if (below != null && !below.stopped) below.controller.pause();
        stack.add(new Screen(Robolectric.buildActivity(type, intent).setup(), started,
                below == null ? null : below.activity()));
        if (below != null && !below.stopped) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    /** Ends a finished activity; the one it uncovers comes back with the result it asked for. */
    private void end(Screen screen) {
        // Read before removal, since top() afterwards names the screen below.
        boolean wasTop = screen == top();
        stack.remove(screen);
        if (!screen.stopped) screen.controller.pause();
        // Only ending the top uncovers anything. A finishing screen deeper in the stack is just
        // paused, stopped and destroyed.
        if (wasTop && !stack.isEmpty() && top().stopped) {
            Screen back = top();
            back.controller.restart();
            // A negative request code means a plain start with no result, and the caller check
            // keeps a result from reaching a screen that did not start this one. With a request
            // code of 7, the result code and data set by the finishing activity arrive before the
            // caller resumes.
            if (screen.started.requestCode >= 0 && screen.caller == back.activity()) {
                shadowOf(back.activity()).receiveResult(screen.started.intent,
                        shadowOf(screen.activity()).getResultCode(), shadowOf(screen.activity()).getResultIntent());
            }
            back.controller.resume();
            back.stopped = false;
        }
        // The finished activity stops and is destroyed only after the uncovered one has resumed.
        if (!screen.stopped) screen.controller.stop();
        screen.controller.destroy();
    }

    /** Opens a link as the system would: a VIEW intent resolved through the manifests' filters. */
    private void link(String uri) {
        // BROWSABLE limits resolution to filters that accept links from outside the app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
        if (resolved == null) {
            // An unmatched link is only printed. The step carries on, so the test's next assertion
            // is what fails.
            System.out.println("   no activity for " + uri);
            return;
        }
        intent.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name);
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Delivers a message, as Cloud Messaging would, to the messaging service of the manifest. */
    private void push(String message) {
        // Limit -1 keeps trailing empty fields. "T | B | a=1,b=x=y" gives the data a=1 and b=x=y,
        // since only the first '=' of a pair splits it.
        String[] fields = message.split("\\|", -1);
        Map<String, String> data = new HashMap<>();
        if (fields.length > 2) {
            for (String pair : fields[2].trim().split(",")) {
                if (pair.contains("=")) data.put(pair.substring(0, pair.indexOf('=')).trim(), pair.substring(pair.indexOf('=') + 1).trim());
            }
        }
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // The receiving service is found through the manifest by the messaging action, so
        // whichever service the app declares gets the message.
        ResolveInfo resolved = app.getPackageManager().resolveService(event, 0);
        try {
            Class<? extends Service> type = Class.forName(resolved.serviceInfo.name).asSubclass(Service.class);
            // A new service instance is created for each message and destroyed right after
            // delivery.
            FirebaseMessagingService service = (FirebaseMessagingService) Robolectric.buildService(type).create().get();
            service.onMessageReceived(new RemoteMessage("push", data,
                    new RemoteMessage.Notification(fields[0].trim(), fields.length > 1 ? fields[1].trim() : "", null)));
            service.onDestroy();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the newest notification (the shadow keeps them unordered): sends its content intent. */
    private void tapNotification() {
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        try {
            // The notification with the largest when counts as newest. With none posted,
            // Collections.max throws NoSuchElementException.
            java.util.Collections.max(posted, java.util.Comparator.comparingLong(n -> n.when)).contentIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown dialogs of the top activity. */
    private List<Dialog> dialogs() {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context context = d.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
            if (d.isShowing() && context == activity()) out.add(d);
        }
        return out;
    }

    private Dialog topDialog() {
        List<Dialog> shown = dialogs();
        // The list's last entry is taken as the top window, the one that gets back.
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    private List<View> roots() {
        List<View> out = new ArrayList<>();
        if (activity() == null) return out;
        out.add(activity().getWindow().getDecorView());
        for (Dialog d : dialogs()) out.add(d.getWindow().getDecorView());
        return out;
    }

    /**
     * A shown view by id name or by its quoted text; dialogs first, as they lie on top. A view not shown
     * yet is given up to 10 s, as a slow machine's answers come late.
     */
    private View find(String target) {
        long end = System.currentTimeMillis() + 10_000;
        do {
            List<View> roots = roots();
            // Roots are searched from last to first, so a dialog's match wins over the activity's.
            for (int i = roots.size() - 1; i >= 0; i--) {
                View found = target.startsWith("\"")
                        ? findText(roots.get(i), target.substring(1, target.length() - 1))
                        : roots.get(i).findViewById(app.getResources().getIdentifier(target, "id", app.getPackageName()));
                // A match that is not shown is passed over, and the search waits and tries again.
                if (found != null && found.isShown()) return found;
            }
            waitFor(100);
        } while (System.currentTimeMillis() < end);
        throw new IllegalStateException("no shown view " + target + " on " + activity() + "; texts: " + texts());
    }

    /** A view that takes no clicks (a label, a checkbox made not clickable) passes the tap to the row that does, as a touch would. */
    private static View tapTarget(View view) {
        View v = view;
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v.isClickable() ? v : view;
    }

    private static View findText(View view, String text) {
        // A hidden view hides its whole subtree, so the search stops there.
        if (!view.isShown()) return null;
        // The text must match exactly, case and spacing included.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> out, boolean shownOnly) {
        // Toast views are collected with shownOnly false, since they are not part of a shown
        // window.
        if (shownOnly && !view.isShown()) return;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) out.add(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out, shownOnly);
        }
    }

    /** Pages the first shown pager, or scrolls the first shown list, by one screen. */
    private void swipe(String direction) {
        // Up and left move forward, to the next page or further down or right in a list.
        boolean forward = direction.equals("up") || direction.equals("left");
        View scrollable = findScrollable(activity().getWindow().getDecorView());
        // Down pulls only when the found view is at its top and scrolls vertically. Otherwise down
        // pages back or scrolls up by one screen.
        if (direction.equals("down") && scrollable != null && !scrollable.canScrollVertically(-1)
                && (scrollable instanceof ViewPager2 ? ((ViewPager2) scrollable).getOrientation() == ViewPager2.ORIENTATION_VERTICAL
                        : ((RecyclerView) scrollable).getLayoutManager().canScrollVertically())) {
            pull(scrollable);
        } else if (scrollable instanceof ViewPager2) {
            ViewPager2 pager = (ViewPager2) scrollable;
            // Without smooth scrolling the pager jumps straight to the adjacent page.
            pager.setCurrentItem(pager.getCurrentItem() + (forward ? 1 : -1), false);
        } else if (scrollable instanceof RecyclerView) {
            boolean vertical = direction.equals("up") || direction.equals("down");
            // On a list 1600 px high, up scrolls by +1600 and down by -1600; left and right use
            // the width the same way.
            int distance = (forward ? 1 : -1) * (vertical ? scrollable.getHeight() : scrollable.getWidth());
            // scrolled as a fling would, so the list's scroll listeners see it move and come to rest
            ((RecyclerView) scrollable).smoothScrollBy(vertical ? 0 : distance, vertical ? distance : 0, null, 200);
        }
    }

    /**
     * Down at the top of a vertical list or pager is a finger drawn down over it, top to bottom,
     * delivered to the window as on a device: a refresh layout around it pulls.
     */
    private void pull(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The finger starts a twentieth of the way down and moves a tenth of the height per event.
        // On a 2000 px view it starts 100 px down and reaches 1900 px at the ninth move, where the
        // up event also lands.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 20f;
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y + Math.min(i, 9) * view.getHeight() * 0.1f, 0);
            activity().dispatchTouchEvent(event);
            event.recycle();
            // 16 ms of looper time between events lets each move be handled as a separate frame.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    private static View findScrollable(View view) {
        if (!view.isShown()) return null;
        // A pager with user input disabled is looked through, as a finger could not swipe it.
        if (view instanceof ViewPager2 && ((ViewPager2) view).isUserInputEnabled()) return view;
        // A RecyclerView directly under a ViewPager2 is the pager's inner list, so the search goes
        // on to the pager itself or to lists inside its pages.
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
