/*
 * Lists one medication's products live from the database. onCreateView reads medName from the host
 * activity's intent and points a reference at that medication's products. It then shows a
 * non-cancelable progress dialog, binds productList to the adapter and registers a value listener.
 * Each snapshot rebuilds productList in place and notifies the adapter, and the dialog closes on
 * the first data or on an error. onDestroyView must undo the registration. A tapped product opens
 * GeneralPurposeArticleActivity with its title, image and HTML.
 */
package tools.animal.broilerexpert.ui.medication.frags;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import tools.animal.broilerexpert.adapters.ProblemSolvingAdapter;
import tools.animal.broilerexpert.models.ProblemSolvingModel;

/**
 * Products tab of MedicationActivity: the products under Medications/<medName>/products, each
 * opened in the shared article screen.
 */
public class ProductsFragment extends Fragment implements ProblemSolvingAdapter.GalleryAdapterListener {

    private ProblemSolvingAdapter mAdapter;
    /**
     * The adapter holds this same instance, so it is refilled in place and never reassigned; being
     * an ArrayList, it also meets the cast in the adapter's publishResults.
     */
    private List<ProblemSolvingModel> productList = new ArrayList<>();
    DatabaseReference mReference;
    /**
     * Kept from the registration so that onDestroyView can remove exactly this listener.
     */
    ValueEventListener mListener;
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_products, container, false);
        String medName = requireActivity().getIntent().getStringExtra("medName");
        mReference = FirebaseDatabase.getInstance().getReference("Medications")
                .child(medName).child("products");

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading, please wait!");
        // Not cancelable, so the user waits until the first snapshot or an error dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        mAdapter = new ProblemSolvingAdapter(requireActivity().getApplicationContext(), productList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity().getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(mAdapter);

        // The listener fires once with the current products and again on every later change until
        // it is removed.
        mListener = mReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Clearing first makes each snapshot replace the rows; without it, every update
                // would append a full second copy.
                productList.clear();
                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                    // The child key is the product name.
                    String img = dataSnapshot.child("img").getValue(String.class);
                    String html = dataSnapshot.child("html").getValue(String.class);
                    // A product missing its img or html child yields null for that field.
                    productList.add(new ProblemSolvingModel(img, dataSnapshot.getKey(), html));
                }
                mAdapter.notifyDataSetChanged();
                // Later snapshots call dismiss again, which does nothing once the dialog is gone.
                progressDialog.dismiss();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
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
    public void onContactSelected(ProblemSolvingModel product) {
        Intent intent = new Intent(requireActivity().getApplicationContext(), GeneralPurposeArticleActivity.class);
        // The title travels under "name", not under the "medName" key that this screen itself
        // reads.
        intent.putExtra("name", product.getTitle());
        intent.putExtra("image", product.getImage());
        intent.putExtra("html", product.getHtml());
        startActivity(intent);
    }
}
