/*
 * Shows entries, each with an image and a title, in a RecyclerView and narrows them to the rows
 * whose title contains a search text. mData is the full list given to the constructor, and
 * mDataFiltered is the list that counting, binding and taps read. The two are the same object
 * until a search is published. getFilter's Filter builds a list of matches from mData on a worker
 * thread. publishResults swaps that list in on the main thread and redraws, and a tapped row goes
 * to the GalleryAdapterListener.
 */
package tools.animal.broilerexpert.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import tools.animal.broilerexpert.R;
import tools.animal.broilerexpert.models.ProblemSolvingModel;

/**
 * Lists problems, or a medication's products, and filters them by title. mData keeps the full
 * list and mDataFiltered holds the rows shown.
 */
public class ProblemSolvingAdapter extends RecyclerView.Adapter<ProblemSolvingAdapter.MyViewHolder> implements Filterable {

    private Context mContext;
    private List<ProblemSolvingModel> mData;
    private List<ProblemSolvingModel> mDataFiltered;
    private ProblemSolvingAdapter.GalleryAdapterListener listener;

    public ProblemSolvingAdapter(Context mContext, List<ProblemSolvingModel> data, ProblemSolvingAdapter.GalleryAdapterListener listener) {
        this.mContext = mContext;
        this.mData = data;
        // Sharing the reference means the full list shows until the first publishResults.
        this.mDataFiltered = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ProblemSolvingAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // The row is not attached here because RecyclerView adds it to parent itself; parent only
        // supplies the layout params.
        view = layoutInflater.inflate(R.layout.item_problem_solving, parent, false);

        return new ProblemSolvingAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProblemSolvingAdapter.MyViewHolder holder, int position) {
        ProblemSolvingModel data = mDataFiltered.get(position);
        holder.textView.setText(data.getTitle());
        // Glide loads the image off the main thread and sets it later. Loading into an ImageView
        // replaces any earlier request on it, so a recycled row doesn't end up with the previous
        // entry's picture.
        Glide.with(mContext).load(data.getImage()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        // Bounds the positions given to onBindViewHolder and read by taps, so both must use
        // mDataFiltered.
        return mDataFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // The rows shown change only in publishResults, on the UI thread.
                List<ProblemSolvingModel> result;

                // An empty query brings back every row.
                if (charString.isEmpty()) {
                    result = mData;
                } else {
                    // With titles "Wet Litter", "Litter Beetles" and "Heat Stress" and the query
                    // "LITTER", the first two match and the list shrinks to 2 rows.
                    List<ProblemSolvingModel> filteredList = new ArrayList<>();

                    for (ProblemSolvingModel row : mData) {
                        // This is a case-insensitive substring match on the title, so "litter"
                        // matches "Wet Litter". Every title must be non-null.
                        if (row.getTitle().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The whole reference is replaced, so every visible row is rebound rather than
                // changes being reported row by row.
                mDataFiltered = (ArrayList<ProblemSolvingModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * An inner, non-static class, so each holder reads the adapter's current mDataFiltered and
     * listener when tapped.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused on every bind.
            imageView = itemView.findViewById(R.id.imageIV);
            textView = itemView.findViewById(R.id.mainTV);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position indexes the filtered list, so the listener receives the row
                    // that was tapped.
                    listener.onContactSelected(mDataFiltered.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Receives the tapped row; it is called without a null check, so the listener passed in must
     * not be null.
     */
    public interface GalleryAdapterListener {
        void onContactSelected(ProblemSolvingModel data);
    }

}
