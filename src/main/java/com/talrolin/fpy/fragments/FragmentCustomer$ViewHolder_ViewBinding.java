/*
 * Binds and unbinds the view fields of FragmentCustomer.ViewHolder. The constructor looks up each
 * of the seventeen views by resource id inside the item view and stores it in the matching holder
 * field. unbind clears the same fields and the stored target. A binding can be unbound only once,
 * because a second unbind call throws.
 */
package com.talrolin.fpy.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;
import com.talrolin.fpy.view.ShadowRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentCustomer$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private FragmentCustomer.ViewHolder target;

  public FragmentCustomer$ViewHolder_ViewBinding(FragmentCustomer.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given class. ButterKnife's
    // findRequiredViewAsType throws IllegalStateException if the view is missing or has another
    // type, and the description string names the field in that error. The item layout must
    // therefore contain every id below with a matching view type.
    target.relCustomerPotential = Utils.findRequiredViewAsType(source, R.id.rel_customer_potential, "field 'relCustomerPotential'", ShadowRelativeLayout.class);
    // The fully qualified CircleImageView is the same class as the imported one used for
    // exclusiveHead.
    target.potentialHead = Utils.findRequiredViewAsType(source, R.id.potential_head, "field 'potentialHead'", de.hdodenhof.circleimageview.CircleImageView.class);
    target.potentialName = Utils.findRequiredViewAsType(source, R.id.potential_name, "field 'potentialName'", TextView.class);
    target.potentialSetCustomer = Utils.findRequiredViewAsType(source, R.id.potential_set_customer, "field 'potentialSetCustomer'", TextView.class);
    target.potentialDesc = Utils.findRequiredViewAsType(source, R.id.potential_desc, "field 'potentialDesc'", TextView.class);
    target.potentialTime = Utils.findRequiredViewAsType(source, R.id.potential_time, "field 'potentialTime'", TextView.class);
    target.relCustomerExclusive = Utils.findRequiredViewAsType(source, R.id.rel_customer_exclusive, "field 'relCustomerExclusive'", ShadowRelativeLayout.class);
    target.exclusiveHead = Utils.findRequiredViewAsType(source, R.id.exclusive_head, "field 'exclusiveHead'", CircleImageView.class);
    target.exclusiveName = Utils.findRequiredViewAsType(source, R.id.exclusive_name, "field 'exclusiveName'", TextView.class);
    target.exclusiveRemarks = Utils.findRequiredViewAsType(source, R.id.exclusive_remarks, "field 'exclusiveRemarks'", TextView.class);
    target.exclusiveRecommend = Utils.findRequiredViewAsType(source, R.id.exclusive_recommend, "field 'exclusiveRecommend'", TextView.class);
    target.exclusiveDesc = Utils.findRequiredViewAsType(source, R.id.exclusive_desc, "field 'exclusiveDesc'", TextView.class);
    target.exclusiveTime = Utils.findRequiredViewAsType(source, R.id.exclusive_time, "field 'exclusiveTime'", TextView.class);
    // The phone, write and wx entries are bound as RelativeLayout containers. tvPhone is the
    // TextView whose selected state the fragment toggles.
    target.exclusivePhone = Utils.findRequiredViewAsType(source, R.id.exclusive_phone, "field 'exclusivePhone'", RelativeLayout.class);
    target.exclusiveWrite = Utils.findRequiredViewAsType(source, R.id.exclusive_write, "field 'exclusiveWrite'", RelativeLayout.class);
    target.exclusiveWx = Utils.findRequiredViewAsType(source, R.id.exclusive_wx, "field 'exclusiveWx'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentCustomer.ViewHolder target = this.target;
    // Guards against unbinding twice: after the first call target is null, so a second call fails
    // here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so this binding no longer holds the holder once the fields
    // below are reset.
    this.target = null;

    // Nulling every field drops the holder's references to the item views. Any later use of these
    // fields by the adapter throws NullPointerException.
    target.relCustomerPotential = null;
    target.potentialHead = null;
    target.potentialName = null;
    target.potentialSetCustomer = null;
    target.potentialDesc = null;
    target.potentialTime = null;
    target.relCustomerExclusive = null;
    target.exclusiveHead = null;
    target.exclusiveName = null;
    target.exclusiveRemarks = null;
    target.exclusiveRecommend = null;
    target.exclusiveDesc = null;
    target.exclusiveTime = null;
    target.exclusivePhone = null;
    target.exclusiveWrite = null;
    target.exclusiveWx = null;
    target.tvPhone = null;
  }
}
