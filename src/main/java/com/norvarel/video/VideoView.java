/*
 * A SurfaceView that plays one packaged video through a MediaPlayer and reports when it ends.
 * setVideo creates, prepares and starts the player at once. The surface callbacks attach the
 * player to the surface when the surface appears and detach it when the surface goes. On
 * completion the player is released, the field is cleared and the finish listener is told.
 */
package com.norvarel.video;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class VideoView extends SurfaceView implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener {

    public interface OnFinishListener {
        void onVideoFinish();
    }

    OnFinishListener onFinishListener;
    MediaPlayer mediaPlayer;

    public VideoView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        onFinishListener = listener;
    }

    /**
     * Prepares synchronously and starts before a surface may exist, so a player made before the
     * surface is created gets its display in surfaceCreated. The descriptor is closed only after
     * setDataSource has taken its file descriptor.
     */
    public void setVideo(AssetFileDescriptor afd) throws IOException {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        afd.close();
        mediaPlayer.prepare();
        mediaPlayer.start();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Clearing the field after release keeps the surface callbacks from touching a released
        // player.
        mp.release();
        mediaPlayer = null;
        // The listener must be set before the video ends, or this throws a NullPointerException.
        onFinishListener.onVideoFinish();
    }
}
