// Stand-in for the IDE platform API (workspace model): only what the plug-ins use.
package com.intellij.platform.workspace.storage.url;

public interface VirtualFileUrl {
}
