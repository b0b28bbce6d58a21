/*
 * Shows one article screen from three intent extras: the title goes into a text view, the HTML
 * body is turned into styled text, and the image string is loaded by Glide with a placeholder
 * while loading and a fallback drawable if the load fails.
 */
package tools.animal.broilerexpert;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class GeneralPurposeArticleActivity extends Activity {

    private String image, title, html;
    private TextView titleTV, problemHtml;
    private ImageView problemImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_solved);

        image = getIntent().getStringExtra("image");
        title = getIntent().getStringExtra("name");
        html = getIntent().getStringExtra("html");


        problemHtml = findViewById(R.id.problemHtml);
        problemImage = findViewById(R.id.problemImage);
        titleTV = findViewById(R.id.titleTV);

        titleTV.setText(title);

        // The two-argument fromHtml exists only from API 24 (N), and compact mode puts single line
        // breaks between block elements; older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            problemHtml.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        } else {
            problemHtml.setText(Html.fromHtml(html));
        }

        Glide.with(getApplicationContext())
                .load(image)
                .placeholder(R.drawable.ic_launcher_foreground)
                .error(R.drawable.ic_launcher_background)
                .into(problemImage);
    }
}
