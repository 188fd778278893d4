/*
 * Shows a list of gallery images in a grid, loading each item's sdcardPath with Glide, and reports
 * taps to an optional OnGridItemClickListener. The adapter keeps the caller's list reference, so
 * the caller changes the data and notifies the adapter.
 */
package com.seldenor.trustbadge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.databinding.VhTrustGalleryGridBinding;
import com.seldenor.photo.CustomGallery;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class TrustGalleryGridAdapter extends RecyclerView.Adapter<TrustGalleryGridAdapter.VhTrustGalleryGrid> {

    public Context mContext;
    public OnGridItemClickListener mListener;
    /**
     * The same list object the constructor received. getItemCount and binding read it directly, so
     * any change needs an adapter notify call.
     */
    public ArrayList<CustomGallery> galleryImagesList;

    public TrustGalleryGridAdapter(Context mContext, ArrayList<CustomGallery> galleryImagesList) {
        this.mContext = mContext;
        this.galleryImagesList = galleryImagesList;
    }

    @Override
    public int getItemCount() {
        return galleryImagesList.size();
    }

    public void setOnGridItemClickListener(OnGridItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onBindViewHolder(final VhTrustGalleryGrid holder, int position) {
        CustomGallery item = galleryImagesList.get(position);

        // Every bind loads the image again into the recycled ImageView, replacing the picture left
        // from an earlier row.
        Glide.with(mContext).load(item.sdcardPath).into(holder.binding.ivPreview);

        // The handler reads holder.getAdapterPosition when tapped instead of capturing position. A
        // tap after items move therefore reports the current index, or RecyclerView.NO_POSITION
        // (-1) while the item is being removed.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional, and taps are ignored until one is set.
                if (mListener != null)
                    mListener.onGridItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public VhTrustGalleryGrid onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches item views itself.
        VhTrustGalleryGridBinding _binding = (VhTrustGalleryGridBinding) DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.vh_trust_gallery_grid, parent, false);
        return new VhTrustGalleryGrid(_binding);
    }

    public class VhTrustGalleryGrid extends RecyclerView.ViewHolder {

        public VhTrustGalleryGridBinding binding;

        public VhTrustGalleryGrid(VhTrustGalleryGridBinding _binding) {

            super(_binding.getRoot());
            this.binding = _binding;
        }
    }

    public interface OnGridItemClickListener {
        void onGridItemClick(View v, int position);
    }

}
