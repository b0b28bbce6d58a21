/*
 * Robolectric tests of the home screen against seeded data. openNews hands database(...) a
 * single-quoted JSON-like text of twelve medications and four videos, then starts MainActivity.
 * The tests check which medication and video rows appear and in what order, and which extras a
 * tapped row puts on its intent. They also check that the player shows and loads those extras, and
 * that the youtube icon fires a browser intent.
 */
package tools.animal.broilerexpert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tools.animal.broilerexpert.Screens.*;

import android.content.Intent;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import tools.animal.broilerexpert.ui.main.BroilerAcademyVideoPlayer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private MainActivity activity;

    @Before
    public void openNews() throws Exception {
        // Medication i is dated on day 5i mod 13 of January: key order is not date order.
        StringBuilder medications = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            // Because 5 and 13 are coprime, the days for i = 1..12 are 5, 10, 2, 7, 12, 4, 9, 1,
            // 6, 11, 3, 8, with each day used once. The leading %s adds a comma before every entry
            // but the first.
            medications.append(String.format("%s'Med %02d': {'date': '2026-01-%02d', 'Type': 'Type %d',"
                    + " 'cover': 'cover%d.png', 'html': '<p>Body %d</p>'}", i > 1 ? "," : "", i, i * 5 % 13, i, i, i));
        }
        StringBuilder videos = new StringBuilder();
        for (int i = 1; i <= 4; i++) {
            videos.append(String.format("%s'v%d': {'title': 'Video %d', 'type': 'Health',"
                    + " 'description': 'About %d', 'path': 'video%d.mp4'}", i > 1 ? "," : "", i, i, i, i));
        }
        database("{'Medications': {" + medications + "}, 'Videos': {" + videos + "}}");
        activity = start();
    }

    @Test
    public void newsShowsTheTenLatestMedicationsAndTheLastThreeVideos() {
        RecyclerView medications = activity.findViewById(R.id.medicationsHomeRV);
        // Med 08 (day 1) and Med 03 (day 2) are the oldest and drop out. The other ten are
        // expected oldest first, from Med 11 on day 3 to Med 05 on day 12.
        assertEquals(Arrays.asList("Med 11", "Med 06", "Med 01", "Med 09", "Med 04", "Med 12", "Med 07",
                "Med 02", "Med 10", "Med 05"), texts(medications, R.id.nameTV));
        RecyclerView videos = activity.findViewById(R.id.videosHomeRV);
        // Of the four videos, only v2 to v4 are expected, in key order.
        assertEquals(Arrays.asList("Video 2", "Video 3", "Video 4"), texts(videos, R.id.titleTV));
    }

    @Test
    public void tappingAMedicationOpensIt() {
        // Row 1 is the second one shown, Med 06, and its type comes from the seeded "Type" key.
        Intent intent = tap(activity.findViewById(R.id.medicationsHomeRV), 1);
        assertEquals(MedicationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Med 06", intent.getStringExtra("medName"));
        assertEquals("cover6.png", intent.getStringExtra("cover"));
        assertEquals("Type 6", intent.getStringExtra("type"));
        assertEquals("<p>Body 6</p>", intent.getStringExtra("html"));
    }

    @Test
    public void tappingAVideoPlaysIt() {
        // Row 2 is Video 4, and the seeded "description" arrives as the "desc" extra.
        Intent intent = tap(activity.findViewById(R.id.videosHomeRV), 2);
        assertEquals(BroilerAcademyVideoPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals("video4.mp4", intent.getStringExtra("path"));
        assertEquals("Video 4", intent.getStringExtra("title"));
        assertEquals("About 4", intent.getStringExtra("desc"));

        // Nothing starts the player from the captured intent, so it is built with that intent and
        // taken through setup.
        BroilerAcademyVideoPlayer player = Robolectric.buildActivity(BroilerAcademyVideoPlayer.class, intent).setup().get();
        assertEquals("Video 4", text(player, R.id.titleTV));
        assertEquals("About 4", text(player, R.id.descriptionTV));
        VideoView video = player.findViewById(R.id.videoView);
        // The shadow reports the path that the player handed to the VideoView.
        assertEquals("video4.mp4", shadowOf(video).getVideoPath());
    }

    @Test
    public void aSocialIconOpensItsPageInTheBrowser() {
        activity.findViewById(R.id.youtube).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://youtube.example/channel/sample_channel", intent.getDataString());
        // The mask checks only the new-task flag, so other flags on the intent do not fail the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
