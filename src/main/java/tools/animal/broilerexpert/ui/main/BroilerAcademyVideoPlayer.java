/*
 * Reads its three extras from the launching intent and shows the title and description. It hands
 * the path to a VideoView with a MediaController and starts playback at once, without waiting for
 * a tap.
 */
package tools.animal.broilerexpert.ui.main;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import tools.animal.broilerexpert.R;

/**
 * Plays the video at the "path" extra with media controls, under its "title" and "desc" extras.
 */
public class BroilerAcademyVideoPlayer extends AppCompatActivity {

    VideoView videoView;
    TextView titleTV, descriptionTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broiler_academy_video_player);

        videoView = findViewById(R.id.videoView);
        titleTV = findViewById(R.id.titleTV);
        descriptionTV = findViewById(R.id.descriptionTV);

        titleTV.setText(getIntent().getStringExtra("title"));
        descriptionTV.setText(getIntent().getStringExtra("desc"));

        MediaController mediaController = new MediaController(this);
        // Anchoring places the controller's bar over the video view.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoPath(getIntent().getStringExtra("path"));
        // start may run before the video is prepared, and the VideoView begins playing once it is
        // ready.
        videoView.start();
    }
}
