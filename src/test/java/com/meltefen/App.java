package com.meltefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.meltefen.utils.Common;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Backend;

/** Drives the app as a person would: from the launcher, screen by screen, against the backend stand-in. */
public final class App {
    public static Activity current;

    /** Starts the backend stand-in and the launcher activity that the manifest names. */
    public static Activity launch() {
        Backend.start();
        retrofitOnMainThread();
        installProviders();
        // A device has an id; Robolectric's has none until one is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "4f1c2d3e5a6b7c8d");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(intent);
    }

    /** From the launcher: on a first launch English, then the guest home. */
    public static Activity guestHome() {
        return guestHome(R.id.bt_english);
    }

    /** The guest home, with this language's button (bt_english or bt_arabic) tapped on a first launch's language screen. */
    public static Activity guestHome(int language) {
        launch();
        settle(2000);
        follow();
        if (current.findViewById(language) != null) { // the language screen of a first launch
            click(language);
            follow();
        }
        settle(2000);
        return current;
    }

    /** From the guest home's login title: signs in, and opens the screen the app routes to. */
    public static Activity signIn(String email, String password) {
        guestHome();
        click(R.id.login_text_title);
        follow();
        type(R.id.et_email, email);
        type(R.id.et_password, password);
        click(R.id.tv_login_old);
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; ) {
            settle(100); // the token and login requests, until the app routes
        }
        follow();
        settle(2000);
        return current;
    }

    /** Retrofit hands its replies to Android's main thread only where the VM names itself Dalvik, as a device's does. */
    private static void retrofitOnMainThread() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, App.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** The system creates the manifest's content providers at start; Robolectric leaves that to the test. */
    private static void installProviders() {
        try {
            android.content.pm.PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS | android.content.pm.PackageManager.GET_META_DATA);
            for (android.content.pm.ProviderInfo p : info.providers) {
                Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class)).create(p);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the activity an intent names, as the system would. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle(300);
        return current;
    }

    /** A person allows the permission that the current screen last asked for. */
    public static void allow(String permission) {
        ShadowActivity.PermissionsRequest asked = shadowOf(current).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    /**
     * Lets the app run for a while: background calls finish, posted and delayed work runs. The
     * main looper's clock moves at least as far as the wall clock, on a slow machine too.
     */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        for (long idled = 0; idled < millis || System.currentTimeMillis() < end; idled += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Opens the activity that the app started last (Robolectric hands that one first), or returns
     * null when it started none. A screen that asks the server first starts it when the reply comes.
     */
    public static Activity follow() {
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; ) {
            settle(100);
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the earlier ones, left behind
        }
        return next == null ? null : open(next);
    }

    public static void click(int id) {
        current.findViewById(id).performClick();
        settle(300);
    }

    public static void type(int id, String text) {
        ((EditText) current.findViewById(id)).setText(text);
    }

    /** The texts a person sees: the current activity's visible texts, then each open dialog's (a survey sheet may open over an alert). */
    public static String screen() {
        StringBuilder out = new StringBuilder(current.getClass().getSimpleName()).append(":\n");
        texts(current.getWindow().getDecorView(), out);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            out.append("dialog:\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    /** Taps the bar's about icon; true when the survey sheet opens on the general survey page. */
    public static boolean aboutOpensTheSurvey() {
        click(R.id.right_button);
        settle(1500);
        WebView survey = ShadowDialog.getLatestDialog().findViewById(com.lanridor.customerpulsesurvey.R.id.bottom_web_view);
        return shadowOf(survey).getLastLoadedUrl().startsWith(Common.lanriDorSurveyGeneralLink);
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) out.append("  ").append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Taps what shows a text (a button, a link, a menu row): in the latest dialog if it shows one, else on the screen. */
    public static void tap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        if (view == null) view = find(current.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on\n" + screen());
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        settle(300);
    }

    /** Picks the row with a text in the list that the latest dialog shows. */
    public static void pick(String text) {
        android.widget.ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (String.valueOf(list.getAdapter().getItem(i)).equals(text)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                settle(300);
                return;
            }
        }
        throw new AssertionError("no row \"" + text + "\"");
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
