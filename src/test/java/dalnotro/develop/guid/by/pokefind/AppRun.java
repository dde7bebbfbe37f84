/*
 * Drives MapsActivity under Robolectric. start sets permissions and location, builds and resumes
 * the activity, answers its permission request and drains the main looper. It also installs a
 * paused executor in a static field, so AsyncTask background work waits until runTasks or refresh
 * runs it. start must come before runTasks and refresh, because executor is set only there. The
 * controller field lets a test move the same activity through later lifecycle steps.
 */
package dalnotro.develop.guid.by.pokefind;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Does the host's part for MapsActivity, as Android would: starts it, answers its location
 * request, gives the location manager a network fix, and runs the tasks that it starts.
 */
class AppRun {
    private static PausedExecutorService executor;
    static ActivityController<MapsActivity> controller;

    static MapsActivity start(boolean granted, boolean gpsOn, double lat, double lon) {
        executor = new PausedExecutorService();
        // Installed before the activity is built, so tasks it starts at once are queued too.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            // Granted ahead of setup, so the activity's own permission check already sees it.
            shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        }
        ShadowLocationManager locationManager = shadowOf(app.getSystemService(LocationManager.class));
        // The network provider is always on and carries the only fix; the gps flag only sets
        // whether GPS reports enabled.
        locationManager.setProviderEnabled(NETWORK_PROVIDER, true);
        locationManager.setProviderEnabled(GPS_PROVIDER, gpsOn);
        Location fix = new Location(NETWORK_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        locationManager.setLastKnownLocation(NETWORK_PROVIDER, fix);

        controller = Robolectric.buildActivity(MapsActivity.class).setup();
        MapsActivity activity = controller.get();
        // Assumes setup made a permission request; without one, request is null and the next line
        // throws. Only one grant result is sent, for the first permission asked.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Runs the background work of every task started so far, then their results on the main thread.
     */
    static void runTasks() {
        // Background work runs first, then the looper, because results are posted to the main
        // thread from the background part. Anything a result starts stays queued until the next
        // call.
        executor.runAll();
        shadowOf(getMainLooper()).idle();
    }

    static void refresh(MapsActivity activity) {
        activity.findViewById(R.id.i_btn_refresh).performClick();
        runTasks();
    }

    static GoogleMap map(MapsActivity activity) {
        // A one-element array lets the callback store the map. It is read right after getMapAsync,
        // so it is null unless the callback ran within that call.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        return map[0];
    }

    static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // The toast text is read by reflection from the shadow's private "text" field.
            texts.add(ReflectionHelpers.getField(Shadow.extract(toast), "text"));
        }
        return texts;
    }
}
