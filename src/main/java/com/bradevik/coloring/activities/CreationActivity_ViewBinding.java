/*
 * Binds a CreationActivity's recycler view and toolbar fields from a source view and later
 * releases them; a constructor must run before unbind, which may run only once.
 */
package com.bradevik.coloring.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.coloring.R;

public class CreationActivity_ViewBinding implements Unbinder {
  private CreationActivity target;

  public CreationActivity_ViewBinding(CreationActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CreationActivity_ViewBinding(CreationActivity target, View source) {
    this.target = target;

    target.rec_my_creation = Utils.findRequiredViewAsType(source, R.id.rec_my_creation, "field 'rec_my_creation'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CreationActivity target = this.target;
    // A null target marks a cleared binding, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec_my_creation = null;
    target.toolbar = null;
  }
}
