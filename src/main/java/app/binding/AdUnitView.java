package app.binding;

import android.view.View;

/** NativeAdLoadingBinding (the native ad placeholder) under the name the market bindings give it. */
public abstract class AdUnitView {
    public static NativeAdLoadingBinding bind(View root) {
        return NativeAdLoadingBinding.bind(root);
    }
}
