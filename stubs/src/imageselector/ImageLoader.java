// Stand-in for the image picker module's ImageLoader interface (package imageselector, a local
// picker module not on Maven Central). The app supplies one to draw thumbnails in the picker. It
// is Serializable because it travels inside ImageConfig as an Intent extra.
package imageselector;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
