/*
 * Gates first launch on accepting the service agreement and the privacy policy. On start it reads
 * MK_FIRST_START, which defaults to true; if the flag is set, it builds the consent text with two
 * clickable links, and otherwise it forwards straight to AppLaunchActivity and finishes. Each link
 * opens ProtocolPrivacyActivity for a result. When that returns RESULT_OK and both stored allow
 * flags are true, isConfirm becomes true. agree then either toasts the agreements still missing or
 * clears the first-start flag and moves on.
 */
package com.nordetra.filecloud.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.common.base.CommonActivity;
import com.nordetra.filecloud.common.tools.LogUtils;
import com.nordetra.filecloud.common.tools.MKUtils;
import com.nordetra.filecloud.common.tools.ToastUtils;
import com.nordetra.filecloud.databinding.ActivityStatementBinding;
import com.nordetra.filecloud.vm.HomeVM;

/**
 * 使用声明
 */
public class StatementActivity extends CommonActivity<ActivityStatementBinding, HomeVM> {
    private static final String TAG = "StatementActivity";

    /**
     * Both links share this request code, so onActivityResult cannot tell which document was read
     * and simply rechecks both stored flags.
     */
    private final int READ_REQUEST_CODE = 0x28;
    /**
     * Starts false and is only set true in onActivityResult; agree reads it to choose between
     * warning and proceeding.
     */
    public final ObservableField<Boolean> isConfirm = new ObservableField<>(false);

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);
        // With the default of true, a fresh install with no stored value is treated as a first
        // start.
        final boolean isFirst = MKUtils.getInstance().decodeBoolean("MK_FIRST_START", true);
        LogUtils.e(TAG, "是否启动过: " + isFirst);
        if (isFirst) {
            setContentText();
        } else {
            // Consent was already given on an earlier run, so the screen is skipped and finish
            // removes it from the back stack.
            AppLaunchActivity.openActivity(this);
            finish();
        }

        //获取壁纸
        viewModel.getImgList();

        //获取用户协议
        viewModel.getAgreements();
    }


    @Override
    protected Class<HomeVM> getViewModelClass() {
        return HomeVM.class;
    }

    @Override
    public boolean isNeedDeepModel() {
        return true;
    }

    @Override
    protected void liveDataObserve() {
        super.liveDataObserve();
    }

    /**
     * 协议 同意
     */
    public void agree() {
        // Boolean.FALSE.equals avoids unboxing; only an explicit false takes the warning branch.
        if (Boolean.FALSE.equals(isConfirm.get())) {
            // With neither flag set, both toasts show one after the other. If both flags are set
            // but isConfirm is still false, neither toast shows and nothing happens.
            boolean isService = MKUtils.getInstance().decodeBoolean("SERVICE_AGREEMENT_ALLOW");
            boolean isPrivacy = MKUtils.getInstance().decodeBoolean("PRIVACY_POLICY_ALLOW");
            if (!isService) {
                ToastUtils.showObject(this, getString(R.string.sys_tip_agree_service_agreement));
            }
            if (!isPrivacy) {
                ToastUtils.showObject(this, getString(R.string.sys_tip_agree_privacy_agreement));
            }
        } else {
            // The flag is cleared only here, so the consent screen keeps appearing on every start
            // until the user agrees.
            MKUtils.getInstance().encode("MK_FIRST_START", false);
            AppLaunchActivity.openActivity(this);
            this.finish();
        }
    }

    /**
     * 文本绑定
     */
    public void setContentText() {
        String serverProtocol = getString(R.string.string_user_server_protocol);
        String privacyPolicy = getString(R.string.string_privacy_policy);
        SpannableString serverProtocolS = new SpannableString(serverProtocol);
        SpannableString privacyPolicyS = new SpannableString(privacyPolicy);
        // The two spans differ only in the first argument passed to ProtocolPrivacyActivity: 0 for
        // the service text and 1 for the privacy text.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ProtocolPrivacyActivity.openActivity(getContext(), 0, READ_REQUEST_CODE);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the default link styling with blue text and no underline.
                ds.setColor(Color.parseColor("#0000ff"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ProtocolPrivacyActivity.openActivity(getContext(), 1, READ_REQUEST_CODE);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#0000ff"));
                ds.setUnderlineText(false);
            }
        };

        // Each span covers its whole string, from index 0 to its length.
        serverProtocolS.setSpan(clickableSpan, 0, serverProtocol.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyPolicyS.setSpan(clickableSpan1, 0, privacyPolicy.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // setText replaces any earlier content. The pieces are then appended in order: intro,
        // service link, connector, privacy link, ending.
        binding.tvContent.setText(getString(R.string.string_first_dialog_content));
        binding.tvContent.append(serverProtocolS);
        binding.tvContent.append(getString(R.string.string_or));
        binding.tvContent.append(privacyPolicyS);
        binding.tvContent.append(getString(R.string.string_dialog_content_end));
        // Without LinkMovementMethod the spans would be drawn but would not receive taps.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves isConfirm unchanged.
        if (requestCode == READ_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            LogUtils.e(TAG, "跳过后返回");
            boolean isService = MKUtils.getInstance().decodeBoolean("SERVICE_AGREEMENT_ALLOW");
            boolean isPrivacy = MKUtils.getInstance().decodeBoolean("PRIVACY_POLICY_ALLOW");
            // Both flags must be true. Reading only the service agreement leaves isConfirm false,
            // so agree still shows the privacy warning.
            if (isService && isPrivacy) {
                isConfirm.set(true);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_statement;
    }


}
