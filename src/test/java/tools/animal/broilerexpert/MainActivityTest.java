package tools.animal.broilerexpert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tools.animal.broilerexpert.Screens.*;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static boolean shows(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    @Test
    public void eachDrawerEntryOpensItsScreen() throws Exception {
        database("{}");
        MainActivity activity = start();
        assertTrue(shows(activity, R.id.medicationsHomeRV));

        drawer(activity, R.id.nav_gallery);
        assertTrue(shows(activity, R.id.searchProblems));
        assertEquals("Problem Solving", activity.getTitle().toString());

        drawer(activity, R.id.nav_breeds);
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
}
