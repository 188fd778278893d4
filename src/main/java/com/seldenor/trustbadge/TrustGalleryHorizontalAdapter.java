/*
 * Binds gallery images into a horizontal RecyclerView row. Each cell is loaded from the item's
 * sdcardPath with Glide, and taps go to an optional OnHorizontalItemClickListener. It mirrors the
 * grid adapter except for the layout and binding type, and it likewise keeps the caller's list
 * reference instead of its own copy.
 */
package com.seldenor.trustbadge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.databinding.VhTrustGalleryHorizontalBinding;
import com.seldenor.photo.CustomGallery;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class TrustGalleryHorizontalAdapter extends RecyclerView.Adapter<TrustGalleryHorizontalAdapter.VhGalleryHorizontal>
{

    public Context mContext;
    public OnHorizontalItemClickListener mListener;
    /**
     * The caller's list itself. Adding or removing items needs a notify call before the
     * RecyclerView sees the change.
     */
    public ArrayList<CustomGallery> galleryImagesList;

    public TrustGalleryHorizontalAdapter(Context mContext, ArrayList<CustomGallery> galleryImagesList) {
        this.mContext = mContext;
        this.galleryImagesList = galleryImagesList;
    }

    @Override
    public int getItemCount() {
        return galleryImagesList.size();
    }

    public void setOnHorizontalItemClickListener(OnHorizontalItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onBindViewHolder(final VhGalleryHorizontal holder, int position)
    {
        CustomGallery item = galleryImagesList.get(position);

        // Each bind sets the image again, so a recycled cell never keeps the previous item's
        // picture.
        Glide.with(mContext).load(item.sdcardPath).into(holder.binding.ivPreview);

        // The position is read from the holder at click time, not from the bind argument, so the
        // index stays correct after inserts or removals. It may be RecyclerView.NO_POSITION (-1)
        // during a removal animation.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps are silently ignored.
                if(mListener != null)
                {
                    mListener.onHorizontalItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public VhGalleryHorizontal onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToParent is false because RecyclerView adds the view itself. The parent only
        // supplies layout params.
        VhTrustGalleryHorizontalBinding binding = (VhTrustGalleryHorizontalBinding) DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.vh_trust_gallery_horizontal,parent,false);
        return new VhGalleryHorizontal(binding);
    }

    public class VhGalleryHorizontal extends RecyclerView.ViewHolder {

        public VhTrustGalleryHorizontalBinding binding;
        public VhGalleryHorizontal(VhTrustGalleryHorizontalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Implemented by the hosting screen to learn which thumbnail was tapped, using the adapter
     * position.
     */
    public interface OnHorizontalItemClickListener {
        void onHorizontalItemClick(View v, int position);
    }
}
