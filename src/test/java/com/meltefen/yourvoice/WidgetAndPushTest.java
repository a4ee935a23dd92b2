/*
 * Drives two parts of the app that the system starts, rather than a screen. First, the home-screen
 * widget is placed through Robolectric's widget host and set up through its configuration
 * activity; the test then checks its texts and that it fits the minimum size it declares. Second,
 * the Firebase messaging service receives a data message, and the test checks that it posts a
 * notification on a registered channel and that tapping it opens SplashActivity. The nested shadow
 * replaces Robolectric's AppWidgetManager shadow for every test in the class, so widget updates
 * from different threads are applied one after another.
 */
package com.meltefen.yourvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.meltefen.App;
import com.meltefen.EtihadWEWidget;
import com.meltefen.EtihadWEWidgetConfigureActivity;
import com.meltefen.R;
import com.meltefen.activities.SplashActivity;
import com.meltefen.firebase.MyFirebaseMessagingService;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.xmlpull.v1.XmlPullParser;

/** The home-screen widget and push notifications: parts the system starts, not a screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetAndPushTest.OneUpdateAtATime.class)
public class WidgetAndPushTest {

    /**
     * The widget updates from the main thread and from its request's thread, as a device's
     * system service takes them; Robolectric's widget host draws each update into one view, so
     * it takes them one at a time.
     */
    @Implements(AppWidgetManager.class)
    public static class OneUpdateAtATime extends ShadowAppWidgetManager {
        @Implementation
        @Override
        protected synchronized void updateAppWidget(int appWidgetId, RemoteViews views) {
            super.updateAppWidget(appWidgetId, views);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real font sizes, for the widget's height
    public void configuredWidgetShowsTheAmountDue() throws Exception {
        // Started before the configuration screen opens, because the account number and amount
        // checked below come from the data it serves.
        Backend.start();
        Context app = RuntimeEnvironment.getApplication();
        // The shadow of the application's AppWidgetManager acts as the launcher's widget host;
        // createWidget and getViewFor both go through it.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The launcher places the widget, then opens its configuration screen.
        int id = widgets.createWidget(EtihadWEWidget.class, R.layout.etihad_w_e_widget);
        // The configure intent carries the id returned by createWidget, which tells the
        // configuration activity which widget it sets up.
        App.open(new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, EtihadWEWidgetConfigureActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        App.type(R.id.appwidget_text, "Home");
        App.click(R.id.add_button);
        App.settle(2000);
        // getViewFor gives the view Robolectric built from the latest RemoteViews applied to this
        // id, so it shows what the configuration's update drew.
        View widget = widgets.getViewFor(id);
        assertEquals("Home", ((TextView) widget.findViewById(R.id.appwidget_text)).getText().toString());
        assertEquals("100000000001", ((TextView) widget.findViewById(R.id.tv_accountNumber)).getText().toString());
        assertEquals("412.75", ((TextView) widget.findViewById(R.id.tv_amountDue)).getText().toString());
        // After adding the widget, the configuration activity must close itself and not stay on
        // top of the launcher.
        assertTrue(App.current.isFinishing());
        // At the smallest size the launcher gives it, the widget holds all its views.
        XmlResourceParser info = app.getResources().getXml(R.xml.etihad_w_e_widget_info);
        // Each next() call advances the parser, so the empty loop stops on the first start tag,
        // the root element whose attributes are read next.
        while (info.next() != XmlPullParser.START_TAG) { } // to <appwidget-provider>
        // The TypedArray keeps the order of the attribute array: index 0 is minWidth and index 1
        // is minHeight, and the 0 passed below is the default when an attribute is absent.
        TypedArray size = app.obtainStyledAttributes(info, new int[] {android.R.attr.minWidth, android.R.attr.minHeight});
        // The width is fixed at minWidth and the height is left unbounded, so the measured height
        // is what the content needs at that width.
        widget.measure(View.MeasureSpec.makeMeasureSpec(size.getDimensionPixelSize(0, 0), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // If the content is too tall, the failure message shows both numbers, for example "130px
        // needed, minHeight 110px".
        assertTrue(widget.getMeasuredHeight() + "px needed, minHeight " + size.getDimensionPixelSize(1, 0) + "px", widget.getMeasuredHeight() <= size.getDimensionPixelSize(1, 0));
    }

    @Test
    public void pushMessageShowsANotificationThatOpensTheApp() throws Exception {
        // setupService creates the service and runs its onCreate, as the system does before it
        // delivers a message.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // A data-only message: the title and message keys carry the texts, and there is no
        // notification payload for the platform to show on its own.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.example").addData("title", "Water cut on Friday").addData("message", "Al Nahda, 9:00-13:00").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotification(0) returns the notification posted with id 0 and no tag, so the service
        // must post under that id.
        Notification notification = shadowOf(manager).getNotification(0);
        // From API 26, a notification posted on a channel that was never created is not shown, so
        // the service must create its channel before posting.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        // The content text must be the value of the title key, not of the message key.
        assertEquals("Water cut on Friday", shadowOf(notification).getContentText());
        // Sending the content PendingIntent acts as a tap; Robolectric records the started
        // activity on the application instead of launching it.
        notification.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
    }
}
