// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.psi.stubs;

import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.psi.tree.IElementType;
import java.util.HashMap;
import java.util.Map;

/** The stub serializers per element type, filled once by the registered StubRegistryExtensions. */
public class StubRegistry {
  private static final ExtensionPointName<StubRegistryExtension> EP = ExtensionPointName.create("com.intellij.stubElementRegistryExtension");
  private static StubRegistry ourInstance;
  private final Map<IElementType, ObjectStubSerializer<?, ?>> mySerializers = new HashMap<>();

  public static synchronized StubRegistry getInstance() {
    if (ourInstance == null) {
      ourInstance = new StubRegistry();
      for (StubRegistryExtension extension : EP.getExtensionList()) extension.register(ourInstance);
    }
    return ourInstance;
  }

  public void registerStubSerializer(IElementType type, ObjectStubSerializer<?, ?> serializer) { mySerializers.put(type, serializer); }
  public ObjectStubSerializer<?, ?> getStubSerializer(IElementType type) { return mySerializers.get(type); }
}
