/*
 * Groups Animator nodes so that one call can apply a shared duration, interpolator and listener,
 * and start or cancel them all. Configuration calls are ignored once started is true. start pushes
 * the settings to each node and starts it, and wires childListener so the group's listener hears
 * one start and one end for the whole set. When the last node ends, childListener resets the set
 * so start can run again.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public class AnimatorSet {
    public final ArrayList<Animator> nodes = new ArrayList<>();
    public boolean started;

    /**
     * -1 means unset: start overrides node durations only when this is zero or more.
     */
    public long duration = -1;

    public Interpolator interpolator;

    public AnimatorListener listener;

    public AnimatorSet add(Animator animator) {
        if (!this.started) {
            this.nodes.add(animator);
        }
        return this;
    }

    /**
     * 创建两个节点的依赖关系，使其顺序播放
     */
    public AnimatorSet playSequentially(Animator animator, Animator next) {
        this.nodes.add(animator);
        next.addDependency(animator.createDependency());
        this.nodes.add(next);
        return this;
    }

    public AnimatorSet setDuration(long duration) {
        if (!this.started) {
            this.duration = duration;
        }
        return this;
    }

    public AnimatorSet setInterpolator(Interpolator interpolator) {
        if (!this.started) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public AnimatorSet setListener(AnimatorListener listener) {
        if (!this.started) {
            this.listener = listener;
        }
        return this;
    }

    public void start() {
        if (this.started) {
            return;
        }
        for (Animator animator : nodes) {
            if (duration >= 0) {
                animator.setDuration(duration);
            }
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            // The child listener is attached only when a group listener exists. Without one,
            // endCount never advances, and started stays true until reset or cancel.
            if (listener != null) {
                animator.setChildListener(childListener);
            }
            animator.start();
        }
        this.started = true;
    }

    public void reset() {
        this.started = false;
    }

    public void cancel() {
        if (!this.started) {
            return;
        }
        for (Animator animator : nodes) {
            animator.cancel();
        }
        this.started = false;
    }

    public final ChildAnimatorListener childListener = new ChildAnimatorListener() {

        private boolean childStarted = false;

        private int endCount = 0;

        @Override
        public void onAnimationEnd(View view) {
            endCount++;
            // Counts ends against the node count: with 3 nodes, the third onAnimationEnd fires
            // listener.onAnimationEnd once. This relies on each node reporting its end exactly
            // once.
            if (endCount == nodes.size()) {
                if (listener != null) {
                    listener.onAnimationEnd(null);
                }
                resetChild();
            }
        }

        @Override
        public void onAnimationStart(View view) {
            // Only the first child start in a run is forwarded; later starts are dropped until
            // resetChild clears the flag.
            if (childStarted) {
                return;
            }
            childStarted = true;
            if (listener != null) {
                listener.onAnimationStart(null);
            }
        }

        private void resetChild() {
            endCount = 0;
            childStarted = false;
            AnimatorSet.this.reset();
        }
    };
}
