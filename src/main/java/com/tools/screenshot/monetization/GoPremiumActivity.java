/*
 * Shows the premium offer layout; a tap on the buy button starts BillingActivity and finishes this
 * screen, so back from billing does not return to the offer.
 */
package com.tools.screenshot.monetization;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponentFactory;

/**
 * Offers the premium product; its button starts the purchase in BillingActivity.
 */
public class GoPremiumActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentFactory.create(this).inject(this);
        setContentView(R.layout.activity_go_premium);
        findViewById(R.id.buy).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Started without startActivityForResult, so the RESULT_OK that BillingActivity sets on
        // success never reaches this screen.
        startActivity(new Intent(this, BillingActivity.class));
        finish();
    }
}
