/*
 * Holds typed references to the views of a screen for managing quick entries, so code can use the
 * name fields, buttons and labels as plain fields. inflate creates the view tree and passes it to
 * bind. bind looks up each required child under the root in a fixed order and throws with the
 * resource name of the first one it cannot find. The constructor renames what bind found, so the
 * iv_ and tv_ views become the *_button and *_add_text fields.
 */
package com.android.droi.searchbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.droi.searchbox.R;

/**
 * 快捷入口管理
 */
public final class FragmentQuickEntranceManageBinding implements ViewBinding {
  /**
   * The root is the layout itself, cast from the view given to bind; that cast runs only after
   * every child lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton first_button;

  @NonNull
  public final AppCompatImageButton fourth_button;

  @NonNull
  public final Group group_first;

  @NonNull
  public final Group group_second;

  @NonNull
  public final FragmentContainerView fragment_container;

  @NonNull
  public final TextView first_add_text;

  @NonNull
  public final TextView second_add_text;

  @NonNull
  public final AppCompatEditText first_name;

  @NonNull
  public final AppCompatEditText second_name;

  @NonNull
  public final AppCompatEditText third_name;

  @NonNull
  public final AppCompatImageButton second_button;

  @NonNull
  public final AppCompatImageButton third_button;

  /**
   * Parameters follow the order of lookups in bind, not the field order: button_first to
   * button_fourth receive iv_first to iv_fourth, and text_first and text_second receive tv_first
   * and tv_second. Arguments of the same type can be swapped without a compile error, which would
   * wire the wrong view.
   */
  public FragmentQuickEntranceManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText first_name,
      @NonNull AppCompatEditText second_name, @NonNull AppCompatEditText third_name,
      @NonNull FragmentContainerView fragmentContainer, @NonNull Group group_first,
      @NonNull Group group_second, @NonNull AppCompatImageButton button_first,
      @NonNull AppCompatImageButton button_second, @NonNull AppCompatImageButton button_third,
      @NonNull AppCompatImageButton button_fourth, @NonNull TextView text_first,
      @NonNull TextView text_second, @NonNull TextView title) {
    this.rootView = rootView;
    this.first_button = button_first;
    this.fourth_button = button_fourth;
    this.group_first = group_first;
    this.group_second = group_second;
    this.fragment_container = fragmentContainer;
    this.first_add_text = text_first;
    this.second_add_text = text_second;
    this.first_name = first_name;
    this.second_name = second_name;
    this.third_name = third_name;
    this.second_button = button_second;
    this.third_button = button_third;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickEntranceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, since attach is false; attaching, if asked
    // for, happens with addView and then needs a non-null parent.
    View root = inflater.inflate(2131493107, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickEntranceManageBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that it still holds the last attempted ID after a break.
    int id;
    // A null lookup jumps past the return to the throw below. For example, if the three name
    // fields are found but the fragment container is not, id holds R.id.fragment_container and the
    // message names it.
    missingId: {
      id = 2131297006;
      AppCompatEditText first_name = ViewBindings.findChildViewById(rootView, id);
      if (first_name == null) {
        break missingId;
      }

      id = 2131297007;
      AppCompatEditText second_name = ViewBindings.findChildViewById(rootView, id);
      if (second_name == null) {
        break missingId;
      }

      id = 2131297008;
      AppCompatEditText third_name = ViewBindings.findChildViewById(rootView, id);
      if (third_name == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = 2131297189;
      Group group_first = ViewBindings.findChildViewById(rootView, id);
      if (group_first == null) {
        break missingId;
      }

      id = 2131297190;
      Group group_second = ViewBindings.findChildViewById(rootView, id);
      if (group_second == null) {
        break missingId;
      }

      id = 2131297273;
      AppCompatImageButton iv_first = ViewBindings.findChildViewById(rootView, id);
      if (iv_first == null) {
        break missingId;
      }

      id = 2131297274;
      AppCompatImageButton iv_second = ViewBindings.findChildViewById(rootView, id);
      if (iv_second == null) {
        break missingId;
      }

      id = 2131297275;
      AppCompatImageButton iv_third = ViewBindings.findChildViewById(rootView, id);
      if (iv_third == null) {
        break missingId;
      }

      id = 2131297276;
      AppCompatImageButton iv_fourth = ViewBindings.findChildViewById(rootView, id);
      if (iv_fourth == null) {
        break missingId;
      }

      id = 2131300274;
      TextView tv_first = ViewBindings.findChildViewById(rootView, id);
      if (tv_first == null) {
        break missingId;
      }

      id = 2131300275;
      TextView tv_second = ViewBindings.findChildViewById(rootView, id);
      if (tv_second == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups have returned a view; the root must be a
      // ConstraintLayout or this cast throws.
      return new FragmentQuickEntranceManageBinding((ConstraintLayout) rootView, first_name,
          second_name, third_name, fragmentContainer, group_first, group_second, iv_first,
          iv_second, iv_third, iv_fourth, tv_first, tv_second, title);
    }
    // Converts the failed ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
