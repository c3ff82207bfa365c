/*
 * Binds the rec_main recycler view and the toolbar of a SelectImageActivity by id, and unbind
 * clears both fields. A second unbind throws because the target is dropped first.
 */
package com.bradevik.coloring.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.coloring.R;

public class SelectImageActivity_ViewBinding implements Unbinder {
  private SelectImageActivity target;

  public SelectImageActivity_ViewBinding(SelectImageActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public SelectImageActivity_ViewBinding(SelectImageActivity target, View source) {
    this.target = target;

    target.rec_main = Utils.findRequiredViewAsType(source, R.id.rec_main, "field 'rec_main'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SelectImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec_main = null;
    target.toolbar = null;
  }
}
