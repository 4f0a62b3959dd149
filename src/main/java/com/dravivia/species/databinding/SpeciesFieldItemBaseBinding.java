/*
 * Binds the species_field_item_base layout to typed fields, so callers reach its nine child views
 * without repeated lookups. A caller can take one of two paths. It can call inflate, which builds
 * the view tree and hands the new root to bind, or it can pass an already inflated root straight
 * to bind. bind resolves the children by id in a fixed order and stops at the first one it cannot
 * find, naming that id in the exception. All fields are final, so a binding stays tied to the one
 * tree it was built from.
 */
package com.dravivia.species.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivia.species.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A recycled or re-inflated root needs a fresh bind call, because the references held here never
 * follow the views to a new tree.
 */
public final class SpeciesFieldItemBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final LinearLayout checkboxGroup;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView requiredTag;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final RecyclerView rvTxtSelectSingle;

  @NonNull
  public final TextView tvFieldAnswer;

  @NonNull
  public final TextView tvFieldName;

  @NonNull
  public final TextView tvTips;

  private SpeciesFieldItemBaseBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull LinearLayout checkboxGroup, @NonNull EditText edit,
      @NonNull TextView requiredTag, @NonNull RecyclerView rvAnswer,
      @NonNull RecyclerView rvTxtSelectSingle, @NonNull TextView tvFieldAnswer,
      @NonNull TextView tvFieldName, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.checkboxGroup = checkboxGroup;
    this.edit = edit;
    this.requiredTag = requiredTag;
    this.rvAnswer = rvAnswer;
    this.rvTxtSelectSingle = rvTxtSelectSingle;
    this.tvFieldAnswer = tvFieldAnswer;
    this.tvFieldName = tvFieldName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeciesFieldItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to be resolved
    // against. Use the three-argument form when the view will sit in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeciesFieldItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false but still passes parent, so the root's layout params
    // are built for that parent. The addView below then attaches it by hand only when asked.
    View root = inflater.inflate(R.layout.species_field_item_base, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so a parent is required whenever
      // attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeciesFieldItemBaseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out with id still set to that view, so the code after this block
    // runs only for a missing view. For example, if edit is absent after btn_add and
    // checkbox_group were found, id holds R.id.edit and the message names edit.
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.checkbox_group;
      LinearLayout checkboxGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkboxGroup == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.required_tag;
      TextView requiredTag = ViewBindings.findChildViewById(rootView, id);
      if (requiredTag == null) {
        break missingId;
      }

      id = R.id.rv_answer;
      RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.rv_txt_select_single;
      RecyclerView rvTxtSelectSingle = ViewBindings.findChildViewById(rootView, id);
      if (rvTxtSelectSingle == null) {
        break missingId;
      }

      id = R.id.tv_field_answer;
      TextView tvFieldAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldAnswer == null) {
        break missingId;
      }

      id = R.id.tv_field_name;
      TextView tvFieldName = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A root of another type passed to bind
      // throws ClassCastException here, after every lookup has succeeded.
      return new SpeciesFieldItemBaseBinding((LinearLayout) rootView, btnAdd, checkboxGroup, edit,
          requiredTag, rvAnswer, rvTxtSelectSingle, tvFieldAnswer, tvFieldName, tvTips);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
