/*
 * Wires FileListActivity's views into its fields with Butter Knife and routes clicks back to the
 * activity. The constructor looks up each id in the source view tree and fails if any is missing.
 * It casts the view and writes it into the matching activity field. Five of the views (the list,
 * the observable scroll view, back, share and the no-data panel) also get a debouncing click
 * listener that calls onViewClicked. unbind undoes all of this once; a second call throws.
 */
package com.talrolin.fpy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;
import com.talrolin.fpy.view.ObservableScrollView;

public class FileListActivity_ViewBinding implements Unbinder {
  private FileListActivity target;

  /**
   * Each of these View fields holds a view that got a click listener, so that unbind can detach
   * it; the typed reference lives on the activity instead.
   */
  private View recAreaView;

  private View osvFileView;

  private View backView;

  private View shareView;

  private View noDataView;

  @UiThread
  public FileListActivity_ViewBinding(FileListActivity target) {
    // Binds against the window's decor view, so the activity must already have called
    // setContentView; otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileListActivity_ViewBinding(final FileListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the tree; the description string names both
    // the field and the handler so the error message says what was expected.
    view = Utils.findRequiredView(source, R.id.rec_area, "field 'recArea' and method 'onViewClicked'");
    target.recArea = Utils.castView(view, R.id.rec_area, "field 'recArea'", RecyclerView.class);
    recAreaView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.osv_file, "field 'osvFile' and method 'onViewClicked'");
    target.osvFile = Utils.castView(view, R.id.osv_file, "field 'osvFile'", ObservableScrollView.class);
    osvFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", RelativeLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one call
    // and keeps no reference here.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.imgLogo1 = Utils.findRequiredViewAsType(source, R.id.img_logo1, "field 'imgLogo1'", ImageView.class);
    target.viewLogo = Utils.findRequiredViewAsType(source, R.id.view_logo, "field 'viewLogo'", LinearLayout.class);
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", LinearLayout.class);
    target.viewList = Utils.findRequiredViewAsType(source, R.id.view_list, "field 'viewList'", RelativeLayout.class);
    target.svList = Utils.findRequiredViewAsType(source, R.id.sv_list, "field 'svList'", ScrollView.class);
    target.imageNoData = Utils.findRequiredViewAsType(source, R.id.image_no_data, "field 'imageNoData'", ImageView.class);
    target.tipsNoData = Utils.findRequiredViewAsType(source, R.id.tips_no_data, "field 'tipsNoData'", TextView.class);
    // The no-data panel is both a field and a click target, so it takes the same find-then-cast
    // path as the views above.
    view = Utils.findRequiredView(source, R.id.no_data, "field 'noData' and method 'onViewClicked'");
    target.noData = Utils.castView(view, R.id.no_data, "field 'noData'", LinearLayout.class);
    noDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipsNoData1 = Utils.findRequiredViewAsType(source, R.id.tips_no_data1, "field 'tipsNoData1'", TextView.class);
    target.tvViceTitle = Utils.findRequiredViewAsType(source, R.id.tv_vice_title, "field 'tvViceTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the activity; a null field means unbind already ran, and a second call throws
    // IllegalStateException.
    FileListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recArea = null;
    target.osvFile = null;
    target.back = null;
    target.share = null;
    target.imgLogo = null;
    target.imgLogo1 = null;
    target.viewLogo = null;
    target.viewTitle = null;
    target.viewList = null;
    target.svList = null;
    target.imageNoData = null;
    target.tipsNoData = null;
    target.noData = null;
    target.tipsNoData1 = null;
    target.tvViceTitle = null;

    // Listeners are removed from the held views because each anonymous listener captures the
    // activity; without this a view that outlives the binding would keep the activity reachable.
    recAreaView.setOnClickListener(null);
    recAreaView = null;
    osvFileView.setOnClickListener(null);
    osvFileView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    noDataView.setOnClickListener(null);
    noDataView = null;
  }
}
