package tools.animal.broilerexpert;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Renders an article body in a WebView, with the cover, author image, author and title passed as
 * intent extras.
 */
public class HTMLActivity extends AppCompatActivity {

    WebView webView;
    ImageView coverIV;
    CircleImageView authorIV;
    TextView authorTV, titleTV;
    String html, cover, authorImage, author, title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h_t_m_l);

        html = getIntent().getStringExtra("html");
        cover = getIntent().getStringExtra("cover");
        authorImage = getIntent().getStringExtra("authorImage");
        author = getIntent().getStringExtra("author");
        title = getIntent().getStringExtra("title");

        authorIV = findViewById(R.id.authorIV);
        webView = findViewById(R.id.webView);
        coverIV = findViewById(R.id.coverIV);
        authorTV = findViewById(R.id.authorTV);
        titleTV = findViewById(R.id.titleTV);

        Glide.with(getApplicationContext()).load(cover).into(coverIV);
        Glide.with(getApplicationContext()).load(authorImage).into(authorIV);

        WebSettings settings = webView.getSettings();
        // Scripts embedded in the supplied HTML need this setting to run.
        settings.setJavaScriptEnabled(true);

        // A missing author extra shows as "Author: null", because Java string concatenation prints
        // null.
        authorTV.setText("Author: "+author);
        titleTV.setText(title);
        // The UTF-8 encoding makes non-ASCII text in the body decode as UTF-8, and this form takes
        // the body as it is, so a "#" or "%" in it is text and not part of a data URL.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
