// Stand-in for JCVideoPlayer (fm.jiecao.jcvideoplayer_lib): an inline video player view. setUp() gives the
// URL; the play button plays it in a VideoView in place. Only one player plays at a time.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

public abstract class JCVideoPlayer extends FrameLayout {

    public static final int SCREEN_LAYOUT_NORMAL = 0;
    public static final int SCREEN_LAYOUT_LIST = 1;

    private static JCVideoPlayer playingPlayer;

    public String url = "";
    public Object[] objects;
    public int currentScreen = -1;
    public ImageView startButton;
    protected VideoView videoView;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startVideo();
            }
        });
        addView(startButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Adds the views of the concrete player below the play button. */
    protected abstract void init(Context context);

    public boolean setUp(String url, int screen, Object... objects) {
        if (this == playingPlayer && url != null && url.equals(this.url)) {
            return false;
        }
        if (this == playingPlayer) {
            releaseAllVideos();
        }
        this.url = url;
        this.currentScreen = screen;
        this.objects = objects;
        return true;
    }

    public void startVideo() {
        if (url == null || url.length() == 0) {
            return;
        }
        releaseAllVideos();
        videoView = new VideoView(getContext());
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        startButton.setVisibility(GONE);
        onStatePlaying();
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
        playingPlayer = this;
    }

    /** Stops playing and shows the player as set up again. */
    public void release() {
        if (videoView != null) {
            videoView.stopPlayback();
            removeView(videoView);
            videoView = null;
        }
        startButton.setVisibility(VISIBLE);
        onStateNormal();
    }

    protected void onStatePlaying() {
    }

    protected void onStateNormal() {
    }

    @Override
    protected void onDetachedFromWindow() {
        if (this == playingPlayer) {
            releaseAllVideos();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Lets a full-screen player take the back key; this player always plays inline, so there is nothing
     * to leave and the caller handles back itself.
     */
    public static boolean backPress() {
        return false;
    }

    public static void releaseAllVideos() {
        if (playingPlayer != null) {
            JCVideoPlayer player = playingPlayer;
            playingPlayer = null;
            player.release();
        }
    }
}
