/*
 * Feeds medication rows to a RecyclerView. Each row is inflated from item_medication and shows the
 * name, and Glide loads its thumbnail with the medicine drawable while loading and the error
 * drawable when the load fails. The adapter keeps the caller's list by reference, so rows change
 * only when the caller edits that list and calls a notify method. Taps go to the listener with the
 * model the row shows.
 */
package tools.animal.broilerexpert.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import tools.animal.broilerexpert.R;
import tools.animal.broilerexpert.models.MedicationModel;

/**
 * Lists medications, each with its thumbnail and name. Nothing filters this list.
 */
public class MedicationAdapter extends RecyclerView.Adapter<MedicationAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Not copied, and positions index this list directly because nothing filters it.
     */
    private List<MedicationModel> mData;
    private MedicationAdapter.GalleryAdapterListener listener;

    public MedicationAdapter(Context mContext, List<MedicationModel> data, MedicationAdapter.GalleryAdapterListener listener) {
        this.mContext = mContext;
        this.mData = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MedicationAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        view = layoutInflater.inflate(R.layout.item_medication, parent, false);

        return new MedicationAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MedicationAdapter.MyViewHolder holder, int position) {
        MedicationModel data = mData.get(position);
        holder.textView.setText(data.getName());
        Glide.with(mContext)
                .load(data.getThumbnail())
                .placeholder(R.drawable.medicine)
                .error(R.drawable.error)
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.thumbnailIV);
            textView = itemView.findViewById(R.id.nameTV);

            // The listener is set once per holder and reads the position at tap time, so a
            // recycled holder reports the row it shows now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onContactSelected(mData.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface GalleryAdapterListener {
        void onContactSelected(MedicationModel data);
    }
}
