package org.kp.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: Robolectric, the host, builds the Application that the manifest names and launches the
 * launcher activity, as Android does. Run as
 * {@code mvn -B test -Dtest=StartApp [-Dscreen=ACTIVITY_CLASS|DEEP_LINK_URI|NAVIGATION_KEY] [-Dtap="Text one;Label=typed;Label>Row;Wait 12;Text two"] [-Dpng=FILE]
 * [-Dlocation=LATITUDE,LONGITUDE]}:
 * it opens the launcher (or the given screen; a navigation key, a NavigationDestination object or key class with its
 * arguments, through the app's navigator), taps the views showing the given texts one after the other as a finger
 * does (a touch at the view's centre: its touch listener, focus for a field, else its click; scrolling the screen's
 * lists to them), types into the fields that a {@code Label=text} step names by label or hint (a date picker takes a
 * date as MM/DD/YYYY), chooses the row showing Row from the drop-down that the view showing the label of a
 * {@code Label>Row} step opens, presses the keyboard's action key in the field typed into at an {@code Enter} step,
 * and waits at a {@code Wait [SECONDS]} step while the app's clock runs on; it follows each screen that a tap starts
 * (the one under it paused and stopped) and, when a screen closes, returns to the one under it, restarted and resumed
 * with the closed one's result, as Android does; then it prints the texts on the screen (its lists scrolled through; a
 * field as "field: " and its label; a web view, whose pages arrive as on a device, as "web page: " and the page it
 * loaded) and saves a PNG of it. Its window is a common phone's, 411 x 914 dp (the host's own
 * default, 320 x 470 dp, is narrower than a phone of today, and ends long titles in "...").
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = org.kp.app.KaiserApplication.class, qualifiers = "w411dp-h914dp", shadows = {
        org.kp.m.locator.LocatorScreenTest.PlatformFusedLocation.class, org.kp.m.locator.LocatorScreenTest.MarkerIcons.class})
@LazyApplication(LazyApplication.LazyLoad.ON)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** The screens under the shown one that stay open, as the back stack holds them. */
    private static final List<Activity> BELOW = new ArrayList<>();

    /** The web views whose pages arrive (see settle). */
    private static final java.util.Set<View> WEB_VIEWS = new java.util.HashSet<>();

    /** Each screen's controller, through which the host gives it its lifecycle. */
    private static final java.util.Map<Activity, ActivityController<? extends Activity>> SCREENS = new java.util.HashMap<>();

    @Test
    public void start() throws Exception {
        // A spinner tells its listener of a new selection as on a device (Robolectric's own shadow calls it on every
        // setSelection, so a screen whose selection and view state feed each other, such as contact us, never settles).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The device's time zone is where the stand-in's members and facilities are, California (the host's is the
        // machine's, UTC): a visit the stand-in dates now is on the member's today, whatever the hour.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/Los_Angeles"));
        // The app as the manifest names it, given what a device gives it (org.kp.testing.TheApp), its environment the
        // back-end stand-in on this machine (port 8089, the app's local environment, or -Dport), web content too, as the tests
        // that go from the intro have it.
        // -Dconference: the video visit's conference server (not served) answers as its stand-in does in the tests
        // (org.kp.testing.ConferenceStandIn, at the conference address of the app's environment), trusted by the device
        // before the app starts; the system binds the video library's token service for it.
        org.kp.testing.ConferenceStandIn conference = System.getProperty("conference") == null ? null : org.kp.testing.ConferenceStandIn.Companion.start(new java.net.URL(
                org.kp.testing.StandInNetworkKt.testBuildConfiguration(Integer.getInteger("port", 8089)).getEnvironmentConfiguration().getPexipConfiguration().getPexipConferenceUrl()));
        org.kp.app.KaiserApplication app = org.kp.testing.TheAppKt.startTheApp();
        if (conference != null) {
            conference.bindTheTokenRefreshService(app);
        }
        org.kp.testing.TheAppKt.useStandInEnvironment(app, Integer.getInteger("port", 8089), true);
        // The app's process is named after its package, as Android names a process the manifest does not name (the host
        // leaves it unnamed, so WorkManager took its own process for another and ran no queued work).
        if (app.getApplicationInfo().processName == null) {
            app.getApplicationInfo().processName = app.getPackageName();
        }
        for (String permission : System.getProperty("allow", "").split(",")) {
            if (!permission.isBlank()) { // -Dallow=PERMISSION,...: what the member has allowed the app in the system's settings
                shadowOf(app).grantPermissions("android.permission." + permission.trim());
            }
        }
        if (!System.getProperty("beacon", "").isEmpty()) { // a device with Bluetooth LE (-Dbeacon, see beacon)
            shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true);
        }
        String location = System.getProperty("location", "");
        if (!location.isEmpty()) {
            // The device's location (-Dlocation=latitude,longitude): the member allowed the app to use it, and the fix
            org.kp.testing.TheAppKt.theDeviceIsAt(app, Double.parseDouble(location.split(",")[0].trim()), Double.parseDouble(location.split(",")[1].trim()));
        }
        // The process lifecycle follows the screens, as the device's start-up provider makes it (the sign-in library
        // opens its front door only once the process is resumed).
        Object process = androidx.lifecycle.ProcessLifecycleOwner.get();
        process.getClass().getMethod("attach$lifecycle_process_release", android.content.Context.class).invoke(process, app);
        android.content.Context context = app;
        String screen = System.getProperty("screen", "");
        Intent intent;
        Object key = screen.isEmpty() || screen.contains("://") ? null : navigationKey(screen);
        if (key != null) {
            // As the app's screens navigate: its navigator, from a host activity, starts the key's screen.
            androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
            org.kp.m.navigation.di.NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
                    .performNavigation(host, (org.kp.app.navigation.NavigationDestination) key);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            intent = shadowOf(host).getNextStartedActivity();
        } else if (screen.isEmpty()) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        } else if (screen.contains("://")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(screen)).setPackage(context.getPackageName());
            intent.setComponent(intent.resolveActivity(context.getPackageManager()));
        } else {
            intent = new Intent().setClassName(context, screen);
        }
        if (intent == null || intent.getComponent() == null) {
            throw new IllegalStateException("No activity for " + (screen.isEmpty() ? "the launcher" : screen));
        }
        Activity activity = open(intent);
        String taps = System.getProperty("tap", "");
        for (String step : taps.isEmpty() ? new String[0] : taps.split(";")) {
            beacon(app); // the device at the facility: the beacon reported once the app scans for it
            if (step.trim().equals("Open notification")) {
                BELOW.add(activity);
                activity = open(openNotification(activity, (android.app.Application) context));
                continue;
            }
            if (step.trim().matches("Wait( \\d+)?")) {
                // "Wait" or "Wait N": the member waits N seconds (15 unless given) while the app's clock runs on, as the
                // world's does: its delayed work (WorkManager's), timers and posted messages come due, the network answers
                int seconds = step.trim().length() > 4 ? Integer.parseInt(step.trim().substring(5)) : 15;
                System.out.println("wait: " + seconds + " s");
                Intent next = null;
                for (int i = 0; i < seconds * 5 && next == null; i++) {
                    pass(200);
                    settle(top(activity));
                    next = started(activity, (android.app.Application) context);
                }
                activity = shown(activity, next);
                continue;
            }
            // "Label=text" types the text into the field that shows that label or hint; "Label>Row" chooses the row
            // showing Row from the drop-down that the view showing the label opens; else the step is a tap
            // "Enter" presses the keyboard's action key in the field being typed into
            boolean typing = step.contains("="), choosing = !typing && step.contains(">"), pressing = step.trim().equals("Enter");
            String text = typing || choosing ? step.substring(0, step.indexOf(typing ? '=' : '>')).trim() : step.trim();
            View view = pressing ? top(activity).findFocus() : find(activity, text, typing);
            for (int i = 0; i < 75 && view == null && !pressing; i++) {
                // a view not shown yet (a card waiting for its answer): the member waits for it, 15 seconds at most,
                // while the app's clock and network run on
                pass(200);
                activity = shown(activity, started(activity, (android.app.Application) context));
                view = find(activity, text, typing);
            }
            if (view == null) {
                throw new IllegalStateException("No view shows \"" + text + "\" on " + activity.getClass().getName());
            }
            if (typing) {
                View field = field(top(activity), view);
                if (field == null) {
                    throw new IllegalStateException("No field for \"" + text + "\" on " + activity.getClass().getName());
                }
                System.out.println("type: " + text);
                if (field instanceof android.widget.DatePicker) { // a date picker's date, as MM/DD/YYYY: picked as a user picks its year, month and day
                    String[] date = step.substring(step.indexOf('=') + 1).split("/");
                    ((android.widget.DatePicker) field).updateDate(Integer.parseInt(date[2]), Integer.parseInt(date[0]) - 1, Integer.parseInt(date[1]));
                } else {
                    field.requestFocus();
                    ((android.widget.EditText) field).setText(step.substring(step.indexOf('=') + 1));
                }
                shadowOf(android.os.Looper.getMainLooper()).idle();
                continue;
            }
            if (choosing) {
                System.out.println("open: " + text);
                text = step.substring(step.indexOf('>') + 1).trim();
                view = choice(view, text);
            }
            System.out.println((pressing ? "key: " : "tap: ") + text);
            List<String> before = new ArrayList<>();
            texts(top(activity), before);
            android.widget.AbsListView list = listOf(view);
            if (pressing) { // the action the field asks for (Search, Go ...), else Next if a field follows, else Done, as the keyboard shows
                int action = ((TextView) view).getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION;
                ((TextView) view).onEditorAction(action != android.view.inputmethod.EditorInfo.IME_ACTION_UNSPECIFIED ? action
                        : view.focusSearch(View.FOCUS_FORWARD) != null ? android.view.inputmethod.EditorInfo.IME_ACTION_NEXT : android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
            } else if (list != null) { // a row of a list (a dialog's choices): the list's item click, as a touch on the row gives
                int at = list.getPositionForView(view);
                list.performItemClick(view, at, list.getItemIdAtPosition(at));
            } else {
                for (int i = 0; i < 25 && !clickable(view).isEnabled(); i++) {
                    pass(200); // a control shown greyed while the screen loads: the member waits for it (5 seconds at most)
                }
                touch(clickable(view));
            }
            // The screen the tap starts, once the app has started it (a sign-in waits for the network): waited for
            // until the screen's own texts have changed and settled instead, or for 15 seconds.
            Intent next = null;
            List<String> last = before;
            for (int i = 0; i < 30 && next == null; i++) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
                next = started(activity, (android.app.Application) context);
                settle(top(activity));
                List<String> now = new ArrayList<>();
                texts(top(activity), now);
                if (next == null && (activity.isFinishing() || !now.equals(before) && now.equals(last) && i >= 2)) {
                    break;
                }
                last = now;
                Thread.sleep(200); // the app's network answers come on other threads
            }
            activity = shown(activity, next);
        }
        report(activity, System.getProperty("png", "target/screen.png"));
        if (conference != null) {
            conference.stop();
        }
    }

    /**
     * The navigation key a class name (dotted or binary) names: a Kotlin object, or a key class built from the
     * arguments given after its name, as in {@code Key(false, text, 3)} (null, true/false, numbers and texts, each
     * converted to its constructor parameter's type).
     */
    private static Object navigationKey(String screen) throws ReflectiveOperationException {
        String name = screen.contains("(") ? screen.substring(0, screen.indexOf('(')).trim() : screen;
        String inside = screen.contains("(") ? screen.substring(screen.indexOf('(') + 1, screen.lastIndexOf(')')).trim() : "";
        String[] args = inside.isEmpty() ? new String[0] : inside.split("\\s*,\\s*");
        for (String binary = name; binary.indexOf('.') > 0;
                binary = binary.substring(0, binary.lastIndexOf('.')) + '$' + binary.substring(binary.lastIndexOf('.') + 1)) {
            Class<?> cls;
            try {
                cls = Class.forName(binary);
            } catch (ClassNotFoundException e) {
                continue;
            }
            if (!org.kp.app.navigation.NavigationDestination.class.isAssignableFrom(cls)) {
                return null;
            }
            try {
                return cls.getField("INSTANCE").get(null);
            } catch (NoSuchFieldException e) {
                for (java.lang.reflect.Constructor<?> constructor : cls.getConstructors()) {
                    Class<?>[] types = constructor.getParameterTypes();
                    if (!constructor.isSynthetic() && types.length == args.length) {
                        Object[] values = new Object[args.length];
                        for (int i = 0; i < args.length; i++) {
                            values[i] = value(types[i], args[i]);
                        }
                        return constructor.newInstance(values);
                    }
                }
                throw new IllegalStateException(cls.getName() + " takes no " + args.length + " arguments");
            }
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object value(Class<?> type, String text) {
        if (text.equals("null")) {
            return null;
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.parseBoolean(text);
        } else if (type == int.class || type == Integer.class) {
            return Integer.parseInt(text);
        } else if (type == long.class || type == Long.class) {
            return Long.parseLong(text);
        } else if (type.isEnum()) {
            return Enum.valueOf((Class) type, text);
        }
        return text;
    }

    private static Activity open(Intent intent) {
        ActivityController<? extends Activity> controller;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Made visible only once it stays: a splash screen held on screen redraws without end while it is shown.
            controller = Robolectric.buildActivity(cls, intent).create().start().postCreate(null).resume();
            SCREENS.put(controller.get(), controller);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; i < 20; i++) {
            settle(controller.get().getWindow().getDecorView());
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            try {
                Thread.sleep(200); // the app's network answers come on other threads
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            Intent next = shadowOf(controller.get()).peekNextStartedActivity();
            if (next != null && next.getComponent() != null && (controller.get().isFinishing() || i == 19)) {
                shadowOf(controller.get()).getNextStartedActivity();
                System.out.println("screen " + controller.get().getClass().getName() + " went on to "
                        + next.getComponent().getClassName());
                if (!controller.get().isFinishing()) {
                    controller.visible(); // it stays under the next one, shown again when that one closes
                    return over(controller.get(), next);
                }
                return open(next);
            }
        }
        controller.visible();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        System.out.println("screen: " + controller.get().getClass().getName());
        return controller.get();
    }

    /**
     * The screen shown after a step: the next one it started, opened over it; or, when the step closed the screen (a
     * popup's Done), the open one under it, which shows again restarted and resumed as Android does (a screen reloads
     * what changed while it was under), after the result of the one above it; else the same screen.
     */
    private static Activity shown(Activity activity, Intent next) throws InterruptedException {
        if (next != null) {
            return over(activity, next);
        } else if (activity.isFinishing() && !BELOW.isEmpty()) {
            Activity closed = activity;
            while (activity.isFinishing() && !BELOW.isEmpty()) {
                closed = activity;
                activity = BELOW.remove(BELOW.size() - 1);
            }
            SCREENS.get(activity).restart();
            result(closed, activity);
            SCREENS.get(activity).resume();
            pass(3000);
            System.out.println("back to: " + activity.getClass().getName());
        }
        return activity;
    }

    /** The next screen opened over the shown one, which Android pauses before the next one shows and stops once it has. */
    private static Activity over(Activity under, Intent next) {
        SCREENS.get(under).pause();
        BELOW.add(under);
        Activity shown = open(next);
        SCREENS.get(under).stop();
        return shown;
    }

    /** The result of the closed screen, handed to the one under it if that one started it for a result (its onActivityResult), as Android does. */
    @SuppressWarnings("unchecked")
    private static void result(Activity closed, Activity under) {
        for (org.robolectric.shadows.ShadowActivity.IntentForResult started : (List<org.robolectric.shadows.ShadowActivity.IntentForResult>)
                org.robolectric.util.ReflectionHelpers.getField(shadowOf(androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()), "startedActivitiesForResults")) {
            if (started.intent == closed.getIntent() && started.requestCode >= 0) {
                shadowOf(under).internalCallDispatchActivityResult(null, started.requestCode, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
            }
        }
    }

    /** Time passing: the app's clock runs on the given milliseconds, while the app's network answers come on other threads. */
    private static void pass(int millis) throws InterruptedException {
        for (int i = 0; i < millis; i += 200) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(200);
        }
    }

    /**
     * A finger's tap on the view: a touch down and up at its centre, which the view takes as Android's touch handling
     * does (its touch listener first; then a field focusable in touch mode takes focus, else the view clicks).
     */
    private static void touch(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /**
     * The row showing the text in the drop-down that the view opens: the view is tapped, as a user opens a spinner,
     * and the row is looked for in the windows that opened over the screen (the drop-down's popup, as the host's
     * window manager holds it).
     */
    @SuppressWarnings("unchecked")
    private static View choice(View label, String row) {
        List<View> windows = (List<View>) org.robolectric.util.ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        int before = windows.size();
        touch(clickable(label));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        for (int i = windows.size() - 1; i >= before; i--) {
            List<View> found = new ArrayList<>();
            showing(windows.get(i), row, found);
            if (!found.isEmpty()) {
                return found.get(0);
            }
        }
        throw new IllegalStateException("No drop-down row shows \"" + row + "\"");
    }

    /**
     * The screen drawn once, as a device draws each frame: views that move by scrolling (a pager turning to a tab)
     * take their place when drawn, which the host does not do between frames.
     */
    private static void settle(View root) {
        // the frame's time, as a device's ViewRootImpl sets it before each frame (the host never does: a view animation,
        // such as the intro's fade-in of its page header, was drawn at its first frame, transparent, however long it ran)
        Object frame = org.robolectric.util.ReflectionHelpers.getField(root, "mAttachInfo");
        if (frame != null) {
            org.robolectric.util.ReflectionHelpers.setField(frame, "mDrawingTime", android.view.animation.AnimationUtils.currentAnimationTimeMillis());
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        // the pages its web views ask for arrive, as a device's web view reports each page loaded (the host's loads
        // none): its client hears the page started and finished, for the page asked for so far and each one after
        List<View> views = new ArrayList<>();
        all(root, views);
        for (View view : views) {
            if (view instanceof android.webkit.WebView && WEB_VIEWS.add(view)) {
                org.robolectric.shadows.ShadowWebView web = shadowOf((android.webkit.WebView) view);
                web.performSuccessfulPageLoadClientCallbacks();
                if (web.getLastLoadedUrl() != null) {
                    org.robolectric.util.ReflectionHelpers.callInstanceMethod(web, "performSuccessfulPageLoad",
                            org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, web.getLastLoadedUrl()));
                }
            }
        }
    }

    /** The screen as drawn, with the dialog it shows (if any) in its middle. */
    private static Bitmap picture(View screen, View top) {
        int width = screen.getWidth() > 0 ? screen.getWidth() : 1080, height = screen.getHeight() > 0 ? screen.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (top != screen) {
            canvas.translate((width - top.getWidth()) / 2f, (height - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        return bitmap;
    }

    /** What the member sees on top: a dialog the screen shows over itself, else the screen. */
    private static View top(Activity activity) {
        // the last one still shown: a dialog shown after it and closed (a loading box) leaves it on top again
        List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            android.content.Context owner = dialogs.get(i).getContext();
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (owner == activity && dialogs.get(i).isShowing()) {
                return dialogs.get(i).getWindow().getDecorView();
            }
        }
        return activity.getWindow().getDecorView();
    }

    /** The next screen the activity or the app started, past the system's permission prompts. */
    private static Intent started(Activity activity, android.app.Application app) {
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            if (resolved(next, app).getComponent() != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                return next;
            }
        }
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (resolved(next, app).getComponent() != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                return next;
            }
        }
        return null;
    }

    /**
     * The step "Open notification": the member leaves the app (Home: the shown screen pauses and stops, and the process
     * goes to the background); the push service (a plain stand-in for Play services) delivers the message given as
     * -Dpush=key=value,... (its data) to the app's messaging service, the one whose filter takes MESSAGING_EVENT, as
     * Play services hands it on; the member taps the newest notification that the app posted: the system sends its
     * content intent, and the screen that starts is returned.
     */
    private static Intent openNotification(Activity activity, android.app.Application app) throws Exception {
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // every screen still open pauses and stops (the host stops none that another covers)
        androidx.test.runner.lifecycle.ActivityLifecycleMonitor screens = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance();
        for (Activity open : new ArrayList<>(screens.getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED))) {
            instrumentation.callActivityOnPause(open);
        }
        for (Activity open : new ArrayList<>(screens.getActivitiesInStage(androidx.test.runner.lifecycle.Stage.PAUSED))) {
            instrumentation.callActivityOnStop(open);
        }
        for (Activity open : new ArrayList<>(screens.getActivitiesInStage(androidx.test.runner.lifecycle.Stage.STARTED))) {
            instrumentation.callActivityOnStop(open);
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        String push = System.getProperty("push", "");
        if (!push.isEmpty()) {
            Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                    .putExtra("google.message_id", "0:" + System.currentTimeMillis());
            for (String pair : push.split(",(?=[^,=]+=)")) {
                message.putExtra(pair.substring(0, pair.indexOf('=')).trim(), pair.substring(pair.indexOf('=') + 1));
            }
            Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends android.app.Service> cls = (Class<? extends android.app.Service>) Class.forName(
                    app.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name);
            System.out.println("push: " + push);
            ((com.google.firebase.messaging.FirebaseMessagingService) Robolectric.buildService(cls, event).create().get()).handleIntent(message);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        android.app.Notification newest = null;
        for (android.app.Notification posted : shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications()) {
            newest = newest == null || posted.when >= newest.when ? posted : newest;
        }
        if (newest == null || newest.contentIntent == null) {
            throw new IllegalStateException("The app posted no notification to open");
        }
        System.out.println("notification: " + newest.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                + ": " + newest.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
        newest.contentIntent.send();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = started(activity, app);
        if (next == null) {
            throw new IllegalStateException("The notification opened no screen");
        }
        return next;
    }

    private static boolean beaconReported;

    /**
     * The Bluetooth beacon stand-in (a device): -Dbeacon=UUID,MAJOR,MINOR is a beacon of the facility where the device
     * is. Once the app monitors a beacon region that takes that beacon, the device's scanner reports the region entered
     * and the beacon ranged in it (RSSI -60) through the AltBeacon library's own scanner callback, as its scan service
     * does; then what the app posts in answer is waited for (15 seconds at most).
     */
    private static void beacon(android.app.Application app) throws InterruptedException {
        String[] id = System.getProperty("beacon", "").split(",");
        if (beaconReported || id.length != 3) {
            return;
        }
        org.altbeacon.beacon.Beacon beacon = new org.altbeacon.beacon.Beacon.Builder()
                .setId1(id[0].trim()).setId2(id[1].trim()).setId3(id[2].trim()).setRssi(-60).build();
        for (org.altbeacon.beacon.Region region : org.altbeacon.beacon.BeaconManager.getInstanceForApplication(app).getMonitoredRegions()) {
            if (region.matchesBeacon(beacon)) {
                beaconReported = true;
                System.out.println("beacon: " + beacon + " in " + region);
                org.altbeacon.beacon.service.Callback scanner = new org.altbeacon.beacon.service.Callback(app.getPackageName());
                scanner.call(app, "monitoringData", new org.altbeacon.beacon.service.MonitoringData(true, region).toBundle());
                scanner.call(app, "rangingData", new org.altbeacon.beacon.service.RangingData(
                        java.util.Collections.singletonList(beacon), region).toBundle());
                android.app.NotificationManager notifications = app.getSystemService(android.app.NotificationManager.class);
                int before = shadowOf(notifications).size();
                for (int i = 0; i < 75 && shadowOf(notifications).size() == before; i++) {
                    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                    Thread.sleep(100); // the app's check goes over the network on other threads
                }
                return;
            }
        }
    }

    /** The list whose row shows the view, when nothing in the row takes taps itself. */
    private static android.widget.AbsListView listOf(View view) {
        for (View v = view; !v.isClickable() && v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof android.widget.AbsListView) {
                return (android.widget.AbsListView) v.getParent();
            }
        }
        return null;
    }

    /** The intent as Android resolves it: one that names only an action goes to the app's screen that declares it. */
    private static Intent resolved(Intent next, android.app.Application app) {
        android.content.pm.ResolveInfo screen = next.getComponent() != null || next.getAction() == null ? null
                : app.getPackageManager().resolveActivity(next, 0);
        return screen != null && app.getPackageName().equals(screen.activityInfo.packageName) ? next.setClassName(app, screen.activityInfo.name) : next;
    }

    /** What takes a tap on the view: itself or the nearest view around it that is clickable, else the view. */
    private static View clickable(View view) {
        View v = view;
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v != null && v.isClickable() ? v : under(view);
    }

    /** What a touch on the view reaches when neither it nor a view around it takes taps: a clickable view laid under it (a row's touch area). */
    private static View under(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        int x = at[0] + view.getWidth() / 2, y = at[1] + view.getHeight() / 2;
        for (View child = view; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
            ViewGroup parent = (ViewGroup) child.getParent();
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                View other = parent.getChildAt(i);
                int[] o = new int[2];
                other.getLocationOnScreen(o);
                if (other != child && other.isClickable() && other.getVisibility() == View.VISIBLE
                        && x >= o[0] && x < o[0] + other.getWidth() && y >= o[1] && y < o[1] + other.getHeight()) {
                    return other;
                }
            }
        }
        return view;
    }

    /**
     * The view showing the text on the screen, its lists scrolled as a user scrolls them: the screen is laid out on a
     * tall window, which binds every row of its lists (as scrolling through them does), and then on its own again.
     * For a field, a field's or text input's hint first, then a label; for a tap, the first view showing the text that
     * takes taps (itself or the row it is in), as a title showing the same words as a button does not.
     */
    private static View find(Activity activity, String text, boolean field) {
        View root = top(activity);
        settle(root);
        for (int pass = 0; pass < 2; pass++) {
            if (pass == 1) {
                layOutTall(root);
            }
            View hinted = field ? hinted(root, text) : null;
            if (hinted != null) {
                return hinted;
            }
            List<View> found = new ArrayList<>();
            showing(root, text, found);
            for (View view : found) {
                if (field || clickable(view).isClickable()) {
                    return view;
                }
            }
            if (!found.isEmpty()) {
                return found.get(0);
            }
        }
        return null;
    }

    private static void layOutTall(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth() > 0 ? root.getWidth() : 1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), 20000);
    }

    /**
     * The field a label names: the field with that hint, the field of a text input with that hint, or the first after
     * the label (a text field, or a date picker such as a date dialog's under its title).
     */
    private static View field(View root, View label) {
        if (label instanceof android.widget.EditText) {
            return label;
        }
        List<View> all = new ArrayList<>();
        all(root, all);
        for (int i = all.indexOf(label) + 1; i < all.size(); i++) {
            if ((all.get(i) instanceof android.widget.EditText || all.get(i) instanceof android.widget.DatePicker) && all.get(i).getVisibility() == View.VISIBLE) {
                return all.get(i);
            }
        }
        return null;
    }

    private static void all(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The shown views showing the text (or with it as their description), in the screen's order. */
    private static void showing(View view, String text, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if ((view instanceof TextView && same(text, ((TextView) view).getText())
                || view instanceof TextView && ((TextView) view).length() == 0 && same(text, ((TextView) view).getHint())
                || same(text, view.getContentDescription())) && onScreen(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                showing(group.getChildAt(i), text, out);
            }
        }
    }

    /** Whether a view shows the step's text: the same words, a line break read as a space (a step is one line). */
    private static boolean same(String text, CharSequence shown) {
        return shown != null && oneLine(text).equals(oneLine(shown));
    }

    /** A text as one line, as it is printed and as a step names it. */
    private static String oneLine(CharSequence text) {
        return text.toString().replaceAll("\\s+", " ").trim();
    }

    private static View hinted(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.EditText && ((TextView) view).getHint() != null && text.contentEquals(((TextView) view).getHint())) {
            return view;
        }
        if (view instanceof com.google.android.material.textfield.TextInputLayout
                && ((com.google.android.material.textfield.TextInputLayout) view).getHint() != null
                && text.contentEquals(((com.google.android.material.textfield.TextInputLayout) view).getHint())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = hinted(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Whether the view is on the screen across: shown, and within each parent's width (a pager's other pages are
     * not); down the screen, the lists are scrolled to it.
     */
    private static boolean onScreen(View view) {
        if (!view.isShown()) {
            return false;
        }
        for (android.view.ViewParent p = view.getParent(); p instanceof ViewGroup; p = p.getParent()) {
            ViewGroup group = (ViewGroup) p;
            android.graphics.Rect r = new android.graphics.Rect(view.getScrollX(), view.getScrollY(),
                    view.getScrollX() + view.getWidth(), view.getScrollY() + view.getHeight());
            group.offsetDescendantRectToMyCoords(view, r);
            if (r.right <= group.getScrollX() || r.left >= group.getScrollX() + group.getWidth()) {
                return false;
            }
        }
        return true;
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof android.webkit.WebView && view.isShown()) { // the host lays a web view out empty and draws no page: the page it loaded is named
            out.add("web page: " + page((android.webkit.WebView) view));
        }
        if (view.getVisibility() != View.VISIBLE || !onScreen(view)) {
            return;
        }
        if (view instanceof com.google.android.material.textfield.TextInputLayout
                && ((com.google.android.material.textfield.TextInputLayout) view).getHint() != null) {
            out.add("field: " + ((com.google.android.material.textfield.TextInputLayout) view).getHint());
        }
        CharSequence t = view instanceof TextView ? ((TextView) view).getText() : null;
        if (t != null && t.length() > 0) {
            out.add(oneLine(t));
        } else if (view instanceof android.widget.EditText && ((TextView) view).getHint() != null) {
            out.add("field: " + ((TextView) view).getHint());
        } else if (view.getContentDescription() != null) { // a picture, or a radio button or check box worded by its description only
            out.add("[" + oneLine(view.getContentDescription()) + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    /** The page a web view loaded: its address, else the start of the data it was given (as the host's web view keeps them). */
    private static String page(android.webkit.WebView web) {
        org.robolectric.shadows.ShadowWebView shadow = shadowOf(web);
        String data = shadow.getLastLoadDataWithBaseURL() != null ? shadow.getLastLoadDataWithBaseURL().data
                : shadow.getLastLoadData() != null ? shadow.getLastLoadData().data : null;
        if (web.getUrl() != null) {
            return web.getUrl();
        }
        if (data == null) {
            return "none loaded";
        }
        data = data.replaceAll("\\s+", " ").trim();
        return "data: " + (data.length() > 100 ? data.substring(0, 100) + "..." : data);
    }

    private static void report(Activity activity, String png) throws IOException {
        View root = top(activity);
        View screen = activity.getWindow().getDecorView();
        settle(screen);
        settle(root);
        Bitmap bitmap = picture(screen, root);
        List<String> out = new ArrayList<>();
        // every text a user sees scrolling the screen: laid out tall, every row of its lists bound; then back on screen
        layOutTall(root);
        texts(root, out);
        root.requestLayout();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getName() + (root != screen ? " shows a dialog:" : " shows:"));
        for (String line : out) {
            System.out.println("  " + line);
        }
        File file = new File(png);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== saved " + file.getAbsolutePath());
    }
}
