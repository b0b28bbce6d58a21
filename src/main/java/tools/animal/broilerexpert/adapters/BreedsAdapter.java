/*
 * Feeds breed rows to a RecyclerView and narrows them by a name search. The full list stays in
 * mData, and the rows shown live in mDataFiltered. Binding, the count and click lookup all read
 * mDataFiltered. The filter's performFiltering computes matches off the UI thread, and
 * publishResults swaps them in and redraws. A tapped row's breed goes to the listener.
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
import tools.animal.broilerexpert.models.BreedsListModel;

public class BreedsAdapter extends RecyclerView.Adapter<BreedsAdapter.MyViewHolder> implements Filterable {

    private Context mContext;
    private List<BreedsListModel> mData;
    private List<BreedsListModel> mDataFiltered;
    private BreedsAdapter.GalleryAdapterListener listener;

    public BreedsAdapter(Context mContext, List<BreedsListModel> data, BreedsAdapter.GalleryAdapterListener listener) {
        this.mContext = mContext;
        this.mData = data;
        // The shown list begins as the very list passed in, so the adapter shows every breed until
        // a query is applied.
        this.mDataFiltered = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BreedsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        view = layoutInflater.inflate(R.layout.item_breed, parent, false);

        return new BreedsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BreedsAdapter.MyViewHolder holder, int position) {
        BreedsListModel data = mDataFiltered.get(position);
        holder.textView.setText(data.getName());
        // The secondary line shows the model's misc text beneath the breed name.
        holder.typeTextView.setText(data.getMisc());
        Glide.with(mContext).load(data.getImage()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return mDataFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // The rows shown change only in publishResults, on the UI thread.
                List<BreedsListModel> result;

                // An empty query restores the full list rather than an empty one.
                if (charString.isEmpty()) {
                    result = mData;
                } else {
                    List<BreedsListModel> filteredList = new ArrayList<>();

                    // Only the name is tested, lowercased on both sides: "CROSS" and "cross" both
                    // keep "Cornish Cross", and rows keep their order from mData.
                    for (BreedsListModel row : mData) {
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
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
                mDataFiltered = (ArrayList<BreedsListModel>) filterResults.values;
                // Every row is rebound because no finer change notice is sent.
                notifyDataSetChanged();
            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView, typeTextView;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageIV);
            textView = itemView.findViewById(R.id.mainTV);
            typeTextView = itemView.findViewById(R.id.secondaryTV);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped position is looked up in the filtered list, so it matches the
                    // breed the user sees in that row.
                    listener.onContactSelected(mDataFiltered.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface GalleryAdapterListener {
        void onContactSelected(BreedsListModel data);
    }

}
