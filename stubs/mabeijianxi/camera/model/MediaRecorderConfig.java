// Stand-in for small-video-record (mabeijianxi.camera.model): the settings of a short video recording.
package mabeijianxi.camera.model;

public class MediaRecorderConfig {

    private final boolean doH264Compress;
    private final int smallVideoWidth;
    private final int smallVideoHeight;
    /**
     * recordTimeMax and the settings after it, like doH264Compress, are stored, but nothing in
     * this stub reads them. Only the width and height are used, to size the placeholder
     * screenshot.
     */
    private final int recordTimeMax;
    private final int recordTimeMin;
    private final int maxFrameRate;
    private final int minFrameRate;
    private final int captureThumbnailsTime;

    private MediaRecorderConfig(Buidler builder) {
        doH264Compress = builder.doH264Compress;
        smallVideoWidth = builder.smallVideoWidth;
        smallVideoHeight = builder.smallVideoHeight;
        recordTimeMax = builder.recordTimeMax;
        recordTimeMin = builder.recordTimeMin;
        maxFrameRate = builder.maxFrameRate;
        minFrameRate = builder.minFrameRate;
        captureThumbnailsTime = builder.captureThumbnailsTime;
    }

    public int getSmallVideoWidth() {
        return smallVideoWidth;
    }

    public int getSmallVideoHeight() {
        return smallVideoHeight;
    }

    public static class Buidler {
        private boolean doH264Compress;
        private int smallVideoWidth;
        private int smallVideoHeight;
        private int recordTimeMax;
        private int recordTimeMin;
        private int maxFrameRate;
        private int minFrameRate;
        private int captureThumbnailsTime;

        public Buidler doH264Compress(boolean doH264Compress) {
            this.doH264Compress = doH264Compress;
            return this;
        }

        public Buidler smallVideoWidth(int smallVideoWidth) {
            this.smallVideoWidth = smallVideoWidth;
            return this;
        }

        public Buidler smallVideoHeight(int smallVideoHeight) {
            this.smallVideoHeight = smallVideoHeight;
            return this;
        }

        public Buidler recordTimeMax(int recordTimeMax) {
            this.recordTimeMax = recordTimeMax;
            return this;
        }

        public Buidler recordTimeMin(int recordTimeMin) {
            this.recordTimeMin = recordTimeMin;
            return this;
        }

        public Buidler maxFrameRate(int maxFrameRate) {
            this.maxFrameRate = maxFrameRate;
            return this;
        }

        public Buidler minFrameRate(int minFrameRate) {
            this.minFrameRate = minFrameRate;
            return this;
        }

        public Buidler captureThumbnailsTime(int captureThumbnailsTime) {
            this.captureThumbnailsTime = captureThumbnailsTime;
            return this;
        }

        public MediaRecorderConfig build() {
            return new MediaRecorderConfig(this);
        }
    }
}
