/*
 * Builds the default configuration for a use case from its CaptureType. A mutable option set
 * receives a default session config whose capture request template depends on the type, a session
 * unpacker, and a default capture config with its own template and an unpacker chosen by whether
 * the type is image capture. Preview configs also get the preview size. Every config gets the
 * display's current rotation. Display data comes from a process-wide DisplayInfoManager that is
 * created lazily in the constructor and caches the preview size once computed.
 */
package app.dispatch;

import android.content.Context;
import android.hardware.camera2.CaptureRequest;
import android.util.ArrayMap;
import android.util.Size;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import core.CaptureConfig;
import core.CaptureType;
import core.Config;
import core.ConfigFactory;
import core.ImageOutputOptions;
import core.MutableOptions;
import core.MutableTagBundle;
import core.OptionsBundle;
import core.SessionConfig;
import core.TagBundle;
import core.UseCaseOptions;
import options.OptionsBuilder;
import quirks.PreviewQuirk;
import quirks.Quirks;

public final class Camera2ConfigProvider implements ConfigFactory {
    public final DisplayInfoManager deviceManager;

    public Camera2ConfigProvider(Context context) {
        // Double-checked locking creates the shared manager once; only the first caller's context
        // is used, and later contexts are ignored.
        if (DisplayInfoManager.instance == null) {
            synchronized (DisplayInfoManager.LOCK) {
                if (DisplayInfoManager.instance == null) {
                    DisplayInfoManager.instance = new DisplayInfoManager(context);
                }
            }
        }
        deviceManager = DisplayInfoManager.instance;
    }

    @Override
    public Config getConfig(CaptureType captureType) {
        MutableOptions options = MutableOptions.create();
        LinkedHashSet sessionSurfaces = new LinkedHashSet<>();
        CaptureRequestBuilder captureRequestBuilder = new CaptureRequestBuilder();
        ArrayList deviceStateCallbacks = new ArrayList<>();
        ArrayList sessionStateCallbacks = new ArrayList<>();
        ArrayList errorListeners = new ArrayList<>();
        ArrayList cameraCaptureCallbacks = new ArrayList<>();
        int typeOrdinal = captureType.ordinal();
        // Ordinals 0 to 2 get template 1 and ordinal 3 gets template 3; any other type keeps the
        // builder's default template.
        if (typeOrdinal == 0 || typeOrdinal == 1 || typeOrdinal == 2) {
            captureRequestBuilder.templateType = 1;
        } else if (typeOrdinal == 3) {
            captureRequestBuilder.templateType = 3;
        }
        // Only preview, and only on devices where the PreviewQuirk is present, adds a high-quality
        // tonemap request option.
        if (captureType == CaptureType.PREVIEW && (PreviewQuirk) Quirks.get(PreviewQuirk.class) != null) {
            OptionsBuilder builder = new OptionsBuilder(0);
            builder.setCaptureRequestOption(CaptureRequest.TONEMAP_MODE,
                    CaptureRequest.TONEMAP_MODE_HIGH_QUALITY);
            captureRequestBuilder.addImplementationOptions(builder.build());
        }
        // Every list passed here is still empty, so the session config carries only the template
        // and any options in the request builder.
        options.insertOption(UseCaseOptions.DEFAULT_SESSION_CONFIG, new SessionConfig(new ArrayList<>(sessionSurfaces), deviceStateCallbacks, sessionStateCallbacks, cameraCaptureCallbacks, errorListeners, captureRequestBuilder.build()));
        options.insertOption(UseCaseOptions.SESSION_UNPACKER, DefaultConfigProvider.INSTANCE);

        HashSet captureSurfaces = new HashSet<>();
        MutableOptions captureOptions = MutableOptions.create();
        ArrayList captureCallbacks = new ArrayList<>();
        MutableTagBundle tags = MutableTagBundle.create();
        int ordinal = captureType.ordinal();
        // The capture template differs from the session template for ordinal 0: ordinal 0 maps to
        // 2, ordinals 1 and 2 to 1, ordinal 3 to 3, and anything else to -1. So ordinal 0 gets
        // session template 1 but capture template 2.
        int templateType = ordinal != 0 ? (ordinal != 1 && ordinal != 2 ? (ordinal != 3 ? -1 : 3) : 1) : 2;
        Object defaultOption = CaptureConfig.DEFAULT_OPTION;
        ArrayList surfaceList = new ArrayList<>(captureSurfaces);
        OptionsBundle captureBundle = OptionsBundle.from(captureOptions);
        TagBundle emptyTags = TagBundle.EMPTY;
        // Copies the mutable tags into an immutable bundle.
        ArrayMap map = new ArrayMap<>();
        for (String key : (Set<String>) tags.listKeys()) {
            map.put(key, tags.getTag(key));
        }
        options.insertOption(UseCaseOptions.DEFAULT_CAPTURE_CONFIG, new CaptureConfig(surfaceList, captureBundle, templateType, captureCallbacks, false, new TagBundle(map)));
        // IMAGE_CAPTURE gets its own capture unpacker; all other types share the generic one.
        options.insertOption(UseCaseOptions.CAPTURE_UNPACKER, (captureType == CaptureType.IMAGE_CAPTURE) ? ImageCaptureUnpacker.INSTANCE : CaptureUnpacker.INSTANCE);

        if (captureType == CaptureType.PREVIEW) {
            Size size;
            DisplayInfoManager deviceManager = this.deviceManager;
            // The preview size is computed on the first preview request and then reused from the
            // shared manager by every provider.
            if (deviceManager.previewSize != null) {
                size = deviceManager.previewSize;
            } else {
                deviceManager.previewSize = deviceManager.computePreviewSize();
                size = deviceManager.previewSize;
            }
            options.insertOption(ImageOutputOptions.PREVIEW_SIZE, size);
        }

        // Rotation is read on every call, so unlike the cached preview size it follows the
        // display's current orientation.
        int rotation = deviceManager.getDisplay().getRotation();
        options.insertOption(ImageOutputOptions.TARGET_ROTATION, rotation);
        return OptionsBundle.from(options);
    }
}
