package callback;

import android.view.View;

import java.util.function.IntConsumer;

/**
 * A view's click listener that calls its handler back with the source id it was built with
 * (ClickListener(sourceId, 0, handler)). The other packages' ClickListeners are this one with
 * their handler's callback name.
 */
public class ClickListener implements View.OnClickListener {
    private final int sourceId;
    private final IntConsumer callback;

    /** kind is always 0: the listener has one behaviour. */
    public ClickListener(int sourceId, int kind, ClickHandler handler) {
        this(sourceId, handler::onClick);
    }

    protected ClickListener(int sourceId, IntConsumer callback) {
        this.sourceId = sourceId;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.accept(sourceId);
    }
}
