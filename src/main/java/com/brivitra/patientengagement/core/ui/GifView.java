package com.brivitra.patientengagement.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class GifView extends View {
    private Movie movie;
    private long startTime;
    private Map<Integer, Movie> decodedGifs = new HashMap<>();
    private Map<Integer, GifDecodeTask> pendingTasks = new HashMap<>();
    public boolean alignBottom = false;
    private int loopsRemaining;
    private int gifResourceId;

    public GifView(Context context) {
        super(context);

        initSoftwareLayer();
    }

    public GifView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initSoftwareLayer();
    }

    public GifView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initSoftwareLayer();
    }

    /**
     * Returns the playback position in ms, from 0 up to movie.duration(). A loopsRemaining of -1
     * repeats forever; 0 holds on the last frame.
     */
    private int getCurrentGifTime() {
        long now = SystemClock.uptimeMillis();
        long delta = now - startTime;

        if (delta >= movie.duration()) {
            // Loop back to the beginning of the movie if loops remain, otherwise stay on the last frame.
            if (loopsRemaining > 0 || loopsRemaining == -1) {
                if (loopsRemaining != -1) {
                    loopsRemaining --;
                }
                // Subtract the duration of the finished loop
                delta -= movie.duration();
                // Restart timing for the next loop
                startTime = SystemClock.uptimeMillis();
            } else {
                // No more loops
                return movie.duration();
            }
        }

        return (int) delta;
    }

    private void initSoftwareLayer() {
        // Move to software layer to render GIFs.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private void preloadGifResource(int resId) {
        // Zero is not a valid resource id, so there is nothing to load.
        if(resId == 0) {
            return;
        }
        // Only in-flight decodes are skipped. An id already in decodedGifs is decoded again if
        // preloaded again.
        if(pendingTasks.containsKey(resId)) {
            return;
        }

        InputStream gifStream = getResources().openRawResource(resId);
        GifDecodeTask decodeTask = new GifDecodeTask(this, resId);
        // Registered before the task starts, so a repeated call for the same id returns early.
        pendingTasks.put(resId, decodeTask);
        decodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, gifStream);
    }

    /**
     * Resets the clock so every newly set movie starts from its first frame.
     */
    private void setMovie(Movie movie) {
        this.movie = movie;
        startTime = SystemClock.uptimeMillis();

        invalidate();
    }

    public int getGifToPlayResourceId(){
        return gifResourceId;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (movie != null) {
            // Scale image to fit.
            float widthRatio = (float) canvas.getWidth() / movie.width();
            float heightRatio = (float) canvas.getHeight() / movie.height();
            float scale = Math.min(widthRatio, heightRatio);
            canvas.save();
            canvas.scale(scale, scale);
            float xPos = (canvas.getWidth() / scale - movie.width()) / 2;
            if (xPos < 0) {
                xPos = 0;
            }
            float yPos = 0;
            if(alignBottom) {
                yPos = canvas.getHeight() / scale - movie.height();
                if (yPos < 0) {
                    yPos = 0;
                }
            }

            // Update frame time code and draw
            movie.setTime(getCurrentGifTime());
            movie.draw(canvas, xPos, yPos);
            canvas.restore();

            // Requests another draw every frame, which keeps the animation running even after the
            // last loop ends.
            invalidate();
        }
    }


    /**
     * @param resId (Required) the gif resource you want to play
     * @param numLoops (Required) number of extra times you want to loop through the gif (-1 to keep repeating indefinitely, 0 to play once)
     */
    public void playGifResource(int resId, int numLoops){
        // Stored before any decode so that onPostExecute starts this id once it finishes.
        gifResourceId = resId;
        loopsRemaining = numLoops;
        if(!decodedGifs.containsKey(resId)) {
            preloadGifResource(resId);
        } else if(decodedGifs.get(resId) != null) {
            setMovie(decodedGifs.get(resId));
        }
    }

    /**
     *
     * @param gifIds A list of gif resources you want to preload.  Use this with playGifResource(resourceId, loops) to immediately play a gif instead of waiting for it to be decoded.
     */
    public void preloadGifResources(int[] gifIds){
        for(int resourceId: gifIds) {
            preloadGifResource(resourceId);
        }
    }

    public void release() {
        if(pendingTasks != null) {
            for(Integer resourceId : pendingTasks.keySet()) {
                GifDecodeTask task = pendingTasks.get(resourceId);
                if(task != null) {
                    // A cancelled AsyncTask does not run onPostExecute, so it never touches the
                    // maps nulled below.
                    task.cancel(true);
                }
                // Replacing the value of an existing key does not change the key set. Removing it
                // during this loop would throw ConcurrentModificationException.
                pendingTasks.put(resourceId, null);
            }
            pendingTasks = null;
        }

        movie = null;
        decodedGifs = null;
    }

    private static class GifDecodeTask extends AsyncTask<InputStream, Void, Movie> {

        private WeakReference viewRef; // weak reference so the task does not keep the view alive
        private int resourceId; // gif ID of the loading gif

        GifDecodeTask(GifView view, int resourceId) {
            this.viewRef = new WeakReference(view);
            this.resourceId = resourceId;
        }

        @Override
        protected Movie doInBackground(InputStream... params) {
            try {
                return android.graphics.Movie.decodeStream(params[0]);
            } finally {
                try {
                    params[0].close();
                } catch (IOException ignored) {
                }
                params[0] = null; // drop the reference to the input stream
            }
        }

        @Override
        protected void onPostExecute(Movie movie) {
            super.onPostExecute(movie);
            GifView view = (GifView) viewRef.get();
            if(view != null) {
                view.decodedGifs.put(resourceId, movie);
                view.pendingTasks.remove(resourceId);

                // Only the id most recently passed to playGifResource is shown. An earlier decode
                // finishing late does not replace the current gif.
                if (view.getGifToPlayResourceId() == resourceId) {
                    view.setMovie(movie);
                }
            }

        }
    }

}
