/*
 * Redraws a view on every frame of a ValueAnimator, holding the view only weakly so that a running
 * animation does not keep it alive.
 */
package com.garmelio.dress.capphotoeditor;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import java.lang.ref.WeakReference;

@SuppressLint("NewApi")
public class InvalidateViewOnUpdate implements ValueAnimator.AnimatorUpdateListener {
    private final WeakReference<View> viewRef;

    public InvalidateViewOnUpdate(View view) {
        viewRef = new WeakReference<View>(view);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view = viewRef.get();
        // Once the view has been collected, updates are ignored.
        if (view != null) {
            view.invalidate();
        }
    }
}
