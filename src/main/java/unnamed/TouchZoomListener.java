package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** One finger drags the view, two pinch-zoom it about their middle; it is drawn where it moved. */
public class TouchZoomListener implements View.OnTouchListener {
    private boolean zoomEnabled;
    // Where the dragging finger touches, in the view's own coordinates.
    private float downX;
    private float downY;
    // The fingers' distance in the parent's coordinates, and the scale, at the pinch's start.
    private float startSpacing;
    private float startScale;

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startScale = view.getScaleX();
                // spacing is in the view's own scaled coordinates, so multiplying by the scale
                // gives the distance in the parent.
                startSpacing = spacing(event) * startScale;
                // Moving the pivot to the fingers' middle must not move the view.
                float middleX = (event.getX(0) + event.getX(1)) / 2f;
                float middleY = (event.getY(0) + event.getY(1)) / 2f;
                view.setTranslationX(view.getTranslationX() + (view.getPivotX() - middleX) * (1f - startScale));
                view.setTranslationY(view.getTranslationY() + (view.getPivotY() - middleY) * (1f - startScale));
                view.setPivotX(middleX);
                view.setPivotY(middleY);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Dragging continues from the finger that stays down, so the view does not jump
                // when the other one lifts.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                downX = event.getX(remaining);
                downY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_MOVE:
                // One finger drags the view. With two or more fingers there is no drag, only zoom.
                if (event.getPointerCount() == 1) {
                    // getX is in the view's scaled coordinates, so the difference times the scale
                    // is the distance in the parent, and the touched point stays under the finger.
                    view.setTranslationX(view.getTranslationX() + (event.getX() - downX) * view.getScaleX());
                    view.setTranslationY(view.getTranslationY() + (event.getY() - downY) * view.getScaleY());
                } else if (zoomEnabled && startSpacing > 0f) {
                    // Zoom needs zoomEnabled and a start spacing above 0, so fingers that started
                    // at one point are skipped. For example, fingers 40 apart that spread to 80
                    // double the start scale.
                    float scale = startScale * spacing(event) * view.getScaleX() / startSpacing;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
                break;
        }
        // The listener consumes every event, so the view keeps getting the rest of the gesture.
        return true;
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
