/*
 * A single JUnit test, run by StartApp, that walks through the app one screen per loop round, up
 * to 20 screens. Each round builds the activity named by the last started intent and settles the
 * looper. It then calls pick to make the screen's choice, saves a PNG, calls go to press on, and
 * waits in nextScreen for the following intent. The local servers and the network type names are
 * set before the first screen is built. The helpers reach each screen's views by reflection
 * through its getMBinding method.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import localserver.CatalogueServer;
import localserver.ConversionServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app as a new user meets it: starts the local servers, boots the application, starts the
 * launcher activity, lets the main looper run and follows each screen the app opens, acting as the
 * user where a screen waits for one (picks a language, pages through onboarding, goes on past the
 * permissions, picks a topic). Each screen reached is saved as a PNG under target/start/. Screens
 * are found by the names the app starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppSession {
    /**
     * The full class name of the first screen, used as the component of the launcher intent.
     */
    private static final String SPLASH = "com.ar.privivik.anime.drawsketch.picture.paper.screen.splash.SplashActivity";
    /** The language rows in the order the language screen lists them. */
    private static final String[] LANGUAGES = {"es", "en", "fr", "hi", "pt"};
    /**
     * The output folder can be overridden with the start.dir property; a relative path resolves
     * against the working directory.
     */
    private final File dir = new File(System.getProperty("start.dir", "target/start"));
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void run() throws Exception {
        CatalogueServer.INSTANCE.start();
        ConversionServer.INSTANCE.start();
        networkTypes();
        dir.mkdirs();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app.getPackageName(), SPLASH);
        // n numbers the PNGs and caps the walk at 20 screens. The loop also ends when nextScreen
        // finds nothing, which leaves intent null.
        for (int n = 1; intent != null && n <= 20; n++) {
            // An intent with no component names no activity class to build here, so the walk
            // stops.
            if (intent.getComponent() == null) {
                System.out.println("start: stopped: the app hands " + intent + " to another app");
                return;
            }
            String name = intent.getComponent().getClassName();
            // asSubclass throws ClassCastException when the named class is not an Activity, and
            // that fails the session.
            Class<? extends Activity> screen = Class.forName(name).asSubclass(Activity.class);
            // setup() runs create, start, postCreate, resume and visible in order before the first
            // picture is taken.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            settle();
            pick(activity);
            // The name joins a two-digit number and the class name. For example, the third screen,
            // LanguageActivity, is saved as 03-LanguageActivity.png.
            File png = new File(dir, String.format("%02d-%s.png", n, screen.getSimpleName()));
            save(activity, png);
            System.out.println("start: " + screen.getSimpleName() + " -> " + png.getPath());
            go(activity);
            // getNextStartedActivity removes the oldest queued start. Screens started together are
            // therefore visited one after another in later rounds.
            intent = nextScreen();
            if (intent == null) {
                System.out.println("start: stopped at " + screen.getSimpleName() + ": it opens no other screen");
            }
        }
    }

    /** Robolectric's network entries carry no type name; the app reads it (WIFI or MOBILE). */
    private void networkTypes() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            // Any entry whose type is not TYPE_WIFI is named MOBILE.
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    private void idle(Duration time) {
        // idleFor moves the paused main looper's clock forward by the given time and runs every
        // task that falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Runs the main looper for half a second while background work (pictures loading) gets real time. */
    private void settle() throws InterruptedException {
        // Ten rounds of 50 ms make up the half second of looper time. The 100 ms sleeps add about
        // a second of wall time for other threads.
        for (int i = 0; i < 10; i++) {
            idle(Duration.ofMillis(50));
            Thread.sleep(100);
        }
    }

    /** Runs the main looper (and gives background work time) until the app opens a screen, 20 s at most. */
    private Intent nextScreen() throws InterruptedException {
        // A hundred rounds of 200 ms make up the 20 s of looper time, while the sleeps add only
        // about 2 s of wall time.
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            idle(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        return null;
    }

    /** The user's choice on a screen that asks for one, before its picture is taken. */
    private void pick(Activity activity) throws Exception {
        switch (activity.getClass().getSimpleName()) {
            case "LanguageActivity":
                // The row is the code's position in LANGUAGES, so "fr" gives row 2. start.language
                // must be one of those codes, because -1 makes getChildAt return null.
                int row = Arrays.asList(LANGUAGES).indexOf(System.getProperty("start.language", "en"));
                ((ViewGroup) view(activity, "languageRecyclerView")).getChildAt(row).performClick();
                break;
            case "FavoriteActivity":
                ((ViewGroup) view(activity, "rcvFavorite")).getChildAt(0).performClick();
                break;
            default:
                return;
        }
        // Only screens that took a choice reach this short idle, which lets the click's effects
        // show before the picture.
        idle(Duration.ofMillis(100));
    }

    /** The user goes on from a screen that waits for them. */
    private void go(Activity activity) throws Exception {
        switch (activity.getClass().getSimpleName()) {
            case "LanguageActivity":
                view(activity, "imageRight").performClick();
                break;
            case "OnboardingActivity":
                // Four taps on titleText, each followed by 600 ms of looper time for the page to
                // turn.
                for (int page = 0; page < 4; page++) {
                    view(activity, "titleText").performClick();
                    idle(Duration.ofMillis(600));
                }
                break;
            case "PermissionActivity":
                view(activity, "label").performClick();
                break;
            case "FavoriteActivity":
                view(activity, "ivTick").performClick();
                break;
            default:
        }
    }

    /** A view of the screen's binding, by the binding's field (or Kotlin property) name. */
    private static View view(Activity activity, String field) throws Exception {
        // Every screen visited must expose a public getMBinding; otherwise getMethod throws and
        // the session fails.
        Object binding = activity.getClass().getMethod("getMBinding").invoke(activity);
        try {
            // getField finds public fields only, so bindings that expose their views as properties
            // fall through to the getter below.
            return (View) binding.getClass().getField(field).get(binding);
        } catch (NoSuchFieldException e) {
            // The getter name is built from the field name; for example, "imageRight" becomes
            // "getImageRight".
            String getter = "get" + Character.toUpperCase(field.charAt(0)) + field.substring(1);
            return (View) binding.getClass().getMethod(getter).invoke(binding);
        }
    }

    private static void save(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view has zero width or height, so the screen must have
        // been laid out. At xhdpi one dp is two pixels, so a view of 360 x 640 dp gives a 720 x
        // 1280 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
