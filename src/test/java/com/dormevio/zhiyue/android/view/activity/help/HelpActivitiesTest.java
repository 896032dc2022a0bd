/*
 * Drives the help-post and tag-selector screens under Robolectric against a local Backend. The
 * tests check selection limits, title handling, location and geocode handling, the tag hand-off
 * and the submit flow. Each test starts a fresh backend and a created HelpTougaoActivity. Network
 * answers are posted to the main looper, so waitFor idles it until a condition holds.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.amap.api.services.geocoder.*;
import com.dormevio.zhiyue.android.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class HelpActivitiesTest {
    Backend backend;
    HelpTougaoActivity activity;
    Button submit;

    @Before
    public void open() throws Exception {
        // A fresh server per test, which rereads the tags file so that changes to its tags field
        // don't leak between tests.
        backend = new Backend(8357);
        // Granted before setup so that onCreate starts GPS updates directly instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity = Robolectric.buildActivity(HelpTougaoActivity.class).setup().get();
        submit = activity.findViewById(R.id.primary_button);
    }

    @After
    public void stopBackend() {
        // Frees the port for the next test's backend.
        backend.stop();
    }

    /**
     * Up to 100 rounds of 50 ms, about 5 seconds, idling the main looper each round so posted
     * answers run. On timeout it returns quietly and the next assertion fails.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static HelpTagSelectorActivity selector(Intent intent) throws InterruptedException {
        HelpTagSelectorActivity selector = Robolectric.buildActivity(HelpTagSelectorActivity.class, intent).setup().get();
        // Tags arrive later; if they never do, this returns after the full wait with an empty
        // grid.
        waitFor(() -> selector.tagGrid.getChildCount() > 0);
        return selector;
    }

    static TextView tag(HelpTagSelectorActivity selector, int position) {
        // A child index equals the item position only while every tag is laid out, as with these
        // six.
        return (TextView) selector.tagGrid.getChildAt(position);
    }

    void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void selectorShowsTheFirstEntrysChildrenOrTheNotice() throws Exception {
        HelpTagSelectorActivity selector = selector(new Intent());
        // The six tags and the name at position 4 come from stubs/tags.json.
        assertEquals(6, selector.tagGrid.getChildCount());
        assertEquals("问路", tag(selector, 4).getText().toString());

        // An empty list is expected to give the error_get_fail toast.
        backend.tags = "[]";
        selector(new Intent());
        assertEquals(activity.getString(R.string.error_get_fail), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // With no server, the selector is expected to show nothing and stay silent.
        backend.stop();
        assertNull(selector(new Intent()).tagGrid.getAdapter());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void multiSelectKeepsThreeAndHandsThemBack() throws Exception {
        HelpTagSelectorActivity selector = selector(new Intent());
        // Four picks in a row; the fourth is refused with a toast.
        for (int i = 0; i < 4; i++) {
            tag(selector, i).performClick();
        }
        assertEquals("最多只能选三个标签", ShadowToast.getTextOfLatestToast());
        // A second tap on position 1 deselects it, leaving positions 0 and 2 in pick order.
        tag(selector, 1).performClick();
        assertTrue(selector.submitButton.isEnabled());

        selector.submitButton.performClick();
        Intent result = shadowOf(selector).getResultIntent();
        assertEquals(Arrays.asList("11", "13"), result.getStringArrayListExtra("tagIds"));
        assertEquals(Arrays.asList("寻人", "租房"), result.getStringArrayListExtra("tagNames"));
    }

    @Test
    public void singleSelectMovesAndClearsTheOneTag() throws Exception {
        HelpTagSelectorActivity selector = selector(new Intent().putExtra("singleSelect", true));
        tag(selector, 0).performClick();
        // Picking position 4 moves the single mark off position 0.
        tag(selector, 4).performClick();
        assertFalse(tag(selector, 0).isActivated());
        // Tapping the marked tag again clears it and disables submit.
        tag(selector, 4).performClick();
        assertFalse(tag(selector, 4).isActivated());
        assertFalse(selector.submitButton.isEnabled());

        tag(selector, 2).performClick();
        selector.submitButton.performClick();
        assertEquals("13", shadowOf(selector).getResultIntent().getStringExtra("tagId"));
    }

    @Test
    public void titleCountsCutsAndGatesSubmit() {
        // Counted after trimming, so the count is 2; a title this short leaves submit unclickable.
        type(R.id.title_edit, "  标题  ");
        assertEquals("2/50", activity.titleCountText.getText().toString());
        assertFalse(submit.isClickable());

        // Ten characters repeated five times gives exactly 50, so the three extra characters are
        // cut off.
        String title = "一二三四五六七八九十".repeat(5);
        type(R.id.title_edit, title + "多出来");
        assertEquals(title, activity.titleEdit.getText().toString());
        assertEquals("50/50", activity.titleCountText.getText().toString());
        assertTrue(submit.isClickable());
    }

    @Test
    public void tappingTheHintShowsTheDescription() {
        activity.findViewById(R.id.hint).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.hint).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_lhut_desc).getVisibility());
    }

    @Test
    public void firstFixKeepsLatLngThenTheGeocodedAddress() {
        LocationManager manager = activity.getSystemService(LocationManager.class);
        Location location = new Location("gps");
        location.setLatitude(31.2);
        location.setLongitude(121.5);
        // The shadow delivers the fix to the GPS listener, and idle runs that listener.
        shadowOf(manager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
        // Joined as latitude, then a comma, then longitude.
        assertEquals("31.2,121.5", activity.latLng);
        // After one fix, the updates are expected to be removed.
        assertTrue(shadowOf(manager).getLocationRequests("gps").isEmpty());

        // AMap's servers can't be reached, so the geocode's answers are handed in.
        TougaoGeocodeListener listener = new TougaoGeocodeListener(new TougaoLocationListener(activity));
        RegeocodeAddress address = new RegeocodeAddress();
        address.setFormatAddress("大道1号");
        RegeocodeResult result = new RegeocodeResult(null, address);
        // With code 1001 the address stays unset.
        listener.onRegeocodeSearched(result, 1001);
        assertNull(activity.address);

        listener.onRegeocodeSearched(result, 1000);
        assertEquals("大道1号", activity.address);
        // A code-1000 answer also sets the status to 0.
        assertEquals(0, activity.locationStatus);
        // A neighbourhood, when present, wins over the formatted address, and a building wins over
        // both.
        address.setNeighborhood("陆家嘴");
        listener.onRegeocodeSearched(result, 1000);
        assertEquals("陆家嘴", activity.address);
        address.setBuilding("金茂大厦");
        listener.onRegeocodeSearched(result, 1000);
        assertEquals("金茂大厦", activity.address);
    }

    @Test
    public void chosenTagsGoIntoTheDraft() throws Exception {
        activity.findViewById(R.id.secondary_button).performClick();
        // The same intent builds the selector, so it runs in multi-select mode.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        HelpTagSelectorActivity selector = selector(intent);
        tag(selector, 3).performClick();
        selector.submitButton.performClick();
        // Hands the selector's result to onActivityResult.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        // Position 3 is tag 14, named 求职.
        assertEquals(Arrays.asList("14"), activity.draft.tagIds);
        assertEquals("求职", ((Button) activity.findViewById(R.id.secondary_button)).getText().toString());
    }

    @Test
    public void submitSendsTheDraftAndTheDialogEndsTheScreen() throws Exception {
        type(R.id.title_edit, "  寻找走失小狗 ");
        type(R.id.desc_edit, "白色");
        type(R.id.contact_edit, "13800000000");
        // Set directly, because no fix arrives in this test.
        activity.latLng = "31.2,121.5";
        activity.address = "陆家嘴";
        submit.performClick();
        // The progress header shows while the contact is saved and hides once the post's dialog is
        // up.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.header_progress).getVisibility());
        waitFor(() -> activity.resultDialog != null);
        assertEquals(View.GONE, activity.findViewById(R.id.header_progress).getVisibility());
        // Index 1, because the contact was kept first. The title is trimmed, and with no tags
        // chosen the tagIds key is left out.
        assertEquals("{\"title\":\"寻找走失小狗\",\"description\":\"白色\",\"latLng\":\"31.2,121.5\",\"address\":\"陆家嘴\","
                + "\"contact\":{\"phone\":\"13800000000\"}}", backend.saved.get(1));

        // Pressing OK is expected to set RESULT_OK and finish the screen.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noContactSendsNoPost() throws Exception {
        // With the contact box empty, the backend refuses the contact, so a toast follows and no
        // post is sent.
        submit.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.save_contact_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.saved.isEmpty());
    }
}
