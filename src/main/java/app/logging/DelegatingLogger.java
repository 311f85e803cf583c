/*
 * Forwards errors to the wrapped Logger held in the final delegate field. logError calls
 * reportError, which passes the exception to the delegate's logError, so both entry points end in
 * the same single delegate call.
 */
package app.logging;

import context.AppContext;

import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;


import lambdas.IndexedLambda;

import logs.Logger;

import settings.SettingsStore;

import store.EntryStore;

import time.FailureClock;
import kotlin.LazyKt;

public final class DelegatingLogger implements Logger {
    public final Logger delegate;

    public DelegatingLogger(AppContext appContext, Logger initialLogger, FailureClock failureClock, SettingsStore settingsStore) {
        this.delegate = initialLogger;
        new ConcurrentHashMap();
        new EntryStore();
        new LinkedHashMap();
        new LinkedHashMap();
        LazyKt.lazy(new IndexedLambda(this, 16));
    }

    @Override
    public final void logError(Exception e) {
        reportError(e);
    }

    @Override
    public final void reportError(Exception e) {
        this.delegate.logError(e);
    }

    /**
     * Sets only the delegate, so an instance built here forwards errors exactly as one built by
     * the four-argument constructor does.
     */
    public DelegatingLogger(Logger logger, String templateId) {
        this.delegate = logger;
    }
}
