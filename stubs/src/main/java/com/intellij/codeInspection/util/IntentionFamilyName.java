// Stand-in for the IDE platform API: only what the plug-ins use.
package com.intellij.codeInspection.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE, ElementType.METHOD, ElementType.PARAMETER})
public @interface IntentionFamilyName {
}
