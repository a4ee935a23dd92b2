package com.meltefen.activities.Bill;

import androidx.appcompat.app.AppCompatActivity;

public class PaymentGatewayActivity extends AppCompatActivity {
}
