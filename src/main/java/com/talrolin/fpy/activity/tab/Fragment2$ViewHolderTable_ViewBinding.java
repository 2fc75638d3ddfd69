/*
 * Binds the nine views of a Fragment2.ViewHolderTable to their layout ids, and clears them again
 * on unbind. The constructor looks up each id under the given root view and casts it to the
 * field's type. ButterKnife.bind on a ViewHolderTable reaches this class by its name. unbind may
 * run at most once for each instance.
 */
package com.talrolin.fpy.activity.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;
import com.youth.banner.Banner;

public class Fragment2$ViewHolderTable_ViewBinding implements Unbinder {
  private Fragment2.ViewHolderTable target;

  public Fragment2$ViewHolderTable_ViewBinding(Fragment2.ViewHolderTable target, View source) {
    this.target = target;

    // If an id is missing or its view has the wrong type, the lookup throws, and the quoted field
    // description names the field in that error.
    target.houseBanner1 = Utils.findRequiredViewAsType(source, R.id.house_banner, "field 'houseBanner1'", Banner.class);
    target.tvTitleHouseList = Utils.findRequiredViewAsType(source, R.id.tv_title_house_list, "field 'tvTitleHouseList'", TextView.class);
    target.recHouseList = Utils.findRequiredViewAsType(source, R.id.rec_house_list, "field 'recHouseList'", RecyclerView.class);
    target.houseDtzf = Utils.findRequiredViewAsType(source, R.id.house_dtzf, "field 'houseDtzf'", TextView.class);
    target.houseZxq = Utils.findRequiredViewAsType(source, R.id.house_zxq, "field 'houseZxq'", TextView.class);
    target.houseFycs = Utils.findRequiredViewAsType(source, R.id.house_fycs, "field 'houseFycs'", TextView.class);
    target.houseJrfy = Utils.findRequiredViewAsType(source, R.id.house_jrfy, "field 'houseJrfy'", TextView.class);
    target.houseJlfy = Utils.findRequiredViewAsType(source, R.id.house_jlfy, "field 'houseJlfy'", ImageView.class);
    target.houseDzzf = Utils.findRequiredViewAsType(source, R.id.house_dzzf, "field 'houseDzzf'", ImageView.class);
  }

  @Override
  public void unbind() {
    Fragment2.ViewHolderTable target = this.target;
    // The stored target also serves as the bound flag. It is nulled before the fields are cleared,
    // so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseBanner1 = null;
    target.tvTitleHouseList = null;
    target.recHouseList = null;
    target.houseDtzf = null;
    target.houseZxq = null;
    target.houseFycs = null;
    target.houseJrfy = null;
    target.houseJlfy = null;
    target.houseDzzf = null;
  }
}
