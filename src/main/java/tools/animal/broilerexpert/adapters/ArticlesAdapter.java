/*
 * Feeds article rows to a RecyclerView and narrows them by a title search. mData holds every
 * article and mDataFiltered holds the rows currently shown. Binding, the item count and click
 * lookup all read mDataFiltered, and only the filter replaces it. A query goes through getFilter:
 * performFiltering builds the matching list and publishResults swaps it in and redraws. A tapped
 * row's article goes to the listener.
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
import tools.animal.broilerexpert.models.ArticleModel;

public class ArticlesAdapter extends RecyclerView.Adapter<ArticlesAdapter.MyViewHolder> implements Filterable {
    private Context mContext;
    private List<ArticleModel> mData;
    private List<ArticleModel> mDataFiltered;
    private ArticlesAdapter.GalleryAdapterListener listener;

    public ArticlesAdapter(Context mContext, List<ArticleModel> data, ArticlesAdapter.GalleryAdapterListener listener) {
        this.mContext = mContext;
        this.mData = data;
        // Both fields start as the same list object, so until a filter runs the rows are the
        // caller's list in its given order.
        this.mDataFiltered = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ArticlesAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        view = layoutInflater.inflate(R.layout.item_article, parent, false);

        return new ArticlesAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ArticlesAdapter.MyViewHolder holder, int position) {
        ArticleModel data = mDataFiltered.get(position);
        holder.articleTitleTV.setText(data.getTitle());
        holder.authorTV.setText(data.getAuthor());
        holder.dateTV.setText(data.getDate());
        // Glide loads the cover asynchronously into the recycled ImageView, replacing any request
        // left from the view's previous binding.
        Glide.with(mContext).load(data.getCover()).into(holder.articleCoverIV);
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
                List<ArticleModel> result;

                // An empty query gives back mData itself, so clearing the search shows every
                // article again in its original order.
                if (charString.isEmpty()) {
                    result = mData;
                } else {
                    List<ArticleModel> filteredList = new ArrayList<>();

                    // Matching is a case-insensitive substring test on the title only: the query
                    // "broil" keeps "Broiler Feeding" and "Feeding Broilers" but drops "Layer
                    // Care", and kept rows stay in mData order.
                    for (ArticleModel row : mData) {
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
                mDataFiltered = (ArrayList<ArticleModel>) filterResults.values;
                // No per-row diff is computed, so every visible row is rebound.
                notifyDataSetChanged();
            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView articleCoverIV;
        TextView articleTitleTV, authorTV, dateTV;

        public MyViewHolder(View itemView) {
            super(itemView);
            articleCoverIV = itemView.findViewById(R.id.articleCoverIV);
            articleTitleTV = itemView.findViewById(R.id.articleTitleTV);
            authorTV = itemView.findViewById(R.id.authorTV);
            dateTV = itemView.findViewById(R.id.dateTV);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position indexes mDataFiltered, so after a search the listener gets the
                    // article shown in that row, not the one at the same index in the full list.
                    listener.onContactSelected(mDataFiltered.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface GalleryAdapterListener {
        void onContactSelected(ArticleModel data);
    }

}
