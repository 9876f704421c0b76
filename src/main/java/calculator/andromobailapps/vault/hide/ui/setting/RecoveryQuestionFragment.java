/*
 * Lets the user pick a preset or custom password-recovery question and save it with an answer.
 * initViewModel obtains the DataSource. initData shows the first preset, then replaces it with any
 * stored question and answer loaded on an io thread. The menu button lists the presets plus a
 * custom entry in a PopupMenu. btn_ok saves a new Question and goes back once the insert
 * completes.
 */
package calculator.andromobailapps.vault.hide.ui.setting;

import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.database.Injection;
import calculator.andromobailapps.vault.hide.database.datasource.DataSource;
import calculator.andromobailapps.vault.hide.database.entity.Question;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;
import calculator.andromobailapps.vault.hide.utils.Config;

import com.rengwuxian.materialedittext.MaterialEditText;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RecoveryQuestionFragment extends BaseFragment {
    @BindView(R.id.edt_answer)
    MaterialEditText edtAnswer;
    @BindView(R.id.edt_custom_question)
    MaterialEditText edtCustomQuestion;
    @BindView(R.id.tv_description_2)
    TextView tvDescription2;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    /**
     * Set in initViewModel and used by both initData and click, so initViewModel has to run before
     * either of them.
     */
    private DataSource mDataSource;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_recovery_question;
    }

    @Override
    public void initViewModel() {
        mDataSource = Injection.providerNoteDataSource();
    }

    @Override
    public void initView() {
        getToolbar().setNavigationIcon(R.drawable.ic_back);
        setTitleToolbarCenter(getResources().getString(R.string.password_recovery_question));
        tvDescription2.setText(Html.fromHtml(getString(R.string.recovery_question_description_2)));
    }

    @Override
    public void initData() {
        // The first preset stays on screen until the stored question arrives, and also stays if
        // the stored question is empty.
        tvQuestion.setText(Config.LST_QUESTION[0]);
        compositeDisposable.add(mDataSource.getQuestion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(question -> {
                            // An empty stored question or answer leaves the current text as it is,
                            // so a record with a blank question still shows the preset.
                            if (!TextUtils.isEmpty(question.question)) {
                                tvQuestion.setText(question.question);
                            }
                            if (!TextUtils.isEmpty(question.answer)) {
                                edtAnswer.setText(question.answer);
                            }
                        }, ErrorConsumer.INSTANCE,
                        () -> {
                        })
        );
    }

    @OnClick({R.id.btn_ok, R.id.im_menu})
    public void click(View view) {
        if (view.getId() == R.id.btn_ok) {
            // An empty answer puts an error on the field and returns before anything is saved.
            if (TextUtils.isEmpty(edtAnswer.getText())) {
                edtAnswer.setError(getString(R.string.enter_answer));
                return;
            }
            String question;
            // Non-empty custom text wins. For example, if the custom field holds "First pet?",
            // that text is saved even while tvQuestion shows a preset; with the custom field
            // empty, the text in tvQuestion is saved.
            if (TextUtils.isEmpty(edtCustomQuestion.getText())) {
                question = tvQuestion.getText().toString();
            } else {
                question = edtCustomQuestion.getText().toString();
            }
            compositeDisposable.add(mDataSource.insertQuestion(new Question(question, edtAnswer.getText().toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        // The success toast and leaving the screen happen only after the insert
                        // completes.
                        toast(getString(R.string.setting_update_success));
                        backPress();
                    })
            );
        } else if (view.getId() == R.id.im_menu) {
            PopupMenu popupMenu = new PopupMenu(getContext(), tvQuestion);
            // Each preset's item id is its index in Config.LST_QUESTION, starting at 0, so no
            // preset id can clash with the -1 custom entry.
            for (int i = 0; i < Config.LST_QUESTION.length; i++) {
                popupMenu.getMenu().add(Menu.NONE, i, Menu.NONE, Config.LST_QUESTION[i]);
            }
            // item id -1 marks the custom question entry
            popupMenu.getMenu().add(Menu.NONE, -1, Menu.NONE, getString(R.string.custom_question));
            popupMenu.setOnMenuItemClickListener(item -> {
                // Picking a preset clears and hides the custom field, so its old text can no
                // longer override the preset when saving.
                if (item.getItemId() == -1) {
                    edtCustomQuestion.setVisibility(View.VISIBLE);
                } else {
                    edtCustomQuestion.setText("");
                    edtCustomQuestion.setVisibility(View.GONE);
                    tvQuestion.setText(item.getTitle());
                }
                return true;
            });
            popupMenu.show();
        }
    }
}
