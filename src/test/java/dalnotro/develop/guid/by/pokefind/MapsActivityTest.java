/*
 * Checks MapsActivity start-up through AppRun with a network fix at 53.9, 27.56. It covers the
 * shown id, the start dialog, the permission request, the coordinates toast and camera, and the
 * location listener's lifetime. It also checks the GPS-off prompt, the denied-permission toast,
 * and a dialog reached by tapping a button eleven times. runTasks is never called here, so any
 * task a test starts stays queued.
 */
package dalnotro.develop.guid.by.pokefind;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

    @Test
    public void startShowsIdStartDialogAndLocation() {
        MapsActivity activity = AppRun.start(true, true, 53.9, 27.56);
        assertNotNull(activity.getFragmentManager().findFragmentById(R.id.map));
        String id = ((TextView) activity.findViewById(R.id.tv_id)).getText().toString();
        // A round trip through UUID proves the id is a canonical UUID string.
        assertEquals(id, UUID.fromString(id).toString());
        assertEquals(Integer.valueOf(1), shadowOf(activity).getLastShownDialogId());
        assertTrue(shadowOf(activity).getDialogById(1).isShowing());
        assertEquals(ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The fix from AppRun.start comes back in the toast unchanged.
        assertTrue(ShadowToast.showedToast("Your current coordinates\nLatitude: 53.9Longitude: 27.56"));
        CameraUpdate camera = AppRun.map(activity).getCamera();
        assertEquals(53.9, camera.target.latitude, 0);
        assertEquals(27.56, camera.target.longitude, 0);
        assertEquals(15, camera.zoom, 0);
        ShadowLocationManager locationManager = shadowOf(activity.getSystemService(LocationManager.class));
        // Exactly one listener exists while the activity is resumed, and none after destroy.
        assertEquals(1, locationManager.getLocationUpdateListeners().size());
        AppRun.controller.pause().stop().destroy();
        assertTrue(locationManager.getLocationUpdateListeners().isEmpty());

        // A second activity shows the same id, so the id outlives the first instance.
        MapsActivity next = Robolectric.buildActivity(MapsActivity.class).setup().get();
        assertEquals(id, ((TextView) next.findViewById(R.id.tv_id)).getText().toString());
    }

    @Test
    public void gpsOffAsksToSwitchOnLocationServices() {
        AppRun.start(true, false, 53.9, 27.56);
        assertEquals("Switch on Location Services", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertFalse(ShadowToast.showedToast("Your current coordinates\nLatitude: 53.9Longitude: 27.56"));
    }

    @Test
    public void deniedPermissionIsToasted() {
        AppRun.start(false, true, 53.9, 27.56);
        assertTrue(ShadowToast.showedToast("No GPS Permission granted"));
    }

    @Test
    public void eleventhTapAfterRefreshOpensHiddenDialog() {
        MapsActivity activity = AppRun.start(true, true, 53.9, 27.56);
        activity.findViewById(R.id.i_btn_refresh).performClick();
        // The refresh button stays disabled because its queued tasks are never run here.
        assertFalse(activity.findViewById(R.id.i_btn_refresh).isEnabled());
        View button = activity.findViewById(R.id.btn_pashalka);
        assertEquals(View.VISIBLE, button.getVisibility());
        // Ten taps leave no dialog 2; the eleventh tap shows it and hides the button.
        for (int i = 0; i < 10; i++) {
            button.performClick();
        }
        assertNull(shadowOf(activity).getDialogById(2));
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals(Integer.valueOf(2), shadowOf(activity).getLastShownDialogId());
        assertTrue(shadowOf(activity).getDialogById(2).isShowing());
        assertEquals(View.GONE, button.getVisibility());
    }
}
