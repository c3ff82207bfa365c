/*
 * Binds ten views of a PaintActivity to its fields by id and later clears them. The one-argument
 * constructor searches the activity's window decor view, and the two-argument one searches any
 * given view. unbind drops the target first and then nulls each field, so a second unbind throws.
 */
package com.bradevik.coloring.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.coloring.R;

public class PaintActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a repeated unbind is detected.
   */
  private PaintActivity target;

  public PaintActivity_ViewBinding(PaintActivity target) {
    // Searching the decor view covers the whole window, so the activity's layout must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public PaintActivity_ViewBinding(PaintActivity target, View source) {
    this.target = target;

    // Each lookup is required, so an id missing from the source hierarchy, or a view of another
    // type, ends the binding with an exception.
    target.btn_close = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btn_close'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rec_dialog = Utils.findRequiredViewAsType(source, R.id.rec_dialog, "field 'rec_dialog'", RecyclerView.class);
    target.pager_color = Utils.findRequiredViewAsType(source, R.id.pager_color, "field 'pager_color'", ViewPager.class);
    target.layout_dialog = Utils.findRequiredViewAsType(source, R.id.layout_dialog, "field 'layout_dialog'", RelativeLayout.class);
    target.btn_brush = Utils.findRequiredViewAsType(source, R.id.btn_brush, "field 'btn_brush'", ImageView.class);
    // The layout id is btn_colorpicker, without the underscore the field name has.
    target.btn_color_picker = Utils.findRequiredViewAsType(source, R.id.btn_colorpicker, "field 'btn_color_picker'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.layout_space = Utils.findRequiredViewAsType(source, R.id.layout_space, "field 'layout_space'", LinearLayout.class);
    target.layout_ad = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layout_ad'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a partial unbind counts as done.
    this.target = null;

    target.btn_close = null;
    target.toolbar = null;
    target.rec_dialog = null;
    target.pager_color = null;
    target.layout_dialog = null;
    target.btn_brush = null;
    target.btn_color_picker = null;
    target.back = null;
    target.layout_space = null;
    target.layout_ad = null;
  }
}
