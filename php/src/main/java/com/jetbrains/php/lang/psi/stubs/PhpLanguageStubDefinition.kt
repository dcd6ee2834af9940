/*
 * Supplies the PHP stub builder and a stub version made of the template-language base version plus
 * a fixed PHP offset held in version.
 */
package com.jetbrains.php.lang.psi.stubs

import com.intellij.psi.StubBuilder
import com.intellij.psi.stubs.LanguageStubDefinition
import com.intellij.psi.tree.TemplateLanguageStubBaseVersion

class PhpLanguageStubDefinition : LanguageStubDefinition {
    override fun getStubVersion(): Int {
        return TemplateLanguageStubBaseVersion.getVersion() + this.version
    }

    override fun getBuilder(): StubBuilder {
        return PhpFileStubBuilder()
    }

    private val version: Int
        get() = 0xd9
}
