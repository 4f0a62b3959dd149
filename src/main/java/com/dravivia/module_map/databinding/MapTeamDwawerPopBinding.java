/*
 * Binds a popup whose outer view is a LinearLayout and exposes a RecyclerView, two Switch widgets
 * and five text views as typed fields. inflate creates the tree and delegates to bind. bind
 * resolves all eight children in field order and throws naming the first missing ID, so a returned
 * binding always has every field set.
 */
package com.dravivia.module_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.module_map.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapTeamDwawerPopBinding implements ViewBinding {

  /**
   * A LinearLayout here rather than a ConstraintLayout, so getRoot returns that type and bind
   * casts to it.
   */
  private final LinearLayout rootView;

  public final RecyclerView rvTeam;

  public final Switch switchMe;

  public final Switch switchOther;

  public final TextView tv1;

  public final TextView tv2;

  public final TextView tvTeamList;

  public final TextView tvTeamLs;

  public final TextView tvType;

  /**
   * Private; only bind calls it, after every lookup succeeded.
   */
  private MapTeamDwawerPopBinding(LinearLayout rootView, RecyclerView rvTeam, Switch switchMe,
      Switch switchOther, TextView tv1, TextView tv2, TextView tvTeamList, TextView tvTeamLs,
      TextView tvType) {
    this.rootView = rootView;
    this.rvTeam = rvTeam;
    this.switchMe = switchMe;
    this.switchOther = switchOther;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvTeamList = tvTeamList;
    this.tvTeamLs = tvTeamLs;
    this.tvType = tvType;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MapTeamDwawerPopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves only for layout parameters during inflation; attaching is a separate addView so
   * that bind gets the inflated root.
   */
  public static MapTeamDwawerPopBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_team_dwawer_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapTeamDwawerPopBinding bind(View rootView) {
    // Any missing required view breaks out to the error below with its ID.
    int id;
    // Each id assignment comes before its lookup so the code after the block can name the failing
    // child; e.g. with rv_team and switch_me present and switch_other absent, the message names
    // switch_other.
    missingId: {
      id = R.id.rv_team;
      RecyclerView rvTeam = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTeam == null) {
        break missingId;
      }

      id = R.id.switch_me;
      // Cast to android.widget.Switch; a layout that uses another switch class under this ID
      // throws ClassCastException instead of the missing-view error.
      Switch switchMe = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchMe == null) {
        break missingId;
      }

      id = R.id.switch_other;
      Switch switchOther = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchOther == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_team_list;
      TextView tvTeamList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeamList == null) {
        break missingId;
      }

      id = R.id.tv_team_ls;
      TextView tvTeamLs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeamLs == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's outer element is another
      // type.
      return new MapTeamDwawerPopBinding((LinearLayout) rootView, rvTeam, switchMe, switchOther, tv1,
          tv2, tvTeamList, tvTeamLs, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
