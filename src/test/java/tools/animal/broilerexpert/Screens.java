package tools.animal.broilerexpert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the screen tests share: a database file of their own, and the moves a user makes. */
public abstract class Screens {

    /** Writes the database, with ' for ", and points the database stand-in at it. */
    public static void database(String json) throws IOException {
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        try (FileWriter out = new FileWriter(file)) {
            out.write(json.replace('\'', '"'));
        }
        System.setProperty("firebase.database", file.getPath());
    }

    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Opens the drawer and taps one of its entries. */
    public static void drawer(MainActivity activity, int item) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        navigationView.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /** Taps a tab of the bottom navigation that the activity shows. */
    public static void tab(android.app.Activity activity, int item) {
        BottomNavigationView bar = activity.findViewById(R.id.bottomNavigationView);
        bar.findViewById(item).performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main thread until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        if (!condition.getAsBoolean()) {
            fail("timed out");
        }
    }

    /**
     * Types a query into a search box and waits for the list to change. Android filters on a thread
     * of its own and hands the result to the main thread, where Robolectric does both at once: the
     * filtering alone, as that thread runs it, must leave the rows shown as they are.
     */
    public static void search(View screen, int searchBox, String query) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        int before = list.getAdapter().getItemCount();
        Method performFiltering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        performFiltering.setAccessible(true);
        performFiltering.invoke(((Filterable) list.getAdapter()).getFilter(), query);
        assertEquals(before, list.getAdapter().getItemCount());
        ((SearchView) screen.findViewById(searchBox)).setQuery(query, false);
        waitFor(() -> list.getAdapter().getItemCount() != before);
    }

    /** Lays the list out large enough to show every row. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 20000, 20000);
    }

    /** The text of one view of each row that the list shows. */
    public static List<String> texts(RecyclerView list, int id) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Taps a row of the list and returns the intent of the activity that this started. */
    public static Intent tap(RecyclerView list, int row) {
        layOut(list);
        list.getChildAt(row).performClick();
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
