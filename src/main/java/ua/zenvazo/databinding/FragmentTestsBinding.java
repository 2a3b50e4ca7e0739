/*
 * Gives the fragment_tests layout typed fields for two start buttons and nine text views, with a
 * NestedScrollView as root. inflate builds the tree from R.layout.fragment_tests and then calls
 * bind. bind finds each of the eleven views by id in the order listed and throws on the first one
 * absent. So a returned instance never holds a null view.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentTestsBinding implements ViewBinding {
  /**
   * Returned by getRoot as NestedScrollView; the other fields are views inside it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The two buttons and their title, description and question-count text views come as parallel
   * sets, one per test, each with its own id.
   */
  @NonNull
  public final AppCompatButton btnTestsTest1Start;

  @NonNull
  public final AppCompatButton btnTestsTest2Start;

  @NonNull
  public final AppCompatTextView tvTestsDescription;

  @NonNull
  public final AppCompatTextView tvTestsTest1Description;

  @NonNull
  public final AppCompatTextView tvTestsTest1QuestionCount;

  @NonNull
  public final AppCompatTextView tvTestsTest1Title;

  @NonNull
  public final AppCompatTextView tvTestsTest2Description;

  @NonNull
  public final AppCompatTextView tvTestsTest2QuestionCount;

  @NonNull
  public final AppCompatTextView tvTestsTest2Title;

  @NonNull
  public final AppCompatTextView tvTestsTitle1;

  @NonNull
  public final AppCompatTextView tvTestsTitle2;

  /**
   * Private, so the only way to get an instance is bind, which finds every view before calling
   * this.
   */
  private FragmentTestsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnTestsTest1Start, @NonNull AppCompatButton btnTestsTest2Start,
      @NonNull AppCompatTextView tvTestsDescription,
      @NonNull AppCompatTextView tvTestsTest1Description,
      @NonNull AppCompatTextView tvTestsTest1QuestionCount,
      @NonNull AppCompatTextView tvTestsTest1Title,
      @NonNull AppCompatTextView tvTestsTest2Description,
      @NonNull AppCompatTextView tvTestsTest2QuestionCount,
      @NonNull AppCompatTextView tvTestsTest2Title, @NonNull AppCompatTextView tvTestsTitle1,
      @NonNull AppCompatTextView tvTestsTitle2) {
    this.rootView = rootView;
    this.btnTestsTest1Start = btnTestsTest1Start;
    this.btnTestsTest2Start = btnTestsTest2Start;
    this.tvTestsDescription = tvTestsDescription;
    this.tvTestsTest1Description = tvTestsTest1Description;
    this.tvTestsTest1QuestionCount = tvTestsTest1QuestionCount;
    this.tvTestsTest1Title = tvTestsTest1Title;
    this.tvTestsTest2Description = tvTestsTest2Description;
    this.tvTestsTest2QuestionCount = tvTestsTest2QuestionCount;
    this.tvTestsTest2Title = tvTestsTest2Title;
    this.tvTestsTitle1 = tvTestsTitle1;
    this.tvTestsTitle2 = tvTestsTitle2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and attachToParent false, so the root stays detached and the caller
    // must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, when given, is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_tests, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first, so on a break id names the first view missing in this order. If
    // both buttons and tv_tests_description are found but tv_tests_test_1_description is not, the
    // exception reports that id, and the remaining seven views are never looked up.
    missingId: {
      id = R.id.btn_tests_test_1_start;
      AppCompatButton btnTestsTest1Start = ViewBindings.findChildViewById(rootView, id);
      if (btnTestsTest1Start == null) {
        break missingId;
      }

      id = R.id.btn_tests_test_2_start;
      AppCompatButton btnTestsTest2Start = ViewBindings.findChildViewById(rootView, id);
      if (btnTestsTest2Start == null) {
        break missingId;
      }

      id = R.id.tv_tests_description;
      AppCompatTextView tvTestsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTestsDescription == null) {
        break missingId;
      }

      id = R.id.tv_tests_test_1_description;
      AppCompatTextView tvTestsTest1Description = ViewBindings.findChildViewById(rootView, id);
      if (tvTestsTest1Description == null) {
        break missingId;
      }

      id = R.id.tv_tests_test_1_question_count;
      AppCompatTextView tvTestsTest1QuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTestsTest1QuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_tests_test_1_title;
      AppCompatTextView tvTestsTest1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTestsTest1Title == null) {
        break missingId;
      }

      id = R.id.tv_tests_test_2_description;
      AppCompatTextView tvTestsTest2Description = ViewBindings.findChildViewById(rootView, id);
      if (tvTestsTest2Description == null) {
        break missingId;
      }

      id = R.id.tv_tests_test_2_question_count;
      AppCompatTextView tvTestsTest2QuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTestsTest2QuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_tests_test_2_title;
      AppCompatTextView tvTestsTest2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTestsTest2Title == null) {
        break missingId;
      }

      // tv_tests_title1 and tv_tests_title2 are separate from the per-test titles and are checked
      // after them.
      id = R.id.tv_tests_title1;
      AppCompatTextView tvTestsTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestsTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_tests_title2;
      AppCompatTextView tvTestsTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestsTitle2 == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView and throws ClassCastException for any
      // other type.
      return new FragmentTestsBinding((NestedScrollView) rootView, btnTestsTest1Start,
          btnTestsTest2Start, tvTestsDescription, tvTestsTest1Description,
          tvTestsTest1QuestionCount, tvTestsTest1Title, tvTestsTest2Description,
          tvTestsTest2QuestionCount, tvTestsTest2Title, tvTestsTitle1, tvTestsTitle2);
    }
    // Only reached by a break. The full resource name of the stored id makes the message identify
    // which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
