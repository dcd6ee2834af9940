/*
 * Marker interface for PHP PSI files, adding nothing to PsiFile.
 */
package com.jetbrains.php.lang.psi;

import com.intellij.psi.PsiFile;

public interface PhpFile extends PsiFile {
}
