package dalnotro.develop.guid.by.pokefind;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric hosts MapsActivity, with the location permission granted and a network
 * fix at -Dlat, -Dlon; refresh is tapped once against the server that -Dserver.url names, and
 * what the screen then shows is printed, each marker through its info window. Run with -Dtest=MapsActivityStart.
 */
@RunWith(RobolectricTestRunner.class)
public class MapsActivityStart {

    @Test
    public void start() {
        // lat and lon default to 53.9 and 27.56. A value that is not a number throws
        // NumberFormatException.
        MapsActivity activity = AppRun.start(true, true, Double.parseDouble(System.getProperty("lat", "53.9")),
                Double.parseDouble(System.getProperty("lon", "27.56")));
        AppRun.refresh(activity);
        // Dialog 1 is the start dialog. If it was never shown, getDialogById returns null and this
        // line throws.
        System.out.println("start dialog showing: " + shadowOf(activity).getDialogById(1).isShowing());
        System.out.println("tv_id: " + ((TextView) activity.findViewById(R.id.tv_id)).getText());
        System.out.println("tv_total_queue: " + ((TextView) activity.findViewById(R.id.tv_total_queue)).getText());
        System.out.println("tv_queue_position: " + ((TextView) activity.findViewById(R.id.tv_queue_position)).getText());
        for (String toast : AppRun.toasts()) {
            System.out.println("toast: " + toast.replace('\n', ' '));
        }
        for (Marker marker : AppRun.map(activity).getMarkers()) {
            TextView info = (TextView) marker.showInfoWindow().findViewById(R.id.tv_info);
            // Newlines are flattened so that each marker prints on one line.
            System.out.println("marker's info window: " + info.getText().toString().replace('\n', ' '));
        }
    }
}
