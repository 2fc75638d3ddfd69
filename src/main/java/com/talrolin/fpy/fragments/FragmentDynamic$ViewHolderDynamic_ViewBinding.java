/*
 * Links each view of one dynamic-list row to a field of FragmentDynamic.ViewHolderDynamic, and
 * later unlinks them. The constructor finds eight child views of the source view by id, checks
 * each type and stores it in the holder. unbind nulls the same fields and forgets the holder, so
 * it can run only once.
 */
package com.talrolin.fpy.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.talrolin.fpy.R;

public class FragmentDynamic$ViewHolderDynamic_ViewBinding implements Unbinder {
  /**
   * Kept only for unbind, which sets it to null to mark the bindings as cleared.
   */
  private FragmentDynamic.ViewHolderDynamic target;

  public FragmentDynamic$ViewHolderDynamic_ViewBinding(FragmentDynamic.ViewHolderDynamic target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another class; the quoted field name
    // appears in that error.
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemDelete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'itemDelete'", ImageView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemBgPhotos = Utils.findRequiredViewAsType(source, R.id.item_bg_photos, "field 'itemBgPhotos'", BGANinePhotoLayout.class);
    target.itemLll = Utils.findRequiredViewAsType(source, R.id.item_lll, "field 'itemLll'", TextView.class);
    target.itemZnum = Utils.findRequiredViewAsType(source, R.id.item_znum, "field 'itemZnum'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentDynamic.ViewHolderDynamic target = this.target;
    // A second call throws instead of doing nothing, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHead = null;
    target.itemName = null;
    target.itemTime = null;
    target.itemDelete = null;
    target.itemContent = null;
    target.itemBgPhotos = null;
    target.itemLll = null;
    target.itemZnum = null;
  }
}
