/*
 * Checks the kind filter. Three spawns are served and a search places their markers. The
 * cb_pokemons check box then opens a dialog that lists every kind, with buttons to select all,
 * clear or apply. Helpers read the visible markers by the first line of their snippets, tick a
 * kind by building its row through the dialog's adapter, and click a dialog button by index.
 */
package dalnotro.develop.guid.by.pokefind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    /**
     * These are child positions within the button row under the list, as used by press.
     */
    private static final int ALL = 0, CLEAR = 1, FILTER = 2;
    private TestServer server;
    private MapsActivity activity;
    private CheckBox cbPokemons;

    @Before
    public void setUp() throws Exception {
        // The server starts before the activity, so server.url is set before any request.
        server = new TestServer();
        // Ten minutes ahead, so none of the three spawns counts as expired.
        Date soon = new Date(System.currentTimeMillis() + 600_000);
        server.answers.put("pokemon/list", "[" + TestServer.spawn(16, "Pidgey", 0.2, soon) + ","
                + TestServer.spawn(25, "Pikachu", 0.3, soon) + "," + TestServer.spawn(129, "Magikarp", 0.4, soon) + "]");
        activity = AppRun.start(true, true, 53.9, 27.56);
        AppRun.refresh(activity);
        cbPokemons = (CheckBox) activity.findViewById(R.id.cb_pokemons);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<String> visible() {
        List<String> names = new ArrayList<>();
        for (Marker marker : AppRun.map(activity).getMarkers()) {
            if (marker.isVisible())
                names.add(marker.getSnippet().split("\n")[0]);
        }
        return names;
    }

    private ListView list(Dialog dialog) {
        return (ListView) dialog.findViewById(R.id.lv_main);
    }

    private void choose(Dialog dialog, int number, String name) {
        // The position is the number minus one, so row 25 must read "25 Pikachu". Clicking its
        // check box sets box on that Pokemon through the adapter's listener.
        View row = list(dialog).getAdapter().getView(number - 1, null, list(dialog));
        assertEquals(number + " " + name, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.cb_box).performClick();
    }

    private void press(Dialog dialog, int button) {
        ((ViewGroup) ((ViewGroup) list(dialog).getParent()).getChildAt(1)).getChildAt(button).performClick();
    }

    @Test
    public void filterLeavesChosenKindsVisible() {
        // A second search is started and stays queued while the dialog opens; runTasks then
        // completes it, so the filter must also hold for markers from that search.
        activity.findViewById(R.id.i_btn_refresh).performClick();
        cbPokemons.performClick();
        AppRun.runTasks();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(151, list(dialog).getAdapter().getCount());
        choose(dialog, 25, "Pikachu");
        press(dialog, FILTER);
        assertEquals(Arrays.asList("Pikachu"), visible());
        assertFalse(dialog.isShowing());
        assertTrue(cbPokemons.isChecked());

        // A later search keeps the filter in force.
        AppRun.refresh(activity);
        assertEquals(Arrays.asList("Pikachu"), visible());

        // Unticking shows all three markers again, in the server's order.
        cbPokemons.performClick();
        assertEquals(Arrays.asList("Pidgey", "Pikachu", "Magikarp"), visible());
    }

    @Test
    public void allClearAndBackButtons() {
        cbPokemons.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        choose(dialog, 129, "Magikarp");
        press(dialog, FILTER);
        assertEquals(Arrays.asList("Magikarp"), visible());
        // After a filter, All and then Filter shows every marker again.
        press(dialog, ALL);
        press(dialog, FILTER);
        assertEquals(Arrays.asList("Pidgey", "Pikachu", "Magikarp"), visible());
        press(dialog, CLEAR);
        press(dialog, FILTER);
        // Clear and then Filter leaves nothing chosen and unticks the box.
        assertFalse(cbPokemons.isChecked());

        cbPokemons.performClick();
        assertTrue(dialog.isShowing());
        // Pressing back while the dialog shows also unticks the box.
        activity.onBackPressed();
        assertFalse(cbPokemons.isChecked());
    }
}
