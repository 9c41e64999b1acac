/*
 * Lets the user choose whether the mobile number or the email is the account used for verified
 * login. init ticks whichever of the two equals the passed account. Clicks on the two rows move
 * the tick and the selection. Submit passes the original account, both contacts and the choice to
 * TerifyLoginActivity.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivitySelectAccountBinding;
import com.ttlock.bl.sdk.util.LogUtil;

public class SelectAccountActivity extends BaseActivity {
    private ActivitySelectAccountBinding binding;
    /**
     * selAccount is the current choice; it starts as account and changes only on a row click.
     */
    private String account,mobile,email,selAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_account);
        init(getIntent());
    }

    public static void launch(Activity activity, String account,String mobile,String email) {
        Intent intent = new Intent(activity, SelectAccountActivity.class);
        intent.putExtra("account",account);
        intent.putExtra("mobile",mobile);
        intent.putExtra("email",email);
        activity.startActivity(intent);
    }

    private void init(Intent intent) {
        initActionBar(R.string.words_select_account);
        account = intent.getStringExtra("account");
        mobile = intent.getStringExtra("mobile");
        email = intent.getStringExtra("email");

        binding.mobile.setText(mobile);
        binding.email.setText(email);

        // account must not be null here. If it equals neither value, no tick is shown, but
        // selAccount still holds it.
        if(account.equals(mobile)) {
            binding.mobileCheck.setVisibility(View.VISIBLE);
        }else if(account.equals(email)) {
            binding.emailCheck.setVisibility(View.VISIBLE);
        }
        selAccount = account;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mobile_ll:
                selAccount = mobile;
                binding.mobileCheck.setVisibility(View.VISIBLE);
                binding.emailCheck.setVisibility(View.INVISIBLE);
                break;
            case R.id.email_ll:
                selAccount = email;
                binding.mobileCheck.setVisibility(View.INVISIBLE);
                binding.emailCheck.setVisibility(View.VISIBLE);
                break;
            case R.id.submit:
                LogUtil.e("selAccount:"+selAccount,DBG);
                // The original account is passed along with the selection, so the next screen sees
                // both even when they differ.
                TerifyLoginActivity.launch(SelectAccountActivity.this,account,mobile,email,selAccount);
                break;
        }
    }
}
