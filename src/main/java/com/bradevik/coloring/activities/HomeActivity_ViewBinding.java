/*
 * Fills the four ImageView fields of a HomeActivity from views found by id in a source view;
 * unbind sets all four back to null so the binding stops referencing the activity and its views.
 */
package com.bradevik.coloring.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.coloring.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.img_start = Utils.findRequiredViewAsType(source, R.id.img_start, "field 'img_start'", ImageView.class);
    target.img_mywork = Utils.findRequiredViewAsType(source, R.id.img_mywork, "field 'img_mywork'", ImageView.class);
    target.img_feedback = Utils.findRequiredViewAsType(source, R.id.img_feedback, "field 'img_feedback'", ImageView.class);
    target.img_rate = Utils.findRequiredViewAsType(source, R.id.img_rate, "field 'img_rate'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A null target means the binding was already unbound, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_start = null;
    target.img_mywork = null;
    target.img_feedback = null;
    target.img_rate = null;
  }
}
