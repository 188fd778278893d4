package com.seldenor.editprof;

import android.os.Bundle;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.home.BaseActivity;

/**
 * Tells the member the outcome of a mobile number change: the new number ("passcountrycode",
 * "phonedet") is now the one on the profile, or ("FraurdmobNumber" "69") the number was refused.
 * OK closes it; the edit screen that opened it then closes too.
 */
public class UpdateNumberConfirm extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_number_confirm);
        TextView message = findViewById(R.id.update_number_msg);
        if ("69".equals(getIntent().getStringExtra("FraurdmobNumber"))) {
            message.setText(getString(R.string.update_number_refused));
        } else {
            String code = getIntent().getStringExtra("passcountrycode");
            message.setText(getString(R.string.update_number_done,
                    (code == null || code.isEmpty() ? "" : "+" + code + " ") + getIntent().getStringExtra("phonedet")));
        }
        findViewById(R.id.update_number_ok).setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
