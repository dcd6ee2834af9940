// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi;

import com.intellij.lang.Language;
import com.intellij.openapi.fileEditor.FileDocumentManager;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.vfs.VirtualFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The PSI files of one virtual file, one per language; the text is the document's, if one is open, else the file's. */
public abstract class FileViewProvider {
  private final PsiManager myManager;
  private final VirtualFile myFile;

  protected FileViewProvider(PsiManager manager, VirtualFile file) {
    myManager = manager;
    myFile = file;
  }

  public PsiManager getManager() { return myManager; }
  public VirtualFile getVirtualFile() { return myFile; }
  public FileType getFileType() { return myFile.getFileType(); }
  public CharSequence getContents() {
    var document = FileDocumentManager.getInstance().getCachedDocument(myFile);
    return document != null ? document.getImmutableCharSequence() : myFile.loadText();
  }
  public abstract Language getBaseLanguage();
  public abstract Set<Language> getLanguages();
  public abstract PsiFile getPsi(Language language);
  public List<PsiFile> getAllFiles() {
    List<PsiFile> result = new ArrayList<>();
    for (Language l : getLanguages()) { PsiFile f = getPsi(l); if (f != null) result.add(f); }
    return result;
  }
  public PsiElement findElementAt(int offset) { return findElementAt(offset, getBaseLanguage()); }
  public PsiElement findElementAt(int offset, Language language) {
    PsiFile file = getPsi(language);
    return file == null ? null : file.findElementAt(offset);
  }
  public PsiElement findElementAt(int offset, Class<? extends Language> lang) {
    for (Language l : getLanguages()) if (lang.isInstance(l)) return findElementAt(offset, l);
    return null;
  }
  /** Makes every file of this provider parse the current text again. */
  public void contentsChanged() {
    for (PsiFile f : getAllFiles()) if (f instanceof com.intellij.extapi.psi.PsiFileBase base) base.subtreeChanged();
  }
}
