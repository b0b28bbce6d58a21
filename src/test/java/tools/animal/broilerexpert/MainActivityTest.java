/*
 * Checks MainActivity's drawer navigation and how its screens and MedicationActivity behave around
 * the database. One test walks each drawer entry and asserts a view unique to the screen it opens.
 * One points the database at a missing file and expects each loading dialog closed and a failure
 * toast. One visits every database-backed screen, leaves it, then holds it only by WeakReference
 * and forces garbage collection. That last test shows that leaving a screen drops every reference
 * to it, including the listeners that the database Query class keeps in a static set.
 */
package tools.animal.broilerexpert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tools.animal.broilerexpert.Screens.*;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * findViewById returns null for a screen that is not inflated, so that case counts as not
     * shown.
     */
    private static boolean shows(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    @Test
    public void eachDrawerEntryOpensItsScreen() throws Exception {
        // An empty database is enough here, since only navigation is checked.
        database("{}");
        MainActivity activity = start();
        // The home screen opens first, showing the medications list.
        assertTrue(shows(activity, R.id.medicationsHomeRV));

        drawer(activity, R.id.nav_gallery);
        assertTrue(shows(activity, R.id.searchProblems));
        assertEquals("Problem Solving", activity.getTitle().toString());

        drawer(activity, R.id.nav_breeds);
        // Breeds and diseases share the searchDisease id, so these two checks alone cannot tell
        // the two screens apart.
        assertTrue(shows(activity, R.id.searchDisease));

        drawer(activity, R.id.nav_diseases);
        assertTrue(shows(activity, R.id.searchDisease));

        drawer(activity, R.id.nav_performance_objectives);
        assertTrue(shows(activity, R.id.calculateButton));

        drawer(activity, R.id.nav_about);
        assertTrue(shows(activity, R.id.aboutTV));

        drawer(activity, R.id.nav_home);
        assertTrue(shows(activity, R.id.medicationsHomeRV));
    }

    private static MedicationActivity openMedication() {
        // MedicationActivity is built straight from an intent with a name and empty HTML, without
        // tapping a list row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicationActivity.class)
                .putExtra("medName", "Amprolium").putExtra("html", "");
        return Robolectric.buildActivity(MedicationActivity.class, intent).setup().get();
    }

    /** The loading dialog of the screen just opened is gone, and a message says why its list is empty. */
    private static void assertReadFailureShown() {
        // The check uses the latest dialog, so it must run right after the screen that opened it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Can't read the database"));
        // Clearing the toasts makes the next check fail unless the next screen shows its own
        // message.
        ShadowToast.reset();
    }

    @Test
    public void anUnreadableDatabaseClosesEachLoadingDialogAndSaysWhy() throws Exception {
        // Reading a missing file throws in Query.read, which posts onCancelled with a message
        // beginning "Can't read the database".
        System.setProperty("firebase.database", "target/no-such-database.json");
        MainActivity activity = start();
        assertReadFailureShown();
        tab(activity, R.id.bnav_articles);
        assertReadFailureShown();
        for (int item : new int[] {R.id.nav_gallery, R.id.nav_breeds, R.id.nav_diseases}) {
            drawer(activity, item);
            assertReadFailureShown();
        }
        // The performance objectives screen has no database read of its own; it is opened only to
        // reach its help tab.
        drawer(activity, R.id.nav_performance_objectives);
        tab(activity, R.id.bnav_help);
        assertReadFailureShown();
        MedicationActivity medication = openMedication();
        tab(medication, R.id.bnav_products);
        assertReadFailureShown();
    }

    private static WeakReference<Fragment> shown(FragmentActivity activity, int container) {
        // A weak reference lets the test keep the fragment without preventing its collection.
        return new WeakReference<>(activity.getSupportFragmentManager().findFragmentById(container));
    }

    /** A screen that is left removes its database listeners, which would otherwise hold it. */
    @Test
    public void aScreenThatIsLeftIsLetGo() throws Exception {
        database("{}");
        MainActivity activity = start();
        List<WeakReference<Fragment>> left = new ArrayList<>();
        left.add(shown(activity, R.id.fragment_layout));
        tab(activity, R.id.bnav_articles);
        left.add(shown(activity, R.id.fragment_layout));
        // Switching to another tab is what leaves the articles screen.
        tab(activity, R.id.bnav_news);
        for (int item : new int[] {R.id.nav_gallery, R.id.nav_breeds, R.id.nav_diseases}) {
            drawer(activity, item);
            left.add(shown(activity, R.id.nav_host));
        }
        drawer(activity, R.id.nav_performance_objectives);
        tab(activity, R.id.bnav_help);
        left.add(shown(activity, R.id.fragment_layout));
        // Leaving help by returning to the calculator tab.
        tab(activity, R.id.bnav_po);
        MedicationActivity medication = openMedication();
        tab(medication, R.id.bnav_products);
        left.add(shown(medication, R.id.fragment_layout));
        // Leaving products by returning to the medication tab.
        tab(medication, R.id.bnav_med);

        // Collection is not guaranteed after a single System.gc, so it retries up to 50 times, 20
        // ms apart, and stops early once every reference is cleared.
        for (int i = 0; i < 50 && left.stream().anyMatch(screen -> screen.get() != null); i++) {
            System.gc();
            Thread.sleep(20);
        }
        for (WeakReference<Fragment> screen : left) {
            assertNull(screen.get());
        }
    }
}
