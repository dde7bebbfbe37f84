/*
 * Drives MapsActivity against TestServer and checks what each service answer turns into on screen.
 * That covers spawn markers with icons and snippets, the queue place and its colour, scan progress
 * toasts, nearby-user markers and the failure toast. Each test sets answers, starts a search or
 * ticks the humans box, runs the queued tasks, then reads the map, views, toasts and recorded
 * requests. Calls given no answer get HTTP 500.
 */
package dalnotro.develop.guid.by.pokefind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.sun.net.httpserver.HttpExchange;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebServiceTest {
    /**
     * The toast shown when a call fails; tests count it to show that one failure gives one toast.
     */
    private static final String WRONG = "Что-то пошло не так. Попробуйте ещё раз.\nSomething wrong. Lets try again.";
    private TestServer server;
    private MapsActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server starts first, so server.url is set before the activity starts any request.
        server = new TestServer();
        activity = AppRun.start(true, true, 53.9, 27.56);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void searchMarksUnexpiredSpawns() {
        Date soon = new Date(System.currentTimeMillis() + 600_000);
        // Five entries, only two of them usable. Pidgey expired ten minutes ago, 152 lies past the
        // 151 kinds, and the Bulbasaur entry has no position or expiry. Only Pikachu and Magikarp
        // should get markers, in that order.
        server.answers.put("pokemon/list", "[" + TestServer.spawn(25, "Pikachu", 0.25, soon) + ","
                + TestServer.spawn(129, "Magikarp", 3.7, soon) + ","
                + TestServer.spawn(16, "Pidgey", 0.1, new Date(System.currentTimeMillis() - 600_000)) + ","
                + TestServer.spawn(152, "Mewtwo II", 0.2, soon) + ",{\"pokeuid\":1,\"name\":\"Bulbasaur\",\"distance\":0.3}]");
        AppRun.refresh(activity);

        HttpExchange request = server.requests.get("pokemon/list");
        // The fix's latitude and longitude are appended to the call path.
        assertEquals("/pgoweb/rest/pokemon/list/53.9/27.56", request.getRequestURI().getPath());
        assertEquals(text(R.id.tv_id), request.getRequestHeaders().getFirst("userGUID"));
        assertTrue(request.getRequestHeaders().get("User-Agent").toString().contains("Device: "));
        List<Marker> markers = AppRun.map(activity).getMarkers();
        assertEquals(2, markers.size());
        assertEquals(R.drawable.poke_25, markers.get(0).getIcon().resourceId);
        // 0.25 km shows as 250 m and 3.7 km as 3 km, so whole kilometres show without the
        // fraction. The expiry shows as local HH:mm:ss.
        assertEquals("Pikachu\nDistance: 250 m\nExpired: " + TestServer.time(soon), markers.get(0).getSnippet());
        assertEquals(R.drawable.poke_129, markers.get(1).getIcon().resourceId);
        assertEquals("Magikarp\nDistance: 3 km\nExpired: " + TestServer.time(soon), markers.get(1).getSnippet());
        assertTrue(ShadowToast.showedToast("Покемонов найдено / Pokemon found: 2"));
        // After a finished search the progress bar is at 100 and refresh is enabled again.
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());
        assertTrue(activity.findViewById(R.id.i_btn_refresh).isEnabled());
    }

    @Test
    public void failedSearchSaysSomethingWrong() {
        // The queue and progress calls answer but pokemon/list does not, so exactly one failure
        // toast must appear.
        server.answers.put("users/positionQueue", "{\"isLoading\":true,\"total\":1,\"position\":1}");
        server.answers.put("user/loadProgress", "{\"isLoading\":true,\"steps\":\"1\",\"curStep\":\"1\"}");
        AppRun.refresh(activity);
        assertEquals(1, Collections.frequency(AppRun.toasts(), WRONG));
        assertTrue(activity.findViewById(R.id.i_btn_refresh).isEnabled());
    }

    @Test
    public void infoWindowShowsSnippet() {
        server.answers.put("pokemon/list", "[" + TestServer.spawn(7, "Squirtle", 0.5,
                new Date(System.currentTimeMillis() + 600_000)) + "]");
        AppRun.refresh(activity);
        Marker marker = AppRun.map(activity).getMarkers().get(0);
        View window = marker.showInfoWindow();
        assertEquals(marker.getSnippet(), ((TextView) window.findViewById(R.id.tv_info)).getText().toString());
    }

    @Test
    public void queuePlaceIsRedBehindOthersElseGreen() {
        // Place 2 of 5 is red; 2 of 2 is green, as is an empty answer, which reads 0 of 0.
        server.answers.put("users/positionQueue", "{\"isLoading\":true,\"total\":5,\"position\":2}");
        AppRun.refresh(activity);
        assertQueue("5", "2", Color.RED);
        server.answers.put("users/positionQueue", "{\"isLoading\":true,\"total\":2,\"position\":2}");
        AppRun.refresh(activity);
        assertQueue("2", "2", Color.GREEN);
        server.answers.put("users/positionQueue", "{}");
        AppRun.refresh(activity);
        assertQueue("0", "0", Color.GREEN);
    }

    private void assertQueue(String total, String position, int color) {
        assertEquals(total, text(R.id.tv_total_queue));
        assertEquals(position, text(R.id.tv_queue_position));
        assertEquals(color, ((TextView) activity.findViewById(R.id.tv_total_queue)).getCurrentTextColor());
        assertEquals(color, ((TextView) activity.findViewById(R.id.tv_queue_position)).getCurrentTextColor());
    }

    @Test
    public void scanProgressToastsStepsOrNotTaken() {
        // The list and queue calls succeed, so only the progress answer decides the toasts.
        server.answers.put("pokemon/list", "[]");
        server.answers.put("users/positionQueue", "{}");
        server.answers.put("user/loadProgress", "{\"isLoading\":true,\"steps\":\"7\",\"curStep\":\"3\"}");
        AppRun.refresh(activity);
        assertTrue(ShadowToast.showedToast("Total Step: 7\nCurrent Step: 3"));
        // With isLoading false, a different toast is shown and no failure toast appears.
        server.answers.put("user/loadProgress", "{\"isLoading\":false}");
        AppRun.refresh(activity);
        assertTrue(ShadowToast.showedToast("Вы не попали на обработку бота. Или бот лег на старте:)"));
        assertEquals(0, Collections.frequency(AppRun.toasts(), WRONG));
        // Without a progress answer the call gets 500, and one failure toast appears.
        server.answers.remove("user/loadProgress");
        AppRun.refresh(activity);
        assertEquals(1, Collections.frequency(AppRun.toasts(), WRONG));
    }

    @Test
    public void nearbyUsersAreMarkedWhileTicked() {
        String id = text(R.id.tv_id);
        Date updated = new Date();
        server.answers.put("user/getNear", "[{\"guid\":\"" + id + "\",\"lat\":53.9,\"lng\":27.56,\"updated\":\""
                + TestServer.date(updated) + "\",\"distance\":0.05},{\"guid\":\"other\",\"lat\":53.95,\"lng\":27.6,\"updated\":\""
                + TestServer.date(updated) + "\",\"distance\":2.4}]");
        View cbHumans = activity.findViewById(R.id.cb_humans);
        // Ticking the box starts the nearby-user call, which runTasks then completes.
        cbHumans.performClick();
        AppRun.runTasks();

        HttpExchange request = server.requests.get("user/getNear");
        assertEquals("/pgoweb/rest/user/getNear/53.9/27.56", request.getRequestURI().getPath());
        assertEquals(id, request.getRequestHeaders().getFirst("userGUID"));
        GoogleMap map = AppRun.map(activity);
        assertEquals(2, map.getMarkers().size());
        // The entry whose guid matches this device's id gets user_img, and the other gets human;
        // 0.05 km reads 50 m.
        assertEquals(R.drawable.user_img, map.getMarkers().get(0).getIcon().resourceId);
        assertEquals("Updated: " + TestServer.time(updated) + "\nDistance: 50 m", map.getMarkers().get(0).getSnippet());
        assertEquals(R.drawable.human, map.getMarkers().get(1).getIcon().resourceId);
        assertTrue(ShadowToast.showedToast("Всего пользователей: 2"));
        // pb_humants is hidden once the users are drawn.
        assertEquals(View.GONE, activity.findViewById(R.id.pb_humants).getVisibility());

        server.requests.clear();
        // A search while the box is ticked calls user/getNear again. The marker count stays at 2,
        // not 4, and the failed list call adds none.
        AppRun.refresh(activity);
        assertTrue(server.requests.containsKey("user/getNear"));
        assertEquals(2, map.getMarkers().size());

        cbHumans.performClick();
        // Unticking the box removes every marker at once.
        assertTrue(map.getMarkers().isEmpty());

        // An updated value that does not parse and a missing one both show "-"; 1.5 km reads 1 km.
        server.answers.put("user/getNear", "[{\"guid\":\"a\",\"lat\":53.9,\"lng\":27.56,\"updated\":\"yesterday\",\"distance\":1.5},"
                + "{\"guid\":\"b\",\"lat\":53.9,\"lng\":27.56,\"distance\":0.5}]");
        cbHumans.performClick();
        AppRun.runTasks();
        assertEquals("Updated: -\nDistance: 1 km", map.getMarkers().get(0).getSnippet());
        assertEquals("Updated: -\nDistance: 500 m", map.getMarkers().get(1).getSnippet());
    }
}
