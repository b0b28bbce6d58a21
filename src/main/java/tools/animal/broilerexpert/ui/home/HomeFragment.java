/*
 * Hosts a bottom navigation bar and swaps a child screen into the fragment_layout container.
 * RecentFragment goes in each time the view is created, and after that RecentFragment or
 * ArticleFragment goes in when the news or articles item is picked. Each swap builds a new
 * fragment and replaces whatever the container held. The swap goes through the activity's fragment
 * manager, not this fragment's child manager.
 */
package tools.animal.broilerexpert.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import tools.animal.broilerexpert.R;
import tools.animal.broilerexpert.ui.home.frags.ArticleFragment;
import tools.animal.broilerexpert.ui.home.frags.RecentFragment;

public class HomeFragment extends Fragment {

    BottomNavigationView bottomNavigationView;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.fragment_home,container,false);

        bottomNavigationView = v.findViewById(R.id.bottomNavigationView);
        // The listener is a field set when the object is constructed, so it already exists when
        // onCreateView attaches it here.
        bottomNavigationView.setOnNavigationItemSelectedListener(homeNavListener);


        // Every new view starts with a fresh recent screen in the container, so coming back to
        // this view resets the content to that screen.
        Fragment selected = new RecentFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_layout,selected).commit();



        return v;
    }

    private BottomNavigationView.OnNavigationItemSelectedListener homeNavListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                    Fragment selected = null;
                    switch (item.getItemId()){

                        case R.id.bnav_news:
                            selected = new RecentFragment();
                            break;
                        case R.id.bnav_articles:
                            selected = new ArticleFragment();
                            break;
                    }

                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_layout,selected).commit();
                    // Returning true tells the bar to mark the tapped item as selected.
                    return true;
                }
            };
}
