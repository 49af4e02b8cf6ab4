/*
 * Turns a view click into ClickHandler.onClick with the id captured at construction. The clicked
 * View itself is not passed on, so one handler serves many views.
 */
package callback;

import android.view.View;

/**
 * A view's click listener that calls its handler back with the source id it was built with
 * (ClickListener(sourceId, 0, handler)).
 */
public class ClickListener implements View.OnClickListener {
    private final int sourceId;
    private final ClickHandler handler;

    /** kind is always 0: the listener has one behaviour. */
    public ClickListener(int sourceId, int kind, ClickHandler handler) {
        this.sourceId = sourceId;
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId);
    }
}
