/*
 * Wraps the fragment_rules layout: a scroll root, fifteen included rule sections each wrapped in
 * its own ItemRuleBinding, and two text views. The inflate overloads build the view tree and pass
 * its root to bind. bind finds each section by ID, immediately binds it with ItemRuleBinding.bind,
 * and moves on to the next. A null lookup stops the sequence and throws with the name of that ID;
 * once all succeed, callers reach into any section through its ItemRuleBinding without further
 * lookups.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentRulesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Rule sections are held as ItemRuleBinding wrappers rather than raw views. The fields run 1, 10
   * to 15, then 2 to 9, which is a text sort of their names, and both the constructor and bind
   * follow the same order.
   */
  @NonNull
  public final ItemRuleBinding layRule1;

  @NonNull
  public final ItemRuleBinding layRule10;

  @NonNull
  public final ItemRuleBinding layRule11;

  @NonNull
  public final ItemRuleBinding layRule12;

  @NonNull
  public final ItemRuleBinding layRule13;

  @NonNull
  public final ItemRuleBinding layRule14;

  @NonNull
  public final ItemRuleBinding layRule15;

  @NonNull
  public final ItemRuleBinding layRule2;

  @NonNull
  public final ItemRuleBinding layRule3;

  @NonNull
  public final ItemRuleBinding layRule4;

  @NonNull
  public final ItemRuleBinding layRule5;

  @NonNull
  public final ItemRuleBinding layRule6;

  @NonNull
  public final ItemRuleBinding layRule7;

  @NonNull
  public final ItemRuleBinding layRule8;

  @NonNull
  public final ItemRuleBinding layRule9;

  @NonNull
  public final AppCompatTextView tvRuleDescription;

  @NonNull
  public final AppCompatTextView tvRulesTitle;

  /**
   * Eighteen arguments, fifteen of which share the type ItemRuleBinding, so the compiler cannot
   * catch a mismatch between this list and the call in bind. layRule1 must receive the binding
   * built from lay_rule_1, and so on for each number.
   */
  private FragmentRulesBinding(@NonNull NestedScrollView rootView,
      @NonNull ItemRuleBinding layRule1, @NonNull ItemRuleBinding layRule10,
      @NonNull ItemRuleBinding layRule11, @NonNull ItemRuleBinding layRule12,
      @NonNull ItemRuleBinding layRule13, @NonNull ItemRuleBinding layRule14,
      @NonNull ItemRuleBinding layRule15, @NonNull ItemRuleBinding layRule2,
      @NonNull ItemRuleBinding layRule3, @NonNull ItemRuleBinding layRule4,
      @NonNull ItemRuleBinding layRule5, @NonNull ItemRuleBinding layRule6,
      @NonNull ItemRuleBinding layRule7, @NonNull ItemRuleBinding layRule8,
      @NonNull ItemRuleBinding layRule9, @NonNull AppCompatTextView tvRuleDescription,
      @NonNull AppCompatTextView tvRulesTitle) {
    this.rootView = rootView;
    this.layRule1 = layRule1;
    this.layRule10 = layRule10;
    this.layRule11 = layRule11;
    this.layRule12 = layRule12;
    this.layRule13 = layRule13;
    this.layRule14 = layRule14;
    this.layRule15 = layRule15;
    this.layRule2 = layRule2;
    this.layRule3 = layRule3;
    this.layRule4 = layRule4;
    this.layRule5 = layRule5;
    this.layRule6 = layRule6;
    this.layRule7 = layRule7;
    this.layRule8 = layRule8;
    this.layRule9 = layRule9;
    this.tvRuleDescription = tvRuleDescription;
    this.tvRulesTitle = tvRulesTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back for bind; a given parent only
    // contributes layout parameters here.
    View root = inflater.inflate(R.layout.fragment_rules, parent, false);
    // Attaching needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRulesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Labelled block: a null lookup breaks to the throw below, with id holding the ID of that
    // lookup.
    missingId: {
      id = R.id.lay_rule_1;
      // Looked up as a plain View, leaving the included layout's root type to ItemRuleBinding.
      View layRule1 = ViewBindings.findChildViewById(rootView, id);
      if (layRule1 == null) {
        break missingId;
      }
      // Binding each section right after its lookup means ItemRuleBinding.bind handles that
      // section before the next ID is tried. If it throws, its exception leaves this method
      // directly, and the missing-ID message below is not built.
      ItemRuleBinding binding_layRule1 = ItemRuleBinding.bind(layRule1);

      id = R.id.lay_rule_10;
      View layRule10 = ViewBindings.findChildViewById(rootView, id);
      if (layRule10 == null) {
        break missingId;
      }
      ItemRuleBinding binding_layRule10 = ItemRuleBinding.bind(layRule10);

      id = R.id.lay_rule_11;
      View layRule11 = ViewBindings.findChildViewById(rootView, id);
      if (layRule11 == null) {
        break missingId;
      }
      ItemRuleBinding binding_layRule11 = ItemRuleBinding.bind(layRule11);

      id = R.id.lay_rule_12;
      View layRule12 = ViewBindings.findChildViewById(rootView, id);
      if (layRule12 == null) {
        break missingId;
      }
      ItemRuleBinding binding_layRule12 = ItemRuleBinding.bind(layRule12);

      id = R.id.lay_rule_13;
      View layRule13 = ViewBindings.findChildViewById(rootView, id);
      if (layRule13 == null) {
        break missingId;
      }
      ItemRuleBinding binding_layRule13 = ItemRuleBinding.bind(layRule13);

      id = R.id.lay_rule_14;
      View layRule14 = ViewBindings.findChildViewById(rootView, id);
      if (layRule14 == null) {
        break missingId;
      }
      ItemRuleBinding binding_layRule14 = ItemRuleBinding.bind(layRule14);

      id = R.id.lay_rule_15;
      View layRule15 = ViewBindings.findChildViewById(rootView, id);
      if (layRule15 == null) {
        break missingId;
      }
      ItemRuleBinding binding_layRule15 = ItemRuleBinding.bind(layRule15);

      // Lookup order decides which ID is reported when several are absent. For example, with
      // lay_rule_12 and lay_rule_2 both missing, lay_rule_12 is named because it is checked
      // earlier.
      id = R.id.lay_rule_2;
      View layRule2 = ViewBindings.findChildViewById(rootView, id);
      if (layRule2 == null) {
        break missingId;
      }
      ItemRuleBinding binding_layRule2 = ItemRuleBinding.bind(layRule2);

      id = R.id.lay_rule_3;
      View layRule3 = ViewBindings.findChildViewById(rootView, id);
      if (layRule3 == null) {
        break missingId;
      }
      ItemRuleBinding binding_layRule3 = ItemRuleBinding.bind(layRule3);

      id = R.id.lay_rule_4;
      View layRule4 = ViewBindings.findChildViewById(rootView, id);
      if (layRule4 == null) {
        break missingId;
      }
      ItemRuleBinding binding_layRule4 = ItemRuleBinding.bind(layRule4);

      id = R.id.lay_rule_5;
      View layRule5 = ViewBindings.findChildViewById(rootView, id);
      if (layRule5 == null) {
        break missingId;
      }
      ItemRuleBinding binding_layRule5 = ItemRuleBinding.bind(layRule5);

      id = R.id.lay_rule_6;
      View layRule6 = ViewBindings.findChildViewById(rootView, id);
      if (layRule6 == null) {
        break missingId;
      }
      ItemRuleBinding binding_layRule6 = ItemRuleBinding.bind(layRule6);

      id = R.id.lay_rule_7;
      View layRule7 = ViewBindings.findChildViewById(rootView, id);
      if (layRule7 == null) {
        break missingId;
      }
      ItemRuleBinding binding_layRule7 = ItemRuleBinding.bind(layRule7);

      id = R.id.lay_rule_8;
      View layRule8 = ViewBindings.findChildViewById(rootView, id);
      if (layRule8 == null) {
        break missingId;
      }
      ItemRuleBinding binding_layRule8 = ItemRuleBinding.bind(layRule8);

      id = R.id.lay_rule_9;
      View layRule9 = ViewBindings.findChildViewById(rootView, id);
      if (layRule9 == null) {
        break missingId;
      }
      ItemRuleBinding binding_layRule9 = ItemRuleBinding.bind(layRule9);

      // The two text views are plain lookups with no nested binding.
      id = R.id.tv_rule_description;
      AppCompatTextView tvRuleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDescription == null) {
        break missingId;
      }

      id = R.id.tv_rules_title;
      AppCompatTextView tvRulesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRulesTitle == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; any other root throws ClassCastException only
      // after all seventeen lookups have succeeded.
      return new FragmentRulesBinding((NestedScrollView) rootView, binding_layRule1,
          binding_layRule10, binding_layRule11, binding_layRule12, binding_layRule13,
          binding_layRule14, binding_layRule15, binding_layRule2, binding_layRule3,
          binding_layRule4, binding_layRule5, binding_layRule6, binding_layRule7, binding_layRule8,
          binding_layRule9, tvRuleDescription, tvRulesTitle);
    }
    // Resolves id, still set to the failed lookup, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
