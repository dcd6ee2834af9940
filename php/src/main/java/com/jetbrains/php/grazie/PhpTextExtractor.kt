/*
 * Turns PHP PSI elements into Grazie text content for grammar checking, each kind only when its
 * text domain is allowed. Whole PHPDoc comments and individual tag values go to the documentation
 * domain, string literals to literals, and C-style and line comments to comments. Tag values and
 * plain comments are gathered with similar siblings and joined into one text. Elements that match
 * no case yield null.
 */
package com.jetbrains.php.grazie

import com.intellij.grazie.text.TextContent
import com.intellij.grazie.text.TextContentBuilder.FromPsi
import com.intellij.grazie.text.TextExtractor
import com.intellij.grazie.utils.getNotSoDistantSimilarSiblings
import com.intellij.psi.PsiComment
import com.intellij.psi.PsiElement
import com.intellij.psi.tree.IElementType
import com.intellij.psi.util.elementType
import com.jetbrains.php.lang.documentation.phpdoc.lexer.PhpDocTokenTypes
import com.jetbrains.php.lang.documentation.phpdoc.lexer.PhpDocTokenTypes.DOC_COMMENT_END
import com.jetbrains.php.lang.documentation.phpdoc.lexer.PhpDocTokenTypes.DOC_COMMENT_LEADING_ASTERISK
import com.jetbrains.php.lang.documentation.phpdoc.lexer.PhpDocTokenTypes.DOC_COMMENT_START
import com.jetbrains.php.lang.documentation.phpdoc.lexer.PhpDocTokenTypes.DOC_LEADING_ASTERISK
import com.jetbrains.php.lang.documentation.phpdoc.parser.PhpDocElementTypes
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocComment
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocMethodTag
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocRef
import com.jetbrains.php.lang.documentation.phpdoc.psi.PhpDocType
import com.jetbrains.php.lang.documentation.phpdoc.psi.tags.PhpDocTag
import com.jetbrains.php.lang.lexer.PhpTokenTypes
import com.jetbrains.php.lang.psi.PhpPsiUtil
import com.jetbrains.php.lang.psi.elements.PhpNamedElement
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression
import com.jetbrains.php.lang.psi.elements.Variable

private class PhpTextExtractor : TextExtractor() {
    /**
     * Delimiter and leading-asterisk tokens, which are markup rather than prose.
     */
    private val docMarkup = listOf(DOC_COMMENT_START, DOC_COMMENT_END, DOC_COMMENT_LEADING_ASTERISK, DOC_LEADING_ASTERISK)

    /**
     * Drops those markup tokens, then strips spaces and tabs from each line's start and end;
     * buildDocCommentFromTagValue narrows this builder further.
     */
    private val docBuilder = FromPsi.excluding { docMarkup.contains(it.elementType) }.removingIndents(" \t").removingLineSuffixes(" \t")
    private val commentBuilder = FromPsi.removingIndents(" \t").removingLineSuffixes(" \t")

    override fun buildTextContent(element: PsiElement, allowedDomains: MutableSet<TextContent.TextDomain>): TextContent? {
        if (element is PhpDocComment && allowedDomains.contains(TextContent.TextDomain.DOCUMENTATION)) {
            // Nested tags become unknown fragments here, so their content is checked only through
            // the tag branch below.
            return docBuilder.withUnknown { it is PhpDocTag }.build(element, TextContent.TextDomain.DOCUMENTATION)
        } else if (element is PhpDocTag &&
                   element.name != "@author" &&
                   allowedDomains.contains(TextContent.TextDomain.DOCUMENTATION)) {

            // A method tag keeps its prose in a method description token, and other tags keep it
            // in a tag value element.
            val tagValueElementType = if (element is PhpDocMethodTag) PhpDocTokenTypes.DOC_METHOD_DESCRIPTION else PhpDocElementTypes.phpDocTagValue
            val tagValues = getTagValues(element, tagValueElementType)
            // Values whose build returns null are skipped before joining.
            val contents = tagValues.mapNotNull(::buildDocCommentFromTagValue)

            return TextContent.join(contents)

        } else if (element is StringLiteralExpression && allowedDomains.contains(TextContent.TextDomain.LITERALS)) {
            // Interpolated variables are unknown fragments, so their names are not checked as
            // words.
            return FromPsi.withUnknown { it is Variable }.build(element, TextContent.TextDomain.LITERALS)
        } else if (element is PsiComment && (element.elementType == PhpTokenTypes.C_STYLE_COMMENT || element.elementType == PhpTokenTypes.LINE_COMMENT) &&
                   allowedDomains.contains(TextContent.TextDomain.COMMENTS)) {
            // Nearby comments of the same token type are checked together, so a sentence spread
            // over several line comments reads as one text.
            val comments = getNotSoDistantSimilarSiblings(element) { it.elementType == element.elementType }
            val contents = comments.mapNotNull { commentBuilder.build(it, TextContent.TextDomain.COMMENTS) }

            // Separates the gathered comments with newlines.
            return TextContent.joinWithWhitespace('\n', contents)
        }

        // Other element kinds, disallowed domains and @author tags give no text.
        return null
    }

    /**
     * Keeps only descriptive prose by also cutting references, types, named elements, tag names
     * and the static keyword.
     */
    private fun buildDocCommentFromTagValue(element: PsiElement) = docBuilder
        .excluding {
            it is PhpDocRef ||
            it is PhpDocType ||
            it is PhpNamedElement ||
            it.elementType == PhpDocTokenTypes.DOC_TAG_NAME ||
            it.elementType == PhpDocTokenTypes.DOC_STATIC
        }
        .withUnknown { it is PhpDocTag }
        .build(element, TextContent.TextDomain.DOCUMENTATION)

    private fun getTagValues(element: PsiElement, phpDocElementType: IElementType): Collection<PsiElement> {
        // A tag with no child of the requested type yields no values.
        val tagValue = PhpPsiUtil.getChildOfType(element, phpDocElementType) ?: return emptyList()
        return getNotSoDistantSimilarSiblings(tagValue) { it.elementType == tagValue.elementType }
    }
}
