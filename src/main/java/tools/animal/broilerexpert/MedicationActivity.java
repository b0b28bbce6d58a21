/*
 * Hosts a bottom navigation bar that swaps one of two fragments into a single container. The
 * medication details fragment fills the container on creation. Picking a navigation item replaces
 * the container's content with a new instance of the matching fragment, so only one of the two is
 * attached at a time.
 */
package tools.animal.broilerexpert;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import tools.animal.broilerexpert.ui.medication.frags.MedDetailsFragment;
import tools.animal.broilerexpert.ui.medication.frags.ProductsFragment;

public class MedicationActivity extends AppCompatActivity {

    BottomNavigationView bottomNavigationView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication);

        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        bottomNavigationView.setOnNavigationItemSelectedListener(homeNavListener);
        // Setting the listener does not fire it, so the details fragment is placed here to fill
        // the container on first show.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_layout, new MedDetailsFragment()).commit();
    }

    private BottomNavigationView.OnNavigationItemSelectedListener homeNavListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            Fragment selectedFragment = null;

            switch (item.getItemId()) {
                case R.id.bnav_med:
                    selectedFragment = new MedDetailsFragment();
                    break;

                case R.id.bnav_products:
                    selectedFragment = new ProductsFragment();
                    break;
            }
            // Replace removes the fragment the container holds before adding the new one, and a
            // fresh instance is built on every selection.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_layout, selectedFragment).commit();

            // Returning true lets the bar mark the tapped item as selected.
            return true;
        }
    };
}
