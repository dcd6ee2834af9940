// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.openapi.roots;

import com.intellij.openapi.vfs.VirtualFile;
import java.util.ArrayList;
import java.util.List;

/** A copy of a module's content entries; commit writes it back. */
public class ModifiableRootModel {
  private final ModuleRootManager myManager;
  private final List<ContentEntry> myEntries = new ArrayList<>();

  ModifiableRootModel(ModuleRootManager manager) {
    myManager = manager;
    for (VirtualFile root : manager.myContentRoots) myEntries.add(() -> root);
  }

  public ContentEntry[] getContentEntries() { return myEntries.toArray(new ContentEntry[0]); }
  public ContentEntry addContentEntry(VirtualFile file) {
    ContentEntry entry = () -> file;
    myEntries.add(entry);
    return entry;
  }
  public void removeContentEntry(ContentEntry entry) { myEntries.remove(entry); }
  public void commit() {
    myManager.myContentRoots.clear();
    for (ContentEntry e : myEntries) myManager.myContentRoots.add(e.getFile());
  }
}
