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
 * {@code mvn -B test -Dtest=StartApp [-Dscreen=ACTIVITY_CLASS|DEEP_LINK_URI|NAVIGATION_KEY] [-Dtap="Text one;Text two"] [-Dpng=FILE]}:
 * it opens the launcher (or the given screen; a navigation key, a NavigationDestination object or key class with its
 * arguments, through the app's navigator), taps the views showing the given texts one after the other,
 * following each screen that a tap starts, then prints the texts on the screen and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = org.kp.app.KaiserApplication.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // A spinner tells its listener of a new selection as on a device (Robolectric's own shadow calls it on every
        // setSelection, so a screen whose selection and view state feed each other, such as contact us, never settles).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The app as the manifest names it, given what a device gives it (org.kp.testing.TheApp), its environment the
        // back-end stand-in on this machine (port 8089, the app's local environment), web content too, as the tests
        // that go from the intro have it.
        org.kp.app.KaiserApplication app = org.kp.testing.TheAppKt.startTheApp();
        org.kp.testing.TheAppKt.useStandInEnvironment(app, 8089, true);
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
        for (String text : taps.isEmpty() ? new String[0] : taps.split(";")) {
            View view = find(activity.getWindow().getDecorView(), text.trim());
            if (view == null) {
                throw new IllegalStateException("No view shows \"" + text + "\" on " + activity.getClass().getName());
            }
            System.out.println("tap: " + text);
            clickable(view).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf((android.app.Application) context).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                activity = open(next);
            }
        }
        report(activity, System.getProperty("png", "target/screen.png"));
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
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; i < 20; i++) {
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
                return open(next);
            }
        }
        controller.visible();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        System.out.println("screen: " + controller.get().getClass().getName());
        return controller.get();
    }

    private static View clickable(View view) {
        View v = view;
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v != null && v.isClickable() ? v : view;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view.getContentDescription() != null && text.contentEquals(view.getContentDescription())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        } else if (view.getContentDescription() != null) {
            out.add("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    private static void report(Activity activity, String png) throws IOException {
        View root = activity.getWindow().getDecorView();
        List<String> out = new ArrayList<>();
        texts(root, out);
        System.out.println("== " + activity.getClass().getName() + " shows:");
        for (String line : out) {
            System.out.println("  " + line);
        }
        int width = root.getWidth() > 0 ? root.getWidth() : 1080, height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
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
