/*
 * Shows help questions with their answers in a RecyclerView and narrows them to the rows whose
 * question contains a search text. Row counts, binding and taps all read mDataFiltered, which
 * starts as the caller's own list. A Filter from getFilter builds the matching rows from mData off
 * the main thread. publishResults then swaps that list in and redraws, and a tapped row is handed
 * to the GalleryAdapterListener.
 */
package tools.animal.broilerexpert.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tools.animal.broilerexpert.R;
import tools.animal.broilerexpert.models.HelpModel;

/**
 * Lists help questions with their answers and filters them by question. mData keeps the full list
 * and mDataFiltered holds the rows shown.
 */
public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.MyViewHolder> implements Filterable {

    private Context mContext;
    /**
     * The caller's list itself, as the constructor keeps the reference; filtering only reads it,
     * never adding or removing rows.
     */
    private List<HelpModel> mData;
    /**
     * Starts as the same object as mData, so every row shows before any search; publishResults
     * replaces it rather than editing it.
     */
    private List<HelpModel> mDataFiltered;
    private HelpAdapter.GalleryAdapterListener listener;

    public HelpAdapter(Context mContext, List<HelpModel> data, HelpAdapter.GalleryAdapterListener listener) {
        this.mContext = mContext;
        this.mData = data;
        this.mDataFiltered = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public HelpAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent is
        // still passed so the layout's params are applied.
        view = layoutInflater.inflate(R.layout.item_help, parent, false);

        return new HelpAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HelpAdapter.MyViewHolder holder, int position) {
        // position runs from 0 to getItemCount() - 1, which is measured on mDataFiltered, so
        // binding must read that same list.
        HelpModel data = mDataFiltered.get(position);
        holder.questionTV.setText(data.getQuestion());
        holder.answerTV.setText(data.getAnswer());
    }

    @Override
    public int getItemCount() {
        return mDataFiltered.size();
    }

    @Override
    public Filter getFilter() {
        // Each call makes a new Filter, and every one of them reads and writes this adapter's
        // lists.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // The rows shown change only in publishResults, on the UI thread.
                List<HelpModel> result;

                // An empty query brings back every row.
                if (charString.isEmpty()) {
                    result = mData;
                } else {
                    // Take the questions "How much feed?", "Feeder height" and "Water" with the
                    // query "FEED": the first two match, so getItemCount becomes 2 once published.
                    List<HelpModel> filteredList = new ArrayList<>();

                    for (HelpModel row : mData) {
                        // This is a case-insensitive substring match on the question, so "feed"
                        // matches "How much feed?". Every question must be non-null.
                        if (row.getQuestion().toLowerCase().contains(charString.toLowerCase())) {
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
                mDataFiltered = (ArrayList<HelpModel>) filterResults.values;
                // The new list may differ anywhere from the old one, so every visible row is
                // rebound.
                notifyDataSetChanged();
            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView questionTV, answerTV;

        public MyViewHolder(View itemView) {
            super(itemView);
            questionTV = itemView.findViewById(R.id.questionTV);
            answerTV = itemView.findViewById(R.id.answerTV);

            // The listener is set once per holder, not per bind, and reads the position at tap
            // time, so a reused holder reports its current row.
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
     * Receives the tapped row; the adapter calls it with no null check, so the listener given to
     * the constructor must not be null.
     */
    public interface GalleryAdapterListener {
        void onContactSelected(HelpModel data);
    }

}
