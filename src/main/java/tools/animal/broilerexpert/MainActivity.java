/*
 * Hosts the app's top-level screens in one container and switches them from a navigation drawer.
 * onCreate builds the toolbar and the drawer toggle, then registers the activity as the drawer's
 * item listener. On a fresh start only, it sends the home item through the same handler that a tap
 * uses. Each selection swaps a new fragment into nav_host, retitles the activity and closes the
 * drawer, so the drawer field must be set before the first selection runs.
 */
package tools.animal.broilerexpert;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import tools.animal.broilerexpert.ui.about.AboutFragment;
import tools.animal.broilerexpert.ui.breeds.BreedsFragment;
import tools.animal.broilerexpert.ui.disease.DiseasesFragment;
import tools.animal.broilerexpert.ui.gallery.GalleryFragment;
import tools.animal.broilerexpert.ui.home.HomeFragment;
import tools.animal.broilerexpert.ui.performance_objectives.PerformanceObjectivesFragment;

/**
 * The start: a toolbar and a drawer whose entries open the top-level screens in nav_host. Home and
 * Performance Objectives put their tabs into the fragment_layout of their own layouts.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in onCreate before the first call to onNavigationItemSelected, which closes it.
     */
    DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Brings the toolbar icon in line with whether the drawer is open right now.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // After recreation the fragment manager restores the shown fragment itself, so replacing
        // it here would throw that screen away.
        if (savedInstanceState == null) {
            navigationView.setCheckedItem(R.id.nav_home);
            // setCheckedItem only highlights the item, so the handler is called directly to load
            // Home.
            onNavigationItemSelected(navigationView.getMenu().findItem(R.id.nav_home));
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment selected;
        // Any id not listed, nav_home included, falls to the default and opens Home.
        switch (item.getItemId()) {
            case R.id.nav_gallery:
                selected = new GalleryFragment();
                break;
            case R.id.nav_breeds:
                selected = new BreedsFragment();
                break;
            case R.id.nav_diseases:
                selected = new DiseasesFragment();
                break;
            case R.id.nav_performance_objectives:
                selected = new PerformanceObjectivesFragment();
                break;
            case R.id.nav_about:
                selected = new AboutFragment();
                break;
            default:
                selected = new HomeFragment();
                break;
        }
        // No back stack entry is added, so Back leaves the activity instead of returning to the
        // previous screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host, selected).commit();
        setTitle(item.getTitle());
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as the checked one in the drawer.
        return true;
    }
}
