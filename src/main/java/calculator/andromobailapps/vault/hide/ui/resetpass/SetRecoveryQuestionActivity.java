/*
 * Lets the user pick or type a recovery question and its answer, then saves them. initData shows
 * the first preset question, then replaces the question and answer with any stored ones. The menu
 * icon offers the presets plus a custom entry. OK saves whichever question is active with the
 * typed answer, then shows an interstitial ad before moving to the main screen.
 */
package calculator.andromobailapps.vault.hide.ui.resetpass;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.ActivityMain;
import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.database.Injection;
import calculator.andromobailapps.vault.hide.database.datasource.DataSource;
import calculator.andromobailapps.vault.hide.database.entity.Question;
import calculator.andromobailapps.vault.hide.ui.BaseActivity;
import calculator.andromobailapps.vault.hide.utils.Config;

import com.ads.control.AdmobHelp;
import com.rengwuxian.materialedittext.MaterialEditText;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SetRecoveryQuestionActivity extends BaseActivity {

    @BindView(R.id.tv_description_2)
    TextView tvDescription2;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.edt_answer)
    MaterialEditText edtAnswer;
    /**
     * Shown only after the custom menu item is chosen. When it holds text, that text takes
     * precedence over tvQuestion on save.
     */
    @BindView(R.id.edt_custom_question)
    MaterialEditText edtCustomQuestion;

    private DataSource mDataSource;

    @Override
    public TextView tvTitle() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // The string resource holds HTML markup, which is rendered here as styled text.
        tvDescription2.setText(Html.fromHtml(getString(R.string.recovery_question_description_2)));
    }

    @Override
    public void initData() {
        super.initData();
        mDataSource = Injection.providerNoteDataSource();

        // The default question, shown until the stored question loads and kept if none is stored
        // or the load fails.
        tvQuestion.setText(Config.LST_QUESTION[0]);

        // Empty stored values leave the current text in place, so a first run keeps the preset
        // question and an untouched answer field.
        mDisposable.add(mDataSource.getQuestion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(question -> {
                    if (!TextUtils.isEmpty(question.question)) {
                        tvQuestion.setText(question.question);
                    }
                    if (!TextUtils.isEmpty(question.answer)) {
                        edtAnswer.setText(question.answer);
                    }
                }, PrintStackTraceConsumer.INSTANCE, SetRecoveryQuestionActivity::emptyAction));

    }

    @OnClick({R.id.btn_ok, R.id.im_menu})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                if (TextUtils.isEmpty(edtAnswer.getText())) {
                    edtAnswer.setError(getString(R.string.enter_answer));
                } else {
                    // The custom question is used whenever its field has text; otherwise the
                    // question on display is saved.
                    String question = TextUtils.isEmpty(edtCustomQuestion.getText()) ? tvQuestion.getText().toString() : edtCustomQuestion.getText().toString();
                    // Saves a Question built from the chosen text and the answer. On completion a
                    // toast appears, and navigation to the main screen waits for the ad callback.
                    mDisposable.add(mDataSource.insertQuestion(new Question(question, edtAnswer.getText().toString()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                toast(getString(R.string.setting_update_success));
                                AdmobHelp.getInstance().showInterstitialAd( () -> {
                                    startActivity(new Intent(SetRecoveryQuestionActivity.this, ActivityMain.class));
                                    finish();
                                });

                            }));
                }
                break;
            case R.id.im_menu:
                // Menu item ids are the preset indexes 0 to length-1, and -1 marks the custom
                // entry, so the click handler can tell them apart.
                PopupMenu popupMenu = new PopupMenu(this, tvQuestion);
                for (int i = 0; i < Config.LST_QUESTION.length; i++) {
                    popupMenu.getMenu().add(Menu.NONE, i, Menu.NONE, Config.LST_QUESTION[i]);
                }
                popupMenu.getMenu().add(Menu.NONE, -1, Menu.NONE, getString(R.string.custom_question));
                popupMenu.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == -1) {
                        edtCustomQuestion.setVisibility(View.VISIBLE);
                        tvQuestion.setVisibility(View.GONE);
                    } else {
                        tvQuestion.setVisibility(View.VISIBLE);
                        // Clearing the custom text matters because OK prefers a non-empty custom
                        // question over the selected preset.
                        edtCustomQuestion.setText("");
                        edtCustomQuestion.setVisibility(View.GONE);
                        tvQuestion.setText(item.getTitle());
                    }
                    return true;
                });
                popupMenu.show();
                break;

        }

    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_recovery_question;
    }

    // Completion callback of the initial load; nothing to do.
    static void emptyAction() throws Throwable {
    }
}
