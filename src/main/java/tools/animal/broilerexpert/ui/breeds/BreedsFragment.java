/*
 * Shows a searchable list of broiler breeds loaded from the "Broiler Breeds" node of Firebase
 * Realtime Database, and opens a tapped breed in GeneralPurposeArticleActivity. onCreateView sets
 * up the list, the search box and a blocking progress dialog. It then registers a value listener
 * whose callbacks refill the model list, notify the adapter and dismiss the dialog. onDestroyView
 * removes that listener. The adapter reports taps back through onContactSelected, which passes the
 * chosen row on as intent extras.
 */
package tools.animal.broilerexpert.ui.breeds;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

import tools.animal.broilerexpert.GeneralPurposeArticleActivity;
import tools.animal.broilerexpert.R;
import tools.animal.broilerexpert.adapters.BreedsAdapter;
import tools.animal.broilerexpert.models.BreedsListModel;

public class BreedsFragment extends Fragment implements BreedsAdapter.GalleryAdapterListener {

    FirebaseDatabase mDatabase;
    DatabaseReference mReference;
    ValueEventListener mListener;
    private BreedsAdapter mAdapter;
    /**
     * Created once with the fragment and given to the adapter at construction; onDataChange clears
     * and refills this same list in place rather than assigning a new one.
     */
    private List<BreedsListModel> breedsListModels = new ArrayList<>();
    private RecyclerView recyclerView;
    SearchView searchBreeds;
    ProgressDialog progressDialog;

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_breeds, container, false);
        mDatabase = FirebaseDatabase.getInstance();
        // Each child of this node is one breed: its key is the name, and its img and html children
        // hold the image and the article text.
        mReference = mDatabase.getReference("Broiler Breeds");
        recyclerView = root.findViewById(R.id.recycler_view);
        // The dialog cannot be cancelled, so it stays up until the data arrives, the read fails or
        // the view goes.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading, please wait!");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Passing this makes the fragment the adapter's tap listener, which is how
        // onContactSelected gets called.
        mAdapter = new BreedsAdapter(requireActivity().getApplicationContext(), breedsListModels, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(requireActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(mAdapter);
        searchBreeds = root.findViewById(R.id.searchDisease);
        SearchManager searchManager = (SearchManager) getActivity().getApplicationContext().getSystemService(Context.SEARCH_SERVICE);
        // Ties the search box to the host activity's searchable configuration; getSearchableInfo
        // returns null when the activity declares none.
        searchBreeds.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchBreeds.setMaxWidth(Integer.MAX_VALUE);
        searchBreeds.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                mAdapter.getFilter().filter(query);
                // Returning false lets the SearchView run its default submit action after the
                // filter has been started.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // filter recycler view as query text changes
                mAdapter.getFilter().filter(newText);
                return false;
            }
        });
        // The returned listener is kept so onDestroyView can remove it; it fires once with the
        // current data and again after every change under the node.
        mListener = mReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Each snapshot carries the whole node, so clearing first keeps a later delivery
                // from appending a second copy of every breed.
                breedsListModels.clear();
                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                    String name = dataSnapshot.getKey();
                    String image = dataSnapshot.child("img").getValue(String.class);
                    String html = dataSnapshot.child("html").getValue(String.class);
                    // Every entry gets the fixed label "Broiler Breed"; a child with no img or
                    // html yields null for that field.
                    breedsListModels.add(new BreedsListModel(name, image, "Broiler Breed", html));
                    mAdapter.notifyDataSetChanged();
                }
                // Runs on every delivery; after the first one the dialog is already dismissed.
                progressDialog.dismiss();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                progressDialog.dismiss();
                // The list is left as it was, and Firebase's error message is shown as a long
                // toast.
                Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener stays registered until it is removed, and a dialog still up goes with the
        // view.
        mReference.removeEventListener(mListener);
        progressDialog.dismiss();
    }

    /**
     * Copies the tapped breed's name, image and html unchanged into extras of the same names and
     * starts the article screen.
     */
    @Override
    public void onContactSelected(BreedsListModel breedsListModel) {
        Intent intent = new Intent(requireActivity().getApplicationContext(), GeneralPurposeArticleActivity.class);
        intent.putExtra("name", breedsListModel.getName());
        intent.putExtra("image", breedsListModel.getImage());
        intent.putExtra("html", breedsListModel.getHtml());
        startActivity(intent);
    }
}
