/*
 * PSI root of a PHP file, created from the file's view provider under the PHP language and always
 * reporting the PHP file type.
 */
package com.jetbrains.php.lang.psi.impl;

import com.intellij.extapi.psi.PsiFileBase;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.psi.FileViewProvider;
import com.jetbrains.php.lang.PhpFileType;
import com.jetbrains.php.lang.PhpLanguage;
import com.jetbrains.php.lang.psi.PhpFile;

public class PhpFileImpl extends PsiFileBase implements PhpFile {
  public PhpFileImpl(FileViewProvider viewProvider) {
    super(viewProvider, PhpLanguage.INSTANCE);
  }

  @Override
  public FileType getFileType() {
    return PhpFileType.INSTANCE;
  }
}
