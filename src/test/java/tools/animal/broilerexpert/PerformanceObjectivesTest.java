/*
 * Checks the performance objectives calculator, which turns a flock's age in days and its size
 * into a fixed list of daily figures, and the help tab's question list. calculate types both
 * fields, clicks the button and idles. assertFigures then reads every result view in a fixed order
 * and compares them all at once. The @Before opens the calculator for each test, on a database
 * that holds help questions only.
 */
package tools.animal.broilerexpert;

import static org.junit.Assert.assertEquals;
import static tools.animal.broilerexpert.Screens.*;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PerformanceObjectivesTest {

    private MainActivity activity;

    @Before
    public void openCalculator() throws Exception {
        // Keys b and a are reversed, and "Other" is a sibling section, so the help test can check
        // both key order and that only this section is listed.
        database("{'Help': {'Performance Objectives': {"
                + "'b': {'q': 'What is FCR?', 'a': 'Feed per kilogram gained.'},"
                + "'a': {'q': 'When does grower feed start?', 'a': 'On day 11.'}},"
                + "'Other': {'c': {'q': 'Not this one', 'a': 'No.'}}}}");
        activity = start();
        drawer(activity, R.id.nav_performance_objectives);
    }

    private void calculate(String age, String size) {
        ((EditText) activity.findViewById(R.id.ageEditText)).setText(age);
        ((EditText) activity.findViewById(R.id.sizeEditText)).setText(size);
        activity.findViewById(R.id.calculateButton).performClick();
        // Idling lets any work the click posted finish before the results are read.
        idle();
    }

    private void assertFigures(String... figures) {
        // The order of these ids is the order of the expected figures in each assertFigures call.
        int[] ids = {R.id.bdfiTV, R.id.fdfiTV, R.id.bcfiTV, R.id.fcfiTV, R.id.fcrTV, R.id.bbwTV, R.id.bdgTV,
                R.id.birdDailyWaterTV, R.id.flockDailyWaterTV, R.id.birdTotalWaterTV, R.id.flockTotalWaterTV,
                R.id.dailyMortalityTV, R.id.avgCumMortalityTV, R.id.humidityTV, R.id.temperatureTV,
                R.id.ventilationTV, R.id.intensityTV, R.id.feedTypeTV};
        String[] shown = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            shown[i] = text(activity, ids[i]);
        }
        assertEquals(Arrays.asList(figures), Arrays.asList(shown));
    }

    @Test
    public void calculatesTheDaysFiguresForTheFlock() {
        // Day 12: daily feed 58 g, 58 * 1500 / 1000 = 87 kg; days 0 to 12 sum to 404 g, 606 kg;
        // water 58 * 1.5, 87 * 1.5, 0.404 * 1.5, 606 * 1.5; mortality 1.5 and 18 birds;
        // ventilation 1500 * 414 g = 621 kg.
        calculate("12", "1500");
        // The bird's cumulative water, 0.404 * 1.5 = 0.606, is shown to one decimal as "0.6".
        assertFigures("58", "87", "404", "606", "1.007", "414", "48", "87.0", "130.5", "0.6", "909.0",
                "2", "18", "65", "28.0", "621", "5", "Grower");

        // Day 10 is the last of the starter feed: 49 * 2500 / 1000 = 122.5 drops to 122; days 0
        // to 10 sum to 292 g, 730 kg; mortality 2.5 rounds to 3 and 25.
        calculate("10", "2500");
        // 0.292 * 1.5 = 0.438 likewise shows as "0.4", and 730 * 1.5 = 1095.0.
        assertFigures("49", "122", "292", "730", "0.947", "321", "41", "73.5", "183.0", "0.4", "1095.0",
                "3", "25", "65", "28.5", "803", "5", "Starter");

        calculate("25", "1000");
        // By day 25 the feed type has moved on to finisher.
        assertEquals("Finisher", text(activity, R.id.feedTypeTV));
    }

    @Test
    public void anEmptyFieldIsFlaggedAndClearEmptiesBoth() {
        // With only the size empty, both fields carry the required message and no figure is
        // written.
        calculate("12", "");
        EditText age = activity.findViewById(R.id.ageEditText);
        EditText size = activity.findViewById(R.id.sizeEditText);
        assertEquals("Age field is required", age.getError().toString());
        assertEquals("Size field is required", size.getError().toString());
        assertEquals("", text(activity, R.id.bdfiTV));

        // The table ends at day 70.
        calculate("71", "100");
        assertEquals("Age must be 0 to 70 days", age.getError().toString());
        // An out-of-range age also leaves the figures empty.
        assertEquals("", text(activity, R.id.bdfiTV));

        // Size is filled again so the clear button is shown emptying two non-empty fields.
        size.setText("100");
        activity.findViewById(R.id.clearButton).performClick();
        assertEquals("", age.getText().toString());
        assertEquals("", size.getText().toString());
    }

    @Test
    public void helpListsTheQuestionsAndAQueryNarrowsThem() throws Exception {
        tab(activity, R.id.bnav_help);
        View screen = activity.findViewById(R.id.nav_host);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Key a comes before b, so the day 11 question is listed first.
        assertEquals(Arrays.asList("When does grower feed start?", "What is FCR?"), texts(list, R.id.questionTV));
        assertEquals(Arrays.asList("On day 11.", "Feed per kilogram gained."), texts(list, R.id.answerTV));
        // The lowercase "fcr" matches "What is FCR?", so the help search ignores case.
        search(screen, R.id.searchHelp, "fcr");
        assertEquals(Collections.singletonList("What is FCR?"), texts(list, R.id.questionTV));
    }
}
