/*
 * Builds a home screen from two Firebase Realtime Database queries: the ten latest medications in
 * a horizontal list and the last three videos in a vertical list with dividers. It also has five
 * icon image views, and each one hands a fixed web address to WebVisitor. Each query has its own
 * value listener that rebuilds its list in place and notifies its adapter, and onDestroyView
 * removes both. Taps from the two adapters arrive in two overloads of onContactSelected: one
 * starts MedicationActivity and the other starts BroilerAcademyVideoPlayer. The blocking progress
 * dialog is closed by the medications listener only.
 */
package tools.animal.broilerexpert.ui.home.frags;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import tools.animal.broilerexpert.MedicationActivity;
import tools.animal.broilerexpert.R;
import tools.animal.broilerexpert.adapters.BroilerAcademyAdapter;
import tools.animal.broilerexpert.adapters.MedicationAdapter;
import tools.animal.broilerexpert.helper.WebVisitor;
import tools.animal.broilerexpert.models.BroilerAcademyModel;
import tools.animal.broilerexpert.models.MedicationModel;
import tools.animal.broilerexpert.ui.main.BroilerAcademyVideoPlayer;

public class RecentFragment extends Fragment implements MedicationAdapter.GalleryAdapterListener , BroilerAcademyAdapter.GalleryAdapterListener {

    private String mParam1;
    private String mParam2;

    private BroilerAcademyAdapter vAdapter;
    private List<BroilerAcademyModel> broilerAcademyModelList = new ArrayList<>();
    private List<MedicationModel> medicationModels = new ArrayList<>();
    FirebaseDatabase mDatabase;
    DatabaseReference mReference;
    /**
     * This is the video path, and its listener is added through a limitToLast query built on it.
     */
    DatabaseReference vReference;
    ValueEventListener mListener;
    ValueEventListener vListener;
    RecyclerView medicationsHomeRV;
    private RecyclerView videosHomeRV;
    private MedicationAdapter mAdapter;
    ProgressDialog progressDialog;
    ImageView instagram;
    ImageView youtube;
    ImageView twitter;
    ImageView linkedin;
    ImageView facebook;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The system needs a public no-argument constructor to recreate the fragment, and HomeFragment
     * also calls it directly.
     */
    public RecentFragment() {
    }

    /**
     * Stores the two strings as fragment arguments, which onCreate reads back under the same keys.
     */
    public static RecentFragment newInstance(String param1, String param2) {
        RecentFragment fragment = new RecentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null when the fragment is created with the plain constructor, as HomeFragment
        // does, which leaves both fields null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view  = inflater.inflate(R.layout.fragment_news,container,false);

        medicationsHomeRV = view.findViewById(R.id.medicationsHomeRV);
        mDatabase = FirebaseDatabase.getInstance();
        mReference = mDatabase.getReference("Medications");
        vReference = mDatabase.getReference("Videos");

        instagram = view.findViewById(R.id.instagram);
        youtube = view.findViewById(R.id.youtube);
        facebook = view.findViewById(R.id.facebook);
        linkedin = view.findViewById(R.id.linkedin);
        twitter = view.findViewById(R.id.twitter);




        // The user cannot cancel this dialog. Only the medications listener or onDestroyView close
        // it, so the video query has no say in when loading ends.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading, please wait!");
        progressDialog.setCancelable(false);
        progressDialog.show();



        // initialize medication view
        mAdapter = new MedicationAdapter(requireActivity().getApplicationContext(),medicationModels,this);
        // HORIZONTAL with reverseLayout false lays the medications out as a single scrolling row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity().getApplicationContext(),LinearLayoutManager.HORIZONTAL,false);
        medicationsHomeRV.setLayoutManager(layoutManager);
        medicationsHomeRV.setItemAnimator(new DefaultItemAnimator());
        medicationsHomeRV.setAdapter(mAdapter);






        // initialize video view
        videosHomeRV = view.findViewById(R.id.videosHomeRV);
        vAdapter = new BroilerAcademyAdapter(requireActivity().getApplicationContext(),broilerAcademyModelList,this);
        // The default orientation is vertical, which matches the vertical divider added below so a
        // line is drawn between rows.
        LinearLayoutManager vlayoutManager = new LinearLayoutManager(requireActivity().getApplicationContext());
        videosHomeRV.setLayoutManager(vlayoutManager);
        videosHomeRV.setItemAnimator(new DefaultItemAnimator());
        videosHomeRV.addItemDecoration(new DividerItemDecoration(getActivity().getApplicationContext(), DividerItemDecoration.VERTICAL));
        videosHomeRV.setAdapter(vAdapter);





        // Load medications data
        mListener = mReference.orderByChild("date").limitToLast(10).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The query orders children by their "date" value and keeps the last ten, so a
                // snapshot holds at most ten entries in ascending date order. For example, fifteen
                // medications yield the ten with the greatest dates. Children without a date sort
                // first, and clearing first replaces the previous entries rather than appending to
                // them.
                medicationModels.clear();

                for (DataSnapshot dataSnapshot : snapshot.getChildren()){

                       // The key is the medication name. The type is read from "Type" with a
                       // capital T, unlike the videos' "type", and any absent child gives null.
                       String name = dataSnapshot.getKey();
                       String thumbnail = dataSnapshot.child("thumbnail").getValue(String.class);
                       String cover = dataSnapshot.child("cover").getValue(String.class);
                       String type = dataSnapshot.child("Type").getValue(String.class);
                       String html = dataSnapshot.child("html").getValue(String.class);

                       // The constructor takes type before cover, the reverse of the order they
                       // are read in.
                       medicationModels.add(new MedicationModel(name,thumbnail,type,cover,html));
                       mAdapter.notifyDataSetChanged();
                }

                // Dismissing here, even after an empty snapshot, is what ends the loading dialog
                // for the whole screen.
                progressDialog.dismiss();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                progressDialog.dismiss();
                // The medication list keeps whatever the last successful snapshot gave it.
                Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });


        // Load videos data
        vListener = vReference.limitToLast(3)
                .addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // With no orderBy the query sorts by key, and limitToLast(3) keeps the three
                // highest keys: with keys v1 to v5 it holds v3, v4 and v5. Clearing first keeps a
                // new snapshot from stacking on the old one.
                broilerAcademyModelList.clear();

                for (DataSnapshot dataSnapshot : snapshot.getChildren()){

                    // Unlike medications, the key is not used here, because the title is its own
                    // child. Any absent child gives null.
                    String img = dataSnapshot.child("thumbnail").getValue(String.class);
                    String title = dataSnapshot.child("title").getValue(String.class);
                    String type = dataSnapshot.child("type").getValue(String.class);
                    String desc = dataSnapshot.child("description").getValue(String.class);
                    String path = dataSnapshot.child("path").getValue(String.class);


                    broilerAcademyModelList.add(new BroilerAcademyModel(img,title,type,desc,path));
                    vAdapter.notifyDataSetChanged();

                }

            }

            // Nothing is reported on failure: the video list keeps its last contents and the
            // dialog is left to the medications listener.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        // Each icon passes its own fixed address and the application context to a new WebVisitor,
        // and the object created is not kept.
        instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new WebVisitor("https://instagram.example/sample_profile/",requireActivity().getApplicationContext());

            }
        });

        youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new WebVisitor("https://youtube.example/channel/sample_channel",requireActivity().getApplicationContext());

            }
        });

        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new WebVisitor("https://facebook.example/groups/sample_group",requireActivity().getApplicationContext());

            }
        });

        linkedin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new WebVisitor("https://linkedin.example/in/sample_profile/",requireActivity().getApplicationContext());

            }
        });

        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new WebVisitor("https://twitter.example/sample_profile?lang=en",requireActivity().getApplicationContext());

            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listeners stay registered until they are removed, and a dialog still up goes with the
        // view.
        mReference.removeEventListener(mListener);
        vReference.removeEventListener(vListener);
        progressDialog.dismiss();
    }

    @Override
    public void onContactSelected(BroilerAcademyModel model) {

        Intent intent = new Intent(requireActivity().getApplicationContext(), BroilerAcademyVideoPlayer.class);
        intent.putExtra("path",model.getPath());
        intent.putExtra("title",model.getTitle());
        intent.putExtra("desc",model.getDesc());
        startActivity(intent);
    }

    @Override
    public void onContactSelected(MedicationModel model) {

        Intent intent = new Intent(requireActivity().getApplicationContext(), MedicationActivity.class);
        intent.putExtra("medName",model.getName());
        intent.putExtra("cover",model.getCover());
        intent.putExtra("type",model.getType());
        intent.putExtra("html",model.getHtml());
        startActivity(intent);

    }
}
