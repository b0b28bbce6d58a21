/*
 * Hosts a bottom navigation bar whose two items swap either the performance-objectives calculator
 * or its help list into the fragment_layout container, using the activity's fragment manager.
 * onCreateView inflates the layout, attaches the listener and then shows the calculator, so the
 * screen opens on it before any item is tapped. Each selection builds a new fragment, so the
 * replaced screen's inputs and loaded data are not kept.
 */
package tools.animal.broilerexpert.ui.performance_objectives;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import tools.animal.broilerexpert.R;
import tools.animal.broilerexpert.ui.performance_objectives.frags.POHelpFragment;
import tools.animal.broilerexpert.ui.performance_objectives.frags.PerfObjFragment;

public class PerformanceObjectivesFragment extends Fragment {

    /**
     * Assigned in onCreateView; the listener has to be attached before any tap can be handled.
     */
    BottomNavigationView bottomNavigationView;

    public PerformanceObjectivesFragment() {}

    // Listener that swaps the fragment shown above the bottom navigation bar
    private BottomNavigationView.OnNavigationItemSelectedListener homeNavListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem menuItem) {
                    Fragment selectedFragment = null;

                    switch (menuItem.getItemId()){

                        // Each case builds a new fragment rather than reusing an instance held by
                        // this class.
                        case R.id.bnav_po:
                            selectedFragment = new PerfObjFragment();
                            break;

                        case R.id.bnav_help:
                            selectedFragment = new POHelpFragment();
                            break;
                    }

                    // Provide newly selected fragment
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_layout,
                                    selectedFragment).commit();

                    // Returning true lets the bar mark the tapped item as selected.
                    return true;
                }
            };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_performance_objectives, container, false);
        bottomNavigationView = view.findViewById(R.id.bottomNavigationView);
        bottomNavigationView.setOnNavigationItemSelectedListener(homeNavListener);
        // Without this first transaction, the container would stay empty until an item is tapped.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_layout,
                        new PerfObjFragment()).commit();

        return view;
    }
}
