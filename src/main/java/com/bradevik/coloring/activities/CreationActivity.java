/*
 * Shows the saved creations as a two-column grid of thumbnails and, on a tap, opens the
 * full-screen viewer at the tapped index. The file list comes from PaintActivity.creations() and
 * the cell views come from SelectImageActivity.pictureHolder, so this grid shares its cell layout
 * with the picture picker. Only the index travels in the intent. The viewer lists the folder
 * again, so both screens agree on positions only while the sorted file list is the same for both
 * calls.
 */
package com.bradevik.coloring.activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.coloring.R;

import java.io.File;

import butterknife.ButterKnife;

public class CreationActivity extends AppCompatActivity {

    RecyclerView rec_my_creation;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        rec_my_creation.setLayoutManager(new GridLayoutManager(this, 2));
        // The file array is read once here, so a creation saved later shows only when this
        // activity is created again.
        rec_my_creation.setAdapter(new CreationAdapter(PaintActivity.creations()));
    }

    class CreationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final File[] creations;

        CreationAdapter(File[] creations) {
            this.creations = creations;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return SelectImageActivity.pictureHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView image = (ImageView) holder.itemView;
            // Each bind decodes the whole file at its stored size, and the cell's adjustViewBounds
            // setting then sizes the cell to the image.
            image.setImageBitmap(BitmapFactory.decodeFile(creations[position].getPath()));
            // The position is captured for each bind and becomes the viewer's pager index; for
            // example, tapping the second cell sends 1.
            image.setOnClickListener(v -> startActivity(new Intent(CreationActivity.this, FullScreenImageActivity.class)
                    .putExtra(FullScreenImageActivity.EXTRA_POSITION, position)));
        }

        @Override
        public int getItemCount() {
            return creations.length;
        }
    }
}
