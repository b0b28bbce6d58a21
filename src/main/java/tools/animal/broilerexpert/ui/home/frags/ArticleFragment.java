/*
 * Shows a searchable, live list of articles read from the "Article" node of Firebase Realtime
 * Database. onCreateView wires the RecyclerView, the SearchView filter and a value listener. Each
 * snapshot rebuilds articleModelList in place and notifies the adapter, and onDestroyView removes
 * that listener. A selection reported by the adapter opens the article in HTMLActivity, and a
 * blocking progress dialog covers the first load.
 */
package tools.animal.broilerexpert.ui.home.frags;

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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import tools.animal.broilerexpert.HTMLActivity;
import tools.animal.broilerexpert.R;
import tools.animal.broilerexpert.adapters.ArticlesAdapter;
import tools.animal.broilerexpert.models.ArticleModel;

public class ArticleFragment extends Fragment implements ArticlesAdapter.GalleryAdapterListener{

    /**
     * These keys are shared by newInstance and onCreate, and both must use the same strings for
     * the values to round-trip through the bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private List<ArticleModel> articleModelList = new ArrayList<>();
    private RecyclerView recyclerView;
    private ArticlesAdapter mAdapter;
    FirebaseDatabase mDatabase;
    DatabaseReference mReference;
    ValueEventListener mListener;
    ProgressDialog progressDialog;
    SearchView searchArticles;


    /**
     * Stores the two strings as fragment arguments, which the system keeps when it recreates the
     * fragment. HomeFragment uses the plain constructor instead, so there getArguments() is null
     * and both fields stay null.
     */
    public static ArticleFragment newInstance(String param1, String param2) {
        ArticleFragment fragment = new ArticleFragment();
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
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view  = inflater.inflate(R.layout.fragment_article,container,false);

        mDatabase = FirebaseDatabase.getInstance();
        // The value listener below is added on this reference, and onDestroyView removes it
        // through the same reference.
        mReference = mDatabase.getReference("Article");

        recyclerView = view.findViewById(R.id.recycler_view);

        // The dialog cannot be cancelled by the user and is dismissed when a data snapshot
        // arrives, the read fails or the view goes.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading, please wait!");
        progressDialog.setCancelable(false);
        progressDialog.show();


        // The adapter gets the same list object that onDataChange clears and refills, plus this
        // fragment as its selection listener, which is how taps reach onContactSelected.
        mAdapter = new ArticlesAdapter(requireActivity().getApplicationContext(),articleModelList,this);
        LinearLayoutManager lm = new LinearLayoutManager(requireActivity().getApplicationContext());

        recyclerView.setLayoutManager(lm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        searchArticles = view.findViewById(R.id.searchArticles);
        // The searchable info is looked up for the hosting activity's component, so the search box
        // takes that activity's search configuration.
        SearchManager searchManager = (SearchManager) getActivity().getApplicationContext().getSystemService(Context.SEARCH_SERVICE);
        searchArticles.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Integer.MAX_VALUE lifts the default width cap so the search view can stretch across its
        // row.
        searchArticles.setMaxWidth(Integer.MAX_VALUE);

// listening to search query text change
        searchArticles.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                mAdapter.getFilter().filter(query);
                // Returning false lets SearchView still run its default submit action after the
                // list is filtered.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                mAdapter.getFilter().filter(query);
                // Every edit, including deleting back to an empty box, goes to the adapter's
                // filter. What an empty query shows is decided by that filter.
                return false;
            }
        });


        // This fires once with the current contents and again after every change under "Article",
        // so each call delivers the whole node.
        mListener = mReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Clearing first keeps a later snapshot from being appended after the earlier
                // one's entries.
                articleModelList.clear();

                for (DataSnapshot dataSnapshot : snapshot.getChildren()){
                    // The child key serves as the title, and the other fields come from fixed
                    // child paths. getValue gives null for an absent child, so an article with no
                    // author/img yields a null author image.
                    String title = dataSnapshot.getKey();
                    String author = dataSnapshot.child("author").child("name").getValue(String.class);
                    String authorIMG = dataSnapshot.child("author").child("img").getValue(String.class);
                    String Date = dataSnapshot.child("date").getValue(String.class);
                    String Cover = dataSnapshot.child("cover").getValue(String.class);
                    String HTML = dataSnapshot.child("html").getValue(String.class);

                    // The constructor order differs from the read order: the author image comes
                    // last, after the HTML.
                    articleModelList.add(new ArticleModel(title,author,Date,Cover,HTML,authorIMG));
                    mAdapter.notifyDataSetChanged();

                }

                // This is reached for an empty node too, so the dialog closes even when there are
                // no articles.
                progressDialog.dismiss();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                progressDialog.dismiss();
                // The list keeps whatever the last successful snapshot put in it, and only the
                // error message is shown.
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
    public void onContactSelected(ArticleModel model) {

        Intent intent = new Intent(requireActivity().getApplicationContext(), HTMLActivity.class);
        intent.putExtra("cover",model.getCover());
        intent.putExtra("html",model.getHtml());
        intent.putExtra("authorImage",model.getAutherImage());
        intent.putExtra("author",model.getAuthor());
        intent.putExtra("title",model.getTitle());
        startActivity(intent);

    }
}
