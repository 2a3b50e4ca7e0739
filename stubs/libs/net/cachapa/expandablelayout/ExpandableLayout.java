// Stand-in for expandablelayout (net.cachapa, not served by any registry): a FrameLayout that shows its content when
// expanded and takes no height when collapsed, growing or shrinking over 300 ms. Starts collapsed.
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private static final int DURATION = 300;
    private boolean expanded;
    private float fraction;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) { this(context, null); }
    public ExpandableLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public boolean isExpanded() { return expanded; }
    public void setExpanded(boolean expand) { setExpanded(expand, true); }
    public void toggle() { setExpanded(!expanded); }
    public void expand() { setExpanded(true); }
    public void collapse() { setExpanded(false); }

    public void setExpanded(boolean expand, boolean animate) {
        if (expand == expanded) return;
        expanded = expand;
        if (animator != null) animator.cancel();
        float target = expand ? 1f : 0f;
        if (animate && isLaidOut()) {
            animator = ValueAnimator.ofFloat(fraction, target);
            animator.setDuration(DURATION);
            animator.addUpdateListener(a -> { fraction = (float) a.getAnimatedValue(); requestLayout(); });
            animator.start();
        } else {
            fraction = target;
            requestLayout();
        }
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * fraction));
    }
}
