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

/**
 * Holds the views of fragment_responsible_game, in the form the ViewBinding generator writes.
 */
public final class FragmentResponsibleGameBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView tvRespGameBind;

  @NonNull
  public final AppCompatTextView tvRespGameBindDoc1;

  @NonNull
  public final AppCompatTextView tvRespGameBindText;

  @NonNull
  public final AppCompatTextView tvRespGameDirect;

  @NonNull
  public final AppCompatTextView tvRespGameDirectText;

  @NonNull
  public final AppCompatTextView tvRespGameEuAssociation;

  @NonNull
  public final AppCompatTextView tvRespGameExplain;

  @NonNull
  public final AppCompatTextView tvRespGameExplainDoc1;

  @NonNull
  public final AppCompatTextView tvRespGameExplainDoc2;

  @NonNull
  public final AppCompatTextView tvRespGameExplainDoc3;

  @NonNull
  public final AppCompatTextView tvRespGameExplainDoc4;

  @NonNull
  public final AppCompatTextView tvRespGameExplainText;

  @NonNull
  public final AppCompatTextView tvRespGameHelp;

  @NonNull
  public final AppCompatTextView tvRespGameHelpText;

  @NonNull
  public final AppCompatTextView tvRespGameInform;

  @NonNull
  public final AppCompatTextView tvRespGameInformDoc1;

  @NonNull
  public final AppCompatTextView tvRespGameInformText;

  @NonNull
  public final AppCompatTextView tvRespGameIntroduce;

  @NonNull
  public final AppCompatTextView tvRespGameIntroduceText;

  @NonNull
  public final AppCompatTextView tvRespGameProgram;

  @NonNull
  public final AppCompatTextView tvRespGameRate;

  @NonNull
  public final AppCompatTextView tvRespGameRateText;

  @NonNull
  public final AppCompatTextView tvRespGameRealize;

  @NonNull
  public final AppCompatTextView tvRespGameRealizeDoc1;

  @NonNull
  public final AppCompatTextView tvRespGameRealizeText;

  @NonNull
  public final AppCompatTextView tvRespGameSpread;

  @NonNull
  public final AppCompatTextView tvRespGameSpreadDoc1;

  @NonNull
  public final AppCompatTextView tvRespGameSpreadDoc2;

  @NonNull
  public final AppCompatTextView tvRespGameSpreadText;

  @NonNull
  public final AppCompatTextView tvRespGameUnderstand;

  @NonNull
  public final AppCompatTextView tvRespGameUnderstandDoc1;

  @NonNull
  public final AppCompatTextView tvRespGameUnderstandDoc2;

  @NonNull
  public final AppCompatTextView tvRespGameUnderstandText;

  @NonNull
  public final AppCompatTextView tvRespGameWlaAssociation;

  private FragmentResponsibleGameBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatTextView tvRespGameBind, @NonNull AppCompatTextView tvRespGameBindDoc1, @NonNull AppCompatTextView tvRespGameBindText, @NonNull AppCompatTextView tvRespGameDirect, @NonNull AppCompatTextView tvRespGameDirectText, @NonNull AppCompatTextView tvRespGameEuAssociation, @NonNull AppCompatTextView tvRespGameExplain, @NonNull AppCompatTextView tvRespGameExplainDoc1, @NonNull AppCompatTextView tvRespGameExplainDoc2, @NonNull AppCompatTextView tvRespGameExplainDoc3, @NonNull AppCompatTextView tvRespGameExplainDoc4, @NonNull AppCompatTextView tvRespGameExplainText, @NonNull AppCompatTextView tvRespGameHelp, @NonNull AppCompatTextView tvRespGameHelpText, @NonNull AppCompatTextView tvRespGameInform, @NonNull AppCompatTextView tvRespGameInformDoc1, @NonNull AppCompatTextView tvRespGameInformText, @NonNull AppCompatTextView tvRespGameIntroduce, @NonNull AppCompatTextView tvRespGameIntroduceText, @NonNull AppCompatTextView tvRespGameProgram, @NonNull AppCompatTextView tvRespGameRate, @NonNull AppCompatTextView tvRespGameRateText, @NonNull AppCompatTextView tvRespGameRealize, @NonNull AppCompatTextView tvRespGameRealizeDoc1, @NonNull AppCompatTextView tvRespGameRealizeText, @NonNull AppCompatTextView tvRespGameSpread, @NonNull AppCompatTextView tvRespGameSpreadDoc1, @NonNull AppCompatTextView tvRespGameSpreadDoc2, @NonNull AppCompatTextView tvRespGameSpreadText, @NonNull AppCompatTextView tvRespGameUnderstand, @NonNull AppCompatTextView tvRespGameUnderstandDoc1, @NonNull AppCompatTextView tvRespGameUnderstandDoc2, @NonNull AppCompatTextView tvRespGameUnderstandText, @NonNull AppCompatTextView tvRespGameWlaAssociation) {
    this.rootView = rootView;
    this.tvRespGameBind = tvRespGameBind;
    this.tvRespGameBindDoc1 = tvRespGameBindDoc1;
    this.tvRespGameBindText = tvRespGameBindText;
    this.tvRespGameDirect = tvRespGameDirect;
    this.tvRespGameDirectText = tvRespGameDirectText;
    this.tvRespGameEuAssociation = tvRespGameEuAssociation;
    this.tvRespGameExplain = tvRespGameExplain;
    this.tvRespGameExplainDoc1 = tvRespGameExplainDoc1;
    this.tvRespGameExplainDoc2 = tvRespGameExplainDoc2;
    this.tvRespGameExplainDoc3 = tvRespGameExplainDoc3;
    this.tvRespGameExplainDoc4 = tvRespGameExplainDoc4;
    this.tvRespGameExplainText = tvRespGameExplainText;
    this.tvRespGameHelp = tvRespGameHelp;
    this.tvRespGameHelpText = tvRespGameHelpText;
    this.tvRespGameInform = tvRespGameInform;
    this.tvRespGameInformDoc1 = tvRespGameInformDoc1;
    this.tvRespGameInformText = tvRespGameInformText;
    this.tvRespGameIntroduce = tvRespGameIntroduce;
    this.tvRespGameIntroduceText = tvRespGameIntroduceText;
    this.tvRespGameProgram = tvRespGameProgram;
    this.tvRespGameRate = tvRespGameRate;
    this.tvRespGameRateText = tvRespGameRateText;
    this.tvRespGameRealize = tvRespGameRealize;
    this.tvRespGameRealizeDoc1 = tvRespGameRealizeDoc1;
    this.tvRespGameRealizeText = tvRespGameRealizeText;
    this.tvRespGameSpread = tvRespGameSpread;
    this.tvRespGameSpreadDoc1 = tvRespGameSpreadDoc1;
    this.tvRespGameSpreadDoc2 = tvRespGameSpreadDoc2;
    this.tvRespGameSpreadText = tvRespGameSpreadText;
    this.tvRespGameUnderstand = tvRespGameUnderstand;
    this.tvRespGameUnderstandDoc1 = tvRespGameUnderstandDoc1;
    this.tvRespGameUnderstandDoc2 = tvRespGameUnderstandDoc2;
    this.tvRespGameUnderstandText = tvRespGameUnderstandText;
    this.tvRespGameWlaAssociation = tvRespGameWlaAssociation;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResponsibleGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResponsibleGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_responsible_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResponsibleGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_resp_game_bind;
      AppCompatTextView tvRespGameBind = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameBind == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_bind_doc1;
      AppCompatTextView tvRespGameBindDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameBindDoc1 == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_bind_text;
      AppCompatTextView tvRespGameBindText = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameBindText == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_direct;
      AppCompatTextView tvRespGameDirect = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameDirect == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_direct_text;
      AppCompatTextView tvRespGameDirectText = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameDirectText == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_eu_association;
      AppCompatTextView tvRespGameEuAssociation = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameEuAssociation == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_explain;
      AppCompatTextView tvRespGameExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameExplain == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_explain_doc1;
      AppCompatTextView tvRespGameExplainDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameExplainDoc1 == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_explain_doc2;
      AppCompatTextView tvRespGameExplainDoc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameExplainDoc2 == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_explain_doc3;
      AppCompatTextView tvRespGameExplainDoc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameExplainDoc3 == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_explain_doc4;
      AppCompatTextView tvRespGameExplainDoc4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameExplainDoc4 == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_explain_text;
      AppCompatTextView tvRespGameExplainText = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameExplainText == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_help;
      AppCompatTextView tvRespGameHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameHelp == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_help_text;
      AppCompatTextView tvRespGameHelpText = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameHelpText == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_inform;
      AppCompatTextView tvRespGameInform = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameInform == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_inform_doc1;
      AppCompatTextView tvRespGameInformDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameInformDoc1 == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_inform_text;
      AppCompatTextView tvRespGameInformText = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameInformText == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_introduce;
      AppCompatTextView tvRespGameIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_introduce_text;
      AppCompatTextView tvRespGameIntroduceText = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameIntroduceText == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_program;
      AppCompatTextView tvRespGameProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameProgram == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_rate;
      AppCompatTextView tvRespGameRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameRate == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_rate_text;
      AppCompatTextView tvRespGameRateText = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameRateText == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_realize;
      AppCompatTextView tvRespGameRealize = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameRealize == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_realize_doc1;
      AppCompatTextView tvRespGameRealizeDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameRealizeDoc1 == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_realize_text;
      AppCompatTextView tvRespGameRealizeText = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameRealizeText == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_spread;
      AppCompatTextView tvRespGameSpread = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameSpread == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_spread_doc1;
      AppCompatTextView tvRespGameSpreadDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameSpreadDoc1 == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_spread_doc2;
      AppCompatTextView tvRespGameSpreadDoc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameSpreadDoc2 == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_spread_text;
      AppCompatTextView tvRespGameSpreadText = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameSpreadText == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_understand;
      AppCompatTextView tvRespGameUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameUnderstand == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_understand_doc1;
      AppCompatTextView tvRespGameUnderstandDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameUnderstandDoc1 == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_understand_doc2;
      AppCompatTextView tvRespGameUnderstandDoc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameUnderstandDoc2 == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_understand_text;
      AppCompatTextView tvRespGameUnderstandText = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameUnderstandText == null) {
        break missingId;
      }

      id = R.id.tv_resp_game_wla_association;
      AppCompatTextView tvRespGameWlaAssociation = ViewBindings.findChildViewById(rootView, id);
      if (tvRespGameWlaAssociation == null) {
        break missingId;
      }

      return new FragmentResponsibleGameBinding((NestedScrollView) rootView, tvRespGameBind, tvRespGameBindDoc1, tvRespGameBindText, tvRespGameDirect, tvRespGameDirectText, tvRespGameEuAssociation, tvRespGameExplain, tvRespGameExplainDoc1, tvRespGameExplainDoc2, tvRespGameExplainDoc3, tvRespGameExplainDoc4, tvRespGameExplainText, tvRespGameHelp, tvRespGameHelpText, tvRespGameInform, tvRespGameInformDoc1, tvRespGameInformText, tvRespGameIntroduce, tvRespGameIntroduceText, tvRespGameProgram, tvRespGameRate, tvRespGameRateText, tvRespGameRealize, tvRespGameRealizeDoc1, tvRespGameRealizeText, tvRespGameSpread, tvRespGameSpreadDoc1, tvRespGameSpreadDoc2, tvRespGameSpreadText, tvRespGameUnderstand, tvRespGameUnderstandDoc1, tvRespGameUnderstandDoc2, tvRespGameUnderstandText, tvRespGameWlaAssociation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
