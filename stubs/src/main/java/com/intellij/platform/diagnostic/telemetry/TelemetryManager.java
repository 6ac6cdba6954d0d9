// Stand-in for the IDE host: hands out tracers (no telemetry is exported here).
package com.intellij.platform.diagnostic.telemetry;

import io.opentelemetry.api.OpenTelemetry;
import io.opentelemetry.api.trace.Tracer;

public final class TelemetryManager {
    public static Tracer getTracer(Scope scope) {
        return OpenTelemetry.noop().getTracer(scope.getName());
    }
}
