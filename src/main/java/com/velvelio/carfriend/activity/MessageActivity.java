/*
 * Shows a title and message taken from the launching intent, with links made clickable, plus one
 * action button. The button opens MainActivity with the category extras when "catId" is set;
 * otherwise it opens the "url" extra in an outside app; if neither is set it just closes. A tap on
 * the background frame also closes the screen.
 */
package com.velvelio.carfriend.activity;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrezo.pricing.R;


public class MessageActivity extends AppCompatActivity {


  @Override
  public void attachBaseContext(Context newBase) {
    // Wrapping the base context lets ViewPump intercept view inflation for this activity.
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_message);

    findViewById(R.id.mainFrame).setOnClickListener(view -> finish());

    findViewById(R.id.pricingLogo).setVisibility(View.VISIBLE);

    Button actionBtn = findViewById(R.id.actionBtn);

    TextView message = findViewById(R.id.messageText), title = findViewById(R.id.messageTitle);

    message.setText(getIntent().getStringExtra("message"));

    title.setText(getIntent().getStringExtra("title"));

    // Linkify works on the text already set, so it must come after setText.
    Linkify.addLinks(message, Linkify.ALL);

    // When "btnText" is missing or empty, the button keeps the text from the layout.
    if (getIntent().getStringExtra("btnText") != null && !getIntent().getStringExtra("btnText").isEmpty())
      actionBtn.setText(getIntent().getStringExtra("btnText"));

    actionBtn.setOnClickListener(view -> {
      // A non-empty "catId" takes priority over "url". Both are checked again on every tap, from
      // the same launching intent.
      if (getIntent().getStringExtra("catId") != null &&
              !getIntent().getStringExtra("catId").isEmpty()) {

        Intent intent = new Intent(MessageActivity.this, MainActivity.class);

        intent.putExtra("catId", getIntent().getStringExtra("catId"));
        intent.putExtra("title", getIntent().getStringExtra("title"));
        intent.putExtra("isCat", getIntent().getStringExtra("isCat"));
        intent.putExtra("catType", getIntent().getStringExtra("catType"));
        // NEW_TASK together with SINGLE_TOP reuses a MainActivity already at the top instead of
        // stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        startActivity(intent);
        finish();
      } else {
        if (getIntent().getStringExtra("url") != null &&
                !getIntent().getStringExtra("url").isEmpty()) {
          String url = getIntent().getStringExtra("url");
          // The URL is not validated. When no app can open it, the screen just closes.
          Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          try {
            startActivity(browserIntent);
          } catch (ActivityNotFoundException e) {
            // No installed app handles this link.
          }
          finish();
        } else
          finish();
      }
    });


  }
}
