// Stand-in for the Tingyun (networkbench) trace agent, which no registry serves: a plain marker.
package com.networkbench.agent.impl.instrumentation;

public @interface NBSInstrumented {
}
