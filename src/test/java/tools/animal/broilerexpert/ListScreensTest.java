/*
 * Drives the article, problem-solving, breed and disease lists of MainActivity against a small
 * database file written before each test, checking row order, search narrowing and what a tapped
 * row opens. The shared checkList helper asserts that both rows appear in key order, that a query
 * leaves only the second, and that an empty query restores both. assertOpens checks the intent
 * that starts GeneralPurposeArticleActivity. The articles and problem-solving tests also build the
 * opened activity from that intent to check what it renders.
 */
package tools.animal.broilerexpert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tools.animal.broilerexpert.Screens.*;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    private MainActivity activity;

    @Before
    public void startApp() throws Exception {
        // Screens.database turns each ' into " before writing, so this is plain JSON; each section
        // has exactly two entries, which checkList relies on.
        database("{'Article': {"
                + "'Feeding Chicks': {'author': {'name': 'Ann', 'img': 'ann.png'}, 'date': '2026-01-02', 'cover': 'c1.png', 'html': '<p style=color:#080>Feed well: 100%</p>'},"
                + "'Litter Care': {'date': '2026-01-03', 'cover': 'c2.png', 'html': '<p>Keep it dry</p>'}},"
                + "'Problem Solving': {'Wet Litter': {'img': 'w.png', 'html': '<p>Fix the <b>drinkers</b></p>'},"
                + "  'Pecking': {'img': 'p.png', 'html': '<p>Dim the light</p>'}},"
                + "'Broiler Breeds': {'Ross 308': {'img': 'r.png', 'html': '<p>Ross</p>'}, 'Cobb 500': {'img': 'c.png', 'html': '<p>Cobb</p>'}},"
                + "'Diseases': {'Newcastle': {'img': 'n.png', 'type': 'Viral', 'html': '<p>N</p>'},"
                + "  'Coccidiosis': {'img': 'k.png', 'type': 'Parasitic', 'html': '<p>K</p>'}}}");
        // start() idles the main looper, so the database listeners have already delivered their
        // snapshot when a test begins.
        activity = start();
    }

    /** The list shows both entries in key order, a query narrows it and an empty one brings all back. */
    private RecyclerView checkList(int searchBox, int textId, String first, String second, String query)
            throws Exception {
        // The drawer and tab screens are hosted in nav_host, so the list and search box are looked
        // up inside it.
        View screen = activity.findViewById(R.id.nav_host);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The Query class sorts children by key, so "Feeding Chicks" precedes "Litter Care"
        // regardless of the order in the JSON.
        assertEquals(Arrays.asList(first, second), texts(list, textId));
        // Each caller's query hits only the second title, in mixed or upper case, so passing shows
        // matching ignores case and accepts a substring ("CASTLE" in "Newcastle").
        search(screen, searchBox, query);
        assertEquals(Collections.singletonList(second), texts(list, textId));
        search(screen, searchBox, "");
        assertEquals(Arrays.asList(first, second), texts(list, textId));
        return list;
    }

    private static void assertOpens(Intent intent, String name, String image, String html) {
        assertEquals(GeneralPurposeArticleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(name, intent.getStringExtra("name"));
        assertEquals(image, intent.getStringExtra("image"));
        assertEquals(html, intent.getStringExtra("html"));
    }

    @Test
    public void articles() throws Exception {
        tab(activity, R.id.bnav_articles);
        RecyclerView list = checkList(R.id.searchArticles, R.id.articleTitleTV, "Feeding Chicks", "Litter Care", "liTTer");
        // "Litter Care" has no author node, and its row shows an empty author rather than failing.
        assertEquals(Arrays.asList("Ann", ""), texts(list, R.id.authorTV));
        assertEquals(Arrays.asList("2026-01-02", "2026-01-03"), texts(list, R.id.dateTV));

        // Row 0 is "Feeding Chicks", the only article with an author image.
        Intent intent = tap(list, 0);
        assertEquals(HTMLActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c1.png", intent.getStringExtra("cover"));
        assertEquals("ann.png", intent.getStringExtra("authorImage"));

        HTMLActivity article = Robolectric.buildActivity(HTMLActivity.class, intent).setup().get();
        assertEquals("Feeding Chicks", text(article, R.id.titleTV));
        assertEquals("Author: Ann", text(article, R.id.authorTV));
        WebView page = article.findViewById(R.id.webView);
        // The HTML reaches the WebView unchanged, including the '#' and '%' characters.
        assertEquals("<p style=color:#080>Feed well: 100%</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void problemSolving() throws Exception {
        drawer(activity, R.id.nav_gallery);
        RecyclerView list = checkList(R.id.searchProblems, R.id.mainTV, "Pecking", "Wet Litter", "WET");
        Intent intent = tap(list, 1);
        assertOpens(intent, "Wet Litter", "w.png", "<p>Fix the <b>drinkers</b></p>");

        GeneralPurposeArticleActivity article = Robolectric.buildActivity(GeneralPurposeArticleActivity.class, intent).setup().get();
        assertEquals("Wet Litter", text(article, R.id.titleTV));
        // The problem screen renders the HTML as styled text, so the tags vanish; trim drops
        // trailing whitespace that the rendering may add.
        assertEquals("Fix the drinkers", text(article, R.id.problemHtml).trim());
    }

    @Test
    public void breeds() throws Exception {
        drawer(activity, R.id.nav_breeds);
        // The breed screen reuses the searchDisease box id.
        RecyclerView list = checkList(R.id.searchDisease, R.id.mainTV, "Cobb 500", "Ross 308", "ross");
        // Breeds have no type field, so every row shows the fixed label "Broiler Breed".
        assertEquals(Arrays.asList("Broiler Breed", "Broiler Breed"), texts(list, R.id.secondaryTV));
        assertOpens(tap(list, 0), "Cobb 500", "c.png", "<p>Cobb</p>");
    }

    @Test
    public void diseases() throws Exception {
        drawer(activity, R.id.nav_diseases);
        RecyclerView list = checkList(R.id.searchDisease, R.id.mainTV, "Coccidiosis", "Newcastle", "CASTLE");
        assertEquals(Arrays.asList("Parasitic", "Viral"), texts(list, R.id.secondaryTV));
        // The disease name passed on is the key joined to its type with " - ".
        assertOpens(tap(list, 1), "Newcastle - Viral", "n.png", "<p>N</p>");
    }
}
