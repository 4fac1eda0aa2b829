// Stand-in for Muti-Barrage BarrageView (not served here): moves the adapter's item views across from right to left.
package com.orient.tea.barragephoto.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.orient.tea.barragephoto.adapter.BarrageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BarrageView extends FrameLayout {

    public static final int GRAVITY_TOP = 1;
    public static final int GRAVITY_MIDDLE = 2;
    public static final int GRAVITY_BOTTOM = 4;
    public static final int MODEL_COLLISION_DETECTION = 1;
    public static final int MODEL_RANDOM = 2;

    public static class Options {
        private int gravity;
        private long interval = 500;
        private int speed = 200;
        private int wave;
        private int model = MODEL_COLLISION_DETECTION;
        private int repeat = 1;
        private boolean click;

        /** Bits of GRAVITY_TOP, GRAVITY_MIDDLE, GRAVITY_BOTTOM: the thirds of the view the lines may use (0 = all). */
        public Options setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** Least time in ms between two items starting. */
        public Options setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        /** Speed in px per second, varied at random by up to wave. */
        public Options setSpeed(int speed, int wave) {
            this.speed = speed;
            this.wave = wave;
            return this;
        }

        /** MODEL_COLLISION_DETECTION takes the first free line, MODEL_RANDOM a random free line. */
        public Options setModel(int model) {
            this.model = model;
            return this;
        }

        /** Times each item is shown; a negative value repeats forever. */
        public Options setRepeat(int repeat) {
            this.repeat = repeat;
            return this;
        }

        public Options setClick(boolean click) {
            this.click = click;
            return this;
        }
    }

    private final Random random = new Random();
    private final List<View> lastOnLine = new ArrayList<>();
    private final Runnable tick = this::tick;
    private Options options = new Options();
    private BarrageAdapter<?> adapter;
    private boolean running;
    private int lineHeight;

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public void setAdapter(BarrageAdapter<?> adapter) {
        stop();
        this.adapter = adapter;
        adapter.attach(this);
    }

    public int getRepeat() {
        return options.repeat;
    }

    public boolean isClick() {
        return options.click;
    }

    public void start() {
        if (!running) {
            running = true;
            post(tick);
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().cancel();
        }
        removeAllViews();
        lastOnLine.clear();
    }

    private void tick() {
        if (!running || adapter == null || !adapter.hasPending()) {
            running = false;
            return;
        }
        if (getWidth() > 0 && getHeight() > 0) {
            adapter.showNext();
        }
        postDelayed(tick, Math.max(options.interval, 16));
    }

    /** Puts the item on a free line and moves it across; false when no line is free. */
    public boolean place(View item, Runnable onEnd) {
        item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        if (lineHeight == 0) {
            lineHeight = Math.max(1, item.getMeasuredHeight());
        }
        int line = freeLine();
        if (line < 0) {
            return false;
        }
        int width = item.getMeasuredWidth();
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = line * lineHeight;
        addView(item, params);
        lastOnLine.set(line, item);
        item.setTranslationX(getWidth());
        int speed = Math.max(1, options.speed + (options.wave > 0 ? random.nextInt(2 * options.wave + 1) - options.wave : 0));
        long duration = (getWidth() + width) * 1000L / speed;
        item.animate().translationX(-width).setDuration(duration).setInterpolator(new LinearInterpolator())
                .withEndAction(() -> {
                    removeView(item);
                    if (lastOnLine.size() > line && lastOnLine.get(line) == item) {
                        lastOnLine.set(line, null);
                    }
                    onEnd.run();
                });
        return true;
    }

    private int freeLine() {
        int lines = Math.max(1, getHeight() / lineHeight);
        while (lastOnLine.size() < lines) {
            lastOnLine.add(null);
        }
        List<Integer> free = new ArrayList<>();
        for (int i = 0; i < lines; i++) {
            int third = 1 << Math.min(2, i * 3 / lines);
            if (options.gravity != 0 && (options.gravity & third) == 0) {
                continue;
            }
            View last = lastOnLine.get(i);
            if (last == null || last.getTranslationX() + last.getMeasuredWidth() + lineHeight < getWidth()) {
                free.add(i);
            }
        }
        if (free.isEmpty()) {
            return -1;
        }
        return options.model == MODEL_RANDOM ? free.get(random.nextInt(free.size())) : free.get(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
        running = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter != null && adapter.hasPending()) {
            start();
        }
    }
}
