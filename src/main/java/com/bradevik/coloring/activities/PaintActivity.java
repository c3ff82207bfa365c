/*
 * A colouring screen. It loads the drawable whose resource id arrives under EXTRA_PICTURE into a
 * mutable bitmap, and a tap flood-fills the touched region with the current colour. On back, it
 * saves the result as a PNG into the shared creations folder. The palette from R.array.colors
 * feeds both a pager of six swatches per page and a six-column picker grid; every swatch goes
 * through bindSwatch, which sets the current colour and the brush button's background and hides
 * the picker. creationsFolder and creations also supply the files for the My creations grid and
 * viewer, so their naming and order define the indices those screens pass around.
 */
package com.bradevik.coloring.activities;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bradevik.coloring.Config;
import com.bradevik.coloring.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;

import butterknife.ButterKnife;

public class PaintActivity extends AppCompatActivity {

    /**
     * Intent key for a drawable resource id; SelectImageActivity puts it.
     */
    static final String EXTRA_PICTURE = "picture";
    /**
     * Swatches per pager page, and also the column count of the picker grid.
     */
    private static final int COLORS_PER_PAGE = 6;

    TextView btn_close;
    Toolbar toolbar;
    RecyclerView rec_dialog;
    ViewPager pager_color;
    RelativeLayout layout_dialog;
    ImageView btn_brush;
    ImageView btn_color_picker;
    ImageView back;
    LinearLayout layout_space;
    RelativeLayout layout_ad;

    private Bitmap picture;
    private ImageView pictureView;
    /**
     * The palette is read once in onCreate; index 0 is the starting brush colour.
     */
    private int[] colors;
    /**
     * The colour written by fill; setColor keeps it in step with the brush button's background.
     */
    private int currentColor;

    /**
     * The app's folder under the shared Pictures directory: saved here, read by My creations.
     */
    static File creationsFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Coloring");
    }

    /**
     * The saved creations, in file name order.
     */
    static File[] creations() {
        // Only names ending in .png are listed. listFiles returns null when the folder does not
        // exist or cannot be read, which is why the empty-array fallback follows.
        File[] files = creationsFolder().listFiles((dir, name) -> name.endsWith(".png"));
        if (files == null) {
            return new File[0];
        }
        // File compares by path, so names sort lexically. The creation_<millis> names from save
        // then follow save time as long as the millisecond counts have the same number of digits.
        Arrays.sort(files);
        return files;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paint);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // decodeResource gives a bitmap that fill cannot draw into, so a mutable ARGB_8888 copy is
        // kept and shown.
        picture = BitmapFactory.decodeResource(getResources(), getIntent().getIntExtra(EXTRA_PICTURE, 0))
                .copy(Bitmap.Config.ARGB_8888, true);
        pictureView = new ImageView(this);
        pictureView.setImageBitmap(picture);
        // Touches go to the ImageView itself, so their coordinates are relative to the view and
        // must be mapped through its image matrix.
        pictureView.setOnTouchListener(this::onPictureTouch);
        layout_space.addView(pictureView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TypedArray palette = getResources().obtainTypedArray(R.array.colors);
        colors = new int[palette.length()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = palette.getColor(i, 0);
        }
        palette.recycle();
        // Reading index 0 requires a palette with at least one colour.
        setColor(colors[0]);
        pager_color.setAdapter(new ColorPagerAdapter());
        rec_dialog.setLayoutManager(new GridLayoutManager(this, COLORS_PER_PAGE));
        rec_dialog.setAdapter(new ColorAdapter());
        btn_color_picker.setOnClickListener(v -> layout_dialog.setVisibility(View.VISIBLE));
        btn_close.setOnClickListener(v -> layout_dialog.setVisibility(View.GONE));
        // The back button saves; the screen finishes only after a successful write.
        back.setOnClickListener(v -> save());

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        // Config.adsData must already be set when this screen opens, because it is dereferenced
        // here.
        adView.setAdUnitId(Config.adsData.getAdmobBannerUnitId());
        layout_ad.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    private boolean onPictureTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // From the view's coordinates to the fitted picture's pixels.
            float[] point = {event.getX(), event.getY()};
            Matrix inverse = new Matrix();
            // The inverted matrix undoes the scale and offset that fit the bitmap into the view;
            // for example, with a scale of 2 and an x offset of 30, view x 90 maps to (90 - 30) /
            // 2 = 30.
            pictureView.getImageMatrix().invert(inverse);
            inverse.mapPoints(point);
            int x = (int) point[0];
            int y = (int) point[1];
            // Taps in the empty margin around the fitted picture map outside the bitmap and are
            // ignored.
            if (x >= 0 && y >= 0 && x < picture.getWidth() && y < picture.getHeight()) {
                fill(x, y);
                pictureView.invalidate();
            }
        }
        // Returning true for every event keeps the gesture, but only ACTION_DOWN fills, so a drag
        // paints once.
        return true;
    }

    /**
     * Paints the current colour over the pixel at x, y and every pixel of its colour joined to it.
     */
    private void fill(int x, int y) {
        int width = picture.getWidth();
        // fill works on a copy of all pixels in row-major order, where a pixel's index is y *
        // width + x.
        int[] pixels = new int[width * picture.getHeight()];
        picture.getPixels(pixels, 0, width, 0, 0, width, picture.getHeight());
        int start = y * width + x;
        int target = pixels[start];
        // If the fill colour already matched the target, recoloured pixels would still match and
        // be queued again without end; returning early avoids that.
        if (target == currentColor) {
            return;
        }
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        // Pixels are recoloured when they are queued rather than when they are polled, so each
        // pixel enters the queue at most once.
        pixels[start] = currentColor;
        queue.add(start);
        while (!queue.isEmpty()) {
            int i = queue.poll();
            int column = i % width;
            // The column check blocks left and right moves across row edges, using -1, which fails
            // the range test. For example, with width 240, index 240 is column 0, so index 239 at
            // the end of the row above is not taken. Up and down moves need no column check,
            // because the range test drops indices above the first row or below the last.
            for (int next : new int[]{column > 0 ? i - 1 : -1, column < width - 1 ? i + 1 : -1, i - width, i + width}) {
                if (next >= 0 && next < pixels.length && pixels[next] == target) {
                    pixels[next] = currentColor;
                    queue.add(next);
                }
            }
        }
        // The whole array is written back at once; onPictureTouch then invalidates the view so the
        // change shows.
        picture.setPixels(pixels, 0, width, 0, 0, width, picture.getHeight());
    }

    private void setColor(int color) {
        currentColor = color;
        btn_brush.setBackgroundColor(color);
    }

    /**
     * A swatch of the palette or of the picker: a tap makes its colour current and hides the picker.
     */
    private void bindSwatch(View swatch, int color) {
        swatch.setBackgroundColor(color);
        swatch.setOnClickListener(v -> {
            setColor(color);
            layout_dialog.setVisibility(View.GONE);
        });
    }

    /**
     * Without the storage permission, this only asks for it and stays open; the user must press
     * back again after granting it.
     */
    private void save() {
        PermissionActivity permission = new PermissionActivity(this);
        if (!PermissionActivity.checkPermission()) {
            permission.requestPermission();
            return;
        }
        File folder = creationsFolder();
        // If the folder cannot be made, opening the stream throws an IOException, and the toast
        // path below handles it.
        folder.mkdirs();
        // The current time in milliseconds names the file, so each save adds a new file instead of
        // replacing one.
        try (FileOutputStream out = new FileOutputStream(new File(folder, "creation_" + System.currentTimeMillis() + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // The exception's string is shown and the screen stays open, so the user can try
            // again.
            Toast.makeText(this, "" + e, Toast.LENGTH_SHORT).show();
            return;
        }
        finish();
    }

    class ColorPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Ceiling division: 12 colours give (12 + 5) / 6 = 2 pages, and 13 give 3 pages, with
            // one swatch on the last.
            return (colors.length + COLORS_PER_PAGE - 1) / COLORS_PER_PAGE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LinearLayout page = new LinearLayout(PaintActivity.this);
            // Page p holds colours from p * 6 up to, but not including, min(length, (p + 1) * 6).
            for (int i = position * COLORS_PER_PAGE; i < Math.min(colors.length, (position + 1) * COLORS_PER_PAGE); i++) {
                View swatch = new View(PaintActivity.this);
                bindSwatch(swatch, colors[i]);
                // A width of 0 with weight 1 shares the page width equally among the swatches on
                // that page, so a short last page has wider swatches.
                page.addView(swatch, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View swatch = new View(parent.getContext());
            swatch.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (56 * getResources().getDisplayMetrics().density)));
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(swatch) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The RecyclerView reuses swatch views, so each bind replaces both the colour and the
            // click listener.
            bindSwatch(holder.itemView, colors[position]);
        }

        @Override
        public int getItemCount() {
            return colors.length;
        }
    }
}
