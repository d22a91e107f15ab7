// Stand-in for JCVideoPlayer (fm.jiecao.jcvideoplayer_lib): the standard player, with a thumbnail image
// (shown until playing) and a title taken from setUp's first extra argument.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class JCVideoPlayerStandard extends JCVideoPlayer {

    public ImageView thumbImageView;
    public TextView titleTextView;

    public JCVideoPlayerStandard(Context context) {
        super(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only a thumbnail and a title are built, in code; the library inflates a full layout that
     * also has a progress bar, a full-screen button and other controls.
     */
    @Override
    protected void init(Context context) {
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        addView(titleTextView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    public boolean setUp(String url, int screen, Object... objects) {
        if (!super.setUp(url, screen, objects)) {
            return false;
        }
        titleTextView.setText(objects.length > 0 && objects[0] != null ? objects[0].toString() : "");
        return true;
    }

    @Override
    protected void onStatePlaying() {
        thumbImageView.setVisibility(GONE);
        titleTextView.setVisibility(GONE);
    }

    @Override
    protected void onStateNormal() {
        thumbImageView.setVisibility(VISIBLE);
        titleTextView.setVisibility(VISIBLE);
    }
}
