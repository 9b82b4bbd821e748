/*
 * Binds a list of CharacterData to gallery rows and loads each image with Glide. A tap saves that
 * row's character through LockDataManager, then notifies the selection listener. A dimming flag,
 * switched by setDimming, controls a white overlay on the rows. When the flag is on, the first six
 * positions show the overlay, or every row does if ads were removed. updateItem replaces one entry
 * in place and redraws only that row. The adapter keeps a reference to the caller's list, so
 * changes to that list show up on the next bind.
 */
package com.draverio.applock.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.draverio.applock.R;
import com.draverio.applock.data.CharacterData;
import com.draverio.applock.data.LockDataManager;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    private Context con;
    private ArrayList<CharacterData> characterData;
    /**
     * When true, onBindViewHolder applies the overlay rules below; when false, every row's overlay
     * is hidden.
     */
    private boolean bChangePhoto = false;

    private onSelectCharacterListener selectCharacterListener;

    /**
     *
     * Image 선택에 대한 listener
     */
    public interface onSelectCharacterListener {
        void onSelectCharacter(int position);
    }

    Drawable mDrawableADOn;
    Drawable mDrawableADOff;

    public GalleryAdapter(Context con, ArrayList<CharacterData> arrList) {
        this.con = con;
        this.characterData = arrList;
    }

    @Override
    public GalleryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_gallary, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(GalleryAdapter.ViewHolder holder, final int position) {

        CharacterData data = characterData.get(position);
        holder.imageText.setText(data.getImageName());

        if(bChangePhoto) {
            // A recycled row may still show the overlay of the row it was bound to before.
            holder.ivWhite.setVisibility(View.INVISIBLE);
            // Positions 0 through 5 inclusive, six rows, get the overlay; position 6 stays hidden
            // unless ads are removed.
            if(position >= 0 && position <=5) {
                holder.ivWhite.setVisibility(View.VISIBLE);
            }

            // With ads removed every row is overlaid, whatever its position.
            if(LockDataManager.getInstance(con).getRemoveAds()) {
                holder.ivWhite.setVisibility(View.VISIBLE);
            }
        } else {
            holder.ivWhite.setVisibility(View.INVISIBLE);
        }


        // Type 2 items load from a path with both caches bypassed, so the current file content is
        // read on every bind; other types load a bundled resource id and keep the decoded resource
        // in the disk cache.
        if(data.getType() == 2) {
            Glide.with(con)
                    .load(data.getDefaultImagePath())
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(holder.imageView);
        } else {

            Glide.with(con).load(data.getDefaultImageId())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(holder.imageView);
        }

        //아이템 클릭 시 선택한 캐릭터를 저장하고 리스너에 알림
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data and position are captured when the row is bound, so the saved character is
                // the one this row showed at its last bind.
                LockDataManager.getInstance(con).putCharacterData(data);
                if(selectCharacterListener != null) {
                    selectCharacterListener.onSelectCharacter(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return characterData.size();
    }

    /**
     * Rebinds every row, because the overlay rule can change for any of them.
     */
    public void setDimming(boolean enable) {
        bChangePhoto = enable;
        notifyDataSetChanged();
    }

    public void updateItem(int position, CharacterData data) {
        // Out-of-range positions are ignored; for example, with 10 items, position 10 changes
        // nothing.
        if(position >= 0 && position < characterData.size()) {
            characterData.set(position, data);
            notifyItemChanged(position);
        }
    }

    public boolean getDimming() {
        return bChangePhoto;
    }

    public void setSelectCharacterListener(onSelectCharacterListener listener) {
        this.selectCharacterListener = listener;
    }

    //리사이클러 뷰 커스터마이징
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView, ivWhite;
        public TextView imageText;
        public ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image);
            ivWhite = itemView.findViewById(R.id.imageWH);

            imageText = itemView.findViewById(R.id.gallText);
        }
    }
}
