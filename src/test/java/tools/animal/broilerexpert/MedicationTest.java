/*
 * Opens the first medication from the home list and checks its details tab and products tab. The
 * products shown come from that medication's own products node: Amprolium's two, not Tylosin's.
 */
package tools.animal.broilerexpert;

import static org.junit.Assert.assertEquals;
import static tools.animal.broilerexpert.Screens.*;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MedicationTest {

    @Test
    public void aTappedMedicationShowsItsDetailsAndItsOwnProducts() throws Exception {
        // Each medication nests its own products; the second medication is there so that a list
        // mixing products from both would fail.
        database("{'Medications': {"
                + "'Amprolium': {'date': '2026-01-01', 'Type': 'Anticoccidial', 'html': '<p>Against <b>coccidiosis</b></p>',"
                + "  'products': {'Amprolium Powder': {'img': 'powder.png', 'html': '<p>1 g a litre</p>'},"
                + "               'Amprolium Liquid': {'img': 'liquid.png', 'html': '<p>1 ml a litre</p>'}}},"
                + "'Tylosin': {'date': '2026-01-02', 'Type': 'Antibiotic', 'html': '<p>Other</p>',"
                + "  'products': {'Tylosin Tartrate': {'img': 't.png', 'html': '<p>t</p>'}}}}}");
        // Medications are in key order, so row 0 is Amprolium.
        Intent opened = tap(start().findViewById(R.id.medicationsHomeRV), 0);
        MedicationActivity activity = Robolectric.buildActivity(MedicationActivity.class, opened).setup().get();
        // The activity's database listener posts to the main looper; idling delivers it before the
        // views are read.
        idle();

        assertEquals("Amprolium", text(activity, R.id.nameTV));
        assertEquals("Anticoccidial", text(activity, R.id.typeTV));
        // The HTML is rendered as styled text, so only the words remain.
        assertEquals("Against coccidiosis", text(activity, R.id.htmlTV).trim());

        tab(activity, R.id.bnav_products);
        RecyclerView products = activity.findViewById(R.id.recycler_view);
        // Key order puts Liquid before Powder.
        assertEquals(Arrays.asList("Amprolium Liquid", "Amprolium Powder"), texts(products, R.id.mainTV));

        // Row 1 is therefore the powder.
        Intent intent = tap(products, 1);
        assertEquals(GeneralPurposeArticleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Amprolium Powder", intent.getStringExtra("name"));
        assertEquals("powder.png", intent.getStringExtra("image"));
        assertEquals("<p>1 g a litre</p>", intent.getStringExtra("html"));

        // Returning to the details tab shows the medication again.
        tab(activity, R.id.bnav_med);
        assertEquals("Amprolium", text(activity, R.id.nameTV));
    }
}
