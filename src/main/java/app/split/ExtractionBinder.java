/*
 * Wraps an extraction foreground service in a Binder so that a bound client can reach the service
 * object through the public field.
 */
package app.split;

import android.os.Binder;

import com.google.android.play.core.assetpacks.ExtractionForegroundService;

/**
 * Binder that holds the extraction foreground service.
 */
public final class ExtractionBinder extends Binder {

    public final ExtractionForegroundService service;

    public ExtractionBinder(ExtractionForegroundService service) {
        this.service = service;
    }
}
