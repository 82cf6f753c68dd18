/*
 * Declares one operation that maps a group id and artifact id to a version string.
 */
package org.wildfly.qa.tooling.featurepack.inspector;

public interface FeaturePackInspector {
    String inspectArtifactVersion(String groupId, String artifactId);
}
