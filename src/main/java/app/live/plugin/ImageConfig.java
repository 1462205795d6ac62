/*
 * Holds image display settings in one static Options slot shared by the whole process, and lets
 * callers assemble an Options step by step through the nested builder. The builder keeps its own
 * copy of every field and creates a fresh Options only when build is called, so changing the
 * builder afterwards does not alter an Options it already built. getInstance fills the static slot
 * with an empty Options when the slot is null, and setOptions can replace it at any time.
 * getOptions returns whatever is there, which is null before anything was set.
 */
package app.live.plugin;

public class ImageConfig {

    /**
     * Read by getOptions and getInstance; it stays null until setOptions or getInstance gives it a
     * value.
     */
    public static Options options;

    public static Options getOptions() {
        return options;
    }

    public static void setOptions(Options options) {
        // Replaces the shared instance for all later readers. Passing null resets it, so the next
        // getInstance call creates a new empty Options.
        ImageConfig.options = options;
    }

    /**
     * The current options; when none were set yet, an empty Options is created and kept, so
     * later calls see the same instance.
     */
    public static synchronized Options getInstance() {
        if (options == null) {
            options = new Options();
        }
        return options;
    }

    /**
     * Plain mutable holder: unset sizes stay 0 and unset strings stay null, and no setter checks
     * its input.
     */
    public static class Options {
        public String imageUrl;
        public String description;
        public boolean circular;

        public String linkUrl;
        public String path;
        public String title;

        public int height;
        public int width;
        public int radius;

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setRadius(int radius) {
            this.radius = radius;
        }

        public int getRadius() {
            return radius;
        }

        public int getWidth() {
            return width;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getDescription() {
            return description;
        }

        public boolean getCircular() {
            return circular;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getPath() {
            return path;
        }

        public String getTitle() {
            return title;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setCircular(boolean circular) {
            this.circular = circular;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Mirrors the fields of Options, and each setter returns this so calls can be chained,
         * e.g. new OptionsBuilder().setWidth(100).setHeight(80).build().
         */
        public static class OptionsBuilder {
            public String imageUrl;
            public String description;
            public boolean circular;

            public String linkUrl;
            public String path;
            public String title;

            public int height;
            public int width;
            public int radius;


            public OptionsBuilder setHeight(int height) {
                this.height = height;
                return this;
            }

            public OptionsBuilder setWidth(int width) {
                this.width = width;
                return this;
            }

            public OptionsBuilder setRadius(int radius) {
                this.radius = radius;
                return this;
            }

            public OptionsBuilder setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
                return this;
            }

            public OptionsBuilder setDescription(String description) {
                this.description = description;
                return this;
            }

            public OptionsBuilder setCircular(boolean circular) {
                this.circular = circular;
                return this;
            }

            public OptionsBuilder setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
                return this;
            }

            public OptionsBuilder setPath(String path) {
                this.path = path;
                return this;
            }

            public OptionsBuilder setTitle(String title) {
                this.title = title;
                return this;
            }

            /**
             * Copies all nine builder fields into a new Options on each call, so two build calls
             * give two separate objects with equal values.
             */
            public Options build() {
                Options mOptions = new Options();
                mOptions.setImageUrl(imageUrl);
                mOptions.setDescription(description);
                mOptions.setCircular(circular);
                mOptions.setLinkUrl(linkUrl);
                mOptions.setPath(path);
                mOptions.setTitle(title);
                mOptions.setHeight(height);
                mOptions.setWidth(width);
                mOptions.setRadius(radius);

                return mOptions;
            }
        }
    }
}
