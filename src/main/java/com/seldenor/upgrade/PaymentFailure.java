/*
 * Shows why a payment failed from the intent extras, with fallback texts, and offers a retry.
 * onCreate fills the title, reason, payment mode and helpline. The mode line hides when no mode is
 * given, and the helpline shows only once PaymentConfig holds a number. The retry button replaces
 * this page with RetryPayment.
 */
package com.seldenor.upgrade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.state.PaymentConfig;

import com.seldenor.R;
import com.seldenor.RetryPayment;
import com.seldenor.home.BaseActivity;

/**
 * The page a failed or refused payment opens. Extras, as the payment screens send them:
 * "Reasonhead" (title), "Reason" (the gateway's or backend's message), "PaymentMode", "errorcode".
 * "Try again" opens RetryPayment, which offers the stored package ("packageid") again.
 */
public class PaymentFailure extends BaseActivity implements View.OnClickListener {

    public TextView pay_failure_title, pay_failure_reason, pay_failure_mode, pay_failure_helpline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_failure);
        pay_failure_title = findViewById(R.id.pay_failure_title);
        pay_failure_reason = findViewById(R.id.pay_failure_reason);
        pay_failure_mode = findViewById(R.id.pay_failure_mode);
        pay_failure_helpline = findViewById(R.id.pay_failure_helpline);
        findViewById(R.id.pay_failure_retry).setOnClickListener(this);

        String head = getIntent().getStringExtra("Reasonhead");
        String reason = getIntent().getStringExtra("Reason");
        String mode = getIntent().getStringExtra("PaymentMode");
        // A missing or empty title or reason falls back to the default texts, so the page never
        // shows blank.
        pay_failure_title.setText(head != null && !head.isEmpty() ? head : getString(R.string.pay_failure_title));
        pay_failure_reason.setText(reason != null && !reason.isEmpty() ? reason : getString(R.string.pay_failure_default));
        // Without a payment mode the line is removed from the layout (GONE) rather than left
        // empty.
        if (mode != null && !mode.isEmpty()) {
            pay_failure_mode.setText(getString(R.string.pay_failure_mode, mode));
        } else {
            pay_failure_mode.setVisibility(View.GONE);
        }
        // The helpline number comes from PaymentConfig, not from the intent; without it the view
        // keeps its layout text.
        if (PaymentConfig.helplinePhone != null) {
            pay_failure_helpline.setText(getString(R.string.upgrade_helpline, PaymentConfig.helplinePhone));
        }
    }

    @Override
    public void onClick(View v) {
        // finish closes this page, so going back from RetryPayment does not return to the failure
        // screen.
        startActivity(new Intent(getApplicationContext(), RetryPayment.class));
        finish();
    }
}
