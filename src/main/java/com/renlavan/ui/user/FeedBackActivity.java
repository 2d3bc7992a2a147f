/*
 * Feedback form with a content field, a contact field and a submit entry. A FeedbackTextWatcher
 * built with this activity watches the content field. wordCountText, contentEdit and maxLength are
 * package-visible fields. Submitting strips all spaces from both inputs and shows a toast if
 * either is then empty. Otherwise it shows a loading dialog and sends both strings through
 * FeedbackApi, with FeedbackSubmitCallback receiving the result.
 */
package com.renlavan.ui.user;

import com.renlavan.R;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.buslogic.feedback.FeedbackApi;
import com.renlavan.buslogic.util.LoadingUtil;

public class FeedBackActivity extends BaseTitleActivity implements View.OnClickListener {

    private TextView titleText;
    private ImageView backButton;
    TextView wordCountText;
    // 用户反馈内容
    EditText contentEdit;
    // 联系方式
    private EditText contactEdit;
    private LinearLayout submitLayout; // 发布用户反馈内容
    /**
     * Set to 200 and package-visible; this class itself does not read it.
     */
    int maxLength = 200;

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.setting_titlebar_back_button);
        titleText = (TextView) findViewById(R.id.setting_titlebar_title_text);
        contentEdit = (EditText) findViewById(R.id.fb_word_text);
        wordCountText = (TextView) findViewById(R.id.fb_count_text);
        submitLayout = (LinearLayout) findViewById(R.id.fb_submit_layout);
        contactEdit = (EditText) findViewById(R.id.fb_contact_edit);

        backButton.setVisibility(View.VISIBLE);
        titleText.setText("意见反馈");

        backButton.setOnClickListener(this);
        submitLayout.setOnClickListener(this);

        contentEdit.addTextChangedListener(new FeedbackTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_titlebar_back_button:
                finish();
                break;
            case R.id.fb_submit_layout:
                String word = contentEdit.getText().toString();
                // Every space is removed, not only leading and trailing ones, so "a b" is sent as
                // "ab". A field holding only spaces counts as empty.
                String content = word.replace(" ", "");

                String contact = contactEdit.getText().toString();
                String contactWay = contact.replace(" ", "");
                if (content.equals("") || contactWay.equals("")) {
                    Toast.makeText(this, "反馈内容或者联系方式为空,请重新输入", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    LoadingUtil.show(this);
                    FeedbackApi.getInstance().submitFeedback(content,
                            contactWay, new FeedbackSubmitCallback(this));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        initViews();
    }

}
