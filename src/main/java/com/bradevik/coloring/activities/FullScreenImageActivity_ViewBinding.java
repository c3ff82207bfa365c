/*
 * Looks up a FullScreenImageActivity's toolbar and image pager by resource id in a source view,
 * stores them in its fields, and drops them again in unbind, which can run just once per binding.
 */
package com.bradevik.coloring.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.coloring.R;

public class FullScreenImageActivity_ViewBinding implements Unbinder {
  private FullScreenImageActivity target;

  public FullScreenImageActivity_ViewBinding(FullScreenImageActivity target) {
    // Searches from the window's decor view, covering the whole layout that is set.
    this(target, target.getWindow().getDecorView());
  }

  public FullScreenImageActivity_ViewBinding(FullScreenImageActivity target, View source) {
    this.target = target;

    // Each lookup fails if its view is absent or of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pager_creation = Utils.findRequiredViewAsType(source, R.id.pager_creation, "field 'pager_creation'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FullScreenImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pager_creation = null;
  }
}
