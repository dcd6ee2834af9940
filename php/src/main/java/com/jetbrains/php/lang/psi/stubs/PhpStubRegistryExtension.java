/*
 * Registers serializers for the class and constants-list element types, the two stub types the
 * file stub builder creates below its root.
 */
package com.jetbrains.php.lang.psi.stubs;

import com.intellij.psi.stubs.StubRegistry;
import com.intellij.psi.stubs.StubRegistryExtension;
import com.jetbrains.php.lang.parser.PhpElementTypes;

public class PhpStubRegistryExtension implements StubRegistryExtension {
  @Override
  public void register(StubRegistry registry) {
    registry.registerStubSerializer(PhpElementTypes.CLASS, new PhpClassStubSerializer());
    registry.registerStubSerializer(PhpElementTypes.CONSTANTS, new PhpConstantsListStubSerializer());
  }
}
