// Stand-in for the image picker module's ImageSelector entry point (package imageselector, a
// local picker module not on Maven Central). Opens ImageSelectorActivity for a result under the
// config's request code.
package imageselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {

    public static void open(Activity activity, ImageConfig config) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_CONFIG, config);
        activity.startActivityForResult(intent, config.getRequestCode());
    }
}
