/*
 * Lists the bundled pictures from R.array.pictures as a two-column grid and opens PaintActivity on
 * a tap, passing the tapped picture's drawable resource id. The static pictureHolder builds the
 * cell view for this grid and for CreationActivity's grid, so a change to its layout shows in
 * both. The adapter keeps only the id array read in onCreate.
 */
package com.bradevik.coloring.activities;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.coloring.R;

import butterknife.ButterKnife;

public class SelectImageActivity extends AppCompatActivity {

    RecyclerView rec_main;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        TypedArray pictures = getResources().obtainTypedArray(R.array.pictures);
        int[] pictureIds = new int[pictures.length()];
        for (int i = 0; i < pictureIds.length; i++) {
            // Any entry that is not a resource reference yields the fallback id 0.
            pictureIds[i] = pictures.getResourceId(i, 0);
        }
        // The ids are copied out first, because the TypedArray must not be read after it is
        // recycled.
        pictures.recycle();
        rec_main.setLayoutManager(new GridLayoutManager(this, 2));
        rec_main.setAdapter(new PictureAdapter(pictureIds));
    }

    /**
     * A grid cell that shows one picture at the column's width; My creations uses it too.
     */
    static RecyclerView.ViewHolder pictureHolder(ViewGroup parent) {
        ImageView image = new ImageView(parent.getContext());
        // A MATCH_PARENT width fills the grid column; with adjustViewBounds, the WRAP_CONTENT
        // height then follows the image's aspect ratio.
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        image.setAdjustViewBounds(true);
        // The padding is in raw pixels, not dp, so it looks smaller on denser screens.
        image.setPadding(8, 8, 8, 8);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int[] pictureIds;

        PictureAdapter(int[] pictureIds) {
            this.pictureIds = pictureIds;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return pictureHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView image = (ImageView) holder.itemView;
            image.setImageResource(pictureIds[position]);
            // Only the resource id is sent, not the image, and PaintActivity decodes it again from
            // EXTRA_PICTURE.
            image.setOnClickListener(v -> startActivity(new Intent(SelectImageActivity.this, PaintActivity.class)
                    .putExtra(PaintActivity.EXTRA_PICTURE, pictureIds[position])));
        }

        @Override
        public int getItemCount() {
            return pictureIds.length;
        }
    }
}
