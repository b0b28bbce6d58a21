/*
 * Feeds lesson rows with a thumbnail, title, type and description to a RecyclerView, and narrows
 * them by a title search. mData keeps every item and mDataFiltered the rows shown. The count,
 * binding and taps read only mDataFiltered, which the filter alone replaces: performFiltering
 * builds the matches and publishResults installs them and redraws the list. A tapped row's item is
 * passed to the listener.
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
import tools.animal.broilerexpert.models.BroilerAcademyModel;

public class BroilerAcademyAdapter extends RecyclerView.Adapter<BroilerAcademyAdapter.MyViewHolder> implements Filterable {

    private Context mContext;
    private List<BroilerAcademyModel> mData;
    private List<BroilerAcademyModel> mDataFiltered;
    private BroilerAcademyAdapter.GalleryAdapterListener listener;

    public BroilerAcademyAdapter(Context mContext, List<BroilerAcademyModel> data, BroilerAcademyAdapter.GalleryAdapterListener listener) {
        this.mContext = mContext;
        this.mData = data;
        // Shares the caller's list object at the start, so all items show before any search.
        this.mDataFiltered = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BroilerAcademyAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        view = layoutInflater.inflate(R.layout.item_broiler_academy, parent, false);

        return new BroilerAcademyAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BroilerAcademyAdapter.MyViewHolder holder, int position) {
        BroilerAcademyModel data = mDataFiltered.get(position);
        holder.textView.setText(data.getTitle());
        holder.typeTextView.setText(data.getType());
        holder.descriptionTextView.setText(data.getDesc());
        Glide.with(mContext)
                .load(data.getImage())
                .placeholder(R.drawable.video)
                .error(R.drawable.video)
                .into(holder.imageView);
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
                List<BroilerAcademyModel> result;

                // Clearing the query shows the whole list again in its original order.
                if (charString.isEmpty()) {
                    result = mData;
                } else {
                    List<BroilerAcademyModel> filteredList = new ArrayList<>();

                    // The test is a case-insensitive substring match on the title alone, so a
                    // query that appears only in the type or description drops the row; with the
                    // query "vacc", "Vaccination Basics" stays and "Litter Care" goes.
                    for (BroilerAcademyModel row : mData) {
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
                mDataFiltered = (ArrayList<BroilerAcademyModel>) filterResults.values;
                // The whole list is redrawn, since the adapter does not work out which rows
                // changed.
                notifyDataSetChanged();
            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView, descriptionTextView, typeTextView;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.thumbnailIV);
            textView = itemView.findViewById(R.id.titleTV);
            typeTextView = itemView.findViewById(R.id.typeTV);
            descriptionTextView = itemView.findViewById(R.id.descriptionTV);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index comes from the row's adapter position within mDataFiltered, so a
                    // tap during a search reports the filtered item shown there.
                    listener.onContactSelected(mDataFiltered.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface GalleryAdapterListener {
        void onContactSelected(BroilerAcademyModel data);
    }
}
