// Stand-in for the image picker module's ImageConfig (package imageselector, a local picker
// module not on Maven Central). Holds the picker settings set through its Builder; it travels to
// ImageSelectorActivity as a Serializable Intent extra.
package imageselector;

import java.io.Serializable;

public class ImageConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    private final ImageLoader loader;
    private final boolean multiSelect;
    private final boolean crop;
    private final int aspectX;
    private final int aspectY;
    private final int outputX;
    private final int outputY;
    private final String filePath;
    private final boolean showCamera;
    private final int requestCode;

    private ImageConfig(Builder b) {
        loader = b.loader;
        multiSelect = b.multiSelect;
        crop = b.crop;
        aspectX = b.aspectX;
        aspectY = b.aspectY;
        outputX = b.outputX;
        outputY = b.outputY;
        filePath = b.filePath;
        showCamera = b.showCamera;
        requestCode = b.requestCode;
    }

    public ImageLoader getImageLoader() {
        return loader;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public static class Builder {
        private final ImageLoader loader;
        private boolean multiSelect = true;
        private boolean crop;
        private int aspectX;
        private int aspectY;
        private int outputX;
        private int outputY;
        private String filePath;
        private boolean showCamera;
        private int requestCode;

        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        public Builder singleSelect() {
            multiSelect = false;
            return this;
        }

        public Builder crop(int aspectX, int aspectY, int outputX, int outputY) {
            crop = true;
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.outputX = outputX;
            this.outputY = outputY;
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder showCamera() {
            showCamera = true;
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
