// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.find.usages.api;

public interface UsageOptions {
}
