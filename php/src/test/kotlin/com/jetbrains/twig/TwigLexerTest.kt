/*
 * Checks TwigLexer's token stream. lex renders each token as TYPE(text) and advances until the
 * token type is null, so a whole stream can be compared as one string. Its start offset and state
 * let a test restart the lexer in the middle of the text. A project argument lets the lexer read
 * custom delimiters from that project's TwigConfiguration.
 */
package com.jetbrains.twig

import com.intellij.openapi.project.Project
import com.intellij.openapi.project.impl.ProjectImpl
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.nio.file.Path

class TwigLexerTest {
    /**
     * With a null project the lexer uses the default delimiters {% %}, {{ }} and {# #}.
     */
    private fun lex(text: String, project: Project? = null, start: Int = 0, state: Int = 0): List<String> {
        val lexer = TwigLexer(project)
        lexer.start(text, start, text.length, state)
        // The token text is captured before advance moves on; the sequence ends at the first null
        // token type.
        return generateSequence { lexer.tokenType?.let { "$it(${lexer.tokenText})".also { lexer.advance() } } }.toList()
    }

    @Test
    fun `each token kind`() {
        // 'b\'' stays one STRING despite the escaped quote; 1.5 is one NUMBER while 1..2 is
        // NUMBER, OPERATOR, NUMBER; @ is a BAD_CHARACTER; the empty comment {##} gives only its
        // start and end.
        assertEquals("TEMPLATE_HTML_TEXT(a) STATEMENT_BLOCK_START({%) WHITE_SPACE( ) KEYWORD(if) WHITE_SPACE( ) IDENTIFIER(x) " +
                "WHITE_SPACE( ) OPERATOR(==) WHITE_SPACE( ) STRING('b\\'') WHITE_SPACE( ) STATEMENT_BLOCK_END(%}) PRINT_BLOCK_START({{) " +
                "WHITE_SPACE( ) IDENTIFIER(f) PARENTH(() NUMBER(1.5) PARENTH()) OPERATOR(|) NUMBER(1) OPERATOR(..) NUMBER(2) " +
                "BAD_CHARACTER(@) PRINT_BLOCK_END(}}) COMMENT_START({#) COMMENT_TEXT( c ) COMMENT_END(#}) COMMENT_START({#) COMMENT_END(#})",
            lex("a{% if x == 'b\\'' %}{{ f(1.5)|1..2@}}{# c #}{##}").joinToString(" "))
    }

    @Test
    fun `unterminated blocks run to the end`() {
        // An open block just stops at the end of the text; a quote opened inside {{ swallows the
        // }}, a comment's text swallows %}, and empty input gives no tokens at all.
        assertEquals(listOf("TEMPLATE_HTML_TEXT(x) STATEMENT_BLOCK_START({%) WHITE_SPACE( ) KEYWORD(if)",
                "PRINT_BLOCK_START({{) WHITE_SPACE( ) STRING('y }})", "COMMENT_START({#) COMMENT_TEXT( z %})", ""),
            listOf("x{% if", "{{ 'y }}", "{# z %}", "").map { lex(it).joinToString(" ") })
    }

    @Test
    fun `restarts from the state of any token`() {
        val text = "a{% if x %}b{{ 'y' }}{# c #}d"
        val all = lex(text)
        val lexer = TwigLexer(null).apply { start(text) }
        var i = 0
        while (lexer.tokenType != null) {
            // Restarting at any token's start with that token's state must give exactly the tokens
            // from that one on, the same as lexing from the beginning.
            assertEquals(all.drop(i++), lex(text, start = lexer.tokenStart, state = lexer.state))
            lexer.advance()
        }
    }

    @Test
    fun `custom delimiters from the project configuration`() {
        val project = ProjectImpl(Path.of("twig"))
        TwigConfiguration.getInstance(project).loadState(TwigConfiguration.TwigLexerProperties().apply {
            blockStart = "<%"; blockEnd = "%>"; printStart = "<%="; printEnd = "%>"
        })
        // With the custom delimiters, the default {% a %} becomes plain template text, <%= is read
        // as a print start rather than <% followed by =, and %> closes both kinds of block.
        assertEquals("TEMPLATE_HTML_TEXT({% a %}) PRINT_BLOCK_START(<%=) IDENTIFIER(b) PRINT_BLOCK_END(%>) " +
                "STATEMENT_BLOCK_START(<%) KEYWORD(if) STATEMENT_BLOCK_END(%>)",
            lex("{% a %}<%=b%><%if%>", project).joinToString(" "))
    }
}
