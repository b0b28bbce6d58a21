package tools.animal.broilerexpert.ui.performance_objectives.frags;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import tools.animal.broilerexpert.R;
import tools.animal.broilerexpert.adapters.HelpAdapter;
import tools.animal.broilerexpert.models.HelpModel;

/**
 * Lists the help questions and answers for the performance objectives section. They are read from
 * the database and can be filtered through the search bar.
 */
public class POHelpFragment extends Fragment implements HelpAdapter.GalleryAdapterListener{

    private HelpAdapter mAdapter;
    private List<HelpModel> helpModelList = new ArrayList<>();

    RecyclerView recycler_view;

    FirebaseDatabase mDatabase;
    DatabaseReference mReference;
    ValueEventListener mListener;

    ProgressDialog progressDialog;

    SearchView searchHelp;

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    /**
     * The framework re-creates fragments through a public no-argument constructor.
     */
    public POHelpFragment() {}

    // TODO: Rename and change types and number of parameters
    public static POHelpFragment newInstance(String param1, String param2) {
        POHelpFragment fragment = new POHelpFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_p_o_help, container, false);

        recycler_view = view.findViewById(R.id.recycler_view);

        // Get the database reference for the help entries
        mDatabase = FirebaseDatabase.getInstance();
        // Entries are read from Help/Performance Objectives, and each child is expected to hold
        // "q" and "a" strings.
        mReference = mDatabase.getReference("Help").child("Performance Objectives");

        // Create and display a progress dialog while loading data from the database
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading, please wait!");
        // The dialog can't be cancelled, so it stays up until the first data snapshot arrives, the
        // read fails or the view goes.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The adapter is given helpModelList itself, which the database listener below fills in
        // place.
        mAdapter = new HelpAdapter(requireActivity().getApplicationContext(), helpModelList, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireActivity().getApplicationContext());
        recycler_view.setLayoutManager(mLayoutManager);

        // Default animator
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setAdapter(mAdapter);
        recycler_view.addItemDecoration(new DividerItemDecoration(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL));

// -----------------------------------------------------------------------------------------------------
//        Setting up the SearchView
// -----------------------------------------------------------------------------------------------------
        // Setting up searchbar and search suggestions
        searchHelp = view.findViewById(R.id.searchHelp);
        // Get the SearchManager to look up the searchable info
        SearchManager searchManager = (SearchManager) getActivity().getApplicationContext().getSystemService(Context.SEARCH_SERVICE);
        // Set the search info to the SearchView
        searchHelp.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Set additional properties for the searchbar

        searchHelp.setMaxWidth(Integer.MAX_VALUE);
        // Filter the list on submitted and changed queries
        searchHelp.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                mAdapter.getFilter().filter(s);
                // Returning false leaves the default submit handling to the SearchView.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The list is filtered on every keystroke as well as on submit.
                mAdapter.getFilter().filter(s);
                return false;
            }
        });

        // A value listener fires once with the current data and again on every later change, so
        // the list is rebuilt each time.
        mListener = mReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clear the list each time the data at the reference changes
                helpModelList.clear();
                // The list was cleared just before, so entries are not duplicated across updates.
                for(DataSnapshot ds : dataSnapshot.getChildren()){
                    // A child without "q" or "a" gives null for that field.
                    String keyQuestion = ds.child("q").getValue(String.class);
                    String keyAnswer = ds.child("a").getValue(String.class);
                    HelpModel helpModel = new HelpModel(keyQuestion, keyAnswer, "Performance Objectives");
                    helpModelList.add(helpModel);
                    mAdapter.notifyDataSetChanged();
                }
                // The first snapshot hides the dialog, and later calls find it already dismissed.
                progressDialog.dismiss();
            }

            @Override
            public void onCancelled(DatabaseError error) {
                progressDialog.dismiss();
                Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener stays registered until it is removed, and a dialog still up goes with the
        // view.
        mReference.removeEventListener(mListener);
        progressDialog.dismiss();
    }

    @Override
    public void onContactSelected(HelpModel questionModel) {

    }
}
