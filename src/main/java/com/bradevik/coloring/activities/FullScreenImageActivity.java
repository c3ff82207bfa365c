/*
 * Pages through the saved creations, one full-size image per page, starting at the index passed
 * under EXTRA_POSITION. It rebuilds the file list with PaintActivity.creations(), so that index
 * matches the tapped cell only if the folder sorts the same way as when the grid was bound. The
 * pager adapter makes a new ImageView for each page it instantiates and removes that view when the
 * pager drops the page.
 */
package com.bradevik.coloring.activities;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bradevik.coloring.R;

import java.io.File;

import butterknife.ButterKnife;

public class FullScreenImageActivity extends AppCompatActivity {

    /**
     * Key shared with CreationActivity, which puts the tapped grid index under it.
     */
    static final String EXTRA_POSITION = "position";

    Toolbar toolbar;
    ViewPager pager_creation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        pager_creation.setAdapter(new CreationPagerAdapter(PaintActivity.creations()));
        // With no extra, the pager opens on the first creation.
        pager_creation.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
    }

    class CreationPagerAdapter extends PagerAdapter {
        private final File[] creations;

        CreationPagerAdapter(File[] creations) {
            this.creations = creations;
        }

        @Override
        public int getCount() {
            return creations.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page's view itself as the key object, so an identity
            // comparison is enough here.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(FullScreenImageActivity.this);
            // The file is decoded each time the pager instantiates this page, so paging back to a
            // dropped page decodes it again.
            image.setImageBitmap(BitmapFactory.decodeFile(creations[position].getPath()));
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
