/*
 * Shows one of three legal texts, chosen by the TYPE extra. Types 0 and 1 are read from local
 * storage under SERVICE_AGREEMENT and PRIVACY_POLICY, and type 2 is requested through the view
 * model. If the stored text is present, a five-second countdown starts at once. If it is empty,
 * the view model is asked for the agreements, and the observer starts the countdown only when the
 * stored text is then non-empty. The accept button is enabled when the countdown ends, provided
 * the text was found, and accept stores the consent flag and returns RESULT_OK.
 */
package com.nordetra.filecloud.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.nordetra.filecloud.R;
import com.nordetra.filecloud.common.base.CommonActivity;
import com.nordetra.filecloud.common.base.CommonApplication;
import com.nordetra.filecloud.common.tools.MKUtils;
import com.nordetra.filecloud.databinding.ActivityProtocolPrivacyBinding;
import com.nordetra.filecloud.vm.HomeVM;

public class ProtocolPrivacyActivity extends CommonActivity<ActivityProtocolPrivacyBinding, HomeVM> {
    //服务协议 和 隐私政策 界面
    private static final String TAG = "ProtocolPrivacyActivity";


    /**
     * Set to true only once a non-empty text is shown; onFinish reads it to decide whether the
     * accept button is enabled.
     */
    private volatile boolean mCanAgree = false;
    private volatile boolean mIsDone = false;
    private int type;
    private static final String TYPE = "TYPE";

    /**
     * Leaves SHOW_TIME absent, so it defaults to true and the accept button can appear; the caller
     * receives the result.
     */
    public static void openActivity(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, ProtocolPrivacyActivity.class);
        intent.putExtra(TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * View-only variant: the caller gets no result, and the accept button stays hidden.
     */
    public static void openActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, ProtocolPrivacyActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra("SHOW_TIME", false);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_protocol_privacy;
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
    protected void initViewAndData(Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);
        // A missing extra gives type 0.
        type = getIntent().getIntExtra(TYPE, 0);
        // This literal title is replaced by a resource title for types 0, 1 and 2, so it stays
        // only for other values.
        binding.tvTitle.setText(type == 0 ? "服务协议" : "隐私政策");
        String content = "";
        // Defaults to true. The accept button is visible only on first start, only for types 0
        // and 1, and not when opened through the view-only overload.
        boolean showTime = getIntent().getBooleanExtra("SHOW_TIME", true) && MKUtils.getInstance().decodeBoolean("MK_FIRST_START", true);
        if (type == 0) {
            String trim = getString(R.string.protocol_service);
            content = MKUtils.getInstance().decodeString("SERVICE_AGREEMENT");
            binding.tvAccept.setVisibility(showTime ? View.VISIBLE : View.GONE);
            binding.tvTitle.setText(trim);
            binding.tvProtocol.setText(content);
        } else if (1 == type) {  //隐私政策
            String trim = getString(R.string.protocol_privacy_policy);
            binding.tvAccept.setVisibility(showTime ? View.VISIBLE : View.GONE);
            content = MKUtils.getInstance().decodeString("PRIVACY_POLICY");
            binding.tvTitle.setText(trim);
            binding.tvProtocol.setText(content);
        } else if (2 == type) {  //免责声明
            String trim = getString(R.string.protocol_disclaimer);
            binding.tvTitle.setText(trim);
            binding.tvAccept.setVisibility(View.GONE);
            viewModel.getAgreements();
        }

        // Counts 5000 ms in 1000 ms steps, and onTick shows the whole seconds left. For example,
        // 3400 ms remaining gives 3400 / 1000 = 3, so the text ends in 3S).
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvAccept.setText(getString(R.string.string_agree_cutdown)
                        + millisUntilFinished / 1000 + "S)");
            }

            @Override
            public void onFinish() {
                binding.tvAccept.setTextColor(Color.parseColor("#00FF00"));
                binding.tvAccept.setText(getString(R.string.string_agree));
                mIsDone = true;
                Log.e("countDownTimer", "mCanAgree  =  " + mCanAgree);
                // If no text arrived, the button stays disabled even after the countdown ends.
                binding.tvAccept.setEnabled(mCanAgree);
            }
        };
        // Type 2 never sets content, so it always takes the request branch here.
        if (TextUtils.isEmpty(content)) {
            viewModel.getAgreements();
        } else {
            mCanAgree = true;
            countDownTimer.start();
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {

        }

        @Override
        public void onPageFinished(WebView webView, String url) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    };


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private CountDownTimer countDownTimer;

    @Override
    protected void liveDataObserve() {
        super.liveDataObserve();
        // This reads the stored value of this page's type rather than the emitted map.
        viewModel.getAgreementsLiveData().observe(ProtocolPrivacyActivity.this, map -> {
            // Type 2 and any other value read DISCLAIMERS.
            String agreement = MKUtils.getInstance().decodeString(type == 0 ? "SERVICE_AGREEMENT" : 1 == type ? "PRIVACY_POLICY" : "DISCLAIMERS");
            if (TextUtils.isEmpty(agreement)) {
                mCanAgree = false;
                runOnUiThread(() -> Toast.makeText(CommonApplication.getInstance(), getString(R.string.sys_tip_network_error), Toast.LENGTH_SHORT).show());
            } else {
                mCanAgree = true;
                countDownTimer.start();
            }
            Log.e("liveDataObserve", "mCanAgree  =  " + mCanAgree);
            binding.tvProtocol.setText(agreement);
        });
    }


    @Override
    protected void onDestroy() {
        // The countdown would otherwise keep updating this screen's views after it is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Type 2 stores no flag but still returns RESULT_OK.
     */
    public void accept() {
        if (type == 0)
            MKUtils.getInstance().encode("SERVICE_AGREEMENT_ALLOW", true);
        if (type == 1)
            MKUtils.getInstance().encode("PRIVACY_POLICY_ALLOW", true);

        setResult(RESULT_OK);
        finish();
    }
}
