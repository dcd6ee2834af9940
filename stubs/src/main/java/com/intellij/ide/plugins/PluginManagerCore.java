// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.ExtensionBean;
import com.intellij.openapi.extensions.PluginId;
import java.io.InputStream;
import java.net.URL;
import java.util.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** The plug-ins are the META-INF/plugin.xml descriptors found on the class path, less those the host disables. */
public final class PluginManagerCore {
  private static volatile List<PluginDescriptorImpl> ourPlugins;
  private static final Set<PluginId> ourDisabled = Collections.synchronizedSet(new HashSet<>());

  private PluginManagerCore() { }

  public static List<? extends IdeaPluginDescriptor> getPlugins() { return loadPlugins(); }
  public static IdeaPluginDescriptor getPlugin(PluginId id) {
    for (PluginDescriptorImpl d : loadPlugins()) if (d.getPluginId() == id) return d;
    return null;
  }
  public static boolean isPluginInstalled(PluginId id) { return getPlugin(id) != null; }
  public static boolean isDisabled(PluginId id) { return ourDisabled.contains(id); }
  /**
   * Disabling only adds the id to an in-memory set for this run, and getExtensionBeans honours it
   * at once; the platform writes the disabled list to its configuration and applies it on restart.
   */
  public static boolean disablePlugin(PluginId id) { return ourDisabled.add(id); }
  public static boolean enablePlugin(PluginId id) { return ourDisabled.remove(id); }

  /** The extensions registered for a point by the enabled plug-ins, in class-path order. */
  public static List<ExtensionBean> getExtensionBeans(String extensionPointName) {
    List<ExtensionBean> result = new ArrayList<>();
    for (PluginDescriptorImpl d : loadPlugins()) {
      if (!d.isEnabled()) continue;
      for (ExtensionBean bean : d.myExtensions) if (bean.getExtensionPointName().equals(extensionPointName)) result.add(bean);
    }
    return result;
  }

  /** The implementation registered for a service interface, or the class itself. */
  public static Class<?> findServiceImplementation(String level, Class<?> serviceClass) {
    for (ExtensionBean bean : getExtensionBeans("com.intellij." + level + "Service")) {
      String iface = bean.getAttribute("serviceInterface");
      if (serviceClass.getName().equals(iface != null ? iface : bean.getAttribute("serviceImplementation"))) return bean.loadClass("serviceImplementation");
    }
    return serviceClass;
  }

  private static List<PluginDescriptorImpl> loadPlugins() {
    List<PluginDescriptorImpl> plugins = ourPlugins;
    if (plugins != null) return plugins;
    synchronized (PluginManagerCore.class) {
      if (ourPlugins != null) return ourPlugins;
      plugins = new ArrayList<>();
      try {
        Enumeration<URL> urls = PluginManagerCore.class.getClassLoader().getResources("META-INF/plugin.xml");
        while (urls.hasMoreElements()) {
          try (InputStream in = urls.nextElement().openStream()) {
            plugins.add(parse(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement()));
          }
        }
      }
      catch (Exception e) {
        // One unreadable descriptor fails the whole load, and since ourPlugins stays unset, each
        // later call tries again; the platform instead reports the broken plug-in and loads the
        // rest.
        throw new IllegalStateException("Cannot read plug-in descriptors", e);
      }
      ourPlugins = plugins;
      return plugins;
    }
  }

  private static PluginDescriptorImpl parse(Element root) {
    String id = text(root, "id");
    String name = text(root, "name");
    PluginDescriptorImpl descriptor = new PluginDescriptorImpl(PluginId.getId(id != null ? id : name), name != null ? name : id);
    for (Element points : children(root, "extensionPoints")) {
      for (Element point : children(points, "extensionPoint")) {
        String qualified = point.getAttribute("qualifiedName");
        descriptor.myExtensionPoints.add(qualified.isEmpty() ? descriptor.myId.getIdString() + "." + point.getAttribute("name") : qualified);
      }
    }
    for (Element extensions : children(root, "extensions")) {
      String ns = extensions.getAttribute("defaultExtensionNs");
      for (Element extension : children(extensions, null)) {
        Map<String, String> attributes = new LinkedHashMap<>();
        for (int i = 0; i < extension.getAttributes().getLength(); i++) {
          Node a = extension.getAttributes().item(i);
          attributes.put(a.getNodeName(), a.getNodeValue());
        }
        descriptor.myExtensions.add(new ExtensionBean(ns.isEmpty() ? extension.getTagName() : ns + "." + extension.getTagName(), attributes, descriptor.myId));
      }
    }
    return descriptor;
  }

  private static String text(Element root, String tag) {
    List<Element> found = children(root, tag);
    return found.isEmpty() ? null : found.get(0).getTextContent().trim();
  }

  private static List<Element> children(Element parent, String tag) {
    List<Element> result = new ArrayList<>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element e && (tag == null || e.getTagName().equals(tag))) result.add(e);
    }
    return result;
  }
}
