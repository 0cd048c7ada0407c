// Stand-in for ViewAnimator 1.x (not served by any registry): callbacks of an animation run.
package com.github.florent37.viewanimator;

public class AnimationListener {
    public interface Stop {
        void onStop();
    }
}
