/*
 * Measures frame rate by re-posting itself as a Choreographer frame callback after every frame,
 * counting frames per one-second window. Each frame's gap since the previous frame is graded by
 * the config, and the worst grade in a window is kept. When a window closes, the count is logged
 * and, if a view has been shown, drawn with a colour for that grade. The start and stop methods
 * control the callback loop.
 */
package com.talbera.framemonitor;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

public class FrameMonitorManager implements IFrameMonitorManager, Choreographer.FrameCallback {
    /**
     * Integer division compares whole elapsed intervals with 2: a gap of 2.5 intervals truncates
     * to 2 and gives 0, while 3 intervals gives 1.
     */
    private IConfig config = time -> Long.compare(time / IConfig.FRAME_INTERVALS, 2);
    private boolean started, enableShow = true;
    private TextView ball;
    private long windowStart, lastFrameTime;
    /**
     * A value of -1 means no previous frame yet, so the first callback only seeds the timestamps.
     */
    private int frames = -1, worst;

    public IFrameMonitorManager init(Application app) { return this; }
    public IFrameMonitorManager setConfig(IConfig config) { this.config = config; return this; }
    public IConfig getConfig() { return config; }

    public IFrameMonitorManager start() {
        // The guard stops a second start from posting a duplicate callback.
        if (!started) Choreographer.getInstance().postFrameCallback(this);
        started = true;
        return this;
    }

    public IFrameMonitorManager stop() {
        started = false;
        // Re-arms seeding, so the gap spanning the stopped period is never graded.
        frames = -1;
        Choreographer.getInstance().removeFrameCallback(this);
        return this;
    }

    public void doFrame(long frameTimeNanos) {
        // Math.max keeps the highest grade, so one slow frame decides the window's colour.
        if (frames >= 0) worst = Math.max(worst, config.sortTime(frameTimeNanos - lastFrameTime));
        // The first frame after seeding, or one arriving a second or more after the window began,
        // closes the window and restarts counting.
        if (++frames == 0 || frameTimeNanos - windowStart >= 1000000000L) {
            if (frames > 0) {
                Log.i("FrameMonitor", frames + " fps");
                if (ball != null) {
                    ball.setText(frames + " fps");
                    ball.setBackgroundColor(worst == IConfig.RESULT_RED ? 0xffff0000 : worst == IConfig.RESULT_YELLOW ? 0xffffff00 : 0xff00ff00);
                }
            }
            windowStart = frameTimeNanos;
            frames = 0;
            worst = IConfig.RESULT_GREEN;
        }
        lastFrameTime = frameTimeNanos;
        Choreographer.getInstance().postFrameCallback(this);
    }

    public boolean startFlowCal() { return false; }
    public boolean stopFlowCal() { return false; }
    public boolean hasStartFlowCal() { return false; }

    public IFrameMonitorManager setEnableShow(boolean enableShow) {
        this.enableShow = enableShow;
        if (ball != null) ball.setVisibility(enableShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public IFrameMonitorManager show(Activity activity) {
        ball = new TextView(activity);
        // The view wraps its content, and a new one is added on each call.
        activity.addContentView(ball, new LayoutParams(-2, -2));
        return setEnableShow(enableShow);
    }

    public IFrameMonitorManager setEnableBackgroundMonitor(boolean enableBackgroundMonitor) { return this; }
    public boolean isStarted() { return started; }
}
