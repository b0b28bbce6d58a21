package tools.animal.broilerexpert.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Making one opens the url in the browser. The callers hand it the application context, which
 * starts an activity only in a new task.
 */
public class WebVisitor {

    public WebVisitor(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
