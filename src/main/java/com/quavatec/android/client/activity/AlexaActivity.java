/*
 * Shows a fixed Alexa screen: it inflates the layout, sets the action bar title and fills in the
 * skill name.
 */
package com.quavatec.android.client.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityAlexaBinding;
import com.quavatec.android.client.utils.ResGetUtils;

public class AlexaActivity extends BaseActivity {

    private ActivityAlexaBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init(){
        binding= DataBindingUtil.setContentView(this, R.layout.activity_alexa);
        initActionBar(R.string.amazon_alexa);
        // The skill name is wrapped as "(Skill: name)" before it is shown.
        binding.tvSkillName.setText(String.format("(Skill: %s)", ResGetUtils.getString(R.string.alexa_skill_text)));
    }

}
