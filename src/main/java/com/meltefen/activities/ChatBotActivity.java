package com.meltefen.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.meltefen.R;
import com.meltefen.databinding.ChatBotActivityBinding;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;

/**
 * The live chat: the chat page in a web view, in the stored language.
 */
public class ChatBotActivity extends AppCompatActivity {

    ChatBotActivityBinding binding;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        binding = ChatBotActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.leftButton.setImageResource(R.drawable.ic_close);
        binding.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The chat page needs JavaScript and DOM storage; the plain client keeps its links in
        // this web view.
        binding.web1.getSettings().setJavaScriptEnabled(true);
        binding.web1.getSettings().setDomStorageEnabled(true);
        binding.web1.setWebViewClient(new android.webkit.WebViewClient());
        // Any stored language other than "ar" gets the English chat.
        binding.web1.loadUrl(Common.getDataFromPref(Common.languageIdentifier, this).equals("ar") ? Utils.chatBotURLAR : Utils.chatBotURL);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The chat opens sliding up from the bottom, so it leaves sliding down.
        overridePendingTransition(-1, R.anim.top_bottom_out);
    }
}
