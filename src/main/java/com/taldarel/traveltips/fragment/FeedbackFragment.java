/*
 * Collects feedback text and contact details and sends them with FeedbackApi.sendFeedback. A tap
 * on submit checks both fields and shakes and reports the first one that fails. When both pass, it
 * disables the button, sends the request with FeedbackSubmitCallback as the result callback and
 * hides the soft keyboard. A Handler backed by FeedbackMessageCallback is created with the
 * fragment, and its pending messages with what code 1 are removed in onDestroy.
 */
package com.taldarel.traveltips.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.adcocoa.sdk.FeedbackApi;
import com.adcocoa.sdk.RequestCallback;
import com.adcocoa.sdk.model.FeedbackResponse;
import com.taldarel.traveltips.conpoment.ToastHelper;
import com.taldarel.traveltips.fragment.base.BaseContentFragment;
import com.taldarel.traveltips.luoyang.R;

public class FeedbackFragment extends BaseContentFragment implements View.OnClickListener {

    View rootView;
    private EditText contentInput;
    private EditText contactInput;
    Button submitButton;

    // 处理发送结果
    Handler handler = new Handler(new FeedbackMessageCallback(this));

    private RequestCallback<FeedbackResponse> submitCallback = new FeedbackSubmitCallback(this);

    /**
     * 校验输入
     */
    private boolean validateInput(final String content, String contact) {
        // The content needs at least 8 characters (7 fails, 8 passes); the contact only needs to
        // be non-empty. Only the first failing field is shaken and reported.
        if (TextUtils.isEmpty(content) || content.length() < 8) {
            contentInput.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
            ToastHelper.showMessage(R.string.feedback_content_error);
        } else if (TextUtils.isEmpty(contact)) {
            contactInput.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
            ToastHelper.showMessage(R.string.feedback_contact_error);
        } else {
            return true;
        }

        return false;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.feedback_main, container, false);

        // title bar
        TitleFragment.showFeedback(this);

        // find control
        contentInput = (EditText) rootView.findViewById(R.id.fragment_feedback_content);
        contactInput = (EditText) rootView.findViewById(R.id.fragment_feedback_contact);
        submitButton = (Button) rootView.findViewById(R.id.fragment_feedback_submit);
        submitButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            String content = contentInput.getEditableText().toString();
            String contact = contactInput.getEditableText().toString();
            if (validateInput(content, contact)) {
                // Disabled before sending so a repeated tap cannot start a second request; nothing
                // in this method enables it again.
                submitButton.setEnabled(false);

                // The request goes out before the keyboard is hidden. The hide is wrapped, so any
                // exception there, such as a null current focus, only prints a stack trace.
                FeedbackApi.sendFeedback(getActivity(), contact, content, submitCallback);

                // hide keyboard
                try {
                    ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops queued messages with what code 1, so the handler's callback does not run for them
        // after the fragment is destroyed.
        handler.removeMessages(1);
        super.onDestroy();
    }
}
