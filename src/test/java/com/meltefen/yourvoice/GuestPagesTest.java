package com.meltefen.yourvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.App;
import com.meltefen.R;
import com.meltefen.activities.ChatBotActivity;
import com.meltefen.activities.Dashboard.AboutFewaAppActivity;
import com.meltefen.activities.GuestActivity;
import com.meltefen.activities.GuestAboutPageActivity;
import com.meltefen.activities.NewsDetailsActivity;
import com.meltefen.adapters.MarkerInfoWindowAdapter;
import com.meltefen.api.model.LocationList;
import com.meltefen.fragments.FindLocationFragment;
import com.meltefen.utils.Common;
import com.meltefen.utils.Utils;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The guest home's other pages: news, contact us, locations, settings, about, the SOS menu. */
@RunWith(RobolectricTestRunner.class)
public class GuestPagesTest {

    @Before
    public void start() {
        Screens.freshProcess();
    }

    /** The view of the fragment the guest home's tab shows. */
    private static View tab() {
        return ((AppCompatActivity) App.current).getSupportFragmentManager().findFragmentById(R.id.tab_container).getView();
    }

    @Test
    public void newsItemOpensWithItsTextAndTheGeneralSurvey() {
        App.guestHome();
        RecyclerView news = App.current.findViewById(R.id.rv_news);
        news.getChildAt(0).performClick();
        App.follow();
        App.settle(1500);
        assertTrue(App.current instanceof NewsDetailsActivity);
        assertEquals("Winter water-saving campaign", ((TextView) App.current.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Fix dripping taps: one tap can waste 20 litres a day.", ((TextView) App.current.findViewById(R.id.tv_detail_txt)).getText().toString());

        assertTrue(App.aboutOpensTheSurvey());
        // Closed, the sheet leaves the page usable: no spinner stays over it.
        Screens.press("Close");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertTrue(!dialog.isShowing() || dialog.findViewById(R.id.loader_view) == null);
    }

    @Test
    public void contactUsShowsTheOfficesNavigatesAndOpensTheChat() throws Exception {
        App.guestHome();
        App.click(R.id.item_callus);
        App.settle(1500);
        String screen = App.screen();
        assertTrue(screen, screen.contains("Head Office") && screen.contains("Umm Al Quwain"));
        // The fourth office is selected first.
        assertEquals("Hamad Bin Abdullah Road, Fujairah", ((TextView) tab().findViewById(R.id.tv_address)).getText().toString());

        // Robolectric draws no map: the office pin, which has no tag, gets no popup from the adapter the
        // page gives its map, as the map asks on a tap of the pin.
        assertEquals(null, new MarkerInfoWindowAdapter(App.current).getInfoContents(pin(null)));

        tab().findViewById(R.id.rl_addressContainer).performClick();
        Intent directions = Screens.started();
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=25.1288%2C56.3265", directions.getData().toString());

        tab().findViewById(R.id.ic_chat).performClick();
        assertTrue(App.follow() instanceof ChatBotActivity);
        assertEquals(Utils.chatBotURL, shadowOf((WebView) App.current.findViewById(R.id.web1)).getLastLoadedUrl());
    }

    @Test
    public void findLocationLoadsTheOfficesForTheMapAndTheList() {
        App.guestHome();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        App.click(R.id.item_location);
        App.settle(2000);
        List<String> offices = new ArrayList<>();
        for (LocationList l : FindLocationFragment.locationList) offices.add(l.MainArea1 + " " + l.PhoneNumber);
        assertEquals("[Sharjah Customer Centre 065550101, Ajman Customer Centre 067440202]", offices.toString());
        // Robolectric has no Google Play services: the map tab says so, and no device location
        // arrives, which the tabs wait for before they show the offices.
        assertTrue(App.screen().contains("won't run without Google Play services"));
        RecyclerView list = tab().findViewById(R.id.rv_locations);
        assertEquals(null, list.getAdapter());

        // The search names the regions; the one picked is the one asked for.
        tab().findViewById(R.id.right_button2).performClick();
        String menu = App.screen();
        assertTrue(menu, menu.contains("Sharjah") && menu.contains("Al Ain") && !menu.contains("Region"));
        App.tap("Ajman");
        App.settle(1500);
        assertEquals(1, FindLocationFragment.locationList.size());
        assertEquals("Ajman Customer Centre", FindLocationFragment.locationList.get(0).MainArea1);

        // Payment points in the region picked; as for the offices, the list is read as it arrived.
        App.tap("Payment points");
        App.settle(1500);
        List<String> points = new ArrayList<>();
        for (LocationList l : FindLocationFragment.locationList) points.add(l.MainArea1 + " " + l.MainArea2);
        assertEquals("[Al Rashidiya Payment Point نقطة دفع الراشدية, Al Nuaimiya Payment Point نقطة دفع النعيمية]", points.toString());
    }

    @Test
    public void findLocationLeavesNoSpinnerWhenTheDeviceGivesNoLocation() {
        App.guestHome();
        App.click(R.id.item_location);
        App.settle(2000);
        // A person allows the location when asked; without Google Play services the fetch fails.
        App.allow(Manifest.permission.ACCESS_FINE_LOCATION);
        App.settle(1500);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertTrue(!dialog.isShowing() || dialog.findViewById(R.id.loader_view) == null);
    }

    @Test
    public void anOfficesPinSpeaksArabicOnAnArabicScreen() throws Exception {
        App.guestHome(R.id.bt_arabic);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        App.click(R.id.item_location);
        App.settle(2000);
        // Robolectric draws no map: the pin's popup is asked for as the map asks on a tap of the pin,
        // from the adapter the map tab gives its map, with the office in the marker's tag.
        View popup = new MarkerInfoWindowAdapter(App.current).getInfoContents(pin(FindLocationFragment.locationList.get(0)));
        assertEquals("مركز خدمة الشارقة", ((TextView) popup.findViewById(R.id.tv_mainArea)).getText().toString());
        assertEquals("النهدة", ((TextView) popup.findViewById(R.id.tv_subArea)).getText().toString());
    }

    /** A map pin with the given tag. */
    private static Marker pin(Object tag) throws Exception {
        Constructor<?> make = Marker.class.getDeclaredConstructors()[0];
        Object delegate = Proxy.newProxyInstance(make.getParameterTypes()[0].getClassLoader(), new Class<?>[]{make.getParameterTypes()[0]},
                (proxy, method, args) -> method.getReturnType() == IObjectWrapper.class ? ObjectWrapper.wrap(tag) : null);
        make.setAccessible(true);
        return (Marker) make.newInstance(delegate);
    }

    @Test
    public void settingsChangeTheFontSizeThemeAndLanguage() {
        App.guestHome();
        App.click(R.id.item_settings);
        App.click(R.id.font_plus);
        // The screen restarts on the settings tab with the larger text.
        assertTrue(App.follow() instanceof GuestActivity);
        assertEquals(1.25f, App.current.getResources().getConfiguration().fontScale, 0.001);
        assertEquals("1.25", Common.getDataFromPref(Common.fontSizeScale, App.current));
        assertTrue(App.current.findViewById(R.id.item_settings).isSelected());

        App.click(R.id.iv_green);
        App.follow();
        assertEquals("green", Common.getDataFromPref(Common.themeIdentifier, App.current));
        ((android.widget.Switch) App.current.findViewById(R.id.sw_blackwhite)).setChecked(true);
        App.follow();
        assertEquals("black", Common.getDataFromPref(Common.themeIdentifier, App.current));
        assertEquals("yes", Common.getDataFromPref(Common.isGrayScale, App.current));

        App.click(R.id.arabic_btn);
        Screens.press("Yes");
        App.follow();
        assertEquals("ar", Common.getDataFromPref(Common.languageIdentifier, App.current));
        assertEquals("ar", App.current.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void aboutPagesOpen() {
        App.guestHome();
        App.click(R.id.item_settings);
        App.click(R.id.btn_about);
        assertTrue(App.follow() instanceof AboutFewaAppActivity);
        assertTrue(App.screen().contains("About the app"));
        // No screen opens the guest about page: the system starts it from the manifest.
        App.open(new Intent(App.current, GuestAboutPageActivity.class));
        assertEquals("file:///android_asset/aboutFewaEn.html", shadowOf((WebView) App.current.findViewById(R.id.about_webview)).getLastLoadedUrl());
    }

    @Test
    public void sosMenuCallsTheEmergencyNumbers() {
        App.guestHome();
        App.click(R.id.item_fab);
        assertEquals(View.VISIBLE, App.current.findViewById(R.id.sos_layout_main).getVisibility());
        App.click(R.id.ll_fab_water);
        assertTrue(App.screen().contains("Do you want to call (992)?"));
        // Without the phone permission the first tap asks for it, the next one calls.
        Screens.press("Call");
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(App.current).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        App.click(R.id.ll_fab_water);
        Screens.press("Call");
        Intent call = Screens.started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:992", call.getData().toString());
    }
}
