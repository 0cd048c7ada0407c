package com.bravoza.frame.library.base;

/** How an RKBaseActivity animates when it opens and closes. */
public enum RKTransitionMode {
    /**
     * Only RIGHT has its own animation; BOTTOM and FADE both fade.
     */
    RIGHT, BOTTOM, FADE
}
